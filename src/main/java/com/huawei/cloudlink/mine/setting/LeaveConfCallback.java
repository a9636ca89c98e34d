/*
 * Completion callback for leaving a meeting during logout. Both success and failure end in
 * MineSettingActivity.callClearUiAndLogout, so logout continues even when leaving the meeting
 * fails. On failure the callback also logs a warning and reports the SDK error value as a
 * ut_event_sdk_error event.
 */
package com.huawei.cloudlink.mine.setting;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.ErrorLogHelper;
import unnamed.UtReporter;

/**
 * this class is to handle leaveConf callBack.
 */
class LeaveConfCallback implements SdkCallback<Void> {

    final MineSettingActivity activity;

    LeaveConfCallback(MineSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        onLeaveConfSuccess(result);
    }

    public void onLeaveConfSuccess(Void result) {
        ErrorLogHelper.logError(MineSettingActivity.getTag(), " leaveConf onSuccess ");
        MineSettingActivity.callClearUiAndLogout(activity);
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        ErrorLogHelper.logWarning(MineSettingActivity.getTag(), " leaveConf onFailed ");
        UtReporter.getInstance().reportEvent("ut_event_sdk_error", sdkerr.getValue(), false);
        MineSettingActivity.callClearUiAndLogout(activity);
    }
}
