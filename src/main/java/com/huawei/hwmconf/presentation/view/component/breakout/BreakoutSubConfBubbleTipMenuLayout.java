/*
 * Shows the breakout tip bubble and menu button inside a sub conference, driven by a
 * SubConfTipMode from BreakoutConfUiState. If no mode is stored at construction, a runnable posted
 * on the main looper rereads it one second later. If it is still null, the runnable picks a
 * default by role and hands it to BreakoutConfHelper.showSubConfBubbleTip. Base-class callbacks
 * then update the shared state: tip events, host presence, breakout status, help answers and
 * messages change currentMode, the icon and the enabled state. When the breakout status becomes
 * stopping, a countdown dialog may offer a return to the main conference. onClear drops the
 * pending runnable.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AnswerHelpType;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.StopCountdownType;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.result.BreakoutConfBasicSetting;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;

import unnamed.AppContextUtils;
import unnamed.BreakoutConfShowListEvent;
import unnamed.BreakoutConfUiState;
import unnamed.BreakoutSubConfTipEvent;
import unnamed.CommonDialogBuilder;
import unnamed.BaseMessageDialog;
import unnamed.DialogHelper;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;
import org.greenrobot.eventbus.EventBus;

/**
 * 分组讨论气泡
 *
 */
public class BreakoutSubConfBubbleTipMenuLayout extends BreakoutBubbleTipMenuLayout {
    private static final String TAG = BreakoutSubConfBubbleTipMenuLayout.class.getSimpleName();

    /**
     * Stays null until a mode is stored or applied. clearTipEvent resets it to null, which lets
     * syncTipEvent apply the stored mode again.
     */
    private SubConfTipMode currentMode;

    /**
     * Filled lazily by getBreakoutSetting and not reread once it is non-null.
     */
    private BreakoutConfBasicSetting breakoutSetting;

    /**
     * Set when the back-to-main dialog opens and never reset in this class, so that dialog shows
     * at most once per instance.
     */
    private boolean hasShownFinishedDialog;

    /**
     * Bound to the main looper, so initSubConfMode runs on the UI thread. initTipMode posts to it,
     * and onClear removes the pending work.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable autoShowRunnable = this::initSubConfMode;

    /**
     * initTipMode must run first, because refreshMenuImage and showMovedDialogIfNeeded both read
     * the currentMode it sets. The enabled state is then set from the SDK's current host presence.
     */
    public BreakoutSubConfBubbleTipMenuLayout(Context context) {
        super(context);
        setVisibility(GONE);
        toggleBubbleTip(false);
        initTipMode();
        refreshMenuImage();
        showMovedDialogIfNeeded();

        boolean hostIsIn = NativeSDK.getConfStateApi().getConfHasHost();
        updateEnableByHostState(hostIsIn);
    }

    private void handleInviteHostClick() {
        DialogHelper.DialogButtonListener dialogButtonListenerLeft = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button view, int id) {
                ErrorLogHelper.logError(TAG, "click invite host cancel");
                dismissBreakoutDialog();
            }
        };
        // The right button sends a help request with the argument false and closes the dialog. The
        // left button only closes it.
        DialogHelper.DialogButtonListener dialogButtonListenerRight = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button view, int id) {
                ErrorLogHelper.logError(TAG, "click invite host");
                BreakoutConfHelper.sendAskHelp(false);
                dismissBreakoutDialog();
            }
        };
        showBreakoutDialog(BreakoutConfHelper.buildAskHostToJoinDialog(
                getContext(), dialogButtonListenerLeft, dialogButtonListenerRight));
    }

    private void handleCancelRequestHelpClick() {
        BreakoutConfHelper.cancelAskHelp(false);
    }

    /**
     * 延迟初始化
     */
    private void initSubConfMode() {
        // Reads the stored mode again after the delay. Only if it is still null does this pick a
        // default: MODE_SUB_CONF_COMMON_TIP for the host and MODE_ATTENDEE_REQ_HELP_TIP for anyone
        // else. That default is passed to BreakoutConfHelper.showSubConfBubbleTip instead of being
        // applied here.
        this.currentMode = BreakoutConfUiState.getInstance().getBreakoutSubConfTipMode();
        if (currentMode == null) {
            if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
                this.currentMode = SubConfTipMode.MODE_SUB_CONF_COMMON_TIP;
            } else {
                this.currentMode = SubConfTipMode.MODE_ATTENDEE_REQ_HELP_TIP;
            }
            BreakoutConfHelper.showSubConfBubbleTip(this.currentMode);
        }
    }

    private void showBackMainConfConfirmDialog() {
        // The flag is set before the dialog is built, so a repeated stopping status does not open
        // a second dialog.
        hasShownFinishedDialog = true;
        ErrorLogHelper.logError(TAG, "doShowBackMainConfConfirmDialog " + this);
        DialogHelper.DialogButtonListener dialogButtonListenerWait = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button view, int id) {
                ErrorLogHelper.logError(TAG, "userclick later");
                dismissBreakoutDialog();
            }
        };
        DialogHelper.DialogButtonListener dialogButtonListenerBackToMainRoom = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button view, int id) {
                ErrorLogHelper.logError(TAG, "userclick back to main conf");
                BreakoutConfHelper.returnToMainConf();
                dismissBreakoutDialog();
            }
        };

        String sureExitSubTitle = AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_breakoutrooms_breakoutroom_end);
        String sureExitSubContent = AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_breakoutrooms_come_to_end);
        CommonDialogBuilder.ButtonSpec waiting = new CommonDialogBuilder.ButtonSpec();
        waiting.id = ViewIds.hwmconf_breakout_confirm_finish_dialog_wait_btn;
        waiting.style = R.style.hwmconf_ClBtnGrayNoBg;
        waiting.text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_later);
        waiting.listener = dialogButtonListenerWait;
        CommonDialogBuilder.ButtonSpec exit = new CommonDialogBuilder.ButtonSpec();
        exit.id = ViewIds.hwmconf_breakout_confirm_finish_dialog_ok_btn;
        exit.style = R.style.hwmconf_ClBtnBlueNoBg;
        exit.text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_return_to_mainroom);
        exit.listener = dialogButtonListenerBackToMainRoom;

        // The back key and outside touches cannot close it. When the countdown runs out,
        // countdownListener returns to the main conference.
        CommonDialogBuilder builder = new CommonDialogBuilder(getContext())
                .setMessage(sureExitSubContent)
                .setMessageTextSize(14)
                .setMessageGravity(Gravity.CENTER)
                .setTitle(sureExitSubTitle)
                .setTitleTextSize(20)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setCountdown(BreakoutConfHelper.getStopCountdownSeconds(), countdownListener)
                .addButton(waiting)
                .addButton(exit);
        showBreakoutDialog(builder);
    }

    private void handleHostHelpRequestClick() {
        postBreakoutClickEvent();
    }

    private void handleSubConfClick() {
        postBreakoutClickEvent();
    }

    private void showMovedDialogIfNeeded() {
        if (currentMode == SubConfTipMode.MODE_ATTENDEE_SHOW_DIALOG_ON_MOVE_TO_SUB_CONF) {
            showInviteDialog((MoveBreakoutConfAttendeeInfo) currentMode.getData());
        }
    }

    private void initTipMode() {
        currentMode = BreakoutConfUiState.getInstance().getBreakoutSubConfTipMode();
        ErrorLogHelper.logError(TAG, "initTipMode " + currentMode);
        // A null mode defers the work by 1000 ms to initSubConfMode. MODE_UNKNOWN leaves the view
        // GONE. Any other mode makes the view visible and sets its text, but does not open the
        // description bubble.
        boolean delayShow = currentMode == null;
        if (delayShow) {
            // 延迟处理
            mainHandler.postDelayed(autoShowRunnable, 1000L);
            return;
        }

        if (currentMode == SubConfTipMode.MODE_UNKNOWN) {
            return;
        }

        setVisibility(VISIBLE);
        setTipsText(SubConfTipMode.textResIdOf(currentMode));
    }

    /**
     * Visibility is not set here except for MODE_UNKNOWN. onSubConfTipEvent makes the view VISIBLE
     * before calling, while syncTipEvent does not. currentMode is assigned first because
     * refreshMenuImage reads it.
     */
    private void applyTipMode(SubConfTipMode subConfTipMode) {
        this.currentMode = subConfTipMode;
        if (this.currentMode == SubConfTipMode.MODE_UNKNOWN) {
            setVisibility(GONE);
            return;
        }

        setTipsText(SubConfTipMode.textResIdOf(subConfTipMode));
        refreshMenuImage();
        doShowTips(SubConfTipMode.descriptionOf(this.currentMode));

        // The move dialog takes the place of the bubble. The common tip also keeps the bubble
        // closed after its description is shown.
        if (currentMode == SubConfTipMode.MODE_ATTENDEE_SHOW_DIALOG_ON_MOVE_TO_SUB_CONF) {
            showInviteDialog((MoveBreakoutConfAttendeeInfo) currentMode.getData());
            toggleBubbleTip(false);
        } else if (currentMode == SubConfTipMode.MODE_SUB_CONF_COMMON_TIP) {
            toggleBubbleTip(false);
        }
    }

    private void refreshEnableState(boolean hostIsIn) {
        refreshMenuImage();
        updateEnableByHostState(hostIsIn);
    }

    private void showTipDescription() {
        if (currentMode == null || currentMode == SubConfTipMode.MODE_UNKNOWN) {
            ErrorLogHelper.logError(TAG, "no valid tip mode");
            return;
        }
        doShowTips(SubConfTipMode.descriptionOf(currentMode));
    }

    /**
     * The icon is chosen in order. The host gets the breakout icon. An attendee in cancel-request
     * mode gets the cancel-hand-up icon. An attendee in a breakout session gets the breakout icon.
     * Otherwise it is the hand-up icon, disabled while the host is present. For example, an
     * attendee in REQ_HELP mode, outside a session, with the host present, gets
     * hwmconf_has_bg_handup_img_disabled.
     */
    private void refreshMenuImage() {
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            ErrorLogHelper.logError(TAG, "setMenuImg self role is host");
            setMenuBtnRes(DrawableResources.hwmconf_breakout_conf_icon_img);
            return;
        }
        if (currentMode == SubConfTipMode.MODE_ATTENDEE_CANCEL_REQ_HELP_TIP) {
            ErrorLogHelper.logError(TAG, "setMenuImg cancel request help");
            setMenuBtnRes(DrawableResources.hwmconf_has_bg_cancel_handup_img);
        } else {
            boolean hostIsIn = NativeSDK.getConfStateApi().getConfHasHost();

            int resId = hostIsIn ? DrawableResources.hwmconf_has_bg_handup_img_disabled : DrawableResources
                    .hwmconf_has_bg_handup_img;
            boolean freeAccessSubConfer = isInBreakoutSession();
            ErrorLogHelper.logError(TAG, "setMenuImg isHostIn: " + hostIsIn + " freeAccess: " + freeAccessSubConfer);
            setMenuBtnRes(freeAccessSubConfer ? DrawableResources.hwmconf_breakout_conf_icon_img : resId);
        }
    }

    private void postBreakoutClickEvent() {
        EventBus.getDefault().post(new BreakoutConfShowListEvent(true));
    }

    private void showFinishedDialogIfNeeded() {
        // Three guards stop the dialog: it was already shown, the setting is unavailable, or the
        // stop type is STOP_WITHOUT_COUNTDOWN.
        if (hasShownFinishedDialog) {
            ErrorLogHelper.logError(TAG, "hasShowFinishedDialog");
            return;
        }
        BreakoutConfBasicSetting pureSettingInfo = getBreakoutSetting();
        if (pureSettingInfo == null) {
            ErrorLogHelper.logWarning(TAG, "BreakoutPureSettingInfo null");
            return;
        }
        if (pureSettingInfo.getStopCountdown() == StopCountdownType.STOP_WITHOUT_COUNTDOWN) {
            ErrorLogHelper.logError(TAG, "showOnEndBreakoutDialog just back");
            return;
        }
        showBackMainConfConfirmDialog();
    }

    private void updateEnableByHostState(boolean hasHost) {
        ErrorLogHelper.logError(TAG, "updateEnableByHostState " + hasHost);
        // The host is always enabled and returns early, so the bubble logic below applies only to
        // attendees. An attendee outside a breakout session is enabled only while no host is
        // present. Inside a session, the attendee is always enabled.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            setEnabled(true);
            return;
        }

        if (!isInBreakoutSession()) {
            setEnabled(!hasHost);
        } else {
            setEnabled(true);
        }
        // 主持人在场时隐藏提示，否则显示描述文字
        if (hasHost) {
            toggleBubbleTip(false);
        } else {
            showTipDescription();
        }
    }

    @Nullable
    private BreakoutConfBasicSetting getBreakoutSetting() {
        // A null result is not cached, so the next call asks the SDK again.
        if (breakoutSetting == null) {
            breakoutSetting = NativeSDK.getConfStateApi().getBreakoutConfSetting();
        }
        return breakoutSetting;
    }

    /**
     * 分组讨论模式
     */
    public enum SubConfTipMode {
        /**
         * 子会议中通用状态
         */
        MODE_SUB_CONF_COMMON_TIP(-1, "子会议中通用状态"),
        /**
         * 主持人待办请求帮助
         */
        MODE_SUB_HOST_HAS_HELP_REQ_TIP(HwmconfStringIds.hwmconf_breakoutrooms_process_request, "有请求帮助，请尽快处理"),
        /**
         * 与会者可向主持人请求帮助
         */
        MODE_ATTENDEE_REQ_HELP_TIP(HwmconfStringIds.hwmconf_breakoutrooms_ask_for_help_to_host, "可向主持人请求帮助"),
        /**
         * 与会者可取消请求
         */
        MODE_ATTENDEE_CANCEL_REQ_HELP_TIP(HwmconfStringIds.hwmconf_breakoutrooms_can_cancel_request, "可取消请求"),
        /**
         * 被移动到新讨论组
         */
        MODE_ATTENDEE_SHOW_DIALOG_ON_MOVE_TO_SUB_CONF(-1, "被移动到新讨论组"),

        /**
         * 默认
         */
        MODE_UNKNOWN(9999999, "default");

        /**
         * data is mutable state on a shared enum constant, so all holders see the last value set.
         * MODE_SUB_CONF_COMMON_TIP and the move mode both use -1.
         */
        private Object data;
        private int textResId;
        private String description;

        SubConfTipMode(int textResId, String description) {
            this.textResId = textResId;
            this.description = description;
        }

        static String descriptionOf(SubConfTipMode target) {
            return target.description;
        }

        static int textResIdOf(SubConfTipMode target) {
            return target.textResId;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public String getDescription() {
            return description;
        }

        /**
         * 枚举实例转换
         *
         * @param textResId 提示文字资源
         * @return mode
         */
        public static SubConfTipMode enumOf(int textResId) {
            // Scans in declaration order, so enumOf(-1) returns MODE_SUB_CONF_COMMON_TIP. Any
            // value with no match gives MODE_UNKNOWN.
            for (SubConfTipMode mode : SubConfTipMode.values()) {
                if (mode.textResId == textResId) {
                    return mode;
                }
            }
            return MODE_UNKNOWN;
        }
    }

    /**
     * Passed to the countdown of the back-to-main dialog. When the countdown ends, it returns to
     * the main conference and closes the dialog. A cancel is only logged.
     */
    private BaseMessageDialog.DialogCallback countdownListener = new BaseMessageDialog.DialogCallback() {
        @Override
        public void onCancel() {
            ErrorLogHelper.logError(TAG, "showOnEndBreakoutDialog count down cancel");

        }

        @Override
        public void onFinish() {
            ErrorLogHelper.logError(TAG, "showOnEndBreakoutDialog finish count down");
            BreakoutConfHelper.returnToMainConf();
            dismissBreakoutDialog();
        }
    };

    @Override
    protected void onInMeetingFinished() {
        ErrorLogHelper.logError(TAG, "breakout sub conf onInMeetingViewFinish");
    }

    @Override
    protected void onSubConfTipEvent(BreakoutSubConfTipEvent target) {
        ErrorLogHelper.logError(TAG, "BreakoutSubConfTipEvent " + target.tipMode);
        setVisibility(VISIBLE);
        applyTipMode(target.tipMode);
    }

    @Override
    protected void syncTipEvent() {
        // Acts only while currentMode is null, which happens after clearTipEvent or while the
        // delayed init is still pending. Unlike onSubConfTipEvent, it does not set the view
        // VISIBLE.
        if (currentMode != null) {
            return;
        }
        if (BreakoutConfUiState.getInstance().getBreakoutSubConfTipMode() != null) {
            applyTipMode(BreakoutConfUiState.getInstance().getBreakoutSubConfTipMode());
            ErrorLogHelper.logError(TAG, "set Mode from syncTipEvent");
        }
    }

    @Override
    protected void clearTipEvent() {
        ErrorLogHelper.logError(TAG, "clearTipEvent ");
        this.currentMode = null;
    }

    @Override
    protected void doOnAnswerHelpNotify(AnswerHelpParam answerHelpParam) {
        ErrorLogHelper.logError(TAG, "doOnAnswerHelpNotify");
        AnswerHelpType answer = answerHelpParam.getAnswerHelpType();
        // Any answer type other than ANSWER_ACCEPT, including null, shows the rejected tip.
        if (answer == AnswerHelpType.ANSWER_ACCEPT) {
            ErrorLogHelper.logError(TAG, "receive accept answer");
        } else {
            showReqRejectedTip(answerHelpParam);
        }
    }

    @Override
    protected void onBreakoutConfStatus(BreakoutConfStatus currentStatus) {
        ErrorLogHelper.logError(TAG, "onBreakoutConfStatus " + currentStatus);
        // Only BC_STATUS_STOPPING reacts. Every other status is only logged.
        if (BreakoutConfStatus.BC_STATUS_STOPPING == currentStatus) {
            showFinishedDialogIfNeeded();
        }
    }

    @Override
    protected void onClear() {
        ErrorLogHelper.logError(TAG, "onClear");
        // Passing null removes every pending runnable and message on this handler, including a
        // delayed initSubConfMode.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onTipMenuClicked() {
        ErrorLogHelper.logError(TAG, "userclick breakout tip menu");
        toggleBubbleTip(false);
        // 根据不同的mode处理不同的逻辑
        if (currentMode == SubConfTipMode.MODE_SUB_HOST_HAS_HELP_REQ_TIP) {
            handleHostHelpRequestClick();
        } else if (currentMode == SubConfTipMode.MODE_ATTENDEE_REQ_HELP_TIP) {
            if (isInBreakoutSession()) {
                postBreakoutClickEvent();
            } else if (!NativeSDK.getConfStateApi().getConfHasHost()) {
                // 仅当主持人不在场时可邀请主持人
                handleInviteHostClick();
            }
        } else if (currentMode == SubConfTipMode.MODE_ATTENDEE_CANCEL_REQ_HELP_TIP) {
            if (isInBreakoutSession()) {
                postBreakoutClickEvent();
            } else {
                handleCancelRequestHelpClick();
            }
        } else if (currentMode == null || currentMode == SubConfTipMode.MODE_UNKNOWN) {
            return;
        } else {
            handleSubConfClick();
        }
    }

    @Override
    protected void onHostIsInConfChanged(boolean hostIsIn) {
        refreshEnableState(hostIsIn);
    }

    @Override
    protected void onReceiveMsg(String name, String msg) {
        // Only the message length is logged, not the text.
        ErrorLogHelper.logError(TAG, "receive msg " + msg.length());
        this.showReceiveAllMsgTip(name, msg);
    }
}
