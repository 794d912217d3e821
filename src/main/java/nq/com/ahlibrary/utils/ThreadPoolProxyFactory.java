/*
 * Lazily makes one shared pool proxy. The synchronized getter gives concurrent first calls the
 * same one, and every later call reuses it.
 */
package nq.com.ahlibrary.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The thread pool the speech library runs its requests on.
 */
public class ThreadPoolProxyFactory {
    private static ThreadPoolProxy normalThreadPoolProxy;

    public static synchronized ThreadPoolProxy getNormalThreadPoolProxy() {
        if (normalThreadPoolProxy == null) {
            normalThreadPoolProxy = new ThreadPoolProxy(5, 5, 3000);
        }
        return normalThreadPoolProxy;
    }

    public static class ThreadPoolProxy {
        private final ThreadPoolExecutor executor;

        public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            // The queue is unbounded, so the pool stays at its core size of five threads and
            // further tasks wait in line. The 3000 ms keep-alive only applies to threads above the
            // core size.
            executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        }

        public void execute(Runnable task) {
            executor.execute(task);
        }

        /** Drops a task that has not started yet. */
        public void remove(Runnable task) {
            // Needs the very Runnable that was passed to execute. A task that is already running
            // is not stopped.
            executor.remove(task);
        }
    }
}
