/*
 * Drives the transition screen while the user joins a breakout room or falls back to the main
 * room. The constructor registers a conference-manager callback and a breakout-connect callback.
 * enterBreakoutConf and enterOtherBreakoutConf both start the join through joinBreakoutRoom. The
 * later connect notify posts a sticky ConnectParams event and finishes through confService. A
 * failed-join notify with the "breakout ended or not started" code sets returnToMainRoom, so the
 * next connect notify shows the return-to-main-room path instead. markInBreakout removes both
 * callbacks and, unless the transition activity is on top, drops pending join callbacks before
 * calling the base.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.huawei.hwmconf.presentation.view.activity.ConfTransitionActivity;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutConfHelper;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RemindableSdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorDataWrapper;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinBreakoutConfByIdParam;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import org.greenrobot.eventbus.EventBus;

public class BreakoutConfTransitionPresenter extends BreakoutConfController {

    private static final String TAG = "SubConfTransition";
    /**
     * Set only by the failed-join notify for CMS_BREAKOUT_CONF_END_OR_NOT_START, and reset in the
     * constructor; it decides which message the next connect notify shows.
     */
    private boolean returnToMainRoom = false;

    private ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR result, String message, ConfEndInfo endInfo) {
            ErrorLogHelper.logDebug(TAG, "onConfEndedNotify " + result);
            // Any conference-end notify, whatever its result code, calls confService.onJoinStart.
            confService.onJoinStart();
        }

        @Override
        public void onJoinBreakoutConfFailedNotify(SDKERR sdkerr, String errorDes, JoinConfFailedInfo joinConfFailedInfo) {
            // Only this error code is handled. Any other code is logged as a warning and the
            // screen is left as it is.
            if (sdkerr == SDKERR.CMS_BREAKOUT_CONF_END_OR_NOT_START) {
                ErrorLogHelper.logDebug(TAG, "process onJoinBreakoutConfFailedNotify " + sdkerr);
                // The flag is set before the error is reported, so when the following connect
                // notify arrives it takes the showReturnToMainRoom branch.
                returnToMainRoom = true;
                confService.onJoinError(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_closed_returning_to_mainroom));
            } else {
                ErrorLogHelper.logWarning(TAG, "not process onJoinBreakoutConfFailedNotify " + sdkerr);
            }
        }
    };

    private EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            // The mode is set to breakout before branching. On the return path
            // showReturnToMainRoom then switches it to main-conference mode.
            ConfModeHelper.setConfMode(ConfMode.MODE_BREAK_OUT_CONF);
            // The connect notify acts only while the inherited inBreakout flag is false; otherwise
            // it just logs.
            if (!inBreakout) {
                if (returnToMainRoom) {
                    showReturnToMainRoom();
                } else {
                    showBreakoutJoinSuccess();
                }
            } else {
                ErrorLogHelper.logDebug(TAG, "MainConfTransitionPresenter onConfConnectedNotify while destroyed");
            }
        }
    };

    /**
     * Registers both notify callbacks at construction; they stay registered until markInBreakout
     * removes them.
     */
    public BreakoutConfTransitionPresenter(ConfCallback confService) {
        super(confService);
        this.returnToMainRoom = false;
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
    }

    private void releaseJoinCallbacks() {
        // Removes whatever callbacks CallbackManager holds under the "joinBreakoutConfById" key.
        CallbackManager.getInstance().removeCallbacks("joinBreakoutConfById");
    }

    private void joinBreakoutRoom(final String breakoutId) {
        // Breakout UI state is reset before the join parameters are built.
        BreakoutConfUiState.getInstance().resetSubConfUiState();
        JoinBreakoutConfByIdParam joinBreakoutConfByIdParam = new JoinBreakoutConfByIdParam();
        // The current mic, speaker and camera states carry into the new room; the camera counts as
        // on only when its status is DEVICE_ON.
        joinBreakoutConfByIdParam.setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState());
        joinBreakoutConfByIdParam.setIsSpkOn(NativeSDK.getDeviceMgrApi().getSpeakState());
        joinBreakoutConfByIdParam.setIsCamOn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
        joinBreakoutConfByIdParam.setBreakoutID(breakoutId);
        NativeSDK.getEvvoVexApi().joinBreakoutConfById(joinBreakoutConfByIdParam,
                new SdkCallbackWithErrorDataWrapper<>(new RemindableSdkCallbackWithErrorData() {
                    public void onJoinSuccess(JoinConfResultInfo joinConfResultInfo) {
                        ErrorLogHelper.logDebug(TAG, "doJoinBreakoutConf success");

                        // 设置子会议相关状态
                        BreakoutConfUiState.getInstance().setMoveAttendeeInfo(null);
                        BreakoutConfUiState.getInstance().setSubConfId(breakoutId);
                        // Stores currentBreakoutName as the main conference id, alongside the new
                        // breakout id as the sub-conference id.
                        BreakoutConfUiState.getInstance().setMainConfId(currentBreakoutName);

                        restoreAudioRoute();
                    }

                    public void onJoinFailed(SDKERR error, JoinConfFailedInfo exception) {
                        ErrorLogHelper.logWarning(TAG, "doJoinBreakoutConf failed " + error);

                        // A failed join cancels the transition through confService.onCancel.
                        confService.onCancel();
                    }

                    @Override
                    public void onRemind(SDKERR sdkCode) {
                        // A remind shows a short, centred join-failed toast and does not cancel
                        // the transition.
                        ToastHelper.showMessage(AppContextUtils.getContext().
                                getString(HwmconfStringIds.hwmconf_breakoutrooms_join_failed), Toast.LENGTH_SHORT, Gravity.CENTER);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr, Object failedInfo) {
                        onJoinFailed(sdkerr, (JoinConfFailedInfo) failedInfo);
                    }

                    @Override
                    public void onSuccess(Object resultInfo) {
                        onJoinSuccess((JoinConfResultInfo) resultInfo);
                    }
                }));
    }

    private void showBreakoutJoinSuccess() {
        // On the breakoutRestore path it posts the generic join-success text with code 10001.
        // Otherwise it posts the "you joined" text formatted with the room name. The event is
        // sticky, so a subscriber that registers later still receives it.
        if (breakoutRestore) {
            String text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_join_successfully);
            EventBus.getDefault().postSticky(new ConnectParams(currentBreakoutName, text, 10001));
        } else {
            String text = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_you_joined), currentBreakoutName);
            EventBus.getDefault().postSticky(new ConnectParams(text));
        }

        restoreAudioRoute();

        // The transition finishes only after the audio route is restored.
        confService.onFinish();
    }

    private void showReturnToMainRoom() {
        // Main-conference mode is set before the inBreakout check, so the mode changes even when
        // the rest is skipped.
        ConfModeHelper.setConfMode(ConfMode.MODE_MAIN_CONF);
        if (!inBreakout) {
            String text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_breakoutrooms_returned_to_mainroom);
            EventBus.getDefault().postSticky(new ConnectParams(text, 10001));

            confService.onFinish();
            updateBreakoutConfMode();

            restoreAudioRoute();
        } else {
            ErrorLogHelper.logDebug(TAG, "onConfConnectedNotify while destroyed");
        }
    }

    private void updateBreakoutConfMode() {
        // Picks the main-conference bubble tip mode from the breakout state and own role. For
        // example, an active breakout, a plain attendee, status BC_STATUS_IN and an assigned own
        // breakout id give the attendee join mode. An active breakout that is not IN and not
        // free-access stays MODE_UNKNOWN.
        BreakoutConfStatus breakoutConfStatus = NativeSDK.getConfStateApi().getBreakoutConfState();
        boolean needUpdateMainBubbleTip = BreakoutConfHelper.isBreakoutActive(breakoutConfStatus);
        BreakoutMainConfBubbleTipMenuLayout.MainTipMode mode = BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_UNKNOWN;
        if (needUpdateMainBubbleTip) {
            // A host or co-host gets the host join mode whether or not a room is assigned to them.
            if (ConfRoleUtil.isSelfHostOrCoHost()) {
                mode = BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_HOST_JOIN_SUB_CONF;
            } else {
                if ((breakoutConfStatus == BreakoutConfStatus.BC_STATUS_IN && BreakoutConfHelper.hasSelfBreakoutId())
                        || BreakoutConfHelper.isFreeAccess()) {
                    mode = BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_COMMON_JOIN_SUB_CONF;
                }
            }
        } else {
            ErrorLogHelper.logDebug(TAG, "breakoutConfStatus not valid " + breakoutConfStatus);
        }

        // Runs in every case, including MODE_UNKNOWN when the breakout is not active.
        BreakoutConfHelper.showMainConfBubbleTip(mode);
    }

    /* ----------------------------- 子会议相关 ---------------------------------------- */
    @Override
    public void enterBreakoutConf(String breakoutId) {
        // Both enter paths share joinBreakoutRoom and differ only in the log text.
        ErrorLogHelper.logDebug(TAG, "enterBreakoutConf " + breakoutId);

        // 入会
        joinBreakoutRoom(breakoutId);
    }

    @Override
    public void enterOtherBreakoutConf(String breakoutId) {
        ErrorLogHelper.logDebug(TAG, "enterOtherBreakoutConf " + breakoutId);

        // 入会
        joinBreakoutRoom(breakoutId);
    }

    /**------------------------- 基类通用操作 --------------------------------**/
    @Override
    public void markInBreakout() {
        // 移除回调
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        // Both callbacks are removed before the base call, so later notifies no longer reach this
        // presenter.
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);

        // Checks whether the activity on top of the stack is ConfTransitionActivity.
        boolean isInTransitionActivity = ActivityStackManager.getInstance().getCurrentActivityRef()
                instanceof ConfTransitionActivity;
        ErrorLogHelper.logDebug(TAG, " onDestroy isInTransitionActivity: " + isInTransitionActivity);
        // Pending join callbacks are kept while the transition activity is still current;
        // otherwise they are released.
        if (!isInTransitionActivity) {
            releaseJoinCallbacks();
        }

        super.markInBreakout();
    }
}
