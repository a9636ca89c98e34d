package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs runnables on the monitored thread pool. The Callable that start returns identifies the
 * task, for ThreadPoolMonitor.cancelTask.
 */
public abstract class BaseAction implements TaskStarter {
    private ActionArgs args;

    protected void initialize(ActionArgs args) {
        this.args = args;
    }

    @Override
    public Callable start(Runnable runnable) {
        return ThreadPoolMonitor.getInstance().submit(runnable);
    }
}
