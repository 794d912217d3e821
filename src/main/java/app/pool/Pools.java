/*
 * Wraps an androidx Pool so that acquire always returns an object: a pooled one, or a new one from
 * the Factory when the pool is empty. release runs the Resetter before handing the object back to
 * the pool. Objects implementing Poolable get their ReleaseGuard cleared on acquire and set on
 * release, so later misuse can be detected.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;

/**
 * Provides factories to create some standard {@link Pool} implementations.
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
     * The default is a pool of ArrayLists that holds at most 20 idle lists.
     */
    public static Pool createDefaultPool() {
        return createListPool(20);
    }

    public static Pool createPoolWithSize(int maxPoolSize, Factory factory) {
        return createPool(new SimplePool(maxPoolSize), factory);
    }

    public static Pool createPool(Pool pool, Factory factory) {
        return createPoolWithResetter(pool, factory, getNoOpResetter());
    }

    public static Pool createPoolWithResetter(Pool pool, Factory factory, Resetter resetter) {
        return new PoolWrapper(pool, factory, resetter);
    }

    public static Resetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    /**
     * Each list is cleared on release, so a reacquired list starts empty. The SimplePool rejects a
     * release once 20 lists are held idle.
     */
    public static Pool createListPool(int maxPoolSize) {
        return createPoolWithResetter(new SimplePool(maxPoolSize),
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

    public static final Resetter NO_OP_RESETTER =
            new Resetter() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public static final class PoolWrapper implements Pool {
        public final Pool pool;
        public final Factory factory;
        public final Resetter resetter;

        public PoolWrapper(Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object acquire() {
            // pool.acquire returns null when no idle object is held, and only then is a new one
            // created.
            Object result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The guard is cleared for both reused and newly created objects, so getGuard must not
            // return null.
            if (result instanceof Poolable) {
                ((Poolable) result).getGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(Object releasing) {
            // The guard is set and the reset runs before pool.release. Both happen even when a
            // full pool rejects the object and this returns false.
            if (releasing instanceof Poolable) {
                ((Poolable) releasing).getGuard().setReleased(true);
            }
            resetter.reset(releasing);
            return pool.release(releasing);
        }

    }
}
