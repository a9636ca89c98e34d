/*
 * Wraps the native private-conference manager. Each asynchronous method stores the caller's
 * callback in the shared CallbackManager under a fixed string key, invokes the native call, and
 * reports failure at once when the native call returns a non-zero code. A zero return means the
 * request was accepted, and the result later reaches the callback through the manager under the
 * same key. Native notifications and results go through two copy-on-write lists, which the
 * constructor hands to wrappers registered with the native side. Base info, pair state and key-log
 * upload are synchronous and return their values directly.
 */
package unnamed;

import com.huawei.hwmsdk.callback.IPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfMgrResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.ConfPairState;
import com.huawei.hwmsdk.enums.NonceType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateConfMgr;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.ConfJoinByRandomParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.StartPairParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateConfApi extends SdkApi {
    /**
     * Listeners for native notifications, changed only through the synchronized add and remove
     * methods. The copy-on-write list lets the notify wrapper iterate it while listeners change.
     */
    CopyOnWriteArrayList notifyCallbacks;
    /**
     * Initialized at field declaration, so it already exists when the constructor passes it to the
     * result-callback wrapper.
     */
    CopyOnWriteArrayList resultCallbacks = new CopyOnWriteArrayList();

    /**
     * The result wrapper is registered before notifyCallbacks is created. Each wrapper receives
     * its list object, and the native pointer of that wrapper is what gets registered.
     */
    public PrivateConfApi(long cPointer) {
        super(cPointer);
        IHwmPrivateConfMgr.getInstance().setPrivateConfMgrResultCallback(new IPrivateConfMgrResultCallback(this.resultCallbacks).getcPointer());
        this.notifyCallbacks = new CopyOnWriteArrayList();
        IHwmPrivateConfMgr.getInstance().setPrivateConfMgrNotifyCallback(new IPrivateConfMgrNotifyCallback(this.notifyCallbacks).getcPointer());
    }

    /**
     * A null listener or one already in the list is ignored. Synchronization keeps the contains
     * check and the add together, so two threads cannot add the same listener twice.
     */
    public synchronized void addNotifyCallback(IHwmPrivateConfMgrNotifyCallback iHwmPrivateConfMgrNotifyCallback) {
        if (iHwmPrivateConfMgrNotifyCallback != null) {
            if (!this.notifyCallbacks.contains(iHwmPrivateConfMgrNotifyCallback)) {
                this.notifyCallbacks.add(iHwmPrivateConfMgrNotifyCallback);
            }
        }
    }

    /**
     * The CallbackManager key is "bookCtdConf", not the method name, matching the native call that
     * is made.
     */
    public void bookConf(BookConfParam bookConfParam, SdkCallback sdkCallback) {
        // The callback is stored before the native call so it is in place whenever the
        // asynchronous result is dispatched under this key.
        CallbackManager.getInstance().putCallback("bookCtdConf", sdkCallback);
        // The native call is timed in wall-clock milliseconds. For example, a call from 5000 to
        // 6200 ms gives 1200 ms, which is over 1000, so the message "bookCtdConf spent 1200" is
        // logged. The call still proceeds normally.
        long startTime = System.currentTimeMillis();
        int bookCtdConf = IHwmPrivateConfMgr.getInstance().bookCtdConf(bookConfParam);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "bookCtdConf spent " + elapsedTime);
        }
        // A non-zero code means the request was not accepted, so no result will arrive. The stored
        // callback is removed and failure is reported synchronously, converting the code with
        // SDKERR.enumOf. A null callback skips only the report.
        if (bookCtdConf != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "bookCtdConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(bookCtdConf));
            }
        }
    }

    /**
     * Follows the same store, call, time, and fail-fast pattern under the key
     * "checkNeedSliderAuth", passing the phone number and country code through unchanged.
     */
    public void checkSliderAuth(String phoneNumber, String countryCode, SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("checkNeedSliderAuth", sdkCallback);
        long startTime = System.currentTimeMillis();
        int checkNeedSliderAuth = IHwmPrivateConfMgr.getInstance().checkNeedSliderAuth(phoneNumber, countryCode);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "checkNeedSliderAuth spent " + elapsedTime);
        }
        if (checkNeedSliderAuth != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "checkNeedSliderAuth");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(checkNeedSliderAuth));
            }
        }
    }

    /**
     * Takes no request data. On a zero return, the outcome arrives through the "endQrCodePair"
     * key.
     */
    public void endQrCodePair2(SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("endQrCodePair", sdkCallback);
        long startTime = System.currentTimeMillis();
        int endQrCodePair = IHwmPrivateConfMgr.getInstance().endQrCodePair();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "endQrCodePair spent " + elapsedTime);
        }
        if (endQrCodePair != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "endQrCodePair");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(endQrCodePair));
            }
        }
    }

    /**
     * Parses the native JSON string and extracts its "confBaseInfo" object. It then re-serializes
     * that object and converts it with GsonUtils. The result is null when the object is missing,
     * when the text is not valid JSON, or when GsonUtils fails to parse it.
     */
    public ConfBaseInfo getConfBaseInfo2(String str) {
        String confBaseInfo = IHwmPrivateConfMgr.getInstance().getConfBaseInfo(str);
        try {
            JSONObject jSONObject = new JSONObject(confBaseInfo);
            // optJSONObject returns null for a missing key or a non-object value, so either case
            // returns null without an exception.
            if (jSONObject.optJSONObject("confBaseInfo") != null) {
                return (ConfBaseInfo) GsonUtils.fromJson(jSONObject.optJSONObject("confBaseInfo").toString(), ConfBaseInfo.class);
            }
            return null;
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return null;
        }
    }

    /**
     * Synchronous: the native state code is converted directly with ConfPairState.enumOf.
     */
    public ConfPairState getConfPairState2() {
        return ConfPairState.enumOf(IHwmPrivateConfMgr.getInstance().getConfPairState());
    }

    /**
     * Uses the error-data callback type. On an immediate failure, null is passed as the error
     * data, because no server response exists yet.
     */
    public void joinConfByLink2(ConfJoinByLinkParam confJoinByLinkParam, SdkCallbackWithErrorData sdkCallbackWithErrorData) {
        CallbackManager.getInstance().putCallback("joinConfByLink", sdkCallbackWithErrorData);
        long startTime = System.currentTimeMillis();
        int joinConfByLink = IHwmPrivateConfMgr.getInstance().joinConfByLink(confJoinByLinkParam);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "joinConfByLink spent " + elapsedTime);
        }
        if (joinConfByLink != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallbackWithErrorData, "joinConfByLink");
            if (sdkCallbackWithErrorData != null) {
                sdkCallbackWithErrorData.onFailed(SDKERR.enumOf(joinConfByLink), null);
            }
        }
    }

    /**
     * Same as the link join, under the "joinConfByNonce" key, with null error data on an immediate
     * failure.
     */
    public void joinConfByNonce2(NonceJoinConfParam nonceJoinConfParam, SdkCallbackWithErrorData sdkCallbackWithErrorData) {
        CallbackManager.getInstance().putCallback("joinConfByNonce", sdkCallbackWithErrorData);
        long startTime = System.currentTimeMillis();
        int joinConfByNonce = IHwmPrivateConfMgr.getInstance().joinConfByNonce(nonceJoinConfParam);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "joinConfByNonce spent " + elapsedTime);
        }
        if (joinConfByNonce != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallbackWithErrorData, "joinConfByNonce");
            if (sdkCallbackWithErrorData != null) {
                sdkCallbackWithErrorData.onFailed(SDKERR.enumOf(joinConfByNonce), null);
            }
        }
    }

    /**
     * Same fail-fast pattern under "joinConfByRandom". The parameter object is passed to the
     * native side unchanged.
     */
    public void joinConfByRandom2(ConfJoinByRandomParam confJoinByRandomParam, SdkCallbackWithErrorData sdkCallbackWithErrorData) {
        CallbackManager.getInstance().putCallback("joinConfByRandom", sdkCallbackWithErrorData);
        long startTime = System.currentTimeMillis();
        int joinConfByRandom = IHwmPrivateConfMgr.getInstance().joinConfByRandom(confJoinByRandomParam);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "joinConfByRandom spent " + elapsedTime);
        }
        if (joinConfByRandom != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallbackWithErrorData, "joinConfByRandom");
            if (sdkCallbackWithErrorData != null) {
                sdkCallbackWithErrorData.onFailed(SDKERR.enumOf(joinConfByRandom), null);
            }
        }
    }

    /**
     * The verify code, register mode and integer argument go to the native call unchanged. A
     * failure reports null error data, as in the other join methods.
     */
    public void joinConfByVerifyCode2(String str, AutoRegisterMode autoRegisterMode, int i, SdkCallbackWithErrorData sdkCallbackWithErrorData) {
        CallbackManager.getInstance().putCallback("joinConfByVerifyCode", sdkCallbackWithErrorData);
        long startTime = System.currentTimeMillis();
        int joinConfByVerifyCode = IHwmPrivateConfMgr.getInstance().joinConfByVerifyCode(str, autoRegisterMode, i);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "joinConfByVerifyCode spent " + elapsedTime);
        }
        if (joinConfByVerifyCode != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallbackWithErrorData, "joinConfByVerifyCode");
            if (sdkCallbackWithErrorData != null) {
                sdkCallbackWithErrorData.onFailed(SDKERR.enumOf(joinConfByVerifyCode), null);
            }
        }
    }

    /**
     * Uses the plain SdkCallback, so an immediate failure carries only the error code.
     */
    public void joinPairConf2(String str, int i, SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("joinPairConf", sdkCallback);
        long startTime = System.currentTimeMillis();
        int joinPairConf = IHwmPrivateConfMgr.getInstance().joinPairConf(str, i);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "joinPairConf spent " + elapsedTime);
        }
        if (joinPairConf != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "joinPairConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(joinPairConf));
            }
        }
    }

    /**
     * Passes the conference id and verify code through. The asynchronous result is delivered under
     * "queryBasicConfInfo".
     */
    public void queryBasicConfInfo2(String confId, String verifyCode, SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("queryBasicConfInfo", sdkCallback);
        long startTime = System.currentTimeMillis();
        int queryBasicConfInfo = IHwmPrivateConfMgr.getInstance().queryBasicConfInfo(confId, verifyCode);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "queryBasicConfInfo spent " + elapsedTime);
        }
        if (queryBasicConfInfo != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "queryBasicConfInfo");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(queryBasicConfInfo));
            }
        }
    }

    /**
     * Takes no arguments. A zero return means the preload request was accepted.
     */
    public void preloadConfInfo(SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("preloadConfInfo", sdkCallback);
        long startTime = System.currentTimeMillis();
        int preloadConfInfo = IHwmPrivateConfMgr.getInstance().preloadConfInfo();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "preloadConfInfo spent " + elapsedTime);
        }
        if (preloadConfInfo != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "preloadConfInfo");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(preloadConfInfo));
            }
        }
    }

    /**
     * The string argument goes to the native call unchanged. The result is delivered under
     * "queryHistoryConfAttendee".
     */
    public void queryHistoryConfAttendee2(String str, SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("queryHistoryConfAttendee", sdkCallback);
        long startTime = System.currentTimeMillis();
        int queryHistoryConfAttendee = IHwmPrivateConfMgr.getInstance().queryHistoryConfAttendee(str);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "queryHistoryConfAttendee spent " + elapsedTime);
        }
        if (queryHistoryConfAttendee != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "queryHistoryConfAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(queryHistoryConfAttendee));
            }
        }
    }

    /**
     * The begin and end times go to the native call unchanged, with no range check here. The
     * method name ends in "Conflist", matching its key.
     */
    public void queryHistoryConflist2(long beginTime, long endTime, SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("queryHistoryConflist", sdkCallback);
        long startTime = System.currentTimeMillis();
        int queryHistoryConflist = IHwmPrivateConfMgr.getInstance().queryHistoryConflist(beginTime, endTime);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "queryHistoryConflist spent " + elapsedTime);
        }
        if (queryHistoryConflist != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "queryHistoryConflist");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(queryHistoryConflist));
            }
        }
    }

    /**
     * Same as queryHistoryConflist2, but under its own key, so callbacks for the local and remote
     * queries do not collide.
     */
    public void queryLocalHistoryConflist2(long beginTime, long endTime, SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("queryLocalHistoryConflist", sdkCallback);
        long startTime = System.currentTimeMillis();
        int queryLocalHistoryConflist = IHwmPrivateConfMgr.getInstance().queryLocalHistoryConflist(beginTime, endTime);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "queryLocalHistoryConflist spent " + elapsedTime);
        }
        if (queryLocalHistoryConflist != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "queryLocalHistoryConflist");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(queryLocalHistoryConflist));
            }
        }
    }

    /**
     * The callback type carries two success values. The failure path still passes only the
     * converted error code.
     */
    public void queryNonceByType2(NonceType nonceType, SdkCallbackWithTwoSuccessData sdkCallbackWithTwoSuccessData) {
        CallbackManager.getInstance().putCallback("queryNonceByType", sdkCallbackWithTwoSuccessData);
        long startTime = System.currentTimeMillis();
        int queryNonceByType = IHwmPrivateConfMgr.getInstance().queryNonceByType(nonceType);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "queryNonceByType spent " + elapsedTime);
        }
        if (queryNonceByType != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallbackWithTwoSuccessData, "queryNonceByType");
            if (sdkCallbackWithTwoSuccessData != null) {
                sdkCallbackWithTwoSuccessData.onFailed(SDKERR.enumOf(queryNonceByType));
            }
        }
    }

    /**
     * Same store, call, time, and fail-fast pattern with no arguments, under the "refreshSlider"
     * key.
     */
    public void refreshSlider2(SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("refreshSlider", sdkCallback);
        long startTime = System.currentTimeMillis();
        int refreshSlider = IHwmPrivateConfMgr.getInstance().refreshSlider();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "refreshSlider spent " + elapsedTime);
        }
        if (refreshSlider != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "refreshSlider");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(refreshSlider));
            }
        }
    }

    /**
     * Removing a listener that is not present leaves the list unchanged.
     */
    public synchronized void removeNotifyCallback(IHwmPrivateConfMgrNotifyCallback iHwmPrivateConfMgrNotifyCallback) {
        this.notifyCallbacks.remove(iHwmPrivateConfMgrNotifyCallback);
    }

    /**
     * The two integers go to the native call without range checks. The result is delivered under
     * "requestVerifycode".
     */
    public void requestVerifycode2(int pointX, int slideTime, SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("requestVerifycode", sdkCallback);
        long startTime = System.currentTimeMillis();
        int requestVerifycode = IHwmPrivateConfMgr.getInstance().requestVerifycode(pointX, slideTime);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "requestVerifycode spent " + elapsedTime);
        }
        if (requestVerifycode != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "requestVerifycode");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(requestVerifycode));
            }
        }
    }

    /**
     * Synchronous: no callback is stored, and the native return code is converted and returned
     * directly, with zero and non-zero codes both mapped by SDKERR.enumOf.
     */
    public SDKERR setUploadKeyLog2(boolean enable) {
        long startTime = System.currentTimeMillis();
        int uploadKeyLog = IHwmPrivateConfMgr.getInstance().setUploadKeyLog(enable);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "setUploadKeyLog spent " + elapsedTime);
        }
        return SDKERR.enumOf(uploadKeyLog);
    }

    /**
     * Same fail-fast pattern under "startQrCodePair". endQrCodePair2 uses its own separate key.
     */
    public void startQrCodePair2(StartPairParam startPairParam, SdkCallback sdkCallback) {
        CallbackManager.getInstance().putCallback("startQrCodePair", sdkCallback);
        long startTime = System.currentTimeMillis();
        int startQrCodePair = IHwmPrivateConfMgr.getInstance().startQrCodePair(startPairParam);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1000) {
            ErrorLogHelper.logWarning("SDK", "startQrCodePair spent " + elapsedTime);
        }
        if (startQrCodePair != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "startQrCodePair");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(startQrCodePair));
            }
        }
    }
}
