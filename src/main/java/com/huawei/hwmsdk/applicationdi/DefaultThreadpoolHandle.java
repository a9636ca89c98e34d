/*
 * SubThreadExecutor that runs Runnables on pooled or dedicated threads. The RxJava scheduler and
 * stopTask both go through the ThreadPoolMonitor singleton, while start and startTask hand work to
 * ValueFactory.create().
 */
package com.huawei.hwmsdk.applicationdi;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;

import unnamed.SubThreadExecutor;
import unnamed.ThreadPoolMonitor;
import unnamed.ValueFactory;

public class DefaultThreadpoolHandle implements SubThreadExecutor {
    public DefaultThreadpoolHandle() {
    }

    @Override
    public Scheduler getSubThreadSchedule() {
        return Schedulers.from(ThreadPoolMonitor.getInstance().getExecutor());
    }

    @Override
    public void start(Runnable runnable) {
        ValueFactory.create().start(runnable);
    }

    public void startLongTask(Runnable runnable) {
        // Each call starts a new Thread of its own, outside the ThreadPoolMonitor executor.
        new Thread(runnable).start();
    }

    public Callable<?> startTask(Runnable runnable) {
        // Returns the Callable from ValueFactory's start, which is the type stopTask accepts for
        // cancellation through ThreadPoolMonitor.
        return ValueFactory.create().start(runnable);
    }

    public void stopTask(Callable<?> callable, boolean mayInterrupt) {
        ThreadPoolMonitor.getInstance().cancelTask(callable, mayInterrupt);
    }
}
