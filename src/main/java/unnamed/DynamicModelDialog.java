/*
 * Shows a progress dialog while ModelDownloadManager reports a model download, at most once until
 * resetShownFlag clears the static flag. The dialog registers itself as the manager's callback,
 * and progress and resource-name updates are posted to the main thread. The left button, the right
 * button and onFinish all set the callback back to null before dismissing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class DynamicModelDialog {
    private static final String LOG_TAG = "wu1";

    private static boolean sDownloadDialogShown = false;

    static String getTag() {
        return LOG_TAG;
    }

    /**
     * Lets the next conference show the dialog again; called when the conference UI state is
     * cleared.
     */
    public static void resetShownFlag() {
        sDownloadDialogShown = false;
    }

    public static void showDynamicDownloadDialog(Activity activity) {
        if (!ModelDownloadManager.getInstance().hasDownloadingModel()) {
            ErrorLogHelper.logDebug(LOG_TAG, "<DynamicModel> do not show dialog");
            return;
        }
        if (activity == null) {
            return;
        }
        // sDownloadDialogShown serves as the once-per-conference guard. It is set below and reset
        // by resetShownFlag.
        if (sDownloadDialogShown) {
            return;
        }
        ErrorLogHelper.logDebug(LOG_TAG, "show dynamic download dialog");
        // Set before the dialog is built, so later calls return early even after dismissal, until
        // resetShownFlag runs.
        sDownloadDialogShown = true;
        DownloadProgressDialog dialog = new DownloadProgressDialog(activity, false, null);
        // The left button also cancels the download, while the right button only detaches the
        // callback and lets the download go on.
        dialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModelDownloadManager.getInstance().setCallback(null);
                ModelDownloadManager.getInstance().cancel();
                dialog.dismiss();
                ErrorLogHelper.logDebug(getTag(), "<DynamicModel> user cancel model downloading");
            }
        });
        dialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModelDownloadManager.getInstance().setCallback(null);
                dialog.dismiss();
            }
        });
        ModelDownloadManager.getInstance().setCallback(new ModelDownloadManager.DownloadListener() {
            private static void updateProgress(DownloadProgressDialog dialog, int progress) {
                dialog.setProgress(progress);
            }

            private static void updatePackageName(DownloadProgressDialog dialog, String packageName) {
                dialog.setPackageName(packageName);
            }

            @Override
            public void onProgress(int progress) {
                // onProgress and onModelUpdate post through MainThreadHandler, so the dialog is
                // changed only on the main thread.
                MainThreadHandler.getInstance().post(() -> updateProgress(dialog, progress));
            }

            @Override
            public void onModelUpdate(String resourceName) {
                // Resolves the resource name to a display string before posting it to the dialog.
                String packageName = ResourceUtils.getStringResourceByName(resourceName, "com.huawei.CloudLink");
                MainThreadHandler.getInstance().post(() -> updatePackageName(dialog, packageName));
            }
            @Override
            public void onFinish() {
                ErrorLogHelper.logDebug(getTag(), "<DynamicModel> pre meeting check onFinish");
                ModelDownloadManager.getInstance().setCallback(null);
                MainThreadHandler.getInstance().post(dialog::dismiss);
            }
        });
        dialog.show();
    }
}
