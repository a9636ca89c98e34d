/*
 * Shows the breakout tip bubble and menu button in the main conference, driven by a MainTipMode
 * that is stored in BreakoutConfUiState. The constructor reads the stored mode once. Later modes
 * arrive through onMainConfTipEvent or syncTipEvent, and both pass them to applyTipMode.
 * currentMode is the shared state: applyTipMode writes it, and onTipMenuClicked and the dialog
 * check read it. Several click paths end by posting a BreakoutConfShowListEvent to the default
 * EventBus.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.content.Context;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;

import unnamed.BreakoutConfShowListEvent;
import unnamed.BreakoutConfUiState;
import unnamed.BreakoutMainConfTipEvent;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import org.greenrobot.eventbus.EventBus;

public class BreakoutMainConfBubbleTipMenuLayout extends BreakoutBubbleTipMenuLayout {
    private static final String TAG = BreakoutMainConfBubbleTipMenuLayout.class.getSimpleName();

    /**
     * Holds the mode last read or applied. It is null when BreakoutConfUiState held no mode at
     * construction.
     */
    private MainTipMode currentMode;

    /**
     * The view starts GONE with the bubble closed, and only initTipFromManager can make it
     * visible. initTipFromManager must run before showJoinSubConfDialogIfNeeded, because that
     * method reads the currentMode set there.
     */
    public BreakoutMainConfBubbleTipMenuLayout(Context context) {
        super(context);
        setVisibility(GONE);
        toggleBubbleTip(false);
        initTipFromManager();
        setMenuBtnRes(DrawableResources.hwmconf_breakout_conf_icon_img);
        showJoinSubConfDialogIfNeeded();
    }

    private void handleAllowChooseJoinClick() {
        postBreakoutClickEvent();
    }

    private void handleInviteHostClick() {
        postBreakoutClickEvent();
    }

    private void handleHostJoinClick() {
        postBreakoutClickEvent();
    }

    private void showJoinSubConfDialogIfNeeded() {
        if (currentMode == MainTipMode.MODE_ATTENDEE_SHOW_DIALOG_TO_JOIN_SUB_CONF) {
            // The data lives on the shared enum constant, so it is whatever setData last stored on
            // MODE_ATTENDEE_SHOW_DIALOG_TO_JOIN_SUB_CONF.
            showInviteDialog((MoveBreakoutConfAttendeeInfo) currentMode.getData());
        }
    }

    private void initTipFromManager() {
        MainTipMode mainTipMode = BreakoutConfUiState.getInstance().getBreakoutMainConfTipMode();
        currentMode = mainTipMode;
        // For a null or unknown mode the view stays GONE, as the constructor set it.
        if (currentMode == null || currentMode == MainTipMode.MODE_UNKNOWN) {
            ErrorLogHelper.logError(TAG, "no tip breakout mode");
            return;
        }

        setVisibility(VISIBLE);
        setTipsText(MainTipMode.textResIdOf(currentMode));
        doShowTips(MainTipMode.descriptionOf(currentMode));
    }

    /**
     * The cases are checked in order. MODE_UNKNOWN hides the view and closes the dialog.
     * WAIT_ASSIGNED does the same and then shows the wait tip instead of the bubble. Every other
     * mode is shown with its text and description, and then gets the per-mode extra step below.
     */
    private void applyTipMode(MainTipMode modeTip) {
        this.currentMode = modeTip;
        if (this.currentMode == MainTipMode.MODE_UNKNOWN) {
            setVisibility(GONE);
            dismissBreakoutDialog();
            return;
        }

        if (currentMode == MainTipMode.MODE_ATTENDEE_SHOW_DIALOG_TO_WAIT_ASSIGNED) {
            setVisibility(GONE);
            dismissBreakoutDialog();
            showWaitAssignedTip();
            return;
        }
        // 显示提示
        setVisibility(VISIBLE);
        setTipsText(MainTipMode.textResIdOf(this.currentMode));
        doShowTips(MainTipMode.descriptionOf(this.currentMode));

        if (currentMode == MainTipMode.MODE_ATTENDEE_SHOW_DIALOG_TO_JOIN_SUB_CONF) {
            showInviteDialog((MoveBreakoutConfAttendeeInfo) currentMode.getData());
            // The invite dialog takes the place of the bubble, so the bubble is closed right after
            // the dialog opens.
            toggleBubbleTip(false);
        } else if (currentMode == MainTipMode.MODE_ATTENDEE_COMMON_JOIN_SUB_CONF) {
            // 使用可主动加入子会场的提示
            MainTipMode tempMode = MainTipMode.MODE_ATTENDEE_ALLOW_CHOOSE_JOIN_SUB_CONF;
            setTipsText(MainTipMode.textResIdOf(tempMode));
            doShowTips(MainTipMode.descriptionOf(tempMode));
        } else if (currentMode == MainTipMode.MODE_ATTENDEE_ALLOW_CHOOSE_JOIN_SUB_CONF) {
            // Closes any dialog still open, such as an invite dialog opened by the earlier
            // SHOW_DIALOG mode.
            dismissBreakoutDialog();
        }
    }

    private void postBreakoutClickEvent() {
        EventBus.getDefault().post(new BreakoutConfShowListEvent(true));
    }

    private void handleJoinSubConfClick() {
        // A host, or an attendee in a breakout session, gets the room list. Any other attendee
        // joins the assigned sub conference directly.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST || isInBreakoutSession()) {
            postBreakoutClickEvent();
        } else {
            joinSubConfByAssigned();
        }
    }

    @Override
    protected void onMainConfTipEvent(BreakoutMainConfTipEvent mainConfTip) {
        ErrorLogHelper.logError(TAG, "BreakoutMainConfTipEvent " + mainConfTip.tipMode);
        applyTipMode(mainConfTip.tipMode);
    }

    @Override
    protected void syncTipEvent() {
        // Runs before applyTipMode, so only an older dialog is closed and one opened there stays.
        dismissBreakoutDialog();
        // If no mode is stored, currentMode is left as it was.
        if (BreakoutConfUiState.getInstance().getBreakoutMainConfTipMode() != null) {
            applyTipMode(BreakoutConfUiState.getInstance().getBreakoutMainConfTipMode());
            ErrorLogHelper.logError(TAG, "set Mode from syncTipEvent");
        }
    }

    @Override
    protected void onTipMenuClicked() {
        ErrorLogHelper.logError(TAG, "userclick breakout tip menu");
        // The bubble is closed on every click. The WAIT_ASSIGNED, UNKNOWN and null modes do
        // nothing more.
        toggleBubbleTip(false);
        // 根据不同的mode处理不同的逻辑
        if (currentMode == MainTipMode.MODE_HOST_JOIN_SUB_CONF) {
            handleHostJoinClick();
        } else if (currentMode == MainTipMode.MODE_HOST_HAS_HELP_REQ_TIP) {
            handleInviteHostClick();
        } else if (currentMode == MainTipMode.MODE_ATTENDEE_HOLD_ON_JOIN_SUB_CONF
                || currentMode == MainTipMode.MODE_ATTENDEE_SHOW_DIALOG_TO_JOIN_SUB_CONF) {
            showHoldToJoinConfDialog();
        } else if (currentMode == MainTipMode.MODE_ATTENDEE_ALLOW_CHOOSE_JOIN_SUB_CONF) {
            handleAllowChooseJoinClick();
        } else if (currentMode == MainTipMode.MODE_ATTENDEE_COMMON_JOIN_SUB_CONF) {
            handleJoinSubConfClick();
        }
    }

    /**
     * 主会场模式
     */
    public enum MainTipMode {
        /**
         * 主持人加入子会议
         */
        MODE_HOST_JOIN_SUB_CONF(HwmconfStringIds.hwmconf_breakoutrooms_join_room, "加入讨论组"),
        /**
         * 主持人待办请求帮助
         */
        MODE_HOST_HAS_HELP_REQ_TIP(HwmconfStringIds.hwmconf_breakoutrooms_process_request, "有请求帮助，请尽快处理"),
        /**
         * 弹窗提示与会者加入子会议
         */
        MODE_ATTENDEE_SHOW_DIALOG_TO_JOIN_SUB_CONF(-1, "分组讨论已开始，弹窗提示用户加入"),
        /**
         * 普通加入子会场入口
         */
        MODE_ATTENDEE_COMMON_JOIN_SUB_CONF(-1, "显示加入子会议按钮"),
        /**
         * 分组讨论已开始，提示与会者加入
         */
        MODE_ATTENDEE_HOLD_ON_JOIN_SUB_CONF(HwmconfStringIds.hwmconf_breakoutrooms_started_invite_join, "分组讨论已开始，请加入讨论组"),
        /**
         * 与会者可以主动加入子会场
         */
        MODE_ATTENDEE_ALLOW_CHOOSE_JOIN_SUB_CONF(HwmconfStringIds.hwmconf_breakoutrooms_invite_join, "请加入讨论组"),
        /**
         * 等待主持人分组
         */
        MODE_ATTENDEE_SHOW_DIALOG_TO_WAIT_ASSIGNED(HwmconfStringIds.hwmconf_breakoutrooms_wait_to_be_assigned, "等待主持人分组"),

        /**
         * 默认
         */
        MODE_UNKNOWN(9999999, "default");

        /**
         * data is mutable state on a shared enum constant, so every holder of that constant sees
         * the last value set. textResId is -1 for modes whose text is replaced or whose tip is a
         * dialog, and 9999999 for MODE_UNKNOWN.
         */
        private Object data;
        private int textResId;
        private String description;

        MainTipMode(int textResId, String description) {
            this.textResId = textResId;
            this.description = description;
        }

        static String descriptionOf(MainTipMode target) {
            return target.description;
        }

        static int textResIdOf(MainTipMode target) {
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
        public static MainTipMode enumOf(int textResId) {
            // Returns the first mode in declaration order whose textResId matches. Two modes share
            // -1, so enumOf(-1) returns MODE_ATTENDEE_SHOW_DIALOG_TO_JOIN_SUB_CONF. Any value with
            // no match gives MODE_UNKNOWN.
            for (MainTipMode mode : MainTipMode.values()) {
                if (mode.textResId == textResId) {
                    return mode;
                }
            }
            return MODE_UNKNOWN;
        }

    }
}
