/*
 * Holds a task id and a route callback; execute passes the id to onRouteModeChanged and returns
 * EXECUTE_OK, or returns EXECUTE_FAIL without calling anything when the callback is null.
 */
package unnamed;

public class ExecutableTask {
    private int taskId;
    private AudioRouteHelper2 callback;

    public ExecutableTask(int taskId, AudioRouteHelper2 callback) {
        this.taskId = taskId;
        this.callback = callback;
    }

    public CommandResult execute() {
        if (callback == null) {
            return CommandResult.EXECUTE_FAIL;
        } else {
            callback.onRouteModeChanged(taskId);
            return CommandResult.EXECUTE_OK;
        }
    }
}
