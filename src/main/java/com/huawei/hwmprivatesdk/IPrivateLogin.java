/*
 * Bridges the private-login features of a native SDK to Java callers. Most public methods are
 * asynchronous: each registers the caller's callback with CallbackManager under a fixed string
 * key, then calls the matching method on the IHwmPrivateLogin singleton. Each native call is
 * timed, and a warning is logged if it takes more than 1000 ms. A nonzero return code means the
 * call failed at once, so the callback is removed and told of the failure straight away. A few
 * synchronous getters instead turn a JSON string from the native side into model objects with
 * org.json and GsonUtils, and the constructor wires two listener lists into native callback
 * bridges.
 */
package com.huawei.hwmprivatesdk;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.IPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateLoginResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateLogin;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CheckVerifyCodeParam;
import com.huawei.hwmsdk.model.param.LoginNssSurveyParam;
import com.huawei.hwmsdk.model.param.PreVerifyParam;
import com.huawei.hwmsdk.model.param.QueryCorpApplicantListParam;
import com.huawei.hwmsdk.model.param.RegisterCorpParam;
import com.huawei.hwmsdk.model.param.RegisterPwdParam;
import com.huawei.hwmsdk.model.param.ReqVerifyCodeParam;
import com.huawei.hwmsdk.model.param.ResetPasswordParam;
import com.huawei.hwmsdk.model.param.ScanJoinConfParam;
import com.huawei.hwmsdk.model.param.UserRegParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.BindWechatInfo;
import com.huawei.hwmsdk.model.result.CheckControllerSliderInfo;
import com.huawei.hwmsdk.model.result.CheckSliderInfo;
import com.huawei.hwmsdk.model.result.ClientInfo;
import com.huawei.hwmsdk.model.result.LoginConfNoticeNotifyInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.NonceAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterVerifyInfo;
import com.huawei.hwmsdk.model.result.RequestControllerSliderInfo;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.ThirdAppInfo;
import com.huawei.hwmsdk.model.result.ThirdUserInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

/**
 * Hands the native pointer to SdkApi and, on construction, installs the result and notify bridges
 * on the IHwmPrivateLogin singleton, so creating a second instance installs new bridges over the
 * earlier ones on that same singleton.
 */
public class IPrivateLogin extends SdkApi {
    /**
     * Raw list whose instance is passed to the result bridge in the constructor, so the bridge
     * works on this exact list object; copy-on-write lets the list be iterated while another
     * thread changes it.
     */
    CopyOnWriteArrayList resultCallbacks = new CopyOnWriteArrayList();
    /**
     * Same list instance the notify bridge receives; addNotifyCallback and removeNotifyCallback
     * change it in place, so listeners reach the bridge without it being installed again.
     */
    CopyOnWriteArrayList notifyCallbacks;

    /**
     * Order matters here: the result bridge is built from a list set at declaration, while
     * notifyCallbacks is only assigned in this body and so must be created before its bridge.
     */
    public IPrivateLogin(long cPointer) {
        super(cPointer);
        // Only the native pointer of the bridge object (getcPointer) is passed to the native side;
        // the Java bridge itself is not stored in a field here.
        IHwmPrivateLogin.getInstance().setPrivateLoginResultCallback(new IPrivateLoginResultCallback(resultCallbacks).getcPointer());
        notifyCallbacks = new CopyOnWriteArrayList();
        IHwmPrivateLogin.getInstance().setPrivateLoginNotifyCallback(new IPrivateLoginNotifyCallback(notifyCallbacks).getcPointer());
    }

    /**
     * Asynchronous pattern shared by most methods below: a zero return leaves the callback
     * registered and calls nothing now; a nonzero return, passed through SDKERR.enumOf, goes to
     * onFailed right away. For example, a native call that takes 1500 ms logs "registerCorp spent
     * 1500", while one that takes exactly 1000 ms logs nothing.
     */
    public void registerCorp2(RegisterCorpParam registerCorpParam, SdkCallback callback) {
        // The key is the method name without the trailing 2, and removeCallback on the failure
        // path must use the identical string to undo this entry.
        CallbackManager.getInstance().putCallback("registerCorp", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().registerCorp(registerCorpParam);
        long time2 = System.currentTimeMillis();
        // Strictly greater than, so only calls that take over one second are logged; the timing
        // never changes the outcome.
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "registerCorp spent " + (time2 - time1));
        }
        // Zero is the only code treated as success; any other value, negative or positive, takes
        // the failure path.
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "registerCorp");
            // The null check guards only onFailed, so putCallback and removeCallback above still
            // receive a null callback when the caller passes none.
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Uses SdkCallbackWithErrorData, whose onFailed takes a second argument; an immediate failure
     * passes null there because only the return code is at hand.
     */
    public void registerRequestVerifyCode2(RegisterVerifyInfo registerVerifyInfo, SdkCallbackWithErrorData callback) {
        CallbackManager.getInstance().putCallback("registerRequestVerifyCode", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().registerRequestVerifyCode(registerVerifyInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "registerRequestVerifyCode spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "registerRequestVerifyCode");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet), null);
            }
        }
    }

    /**
     * The applicant string goes to the native call unchanged, and the result is expected through
     * the callback stored under "rejectCorpApplicant".
     */
    public void rejectCorpApplicant2(String applicant, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("rejectCorpApplicant", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().rejectCorpApplicant(applicant);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "rejectCorpApplicant spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "rejectCorpApplicant");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Takes no input besides the callback; registers under "rejectCorpApplicantAll", a key
     * distinct from the single-applicant variant.
     */
    public void rejectCorpApplicantAll2(SdkCallback callback) {
        CallbackManager.getInstance().putCallback("rejectCorpApplicantAll", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().rejectCorpApplicantAll();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "rejectCorpApplicantAll spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "rejectCorpApplicantAll");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Synchronized like addNotifyCallback, so a removal cannot interleave with add's
     * contains-then-add check; removing a listener that is absent leaves the list unchanged.
     */
    public synchronized void removeNotifyCallback(IHwmPrivateLoginNotifyCallback e) {
        this.notifyCallbacks.remove(e);
    }

    /**
     * Registers under "requestControllerSlider" and follows the usual path: on a nonzero code it
     * is removed and failed at once, otherwise it waits for a later result.
     */
    public void requestControllerSlider2(RequestControllerSliderInfo requestControllerSliderInfo, SdkCallback
            callback) {
        CallbackManager.getInstance().putCallback("requestControllerSlider", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().requestControllerSlider(requestControllerSliderInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "requestControllerSlider spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "requestControllerSlider");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Passes RequestPairInfo to the native requestPair; the callback stays stored under
     * "requestPair" when the call returns zero.
     */
    public void requestPair2(RequestPairInfo requestPairInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("requestPair", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().requestPair(requestPairInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "requestPair spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "requestPair");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Same flow as requestControllerSlider2 but uses its own key, "requestSlider", so the two
     * requests keep separate callback entries.
     */
    public void requestSlider2(RequestSliderInfo requestSliderInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("requestSlider", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().requestSlider(requestSliderInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "requestSlider spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "requestSlider");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Hands ResetPasswordParam to the native resetPassword; a nonzero code is turned into an
     * SDKERR and sent to onFailed.
     */
    public void resetPassword2(ResetPasswordParam resetPasswordParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("resetPassword", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().resetPassword(resetPasswordParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "resetPassword spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "resetPassword");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Registers under "scanPairCodeForJoin" before the native call and removes that entry only
     * when the call returns nonzero.
     */
    public void scanPairCodeForJoin2(ScanJoinConfParam scanJoinConfParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("scanPairCodeForJoin", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().scanPairCodeForJoin(scanJoinConfParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "scanPairCodeForJoin spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "scanPairCodeForJoin");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Second method here that takes SdkCallbackWithErrorData; an immediate failure is reported
     * with null error data, as in registerRequestVerifyCode2.
     */
    public void sendReqVerifyCode2(ReqVerifyCodeParam reqVerifyCodeParam, SdkCallbackWithErrorData callback) {
        CallbackManager.getInstance().putCallback("sendReqVerifyCode", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().sendReqVerifyCode(reqVerifyCodeParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "sendReqVerifyCode spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "sendReqVerifyCode");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet), null);
            }
        }
    }

    /**
     * Synchronous: no callback is registered, and the native return code is converted and returned
     * to the caller, zero included, after the same slow-call timing.
     */
    public SDKERR setClientType2(ClientInfo clientInfo) {
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().setClientType(clientInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "setClientType spent " + (time2 - time1));
        }
        // Every code is passed through SDKERR.enumOf, success as well, so callers compare the
        // returned enum instead of a raw int.
        return SDKERR.enumOf(nRet);
    }

    /**
     * Synchronous like setClientType2; it takes no argument and returns the converted native code
     * directly.
     */
    public SDKERR setLatestConfNoticeChecked2() {
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().setLatestConfNoticeChecked();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "setLatestConfNoticeChecked spent " + (time2 - time1));
        }
        return SDKERR.enumOf(nRet);
    }

    /**
     * Registers under "submitNssSurvey" and passes LoginNssSurveyParam through; a nonzero code
     * goes to onFailed at once.
     */
    public void submitNssSurvey2(LoginNssSurveyParam loginNssSurveyParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("submitNssSurvey", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().submitNssSurvey(loginNssSurveyParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "submitNssSurvey spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "submitNssSurvey");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Unbinding goes through the native unbindThirdApp with ThirdAppInfo; a later result is tied
     * to the "unbindThirdApp" key.
     */
    public void unbindThirdApp2(ThirdAppInfo thirdAppInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("unbindThirdApp", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().unbindThirdApp(thirdAppInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "unbindThirdApp spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "unbindThirdApp");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Registers under "userRegister"; a zero return means only that the request was accepted, and
     * the final outcome arrives through the stored callback.
     */
    public void userRegister2(UserRegParam userRegParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("userRegister", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().userRegister(userRegParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "userRegister spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "userRegister");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Uses the key "userRegisterPreVerify", separate from "userRegister", so a pending pre-verify
     * and a pending register each keep their own entry.
     */
    public void userRegisterPreVerify2(PreVerifyParam preVerifyParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("userRegisterPreVerify", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().userRegisterPreVerify(preVerifyParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "userRegisterPreVerify spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "userRegisterPreVerify");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }


    /**
     * Single-applicant accept: the applicant string goes to the native call as given, and the
     * callback is stored under "acceptCorpApplicant".
     */
    public void acceptCorpApplicant2(String applicant, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("acceptCorpApplicant", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().acceptCorpApplicant(applicant);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "acceptCorpApplicant spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "acceptCorpApplicant");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Accept-all counterpart with no argument; failure reporting matches rejectCorpApplicantAll2.
     */
    public void acceptCorpApplicantAll2(SdkCallback callback) {
        CallbackManager.getInstance().putCallback("acceptCorpApplicantAll", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().acceptCorpApplicantAll();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "acceptCorpApplicantAll spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "acceptCorpApplicantAll");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Null listeners are ignored, and duplicates are rejected through contains, which uses equals;
     * for example, adding the same listener twice leaves a single entry, so it is not notified
     * twice.
     */
    public synchronized void addNotifyCallback(IHwmPrivateLoginNotifyCallback e) {
        if (e != null && !this.notifyCallbacks.contains(e)) {
            this.notifyCallbacks.add(e);
        }
    }

    /**
     * Passes BindWechatInfo to the native bind call and registers under "bindAccountByWeChat".
     */
    public void bindAccountByWeChat2(BindWechatInfo bindWechatInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("bindAccountByWeChat", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().bindAccountByWeChat(bindWechatInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "bindAccountByWeChat spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "bindAccountByWeChat");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Registers under "changeRegisterPwd"; only the return code of the native call decides whether
     * the callback is failed right away.
     */
    public void changeRegisterPwd2(RegisterPwdParam registerPwdParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("changeRegisterPwd", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().changeRegisterPwd(registerPwdParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "changeRegisterPwd spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "changeRegisterPwd");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Checks the controller slider through the native call; on success the callback waits under
     * "checkControllerSlider".
     */
    public void checkControllerSlider2(CheckControllerSliderInfo checkControllerSliderInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("checkControllerSlider", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().checkControllerSlider(checkControllerSliderInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "checkControllerSlider spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "checkControllerSlider");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Non-controller slider check, kept under the separate key "checkSlider".
     */
    public void checkSlider2(CheckSliderInfo checkSliderInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("checkSlider", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().checkSlider(checkSliderInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "checkSlider spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "checkSlider");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Sends CheckVerifyCodeParam to the native side; a nonzero code removes the "checkVerifyCode"
     * entry and calls onFailed.
     */
    public void checkVerifyCode2(CheckVerifyCodeParam checkVerifyCodeParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("checkVerifyCode", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().checkVerifyCode(checkVerifyCodeParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "checkVerifyCode spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "checkVerifyCode");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Takes no input besides the callback; registers under "getDeviceResource" even though the
     * name reads like a getter, because the data comes back asynchronously.
     */
    public void getDeviceResource2(SdkCallback callback) {
        CallbackManager.getInstance().putCallback("getDeviceResource", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().getDeviceResource();
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "getDeviceResource spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "getDeviceResource");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }

    }

    /**
     * Synchronous getter: parses the native JSON string and maps the "loginConfNoticeNotifyInfo"
     * object into LoginConfNoticeNotifyInfo. It returns null when that key is missing or not an
     * object, and also when the string fails to parse. For example, "{}" gives null.
     */
    public LoginConfNoticeNotifyInfo getLatestConfNoticeInfo2() {
        String info = IHwmPrivateLogin.getInstance().getLatestConfNoticeInfo();
        try {
            JSONObject jsonObject = new JSONObject(info);
            if (jsonObject.optJSONObject("loginConfNoticeNotifyInfo") != null) {
                // The inner object is written back out with toString so that GsonUtils can map it
                // from a string; optJSONObject is looked up a second time here instead of reusing
                // the checked value.
                return GsonUtils.fromJson(jsonObject.optJSONObject("loginConfNoticeNotifyInfo").toString(), LoginConfNoticeNotifyInfo.class);
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the caller gets null, the same as when the key is
            // absent, so the two cases look the same to it.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return null;
    }

    /**
     * The login state is kept by the public login API; the private one hands it on.
     */
    public LoginStateInfo getLoginStateInfo() {
        // Makes no private-login native call and parses no JSON; the value comes straight from the
        // login API that NativeSDK returns.
        return NativeSDK.getLoginApi().getLoginStateInfo();
    }

    /**
     * Same parse-then-map approach as getLatestConfNoticeInfo2, but it reads the
     * "loginPrivateStateInfo" key and returns null when that key is missing or the JSON is
     * invalid.
     */
    public LoginPrivateStateInfo getLoginPrivateStateInfo2() {
        String info = IHwmPrivateLogin.getInstance().getLoginPrivateStateInfo();
        try {
            JSONObject jsonObject = new JSONObject(info);
            if (jsonObject.optJSONObject("loginPrivateStateInfo") != null) {
                return GsonUtils.fromJson(jsonObject.optJSONObject("loginPrivateStateInfo").toString(), LoginPrivateStateInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
        return null;
    }

    /**
     * The ssoParam string is passed to the native call unchanged; the result is delivered through
     * the callback stored under "getSSOAuthorizeUrl".
     */
    public void getSSOAuthorizeUrl2(String ssoParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("getSSOAuthorizeUrl", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().getSSOAuthorizeUrl(ssoParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "getSSOAuthorizeUrl spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "getSSOAuthorizeUrl");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Reads the "result" array from the native JSON and maps it to a list of VmrInfo. When the
     * array is missing, or "result" is not an array, or parsing fails, it returns
     * Collections.emptyList(), which is immutable, so callers must not add to it. For example,
     * {"result":{}} yields that empty list.
     */
    public List<VmrInfo> getVmrInfoList2() {
        String info = IHwmPrivateLogin.getInstance().getVmrInfoList();
        try {
            JSONObject jsonObject = new JSONObject(info);
            JSONArray result = jsonObject.optJSONArray("result");
            if (result != null) {
                // The anonymous TypeToken subclass captures List<VmrInfo> as a full generic type,
                // which Gson needs to build VmrInfo elements instead of generic maps.
                return GsonUtils.fromJson(result.toString(), new TypeToken<List<VmrInfo>>() {
                }.getType());
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            // Returning an empty list rather than null on a parse error lets callers iterate
            // without a null check.
            return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    /**
     * Account login: stores the callback under "loginByAccount" and fails it at once only when the
     * native call returns nonzero.
     */
    public void loginByAccount2(AccountAuthInfo accountAuthInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByAccount", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByAccount(accountAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByAccount spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByAccount");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Passes AppIdAuthInfo to the native loginByAppIdPrivate; the key matches that native method's
     * name.
     */
    public void loginByAppIdPrivate2(AppIdAuthInfo appIdAuthInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByAppIdPrivate", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByAppIdPrivate(appIdAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByAppIdPrivate spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByAppIdPrivate");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Middle-token login with the usual register, call, time and fail-on-nonzero order.
     */
    public void loginByMiddleToken2(MiddleTokenAuthInfo middleTokenAuthInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByMiddleToken", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByMiddleToken(middleTokenAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByMiddleToken spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByMiddleToken");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }

    }

    /**
     * Nonce login stored under "loginByNonce"; a zero return leaves the outcome to the later
     * callback.
     */
    public void loginByNonce2(NonceAuthInfo nonceAuthInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByNonce", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByNonce(nonceAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByNonce spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByNonce");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Login with RegisterAuthInfo, keyed "loginByRegister" and separate from userRegister2's
     * entry.
     */
    public void loginByRegister2(RegisterAuthInfo registerAuthInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByRegister", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByRegister(registerAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByRegister spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByRegister");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * The only login here that takes SdkCallbackWithErrorData, so an immediate failure passes null
     * as its error data.
     */
    public void loginBySSO2(SSOAuthInfo ssoAuthInfo, SdkCallbackWithErrorData callback) {
        CallbackManager.getInstance().putCallback("loginBySSO", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginBySSO(ssoAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginBySSO spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginBySSO");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet), null);
            }
        }
    }

    /**
     * Passes ThirdUserInfo to the native call; on failure the "loginByThirdUserInfo" entry is
     * removed before onFailed runs.
     */
    public void loginByThirdUserInfo2(ThirdUserInfo thirdUserInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByThirdUserInfo", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByThirdUserInfo(thirdUserInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByThirdUserInfo spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByThirdUserInfo");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Token login keyed "loginByUsgToken"; timing is logged only when the call takes more than
     * 1000 ms.
     */
    public void loginByUsgToken2(UsgTokenAuthInfo usgTokenAuthInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByUsgToken", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByUsgToken(usgTokenAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByUsgToken spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByUsgToken");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Verify-code login; the callback remains registered under "loginByVerifyCode" while the
     * result is pending.
     */
    public void loginByVerifyCode2(VerifyCodeAuthInfo verifyCodeAuthInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByVerifyCode", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByVerifyCode(verifyCodeAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByVerifyCode spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByVerifyCode");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Passes WechatAuthInfo to the native loginByWechat; on a nonzero code the caller's onFailed
     * receives the converted SDKERR.
     */
    public void loginByWechat2(WechatAuthInfo wechatAuthInfo, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("loginByWechat", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().loginByWechat(wechatAuthInfo);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "loginByWechat spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByWechat");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }

    }

    /**
     * Sends QueryCorpApplicantListParam to the native side; the list itself is expected through
     * the callback stored under "queryCorpApplicantList", not as a return value.
     */
    public void queryCorpApplicantList2(QueryCorpApplicantListParam queryCorpApplicantListParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("queryCorpApplicantList", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().queryCorpApplicantList(queryCorpApplicantListParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "queryCorpApplicantList spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "queryCorpApplicantList");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * The queryParam string is passed as-is, and the result is tied to the "queryInvitationCode"
     * key.
     */
    public void queryInvitationCode2(String queryParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("queryInvitationCode", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().queryInvitationCode(queryParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "queryInvitationCode spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "queryInvitationCode");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }

    /**
     * Shares the ssoParam shape with getSSOAuthorizeUrl2 but keeps its own key,
     * "querySSOSchemaConfig", so both requests can be pending at once.
     */
    public void querySSOSchemaConfig2(String ssoParam, SdkCallback callback) {
        CallbackManager.getInstance().putCallback("querySSOSchemaConfig", callback);
        long time1 = System.currentTimeMillis();
        int nRet = IHwmPrivateLogin.getInstance().querySSOSchemaConfig(ssoParam);
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1000) {
            ErrorLogHelper.logWarning("SDK", "querySSOSchemaConfig spent " + (time2 - time1));
        }
        if (nRet != 0) {
            CallbackManager.getInstance().removeCallback(callback, "querySSOSchemaConfig");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(nRet));
            }
        }
    }
}
