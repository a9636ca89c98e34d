/*
 * Returns the user from a breakout room to the main conference. The constructor registers two SDK
 * listeners. A connected notification from either one runs returnToMainConf, which switches to
 * main-conference mode, posts a sticky hint event, calls confService.onFinish, updates the bubble
 * tip and restores audio. backToMainConf sends the current mic, speaker and camera state to the
 * SDK's returnMainconf call, and a failure cancels through confService. markInBreakout unregisters
 * both listeners and the "returnMainconf" callbacks before delegating to the parent. It shares
 * inBreakout and confService with BreakoutConfController.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutConfHelper;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RemindableSdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorDataWrapper;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ReturnConfParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import org.greenrobot.eventbus.EventBus;

public class BreakoutReturnMainPresenter extends BreakoutConfController {
    private static final String TAG;

    static {
        TAG = "hr4";
    }

    /**
     * Listener registered in the constructor and removed in markInBreakout. Its connected event
     * starts the return path, and its ended event reports back to confService.
     */
    private ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        /**
         * 入会成功回调
         *
         * @param confConnectedInfo 音视频状态 @see {@link ConfConnectedInfo}
         */
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            ErrorLogHelper.logWarning(getTag(), "report unexpected onConfConnectedNotify");
            // When connected info is present, its media type seeds a fresh JoinConfResultInfo, so
            // rendering and the audio route are set up for that media before the return steps run.
            if (confConnectedInfo != null) {
                ConfBaseInfo confBaseInfo = new JoinConfResultInfo();
                confBaseInfo.setMediaType(confConnectedInfo.getConfMediaType());
                RenderHelper.init(confBaseInfo);
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(confBaseInfo);
            } else {
                ErrorLogHelper.logWarning(getTag(), "confConnectedInfo null");
            }
            // The return runs whether or not the connected info was null.
            tryReturnToMainConf(BreakoutReturnMainPresenter.this);
        }

        /**
         * 会议结束回调
         *
         * @param reason 结束原因
         */
        @Override
        public void onConfEndedNotify(SDKERR reason, String s, ConfEndInfo confEndInfo) {
            ErrorLogHelper.logError(getTag(), "onConfEndedNotify " + reason);
            // An ended conference only logs and calls confService.onJoinStart. No mode switch or
            // return happens here.
            confService.onJoinStart();
        }
    };

    /**
     * Second listener. A breakout-connected notification follows the same return path as
     * onConfConnectedNotify.
     */
    private EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onBreakoutConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            ErrorLogHelper.logError(getTag(), "main conf onBreakoutConfConnectedNotify");
            tryReturnToMainConf(BreakoutReturnMainPresenter.this);
        }
    };

    /**
     * Both listeners stay registered until markInBreakout removes them, so every connected
     * notification until then triggers a return attempt.
     */
    public BreakoutReturnMainPresenter(ConfCallback uiCallback) {
        super(uiCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
    }

    /**
     * Static entry point that the anonymous listeners use to reach the private returnToMainConf on
     * the enclosing presenter.
     */
    static void tryReturnToMainConf(BreakoutReturnMainPresenter breakoutReturnMainPresenter) {
        breakoutReturnMainPresenter.returnToMainConf();
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Drops every callback that CallbackManager holds under the "returnMainconf" key.
     */
    private void removeReturnCallbacks() {
        CallbackManager.getInstance().removeCallbacks("returnMainconf");
    }

    /**
     * The mode is set to MODE_MAIN_CONF before the inBreakout check, so it changes even when the
     * remaining steps are skipped.
     */
    private void returnToMainConf() {
        ConfModeHelper.setConfMode(ConfMode.MODE_MAIN_CONF);
        if (!inBreakout) {
            String hint = AppContextUtils.getContext().getString(R.string.hwmconf_breakoutrooms_returned_to_mainroom);
            // Posted sticky, so a subscriber that registers after this call still receives the
            // returned-to-main-room hint.
            EventBus.getDefault().postSticky(new ConnectParams(hint, 10001));
            confService.onFinish();
            updateBubbleTipMode();
            restoreAudioRoute();
        } else {
            ErrorLogHelper.logError(TAG, "onConfConnectedNotify while destroyed");
        }
    }

    /**
     * Chooses the main-conference tip mode. If breakout is inactive, it logs and keeps
     * MODE_UNKNOWN. If active, host and co-host get MODE_HOST_JOIN_SUB_CONF, and an attendee who
     * is BC_STATUS_IN with an own breakout id, or who has free access, gets
     * MODE_ATTENDEE_COMMON_JOIN_SUB_CONF. Every other case stays MODE_UNKNOWN. The tip is shown in
     * every case, including MODE_UNKNOWN.
     */
    private void updateBubbleTipMode() {
        BreakoutConfStatus breakoutConfStatus = NativeSDK.getConfStateApi().getBreakoutConfState();
        boolean isBreakoutActive = BreakoutConfHelper.isBreakoutActive(breakoutConfStatus);
        BreakoutMainConfBubbleTipMenuLayout.MainTipMode mode = BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_UNKNOWN;
        if (isBreakoutActive) {
            if (ConfRoleUtil.isSelfHostOrCoHost()) {
                mode = BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_HOST_JOIN_SUB_CONF;
            } else if ((breakoutConfStatus == BreakoutConfStatus.BC_STATUS_IN && BreakoutConfHelper.hasSelfBreakoutId())
                || BreakoutConfHelper.isFreeAccess()) {
                mode = BreakoutMainConfBubbleTipMenuLayout.MainTipMode.MODE_ATTENDEE_COMMON_JOIN_SUB_CONF;
            }
        } else {
            ErrorLogHelper.logError(TAG, "breakoutConfStatus not valid " + breakoutConfStatus);
        }
        BreakoutConfHelper.showMainConfBubbleTip(mode);
    }

    @Override // unnamed.BreakoutConfController

    public void backToMainConf() {
        // Sub-conference UI state is reset before anything else, so it is already cleared even
        // when the main-conference check below cancels.
        BreakoutConfUiState.getInstance().resetSubConfUiState();
        ReturnConfParam returnConfParam = new ReturnConfParam();
        returnConfParam.setIsMicOn(NativeSDK.getDeviceMgrApi().getMicState());
        returnConfParam.setIsSpkOn(NativeSDK.getDeviceMgrApi().getSpeakState());
        // The camera counts as on only when its state is exactly DEVICE_ON.
        returnConfParam.setIsCamOn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);

        // Without main-conference info, the request is cancelled through confService and the SDK
        // is never asked to return.
        if (BreakoutConfHelper.getMainConfInfo() == null) {
            ErrorLogHelper.logWarning(TAG, "enterOtherBreakoutConf no BreakoutMainConfInfo");
            confService.onCancel();
            return;
        }
        // The wrapper hands back untyped objects, and onSuccess and onFailed cast them to the join
        // result and failure types before handling.
        NativeSDK.getEvvoVexApi().returnMainconf(returnConfParam, new SdkCallbackWithErrorDataWrapper<>(
            new RemindableSdkCallbackWithErrorData() {
                public void handleFailed(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
                    ErrorLogHelper.logWarning(getTag(), "backToMainConf failed " + sdkerr);
                    confService.onCancel();
                }

                public void handleSuccess(JoinConfResultInfo joinConfResultInfo) {
                    ErrorLogHelper.logError(getTag(), "backToMainConf success");
                    // Success only logs and restores the audio route. The mode switch and sticky
                    // hint come from returnToMainConf.
                    restoreAudioRoute();
                }

                @Override
                public void onFailed(SDKERR sdkerr, Object joinConfFailedInfo) {
                    handleFailed(sdkerr, (JoinConfFailedInfo) joinConfFailedInfo);
                }

                @Override // com.huawei.hwmsdk.common.RemindableSdkCallbackWithErrorData

                public void onRemind(SDKERR sdkerr) {
                    ToastHelper.showMessage(
                        AppContextUtils.getContext().getString(R.string.hwmconf_breakoutrooms_return_failed),
                        Toast.LENGTH_SHORT, Gravity.CENTER);
                }

                @Override
                public void onSuccess(Object joinConfResultInfo) {
                    handleSuccess((JoinConfResultInfo) joinConfResultInfo);
                }
            }));
    }

    /**
     * Unregisters the listeners and return callbacks before the parent's markInBreakout runs, so
     * later connected notifications no longer start a return.
     */
    @Override // unnamed.BreakoutConfController

    public void markInBreakout() {
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
        removeReturnCallbacks();
        super.markInBreakout();
    }
}
