/*
 * Adapts task callbacks into TaskResultHandler calls that need the stored Android context. A
 * cancel reports onTaskCancelled, and a coded failure reports onTaskFailed with the connection's
 * id and code. Success and plain errors do nothing.
 */
package unnamed;

import android.content.Context;

public class ContextErrorListener implements TaskCallback
{
    private Context context;

    public ContextErrorListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onSuccess(PushConnection connectManageTask)
    {

    }

    @Override
    public void onError(PushConnection connectManageTask, Exception e)
    {
    }

    @Override
    public void onCancel(PushConnection connectManageTask)
    {
        TaskResultHandler.onTaskCancelled(context);
    }

    @Override
    public void onFailureWithCode(PushConnection connectManageTask, int code, Exception e)
    {
        TaskResultHandler.onTaskFailed(context, connectManageTask.getId(), code);
    }
}
