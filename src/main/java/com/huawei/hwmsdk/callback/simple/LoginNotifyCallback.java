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
    public void onDeprecatedSDKCheckNotify(SDKERR error, DeprecatedSDKCheckResult deprecatedSDKCheckResult) {
    }

    @Override
    public void onDownloadUpgradeFileProgressNotify(SDKERR error, DownloadProgressInfo downloadProgressInfo) {
    }

    @Override
    public void onKickoutNotify(KickoutReason kickoutReason, String data) {
    }

    @Override
    public void onLoginInvalidNotify(SDKERR error, String data) {
    }

    @Override
    public void onLoginStateInfoChanged(LoginStateInfo loginStateInfo) {
    }

    @Override
    public void onNetDialTestProgressNotify(SDKERR error, NetDialProgressInfo netDialProgressInfo) {
    }

    @Override
    public void onSupportWaitingRoomChanged(boolean enable) {
    }

    @Override
    public void onUserCorpInfoNotify(SDKERR error, UserCorpInfoNotifyType userCorpInfoNotifyType) {
    }
}
