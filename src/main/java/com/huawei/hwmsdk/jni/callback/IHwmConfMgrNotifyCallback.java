/*
 * Receives conference-management notifications from native code: incoming, connected and ended
 * conferences, rejoin progress, waiting-room updates, audit tasks and authentication failures.
 * Failure-style events carry an SDKERR with a reason string, and state events carry one result
 * model object. Each event arrives as a single method call, and the interface itself imposes no
 * order on those calls.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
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
 * IHwmConfMgrNotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmConfMgrNotifyCallback {
    void onAnonyJoinConfLogoutNotify(SDKERR enResult, String reasonDesc);

    void onAuditTaskNotify(ConfServiceAuditTaskResult auditTaskResult);

    void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo);

    /**
     * Delivers the error code, the reason text and the end details in one call.
     */
    void onConfEndedNotify(SDKERR result, String reasonDesc, ConfEndInfo confEndInfo);

    void onConfIncomingErrorNotify(SDKERR result, String reasonDesc);

    void onConfIncomingNotify(ConfIncomingInfo confIncomingInfo);

    void onConfListInfoChanged(ConfListInfo confListInfo);

    void onJoinBreakoutConfFailedNotify(SDKERR result, String reasonDesc, JoinConfFailedInfo joinBreakoutConfFailed);

    /**
     * Carries no arguments; the call itself is the whole message.
     */
    void onNoStreamLeaveConfNotify();

    /**
     * Takes the same LeaveConfMode cause type as onStartReJoinConfNotify.
     */
    void onReJoinConfSuccessNotify(LeaveConfMode reJoinConfReason);

    void onStartReJoinConfNotify(LeaveConfMode reJoinConfReason);

    void onTmpUserInfoNotify(TmpUserInfo tmpInfo);

    void onWaitingRoomDynamicInfoNotify(WaitingRoomDynamicInfo waitingRoomInfo);

    void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo);

    void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList waitingRoomManagerList);

    /**
     * Has no parameters, so the handler learns only that authentication failed.
     */
    void onWebsocketAuthFail();
}
