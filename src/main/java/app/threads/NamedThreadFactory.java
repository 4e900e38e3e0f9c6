/*
 * Creates threads for a pool. Each runnable is wrapped in a FutureListener that refers back to
 * this factory, the wrapper is handed to the delegate factory, and the resulting thread is renamed
 * with the prefix and a counter. For the prefix "source", threads are named glide-source-thread-0,
 * then glide-source-thread-1, and so on.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.FutureListener;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * The counter is atomic so that concurrent newThread calls get distinct numbers; it starts at
     * 0.
     */
    public final AtomicInteger threadCount;
    public final ThreadFactory delegate;
    public final ThreadPolicy config;
    public final String namePrefix;
    public final boolean daemon;

    public NamedThreadFactory(PriorityThreadFactory priorityThreadFactory, String namePrefix, boolean daemon) {
        // The policy is set to ThreadPolicy.DEFAULT for every instance, whatever the arguments
        // are.
        ThreadPolicy threadPolicy = ThreadPolicy.DEFAULT;
        this.threadCount = new AtomicInteger();
        this.delegate = priorityThreadFactory;
        this.namePrefix = namePrefix;
        this.config = threadPolicy;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Wraps the runnable before handing it to the delegate factory
        FutureListener futureListener = new FutureListener(this, false, runnable, 25);
        Thread newThread = this.delegate.newThread(futureListener);
        // The thread's name is replaced after the delegate creates it, so any name the delegate
        // set is lost.
        newThread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
