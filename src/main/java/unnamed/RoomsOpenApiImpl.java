/*
 * Implements ICloudLinkOpenApi mostly by forwarding to the open API that HWMSdk.getOpenApi returns
 * for the application from AppContextUtils. The create and join overloads that take an Activity
 * register it with ActivityStackManager. They then call the overloads without an Activity through
 * a wrapping callback, which clears that registration on cancel or failure. The overloads without
 * an Activity require the SDK to be activated and otherwise fail at once with UISDK_UNLOGIN_ERROR.
 * Conference creation also waits for the user's cached MyInfoModel and builds the SDK parameters
 * from it together with the request.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.smartrooms.uisdk.HWMSdk;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.model.param.StartProjectionParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Apart from the Application reference, the create and join flows share state only through the
 * ActivityStackManager singleton.
 */
public class RoomsOpenApiImpl implements ICloudLinkOpenApi {
    private final Application application;

    public RoomsOpenApiImpl(Application application) {
        this.application = application;
    }

    /**
     * Forwards the code and callback unchanged, with no activation check, unlike createConf,
     * joinConf and deactivate.
     */
    @Override
    public void activeByCode(String code, final FailureCallback callback) {
        HWMSdk.getOpenApi(AppContextUtils.getApplication()).activeByCode(code, callback);
    }

    @Override
    public void changeInComingNotice(boolean b, boolean b1, FailureCallback failureCallback) {

    }

    /**
     * A null activity fails with UISDK_API_INVALID_PARAMETERS before ActivityStackManager is
     * touched, so there is no registration to undo.
     */
    @Override
    public void createConf(Activity activity, ConfCreateRequest request, CancelCallback callback) {
        if (activity == null) {
            ErrorLogHelper.logError("RoomsOpenApiImpl", "RoomsOpenApi createConf, activity is null");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(), SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }
        // The activity is registered before delegating. Even the not-activated failure in the
        // other overload then goes through the wrapper's onFailed and clears it.
        ActivityStackManager.getInstance().setUisdkActivity(activity);
        createConf(request, new CancelCallback<ConfInfo>() {
            @Override
            public void onCancel() {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onFailed(code, reason);
                }
            }

            // Success leaves the activity registered; only onCancel and onFailed clear it.
            @Override
            public void onSuccess(ConfInfo result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * If the SDK is not activated, the callback gets UISDK_UNLOGIN_ERROR synchronously and nothing
     * is subscribed.
     */
    @Override
    public void createConf(ConfCreateRequest request, CancelCallback callback) {
        if (!HWMSdk.getOpenApi(AppContextUtils.getApplication()).isActivated()) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(), SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
            }
            return;
        }

        // Each MyInfoModel that observe() emits starts one createConfWithModel call on the main
        // thread. An observable that emits twice would therefore create twice. An error instead
        // goes to reportCreateConfError.
        MyInfoCache.getInstance(AppContextUtils.getApplication())
                .observe().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        model -> createConfWithModel(request, callback, model),
                        throwable -> reportCreateConfError(callback, throwable));
    }

    /**
     * Combines the request with the user's info into the SDK create parameter. The result is
     * routed through CreateConfCallback, which hands the caller a ConfInfo on success.
     */
    private void createConfWithModel(ConfCreateRequest request, CancelCallback callback, MyInfoModel myInfoModel) {
        HWMSdk.getOpenApi(AppContextUtils.getApplication()).createConf(CreateConfParamMapper.buildCreateConfParam(request, myInfoModel), new CreateConfCallback(this, callback));
    }

    /**
     * Logs the throwable and then posts the generic UISDK_COMMON_ERROR through MainThreadHandler.
     * The caller therefore sees the failure on the main thread in a later turn, not inside the
     * error consumer.
     */
    private static void reportCreateConfError(CancelCallback callback, Throwable throwable) {
        ErrorLogHelper.logError("RoomsOpenApiImpl", " createConf error : " + throwable);

        MainThreadHandler.getInstance().post(() -> {
            reportCommonError(callback);
        });
    }

    /**
     * Null-safe; the throwable's details reach only the log, never the caller.
     */
    private static void reportCommonError(CancelCallback callback) {
        if (callback != null) {
            callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), SDKERR.UISDK_COMMON_ERROR.getDescription());
        }
    }

    /**
     * Uses the same activation precondition as create and join. When the SDK is not activated, the
     * caller gets UISDK_UNLOGIN_ERROR and the SDK's deactivate is not called.
     */
    @Override
    public void deactivate(FailureCallback callback) {
        if (!HWMSdk.getOpenApi(AppContextUtils.getApplication()).isActivated()) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(), SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
            }
            return;
        }
        HWMSdk.getOpenApi(AppContextUtils.getApplication()).deactivate(callback);
    }

    @Override
    public void endConf(FailureCallback failureCallback) {
    }

    @Override
    public HwmConfState getHWMUserState() {
        return null;
    }

    /**
     * This and the getters below resolve the open API again on every call and return its answer
     * unchanged.
     */
    @Override
    public String getPairCode() {
        return HWMSdk.getOpenApi(AppContextUtils.getApplication()).getPairCode();
    }

    @Override
    public boolean getSubtitlePageOpened() {
        return HWMSdk.getOpenApi(AppContextUtils.getApplication()).getSubtitlePageOpened();
    }

    @Override
    public boolean getVirtualBackgroundSettingPageOpened() {
        return false;
    }

    @Override
    public boolean isActivated() {
        return HWMSdk.getOpenApi(AppContextUtils.getApplication()).isActivated();
    }

    /**
     * Mirrors the Activity overload of createConf, but the wrapper is typed Void because a join
     * yields no result object.
     */
    @Override
    public void joinConf(Activity activity, ConferenceJoinOptions options, CancelCallback callback) {
        if (activity == null) {
            ErrorLogHelper.logError("RoomsOpenApiImpl", "RoomsOpenApi joinConf, activity is null");
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS.getValue(), SDKERR.UISDK_API_INVALID_PARAMETERS.getDescription());
            }
            return;
        }
        ActivityStackManager.getInstance().setUisdkActivity(activity);
        joinConf(options, new CancelCallback<Void>() {
            @Override
            public void onCancel() {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                ActivityStackManager.getInstance().clearUisdkActivity();
                if (callback != null) {
                    callback.onFailed(code, reason);
                }
            }

            // As in createConf, a successful join keeps the activity registered.
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * The activation precondition is the same as in createConf. When it holds, the options are
     * mapped to the SDK join parameter by JoinConfParamMapper.
     */
    @Override
    public void joinConf(ConferenceJoinOptions options, final CancelCallback callback) {
        if (!HWMSdk.getOpenApi(AppContextUtils.getApplication()).isActivated()) {
            if (callback != null) {
                callback.onFailed(SDKERR.UISDK_UNLOGIN_ERROR.getValue(), SDKERR.UISDK_UNLOGIN_ERROR.getDescription());
            }
            return;
        }

        HWMSdk.getOpenApi(AppContextUtils.getApplication()).joinConf(
                JoinConfParamMapper.toJoinConfParam(options),
                new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                    @Override
                    public void onFailed(SDKERR sdkerr, JoinConfFailedInfo data) {
                        handleJoinFailed(sdkerr, data);
                    }

                    // The JoinConfFailedInfo payload is not forwarded; the caller receives only
                    // the SDKERR value and description.
                    private void handleJoinFailed(SDKERR sdkerr, JoinConfFailedInfo data) {
                        if (callback != null) {
                            callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
                        }
                    }

                    @Override
                    public void onSuccess(JoinConfResultInfo data) {
                        handleJoinSuccess(data);
                    }

                    // The caller always receives null, since its result type is Void; the
                    // JoinConfResultInfo is not passed on.
                    private void handleJoinSuccess(JoinConfResultInfo data) {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void joinPairConf(ScanPairParam param, FailureCallback callback) {

    }

    @Override
    public void leaveConf(FailureCallback failureCallback) {
    }

    @Override
    public void login(LoginParam param, FailureCallback callback) {
    }

    @Override
    public void loginByAppId(ThirdPartyAuthInfo authInfo, FailureCallback callback) {
    }

    @Override
    public void loginBySSO(SSOAuthInfo param, FailureCallback callback) {
    }

    @Override
    public void logout(FailureCallback callback) {
    }

    @Override
    public void minimizeMeetingWindow() {

    }

    /**
     * Forwards the flag and the caller's SdkCallback directly, with no activation check.
     */
    @Override
    public void openSubtitle(boolean isOpen, SdkCallback sdkCallback) {
        HWMSdk.getOpenApi(AppContextUtils.getApplication()).openSubtitle(isOpen, sdkCallback);
    }

    @Override
    public SDKERR openVirtualBackgroundPage() {
        return SDKERR.SDKERR_UNKOWN;
    }

    @Override
    public SDKERR setCustomClientType(CustomClientType type) {
        return SDKERR.SDKERR_UNKOWN;
    }

    @Override
    public void setFloatWindowInitialOrientation(int orientation) {

    }

    @Override
    public void setFloatWindowInitialPosition(int x, int y) {

    }

    @Override
    public void setLanguage(LanguageType languageType, String customCode) {

    }

    @Override
    public void setMenuVisible(InMeetingMenu menu, boolean visible) {

    }

    @Override
    public void showConfToolBar(boolean isShow) {

    }

    @Override
    public void showConfTopBar(boolean isShow) {

    }

    /**
     * Delegates directly, with no activation check and no callback; any failure stays inside the
     * SDK.
     */
    @Override
    public void showMeetingWindow() {
        HWMSdk.getOpenApi(AppContextUtils.getApplication()).showMeetingWindow();
    }

    @Override
    public void startCall(ItemOption itemOption, CancelCallback cancelCallback) {

    }

    @Override
    public void startCtdConf(CtdConfParam param, CancelCallback callback) {

    }

    @Override
    public void startP2PConf(P2PConfParam param, CancelCallback callback) {

    }

    @Override
    public void startProjection(StartProjectionParam param, ProjectionCallback callback) {

    }

    @Override
    public void subscribeSubtitle(boolean isOpen, FailureCallback callback) {

    }

    @Override
    public SDKERR subscribeSubtitleLanguage(TargetLanguageType targetLanguageList) {
        return SDKERR.SDKERR_UNKOWN;
    }

    @Override
    public void updateFloatingWindowProtectionEnabled(boolean isEnabled) {

    }

    @Override
    public void updateMeetingCustomSubView(SubviewPosition position) {

    }

    @Override
    public void joinPairConf(Activity activity, ScanPairParam param, FailureCallback failureCallback) {

    }

    @Override
    public void startCtdConf(Activity activity, CtdConfParam param, CancelCallback cancelCallback) {
    }

    @Override
    public void startP2PConf(Activity activity, P2PConfParam param, CancelCallback cancelCallback) {
    }
}
