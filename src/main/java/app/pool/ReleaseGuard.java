package app.pool;

/**
 * Used by {@link Pools} to mark pooled instances as acquired or released,
 * so that use of an already released instance can be detected.
 */
public abstract class ReleaseGuard {
    /**
     * Creates the default implementation.
     */
    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    /**
     * Checks that the instance is not already released.
     */
    public abstract void checkNotReleased();

    /**
     * Marks the instance as either released or acquired.
     */
    public abstract void setReleased(boolean released);

    public static class ReleaseGuardImpl extends ReleaseGuard  {
        /**
         * Volatile so a release on one thread is seen by checkNotReleased on another.
         */
        public volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            // Throws from release until the next acquire clears the flag.
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
