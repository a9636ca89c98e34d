/*
 * Declares the native entry points for joining conferences by several routes (direct, random id,
 * nonce, verification code, link and pair code), for querying history and conference details, and
 * for running a QR-code pairing session. All methods are native and share one eagerly created
 * instance, so no Java state connects them. Pairing calls take context and call ids as plain long
 * values, so any link between one pairing call and another exists only in native code.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.CallPairReasonType;
import com.huawei.hwmsdk.enums.ConfRunningMode;
import com.huawei.hwmsdk.enums.NonceType;
import com.huawei.hwmsdk.enums.PairRoleType;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.ConfJoinByRandomParam;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.StartPairParam;
import com.huawei.hwmsdk.model.result.CallPairAcceptInfo;

public class IHwmPrivateConfMgr {
    private static final IHwmPrivateConfMgr INSTANCE = new IHwmPrivateConfMgr();

    public static IHwmPrivateConfMgr getInstance() {
        return INSTANCE;
    }

    public native int setPrivateConfMgrResultCallback(long callbackAddr);

    public native int setPrivateConfMgrNotifyCallback(long callbackAddr);

    public native int joinConfDirect(JoinConfParam info);

    public native int joinConfByRandom(ConfJoinByRandomParam info);

    public native int joinConfByNonce(NonceJoinConfParam info);
    public native int joinConfByVerifyCode(String verfycode, AutoRegisterMode autoLoginMode, int countryCodeId);
    /**
     * Both history queries take their begin and end times as longs; Java does not check their
     * unit, their order or whether the range is inclusive.
     */
    public native int queryHistoryConflist(long beginTime, long endTime);
    public native int queryLocalHistoryConflist(long beginTime, long endTime);
    public native int queryNonceByType(NonceType nonceType);

    public native int joinPairConf(String pairCode, int countryCodeId);
    public native int bookCtdConf(BookConfParam param);

    public native int queryHistoryConfAttendee(String confId);
    public native int queryBasicConfInfo(String confId, String verifyCode);
    public native int preloadConfInfo();
    public native int checkNeedSliderAuth(String nonce, String userId);
    public native int refreshSlider();

    public native int setUploadKeyLog(boolean enable);

    /**
     * autoRegisterMode is a plain int here, while joinConfByVerifyCode takes an AutoRegisterMode
     * enum, so no enum type constrains this value in Java.
     */
    public native int requestVerifycode(int countryCodeId, int autoRegisterMode);


    public native int joinConfByLink(ConfJoinByLinkParam param);
    public native String getConfBaseInfo(String accountId);

    public native int setConfRunningMode(ConfRunningMode mode);

    public native int initPairServer(PairRoleType roleType, int sharePort, int dataPort);
    public native int uninitPairServer();

    public native int startQrCodePair(StartPairParam param);
    /**
     * Takes the same parameter type as startQrCodePair, and the two have no Java bodies, so
     * whatever separates them happens entirely in native code.
     */
    public native int startQrCodePairForce(StartPairParam param);
    public native int endQrCodePair();
    public native int acceptPairRequest(CallPairAcceptInfo param);
    public native int cancelPair(long pairContextId, CallPairReasonType reasonType);
    public native int getConfPairState();
    public native int pairSendJoinconfInfo(long callId, int timeNum);
}
