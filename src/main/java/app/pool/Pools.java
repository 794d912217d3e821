package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pooling.BoundedObjectPool;
import pooling.ObjectPool;

/**
 * Provides factories to create some standard {@link ObjectPool} implementations.
 */
public abstract class Pools {

    public interface Poolable {
        ReleaseGuard getGuard();
    }

    public interface Factory {
        Object create();
    }

    public interface Resetter {
        void reset(Object item);
    }

    /**
     * Holds up to 20 ArrayLists, each cleared on release.
     */
    public static ObjectPool createDefaultPool() {
        return createListPool(20);
    }

    public static ObjectPool createPoolWithSize(int maxPoolSize, Factory factory) {
        return createPool(new BoundedObjectPool(maxPoolSize), factory);
    }

    public static ObjectPool createPool(ObjectPool pool, Factory factory) {
        return createPoolWithResetter(pool, factory, getNoOpResetter());
    }

    public static ObjectPool createPoolWithResetter(ObjectPool pool, Factory factory, Resetter resetter) {
        return new PoolWrapper(pool, factory, resetter);
    }

    public static Resetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    /**
     * Lists come back empty, but their capacity is kept.
     */
    public static ObjectPool createListPool(int maxPoolSize) {
        return createPoolWithResetter(new BoundedObjectPool(maxPoolSize),
                new Factory() {
                    @Override
                    public List create() {
                        return new ArrayList();
                    }
                }, new Resetter() {
                    @Override
                    public void reset(Object item) {
                        ((List) item).clear();
                    }
                });
    }

    /**
     * Shared and stateless, so one instance serves every pool.
     */
    public static final Resetter NO_OP_RESETTER =
            new Resetter() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public static final class PoolWrapper implements ObjectPool {
        public final ObjectPool pool;
        public final Factory factory;
        public final Resetter resetter;

        public PoolWrapper(ObjectPool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object acquire() {
            // An empty pool returns null and a new item is made, so this wrapper never refuses an
            // acquire. The pool size only caps how many items are kept.
            Object result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Cleared so checkNotReleased passes for the new holder.
            if (result instanceof Poolable) {
                ((Poolable) result).getGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(Object releasing) {
            if (releasing instanceof Poolable) {
                ((Poolable) releasing).getGuard().setReleased(true);
            }
            // The guard is marked and the item reset even when pool.release returns false and
            // drops it.
            resetter.reset(releasing);
            return pool.release(releasing);
        }

    }
}
