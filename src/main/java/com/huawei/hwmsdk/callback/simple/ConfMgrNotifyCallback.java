/*
 * Each method has an empty body, so calling one on a plain instance changes no state. An instance
 * or a subclass can be registered through IConfMgr.addConfMgrNotifyCallback, whose contains check
 * keeps one entry per instance.
 */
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
    public void onAnonyJoinConfLogoutNotify(SDKERR enResult, String reasonDesc) {
    }

    @Override
    public void onAuditTaskNotify(ConfServiceAuditTaskResult auditTaskResult) {
    }

    @Override
    public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
    }

    /**
     * The result and reasonDesc arrive together with the ConfEndInfo, and an override gets all
     * three in one call.
     */
    @Override
    public void onConfEndedNotify(SDKERR result, String reasonDesc, ConfEndInfo confEndInfo) {
    }

    @Override
    public void onConfIncomingErrorNotify(SDKERR result, String reasonDesc) {
    }

    @Override
    public void onConfIncomingNotify(ConfIncomingInfo confIncomingInfo) {
    }

    /**
     * Receives the same ConfListInfo type that IConfMgr.getConfListInfo parses, so an override can
     * update its state from the notice without calling that getter.
     */
    @Override
    public void onConfListInfoChanged(ConfListInfo confListInfo) {
    }

    @Override
    public void onJoinBreakoutConfFailedNotify(SDKERR result, String reasonDesc, JoinConfFailedInfo joinBreakoutConfFailed) {
    }

    @Override
    public void onNoStreamLeaveConfNotify() {
    }

    /**
     * Takes the same LeaveConfMode as onStartReJoinConfNotify below, so an override can pair the
     * start of a rejoin with its success.
     */
    @Override
    public void onReJoinConfSuccessNotify(LeaveConfMode reJoinConfReason) {
    }

    @Override
    public void onStartReJoinConfNotify(LeaveConfMode reJoinConfReason) {
    }

    @Override
    public void onTmpUserInfoNotify(TmpUserInfo tmpInfo) {
    }

    @Override
    public void onWaitingRoomDynamicInfoNotify(WaitingRoomDynamicInfo waitingRoomInfo) {
    }

    @Override
    public void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo) {
    }

    /**
     * Receives WaitingRoomManagerList, the type IConfMgr.getWaitingRoomManagerList parses. That
     * getter guards against a null getManagerInfos, so an override may need the same check.
     */
    @Override
    public void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList waitingRoomManagerList) {
    }

    @Override
    public void onWebsocketAuthFail() {
    }
}
