/*
 * Leaves the current conference when a result arrives, then hands completion to the subclass's
 * onLeaveComplete. onResult calls leaveConference. If the SDK reports an active conference, it
 * requests leaveConf, posts the exit toast to the conference message handler, and immediately asks
 * SiteConfig to leave with a ConfLeaveCallback, without waiting for leaveConf's answer. Otherwise
 * only the SiteConfig step runs. ConfLeaveCallback posts onLeaveComplete to the conference message
 * handler on success, but calls it directly on the callback's thread on failure.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

public abstract class ConfLeaveAction implements ResultCallback5 {
    private static final String TAG = "ca4";

    private void postLeaveCallback(final Event event) {
        SiteConfig.getInstance().leaveWithCallback(new ConfLeaveCallback(this, event));
    }

    private void leaveConference(final Event event) {
        ErrorLogHelper.logError(TAG, " leaveConf ");
        if (NativeSDK.getConfMgrApi().isInConf()) {
            // UI resources are cleared on both success and failure of the SDK leave; failure also
            // reports the error value with a false flag.
            NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    UtReporter.getReportListener().reportIndexToggle(sdkerr.getValue(), false);
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            });

            // The toast is posted to the conference message handler because it touches windows and
            // views.
            ConfMessageHandler.getInstance().getHandler().post(() -> showExitToast());
            postLeaveCallback(event);
        } else {
            postLeaveCallback(event);
        }
    }

    private static void showExitToast() {
        // Floating windows are removed before the exit toast is shown.
        FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                .setText(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_exit)).setOffsetY(2000).show();
    }

    /**
     * Called once the SiteConfig leave step finishes, whether it succeeded or failed.
     */
    public abstract void onLeaveComplete(final Event event);

    @Override
    public void onResult(final Event event) {
        leaveConference(event);
    }

    class ConfLeaveCallback implements SdkCallback<Void> {
        final ConfLeaveAction leaveAction;
        final Event event;

        ConfLeaveCallback(final ConfLeaveAction leaveAction, final Event event) {
            this.leaveAction = leaveAction;
            this.event = event;
        }

        @Override
        public void onSuccess(final Void result) {
            // Success is delivered on the conference message handler's thread.
            ConfMessageHandler.getInstance().getHandler().post(new ConfLeaveRunnable(this));
        }

        @Override
        public void onFailed(SDKERR sdkErr) {
            // Failure calls onLeaveComplete directly, on whatever thread reports the failure.
            leaveAction.onLeaveComplete(event);
        }

        class ConfLeaveRunnable implements Runnable {
            final ConfLeaveCallback callback;

            ConfLeaveRunnable(final ConfLeaveCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.leaveAction.onLeaveComplete(callback.event);
            }
        }
    }
}
