/*
 * Runs the shared flow for joining a conference from a link. openUri clears earlier state and
 * stores the non-blank query parameters. handleResult saves the cancel callback and registers on
 * EventBus. The sticky ActivityTypeWrapper event then unregisters, shows the loading dialog,
 * checks the foreground state and chooses a path. The first-login activity goes to
 * startJoinConfOnFirstLogin, offline mode goes to onLoginResult(true), and otherwise a relogin
 * check and then a login check end in onLoginResult. Subclasses call startJoinConfAction, which
 * runs the optional interceptor before doJoinConf or cancelling, and clears the data afterwards.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public abstract class JoinConfBase implements UriNavigator {
    public static final JoinConfCompanion Companion = new JoinConfCompanion();
    /**
     * Holds the parameters from the last openUri; clearData empties it.
     */
    private final ConcurrentHashMap queryParams = new ConcurrentHashMap();
    private CancelCallback joinCallback;
    private ChatEventListener interceptor;
    private ConfDialogBuilder loadingDialog;

    public abstract String getLogTag();
    /**
     * Subclasses return true to skip both login checks and go straight to onLoginResult(true).
     */
    public boolean isOfflineJoin() { return false; }

    public abstract void startJoinConfOnFirstLogin();
    public abstract void onLoginResult(boolean success);
    public abstract void doJoinConf();

    private final void checkLoginStatus() {
        // Both outcomes continue to onLoginResult: success passes true, and failure logs the code
        // and passes false.
        ConfDetailLoader.getInstance().checkLogin(AppContextUtils.getApplication(), new FailureCallback() {
            public void onCheckSuccess(Integer code) {
                ErrorLogHelper.logDebug(getLogTag(), "check login success, startJoinConfByLoginResult");
                onLoginResult(true);
            }

            @Override
            public void onFailed(int code, String s) {
                Intrinsics.checkNotNullParameter(s, "desc");
                ErrorLogHelper.logWarning(getLogTag(), "check login failed: " + code + ", startJoinConfByLoginResult");
                onLoginResult(false);
            }

            @Override
            public void onSuccess(Object o) {
                onCheckSuccess((Integer)o);
            }
        });
    }

    private final void clearData() {
        ErrorLogHelper.logDebug(getLogTag(), "clearData. ");
        interceptor = null;
        joinCallback = null;
        queryParams.clear();
        // clearData also unregisters from EventBus, so a sticky activity event posted later no
        // longer starts the flow.
        EventBus.getDefault().unregister(this);
    }

    private final void startJoinConfOnActivity(ActivityTypeWrapper activityState) {
        // The first-login activity takes priority over the offline and login-check paths.
        if (activityState.getActivityType() == ActivityTypeWrapper.ActivityType.FIRSTLOGINACTIVITY) {
            ErrorLogHelper.logDebug(getLogTag(), "startJoinConfOnFirstLoginActivity.");
            startJoinConfOnFirstLogin();
            return;
        }
        if (isOfflineJoin()) {
            ErrorLogHelper.logDebug(getLogTag(), "doLinkJoinConfInner OfflineJoin");
            onLoginResult(true);
        } else {
            // Success and failure of the relogin check both continue to checkLoginStatus, so a
            // failed relogin still reaches onLoginResult.
            ConfDetailLoader.getInstance().checkReLogin(1000L, new FailureCallback() {
                public void onReloginSuccess(int code) {
                    ErrorLogHelper.logDebug(getLogTag(), "checkReLoginStatus success");
                    checkLoginStatus();
                }

                @Override
                public void onFailed(int code, String s) {
                    Intrinsics.checkNotNullParameter(s, "desc");
                    ErrorLogHelper.logWarning(getLogTag(), "checkReLoginStatus failed: " + code);
                    checkLoginStatus();
                }

                @Override
                public void onSuccess(Object o) {
                    // The relogin result is taken as a Number and reduced to an int.
                    onReloginSuccess(((Number)o).intValue());
                }
            });
        }
    }

    private final void parseQueryParams(Uri uri) {
        try {
            for (String str : uri.getQueryParameterNames()) {
                // Null or blank names are skipped; for a repeated name, Uri.getQueryParameter
                // returns its first value.
                if (str != null && !StringsKt.isBlank(str)) {
                    queryParams.put(str, uri.getQueryParameter(str));
                }
            }
        } catch (UnsupportedOperationException e) {
            ErrorLogHelper.logWarning(getLogTag(), "parseUri failed，UnsupportedOperationException.");
        }
    }

    @Override
    public void handleResult(CancelCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callBack");
        ErrorLogHelper.logDebug(getLogTag(), "onLinkJoinConf. ");
        // A new callback replaces any earlier one. Registering only when not already registered
        // avoids the exception EventBus throws on a second register.
        joinCallback = callback;
        EventBus eventBusInstance = EventBus.getDefault();
        if (!eventBusInstance.isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            ErrorLogHelper.logDebug(getLogTag(), "ActivityState Event is Registered.");
        }
    }

    @Override
    public void close() {
        ErrorLogHelper.logDebug(getLogTag(), "cancelLinkJoinConf. ");
        clearData();
        hideLoadingDialog();
    }

    @Override
    public void showMessage(ChatEventListener chatEventListener) {
        Intrinsics.checkNotNullParameter(chatEventListener, "interceptor");
        interceptor = chatEventListener;
    }

    @Override
    public void openUri(Uri url) {
        Intrinsics.checkNotNullParameter(url, "uri");
        ErrorLogHelper.logDebug(getLogTag(), "parseUri. ");
        // Earlier state is cleared first, so parameters from an earlier link do not mix with the
        // new ones.
        clearData();
        parseQueryParams(url);
    }

    public final CancelCallback getJoinCallback() {
        return joinCallback;
    }

    protected final String getQueryParam(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        // Returns null for a name that was not in the URI.
        return (String)queryParams.get(str);
    }

    public final void hideLoadingDialog() {
        ErrorLogHelper.logDebug(getLogTag(), " enter hideLoadingDialog ");
        ConfDialogBuilder dialogBuilder = loadingDialog;
        if (dialogBuilder != null) {
            dialogBuilder.dismiss();
        }

        // The reference is cleared even when no dialog existed.
        loadingDialog = null;
    }

    protected final void startJoinConfAction() {
        showLoadingDialog();
        ErrorLogHelper.logDebug(getLogTag(), "start intercept before JoinConfAction.");
        ChatEventListener interceptorCopy = interceptor;
        // value stays null only when there is no interceptor, which sends the flow to the direct
        // doJoinConf below.
        Unit value = null;
        if (interceptorCopy != null) {
            interceptorCopy.onEvent(new ChatEvent() {
                @Override
                public void onResult(boolean intercepted) {
                    // If intercepted, the join callback is cancelled and doJoinConf is not called.
                    // In either case clearData runs after the result, which also drops the
                    // callback and the interceptor.
                    if (intercepted) {
                        ErrorLogHelper.logFatal(getLogTag(), "intercept JoinConfAction!");
                        CancelCallback joinCallbackInstance = getJoinCallback();
                        if (joinCallbackInstance != null) {
                            joinCallbackInstance.onCancel();
                        }
                    } else {
                        ErrorLogHelper.logDebug(getLogTag(), "stop intercept, startJoinConfAction.");
                        doJoinConf();
                    }
                    clearData();
                }
            });
            value = Unit.INSTANCE;
        }
        if (value == null) {
            ErrorLogHelper.logDebug(getLogTag(), "interceptor is null, startJoinConfAction.");
            doJoinConf();
            clearData();
        }
    }

    public final void showLoadingDialog() {
        ErrorLogHelper.logDebug(getLogTag(), " enter showLoadingDialog ");
        // No dialog is created when there is no resumed activity, or when that activity is
        // finishing or destroyed.
        Activity activity = ActivityStackManager.getInstance().getResumeActivity();
        if (activity != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                loadingDialog = new ConfDialogBuilder(activity);
                loadingDialog.setCanceledOnTouchOutside(false).show();
            } else {
                ErrorLogHelper.logWarning(getLogTag(), " showLoadingDialog activity not exists ");
            }
        }
    }

    protected final void showToast(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ToastHelper.showMessage(text, 1, 17);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void subscribeActivityResume(ActivityTypeWrapper activityState) {
        Intrinsics.checkNotNullParameter(activityState, "activityState");
        ErrorLogHelper.logDebug(getLogTag(), "subscribeActivityResume : " + activityState.getActivityType());
        EventBus.getDefault().unregister(this);
        showLoadingDialog();
        // Success and failure of the foreground check both lead to startJoinConfOnActivity.
        AppStateChecker.getInstance().checkAppForeground(new FailureCallback() {
            public void onForegroundSuccess(boolean foreground) {
                ErrorLogHelper.logDebug(getLogTag(), "checkAppForeground success");
                startJoinConfOnActivity(activityState);
            }

            @Override
            public void onFailed(int code, String s) {
                Intrinsics.checkNotNullParameter(s, "desc");
                ErrorLogHelper.logDebug(getLogTag(), "checkAppForeground failed " + s);
                startJoinConfOnActivity(activityState);
            }

            @Override
            public void onSuccess(Object o) {
                // The result is taken as a Boolean; its value is logged nowhere and does not
                // change the path.
                onForegroundSuccess((Boolean)o);
            }
        });
    }

    /**
     * Has no members and a private constructor, so Companion is its only instance.
     */
    public static final class JoinConfCompanion {
        private JoinConfCompanion() {
        }
    }
}
