/*
 * Links the device's push token to the server's push service. A listener on PushClient2 caches
 * each token whose platform type matches the configured one and posts a PushStateEvent. When a
 * user is logged in, it then registers or unregisters according to the server's enable flag.
 * registerPush and unRegisterPush both go through createInteraction, which reads the push URL,
 * then the login info, then posts a JSON body from buildRequestBody. Any failure reaches callers
 * as false, not as an error. PushPlatformCache is the shared state, and two ActionLock fields,
 * flipped against each other on each outcome, decide whether a call sends a request or answers
 * true at once.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hwmbiz.push.PushApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * push模块的实现逻辑
 *
 */
public class PushImpl implements PushApi {
    private static final String TAG = "PushImpl";

    private final Application application;

    /**
     * Token callback from PushClient2; it is added in the constructor and is the second half of
     * register() when no token was cached yet.
     */
    private final PushListener2 platformListener = new PushListener2() {
        @Override
        public void onRegisterSucceed(PushPlatform pushPlatform) {
            if (pushPlatform == null) {
                ErrorLogHelper.logWarning(TAG, " onRegisterSucceed error platform is null ");
                return;
            }
            PushPlatform2 pushType = PushClient2.getInstance().getPushInfo();
            ErrorLogHelper.logError(TAG, " onRegisterSucceed platform: " + pushPlatform + " pushType: " + pushType);
            // Only a token from the platform type that PushClient2 reports as configured is
            // accepted, so a callback from another provider never replaces the cached token.
            if (pushPlatform.getType() != pushType) {
                ErrorLogHelper.logWarning(TAG, " onRegisterSucceed push type is not match ");
                return;
            }
            // 获取到pushToken, 缓存到内存中
            PushPlatformCache.getInstance().setPlatform(pushPlatform);

            // The event is posted before the login check, so subscribers hear of a new token even
            // while logged out.
            EventBus.getDefault().post(new PushStateEvent());

            if (LoginStatusHolder.isLoggedIn()) {
                ErrorLogHelper.logError(TAG, " onRegisterSucceed now is login register w3 push ");
                // The server-side enable flag is read on the reporter's sub-thread scheduler, and
                // the flatMap turns it into a register or an unregister request.
                SiteConfig.getPrivateConfigApi().isEnablePush()
                        .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                        .flatMap(this::handleEnablePush)
                        .subscribe(o -> logSucceed(o), e -> logSucceedError(e));
            }
        }

        private ObservableSource<?> handleEnablePush(Boolean isEnablePush) {
            ErrorLogHelper.logError(TAG, " onRegisterSucceed isEnablePush: " + isEnablePush);
            // true leads to registerPush and false to unRegisterPush, so the server state follows
            // the flag on every new token, whatever was registered before.
            if (isEnablePush) {
                return registerPush();
            } else {
                return unRegisterPush();
            }
        }

        private static void logSucceed(Object b2) {
            ErrorLogHelper.logError(TAG, " onRegisterSucceed ");
        }

        private static void logSucceedError(Throwable e) {
            ErrorLogHelper.logError(TAG, " onRegisterSucceed error: " + e);
        }
    };

    /**
     * Each construction adds another listener, so instances are meant to come from getInstance
     * rather than from new.
     */
    public PushImpl(Application context) {
        ErrorLogHelper.logError(TAG, " PushImpl: " + this);
        application = context;
        // 添加推送服务的监听
        PushClient2.getInstance().addListener(platformListener);
    }

    /**
     * getInstance
     *
     * @param context Application
     * @return PushApi
     */
    public static synchronized PushApi getInstance(Application context) {
        return (PushApi) ServiceLocator2.getInstance().getService(PushImpl.class, context, true);
    }

    @Override
    public void addUTPush() {
        PushClient2.getInstance().stopPush();
    }

    /**
     * @return 是否已经存在push平台
     */
    @Override
    public boolean hasPushPlatform() {
        // 内存中之前已经设置过pushToken
        return (PushPlatformCache.getInstance().getPlatform() != null);
    }

    @Override
    public boolean isSupport() {
        // Reports PushClient2's own registration state, which can differ from hasPushPlatform
        // while no token has been cached yet.
        return PushClient2.getInstance().isRegistered();
    }

    /**
     * 注册注册消息推送
     */
    @Override
    public void register() {
        // Without a cached token, this only asks PushClient2 to register, and the server request
        // happens later in the listener once a token arrives and a user is logged in. With a
        // cached token, the server request is sent directly.
        if (PushPlatformCache.getInstance().getPlatform() == null) {
            ErrorLogHelper.logError(TAG, "push platform has no cache.");
            PushClient2.getInstance().registerPush(AppContextUtils.getApplication());
        } else {
            ErrorLogHelper.logError(TAG, "register push by pushToken from cache.");
            registerPush().subscribe(b2 -> logRegisterResult(b2), e -> logRegisterError(e));
        }
    }

    private static void logRegisterResult(Boolean b2) {
        ErrorLogHelper.logError(TAG, " registerPush result: " + b2);
    }

    private static void logRegisterError(Throwable e) {
        ErrorLogHelper.logError(TAG, " registerPush error: " + e);
    }

    // <editor-fold defaultstate="collapsed" desc="注册w3消息推送">
    private final ActionLock registerLock = new ActionLock("registerPushLock");
    /**
     * The two locks are paired: a register outcome resets unRegisterLock and an unregister outcome
     * resets registerLock, so each direction is gated by whether the other has run since.
     */
    private final ActionLock unRegisterLock = new ActionLock("unRegisterPushLock");

    /**
     * 注册W3消息推送
     *
     * @return push注册结果
     */
    @Override
    public Observable<Boolean> registerPush() {
        ErrorLogHelper.logError(TAG, "registerPush start");
        // When the lock cannot be acquired, no request is sent and true is emitted at once.
        if (registerLock.tryAcquire()) {
            // The token is read now, when registerPush is called, but the request runs only when
            // the returned Observable is subscribed.
            final PushPlatform pushPlatform = PushPlatformCache.getInstance().getPlatform();
            return Observable.create(emitter -> doRegisterPush(pushPlatform, emitter));
        } else {
            ErrorLogHelper.logError(TAG, "registerPush already registered");
            registerLock.markBusy();
            return Observable.just(true);
        }
    }

    private void doRegisterPush(PushPlatform pushPlatform, ObservableEmitter emitter) {
        // An error from createInteraction, such as a missing token, URL or auth data, is turned
        // into onNext(false) by onRegisterFailure rather than passed on as an error.
        createInteraction(pushPlatform, 1)
                .subscribe(s -> onRegisterSuccess(emitter, pushPlatform, s),
                        e -> onRegisterFailure(emitter, pushPlatform, e));
    }

    private void onRegisterSuccess(ObservableEmitter emitter, PushPlatform pushPlatform, String response) {
        ErrorLogHelper.logError(TAG, "registerPush success");
        emitter.onNext(true);
        // 注册成功
        registerLock.markBusy();
        unRegisterLock.reset();
        reportRegisterUt(pushPlatform, 1, "success");
    }

    private void onRegisterFailure(ObservableEmitter emitter, PushPlatform pushPlatform, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " registerPush error: " + ServiceErrorCode.Push_InteractionWithW3Push_Failed.getMessage());
        emitter.onNext(false);
        registerLock.setBusy(false);
        unRegisterLock.reset();
        reportRegisterUt(pushPlatform, 1, "fail");
    }

    /**
     * 取消注册W3消息推送
     *
     * @return 取消注册W3消息推送
     */
    @Override
    public Observable<Boolean> unRegisterPush() {
        ErrorLogHelper.logError(TAG, "unregisterPush start");
        // The wake lock is released on every call, before the lock check, even when no request
        // follows.
        PushManager2.releaseWakeLock();
        if (unRegisterLock.tryAcquire()) {
            final PushPlatform pushPlatform = PushPlatformCache.getInstance().getPlatform();
            return Observable.create(emitter -> doUnregisterPush(pushPlatform, emitter));
        } else {
            ErrorLogHelper.logError(TAG, "unregisterPush already unRegistered");
            unRegisterLock.markBusy();
            return Observable.just(true);
        }
    }

    private void doUnregisterPush(PushPlatform pushPlatform, ObservableEmitter emitter) {
        createInteraction(pushPlatform, 0)
                .subscribe(s -> onUnregisterSuccess(emitter, pushPlatform, s),
                e -> onUnregisterFailure(emitter, pushPlatform, e));
    }

    private void onUnregisterSuccess(ObservableEmitter emitter, PushPlatform pushPlatform, String response) {
        ErrorLogHelper.logError(TAG, "unregisterPush success");
        emitter.onNext(true);
        // Mirror of onRegisterSuccess: unregister success marks unRegisterLock busy and resets
        // registerLock.
        unRegisterLock.markBusy();
        registerLock.reset();
        reportRegisterUt(pushPlatform, 0, "success");
    }

    private void onUnregisterFailure(ObservableEmitter emitter, PushPlatform pushPlatform, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " unregisterPush error: " + ServiceErrorCode.Push_InteractionWithW3Push_Failed.getMessage());
        emitter.onNext(false);
        unRegisterLock.setBusy(false);
        registerLock.reset();
        reportRegisterUt(pushPlatform, 0, "fail");
    }

    /**
     * pushSwitch 1 is reported as "on" and any other value as "off". A null platform is only
     * logged, and a null type is sent as an empty name.
     */
    private void reportRegisterUt(PushPlatform pushPlatform, int pushSwitch, String registerResult) {
        ErrorLogHelper.logError(TAG, " registerPushUt pushSwitch: " + pushSwitch + " result: " + registerResult);
        if (pushPlatform == null) {
            ErrorLogHelper.logError(TAG, " registerPushUt pushPlatform is null ");
            return;
        }
        String pushPlatformName = (pushPlatform.getType() != null) ? pushPlatform.getType().getValue() : "";
        UtReporter.getInstance().reportEvent("ut_event_register_w3_push",
                pushPlatformName,
                pushPlatform.getToken(),
                pushSwitch == 1 ? "on" : "off",
                registerResult);
    }

    /**
     * 与USG服务器交互，获取到的push token注册或者取消注册
     *
     * @param pushPlatform 需要注册推送的平台
     * @param pushSwitch   1:注册，0:取消注册
     * @return 注册或者取消注册的结果
     */
    private Observable<String> createInteraction(PushPlatform pushPlatform, int pushSwitch) {
        ErrorLogHelper.logError(TAG, "interactionWithUsgPush start pushSwitch: " + pushSwitch);
        // interact runs once per subscription, so each subscriber of the returned Observable
        // starts its own request chain.
        return Observable.create(emitter -> interact(pushPlatform, pushSwitch, emitter));
    }

    private void interact(PushPlatform pushPlatform, int pushSwitch, ObservableEmitter emitter) {
        // A null cached token ends the chain with PushTokenEmpty, which the callers in
        // doRegisterPush and doUnregisterPush report as false.
        if (pushPlatform == null) {
            ServiceErrorCode error = ServiceErrorCode.Push_InteractionWithW3Push_PushTokenEmpty;
            ErrorLogHelper.logWarning(TAG, error.toString());
            emitter.onError(new ApiException(error));
        } else {
            subscribeInteraction(pushPlatform, pushSwitch, emitter);
        }
    }

    /**
     * ApiExceptions thrown inside the flatMap functions are routed by RxJava to onError and never
     * reach the caller's thread.
     */
    private void subscribeInteraction(PushPlatform pushPlatform, int pushSwitch, ObservableEmitter emitter) {
        // 步骤1：获取到push的url
        LoginInfoCache.getInstance(application).observePushUrl()
                // 步骤2：根据push的url地址获取联系人服务的依赖地址
                .flatMap(url -> fetchRequestDependency(url))
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                // 步骤3：发送注册请求
                .flatMap(contactRequestDependency ->
                        sendPushRequest(pushPlatform, pushSwitch, contactRequestDependency))
                .subscribe(s -> onInteractionNext(emitter, s),
                        e -> onInteractionError(emitter, e),
                        () -> onInteractionComplete(emitter));
    }

    /**
     * These three handlers forward the HTTP chain's next, error and complete signals to the outer
     * emitter unchanged, after logging them.
     */
    private static void onInteractionNext(ObservableEmitter emitter, Object o) {
        ErrorLogHelper.logError(TAG, "interactionWithUsgPush onNext " + o);
        emitter.onNext(o);
    }

    private static void onInteractionError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "interactionWithUsgPush onError, " + throwable.toString());
        emitter.onError(throwable);
    }

    private static void onInteractionComplete(ObservableEmitter emitter) {
        ErrorLogHelper.logError(TAG, "interactionWithUsgPush onComplete");
        emitter.onComplete();
    }

    private ObservableSource<LoginInfoModel> fetchRequestDependency(String url) {
        // An empty push URL stops the chain here, before the login info is read.
        if (TextUtils.isEmpty(url)) {
            ServiceErrorCode error = ServiceErrorCode.Push_InteractionWithW3Push_PushUriEmpty;
            ErrorLogHelper.logWarning(TAG, "interactionWithUsgPush: " + error.toString());
            throw new ApiException(error);
        } else {
            // The URL itself is only checked, and the host and port used later come from the
            // LoginInfoModel emitted here.
            return LoginInfoCache.getInstance(application).observe();
        }
    }

    private ObservableSource<String> sendPushRequest(PushPlatform pushPlatform,
                                             int pushSwitch,
                                             LoginInfoModel contactRequestDependency) {
        ErrorLogHelper.logError(TAG, "interactionWithUsgPush get contact request dependency");
        // The access token is checked before the uuid, so when both are empty the error is
        // AuthTokenEmpty.
        if (TextUtils.isEmpty(contactRequestDependency.getAccessToken())) {
            ServiceErrorCode error = ServiceErrorCode.Push_InteractionWithW3Push_AuthTokenEmpty;
            ErrorLogHelper.logWarning(TAG, error.toString());
            throw new ApiException(error);
        } else if (TextUtils.isEmpty(contactRequestDependency.getUuid())) {
            ServiceErrorCode error = ServiceErrorCode.Push_InteractionWithW3Push_UuidEmpty;
            ErrorLogHelper.logWarning(TAG, " interactionWithUsgPush: " + error.toString());
            throw new ApiException(error);
        } else {
            JSONObject requestBodyJson = buildRequestBody(
                    contactRequestDependency.getUuid(), pushPlatform, pushSwitch);
            // buildRequestBody returns null only when building the JSON failed.
            if (requestBodyJson == null) {
                ServiceErrorCode error = ServiceErrorCode.Push_InteractionWithW3Push_PushRequestBodyEmpty;
                throw new ApiException(error);
            }

            // pushSwitch 1 posts to the push-register path, and any other value posts to
            // push/devices.
            String api = (pushSwitch == 1)
                    ? "push-register" : "push/devices";
            // The host and port come from the login info, and the fixed locale keeps the formatted
            // text independent of the device locale.
            String url = String.format(Locale.ENGLISH,
                    "https://%s:%s/v1/usg/acs/%s",
                    contactRequestDependency.getServerUri(),
                    contactRequestDependency.getServerPort(),
                    api);

            ErrorLogHelper.logError(TAG, "[push-register] url " + StringHelper.maskUrl(url));
            // Both calls carry a JSON body, so both are POSTs (a GET can't carry one).
            HttpPostRequest request = HttpClient.post(url)
                    .addHeader("X-Auth-Token", contactRequestDependency.getAccessToken())
                    .addHeader("X-JWT-Authorization", contactRequestDependency.getJwtToken())
                    .addHeader("Content-Type", "application/json");
            // The emitted response string reaches onRegisterSuccess or onUnregisterSuccess as
            // response, where it is not read.
            return request.setBody(requestBodyJson.toString()).execute();
        }
    }

    /**
     * 构造注册消息推送服务的请求体
     *
     * @param deviceToken  W3账号
     * @param pushPlatform 推送平台
     * @param pushSwitch   开关，1开启，0关闭
     */
    private JSONObject buildRequestBody(String deviceToken, PushPlatform pushPlatform, int pushSwitch) {
        JSONObject json = null;
        // Unregister sends only three fields, with the uuid passed in as deviceToken filling
        // w3_account, and returns before any device data is read.
        if (pushSwitch == 0) {
            // 当前时关闭推送
            try {
                json = new JSONObject()
                        .put("app_id", "YOUR_APP_ID")
                        .put("w3_account", deviceToken)
                        .put("package_name", application.getPackageName());
            } catch (JSONException e) {
                ErrorLogHelper.logWarning(TAG, "buildJsonBody JSONException error for unregister");
            }
            return json;
        }

        // android平台唯一id
        String androidId = Settings.Secure.getString(
                application.getContentResolver(), Settings.Secure.ANDROID_ID);
        // deviceUUID comes from the mjet_preferences store under android_id, with the current
        // ANDROID_ID handed along to that call.
        String deviceUUID = PreferenceUtil.getOrPutString("mjet_preferences", "android_id",
                androidId, AppContextUtils.getApplication());
        // An empty device id is only reported, and the request is still built and sent with it.
        if (TextUtils.isEmpty(deviceUUID)) {
            UtReporter.getInstance().reportEvent("ut_event_device_id_empty", null);
        }

        // voipPushMode is "1" only for the one platform type compared here, and "0" otherwise.
        String isVoip = (pushPlatform.getType() == PushPlatform2.XIAOMI)
                ? "1"
                : "0";

        try {
            // timeZone is whole hours east of UTC. getTimezoneOffset gives -480 at UTC+8, which
            // becomes 8, while at UTC+5:30 it gives -330, and integer division yields 5.
            json = new JSONObject()
                    .put("w3Account", deviceToken)
                    .put("packageName", application.getPackageName())
                    .put("pushId", pushPlatform.getToken())
                    .put("osType", "1")
                    .put("timeZone", Integer.toString(-new Date().getTimezoneOffset() / 60))
                    .put("appLanguage:", "zh")
                    .put("deviceUUID", deviceUUID)
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("pushType", pushPlatform.getType().getValue())
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("appVersionName", "Acme Talk")
                    .put("sdkVersionName", "W1.2.0")
                    .put("pushSwitch", pushSwitch)
                    .put("isVoip", 0)
                    .put("supportVoip", 0)
                    .put("imPushMode", "1")
                    .put("voipPushMode", isVoip);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "buildJsonBody JSONException error ");
        }
        // null here means a JSONException was logged, and sendPushRequest then fails with
        // PushRequestBodyEmpty.
        return json;
    }
    // </editor-fold>
}
