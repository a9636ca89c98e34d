package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.ConfServiceAuditTaskResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.TmpUserInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;

/**
 * Empty IHwmConfMgrNotifyCallback: listeners override only the notifications they need.
 */
public class ConfMgrNotifyCallback implements IHwmConfMgrNotifyCallback {
    @Override
    public void onAnonyJoinConfLogoutNotify(SDKERR error, String data) {
    }

    @Override
    public void onAuditTaskNotify(ConfServiceAuditTaskResult confServiceAuditTaskResult) {
    }

    @Override
    public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
    }

    @Override
    public void onConfEndedNotify(SDKERR error, String data, ConfEndInfo confEndInfo) {
    }

    @Override
    public void onConfIncomingErrorNotify(SDKERR error, String data) {
    }

    @Override
    public void onConfIncomingNotify(ConfIncomingInfo confIncomingInfo) {
    }

    @Override
    public void onConfListInfoChanged(ConfListInfo confListInfo) {
    }

    @Override
    public void onJoinBreakoutConfFailedNotify(SDKERR error, String data, JoinConfFailedInfo joinConfFailedInfo) {
    }

    @Override
    public void onNoStreamLeaveConfNotify() {
    }

    @Override
    public void onReJoinConfSuccessNotify(LeaveConfMode leaveConfMode) {
    }

    @Override
    public void onStartReJoinConfNotify(LeaveConfMode leaveConfMode) {
    }

    @Override
    public void onTmpUserInfoNotify(TmpUserInfo tmpUserInfo) {
    }

    @Override
    public void onWaitingRoomDynamicInfoNotify(WaitingRoomDynamicInfo waitingRoomDynamicInfo) {
    }

    @Override
    public void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo) {
    }

    @Override
    public void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList waitingRoomManagerList) {
    }

    @Override
    public void onWebsocketAuthFail() {
    }
}
