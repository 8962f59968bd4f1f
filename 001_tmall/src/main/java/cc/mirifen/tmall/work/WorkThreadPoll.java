/*
 * Runs each task passed to doWork asynchronously on one static cached thread pool that all callers
 * share.
 */
package cc.mirifen.tmall.work;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkThreadPoll {

    /**
     * A cached pool starts a new thread whenever none is idle, so tasks never wait in a queue.
     */
    public static ExecutorService pool = Executors.newCachedThreadPool();

    public static void doWork(Runnable runnable) {
        pool.execute(runnable);
    }
}
