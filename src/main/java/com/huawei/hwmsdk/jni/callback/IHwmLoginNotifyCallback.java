/*
 * Receives login-related notifications from native code: deprecated-SDK checks, upgrade download
 * and dial-test progress, kick-outs, invalid logins, login state changes, waiting-room support and
 * corporate-membership changes. Most methods pair an SDKERR with a result object or reason, while
 * kick-outs carry a KickoutReason instead.
 */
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
    void onDeprecatedSDKCheckNotify(SDKERR sdkerr, DeprecatedSDKCheckResult checkResult);

    void onDownloadUpgradeFileProgressNotify(SDKERR sdkerr, DownloadProgressInfo progressInfo);

    void onKickoutNotify(KickoutReason kickoutReason, String reasonDesc);

    void onLoginInvalidNotify(SDKERR sdkerr, String reasonDesc);

    void onLoginStateInfoChanged(LoginStateInfo loginStateInfo);

    void onNetDialTestProgressNotify(SDKERR sdkerr, NetDialProgressInfo progressInfo);

    /**
     * Passes only the new flag, with no error code or reason text.
     */
    void onSupportWaitingRoomChanged(boolean supportWaitingRoom);

    void onUserCorpInfoNotify(SDKERR sdkerr, UserCorpInfoNotifyType notifyType);
}
