package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;
import com.huawei.hwmsdk.model.result.DownloadProgressInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.NetDialProgressInfo;

/**
 * IHwmLoginNotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmLoginNotifyCallback {
    void onDeprecatedSDKCheckNotify(SDKERR error, DeprecatedSDKCheckResult deprecatedSDKCheckResult);

    void onDownloadUpgradeFileProgressNotify(SDKERR error, DownloadProgressInfo downloadProgressInfo);

    void onKickoutNotify(KickoutReason kickoutReason, String data);

    void onLoginInvalidNotify(SDKERR error, String data);

    void onLoginStateInfoChanged(LoginStateInfo loginStateInfo);

    void onNetDialTestProgressNotify(SDKERR error, NetDialProgressInfo netDialProgressInfo);

    void onSupportWaitingRoomChanged(boolean enable);

    void onUserCorpInfoNotify(SDKERR error, UserCorpInfoNotifyType userCorpInfoNotifyType);
}
