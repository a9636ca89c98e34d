/*
 * Receives deep-link URIs, filters them by scheme, host and path, and hands each accepted link to
 * a page handler chosen by its page query parameter, then reports the outcome to the user. One
 * instance holds the linkJoinStarted flag and the current handler. The flag is set before the
 * handler starts and cleared only by finishLinkJoin, which runs from every callback outcome and
 * from cancelLinkJoin, so a second link that arrives in the meantime is dropped. Failure codes
 * lead to a toast, a one- or two-button dialog, or nothing at all, and dialogs are posted to the
 * UI thread of the activity on top of the stack.
 */
package com.huawei.cloudlink.launcher;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.CancelCallback;
import unnamed.ConfConflictDialogs;
import unnamed.ConfErrorCodes;
import unnamed.ConfErrorType;
import unnamed.ConfUiManager;
import unnamed.DialogHelper;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import unnamed.LinkJoinInterceptor;
import unnamed.LoginResult;
import unnamed.LoginStatusHolder;
import unnamed.PageFactory;
import unnamed.RemoteErrorChecker;
import unnamed.ToastHelper;
import unnamed.VersionChecker;
import unnamed.UriNavigator;
import unnamed.UriUtils;
import unnamed.UrlOpener;
import unnamed.UtReporter;

public class LinkJoinHandler {
    private static final String TAG = "a";
    private boolean linkJoinStarted;
    private UriNavigator linkJoinTask;

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization runs that creation once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final LinkJoinHandler INSTANCE = new LinkJoinHandler();

        static LinkJoinHandler getInstance() {
            return INSTANCE;
        }
    }

    private LinkJoinHandler() {
    }

    public static LinkJoinHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Parses a link uri and starts the link join flow.
     *
     * @param uri uri
     */
    public void dealWithRemoteUrl(Uri uri) {
        ErrorLogHelper.logError(TAG, "dealWithRemoteUrl. ");
        // A null uri, or one without a scheme, is reported as an interrupted join with the
        // invalid-link code and otherwise ignored.
        if (uri == null) {
            ErrorLogHelper.logWarning(TAG, " dealWithUri uri is null ");
            UtReporter.getInstance().reportEvent("func_interrupt_join_conf",
                    ConfErrorType.LINK_URL_INVALID.getErrorCode(), "uri is null");
            return;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            UtReporter.getInstance().reportEvent("func_interrupt_join_conf",
                    ConfErrorType.LINK_URL_INVALID.getErrorCode(), "scheme is null");
            return;
        }
        if (!TextUtils.isEmpty(scheme) && (("welink".equals(scheme) || "welinksoftclient".equals(scheme)
                || "cloudlink".equals(scheme)))) {
            String host = uri.getHost();
            if (TextUtils.isEmpty(host) || !"welinksoftclient".equals(host)) {
                UtReporter.getInstance().reportEvent("func_interrupt_join_conf",
                        ConfErrorType.LINK_URL_INVALID.getErrorCode(),
                        "host is null or welinksoftclient equals host");
                return;
            }
            String path = uri.getPath();
            // A wrong path returns without any report and leaves the joining flag untouched.
            if (!("/page/link".equals(path) || "/h5page".equals(path))) {
                return;
            }
            if (isLinkJoining()) {
                // 会议加入中,不进行处理
                return;
            }
            // The flag is set before the handler starts, so a link that arrives while it runs is
            // rejected by the check above; only finishLinkJoin resets it.
            linkJoinStarted = true;
            String page = UriUtils.getQueryParameter(uri, "page");
            if (TextUtils.isEmpty(page)) {
                page = "generalLink";
            }
            linkJoinTask = PageFactory.instance.getPage(page);
            linkJoinTask.openUri(uri);
            linkJoinTask.showMessage(new LinkJoinInterceptor());
            // Registering linkJoinCallback makes every outcome of the handler end in
            // finishLinkJoin, which clears the flag and closes the handler.
            linkJoinTask.handleResult(linkJoinCallback);
        }
    }

    public boolean isLinkJoining() {
        return linkJoinStarted;
    }

    /**
     * Ends the current join at once. With no join running it only resets the flag, because
     * finishLinkJoin skips a null task.
     */
    public void cancelLinkJoin() {
        ErrorLogHelper.logError(TAG, "cancelLinkConf event");
        finishLinkJoin();
    }

    /**
     * 短链解析结束后的回调
     */
    private final CancelCallback<Void> linkJoinCallback = new CancelCallback<Void>() {

        // Cancellation is treated as a failed join: state is cleared first, then the generic
        // join-fail tip is shown.
        @Override
        public void onCancel() {
            ErrorLogHelper.logError(TAG, " linkJoinConfCallback onCancel");
            finishLinkJoin();
            String errorMessage = AppContextUtils.getContext().getString(R.string.hwmconf_join_fail_tip);
            ToastHelper.showMessage(errorMessage, 1, Gravity.CENTER);
        }

        @Override
        public void onSuccess(Void data) {
            ErrorLogHelper.logError(TAG, " linkJoinConfCallback onSuccess");
            finishLinkJoin();
        }

        @Override
        public void onFailed(int code, String error) {
            ErrorLogHelper.logError(TAG, " linkJoinConfCallback onFailed retCode: " + code);
            // State is cleared before any message, so the next link is accepted whatever follows,
            // including when a remote-error code returns early below.
            finishLinkJoin();
            if (SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL.getValue() == code
                    || SDKERR.CMS_AUTH_INVALID_UUID.getValue() == code) {
                // 加入会议中和跳回登录错误,不做任何提示
                ErrorLogHelper.logError(TAG, " link join conf failed: " + code);
            } else if (LoginResult.ERR_FAIL.ordinal() == code) {
                // For the login failure result, the error text passed to the callback is shown as
                // it is instead of a mapped message.
                ToastHelper.showMessage(error, 1, Gravity.CENTER);
            } else {
                // Other codes look up a mapped message and fall back to the generic join-fail tip
                // when the lookup is empty.
                String errorMessage = ErrorCodeMessages.getErrorMessage(code);
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = AppContextUtils.getContext().getString(R.string.hwmconf_join_fail_tip);
                }
                // Codes in CONF_ERRORS get the login-aware dialog, the client-not-supported code
                // offers an upgrade check, and the external-conference code gets its own dialog.
                // Everything else becomes a toast.
                if (ConfErrorCodes.CONF_ERRORS.contains(SDKERR.enumOf(code))) {
                    showJoinFailDialog(errorMessage, code);
                } else if (code == SDKERR.CMS_CLIENT_NOT_SUPPORT.getValue()) {
                    showWaitingRoomDialog(errorMessage);
                } else if (code == SDKERR.CMS_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF.getValue()) {
                    ConfConflictDialogs.showNotAllowJoinExternalConfDialog();
                } else {
                    // A code matched by RemoteErrorChecker gets no local toast.
                    if (RemoteErrorChecker.isRemoteError(code)) {
                        ErrorLogHelper.logError(TAG, "find match error code from remote json, " +
                                "do not show local message!");
                        return;
                    }
                    ToastHelper.showMessage(errorMessage, 1, Gravity.CENTER);
                }
            }
        }
    };

    /**
     * Nulling the task after close means a second call, such as cancelLinkJoin followed by a
     * callback, skips close.
     */
    private void finishLinkJoin() {
        ErrorLogHelper.logError(TAG, " onLinkJoinConfFinished ");
        linkJoinStarted = false;
        if (linkJoinTask != null) {
            linkJoinTask.close();
            linkJoinTask = null;
        }
    }

    private void routeToLoginPage() {
        ErrorLogHelper.logError(TAG, " goRouteLoginActivity ");
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        // With no live activity the request is dropped with a warning; the same check guards both
        // dialog helpers below.
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            ErrorLogHelper.logWarning(TAG, "goRouteLoginActivity. activity not exists");
            return;
        }
        // The current screen is finished before the login deep link opens, and the transition
        // override follows so the custom enter and exit animations apply to this switch.
        currentActivity.runOnUiThread(() -> {
            currentActivity.finish();
            UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginpage");
            currentActivity.overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
        });
    }

    private void showAlertDialog(String msg, String btnText, int dialogId, DialogHelper.DialogButtonListener
            buttonListener) {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            ErrorLogHelper.logWarning(TAG, "showAlertDialog. activity not exists");
            return;
        }
        currentActivity.runOnUiThread(() -> ConfUiManager.getDialogFactory()
                .showSingleButtonDialog(msg, btnText, dialogId, buttonListener, currentActivity));
    }

    private void showBaseDialog(String title, String leftBtnText, DialogHelper.DialogButtonListener onLeftBtnClick,
                                String rightBtnText, DialogHelper.DialogButtonListener onRightBtnClick) {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            ErrorLogHelper.logWarning(TAG, "showBaseDialog. activity not exists");
            return;
        }
        currentActivity.runOnUiThread(() -> {
            ConfUiManager.getInstance();
            ConfUiManager.getDialogFactory().showTwoButtonDialog(
                    null, title, leftBtnText, onLeftBtnClick, rightBtnText, onRightBtnClick, currentActivity);
        });
    }

    private void showJoinFailDialog(String message, int code) {
        // Logged-in users get a single acknowledge button unless the code is remote-handled.
        // Logged-out users can cancel, or go to the login page through routeToLoginPage.
        if (LoginStatusHolder.isLoggedIn()) {
            if (RemoteErrorChecker.isRemoteError(code)) {
                ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
                return;
            }
            showAlertDialog(message, AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know), 3,
                    null);
        } else {
            showBaseDialog(message, AppContextUtils.getContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                    (dialog, button, i) -> dialog.dismiss(), AppContextUtils.getContext().getString(R.string
                            .hwmconf_goto_login), (dialog, button, i) -> routeToLoginPage());
        }
    }

    private void showWaitingRoomDialog(String message) {
        showBaseDialog(message, AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_no),
                (dialog, button, i) -> dialog.dismiss(), AppContextUtils.getContext().getString(R.string
                        .hwmconf_waiting_room_version_dialog_yes),
                (dialog, button, i) -> {
                    dialog.dismiss();
                    // The upgrade check is subscribed here only to start it; success and error are
                    // both just logged.
                    VersionChecker.getInstance(AppContextUtils.getApplication())
                            .checkUpgrade().subscribe(info -> ErrorLogHelper.logError(TAG, "checkUpgrade"),
                                    error -> ErrorLogHelper.logWarning(TAG, error.toString()));
                });
    }

    /**
     * True while a page handler is held, that is, between the start of a join and finishLinkJoin.
     */
    boolean hasLinkJoinTask() {
        return linkJoinTask != null;
    }
}
