/*
 * Shows breakout-room tips and dialogs on the meeting screen, and keeps a bubble tip in step with
 * toolbar state. Conference-state and help-request callbacks from NativeSDK, plus EventBus events,
 * are registered on attach and removed on detach. They route into tip methods that build a
 * NoticeDialogConfig, hand it to the MeetingView3 context and schedule showTipRunnable on the
 * main-thread handler. topDialogType is shared state: each tip overwrites it, and the runnable
 * later passes whatever value is current to the view's showBanner. At most one join dialog is held
 * in currentDialog, and many protected hooks only log here so that subclasses can extend them.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.bubblemenu.BubbleTipMenuLayout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.AskHelpType;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.result.BreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfModeHelper;
import unnamed.CommonDialogBuilder;
import unnamed.ViewIds;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StateFlags;
import unnamed.BubbleTipsView;
import unnamed.AppContextUtils;
import unnamed.FlagHolder3;
import unnamed.ErrorLogHelper;
import unnamed.BreakoutConfShowListEvent;
import unnamed.ChatMessageReceivedEvent;
import unnamed.BreakoutMainConfTipEvent;
import unnamed.BreakoutRoomFinishedEvent;
import unnamed.AttendeeNameFormatter;
import unnamed.ConfMessageHandler;
import org.greenrobot.eventbus.EventBus;
import unnamed.BreakoutSubConfTipEvent;
import unnamed.MeetingView3;
import unnamed.DialogHelper;
import unnamed.InMeetingFinishEvent;
import unnamed.NoticeDialogConfig;
import unnamed.BreakoutConfUiState;
import unnamed.HwmconfStringIds;
import unnamed.TipsType;
import unnamed.ConfMode;

public class BreakoutBubbleTipMenuLayout extends BubbleTipMenuLayout implements BubbleTipsView {

    private static final String logTag = BreakoutBubbleTipMenuLayout.class.getSimpleName();

    //随刷新控制隐藏/显示
    private int visibleState = View.GONE;

    /**
     * Last known own role. It decides whether a stopping breakout leaves the main-conference
     * bubble alone and whether a role change closes breakout UI.
     */
    private ConfRole selfRole;

    private TipsType topDialogType; //不采用队列，后发覆盖前发，只显示最后一个

    /**
     * The only dialog tracked here. showBreakoutDialog dismisses it before replacing it, so at
     * most one join dialog is held through this field.
     */
    private Dialog currentDialog;

    /**
     * Bound to the main looper so the delayed tip runnable runs on the UI thread.
     * onDetachedFromWindow drops every pending callback on it.
     */
    private Handler handler2 = new Handler(Looper.getMainLooper());

    /**
     * A single Runnable instance, so removeCallbacks(showTipRunnable) cancels whichever tip delay
     * is pending, whatever tip scheduled it.
     */
    private final Runnable showTipRunnable = this::dispatchTopDialogType;

    /**
     * The help request currently shown to the host. It is set by showAskHelpTip and cleared by
     * either button or by a matching cancel, so a cancel for a different request does not touch
     * the tip.
     */
    private AskHelpParam pendingAskHelpParam;

    /**
     * Base hook for InMeetingFinishEvent; it only logs here.
     */
    protected void onInMeetingFinished() {
        ErrorLogHelper.logInfo(logTag, "onInMeetingViewFinish");
    }

    protected void onClear() {
        ErrorLogHelper.logInfo(logTag, "onClear " + this);
    }

    /**
     * 同步所有TIP 提示状态
     */
    protected void syncTipEvent() {
        ErrorLogHelper.logInfo(logTag, "syncTipEvent ");
    }

    /**
     * 清除所有TIP 提示状态
     */
    protected void clearTipEvent() {
        ErrorLogHelper.logInfo(logTag, "clearTipEvent ");
    }

    /**
     * 主会议成员主持人不在会议室通知
     */
    protected void onHostIsInConfChanged(boolean isInConf) {
        ErrorLogHelper.logInfo(logTag, "onHostIsInConfChanged");
    }

    /**
     * Returns BreakoutConfHelper.isFreeAccess(). handleBreakoutStopping and the Later button both
     * choose their bubble mode from this result.
     */
    protected boolean isInBreakoutSession() {
        return BreakoutConfHelper.isFreeAccess();
    }

    protected void showReceiveAllMsgTip(String name, String msg) {
        // Removing the pending runnable first means only the latest tip's delay runs. Ten seconds
        // later the tip of whatever topDialogType is then current is closed.
        handler2.removeCallbacks(showTipRunnable);
        topDialogType = TipsType.BREAKOUT_RECEIVE_ALL_MSG_TIPS; // 子会议收到主会议所有成员通知
        showTip(new NoticeDialogConfig.Builder().setSender(name).setContent(msg).setType(topDialogType).build());
        handler2.postDelayed(showTipRunnable, 10 * 1000);
    }

    /**
     * 显示等待会议室被分配
     */
    protected void showWaitAssignedTip() {
        // Same pattern as the message tip, with a 5 second delay before the tip closes.
        handler2.removeCallbacks(showTipRunnable);
        topDialogType = TipsType.BREAKOUT_WAIT_ASSIGNED_TIPS; //成员等待主持人分配分会议
        showTip(new NoticeDialogConfig.Builder().setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_wait_to_be_assigned)).setType(topDialogType).build());
        handler2.postDelayed(showTipRunnable, 5 * 1000);
    }

    /**
     * 显示邀请加入分会议 参与方
     */
    protected void showInviteDialog(MoveBreakoutConfAttendeeInfo item) {
        // A null item shows nothing. Otherwise the invite dialog pairs Join with the Later button
        // from createWaitButton, unlike the assigned dialogs, which pair it with Cancel.
        if (item == null) {
            ErrorLogHelper.logWarning(logTag, "showInviteDialog info null");
            return;
        }
        String breakOutName = item.getTargetBreakoutName();
        String tip = String.format(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_invite_to_join),
                breakOutName);
        showJoinSubConfDialog(item.getTargetBreakoutId(),item.getTargetBreakoutName(), tip, createWaitButton());
    }

    /**
     * 显示被拒绝通知
     */
    protected void showReqRejectedTip(AnswerHelpParam item) {
        topDialogType = TipsType.BREAKOUT_REQ_REJECTED_TIPS;
        handler2.removeCallbacks(showTipRunnable);
        String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_try_again_later);
        showTip(new NoticeDialogConfig.Builder().setTitle(msg).setType(topDialogType).build());
        handler2.postDelayed(showTipRunnable, 5 * 1000);
    }
    // 主持人逻辑

    /**
     * 主持人有人求助
     */
    private void showAskHelpTip(AskHelpParam askHelpParam) {
        // A cancel notification arrives through this same path. It never opens a tip; it only
        // clears the one on screen if it is the same pending request.
        if (askHelpParam.getAskHelpType() == AskHelpType.ASK_TYPE_CANCEL) {
            ErrorLogHelper.logError(logTag, "get canceled askHelpParam");
            cancelAskHelp(askHelpParam);
            return;
        }

        handler2.removeCallbacks(showTipRunnable);
        topDialogType = TipsType.BREAKOUT_RECEIVE_HELP_REQ_TIPS;

        // Remembered so that cancelAskHelp can match a later cancel against it.
        pendingAskHelpParam = askHelpParam;
        String msgTemplate = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_someone_ask_for_help);
        String senderName = AttendeeNameFormatter.format(askHelpParam);
        String msg = String.format(msgTemplate, senderName);
        // The room name is prefixed directly to the formatted sentence, with no separator added
        // here.
        String tip = askHelpParam.getAskFromBreakoutName() + msg;
        // Unlike the other tips, no delayed runnable is posted, so this tip stays until a button,
        // a matching cancel or another reset replaces the banner type.
        showTip(new NoticeDialogConfig.Builder().setTitle(tip).setType(topDialogType).addButton(
                new CommonDialogBuilder.ButtonSpec(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_breakoutrooms_later),
                        R.color.hwmconf_btn_style_color_gray_normal,
                        ViewIds.hwmconf_breakout_confirm_receive_request_help_dialog_wait_btn,
                        (dialog, button, position) -> {
                            pendingAskHelpParam = null;
                            resetTipDisplay();
                            // Later keeps the request reachable through the bubble. The
                            // main-conference subclass gets the host help mode, and any other
                            // instance gets the sub-conference one.
                            if (BreakoutBubbleTipMenuLayout.this instanceof BreakoutMainConfBubbleTipMenuLayout) {
                                BreakoutConfHelper.showMainConfBubbleTip(BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_HOST_HAS_HELP_REQ_TIP);
                            } else {
                                BreakoutConfHelper.showSubConfBubbleTip(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode.MODE_SUB_HOST_HAS_HELP_REQ_TIP);
                            }
                        })).addButton(
                                new CommonDialogBuilder.ButtonSpec(AppContextUtils.getContext().getString(
                                        HwmconfStringIds.hwmconf_breakoutrooms_accept),
                                        R.color.hwmconf_btn_style_color_blue_normal,
                                        ViewIds.hwmconf_breakout_confirm_receive_request_help_dialog_accept_btn,
                                        (dialog, button, position) -> {
                            pendingAskHelpParam = null;
                            // Accept answers true with the same param object that was shown, then
                            // resets the banner.
                            BreakoutConfHelper.answerAskHelp(true, askHelpParam); // 允许加入
                            resetTipDisplay();
                        })
                ).build());
    }



    //发出请求求助者逻辑

    protected void doOnAnswerHelpNotify(AnswerHelpParam item) {
        ErrorLogHelper.logInfo(logTag, "doOnAnswerHelpNotify");
    }

    //加入分会议逻辑

    /**
     * 加入分会议hold on
     */
    protected void showHoldToJoinConfDialog() {
        // The target comes from the shared BreakoutConfUiState move info; without it no dialog
        // appears.
        MoveBreakoutConfAttendeeInfo info = BreakoutConfUiState.getInstance().getMoveAttendeeInfo();
        if (info == null) {
            ErrorLogHelper.logWarning(logTag, "showHoldToJoinConfDialog info null");
            return;
        }
        String breakoutName = info.getTargetBreakoutName();
        String tip = String.format(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_assigned),
                breakoutName);

        showJoinSubConfDialog( info.getTargetBreakoutId(), info.getTargetBreakoutName(), tip, createCancelButton());
    }

    /**
     * 加入分会议assigned
     */
    protected void joinSubConfByAssigned() {
        //显示加入分会议backdialog
        BreakoutConfAttendeeInfo item = BreakoutConfHelper.getSelfBreakoutInfo();
        // Uses the attendee's own assigned room from BreakoutConfHelper, not the move info that
        // showHoldToJoinConfDialog reads.
        if (item == null) {
            ErrorLogHelper.logWarning(logTag, "JoinSubConfByAssigned info null");
            return;
        }

        String breakoutName = item.getBreakoutName();
        String tip = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_assigned), breakoutName);
        showJoinSubConfDialog(item.getBreakoutID(), breakoutName, tip, createCancelButton());
    }

    /**
     * 主持人关闭分会议
     */
    private void handleBreakoutStopping() {
        // Only the main-conference subclass reacts, and a host returns early with its view
        // unchanged.
        if (this instanceof BreakoutMainConfBubbleTipMenuLayout){
            if (selfRole == ConfRole.ROLE_HOST) {
                return;
            }
            dismissBreakoutDialog();
            // Without free access the bubble is hidden; with free access the common join tip is
            // shown instead.
            if (!isInBreakoutSession()){
                setVisibility(View.GONE);
                ErrorLogHelper.logError(logTag, "onStoppingBreakoutConf hide");
            }else{
                BreakoutConfHelper.showMainConfBubbleTip(BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_COMMON_JOIN_SUB_CONF);
            }
        }
    }

    /**
     * Used when breakout ends or the host role changes hands. It closes the join dialog, hands the
     * banner type to the meeting view and posts BreakoutConfShowListEvent(false) to its
     * subscribers.
     */
    private void resetAndCloseBreakout(){
        dismissBreakoutDialog();
        resetTipDisplay();

        EventBus.getDefault().post(new BreakoutConfShowListEvent(false));
    }
    /**
     * 分会议房间结束提醒
     */
    private void showRoomFinishedTip(int msTime) {
        // msTime receives the event's remainingSeconds and goes into the template unchanged. For
        // example, 30 formats the return-within text with 30, while zero or a negative value picks
        // the automatic-return message.
        ErrorLogHelper.logError(logTag, "onShowFinishedRoom");
        handler2.removeCallbacks(showTipRunnable);

        topDialogType = TipsType.BREAKOUT_FINISH_ROOM_TIPS;
        String closed = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_ended);
        String returnTemplate = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_return_within_time);
        String msg;
        if (msTime <= 0) {
            msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_return_main_auto);
        } else {
            msg = String.format(returnTemplate, msTime);
        }
        showTip(new NoticeDialogConfig.Builder().setTitle(closed).setContent(msg).setType(topDialogType).build());
        handler2.postDelayed(showTipRunnable, 5 * 1000);
    }

    /**
     * Builds the Join button and pairs it with the given cancel-side button in a two-button dialog
     * from BreakoutConfHelper. In either conference mode, Join enters the room by the captured id
     * and name, then dismisses the dialog.
     */
    protected void showJoinSubConfDialog(String id, final String name, String title, CommonDialogBuilder.ButtonSpec cancelButton) {
        CommonDialogBuilder.ButtonSpec join = new CommonDialogBuilder.ButtonSpec();
        join.id = ViewIds.hwmconf_breakout_confirm_dialog_join_btn;
        join.style = R.style.hwmconf_ClBtnBlueNoBg;
        join.text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_join);
        join.listener = (d, b, p) -> {
            ErrorLogHelper.logError(logTag, "userclick join sub conf");
            if (ConfModeHelper.getConfMode() == ConfMode.MODE_MAIN_CONF) {
                BreakoutConfHelper.enterBreakoutRoom(id, name); //主会议进入分会议
            } else {
                BreakoutConfHelper.enterBreakoutRoom(id, name); //分会议进入其他房间
            }
            d.dismiss();
        };
        showBreakoutDialog(BreakoutConfHelper.buildTwoButtonDialog(getContext(), title, cancelButton, join));

    }

    /**
     * In the main conference, Later turns the dialog into a bubble tip: free access gives the
     * allow-choose mode, otherwise hold-on. In a sub-conference it only logs before dismissing.
     */
    private CommonDialogBuilder.ButtonSpec createWaitButton() {
        CommonDialogBuilder.ButtonSpec wait = new CommonDialogBuilder.ButtonSpec();
        wait.id = ViewIds.hwmconf_breakout_confirm_dialog_wait_btn;
        wait.style = R.style.hwmconf_ClBtnGrayNoBg;
        wait.text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_later); //Later
        wait.listener = (d, b, p) -> {
            ErrorLogHelper.logError(logTag, "userclick later join");

            if (ConfModeHelper.getConfMode() == ConfMode.MODE_MAIN_CONF) {
                if (isInBreakoutSession()) {
                    BreakoutConfHelper.showMainConfBubbleTip(BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_ALLOW_CHOOSE_JOIN_SUB_CONF);
                } else {
                    BreakoutConfHelper.showMainConfBubbleTip(BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_HOLD_ON_JOIN_SUB_CONF);
                }
            } else {
                ErrorLogHelper.logError(logTag, "InviteJoinSubConf in sub conf");
            }
            d.dismiss();
        };
        return wait;
    }

    /**
     * Cancel only dismisses the dialog; no bubble tip follows.
     */
    protected CommonDialogBuilder.ButtonSpec createCancelButton() {
        CommonDialogBuilder.ButtonSpec cancelButton = new CommonDialogBuilder.ButtonSpec();
        cancelButton.id = ViewIds.hwmconf_breakout_confirm_dialog_cancel_btn;
        cancelButton.style = R.style.hwmconf_ClBtnGrayNoBg;
        cancelButton.text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text);
        cancelButton.listener = (d, b, p) -> {
            ErrorLogHelper.logError(logTag, "userclick cancel");
            d.dismiss();
        };

        return cancelButton;
    }

    /**
     * The field is cleared only when the dialog was still showing. A dialog closed by its own
     * buttons stays referenced until the next showBreakoutDialog replaces it.
     */
    protected void dismissBreakoutDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * Any open dialog is closed first, so only the newest one is tracked. It is registered with
     * the activity only when the context is a BaseActivity.
     */
    protected void showBreakoutDialog(final CommonDialogBuilder builder) {
        dismissBreakoutDialog();
        currentDialog = builder.build();
        Context c = getContext();
        if (c instanceof BaseActivity) {
            ((BaseActivity) c).addDialog(currentDialog);
        }
    }

    public BreakoutBubbleTipMenuLayout(Context context) {
        super(context);
        // Initial role captured here. onSelfRoleChanged compares incoming roles against this value and keeps it current.
        this.selfRole = NativeSDK.getConfStateApi().getSelfRole();
        // A help request stored in ConfUIConfig before this view existed is shown now and then
        // cleared there, so it is shown only once.
        if (ConfUIConfig.getInstance().getAskHelpParam() != null) {
            showAskHelpTip(ConfUIConfig.getInstance().getAskHelpParam());
            ConfUIConfig.getInstance().updateAskHelp(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        ErrorLogHelper.logInfo(logTag, "onAttachedWindow " + this);
        super.onAttachedToWindow();
        // Each registration here is matched by a removal in onDetachedFromWindow. Registering with
        // EventBus also delivers any current sticky StateFlags straight to subscriberToolbarState.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
        EventBus.getDefault().register(this);
        syncTipEvent();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The bubble is hidden before the subclass hook runs.
        toggleBubbleTip(false);
        onTipMenuClicked();
    }

    protected void onTipMenuClicked() {
        ErrorLogHelper.logInfo(logTag, "userclick breakout tip menu");
    }

    @Override
    protected void onDetachedFromWindow() {
        ErrorLogHelper.logInfo(logTag, "onDetachedWindow " + this);
        // The dialog and banner are reset while the view is still attached.
        // removeCallbacksAndMessages(null) then drops the pending tip runnable so it cannot fire
        // after detach.
        dismissBreakoutDialog();
        resetTipDisplay();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
        EventBus.getDefault().unregister(this);
        handler2.removeCallbacksAndMessages(null);
        onClear();
        super.onDetachedFromWindow();
    }

    /**
     * Shows the bubble once per userId: the first call records the id in BreakoutConfUiState and
     * shows the bubble, and repeat calls with that id hide it. A disabled view hides the bubble
     * without recording the id.
     */
    protected void doShowTips(String userId) {
        if (!isEnabled()) {
            toggleBubbleTip(false);
            ErrorLogHelper.logInfo(logTag, "not Enabled no need show tips " + userId);
            return;
        }

        if ((!BreakoutConfUiState.getInstance().containsAttendeeId(userId))) {
            ErrorLogHelper.logError(logTag, "doShowTips " + userId);
            toggleBubbleTip(true);
            BreakoutConfUiState.getInstance().addAttendeeId(userId);
        } else {
            toggleBubbleTip(false);
            ErrorLogHelper.logInfo(logTag, "no need show tips " + userId);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility requests go through setVisibleState, which stores them but may hold them back
        // while the toolbar is hidden.
        setVisibleState(visibility);
    }

    private void showToolbar() {
        // Sends message 900004 through ConfMessageHandler. Only setVisibleState calls this, on a
        // change from GONE to VISIBLE.
        ConfMessageHandler.getInstance().dispatchMessage(900004, null);
        ErrorLogHelper.logInfo(logTag, "showToolbar from tip layout " + this);
    }

    private void showTip(NoticeDialogConfig dialogini) {
        Context c = getContext();
        // The config reaches the screen only when the context is a MeetingView3; any other host
        // only logs.
        if (c instanceof MeetingView3) {
            ((MeetingView3) c).showParticipantList(dialogini);
        } else {
            ErrorLogHelper.logError(logTag, "not inMeeting instance");
        }
    }

    /**
     * Only NOT_START and STOPPING trigger any action, but every status is logged.
     */
    protected void onBreakoutConfStatus(BreakoutConfStatus status) {
        if (status == BreakoutConfStatus.BC_STATUS_NOT_START) {
            ErrorLogHelper.logError(logTag, "BC_STATUS_NOT_START");
            resetAndCloseBreakout();//分会议已结束
        } else if (status == BreakoutConfStatus.BC_STATUS_STOPPING){
            ErrorLogHelper.logError(logTag, "BC_STATUS_STOPPING");
            handleBreakoutStopping();
        }
        ErrorLogHelper.logError(logTag, "onBreakoutConfStatus " + status);
    }

    private void resetTipDisplay() {
        // Closes the tip of the current topDialogType right away instead of waiting for the
        // delayed runnable.
        handler2.removeCallbacks(showTipRunnable);
        dispatchTopDialogType();
    }

    private void cancelAskHelp(AskHelpParam item) {
        // Only a cancel that matches the request on screen closes the tip; other cancels are
        // ignored.
        if (pendingAskHelpParam != null && BreakoutConfHelper.isSameAskHelpParam(pendingAskHelpParam, item)) {
            // 收到取消求助通知 如果正在弹出取消dialog
            pendingAskHelpParam = null;
            resetTipDisplay();
        }
    }

    protected void onReceiveMsg(final String name, final String msg) {
        // msg must be non-null, because its length is read for the log before the tip is shown.
        ErrorLogHelper.logInfo(logTag, "receive msg " + msg.length());
        showReceiveAllMsgTip(name, msg);
    }

    private void setVisibleState(int visibleState) {
        // The requested state is always stored so that a later sticky StateFlags can apply it.
        // Example: VISIBLE requested while sharing stores VISIBLE and sends the toolbar message if
        // the old state was GONE, but leaves the view as it was; GONE is applied at once in either
        // case.
        if (this.visibleState == View.GONE && visibleState == View.VISIBLE) {
            showToolbar(); //显示工具栏
        }
        this.visibleState = visibleState;
        if (isToolbarVisible()) {
            super.setVisibility(this.visibleState);
            ErrorLogHelper.logError(logTag, "setVisibleState setVisibility " + this.visibleState + " " + this);
        } else {
            if (visibleState == View.GONE) {
                ErrorLogHelper.logError(logTag, "setVisibleState GONE while tool state null");
                super.setVisibility(View.GONE);
            }
            ErrorLogHelper.logError(logTag, "setVisibleState setVisibility isToolbarVisible gone " + this);
        }
    }

    private void dispatchTopDialogType() {
        // Null until some tip has set it. In that case no tip is closed.
        if (topDialogType == null) {
            ErrorLogHelper.logInfo(logTag, "topDialogType null");
            return;
        }
        // The type is passed to MeetingView3.showBanner; any other context only logs.
        Context context = getContext();
        if (context instanceof MeetingView3) {
            ((MeetingView3) context).showBanner(topDialogType);
        } else {
            ErrorLogHelper.logError(logTag, "do not use in non inMeetingView");
        }
    }

    /**
     * True only when a sticky StateFlags exists with video on and no sharing, so before any state
     * is posted the bubble cannot be shown.
     */
    private boolean isToolbarVisible() {
        StateFlags state = EventBus.getDefault().getStickyEvent(StateFlags.class);
        return state != null && state.isVideoOn() && !state.isSharing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberBreakoutRoomFinishedMsgEvent(BreakoutRoomFinishedEvent event) {
        if (event != null) {
            showRoomFinishedTip(event.remainingSeconds);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeInMeetingFinishEvent(InMeetingFinishEvent event) {
        if (event != null) {
            onInMeetingFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeBreakoutConfDisabledEvent(FlagHolder3 event) {
        if (event != null) {
            // The open breakout dialog is dismissed first. A true flag then resets the banner,
            // hides the bubble and clears tip state. A false flag resynchronises tip state, which
            // may open a dialog again.
            dismissBreakoutDialog();
            if (event.flag) {
                resetTipDisplay();
                setVisibility(View.GONE);//重置气泡，隐藏
                clearTipEvent();
            } else {
                syncTipEvent();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberBreakoutImMsgEvent(ChatMessageReceivedEvent event){
        if (event != null) {
            onReceiveMsg(event.sender, event.message);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags state) { //粘滞态
        if (state == null) {
           ErrorLogHelper.logError(logTag, "subscriberToolbarState toolbarState null");
           return;
        }
        ErrorLogHelper.logInfo(logTag, "on subscriberToolbarState destroy " + state.isSharing());
        // While sharing, nothing changes. Otherwise the stored visibleState is re-applied when
        // video is on, and the bubble is forced GONE when video is off. super.setVisibility
        // bypasses setVisibleState, so the stored request survives.
        if (!state.isSharing()) {
            if (state.isVideoOn()) {
                ErrorLogHelper.logInfo(logTag, "setVisibility " + visibleState + " " + this);
                super.setVisibility(visibleState);
            } else {
                super.setVisibility(View.GONE);
                ErrorLogHelper.logInfo(logTag, "setVisibility gone " + this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberBreakoutMainConfTipEvent(BreakoutMainConfTipEvent event) {
        onMainConfTipEvent(event);
    }

    protected void onMainConfTipEvent(BreakoutMainConfTipEvent event) {
        ErrorLogHelper.logError(logTag, "BreakoutMainConfTipEvent " + event.tipMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberBreakoutSubConfTipEvent(BreakoutSubConfTipEvent event) {
        onSubConfTipEvent(event);
    }

    protected void onSubConfTipEvent(BreakoutSubConfTipEvent event) {
        ErrorLogHelper.logError(logTag, "BreakoutSubConfTipEvent " + event.tipMode);
    }

    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onBreakoutConfStateChanged(BreakoutConfStatus confStatus) {
            if (confStatus == null) {
                ErrorLogHelper.logWarning(logTag, "breakoutConfStatus null");
                return;
            }
            onBreakoutConfStatus(confStatus);
        }

        @Override
        public void onConfHasHostChanged(boolean hasHost) {
            onHostIsInConfChanged(hasHost);
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            ErrorLogHelper.logError(logTag, "onSelfRoleChanged " + role);
            // Only a change into or out of ROLE_HOST closes breakout UI. For example, host to any
            // other role calls resetAndCloseBreakout and then stores the new role, while a
            // repeated notice of the same role does nothing.
            if (role != selfRole) {
                if (selfRole == ConfRole.ROLE_HOST || role == ConfRole.ROLE_HOST) {
                    resetAndCloseBreakout(); //关闭分会议
                }
                selfRole = role;
            }
        }
    };

    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        /**
         * 回复帮助通知
         * @param answerHelpParam 回复帮助参数
         */
        @Override
        public void onAnswerHelpNotify(AnswerHelpParam answerHelpParam) {
            ErrorLogHelper.logError(logTag, "onAnswerHelpNotify in conf ui");
            if (answerHelpParam == null) {
                ErrorLogHelper.logWarning(logTag, "answerHelpParam null");
                return;
            }
            doOnAnswerHelpNotify(answerHelpParam);
        }

        /**
         * 主持人收到帮助通知
         * @param askHelpParam 帮助参数
         */
        @Override
        public void onAskHelpNotify(AskHelpParam askHelpParam) {
            ErrorLogHelper.logError(logTag, "onAskHelpNotify in conf ui");
            // Help requests are dropped when breakout is not supported; this check runs before the
            // null check.
            if (!BreakoutConfHelper.isBreakoutSupported()) {
                ErrorLogHelper.logWarning(logTag, "not SupportBreakoutCapability");
                return;
            }
            if (askHelpParam == null) {
                ErrorLogHelper.logWarning(logTag, "askHelpParam null");
                return;
            }
            showAskHelpTip(askHelpParam);
        }
    };
}
