/*
 * Handles being kicked out: onResult leaves any active conference, sends the user to the home page
 * and shows a tip dialog whose confirm button starts the logout. The dialog appears at once if
 * HomePageActivity is current; otherwise a one-shot sticky EventBus subscriber shows it on the
 * main thread when an ActivityTypeWrapper event arrives. Confirming shows a ConfDialogBuilder,
 * disables activity marking and calls the login API. The SDK callback then posts message 10001 or
 * 10002 to LogoutHandler, which dismisses that builder and, on success, opens the first-login
 * launcher page.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogoutFlow implements ResultCallback5 {
    private static final String TAG = "ga4";
    /**
     * Created in doLogout and dismissed by the handler once the login call finishes.
     */
    ConfDialogBuilder logoutHelper;

    /**
     * Created with Handler's no-argument constructor, so messages run on the looper of the thread
     * that constructs LogoutFlow.
     */
    private Handler handler = new LogoutHandler(this);

    private void doLogout() {
        initLogoutHelper();
        // Stops new activities from being marked, then empties the marked set before the login
        // call.
        ActivityStackManager.getInstance().setMarkingEnabled(false);
        ActivityStackManager.getInstance().clearMarkedActivities();
        SiteConfig.getLoginApi().refreshAuth(new SdkCallback<Void>() {
            public void onLogoutSuccess(Void result) {
                // Results go through the handler, so the dismissal and navigation run on its
                // looper thread rather than on the SDK callback's thread.
                Message msg = Message.obtain(handler);
                msg.what = 10001;
                msg.sendToTarget();
                EventBus.getDefault().removeStickyEvent(Event.class);
            }

            @Override
            public void onFailed(SDKERR error) {
                Message msg = Message.obtain(handler);
                msg.what = 10002;
                // The SDK error code travels both as arg1 and as a boxed obj.
                msg.arg1 = error.getValue();
                msg.obj = error.getValue();
                msg.sendToTarget();
                EventBus.getDefault().removeStickyEvent(Event.class);
            }

            @Override
            public void onSuccess(Void result) {
                onLogoutSuccess(result);
            }
        });
    }

    private void handleLeaveConf(Event t) {
        ErrorLogHelper.logError(TAG, " leaveConf ");
        // The password-change kickout gets its own text; a null event or any other reason uses the
        // general kickout tip.
        final int resId = t != null && t.getReason() == KickoutReason.KICKOUT_BY_MODIFIED_PASSWORD
                ? R.string.hwmconf_sep_44 : R.string.hwmconf_app_kickout_tips;
        if (NativeSDK.getConfMgrApi().isInConf()) {
            // UI resources are cleared whether leaving succeeds or fails; only a failure is
            // reported as a UT event.
            NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
                public void onLeaveSuccess(Void result) {
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onFailed(SDKERR error) {
                    UtReporter.getInstance().reportEvent("ut_event_leave_conf_result", error.getValue(), false);
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onSuccess(Void result) {
                    onLeaveSuccess(result);
                }
            });
            // The exit toast is queued on the conference message handler while navigation clears
            // the stack back to the home page.
            ConfMessageHandler.getInstance().getHandler().post(LogoutFlow::showExitTips);
            UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop");
            if (ActivityStackManager.getInstance().getCurrentActivityRef() instanceof HomePageActivity) {
                showLogoutDialog(AppContextUtils.getContext().getString(resId));
            } else {
                // Because the subscription is sticky, an ActivityTypeWrapper that was already
                // posted is delivered on register; the subscriber unregisters itself first, so the
                // dialog appears only once.
                Object holder = new Object() {
                    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
                    public void subscribeActivityResume(ActivityTypeWrapper event) {
                        ErrorLogHelper.logError(TAG, " subscribeActivityResume " + event.getActivityType());
                        EventBus.getDefault().unregister(this);
                        showLogoutDialog(AppContextUtils.getContext().getString(resId));
                    }
                };
                EventBus.getDefault().register(holder);
            }
        } else {
            if (ActivityStackManager.getInstance().getCurrentActivityRef() instanceof HomePageActivity) {
                showLogoutDialog(AppContextUtils.getContext().getString(resId));
            } else {
                // Outside a conference, the home page is opened without the clearTop flag, and
                // only when another activity is current.
                UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage");
                Object holder = new Object() {
                    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
                    public void subscribeActivityResume(ActivityTypeWrapper event) {
                        ErrorLogHelper.logError(TAG, " subscribeActivityResume " + event.getActivityType());
                        EventBus.getDefault().unregister(this);
                        showLogoutDialog(AppContextUtils.getContext().getString(resId));
                    }
                };
                EventBus.getDefault().register(holder);
            }
        }
    }

    private void releaseLogoutHelper() {
        if (logoutHelper != null) {
            logoutHelper.dismiss();
        }
    }

    private static void showExitTips() {
        FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());
        String textMessage = AppContextUtils.getContext().getString(R.string.hwmconf_exit);
        // Floating windows are removed before the exit toast is shown with a Y offset of 2000.
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(textMessage).setOffsetY(2000).show();
    }

    private void onLogoutConfirmed(Dialog dialog, Button button, int which) {
        doLogout();
        dialog.dismiss();
    }

    private void initLogoutHelper() {
        logoutHelper = new ConfDialogBuilder(ActivityStackManager.getInstance().getCurrentActivity());
        logoutHelper.show();
    }

    private void showLogoutDialog(String message) {
        // Without a current activity no dialog is shown, so the logout never starts.
        if (ActivityStackManager.getInstance().getCurrentActivityRef() != null) {
            ErrorLogHelper.logError(TAG, "showLogoutDialog");
            LogoutFlow flow = this;
            new CommonDialogBuilder(ActivityStackManager.getInstance().getCurrentActivityRef())
                    .setMessage(message)
                    .setMessageGravity(Gravity.CENTER)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                            (dialog, button, which) -> flow.onLogoutConfirmed(dialog, button, which)).show();
        }
    }

    @Override
    public void onResult(Event t) {
        handleLeaveConf(t);
    }

    static class LogoutHandler extends Handler {
        private WeakReference flowRef;

        public LogoutHandler(LogoutFlow flow) {
            flowRef = new WeakReference(flow);
        }

        @Override
        public void handleMessage(Message msg) {
            // If no activity is current the message is only logged, so the helper stays shown and
            // no navigation happens.
            if (ActivityStackManager.getInstance().getCurrentActivity() != null) {
                int i = msg.what;
                // 10001 is success: it dismisses the helper and opens the first-login launcher
                // page with clearTop; 10002 only dismisses the helper.
                if (i == 10001) {
                    ErrorLogHelper.logError(TAG, " logout success.");
                    ((LogoutFlow) this.flowRef.get()).releaseLogoutHelper();
                    UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin&flag=clearTop");
                } else if (i == 10002) {
                    ErrorLogHelper.logError(TAG, " logout failure.");
                    ((LogoutFlow) this.flowRef.get()).releaseLogoutHelper();
                } else {
                    ErrorLogHelper.logError(TAG, "msg.what : " + msg.what);
                }
            } else {
                ErrorLogHelper.logError(TAG, "currentActivity is null");
            }
            super.handleMessage(msg);
        }
    }
}
