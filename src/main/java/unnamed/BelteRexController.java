/*
 * Wraps a screen-share SDK controller in a lazily created singleton that discovers a remote
 * device, connects to it, starts and stops screen sharing, and drives the remote end's mic,
 * speaker, camera, volume and conference state. Each asynchronous SDK result and push notification
 * becomes a call on one optional ShareEventListener, and each call is null-checked, so results
 * that arrive with no listener set are dropped. The constructor creates the SDK and applies TLS
 * settings, so the first getInstance call must come after the application context is available.
 * The sharing and remote-control operations need a live connection, checked through isConnected;
 * without one they log a warning and return.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.huawei.cloudlink.cast.CastBaseActivity;
import com.huawei.idea.ideasharesdk.object.AppInfo;
import com.huawei.idea.ideasharesdk.object.ConnectInfo;
import com.huawei.idea.ideasharesdk.object.ConnectResult;
import com.huawei.idea.ideasharesdk.object.DiagResult;
import com.huawei.idea.ideasharesdk.object.DiscoverResult;
import com.huawei.idea.ideasharesdk.object.LogInfo;
import com.huawei.idea.ideasharesdk.object.LogLevel;
import com.huawei.idea.ideasharesdk.object.RemoteDeviceCapability;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.idea.ideasharesdk.object.ShareAppCastAuthInfo;
import com.huawei.idea.ideasharesdk.object.ShareStatus;
import com.huawei.idea.ideasharesdk.object.TlsInfo;
import com.huawei.idea.ideasharesdk.object.UltrasoundScanResult;
import com.huawei.idea.ideasharesdk.object.VerifyCodeResult;
import com.huawei.idea.ideasharesdk.object.VerifyMode;
import com.huawei.idea.ideasharesdk.sdk.Callback;
import com.huawei.idea.ideasharesdk.sdk.IShareServiceController;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;

import java.io.File;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class BelteRexController {
    private static final String TAG = "ks3";
    /**
     * Null when SDK creation failed; every method that uses it checks it, directly or through
     * isConnected, so the class then only logs and returns.
     */
    private IShareServiceController controller;
    /**
     * Last capability pushed by the remote device. It is volatile so that a write in the SDK
     * notification callback is seen by reads on any thread. It is null until the first
     * notification and again after reset.
     */
    private volatile RemoteDeviceCapability capability;
    /**
     * Set on each successful connect, or to an empty string when the SDK reports a null result;
     * neither disconnect nor reset clears it.
     */
    private String deviceName;
    /**
     * The only receiver of results; setListener replaces it and reset clears it.
     */
    private ShareEventListener listener;

    /**
     * Each SDK operation maps to a success method and a failure method that carries the SDK error
     * code and message. The mute, volume and leave failures also echo the requested value, so the
     * receiver knows which request failed.
     */
    public interface ShareEventListener {
        void onConnectResult(ConnectResult connectResult);

        void onConnectFailed(int errCode, String errMsg);

        void onDisconnected();

        void onDisconnectFailed(int errCode, String errMsg);

        void onDiscoverResult(DiscoverResult result);

        void onDiscoverFailed(int errCode, String errMsg);

        void onRemoteServiceStatus(RemoteServiceStatus remoteServiceStatus);

        void onRemoteServiceStatusFetched(RemoteServiceStatus remoteServiceStatus);

        void onRemoteServiceStatusFailed(int errCode, String errMsg);

        void onSharingStarted();

        void onStartSharingFailed(int errCode, String errMsg);

        void onSharingStopped();

        void onStopSharingFailed(int errCode, String errMsg);

        void onMicMuteUpdated(boolean isMuted);

        void onSpeakerMuteUpdated(boolean isMuted);

        void onCameraMuteUpdated(boolean isMuted);

        void onLeaveConference(boolean isEndConf);

        void onLeaveConferenceFailed(boolean isEndConf, int errCode, String errMsg);

        void onRemoteSpeakerVolumeSet(int volume);

        void onRemoteSpeakerVolumeFailed(int volume, int errCode, String errMsg);

        void onMicMuteFailed(boolean isMute, int errCode, String errMsg);

        void onSpeakerMuteFailed(boolean isMute, int errCode, String errMsg);

        void onCameraMuteFailed(boolean isMute, int errCode, String errMsg);
    }


    /**
     * Holder idiom: the JVM initializes this class, and so builds the controller and the SDK, on
     * the first getInstance call, and class initialization guarantees a single construction across
     * threads.
     */
    private static class SingletonHolder {
        private static BelteRexController INSTANCE = new BelteRexController();

        static BelteRexController getInstance() {
            return INSTANCE;
        }
    }

    public static BelteRexController getInstance() {
        return SingletonHolder.getInstance();
    }


    private BelteRexController() {
        initSDK();
    }

    private void initSDK() {

        ErrorLogHelper.logError(TAG, "initSDK start");
        // SDK logs go under the app's log path with a BelteRex suffix, at INFO level.
        LogInfo logInfo = new LogInfo(UtReporter.getLogPathProvider().getLogPath() + "BelteRex", LogLevel.INFO, true);
        AppInfo appInfo = new AppInfo(AppContextUtils.getContext().getPackageName(), "exePath");
        appInfo.setLogInfo(logInfo);

        // The handler is registered at creation, so notifications can arrive before any listener
        // is set; the null checks drop those.
        controller = ShareServiceController.create(AppContextUtils.getContext(), appInfo, new IShareServiceController.IShareEventHandler() {
            @Override
            public void onShareStatusChangedNotify(ShareStatus shareStatus, int i) {
                ErrorLogHelper.logError(TAG, "onShareStatusChangedNotify. status:" + shareStatus);
                if (null == listener) {
                    return;
                }
                // Only disconnect and stop-sharing transitions are forwarded; other statuses are
                // just logged. onDisconnected can also come from disconnect()'s success callback,
                // so a listener may receive it from either path.
                if (ShareStatus.DISCONNECT == shareStatus) {
                    listener.onDisconnected();
                } else if (ShareStatus.STOPSHARING == shareStatus) {
                    listener.onSharingStopped();
                }
            }

            // This and the other empty handlers below accept the notification and do nothing;
            // cast-code lists are only logged.
            @Override
            public void onUltrasoundScanResNotify(UltrasoundScanResult ultrasoundScanResult) {

            }

            @Override
            public void onRemoteServiceStatusChangedNotify(RemoteServiceStatus remoteServiceStatus) {
                ErrorLogHelper.logError(TAG, "onRemoteServiceStatusChangedNotify. RemoteServiceStatus:" + remoteServiceStatus);
                if (null != listener) {
                    listener.onRemoteServiceStatus(remoteServiceStatus);
                }
            }

            @Override
            public void onCastCodeListNotify(List castCodeList) {
                ErrorLogHelper.logError(TAG, "onCastCodeListNotify.");
            }

            @Override
            public void onRemoteDeviceCapabilityNotify(RemoteDeviceCapability remoteDeviceCapability) {
                ErrorLogHelper.logError(TAG, "onRemoteServiceCapabilitysChangedNotify. capability: " + remoteDeviceCapability);
                // The value is stored before the event is posted, so a subscriber that calls
                // getCapability during delivery already sees the new capability.
                capability = remoteDeviceCapability;
                EventBus.getDefault().post(new BusEvent(26));
            }

            @Override
            public void onCastClientAuthListChangeNotify(List list) {

            }

            @Override
            public void OnIdeaManagerLogUploadResult(int i) {

            }

            @Override
            public void OnIdeaManagerLogUploadVerifyCodeResult(VerifyCodeResult verifyCodeResult) {

            }

            @Override
            public void onCastAuthChangeNotify(ShareAppCastAuthInfo shareAppCastAuthInfo) {

            }

            @Override
            public void onHardEncoderChangedNotify(boolean b) {

            }


            @Override
            public void OnDiagnosisResultNotify(DiagResult diagResult) {

            }

            @Override
            public void OnUploadCertfileResult(int i) {

            }

            @Override
            public void OnDiagnosisFileUploadResultNotify(int i) {
            }
        });
        // If creation failed, the controller stays null and every later call becomes a warning or
        // a no-op; refreshTlsInfo below then returns at once.
        if (controller != null) {
            controller.setCompatibility(true);
        } else {
            ErrorLogHelper.logWarning(TAG, "create ShareServiceController failed!");
        }
        // This runs last so the TLS setup has a created controller. refreshTlsInfo is also public
        // so the settings can be applied again later.
        refreshTlsInfo();
    }

    /**
     * Uses whichever activity the stack manager reports as current at call time. It needs only a
     * created controller, not a live connection.
     */
    public void enableAudio(boolean enable) {
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (controller != null) {
            controller.enableAudio(activity, enable);
        }
    }

    public void confirmPermissionBeforeSharing(CastBaseActivity activity) {
        ErrorLogHelper.logError(TAG, "confirmPermissionBeforeSharing start");
        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "confirm permission while not connected");
            return;
        }
        controller.confirmPermissionBeforeSharing(activity);
    }

    public void connect(DiscoverResult discoverResult) {
        ErrorLogHelper.logError(TAG, "connect start");
        if (null == controller) {
            ErrorLogHelper.logWarning(TAG, "controller is null");
            return;
        }
        if (null == discoverResult) {
            ErrorLogHelper.logWarning(TAG, "discover result is empty");
            return;
        }
        // A result with no addresses gives the SDK nothing to connect to, so it is rejected before
        // ConnectInfo is built.
        if (0 == discoverResult.getAddressNum()) {
            ErrorLogHelper.logWarning(TAG, "discover result not have address");
            return;
        }
        // Only the address array, its count and the code are copied from the discovery result.
        ConnectInfo connectInfo = new ConnectInfo();
        connectInfo.setAddressArray(discoverResult.getAddressArray());
        connectInfo.setAddressNum(discoverResult.getAddressNum());
        connectInfo.setCode(discoverResult.getCode());
        controller.connect(connectInfo, new Callback<ConnectResult>() {
            @Override
            public void onSuccess(ConnectResult connectResult) {
                // The name is stored before the listener runs, so getDeviceName called inside
                // onConnectResult already returns the new device.
                deviceName = null == connectResult ? "" : connectResult.getDevName();
                if (null != listener) {
                    listener.onConnectResult(connectResult);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onConnectFailed(i, s);
                }
            }
        });
    }

    /**
     * Does not check isConnected, so the request goes to the SDK in any state; the outcome arrives
     * through onDisconnected or onDisconnectFailed.
     */
    public void disconnect() {
        ErrorLogHelper.logError(TAG, "disconnect start");
        if (null == controller) {
            ErrorLogHelper.logWarning(TAG, "controller is null");
            return;
        }
        controller.disconnect(new Callback<Void>() {
            @Override
            public void onSuccess(Void avoid) {
                if (null != listener) {
                    listener.onDisconnected();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onDisconnectFailed(i, s);
                }
            }
        });
    }


    public void discover(String address, String pinCode, int timeOutInMs) {
        Callback<DiscoverResult> callback = new Callback<DiscoverResult>() {
            @Override
            public void onSuccess(DiscoverResult discoverResult) {
                if (null != listener) {
                    listener.onDiscoverResult(discoverResult);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onDiscoverFailed(i, s);
                }

            }
        };
        ErrorLogHelper.logError(TAG, "discover start");
        if (null == controller) {
            ErrorLogHelper.logWarning(TAG, "controller is null");
            return;
        }
        // The SDK's return value is only logged. Results arrive later through the callback, and
        // timeOutInMs is passed through unchanged.
        Object ret = controller.discover(address, pinCode, timeOutInMs, callback);
        ErrorLogHelper.logError(TAG, "discover result:" + ret);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public RemoteDeviceCapability getCapability() {
        return capability;
    }

    /**
     * Pull counterpart of onRemoteServiceStatusChangedNotify: a requested status arrives through
     * onRemoteServiceStatusFetched, while pushed changes go to onRemoteServiceStatus, so a
     * listener can tell the two apart.
     */
    public void getRemoteServiceStatus() {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex getRemoteServiceStatus ");

        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "get remote service status while not connected");
            return;
        }
        controller.getRemoteServiceStatus(new Callback<RemoteServiceStatus>() {
            @Override
            public void onSuccess(RemoteServiceStatus remoteServiceStatus) {
                if (null != listener) {
                    listener.onRemoteServiceStatusFetched(remoteServiceStatus);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onRemoteServiceStatusFailed(i, s);
                }
            }
        });
    }

    /**
     * Connected means CONNECTED or SHARING, so an active share counts as connected. The null test
     * comes first, which lets the guarded methods call controller directly once this returns true.
     */
    public boolean isConnected() {
        return controller != null && (controller.getShareStatus() == ShareStatus.CONNECTED || controller.getShareStatus() == ShareStatus.SHARING);
    }

    public void leaveConference(boolean isEndConf) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex leaveConf isEndConference " + isEndConf);

        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "leave conf while not connected");
            return;
        }
        // isEndConf is captured by both callbacks and echoed to the listener, so the listener
        // knows which kind of leave succeeded or failed.
        controller.leaveConference(isEndConf, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (null != listener) {
                    listener.onLeaveConference(isEndConf);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onLeaveConferenceFailed(isEndConf, i, s);
                }
            }
        });
    }


    public void refreshTlsInfo() {
        if (null == controller) {
            return;
        }
        // The cert-revoked switch is on only when the cached UsgSwitchConfig value equals 1; any
        // other value keeps server verification.
        boolean isCertRevoked = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getCertRevoked() == 1;
        // The CA and client certificate paths both point at the app work directory, with a
        // trailing separator.
        String certPath = FileUtil.getWorkPath(AppContextUtils.getApplication()) + File.separator;
        TlsInfo tlsInfo = new TlsInfo();
        tlsInfo.setCaCertPath(certPath);
        tlsInfo.setClientCertPath(certPath);
        // Server verification is skipped when the cert-revoked switch is on
        tlsInfo.setVerifyMode(isCertRevoked ? VerifyMode.NO_VERIFY : VerifyMode.SERVER_VERIFY);
        ErrorLogHelper.logError(TAG, " refreshTlsInfo verifyMode : " + tlsInfo.getVerifyMode());
        // The outcome is only logged; no listener method reports TLS setup.
        controller.setTls(tlsInfo, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                ErrorLogHelper.logError(TAG, "setTls onSuccess : " + success);
            }

            @Override
            public void onFailed(int i, String s) {
                ErrorLogHelper.logWarning(TAG, "setTls onFailed : " + s);
            }
        });
    }

    /**
     * Replaces any previous listener; passing null stops all notifications, as reset does.
     */
    public void setListener(ShareEventListener listener) {
        this.listener = listener;
    }

    public void setRemoteSpeakerVolume(int volume) {
        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "set remote speaker volume while not connected");
            return;
        }
        // volume is passed through unchanged and echoed back in both callbacks.
        controller.setRemoteSpeakerVolume(volume, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (null != listener) {
                    listener.onRemoteSpeakerVolumeSet(volume);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onRemoteSpeakerVolumeFailed(volume, i, s);
                }
            }
        });
    }

    /**
     * The three arguments match those of Activity.onActivityResult and are handed to the SDK
     * unchanged.
     */
    public void startSharing(int requestCode, int resultCode, Intent data) {
        ErrorLogHelper.logError(TAG, "startSharing start");
        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "start sharing while not connected");
            return;
        }
        controller.startSharing(requestCode, resultCode, data, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (null != listener) {
                    listener.onSharingStarted();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onStartSharingFailed(i, s);
                }
            }
        });
    }

    public void stopSharing() {
        ErrorLogHelper.logError(TAG, "stopSharing start");
        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "stop sharing while not connected");
            return;
        }
        // Success calls onSharingStopped, the same method that STOPSHARING push notifications
        // reach.
        controller.stopSharing(new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (null != listener) {
                    listener.onSharingStopped();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onStopSharingFailed(i, s);
                }
            }
        });
    }


    /**
     * Clears only the listener and the stored capability. The SDK controller, its connection and
     * deviceName stay, so this does not disconnect.
     */
    public void reset() {
        listener = null;
        capability = null;
    }

    /**
     * The three mute methods follow one pattern: require a connection, send the mute state, then
     * echo isMute back through the matching updated or failed listener method.
     */
    public void updateCamera(final boolean isMute) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex updateCamera isMute " + isMute);

        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "update camera while not connected");
            return;
        }
        controller.setRemoteCameraMute(isMute, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (null != listener) {
                    listener.onCameraMuteUpdated(isMute);
                }
            }
            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onCameraMuteFailed(isMute, i, s);
                }
            }
        });
    }

    /**
     * Same pattern as updateCamera, applied to the remote microphone.
     */
    public void updateMic(final boolean isMute) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex updateMic isMute " + isMute);

        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "update mic while not connected");
            return;
        }
        controller.setRemoteMicMute(isMute, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (null != listener) {
                    listener.onMicMuteUpdated(isMute);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onMicMuteFailed(isMute, i, s);
                }
            }
        });
    }

    /**
     * Same pattern as updateCamera, applied to the remote speaker.
     */
    public void updateSpeaker(final boolean isMute) {
        ErrorLogHelper.logError(TAG, "BelteRexEvvoVex updateSpeaker isMute " + isMute);

        if (!isConnected()) {
            ErrorLogHelper.logWarning(TAG, "update speaker while not connected");
            return;
        }
        controller.setRemoteSpeakerMute(isMute, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (null != listener) {
                    listener.onSpeakerMuteUpdated(isMute);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (null != listener) {
                    listener.onSpeakerMuteFailed(isMute, i, s);
                }
            }
        });
    }
}
