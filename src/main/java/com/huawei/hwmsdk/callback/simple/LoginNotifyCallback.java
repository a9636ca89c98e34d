/*
 * Implements all eight login notifications of IHwmLoginNotifyCallback with empty void bodies and
 * declares no fields, so no method depends on another or on call order. A subclass that overrides
 * only onLoginStateInfoChanged still drops onKickoutNotify and the other six unchanged.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.jni.callback.IHwmLoginNotifyCallback;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;
import com.huawei.hwmsdk.model.result.DownloadProgressInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.NetDialProgressInfo;

/**
 * Empty IHwmLoginNotifyCallback: listeners override only the notifications they need.
 */
public class LoginNotifyCallback implements IHwmLoginNotifyCallback {
    @Override
    public void onDeprecatedSDKCheckNotify(SDKERR sdkerr, DeprecatedSDKCheckResult checkResult) {
    }

    @Override
    public void onDownloadUpgradeFileProgressNotify(SDKERR sdkerr, DownloadProgressInfo progressInfo) {
    }

    /**
     * Left empty: both the KickoutReason and the reasonDesc text are discarded unless a subclass
     * overrides this.
     */
    @Override
    public void onKickoutNotify(KickoutReason kickoutReason, String reasonDesc) {
    }

    @Override
    public void onLoginInvalidNotify(SDKERR sdkerr, String reasonDesc) {
    }

    @Override
    public void onLoginStateInfoChanged(LoginStateInfo loginStateInfo) {
    }

    @Override
    public void onNetDialTestProgressNotify(SDKERR sdkerr, NetDialProgressInfo progressInfo) {
    }

    @Override
    public void onSupportWaitingRoomChanged(boolean supportWaitingRoom) {
    }

    @Override
    public void onUserCorpInfoNotify(SDKERR sdkerr, UserCorpInfoNotifyType notifyType) {
    }
}
