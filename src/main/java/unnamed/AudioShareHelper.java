/*
 * Tracks whether audio is shared alongside the screen share, as one shared instance, and lets the
 * user toggle it. A click passes a throttle, a screen-share check and a microphone permission
 * request before performAudioShare flips the flag read from FloatWindowManager and drives the
 * screen share recorder. Native mic and share-stop callbacks and EventBus audio mix events also
 * feed updateSharingState. That method is the only writer of the flag in FloatWindowManager and of
 * the local copy, and it notifies registered listeners when the local copy changes.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.huawei.hwmconf.presentation.ApplicationObserver;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SharingStopReason;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AudioShareHelper {

    /**
     * Local copy of the sharing state. updateSharingState compares against it so listeners hear
     * only real changes, and the mic callback reads it so it reacts only while sharing is on.
     */
    private final AtomicBoolean audioSharing;
    /**
     * Copy-on-write, so a listener that adds or removes listeners inside its callback does not
     * disturb the notification loop already running.
     */
    private final List<AudioShareStatusListener> listeners;
    private final ConfDeviceNotifyCallback deviceNotifyCallback;
    private final ConfShareNotifyCallback shareNotifyCallback;

    private AudioShareHelper() {
        this.audioSharing = new AtomicBoolean(false);
        this.listeners = new CopyOnWriteArrayList<>();
        this.deviceNotifyCallback = new ConfDeviceNotifyCallback() {
            @Override
            public void onMicStateChanged(boolean isOn) {
                ErrorLogHelper.logError("AudioShareHelper", " onMicStateChanged isOn: " + isOn);
                // The mic drives the shared audio only in MCU meetings. Turning the mic off stops
                // the recorder and sets the state false; because the guard needs audioSharing
                // true, a later mic-on does not restart it.
                if (isMcuMeeting() && audioSharing.get()) {
                    ScreenShareManager.getInstance().setRecorderState(isOn);
                    updateSharingState(isOn);
                }
            }
        };
        this.shareNotifyCallback = new ConfShareNotifyCallback() {
            @Override
            public void onSharingStoppedNotify(SharingStopReason reason) {
                // Whatever the stop reason, audio sharing is marked off when the share stops.
                updateSharingState(false);
            }
        };
        // Registration happens once, when the holder class first creates the instance.
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(deviceNotifyCallback);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(shareNotifyCallback);
        // Needed so subscribeShareAudioMixStateEvent receives posted ShareAudioEvent objects.
        EventBus.getDefault().register(this);
    }

    /**
     * 音频共享监听器.
     */
    public interface AudioShareStatusListener {
        void onAudioShareStatusChanged(boolean isAudioOpened);
    }

    /**
     * The JVM initialises this holder only on the first getInstance call, so the constructor and
     * its registrations run lazily and once.
     */
    private static class InstanceHolder {
        private static final AudioShareHelper INSTANCE = new AudioShareHelper();
    }

    public static AudioShareHelper getInstance() {
        return AudioShareHelper.InstanceHolder.INSTANCE;
    }

    private boolean isMcuMeeting() {
        // Gives false when there is no meeting info, so outside a meeting the MCU-only branches
        // are skipped.
        return NativeSDK.getConfStateApi().getMeetingInfo() != null &&
                NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.MCU;
    }

    /**
     * FloatWindowManager gets the value on every call, even an unchanged one, while listeners run
     * only when the local flag flips; for example, calls with true and then true again notify
     * once.
     */
    private void updateSharingState(boolean isEnable) {
        FloatWindowManager.getInstance().setEnableAudioShare(isEnable);
        if (audioSharing.get() != isEnable) {
            audioSharing.set(isEnable);
            for (AudioShareStatusListener listener : listeners) {
                listener.onAudioShareStatusChanged(audioSharing.get());
            }
        }
    }

    private void showEnableTips(boolean enabled) {
        // The camera-default config flag serves as the first-time marker. It is cleared after one
        // tip, and turning sharing off never shows the tip.
        if (ConfUIConfig.getInstance().isCameraDefault() && enabled) { // 第一次开启辅流共享声音时提示
            ToastHelper.getInstance().setContext(AppContextUtils.getContext())
                    .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_enable_share_voice_tips))
                    .setOffsetY(0)
                    .setShowInBackground(true)
                    .show();
            // 首次提示后不再提示
            ConfUIConfig.getInstance().setCameraDefault(false);
        }
    }

    /**
     * 增加状态监听器.
     * */
    public void addStatusListener(AudioShareStatusListener listener) {
        // Duplicates are rejected so that a listener is not called twice for one change.
        if (listeners.contains(listener)) {
            ErrorLogHelper.logWarning("AudioShareHelper", " addOnAudioShareStatusChangedListener repeated listener ");
            return;
        }
        listeners.add(listener);
    }

    public void onAudioShareClicked() {
        // Clicks inside the 1000 throttle window are dropped.
        if (RateLimiter.isThrottledWithin(1000)) {
            ErrorLogHelper.logFatal("AudioShareHelper", " onAudioShareClicked clicked too fast ");
            return;
        }
        // Audio sharing depends on a running screen share, so without one the state is forced off
        // and listeners are told.
        if(!ScreenShareManager.getInstance().isSharing()){
            ErrorLogHelper.logFatal("AudioShareHelper", " onAudioShareClicked not in sharing ");
            updateSharingState(false);
            return;
        }
        // 打开语音共享权限检查
        if (ApplicationObserver.getInstance().getAppState() == AppStateEvent.AppState.FOREGROUND &&
                !PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
            // The permission dialog is requested only while the app is in the foreground. In the
            // background the call goes straight to performAudioShare, which shows the permission
            // toast and returns if the permission is missing.
            PermissionTipManager.setSenseType(PermissionType2.MICROPHONE_SHARE_AUDIO);
            ErrorLogHelper.logError("AudioShareHelper", " onAudioShareClicked request audio permission ");
            PermissionUtil.requestPermission(ActivityStackManager.getInstance().getCurrentActivity(),
                    "AUDIO_PERMISSION", 0,
                    new PermissionCallback() {
                        @Override
                        public void onGrant() {
                            performAudioShare();
                        }

                        @Override
                        public void onDeny() {
                            // On denial the recorder is paused first. performAudioShare still runs
                            // and, with the permission still absent, stops at its permission
                            // toast.
                            ScreenShareManager.getInstance().pauseRecording();
                            performAudioShare();
                        }
                    });
        } else {
            performAudioShare();
        }
    }

    private void performAudioShare() {
        // Checked here because the grant, deny and direct paths all end in this method.
        if (!PermissionUtil.hasPermission("AUDIO_PERMISSION")) {      // 音频权限限制
            ToastHelper.getInstance().setContext(AppContextUtils.getContext())
                    .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_obtain_mic_perm_for_voice_sharing))
                    .setOffsetY(0)
                    .setShowInBackground(true)
                    .show();
            ErrorLogHelper.logFatal("AudioShareHelper", " performAudioShare no AUDIO permission ");
            return;
        }
        // The toggle direction comes from FloatWindowManager's flag, not from audioSharing; for
        // example, false there means this call turns sharing on.
        boolean isAudioSharing = FloatWindowManager.getInstance().isEnableAudioShare();
        ErrorLogHelper.logError("AudioShareHelper", " performAudioShare isAudioSharing : " + isAudioSharing);
        boolean isMicMuted = !NativeSDK.getDeviceMgrApi().getMicState();
        // In MCU meetings a muted mic blocks the call in either direction, showing a failure toast
        // and leaving the state unchanged.
        if (isMcuMeeting() && isMicMuted) {
            ToastHelper.getInstance().setContext(AppContextUtils.getContext())
                    .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_share_voice_fail))
                    .setOffsetY(0)
                    .setShowInBackground(true)
                    .show();
            return;
        }
        if (!isAudioSharing) {
            // The microphone tip appears only when sharing is being turned on.
            PermissionTipManager.showTip(AppContextUtils.getContext(), PermissionType2.MICROPHONE_SHARE_AUDIO);
        }
        boolean enable = !isAudioSharing;
        ScreenShareManager.getInstance().setRecorderState(enable);
        showEnableTips(enable);
        updateSharingState(enable);
    }

    /**
     * 移除状态监听器.
     * */
    public void removeStatusListener(AudioShareStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivered on the main thread, so the toasts and listener calls below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeShareAudioMixStateEvent(ShareAudioEvent shareAudioEvent) {
        if (shareAudioEvent == null) {
            return;
        }
        ErrorLogHelper.logError("AudioShareHelper", " subscribeShareAudioMixStateEvent event : " + shareAudioEvent);
        // The event's open flag is applied before the result check, so even a failed event sets
        // the state.
        updateSharingState(shareAudioEvent.isOpen());
        if (shareAudioEvent.getResult() == SDKERR.SDKERR_SUCCESS) {
            return;
        }
        // A full share slot gets its own message. Any other failure shows the generic message, and
        // only while the screen share is still running.
        if (shareAudioEvent.getResult() == SDKERR.RTC_SDK_SHARE_USER_EXCEEDS_MAX) { // 其他用户打开语音共享
            ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_another_person_is_sharing_voice),
                    Toast.LENGTH_LONG, Gravity.CENTER);
        } else if (ScreenShareManager.getInstance().isSharing()) {
            // 音频混屏处理失败
            ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_general_errors_tips),
                    Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }
}
