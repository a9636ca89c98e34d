/*
 * Serves the web page's "user" bridge calls. Each public static method takes the host, the
 * WebView, the JSON params and a CallListener, and answers through success, fail or notifyState.
 * Login data comes from LoginInfoCache, sensitive-word data comes from the native SDK, and state
 * changes arrive as EventBus events. handlerAccessToken registers a one-shot TokenSubscriber and
 * then calls refreshAccessToken, which posts a LoginTokenEvent at most once per interval, guarded
 * by the shared static lastTokenRefresh. registerStateWatcher keeps one StateWatcher per
 * page-given id in WatcherCache and registers it, so its sticky handlers push every watched value
 * to the page.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import unnamed.PreferenceUtil;
import com.huawei.hwmbiz.state.CorpIdState;
import com.huawei.hwmbiz.state.ImState;
import com.huawei.hwmbiz.state.IsFreeUserState;
import com.huawei.hwmbiz.state.IsMultiDeviceLoginedState;
import com.huawei.hwmbiz.state.IsSupportAsState;
import com.huawei.hwmbiz.state.IsSupportCACertCheckState;
import com.huawei.hwmbiz.state.OneboxAddressState;
import com.huawei.hwmbiz.state.PairConfListener;
import com.huawei.hwmbiz.state.PasswordChangeFinishedEvent;
import com.huawei.hwmbiz.state.ServerUportalAddressState;
import com.huawei.hwmbiz.state.ServerUportalPortState;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import com.huawei.hwmclink.hybrid.cache.WatcherCache;
import com.huawei.hwmsdk.NativeSDK;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ConfDialogBuilder;
import unnamed.ErrorLogHelper;
import unnamed.IsReceiveMobileMessageState;
import unnamed.LabeledFlag;
import unnamed.LoginInfoCache;
import unnamed.LoginTokenEvent;
import unnamed.PrivateDbInitEvent;
import unnamed.ServerPortChangeEvent;
import unnamed.StringHelper;
import unnamed.StringHolder;
import unnamed.TextWrapper;
import unnamed.UrlOpener;
import unnamed.WebViewHost;

import io.reactivex.rxjava3.core.Observable;

public class UserApi implements JsBridgeApi {
    public static String RegisterName = "user";
    private static final String TAG = "UserApi";
    /**
     * Minimum gap in milliseconds between two posted token events; 20000 ms is the 20 s named in
     * the failure text of handlerAccessToken.
     */
    private static final long TOKEN_REFRESH_INTERVAL = 20000;
    /**
     * Time of the last accepted refresh. It starts at 0, so the first call passes, and it is read
     * and written only inside the synchronized refreshAccessToken.
     */
    private static long lastTokenRefresh;

    public static void config(WebViewHost component, WebView webView, JSONObject params, CallListener callListener) {
    }

    public static void getSensitiveWord(final WebViewHost component, final WebView webView, JSONObject params,
            final CallListener callListener) {
        // Without subscribeOn, the callable runs on the calling thread during subscribe, so the
        // SDK call and the answer both happen before this method returns. An exception from the
        // SDK call reaches the error handler and goes to the page as fail.
        Observable.fromCallable(() -> NativeSDK.getConfStateApi().getSensitiveWordInfo()).subscribe(callListener::success, throwable -> {
            ErrorLogHelper.logError(UserApi.TAG, "setSensitiveWordConfig error=" + throwable.toString());
            callListener.fail(throwable.toString());
        });
    }

    public static void getUserData(WebViewHost component, WebView webView, JSONObject params, CallListener callListener) {
    }

    /**
     * Gives the same answer as information, since both names lead to one code path.
     */
    public static void getUserInfo(WebViewHost component, WebView webView, JSONObject params, CallListener callListener) {
        information(component, webView, params, callListener);
    }

    public static void handlerAccessToken(WebViewHost component, WebView webView, JSONObject params,
            final CallListener callListener) {
        // One-shot subscriber: unregisters itself once the refreshed token arrives
        final Object subscriber = new TokenSubscriber(callListener);
        // Registered before the refresh, so the subscriber is already listening when
        // refreshAccessToken posts the event.
        EventBus.getDefault().register(subscriber);
        // A call within 20 s of the last accepted one posts nothing, so the subscriber is removed
        // at once and the page is told why. Otherwise the TokenSubscriber answers when the event
        // reaches it, and any registered StateWatcher also pushes it as portalToken.
        if (!refreshAccessToken(component.getActivity().getApplication())) {
            EventBus.getDefault().unregister(subscriber);
            callListener.fail("only allow to refresh once in 20s");
        }
    }

    public static void information(final WebViewHost component, WebView webView, JSONObject params,
            final CallListener callListener) {
        // Each value from observeUserLogin is checked: true starts a second subscription for the
        // cached user info, which answers success, and false answers fail. Errors from either
        // stream are logged and passed on as fail.
        LoginInfoCache.getInstance(component.getActivity().getApplication()).observeUserLogin().subscribe(logined -> {
            if (logined) {
                LoginInfoCache.getInstance(component.getActivity().getApplication()).observe().subscribe(
                        userInfo -> callListener.success(userInfo),
                        throwable -> {
                            ErrorLogHelper.logError(UserApi.TAG, throwable.toString());
                            callListener.fail(throwable.toString());
                        });
                return;
            }
            callListener.fail("user not login");
        }, throwable -> {
            ErrorLogHelper.logError(UserApi.TAG, throwable.toString());
            callListener.fail(throwable.toString());
        });
    }

    /**
     * Hands out the access token again, at most once in 20 s, as a LoginTokenEvent. The native SDK
     * keeps the token fresh itself and the login cache holds its latest one.
     */
    private static synchronized boolean refreshAccessToken(Application application) {
        // Example: the last accepted call was at 100000 ms. A call at 115000 gives 15000, which is
        // under 20000, so it is refused and lastTokenRefresh is left unchanged. A call at 120000
        // gives exactly 20000 and is accepted.
        long now = System.currentTimeMillis();
        if (now - lastTokenRefresh < TOKEN_REFRESH_INTERVAL) {
            return false;
        }
        lastTokenRefresh = now;
        // The token is read from the login cache, and post delivers it to every current
        // LoginTokenEvent subscriber.
        EventBus.getDefault().post(new LoginTokenEvent(LoginInfoCache.getInstance(application).getLoginToken()));
        return true;
    }

    private static boolean isLogin() {
        return false;
    }

    public static void login(WebViewHost component, WebView webView, JSONObject params, CallListener callListener) {
    }

    public static void logout(final WebViewHost component, WebView webView, JSONObject params, CallListener callListener) {
        ConfDialogBuilder dialog = new ConfDialogBuilder(component.getActivity());
        NativeSDK.getLoginApi().logout(null);
        dialog.dismiss();
        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", false, component.getActivity().getApplicationContext());
        UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin");
        callListener.success();
    }

    public static void onPasswordChangeFinished(WebViewHost component, WebView webView, JSONObject params,
            CallListener callListener) {
        // optString yields an empty string for a missing key, so a call without an account posts
        // nothing; the password may be empty. Nothing is sent back through callListener on either
        // path.
        String account = params.optString("account");
        String password = params.optString("password");
        if (!TextUtils.isEmpty(account)) {
            EventBus.getDefault().post(new PasswordChangeFinishedEvent(account, password));
        }
    }

    public static void registerStateWatcher(final WebViewHost component, final WebView webView, JSONObject params,
            final CallListener callListener) {
        Object watcher;
        try {
            // getString throws JSONException when id is missing, which lands in the outer catch
            // and answers fail.
            final String id = params.getString("id");
            // There is one watcher per id. A cached watcher keeps the CallListener it was created
            // with, so the listener of a later call with the same id only receives the success
            // below.
            if (!WatcherCache.contains(id)) {
                watcher = new StateWatcher(callListener);
                WatcherCache.put(id, watcher);
            } else {
                watcher = WatcherCache.get(id);
            }
            try {
                // Unregistered first because EventBus refuses to register the same subscriber
                // twice. The separate catch keeps a failed unregister from stopping the register.
                EventBus.getDefault().unregister(watcher);
            } catch (Exception e) {
                ErrorLogHelper.logError(TAG, "EventBus unregister failed " + e.toString());
            }
            // Registering replays the latest sticky event of each subscribed type, so the page
            // gets current values at once and then each later post.
            EventBus.getDefault().register(watcher);
            callListener.success();
        } catch (JSONException e) {
            ErrorLogHelper.logError(TAG, "[registerStateWatcher]: " + e.toString());
            callListener.fail(e.toString());
        }
    }

    public static void saveUserData(WebViewHost component, WebView webView, JSONObject params, CallListener callListener) {
    }

    /**
     * Answers the page's handlerAccessToken call with the next token, once. A public class, so that
     * the event bus may call it.
     */
    public static class TokenSubscriber {
        private final CallListener callListener;

        TokenSubscriber(CallListener callListener) {
            this.callListener = callListener;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void subscriberTokenState(LoginTokenEvent tokenState) {
            // Only a masked, shortened form of the token is logged.
            ErrorLogHelper.logInfo(UserApi.TAG, "refresh token: " + StringHelper.maskTruncated(tokenState.getToken()));
            // Unregistering before answering stops later LoginTokenEvents from answering the same
            // call again.
            EventBus.getDefault().unregister(this);
            String token = tokenState.getToken();
            // isEmpty also covers null, so a missing token answers fail rather than success with
            // nothing.
            if (TextUtils.isEmpty(token)) {
                callListener.fail("refreshed token is empty");
            } else {
                callListener.success(token);
            }
        }
    }

    /**
     * Tells the page each state it watches, now and when it changes. A public class, so that the
     * event bus may call it.
     */
    public static class StateWatcher {
        private final CallListener callListener;

        StateWatcher(CallListener callListener) {
            this.callListener = callListener;
        }

        /**
         * Each handler maps one event class to one key the page sees. EventBus picks the handler
         * by the posted object's class, and MAIN runs it on the UI thread whichever thread posted.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberAppEditionState(StringHolder appEditionState) {
            ErrorLogHelper.logInfo(UserApi.TAG, "app_edition: " + appEditionState.getValue());
            callListener.notifyState("app_edition", (Object) appEditionState.getValue());
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberCaCertPathState(PairConfListener pairConfListener) {
            callListener.notifyState("caCertPathState", (Object) pairConfListener.getCaCertPath());
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberCorpIdState(CorpIdState corpIdState) {
            callListener.notifyState("corpIdState", (Object) corpIdState.getCorpId());
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberImState(ImState imState) {
            ErrorLogHelper.logInfo(UserApi.TAG, imState.toString());
            // Boolean values are boxed so that notifyState receives an Object, as the other
            // handlers pass.
            callListener.notifyState("isImEnable", Boolean.valueOf(imState.isImEnable()));
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberIsFreeUserState(IsFreeUserState isFreeUserState) {
            callListener.notifyState("isFreeUserstate", Boolean.valueOf(isFreeUserState.isFreeUser()));
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberIsMultiDeviceLoginedState(IsMultiDeviceLoginedState multiDeviceState) {
            callListener.notifyState("isMultiDeviceLoginedState",
                    Boolean.valueOf(multiDeviceState.isMultiDeviceLogined()));
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberIsPrivateDbInitStateState(PrivateDbInitEvent privateDbInitState) {
            callListener.notifyState("isPrivateDbInitState", Boolean.valueOf(privateDbInitState.isInitialized()));
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberIsReceiveMobileMessageState(IsReceiveMobileMessageState messageState) {
            callListener.notifyState("isReceiveMobileMessageState",
                    Boolean.valueOf(messageState.isReceiveMobileMessage()));
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberIsSupportAsState(IsSupportAsState supportAsState) {
            callListener.notifyState("isSupportASState", Boolean.valueOf(supportAsState.isSupportAs()));
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberIsSupportCACertCheckStateState(IsSupportCACertCheckState certCheckState) {
            callListener.notifyState("isSupportCACertCheckState", (Object) certCheckState.getSupportCACertCheck());
        }

        /**
         * Any Locale posted on the bus is forwarded in its toString form, such as en_US.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberLocale(Locale locale) {
            callListener.notifyState("locale", (Object) locale.toString());
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberOneboxAddressState(OneboxAddressState oneboxAddressState) {
            callListener.notifyState("oneboxAddress", (Object) oneboxAddressState.getOneboxAddress());
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberServerAddressState(TextWrapper serverAddressState) {
            callListener.notifyState("serverAddressState", (Object) serverAddressState.getText());
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberServerPortState(ServerPortChangeEvent serverPortState) {
            // Ports are sent as Integer objects, not as text.
            callListener.notifyState("serverPortState", Integer.valueOf(serverPortState.getServerPort()));
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberServerUportalAddressState(ServerUportalAddressState uportalAddressState) {
            callListener.notifyState("serverUportalAddressState", (Object) uportalAddressState.getUportalAddress());
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberServerUportalPortState(ServerUportalPortState uportalPortState) {
            callListener.notifyState("serverUportalPortState", Integer.valueOf(uportalPortState.getUportalPort()));
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberTokenState(LoginTokenEvent tokenState) {
            // Receives the same event as TokenSubscriber, including the one posted by
            // refreshAccessToken, and forwards the raw token under portalToken.
            callListener.notifyState("portalToken", (Object) tokenState.getToken());
        }

        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberUuidState(LabeledFlag uuidState) {
            callListener.notifyState("uuidState", (Object) uuidState.getLabel());
        }
    }
}
