/*
 * Holds empty handlers for share answers, waiting-room admission, permission and recording
 * requests with their answers, help requests, breakout conferences, subtitles, chat refresh and
 * websocket authentication failure. Each handler returns void and reads nothing, so no value
 * passes from one handler to another or back to the caller.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmEvvoVexNotifyCallback;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.param.IntelligentAssistantRequestParam;
import com.huawei.hwmsdk.model.param.PermissionAnswerParam;
import com.huawei.hwmsdk.model.param.PermissionRequestParam;
import com.huawei.hwmsdk.model.param.RecordRequestParam;
import com.huawei.hwmsdk.model.param.ScanJoinConfResultParam;
import com.huawei.hwmsdk.model.result.AddAttendeeResultList;
import com.huawei.hwmsdk.model.result.AppNotifyList;
import com.huawei.hwmsdk.model.result.BreakoutConfAttendeesList;
import com.huawei.hwmsdk.model.result.BreakoutConfSetting;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.LatestChatMessageInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeNotifyInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SubtitleRecordInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;
import com.huawei.hwmsdk.model.result.VirtualHumanDriveInfoNotifyList;

/**
 * Implements every callback of IHwmEvvoVexNotifyCallback with an empty body. A subclass overrides
 * only the notifications it cares about, and every other one is dropped without effect. The class
 * is not abstract, so it can also be registered as is to discard all of them. If a method is added
 * to the interface without a default body, it needs a no-op here too, or this class and every
 * subclass stop compiling. There are no fields, so a shared instance holds no state between calls.
 */
public class EvvoVexNotifyCallback implements IHwmEvvoVexNotifyCallback {
    /**
     * Pairs an int request id with an SDKERR. An override that matches answers to earlier requests
     * has to keep its own record of pending ids, because this class stores none.
     */
    @Override
    public void onAnswerShareNotify(int requestId, SDKERR sdkerr) {

    }

    @Override
    public void onInviteShareNotify(boolean isInviteShare) {

    }

    /**
     * The attendeeUUID string is never read, so an empty or null value has no effect here.
     */
    @Override
    public void onAllowWaitingAttendeeEnterNotify(SDKERR sdkerr, String attendeeUUID) {

    }

    @Override
    public void onAddAttendeeNotify(AddAttendeeResultList addAttendeeResultList) {

    }

    @Override
    public void onAppDataMaxRecvBandWidthChange(int maxRecvBandWidth) {

    }

    @Override
    public void onRecvRequestAnnotationNotify() {

    }

    @Override
    public void onSpecifiedAttendeeLeaveNotify(int attendeeId) {

    }

    @Override
    public void onReQueryChatMessageNotify() {

    }

    /**
     * A request and its answer arrive through separate methods, this one and
     * onAnswerForbiddenRequestNotify. Nothing links them here, so a subclass that pairs them must
     * do so itself.
     */
    @Override
    public void onPermissionRequestNotify(PermissionRequestParam permissionRequestParam) {

    }

    @Override
    public void onAnswerForbiddenRequestNotify(PermissionAnswerParam permissionAnswerParam) {

    }

    /**
     * Cloud and local record requests share the RecordRequestParam type. Only the method called,
     * this one or onLocalRecordPermissionRequestNotify, tells them apart.
     */
    @Override
    public void onStartCloudRecordRequestNotify(RecordRequestParam recordRequestParam) {

    }

    /**
     * AnswerParam is shared by three answer callbacks: cloud record, local record permission and
     * intelligent assistant invitation. Each must be overridden on its own to be handled.
     */
    @Override
    public void onAnswerStartCloudRecordRequestNotify(AnswerParam answerParam) {

    }

    @Override
    public void onLocalRecordPermissionRequestNotify(RecordRequestParam recordRequestParam) {

    }

    @Override
    public void onAnswerLocalRecordPermissionRequestNotify(AnswerParam answerParam) {

    }

    @Override
    public void onAskHelpNotify(AskHelpParam askHelpParam) {

    }

    @Override
    public void onAnswerHelpNotify(AnswerHelpParam answerHelpParam) {

    }

    @Override
    public void onScanJoinConfNotify(ScanJoinConfResultParam scanJoinConfResultParam) {

    }

    @Override
    public void onInviteIntelligentAssistantRequestNotify(IntelligentAssistantRequestParam intelligentAssistantRequestParam) {

    }

    @Override
    public void onAnswerInviteIntelligentAssistantRequestNotify(AnswerParam answerParam) {

    }

    @Override
    public void onRecordWhenEndConfNotify(RecordNotifyWhenConfEndInfo recordNotifyWhenConfEndInfo) {

    }

    @Override
    public void onMoveBreakoutConfAttendeeNotify(MoveBreakoutConfAttendeeNotifyInfo moveBreakoutConfAttendeeNotifyInfo) {

    }

    @Override
    public void onAppNotify(AppNotifyList appNotifyInfo) {

    }

    @Override
    public void onMoveAttendeeInBreakoutConfNotify(MoveBreakoutConfAttendeeInfo moveBreakoutConfAttendeeInfo) {

    }

    /**
     * BreakoutConfAttendeesList arrives through three methods: before the breakout, online in the
     * breakout, and supporting the breakout. The type alone does not show which list an override
     * received.
     */
    @Override
    public void onAttendeesListBeforeBreakoutConfNotify(BreakoutConfAttendeesList breakoutConfAttendeesList) {

    }

    @Override
    public void onOnlineAttendeeListInBreakoutConfNotify(BreakoutConfAttendeesList breakoutConfAttendeesList) {

    }

    @Override
    public void onAttendeeListSupportBreakoutConfNotify(BreakoutConfAttendeesList breakoutConfAttendeesList) {

    }

    @Override
    public void onSubConfListInBreakoutConfNotify(ConfInfoInBreakoutConf confInfoInBreakoutConf) {

    }

    @Override
    public void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {

    }

    @Override
    public void onBreakoutConfSettingNotify(BreakoutConfSetting notifyParam) {

    }

    /**
     * Takes no argument, so an override learns only that the call happened. Any count or timing
     * must be kept by the subclass.
     */
    @Override
    public void onStopBreakoutConfNotify() {

    }

    @Override
    public void onSubtitleRecordNotify(SubtitleRecordInfo subtitleRecordInfo) {

    }

    /**
     * No error details are passed. A subclass that reacts to the failure gets only the fact of the
     * call.
     */
    @Override
    public void onWebsocketAuthFail() {

    }

    @Override
    public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle) {

    }

    @Override
    public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo) {

    }

    @Override
    public void onChatMessageRefreshNotify(LatestChatMessageInfo latestChatMessageInfo) {

    }

    /**
     * Ends the class. A notification list passed here is dropped, and an override that keeps the
     * reference holds the object it was given, since nothing here copies it.
     */
    @Override
    public void onVirtualHumanDriveInfoNotify(VirtualHumanDriveInfoNotifyList notifyList) {

    }
}
