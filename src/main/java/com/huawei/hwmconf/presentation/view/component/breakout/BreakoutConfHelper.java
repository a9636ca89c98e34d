/*
 * Static helpers for breakout rooms during a conference. They read breakout settings, the user's
 * own breakout info and attendee lists from the native SDK state API, derive flags and the
 * remaining time, and cache grouped attendee maps in BreakoutConfUiState. Every room move builds a
 * Bundle with ex_breakout_* keys and calls ConfTransitionActivity.startTransition with a source
 * and target ConfMode. Stopping rooms and asking, cancelling or answering help call the SDK
 * asynchronously, and their callbacks report back through EventBus events, toasts and UI state.
 * The single static currentDialog is guarded by LOCK in dismissCurrentDialog and
 * showFinishBreakoutDialog.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hwmconf.presentation.view.activity.ConfTransitionActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AnswerHelpType;
import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.AskHelpType;
import com.huawei.hwmsdk.enums.AutoStopType;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ControlBreakoutType;
import com.huawei.hwmsdk.enums.FreeAccessType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.StopCountdownType;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.result.AnswerHelpResult;
import com.huawei.hwmsdk.model.result.AskHelpResult;
import com.huawei.hwmsdk.model.result.BasicConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.BreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.BreakoutConfBasicSetting;
import com.huawei.hwmsdk.model.result.BreakoutMainConfInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.BreakoutConfShowListEvent;
import unnamed.BreakoutConfUiState;
import unnamed.BreakoutRoomFinishedEvent;
import unnamed.CommonDialogBuilder;
import org.greenrobot.eventbus.EventBus;
import unnamed.ConfMode;
import unnamed.ConfModeHelper;
import unnamed.ConfUiManager;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.BreakoutMainConfTipEvent;
import unnamed.BreakoutSubConfTipEvent;
import unnamed.ToastHelper;
import unnamed.ViewIds;
import unnamed.AppContextUtils;

/**
 * 背景：分组会议功能
 * 功能描述：主要处理一些分组会议的事
 */

public class BreakoutConfHelper {
    private static final String TAG = "a";

    /**
     * Monitor for reads and writes of currentDialog in dismissCurrentDialog and
     * showFinishBreakoutDialog.
     */
    private static final Object LOCK = new Object();

    /**
     * The one dialog this helper tracks; it is set in showFinishBreakoutDialog and reset to null
     * by that dialog's dismiss listener or by dismissCurrentDialog.
     */
    private static Dialog currentDialog;

    /**
     * Treats a missing capability object as support, so this returns true until ConfUiManager
     * reports a capability that says otherwise.
     */
    public static boolean isBreakoutSupported() {
        return  ConfUiManager.getSupportCapability() == null
                || ConfUiManager.getSupportCapability().getIsSupportBreakoutConf();
    }

    /**
     * Returns true when the breakout settings allow free access or the user is a co-host; with no
     * settings it returns false, whatever the role.
     */
    public static boolean isFreeAccess() {
        BreakoutConfBasicSetting settingInfo = NativeSDK.getConfStateApi().getBreakoutConfSetting();
        if (settingInfo == null) {
            ErrorLogHelper.logWarning(TAG, "isFreeAccess settingInfo null");
            return false;
        }
        return settingInfo.getFreeAccess() == FreeAccessType.FREE_ACCESS_ALLOWED
                || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST;
    }

    /**
     * Returns false when no settings are available, so a missing setting counts as no automatic
     * stop.
     */
    public static boolean isAutoStopByTimeout() {
        BreakoutConfBasicSetting settingInfo = NativeSDK.getConfStateApi().getBreakoutConfSetting();
        if (settingInfo == null) {
            ErrorLogHelper.logWarning(TAG, "isBreakoutAutoStop getBreakoutPureSettingInfo null");
            return false;
        }
        return settingInfo.getAutoStop() == AutoStopType.AUTO_STOP_BY_TIMEOUT;
    }

    /**
     * Counts both the running state and the stopping phase as active, so callers keep breakout UI
     * up while rooms are winding down.
     */
    public static boolean isBreakoutActive(BreakoutConfStatus status) {
        return  status == BreakoutConfStatus.BC_STATUS_IN
                || status == BreakoutConfStatus.BC_STATUS_STOPPING;
    }

    /**
     * Returns true only for the stopping phase, and only for a user who is not host and who lacks
     * free access (a co-host always has free access through isFreeAccess).
     */
    public static boolean isStoppingForAttendee(BreakoutConfStatus status) {
        return status == BreakoutConfStatus.BC_STATUS_STOPPING
                && NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST && !isFreeAccess();
    }

    /**
     * 切换到主会场
     */
    public static void returnToMainConf() {
        // An empty Bundle is passed, so the transition carries no breakout id or target name.
        Bundle bundle = new Bundle();
        ConfTransitionActivity.startTransition(ConfMode.MODE_BREAK_OUT_CONF,
                ConfMode.MODE_MAIN_CONF, bundle);
    }

    /**
     * Remaining time in milliseconds, measured against server time. Example: start stamp 1000 s
     * gives 1,000,000 ms; a server time of 1,600,000 ms gives 600,000 ms spent; a duration of 30
     * min gives 1,800,000 ms, so 1,200,000 ms is returned. Returns 0 when either SDK object is
     * missing.
     */
    static long getRemainingTime() {
        long diffTime = BreakoutConfUiState.getInstance().getDiffTime();
        // Adds the stored offset to the local clock so the elapsed time is measured on the
        // server's clock.
        long serverTime = System.currentTimeMillis() + diffTime;
        BasicConfInfoInBreakoutConf infoInBreakoutConf
                = NativeSDK.getConfStateApi().getBreakoutConfInfo();
        if (infoInBreakoutConf == null) {
            ErrorLogHelper.logWarning(TAG, "get DynamicPureBreakoutConfInfo null");
            return 0;
        }
        BreakoutConfBasicSetting settingInfo = NativeSDK.getConfStateApi().getBreakoutConfSetting();
        if (settingInfo == null) {
            ErrorLogHelper.logWarning(TAG, "get BreakoutPureSettingInfo null");
            return 0;
        }
        // The start stamp is in seconds and is scaled to milliseconds to match serverTime.
        long startTime = infoInBreakoutConf.getStartBCTimeStamp() * 1000L;
        long spentTime = serverTime - startTime;
        // A start time ahead of the adjusted clock is treated as nothing spent yet, so the result
        // never exceeds the full duration.
        if (spentTime < 0L) {
            spentTime = 0L;
        }
        // The duration setting is in minutes; 60000 converts it to milliseconds.
        long duration = settingInfo.getDuration() * 60000L;
        ErrorLogHelper.logInfo(TAG, "serverTime "
                + serverTime + " startTime " + startTime
                + " spentTime " + spentTime + " duration " + duration);
        // Not clamped at zero, so the result goes negative once the configured duration has
        // passed.
        return duration - spentTime;
    }

    /**
     * True only when getSelfBreakoutInfo returns an object with a non-empty breakout id, because
     * getSelfBreakoutId returns "" otherwise.
     */
    public static boolean hasSelfBreakoutId() {
        return !TextUtils.isEmpty(getSelfBreakoutId());
    }

    /**
     * Returns null when the SDK has no self info or its breakout id is empty. An empty breakout
     * name is only logged, and the info is still returned.
     */
    public static BreakoutConfAttendeeInfo getSelfBreakoutInfo() {
        BreakoutConfAttendeeInfo info = NativeSDK.getConfStateApi().getSelfBreakoutConfInfo();
        if (!hasValidBreakoutId(info)) {
            ErrorLogHelper.logDebug(TAG, "no valid BreakoutConfAttendeeInfo");
            return null;
        }
        if (TextUtils.isEmpty(info.getBreakoutName())) {
            ErrorLogHelper.logWarning(TAG, "getSelfBreakoutConfInfo BreakoutName null");
        }
        return info;
    }

    /**
     * Returns null when the SDK has no breakout conference info; otherwise it returns whatever
     * main-conference info that object holds, which may itself be null.
     */
    public static BreakoutMainConfInfo getMainConfInfo() {
        BasicConfInfoInBreakoutConf infoInBreakoutConf
                = NativeSDK.getConfStateApi().getBreakoutConfInfo();
        if (infoInBreakoutConf == null) {
            ErrorLogHelper.logWarning(TAG, "getDynamicPureBreakoutConfInfo null");
            return null;
        }
        return infoInBreakoutConf.getMainConfInfo();
    }

    /**
     * Marks meetingInfo as a breakout room when the SDK names a main conference other than it.
     */
    public static void fillBreakoutInfo(MeetingInfo meetingInfo) {
        BreakoutMainConfInfo mainConfInfo = getMainConfInfo();
        // The flag is false when there is no main-conference info or its ID is empty; meetingInfo
        // must be non-null.
        meetingInfo.setIsBreakoutSubConf(mainConfInfo != null && !TextUtils.isEmpty(mainConfInfo.getConfID())
                && !mainConfInfo.getConfID().equals(meetingInfo.getConfId()));
    }

    private static boolean hasValidBreakoutId(BreakoutConfAttendeeInfo info) {
        return info != null && !TextUtils.isEmpty(info.getBreakoutID());
    }

    /**
     * Returns "" rather than null when there is no valid self info, so callers can use
     * TextUtils.isEmpty.
     */
    static String getSelfBreakoutId() {
        final BreakoutConfAttendeeInfo info = getSelfBreakoutInfo();
        if (info != null) {
            return info.getBreakoutID();
        }
        ErrorLogHelper.logWarning(TAG, "no breakout id found");
        return "";
    }

    /**
     * Groups the flat SDK attendee list into breakout id to List of attendees, keeping list order
     * inside each room. A null list yields an empty map; a null breakout id becomes a HashMap key
     * of its own.
     */
    private static Map groupAttendeesByBreakoutId(List list) {
        if (list == null) {
            return new HashMap();
        }
        final Map attendeeInfoMap = new HashMap();
        final List<BreakoutConfAttendeeInfo> teamMemberList = (List<BreakoutConfAttendeeInfo>) list;
        for (BreakoutConfAttendeeInfo eachInfo : teamMemberList) {
            // Creates the room's list on the first attendee seen with that id, so each key maps to
            // one shared list.
            if (!attendeeInfoMap.containsKey(eachInfo.getBreakoutID())) {
                attendeeInfoMap.put(eachInfo.getBreakoutID(), new ArrayList<BreakoutConfAttendeeInfo>());
            }
            ((List) attendeeInfoMap.get(eachInfo.getBreakoutID())).add(eachInfo);
        }
        return attendeeInfoMap;
    }

    /**
     * With fromCache true and a cached map present, the cache is returned without asking the SDK.
     * Otherwise the list is regrouped and written back to BreakoutConfUiState, so later cached
     * calls see it.
     */
    public static Map getAttendeesByBreakout(boolean fromCache) {
        if (fromCache && BreakoutConfUiState.getInstance().getUserMap() != null) {
            return BreakoutConfUiState.getInstance().getUserMap();
        }
        final Map attendeeInfoMap = groupAttendeesByBreakoutId(
                NativeSDK.getConfStateApi().getAttendeeListInBreakoutConf());
        BreakoutConfUiState.getInstance().setUserMap(attendeeInfoMap);
        return attendeeInfoMap;
    }

    /**
     * With fromCache true, returns the stored room map as is, which may be whatever was last
     * stored or null if nothing was. Otherwise it builds breakout id to the first attendee in that
     * room whose state is ASK_STATE_HELP, and stores it.
     */
    public static Map getAskingHelpAttendees(boolean fromCache) {
        if (fromCache) {
            return BreakoutConfUiState.getInstance().getRoomMap();
        }

        // Reads the attendee grouping from the cache when one exists, so this result is only as
        // fresh as the last getAttendeesByBreakout(false).
        final Map roomMap = getAttendeesByBreakout(true);
        final Map askingHelpMap = new HashMap();
        for (Object item : roomMap.entrySet()) {
            Map.Entry entry = (Map.Entry<?, ?>) item;
            final String breakoutId = (String) entry.getKey();
            final List<BreakoutConfAttendeeInfo> confAttendees
                    = (List<BreakoutConfAttendeeInfo>) entry.getValue();
            for (BreakoutConfAttendeeInfo info : confAttendees) {
                final AskHelpStateType askHelpStatus = info.getAskHelpStatus();
                if (askHelpStatus == AskHelpStateType.ASK_STATE_HELP) {
                    askingHelpMap.put(breakoutId, info);
                    // Only the first asking attendee per room is kept; rooms with no one asking
                    // are left out of the map.
                    break;
                }
            }
        }
        BreakoutConfUiState.getInstance().setRoomMap(askingHelpMap);
        return askingHelpMap;
    }

    /**
     * Compares only call number, asker breakout id and user agent, each null-safe through
     * Objects.equals; other fields such as the help type are ignored. Both params must be
     * non-null.
     */
    public static boolean isSameAskHelpParam(AskHelpParam param1, AskHelpParam param2) {
        return Objects.equals(param1.getCallNumber(), param2.getCallNumber())
                && Objects.equals(param1.getAskerBreakoutId(), param2.getAskerBreakoutId())
                && Objects.equals(param1.getUserAgent(), param2.getUserAgent());
    }

    /**
     * Returns the configured countdown in seconds only when the setting asks for a countdown; with
     * no setting or no countdown it returns 0, which buildEndBreakoutDialog uses to pick its
     * message.
     */
    static int getStopCountdownSeconds() {
        final BreakoutConfBasicSetting info
                = NativeSDK.getConfStateApi().getBreakoutConfSetting();
        if (info != null
                && info.getStopCountdown() == StopCountdownType.STOP_NEED_COUNTDOWN) {
            return (int) info.getCountdownSeconds();
        }
        return 0;
    }

    /**
     * Enters without the answer-help flag; withAnim is false.
     */
    static void enterBreakoutRoom(String breakoutId, String targetName) {
        enterBreakoutRoom(breakoutId, targetName, false);
    }

    /**
     * Stores the mode in BreakoutConfUiState before posting, so a subscriber that reads the state
     * while handling the event sees the new mode.
     */
    public static void showMainConfBubbleTip(
            BreakoutMainConfBubbleTipMenuLayout.MainTipMode mode) {
        BreakoutConfUiState.getInstance().setBreakoutMainConfTipMode(mode);
        EventBus.getDefault().post(new BreakoutMainConfTipEvent(mode));
    }

    /**
     * Same order as showMainConfBubbleTip: the state is stored first, then the event is posted.
     */
    public static void showSubConfBubbleTip(
            BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode mode) {
        BreakoutConfUiState.getInstance().setBreakoutSubConfTipMode(mode);
        EventBus.getDefault().post(new BreakoutSubConfTipEvent(mode));
    }

    /**
     * Always transitions from the main conference into a breakout room. The by_answer_help key is
     * only put when withAnim is true, so a receiver that reads it with a default false sees false
     * otherwise.
     */
    private static void enterBreakoutRoom(String breakoutId, String targetName, boolean withAnim) {
        Bundle tmpBundle = new Bundle();
        tmpBundle.putString("ex_breakout_id", breakoutId);
        tmpBundle.putString("ex_breakout_target_name", targetName);
        if (withAnim) {
            tmpBundle.putBoolean("ex_breakout_by_answer_help", true);
        }
        ConfTransitionActivity.startTransition(ConfMode.MODE_MAIN_CONF,
                ConfMode.MODE_BREAK_OUT_CONF, tmpBundle);
    }

    /**
     * Package-level entry that lets callers set withAnim; answerAskHelp uses it with true after
     * the host accepts a help request.
     */
    static void enterBreakoutRoomWithFlag(String breakoutId, String targetName, boolean withAnim) {
        enterBreakoutRoom(breakoutId, targetName, withAnim);
    }

    /**
     * 从当前分组房间切换到另一个分组房间
     */
    static void switchBreakoutRoom(String breakoutId, String targetName) {
        // Uses breakout mode as both source and target, with the new room's id and name in the
        // bundle.
        Bundle tmpBundle = new Bundle();
        tmpBundle.putString("ex_breakout_id", breakoutId);
        tmpBundle.putString("ex_breakout_target_name", targetName);
        ConfTransitionActivity.startTransition(ConfMode.MODE_BREAK_OUT_CONF,
                ConfMode.MODE_BREAK_OUT_CONF, tmpBundle);
    }

    /**
     * Text comes from the application context; the passed context is only used to build the
     * dialog. Cancel is added before confirm.
     */
    static CommonDialogBuilder buildAskHostToJoinDialog(
            Context context, DialogHelper.DialogButtonListener cancelListener,
            DialogHelper.DialogButtonListener confirmListener) {
        final String title = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_breakoutrooms_ask_host_to_join);
        final CommonDialogBuilder.ButtonSpec cancelButton = new CommonDialogBuilder.ButtonSpec();
        cancelButton.id
                = ViewIds.hwmconf_breakout_confirm_dialog_attendee_invite_cancel_btn;
        cancelButton.style = R.style.hwmconf_ClBtnGrayNoBg;
        cancelButton.text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text);
        cancelButton.listener = cancelListener;
        final CommonDialogBuilder.ButtonSpec confirmButton = new CommonDialogBuilder.ButtonSpec();
        confirmButton.id
                = ViewIds.hwmconf_breakout_confirm_dialog_attendee_invite_host_btn;
        confirmButton.style = R.style.hwmconf_ClBtnBlueNoBg;
        confirmButton.text
                = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_invite_host);
        confirmButton.listener = confirmListener;

        return buildTwoButtonDialog(context, title, cancelButton, confirmButton);
    }

    /**
     * The message is the plain confirm-end text unless a stop countdown is configured. For
     * example, with 60 countdown seconds, the second string is formatted with 60.
     */
    static CommonDialogBuilder buildEndBreakoutDialog(Context context,
                                                             DialogHelper.DialogButtonListener cancelListener,
                                                             DialogHelper.DialogButtonListener confirmListener) {
        final String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_confirm_end);
        String message = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_breakoutrooms_confirm_end_1);
        final int seconds = getStopCountdownSeconds();
        if (seconds > 0) {
            message = String.format(AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_breakoutrooms_confirm_end_2), seconds);
        }
        final CommonDialogBuilder.ButtonSpec cancelButton = new CommonDialogBuilder.ButtonSpec();
        cancelButton.id = ViewIds.hwmconf_end_breakout_confirm_dialog_cancel_btn;
        cancelButton.style = R.style.hwmconf_ClBtnGrayNoBg;
        cancelButton.text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text);
        cancelButton.listener = cancelListener;
        final CommonDialogBuilder.ButtonSpec confirmButton = new CommonDialogBuilder.ButtonSpec();
        confirmButton.id = ViewIds.hwmconf_end_breakout_confirm_dialog_ok_btn;
        confirmButton.style = R.style.hwmconf_ClBtnBlueNoBg;
        confirmButton.text
                = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_finish);
        confirmButton.listener = confirmListener;

        // Passes cancel first and confirm second; buildDialogWithTitle adds buttons in the order
        // it receives them.
        return buildDialogWithTitle(context, title, message, cancelButton, confirmButton);
    }

    /**
     * Neither back press nor a touch outside closes the dialog, so one of the two buttons must be
     * used. The title is set to text size 20.
     */
    private static CommonDialogBuilder buildDialogWithTitle(Context context, String title, String message,
                                                            CommonDialogBuilder.ButtonSpec positiveButton,
                                                            CommonDialogBuilder.ButtonSpec negativeButton) {
        return new CommonDialogBuilder(context).setMessage(message).setTitle(title)
                .setTitleTextSize(20)
                .setMessageGravity(14)
                .setButtonGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL).setCancelable(false)
                .setCanceledOnTouchOutside(false).addButton(positiveButton).addButton(negativeButton);
    }

    /**
     * A dialog with no title and two buttons, added in argument order, that can be closed only
     * through its buttons.
     */
    static CommonDialogBuilder buildTwoButtonDialog(Context context, String message,
                                                            CommonDialogBuilder.ButtonSpec positiveButton,
                                                            CommonDialogBuilder.ButtonSpec negativeButton) {
        return new CommonDialogBuilder(context).setMessage(message)
                .setMessageGravity(Gravity.CENTER_VERTICAL)
                .setButtonGravity(Gravity.CENTER).setCancelable(false).setCanceledOnTouchOutside(false)
                .addButton(positiveButton).addButton(negativeButton);
    }

    /**
     * Dismisses and clears only while the dialog is showing; a dialog that was built but is not
     * showing stays in currentDialog.
     */
    public static void dismissCurrentDialog() {
        synchronized (BreakoutConfHelper.LOCK) {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
                currentDialog = null;
            }
        }
    }

    public static void showFinishBreakoutDialog() {
        // Clears any previous tracked dialog before the new one replaces it in currentDialog.
        dismissCurrentDialog();
        // Fallback of 30 minutes for the message when the SDK has no breakout settings.
        int duration = 30;

        final BreakoutConfBasicSetting setting
                = NativeSDK.getConfStateApi().getBreakoutConfSetting();
        if (setting != null) {
            duration = setting.getDuration();
        } else {
            ErrorLogHelper.logWarning(TAG, "get BreakoutPureSettingInfo null");
        }

        final CommonDialogBuilder.ButtonSpec keepOpenButton = new CommonDialogBuilder.ButtonSpec();
        keepOpenButton.id
                = ViewIds.hwmconf_finish_breakout_confirm_dialog_keep_btn;
        keepOpenButton.style = R.style.hwmconf_ClBtnGrayNoBg;
        keepOpenButton.text
                = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_open);
        keepOpenButton.listener = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                // Keep open only closes the dialog; the rooms keep running.
                ErrorLogHelper.logDebug(getTag(), "userclick keep on");
                dialog.dismiss();
            }
        };
        final CommonDialogBuilder.ButtonSpec closeNowButton
                = new CommonDialogBuilder.ButtonSpec();
        closeNowButton.id
                = ViewIds.hwmconf_finish_breakout_confirm_dialog_close_btn;
        closeNowButton.style = R.style.hwmconf_ClBtnBlueNoBg;
        closeNowButton.text = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_breakoutrooms_close_now);
        closeNowButton.listener = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                ErrorLogHelper.logDebug(getTag(), "userclick close breakout conf");
                // Passes false, so no BreakoutRoomFinishedEvent is posted on success; only the
                // room list is hidden.
                stopAllBreakoutRooms(false);
                dialog.dismiss();
            }
        };
        final String message = String.format(AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_breakoutrooms_time_to_close), duration);
        final CommonDialogBuilder builder = buildTwoButtonDialog(AppContextUtils.getContext(),
                message, keepOpenButton, closeNowButton);
        // The new dialog is stored under LOCK, and its dismiss listener clears currentDialog so
        // dismissCurrentDialog does not act on a closed dialog.
        synchronized (LOCK) {
            currentDialog = builder.build();
            currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    setCurrentDialog(null);
                }
            });
        }
    }

    /**
     * Exposes TAG to the anonymous listeners and other classes in this package.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Writes currentDialog without taking LOCK; it is called from the dismiss listener set in
     * showFinishBreakoutDialog.
     */
    static void setCurrentDialog(Dialog dialog) {
        currentDialog = dialog;
    }

    /**
     * Stops every breakout room. The countdown is read before the request, so
     * BreakoutRoomFinishedEvent carries the value configured at call time. The room list is hidden on
     * both success and failure, and onRemind only shows a toast.
     */
    static void stopAllBreakoutRooms(final boolean isFromEndBreakout) {
        // Read before the async request, so the event carries the countdown as it was when the
        // stop was requested.
        final int seconds = getStopCountdownSeconds();
        ErrorLogHelper.logDebug(TAG, "enter finishRooms " + seconds);
        NativeSDK.getEvvoVexApi().controlBreakoutConf(ControlBreakoutType.BREAKOUT_CONF_STOP,
                new SdkCallbackWrapper<>(new RemindableSdkCallback() {
            // Not an override: onSuccess reaches it by casting its result to ControlBreakoutType.
            public void onControlBreakoutResult(ControlBreakoutType controlBreakoutType) {
                EventBus.getDefault().post(new BreakoutConfShowListEvent(false));
                ErrorLogHelper.logDebug(TAG, "finishRooms success");
                // Only the end-breakout path asks for the finished event with the countdown.
                if (isFromEndBreakout) {
                    EventBus.getDefault().post(new BreakoutRoomFinishedEvent(seconds));
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                // The list is hidden on failure too, so the UI does not stay on the room list
                // after a failed stop.
                ErrorLogHelper.logWarning(TAG, "finishRooms failed " + error);
                EventBus.getDefault().post(new BreakoutConfShowListEvent(false));
            }

            @Override
            public void onRemind(SDKERR error) {
                // Only shows a toast; it does not hide the list.
                ToastHelper.showMessage(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_breakoutrooms_end_failed), Toast.LENGTH_SHORT, Gravity.CENTER);
            }

            @Override
            public void onSuccess(Object result) {
                // The cast assumes the SDK passes a ControlBreakoutType for this request.
                onControlBreakoutResult((ControlBreakoutType) result);
            }
        }));
    }

    /**
     * Sends a help request for the room whose id is stored as the sub-conference id in
     * BreakoutConfUiState. Only a successful result changes state; onFailed only logs, and
     * onRemind shows the failure toast.
     */
    static void sendAskHelp(final boolean fromSubConf) {
        ErrorLogHelper.logDebug(TAG, "doAskHelp in " + fromSubConf);
        AskHelpParam request = new AskHelpParam();
        request.setAskerBreakoutId(BreakoutConfUiState.getInstance().getSubConfId());
        request.setAskHelpType(AskHelpType.ASK_TYPE_HELP);
        NativeSDK.getEvvoVexApi().askHelp(request, new SdkCallbackWrapper<>(new RemindableSdkCallback() {
            public void onAskHelpResult(AskHelpResult askHelpResult) {
                ErrorLogHelper.logDebug(TAG, "askHelp success");
                // Stores the asking state before the tip events are posted, so tip views that read
                // the state see ASK_STATE_HELP.
                BreakoutConfUiState.getInstance().setAskHelpState(AskHelpStateType.ASK_STATE_HELP);
                ToastHelper.showMessage(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_breakoutrooms_send_invitation_successfully), Toast.LENGTH_SHORT, Gravity.CENTER);
                // From the sub-conference, the common tip is shown and the room list hidden; from
                // elsewhere, the tip switches to the cancel-help mode.
                if (fromSubConf) {
                    EventBus.getDefault().post(new BreakoutSubConfTipEvent(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode.MODE_SUB_CONF_COMMON_TIP));
                    EventBus.getDefault().post(new BreakoutConfShowListEvent(false));
                } else {
                    EventBus.getDefault().post(new BreakoutSubConfTipEvent(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode.MODE_ATTENDEE_CANCEL_REQ_HELP_TIP));
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "askHelp failed " + error);
            }

            @Override
            public void onRemind(SDKERR error) {
                ToastHelper.showMessage(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_breakoutrooms_request_failed), Toast.LENGTH_SHORT, Gravity.CENTER);
            }

            @Override
            public void onSuccess(Object result) {
                onAskHelpResult((AskHelpResult) result);
            }
        }));
    }

    /**
     * Mirrors sendAskHelp with ASK_TYPE_CANCEL and the same asker room id.
     */
    static void cancelAskHelp(final boolean fromSubConf) {
        ErrorLogHelper.logDebug(TAG, "doCancelAskHelp in " + fromSubConf);
        AskHelpParam request = new AskHelpParam();
        request.setAskerBreakoutId(BreakoutConfUiState.getInstance().getSubConfId());
        request.setAskHelpType(AskHelpType.ASK_TYPE_CANCEL);
        NativeSDK.getEvvoVexApi().askHelp(request, new SdkCallbackWrapper<>(new RemindableSdkCallback() {
            public void onAskHelpResult(AskHelpResult askHelpResult) {
                ErrorLogHelper.logDebug(TAG, "doCancelAskHelp success");
                // Resets the state to no help before the tip events are posted.
                BreakoutConfUiState.getInstance().setAskHelpState(AskHelpStateType.ASK_STATE_NO_HELP);
                ToastHelper.showMessage(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_breakoutrooms_invitation_cancelled_successfully), Toast.LENGTH_SHORT, Gravity.CENTER);
                // From the sub-conference the common tip returns; otherwise the tip switches back
                // to the ask-help mode.
                if (fromSubConf) {
                    EventBus.getDefault().post(new BreakoutSubConfTipEvent(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode.MODE_SUB_CONF_COMMON_TIP));
                } else {
                    EventBus.getDefault().post(new BreakoutSubConfTipEvent(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode.MODE_ATTENDEE_REQ_HELP_TIP));
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "doCancelAskHelp failed " + error);
            }

            @Override
            public void onRemind(SDKERR error) {
                ToastHelper.showMessage(AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_breakoutrooms_cancel_request_failed), Toast.LENGTH_SHORT, Gravity.CENTER);
            }

            @Override
            public void onSuccess(Object result) {
                onAskHelpResult((AskHelpResult) result);
            }
        }));
    }

    /**
     * Only the asker breakout id is copied from the request into the answer. On success, accepting
     * moves the user into the asker's room and rejecting does nothing more.
     */
    static void answerAskHelp(final boolean accept, final AskHelpParam askHelpParam) {
        ErrorLogHelper.logDebug(TAG, "doAnswerHelp in");
        final AnswerHelpParam answerHelpParam = new AnswerHelpParam();
        answerHelpParam.setAskerBreakoutId(askHelpParam.getAskerBreakoutId());
        answerHelpParam.setAnswerHelpType(accept ? AnswerHelpType.ANSWER_ACCEPT
                : AnswerHelpType.ANSWER_REJECT);
        NativeSDK.getEvvoVexApi().answerHelp(answerHelpParam,
                new SdkCallbackWrapper<>(new RemindableSdkCallback() {
            public void onAnswerHelpResult(AnswerHelpResult answerHelpResult) {
                ErrorLogHelper.logDebug(TAG, "doAnswerHelp success " + accept);
                // The move waits for SDK success; a failed accept leaves the user where they are.
                if (accept) {
                    // Passes true so the transition bundle carries the by_answer_help flag; the
                    // room name is taken from the original request.
                    enterBreakoutRoomWithFlag(askHelpParam.getAskerBreakoutId(),
                            askHelpParam.getAskFromBreakoutName(), true);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "doAnswerHelp failed " + error);
            }

            @Override
            public void onRemind(SDKERR error) {
                // Picks the failure toast by answer type: reject text by default, accept text when
                // accept is true.
                int errorString = HwmconfStringIds.hwmconf_breakoutrooms_reject_request_failed;
                if (accept) {
                    errorString = HwmconfStringIds.hwmconf_breakoutrooms_accept_request_failed;
                }
                ToastHelper.showMessage(AppContextUtils.getContext().getString(errorString),
                        Toast.LENGTH_SHORT, Gravity.CENTER);
            }

            @Override
            public void onSuccess(Object result) {
                onAnswerHelpResult((AnswerHelpResult) result);
            }
        }));
    }

    /**
     * 移动与会者切换到分组房间
     *
     * @param moveBreakoutConfAttendeeInfo 与会者信息
     */
    public static void moveAttendeeToBreakout(MoveBreakoutConfAttendeeInfo moveBreakoutConfAttendeeInfo) {
        // Checks run in this order: null info, an id of "0" while already in the main conference,
        // then an empty target id. Each of these returns before any transition starts.
        if (moveBreakoutConfAttendeeInfo == null) {
            ErrorLogHelper.logWarning(TAG, "moveBreakoutConfAttendeeInfo null");
            return;
        }
        // The code treats target id "0" as the main conference, so a move to it while already in
        // main-conference mode is ignored.
        if (ConfModeHelper.getConfMode() == ConfMode.MODE_MAIN_CONF
                && "0".equals(moveBreakoutConfAttendeeInfo.getTargetBreakoutId())) {
            ErrorLogHelper.logWarning(TAG, "has in main conf");
            return;
        }
        Bundle bundle = new Bundle();
        // Marks the transition as a forced move; the target name is added before the empty-id
        // check, but the bundle is dropped if that check returns.
        bundle.putBoolean("ex_breakout_by_force_move", true);
        bundle.putString("ex_breakout_target_name", moveBreakoutConfAttendeeInfo.getTargetBreakoutName());
        if (TextUtils.isEmpty(moveBreakoutConfAttendeeInfo.getTargetBreakoutId())) {
            ErrorLogHelper.logWarning(TAG, "blank move to");
            return;
        }
        // Target "0" goes to the main conference with no breakout id; any other id is added to the
        // bundle for a breakout-to-breakout transition. Both branches pass breakout mode as the
        // source.
        if ("0".equals(moveBreakoutConfAttendeeInfo.getTargetBreakoutId())) {
            ConfTransitionActivity.startTransition(ConfMode.MODE_BREAK_OUT_CONF,
                    ConfMode.MODE_MAIN_CONF, bundle);
        } else {
            bundle.putString("ex_breakout_id", moveBreakoutConfAttendeeInfo.getTargetBreakoutId());
            ConfTransitionActivity.startTransition(ConfMode.MODE_BREAK_OUT_CONF,
                    ConfMode.MODE_BREAK_OUT_CONF, bundle);
        }
    }

}
