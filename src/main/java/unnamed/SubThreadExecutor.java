/*
 * Starts a Runnable and supplies an RxJava Scheduler for related work.
 */
package unnamed;

import io.reactivex.rxjava3.core.Scheduler;

public interface SubThreadExecutor {
    void start(Runnable runnable);

    Scheduler getSubThreadSchedule();
}
