/*
 * Singleton that receives device notifications from the native conferencing SDK and audio-route
 * changes from AudioRouterManager, and turns them into toasts, usage reports, log entries and
 * device commands such as closing the camera or muting the microphone and speaker. Creating the
 * single instance registers it with the SDK's device manager and with the audio router, and that
 * happens only when getInstance first loads the holder class. Howling is handled asynchronously: a
 * detected howl triggers a lookup of the auto-mute setting, and the muting runs on the Android
 * main thread once that setting arrives. Shared state lives in the ConfUIConfig and
 * BreakoutConfUiState singletons, which several handlers both read and write.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.AlgoAbility;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.CameraStartErrorType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TMMBRMsgType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class ConfDeviceNotifier extends ConfDeviceNotifyCallback {
   private static final String TAG = "gq1";

   /**
    * The first call creates the instance through the holder class, and creating it also registers
    * the callbacks.
    */
   public static ConfDeviceNotifier getInstance() {
      return SingletonHolder.getInstance();
   }

   /**
    * Reacts to bandwidth-driven camera messages. On CAMERA_OFF it stores, through setMicMuted,
    * whether the camera was on, then turns the camera off. On CAMERA_ON it reopens the camera only
    * when isMicMuted returns that stored flag as true, so a camera that was already off stays off.
    * Other message types are only logged.
    */
   private void handleLowVideoBw(TMMBRMsgType msgType) {
      ErrorLogHelper.logError(TAG, " onLowVideoBwNotify msgType: " + msgType.name());
      if (msgType == TMMBRMsgType.TMMBR_MSG_CAMERA_OFF) {
         ConfUIConfig.getInstance().setLoggedIn(true);
         ToastHelper.getInstance()
               .setContext(AppContextUtils.getApplication())
               .setText(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_enable_camera_failed))
               .setOffsetY(2000)
               .show();
         // The camera state is captured here, before the close on the next lines changes it.
         ConfUIConfig.getInstance().setMicMuted(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
         if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) {
            NativeSDK.getDeviceMgrApi().openCamera(false);
         }
      } else if (msgType == TMMBRMsgType.TMMBR_MSG_CAMERA_ON) {
         ConfUIConfig.getInstance().setLoggedIn(false);
         ToastHelper.getInstance()
               .setContext(AppContextUtils.getApplication())
               .setText(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_low_bw_end_open_camera))
               .setOffsetY(2000)
               .show();
         if (ConfUIConfig.getInstance().isMicMuted()) {
            NativeSDK.getDeviceMgrApi().openCamera(true);
         }
      }
   }

   private void registerCallbacks() {
      NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(this);
      // Route changes reported by the router go to the static handler below, which is separate
      // from the SDK's onAudioRouteChanged.
      AudioRouterManager.getInstance().addListener(AppContextUtils.getApplication(), ConfDeviceNotifier::onAudioRouterStateChanged);
   }

   /**
    * Reports headset and Bluetooth connects and disconnects as usage events. Only headset changes
    * also update the quiet-space record hint, with 1 on connect and 0 on disconnect. Every state,
    * including ones the switch does not match, is logged after the switch.
    */
   private static void onAudioRouterStateChanged(AudioRouterManager.State audioRouterState) {
      switch (audioRouterState) {
      case HEADSET_CONNECTED:
         UtReporter.getInstance().reportEvent("ut_event_audio_route", 2, 2);
         QuietSpaceManager.getInstance().onRecordHintAction(1);
         break;
      case HEADSET_DISCONNECTED:
         UtReporter.getInstance().reportEvent("ut_event_audio_route", 2, 3);
         QuietSpaceManager.getInstance().onRecordHintAction(0);
         break;
      case BLUETOOTH_CONNECTED:
         UtReporter.getInstance().reportEvent("ut_event_audio_route", 3, 4);
         break;
      case BLUETOOTH_DISCONNECTED:
         UtReporter.getInstance().reportEvent("ut_event_audio_route", 3, 5);
         break;
      default:
         break;
      }

      ErrorLogHelper.logError(TAG, "audioRouterState " + audioRouterState);
   }

   /**
    * Mutes only when auto-mute is enabled, isRecordingAllowed is true and howling was detected.
    * Inside a conference it also needs at least two attendees, so a null list or a list of size 1
    * returns without muting. Outside a conference there is no attendee check.
    */
   private void onHowlAutoMuteResult(boolean isHowling, Boolean isHowlAutoMute) {
      if (isHowlAutoMute) {
         if (!ConfUIConfig.getInstance().isRecordingAllowed()) {
            return;
         }

         if (isHowling) {
            if (NativeSDK.getConfMgrApi().isInConf()) {
               List<AttendeeInfo> attendeeInfos = NativeSDK.getConfStateApi().getAttendeeList();
               if (attendeeInfos == null || attendeeInfos.size() <= 1) {
                  return;
               }
            }

            this.muteLocalMicOnHowling();
         }
      }

   }

   private static void logError(Throwable error) {
      ErrorLogHelper.logWarning(TAG, error.toString());
   }

   private void handleHowlStatus(boolean isHowling) {
      ErrorLogHelper.logError(TAG, "onDevicesHowlStatusNotify isHowling : " + isHowling + " isEnableHowlingNotice():" + ConfUIConfig.getInstance().isVideoDefault());
      // Howl handling is gated by isVideoDefault. When it is false, the notification is only
      // logged.
      if (ConfUIConfig.getInstance().isVideoDefault()) {
         // The auto-mute setting arrives asynchronously. Both the result and any error are handled
         // on the main thread, and errors are only logged as warnings.
         SiteConfig.getPrivateConfigApi().isHowlAutoMute().observeOn(AndroidSchedulers.mainThread()).subscribe(isHowlAutoMute -> {
            this.onHowlAutoMuteResult(isHowling, isHowlAutoMute);
         }, error -> {
            logError(error);
         });
      }
   }

   /**
    * Runs only when isHowlingMuteExpired allows it. It disconnects audio, mutes the microphone and
    * the speaker, records the current time as the mute start, marks the main conference active and
    * posts HowlingMuteEvent(true) for subscribers. SDK error results are logged but nothing is
    * rolled back.
    */
   private void muteLocalMicOnHowling() {
      if (BreakoutConfUiState.getInstance().isHowlingMuteExpired()) {
         NativeSDK.getDeviceMgrApi().setAudioState(AudioState.AUDIO_STATE_DISCONNECTED);
         SDKERR mutemMic = NativeSDK.getDeviceMgrApi().muteMicrophone(true, MicOperatorType.MIC_OPERATE_BY_SELF);
         SDKERR muteSpeakerRet = NativeSDK.getDeviceMgrApi().muteSpeaker(true);
         BreakoutConfUiState.getInstance().setShowHowlingMuteStartTime(System.currentTimeMillis());
         BreakoutConfUiState.getInstance().setMainConfActive(true);
         EventBus.getDefault().post(new HowlingMuteEvent(true));
         ErrorLogHelper.logError(TAG, "setLocalMicMuteOnHowling result mic:" + mutemMic + " speaker:" + muteSpeakerRet);
      } else {
         ErrorLogHelper.logError(TAG, "setLocalMicMuteOnHowling canProcessHowlingMute false");
      }

   }

   /**
    * Closes the camera after a start failure and shows an error toast. The exception is a
    * conference that forces cameras on while the local user is neither host nor cohost; then
    * nothing changes. Example: FORCE with ROLE_HOST closes the camera, while FORCE with any other
    * role leaves it open.
    */
   private void tryTurnOffCamera() {
      if (!NativeSDK.getConfMgrApi().isInConf()) {
         ErrorLogHelper.logWarning(TAG, " tryToTurnOffCamera not in conf ");
      } else {
         OnlyOpenCameraShowState onlyOpenCameraShowState = NativeSDK.getConfStateApi().getOnlyOpenCameraShowState();
         ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
         ErrorLogHelper.logError(TAG, " tryToTurnOffCamera onlyOpenCameraShowState : " + onlyOpenCameraShowState + " , selfRole : " + confRole);
         if (onlyOpenCameraShowState != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE || confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
            NativeSDK.getDeviceMgrApi().openCamera(false);
            ToastHelper.getInstance()
                  .setContext(AppContextUtils.getApplication())
                  .setText(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_camera_common_error))
                  .setOffsetY(1)
                  .show();
         }
      }
   }

   @Override
   public void onAlgoAbilityChanged(AlgoAbility algoAbility) {
      // Only the three MNN variants count. Any other ability passes false to
      // resumeDownloadVirtualBackground.
      boolean isAlgoAbilityMnn = algoAbility == AlgoAbility.ALGO_ABILITY_MNN_CPU || algoAbility == AlgoAbility.ALGO_ABILITY_MNN_GPU_EVC || algoAbility == AlgoAbility.ALGO_ABILITY_MNN_GPU_IVC;
      ErrorLogHelper.logError(TAG, "onAlgoAbilityChanged algoAbility:" + algoAbility);
      UsgConfigImpl.getInstance(AppContextUtils.getApplication()).resumeDownloadVirtualBackground(isAlgoAbilityMnn);
   }

   @Override
   public void onAudioRouteChanged(AudioRouteType audioRouteType) {
      // A null route is reported as -1 instead of being dereferenced.
      UtReporter.getInstance().reportEvent("ut_event_audio_route", audioRouteType != null ? audioRouteType.getValue() : -1, 1);
   }

   @Override
   public void onCameraStartErrorNotify(CameraStartErrorType cameraStartErrorType) {
      ErrorLogHelper.logError(TAG, " onCameraStartErrorNotify cameraStartErrorType : " + cameraStartErrorType);
      // Other camera error types are only logged.
      if (cameraStartErrorType == CameraStartErrorType.COMMON_FAILED) {
         this.tryTurnOffCamera();
      }

   }

   @Override
   public void onCameraStateChanged(DeviceStatus deviceStatus) {
      WindowFactory.getWindow().setDeviceStatus(deviceStatus);
      // When the camera comes on while the isScreenLocked flag is set, the flag is cleared.
      if (deviceStatus == DeviceStatus.DEVICE_ON && ConfUIConfig.getInstance().isScreenLocked()) {
         ErrorLogHelper.logError(TAG, "onCameraStateChanged, setOpenCameraAfterSimCall false");
         ConfUIConfig.getInstance().setScreenLocked(false);
      }

   }

   @Override
   public void onDevicesHowlStatusNotify(HowlStatus howlStatus) {
      // Only IN_CALL_DETECT_HOWLS counts as howling. Other statuses still fetch the setting, but
      // onHowlAutoMuteResult then does nothing because isHowling is false.
      this.handleHowlStatus(howlStatus == HowlStatus.IN_CALL_DETECT_HOWLS);
   }

   @Override
   public void onMicStateChanged(boolean isOn) {
      boolean hasAudioPermission = PermissionUtil.hasPermission("AUDIO_PERMISSION");
      ErrorLogHelper.logError(TAG, " onMicStateChanged isOn: " + isOn + " hasPermission: " + hasAudioPermission);
      // A microphone that turns on without audio permission is muted again at once, as a self
      // operation.
      if (isOn && !hasAudioPermission) {
         NativeSDK.getDeviceMgrApi().muteMicrophone(true, MicOperatorType.MIC_OPERATE_BY_SELF);
      }

   }

   @Override
   public void onNetJitterTMMBRNotify(TMMBRMsgType msgType) {
      // Null messages are dropped because handleLowVideoBw dereferences msgType.
      if (msgType != null) {
         this.handleLowVideoBw(msgType);
      }

   }

   @Override
   public void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo poorNetWorkInfo) {
      if (poorNetWorkInfo != null) {
         // Logging only. The number and account id are masked, and a missing video or share status
         // is printed as null.
         ErrorLogHelper.logError(TAG, " onPoorNetworkQualityInfoNotify poorNetWorkInfo : " + poorNetWorkInfo.getUserId() + " , " + StringHelper.maskGeneric(poorNetWorkInfo.getNumber()) + " , " + StringHelper.maskGeneric(poorNetWorkInfo.getAccountId()) + " , " + poorNetWorkInfo.getIsLocal() + " , " + (poorNetWorkInfo.getVideoStatus() == null ? null : poorNetWorkInfo.getVideoStatus()
               .getStatus()) + " , " + (poorNetWorkInfo.getShareStatus() == null ? null : poorNetWorkInfo.getShareStatus().getStatus()));
      }

   }

   @Override
   public void onPoorNetworkQualityNotify(LowNetWorkType lowNetWorkType) {
      ErrorLogHelper.logError(TAG, " OnLowNetQualityNotify");
      // The toast is shown for any LowNetWorkType, because the type itself is never inspected.
      ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_network_poor)).setOffsetY(3000).show();
   }

   @Override
   public void onVoiceDetectNotify() {
      AudioState audioState = NativeSDK.getDeviceMgrApi().getAudioState();
      ErrorLogHelper.logError(TAG, " onVoiceDetectNotify " + audioState);
      // No hint is shown while audio is disconnected, which is the state set during a howling
      // mute, or while manual recording is active.
      if (audioState == AudioState.AUDIO_STATE_DISCONNECTED) {
         return;
      } else if (QuietSpaceManager.getInstance().isManualRecording()) {
         return;
      } else {
         ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(AppContextUtils.getApplication().getResources().getString(HwmconfStringIds.hwmconf_voice_dectect_notify_user)).setOffsetY(3000).show();
      }
   }

   /**
    * Private, so the holder is the only creator, and registration happens once for the single
    * instance.
    */
   private ConfDeviceNotifier() {
      this.registerCallbacks();
   }

   /**
    * Holder idiom: INSTANCE is initialized when this class is first accessed, and class
    * initialization runs once, so concurrent first calls still get a single instance.
    */
   private static class SingletonHolder {
      private static final ConfDeviceNotifier INSTANCE = new ConfDeviceNotifier();

      static ConfDeviceNotifier getInstance() {
         return INSTANCE;
      }
   }
}
