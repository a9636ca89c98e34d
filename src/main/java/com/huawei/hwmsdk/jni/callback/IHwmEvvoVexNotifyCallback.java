/*
 * Declares the hooks an implementer supplies to receive in-conference notifications: virtual human
 * drive info, scan-to-join results, app notices, websocket auth failure, role switches, assistant
 * invitations, chat refresh, subtitles, recording and sharing permission, breakout conferences,
 * waiting-room admission, annotation and help requests. Several request hooks are paired with an
 * answer hook, such as onStartCloudRecordRequestNotify with onAnswerStartCloudRecordRequestNotify,
 * and three answer hooks share AnswerParam. Every hook returns void.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.SDKERR;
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

public interface IHwmEvvoVexNotifyCallback {
    void onVirtualHumanDriveInfoNotify(VirtualHumanDriveInfoNotifyList virtualHumanDriveInfoNotifyList);

    void onScanJoinConfNotify(ScanJoinConfResultParam scanJoinConfResultParam);

    void onAppNotify(AppNotifyList appNotifyList);

    /**
     * Takes no arguments, like onStopBreakoutConfNotify, onRecvRequestAnnotationNotify and
     * onReQueryChatMessageNotify, so these four only signal that the event occurred.
     */
    void onWebsocketAuthFail();

    void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo);

    void onInviteIntelligentAssistantRequestNotify(IntelligentAssistantRequestParam intelligentAssistantRequestParam);

    /**
     * Shares AnswerParam with the local and cloud record answer hooks, so one implementation can
     * read all three answers with the same type.
     */
    void onAnswerInviteIntelligentAssistantRequestNotify(AnswerParam answerParam);

    void onChatMessageRefreshNotify(LatestChatMessageInfo latestChatMessageInfo);

    /**
     * Bandwidth arrives as a plain int; the signature fixes neither unit nor range.
     */
    void onAppDataMaxRecvBandWidthChange(int maxRecvBandWidth);

    void onSubtitleRecordNotify(SubtitleRecordInfo subtitleRecordInfo);

    void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitleInfo);

    void onLocalRecordPermissionRequestNotify(RecordRequestParam recordRequestParam);

    void onAnswerLocalRecordPermissionRequestNotify(AnswerParam answerParam);

    void onStartCloudRecordRequestNotify(RecordRequestParam recordRequestParam);

    void onAnswerStartCloudRecordRequestNotify(AnswerParam answerParam);

    void onInviteShareNotify(boolean permission);

    /**
     * Reports the outcome as an int type together with an SDKERR code, rather than as a single
     * status.
     */
    void onAnswerShareNotify(int type, SDKERR sdkerr);

    void onPermissionRequestNotify(PermissionRequestParam permissionRequestParam);

    void onAnswerForbiddenRequestNotify(PermissionAnswerParam permissionAnswerParam);

    void onBreakoutConfSettingNotify(BreakoutConfSetting breakoutConfSetting);

    /**
     * This hook, onOnlineAttendeeListInBreakoutConfNotify and
     * onAttendeesListBeforeBreakoutConfNotify all receive a BreakoutConfAttendeesList, so the type
     * alone does not tell them apart; the hook that is called does.
     */
    void onAttendeeListSupportBreakoutConfNotify(BreakoutConfAttendeesList breakoutConfAttendeesList);

    void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo);

    void onOnlineAttendeeListInBreakoutConfNotify(BreakoutConfAttendeesList breakoutConfAttendeesList);

    void onAttendeesListBeforeBreakoutConfNotify(BreakoutConfAttendeesList breakoutConfAttendeesList);

    void onAddAttendeeNotify(AddAttendeeResultList addAttendeeResultList);

    void onStopBreakoutConfNotify();

    void onMoveAttendeeInBreakoutConfNotify(MoveBreakoutConfAttendeeInfo breakoutConfAttendeeInfo);

    void onMoveBreakoutConfAttendeeNotify(MoveBreakoutConfAttendeeNotifyInfo breakoutConfAttendeeNotifyInfo);

    /**
     * Identifies the attendee by an int id only, with no other attendee detail.
     */
    void onSpecifiedAttendeeLeaveNotify(int attendId);

    void onSubConfListInBreakoutConfNotify(ConfInfoInBreakoutConf confInfoInBreakoutConf);

    void onRecvRequestAnnotationNotify();

    /**
     * Pairs an SDKERR with the conference id as a String, so the result can be matched to a
     * conference.
     */
    void onAllowWaitingAttendeeEnterNotify(SDKERR sdkerr, String confId);

    void onAskHelpNotify(AskHelpParam askHelpParam);

    void onAnswerHelpNotify(AnswerHelpParam answerHelpParam);

    void onRecordWhenEndConfNotify(RecordNotifyWhenConfEndInfo recordNotifyWhenConfEndInfo);

    void onReQueryChatMessageNotify();
}
