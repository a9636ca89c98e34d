/*
 * Creates one scheduler from its four settings during construction and forwards task dispatch,
 * yield dispatch and close to it.
 */
package unnamed;

public class ThreadPoolDispatcher extends u02 {
    private final int corePoolSize;
    private final long idleWorkerKeepAliveNs;
    private final int maxPoolSize;
    private final String schedulerName;
    private da1 scheduler;

    private final da1 createScheduler() {
        return new da1(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    public final void dispatchTask(Runnable runnable, ft6 taskControl, boolean yieldDispatch) {
        this.scheduler.u(runnable, taskControl, yieldDispatch);
    }

    public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        this.scheduler = createScheduler();
    }

    public ThreadPoolDispatcher() {
        // Mask 15 sets all four bits, so every zero and null passed here is replaced by its
        // default.
        this(0, 0, 0, null, 15, null);
    }

    @Override
    public void close() {
        this.scheduler.close();
    }

    /**
     * The context argument is not passed on; dispatch and dispatchYield differ only in the boolean
     * and the int given to da1.v.
     */
    @Override
    public void dispatch(x91 context, Runnable runnable) {
        da1.v(this.scheduler, runnable, null, false, 6, null);
    }

    @Override
    public void dispatchYield(x91 context, Runnable runnable) {
        da1.v(this.scheduler, runnable, null, true, 2, null);
    }

    public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName, int mask, sm1 marker) {
        // Bit 1 picks the default core size, bit 2 the maximum size, bit 4 the keep-alive time and
        // bit 8 the name "CoroutineScheduler". For example, mask 5 replaces the core size and
        // keep-alive but keeps the given maximum and name.
        this((mask & 1) != 0 ? ot6.b : corePoolSize, (mask & 2) != 0 ? ot6.c : maxPoolSize, (mask & 4) != 0 ? ot6.d : idleWorkerKeepAliveNs, (mask & 8) != 0 ? "CoroutineScheduler" : schedulerName);
    }

}
