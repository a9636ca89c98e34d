/*
 * Wraps the native login interface reached through IHwmLogin.getInstance(): login by app id,
 * logout, nonce, user, version, upgrade and upload requests, cache and config actions, and
 * foreground/background switching. Asynchronous requests first register the caller's callback in
 * CallbackManager under the method's own name, then start the native call, and call onFailed on
 * the callback themselves only when that call returns a non-zero code. Query methods instead parse
 * a JSON string returned by native code into a model object with GsonUtils. Every timed native
 * call logs a warning when it takes more than 1000 ms. The constructor hands native code two
 * listener lists, and notify listeners are added to and removed from one of them.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.callback.ILoginNotifyCallback;
import com.huawei.hwmsdk.callback.ILoginResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.ConfChatHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.QueryNonceType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmLogin;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmLoginResultCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.QueryUserInfoParam;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;
import com.huawei.hwmsdk.model.result.DownloadUpgradeInfo;
import com.huawei.hwmsdk.model.result.LoginByAppIdResultInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.QueryNonceInfoResult;
import com.huawei.hwmsdk.model.result.QueryUserResultInfo;
import com.huawei.hwmsdk.model.result.QueryVersionInfoResult;
import com.huawei.hwmsdk.model.result.RequestUploadInfoResult;
import com.huawei.hwmsdk.model.result.UploadInfo;
import com.huawei.hwmsdk.model.result.VersionInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

public class ILogin extends SdkApi {

    /**
     * Result listeners, wrapped by ILoginResultCallback in the constructor; a copy-on-write list
     * can be iterated while another thread changes it, because each change copies the backing
     * array.
     */
    CopyOnWriteArrayList<IHwmLoginResultCallback> mLoginResultCallbacks = new CopyOnWriteArrayList<IHwmLoginResultCallback>();
    /**
     * Notify listeners, changed only through addLoginNotifyCallback and removeLoginNotifyCallback;
     * unlike the result list it is created in the constructor.
     */
    CopyOnWriteArrayList<IHwmLoginNotifyCallback> mLoginNotifyCallbacks;

    public ILogin(long cPointer) {
        super(cPointer);

        // Native code receives only the native pointer of the ILoginResultCallback built around
        // the result list; this runs on every construction, so each new ILogin registers a wrapper
        // around its own new list.
        IHwmLogin.getInstance().setLoginResultCallback(new ILoginResultCallback(mLoginResultCallbacks).getcPointer());

        // The list must exist before the next line, because ILoginNotifyCallback takes it as a
        // constructor argument and would otherwise receive null.
        mLoginNotifyCallbacks = new CopyOnWriteArrayList<IHwmLoginNotifyCallback>();
        IHwmLogin.getInstance().setLoginNotifyCallback(new ILoginNotifyCallback(mLoginNotifyCallbacks).getcPointer());
    }

    /**
     * 添加 ILoginNotifyCallback 回调
     *
     * @param loginNotifyCallback IHwmLoginNotifyCallback
     */
    public synchronized void addLoginNotifyCallback(IHwmLoginNotifyCallback loginNotifyCallback) {
        // A null listener is ignored rather than stored.
        if (loginNotifyCallback == null) {
            return;
        }

        // The contains check and the add run under this object's lock, as does removal, so racing
        // threads cannot add the same listener twice; adding a listener already present does
        // nothing.
        if (!mLoginNotifyCallbacks.contains(loginNotifyCallback)) {
            mLoginNotifyCallbacks.add(loginNotifyCallback);
        }
    }

    /**
     * 应用数据库配置
     *
     * @return 返回数据库配置结果 SDKERR_SUCCESS
     */
    public SDKERR applyObsJsonConfigFromDB() {
        // Synchronous call whose native int code is timed and mapped to SDKERR; only durations
        // strictly over 1000 ms log, e.g. 1001 ms logs "applyObsJsonConfigFromDB spent 1001" while
        // 1000 ms logs nothing.
        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().applyObsJsonConfigFromDB();
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "applyObsJsonConfigFromDB spent " + costTime);
        }
        return SDKERR.enumOf(result);
    }

    /**
     * 取消下载升级包
     *<br>
     * @param callback SdkCallback
     */
    public void cancelDownloadUpgrade(SdkCallback<Void> callback) {
        // The callback is registered under the key "cancelDownloadUpgrade" before the native call
        // starts; on a zero return this method neither invokes nor removes it.
        CallbackManager.getInstance().putCallback("cancelDownloadUpgrade", callback);

        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().cancelDownloadUpgrade();
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "cancelDownloadUpgrade spent " + costTime);
        }

        // A non-zero code is a synchronous failure: the registration is removed and the callback,
        // if not null, gets onFailed with the code mapped through SDKERR.enumOf; a null callback
        // is accepted and simply gets no notice.
        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "cancelDownloadUpgrade");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 清除登录缓存<br>
     */
    public void clearLoginCache() {
        long timeInMillis = System.currentTimeMillis();
        // Nothing is returned: the native call's outcome is not reported, only its duration is
        // checked.
        IHwmLogin.getInstance().clearLoginCache();
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "clearLoginCache spent " + costTime);
        }
    }

    /**
     * 下载新版本升级包<br>
     *
     * @param downloadUpgradeInfo DownloadUpgradeInfo
     * @param callback SdkCallback
     */
    public void downloadUpgradeFile(DownloadUpgradeInfo downloadUpgradeInfo, SdkCallback<Void> callback) {
        // Same register, call, undo-on-failure pattern as cancelDownloadUpgrade, under the key
        // "downloadUpgradeFile"; downloadUpgradeInfo goes to native code as given.
        CallbackManager.getInstance().putCallback("downloadUpgradeFile", callback);

        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().downloadUpgradeFile(downloadUpgradeInfo);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "downloadUpgradeFile spent " + costTime);
        }

        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "downloadUpgradeFile");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 获取企业配置信息<br>
     *
     * @return CorpConfigParam
     */
    public CorpConfigParam getCorpConfigInfo() {
        // The native reply is JSON whose "corpConfigParam" member holds the data; if that member
        // is missing or not an object the result stays null, and text that is not valid JSON logs
        // a warning and also yields null, so callers must handle null in both cases.
        String corpConfigInfo = IHwmLogin.getInstance().getCorpConfigInfo();
        CorpConfigParam corpConfigParam = null;
        try {
            JSONObject jsonCorpConfigInfoObj = new JSONObject(corpConfigInfo);
            if (jsonCorpConfigInfoObj.optJSONObject("corpConfigParam") != null) {
                corpConfigParam = GsonUtils
                        .fromJson(jsonCorpConfigInfoObj.optJSONObject("corpConfigParam").toString(),
                                CorpConfigParam.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return  null;
        }

        return corpConfigParam;
    }

    /**
     * 获取SDK检查信息<br>
     *
     * @return 返回SDK检查信息 DeprecatedSDKCheckResult
     */
    public DeprecatedSDKCheckResult getDeprecatedSDKCheckInfo() {
        // Same null rules as getCorpConfigInfo, reading the "deprecatedSDKCheckResult" member.
        String deprecatedSDKCheckInfo = IHwmLogin.getInstance().getDeprecatedSDKCheckInfo();
        DeprecatedSDKCheckResult deprecatedSDKCheckResult = null;
        try {
            JSONObject jsonDeprecatedSDKCheckInfoObj = new JSONObject(deprecatedSDKCheckInfo);
            if (jsonDeprecatedSDKCheckInfoObj.optJSONObject("deprecatedSDKCheckResult") != null) {
                deprecatedSDKCheckResult = GsonUtils
                        .fromJson(jsonDeprecatedSDKCheckInfoObj.optJSONObject("deprecatedSDKCheckResult").toString(),
                                DeprecatedSDKCheckResult.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return  null;
        }

        return deprecatedSDKCheckResult;
    }

    /**
     * 获取登录状态<br>
     * @return 返回当前登录状态 LoginStateInfo
     */
    public LoginStateInfo getLoginStateInfo() {
        // Same null rules, reading the "loginStateInfo" member; a null result does not by itself
        // say whether the user is logged in.
        String loginStateInfo = IHwmLogin.getInstance().getLoginStateInfo();
        LoginStateInfo loginStateInfoEntity = null;
        try {
            JSONObject jsonLoginStateInfoObj = new JSONObject(loginStateInfo);
            if (jsonLoginStateInfoObj.optJSONObject("loginStateInfo") != null) {
                loginStateInfoEntity = GsonUtils.fromJson(jsonLoginStateInfoObj.optJSONObject("loginStateInfo").toString(),
                        LoginStateInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return  null;
        }

        return loginStateInfoEntity;
    }

    /**
     * 获取等候室功能是否支持<br>
     *
     * @param get_support_by_config_file 是否从配置文件获取支持情况
     * @return true 支持，false 不支持
     */
    public boolean getSupportWaitingRoom(boolean get_support_by_config_file) {
        // Untimed direct call; the boolean comes back exactly as native code returns it.
        return IHwmLogin.getInstance().getSupportWaitingRoom(get_support_by_config_file);
    }

    /**
     * 以appId方式登录会议<br>
     *
     * @param authInfo AppIdAuthInfo，登录鉴权参数
     * @param callback SdkCallback
     */
    public void loginByAppId(AppIdAuthInfo authInfo, SdkCallback<LoginByAppIdResultInfo> callback) {
        // A zero return means only that the request was started; no LoginByAppIdResultInfo is
        // produced by this method.
        CallbackManager.getInstance().putCallback("loginByAppId", callback);

        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().loginByAppId(authInfo);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "loginByAppId spent " + costTime);
        }

        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "loginByAppId");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 登出<br>
     *
     * @param callback SdkCallback
     */
    public void logout(SdkCallback<Void> callback) {
        CallbackManager.getInstance().putCallback("logout", callback);

        // Conference chat logout runs first, and it runs whatever the native logout then returns.
        ConfChatHelper.logout();
        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().logout();
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "logout spent " + costTime);
        }

        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "logout");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 网络拨测<br>
     *
     * @param callResult 拨测参数
     * @return 拨测请求结果，参考SDKERR枚举错误码表格
     */
    public SDKERR netDialTest(int callResult) {
        long timeInMillis = System.currentTimeMillis();
        // Synchronous, unlike the callback-based requests: callResult is passed to native code and
        // the mapped code is returned directly.
        int result = IHwmLogin.getInstance().netDialTest(callResult);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "netDialTest spent " + costTime);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * 获取Nonce随机数
     *
     * @param callback SdkCallbackWithTwoSuccessData
     */
    public void queryNonce(SdkCallbackWithTwoSuccessData<String, String> callback) {
        // On failure only onFailed is called; the two String success values are never supplied by
        // this method.
        CallbackManager.getInstance().putCallback("queryNonce", callback);

        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().queryNonce();
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "queryNonce spent " + costTime);
        }

        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "queryNonce");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 根据类型获取对应的nonce信息<br>
     *
     * @param type QueryNonceType，nonce类型
     * @param callback SdkCallback
     */
    public void queryNonceInfoByType(QueryNonceType type, SdkCallback<QueryNonceInfoResult> callback) {
        // type is passed unchanged; the callback is registered under the key
        // "queryNonceInfoByType".
        CallbackManager.getInstance().putCallback("queryNonceInfoByType", callback);

        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().queryNonceInfoByType(type);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "queryNonceInfoByType spent " + costTime);
        }

        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "queryNonceInfoByType");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 查询用户信息<br>
     *
     * @param param QueryUserInfoParam，查询参数
     * @param callback SdkCallback
     */
    public void queryUserInfo(QueryUserInfoParam param, SdkCallback<QueryUserResultInfo> callback) {
        // param is passed unchanged; the callback is registered under the key "queryUserInfo".
        CallbackManager.getInstance().putCallback("queryUserInfo", callback);

        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().queryUserInfo(param);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "queryUserInfo spent " + costTime);
        }

        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "queryUserInfo");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 查询版本信息<br>
     *
     * @param versionInfo VersionInfo，查询版本信息参数
     * @param callback SdkCallback
     */
    public void queryVersionInfo(VersionInfo versionInfo, SdkCallback<QueryVersionInfoResult> callback) {
        // The callback is registered under the key "queryVersionInfo"; no QueryVersionInfoResult
        // is built here.
        CallbackManager.getInstance().putCallback("queryVersionInfo", callback);

        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().queryVersionInfo(versionInfo);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "queryVersionInfo spent " + costTime);
        }

        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "queryVersionInfo");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 移除 ILoginNotifyCallback 回调
     *
     * @param loginNotifyCallback IHwmLoginNotifyCallback
     */
    public synchronized void removeLoginNotifyCallback(IHwmLoginNotifyCallback loginNotifyCallback) {
        // Removing null or a listener that was never added leaves the list unchanged; this shares
        // the object lock with addLoginNotifyCallback, so an add and a remove do not interleave.
        mLoginNotifyCallbacks.remove(loginNotifyCallback);
    }

    /**
     * 请求上传信息<br>
     *
     * @param uploadInfo UploadInfo，上传信息
     * @param callback SdkCallback
     */
    public void requestUploadInfo(UploadInfo uploadInfo, SdkCallback<RequestUploadInfoResult> callback) {
        CallbackManager.getInstance().putCallback("requestUploadInfo", callback);

        long timeInMillis = System.currentTimeMillis();
        // The callback is registered under the key "requestUploadInfo"; a non-zero code fails it
        // at once as in the other requests.
        int result = IHwmLogin.getInstance().requestUploadInfo(uploadInfo);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "requestUploadInfo spent " + costTime);
        }

        if (result != 0) {
            CallbackManager.getInstance().removeCallback(callback, "requestUploadInfo");
            if (callback != null) {
                callback.onFailed(SDKERR.enumOf(result));
            }
        }
    }

    /**
     * 退到后台<br>
     *
     * @return 切换结果 SDKERR_SUCCESS
     */
    public SDKERR switchToBackground() {
        long timeInMillis = System.currentTimeMillis();
        // Pairs with switchToForeground; both are timed synchronous calls that return the mapped
        // native code.
        int result = IHwmLogin.getInstance().switchToBackground();
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "switchToBackground spent " + costTime);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * 退到前台<br>
     *
     * @return SDKERR_SUCCESS
     */
    public SDKERR switchToForeground() {
        long timeInMillis = System.currentTimeMillis();
        int result = IHwmLogin.getInstance().switchToForeground();
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "switchToForeground spent " + costTime);
        }

        return SDKERR.enumOf(result);
    }
}
