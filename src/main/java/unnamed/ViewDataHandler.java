/*
 * Main-thread Handler that takes the TaskEntry from each message and calls viewDataChanged on its
 * task with the entry's priority and extra data.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ViewDataHandler extends Handler {
    private static final String TAG = ViewDataHandler.class.getSimpleName();


    public ViewDataHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // messages of type 2 are ignored
        if (msg.what == 2) {
            return;
        }
        TaskEntry taskEntry = (TaskEntry)msg.obj;
        // A RuntimeException from the task is logged and swallowed, so it never escapes
        // handleMessage on the main looper.
        try {
            taskEntry.task.viewDataChanged(taskEntry.priority, taskEntry.extra);
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, "catch a excption in default, " + e.toString() + " Event: " + taskEntry.priority);
        } finally {
            // Clearing obj drops the message's reference to the entry even when the task throws.
            msg.obj = null;
        }
    }
}
