/*
 * Background task that uploads stored events through ResultOwner when its upload store reports an
 * upload is required.
 */
package unnamed;

import android.content.Context;

public class EventUploadTask extends BackgroundTasks.AnnotationHandler {

    private Context context;

    public EventUploadTask(Context context) {
        this.context = context;
    }

    @Override
    public String getTaskId() {
        return "100886";
    }

    @Override
    public void run() {
        // Any Exception from the check or the upload is caught and logged, so it never leaves
        // run().
        try {
            if (shouldUploadEvents()) {
                ErrorLogHelper.logDebug("EventUploadTask", context.getPackageName() + " begin upload event");
                ResultOwner.getInstance(context).uploadEvents();
            }
        } catch (Exception e) {
            ErrorLogHelper.logError("EventUploadTask", "" + e);
        }
    }

    private boolean shouldUploadEvents() {
        return ResultOwner.getInstance(context).getUploadStore().isUploadRequired();
    }
}
