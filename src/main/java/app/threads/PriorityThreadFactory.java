/*
 * Creates each thread as a WorkerThread that wraps the runnable, passing the fixed value 2.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

import threading.WorkerThread;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(runnable, 2);
    }
}
