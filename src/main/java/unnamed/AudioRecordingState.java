package unnamed;

import android.Manifest;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

/**
 * The audio route of calls and meetings: earpiece (0), speaker (1), headset (2) or Bluetooth (3),
 * the values of AudioRouteType. It puts the system's audio in communication mode while a call or
 * meeting runs, flips between the speaker and the best other output on request, and tells the
 * listener each new route.
 */
public class AudioRecordingState {
    private static final String TAG = "AudioRecordingState";

    private static final int ROUTE_EARPIECE = 0;

    private static final int ROUTE_SPEAK = 1;

    private static final int ROUTE_HEADSET = 2;

    private static final int ROUTE_BLUETOOTH = 3;

    private static final AudioRecordingState INSTANCE = new AudioRecordingState();

    private AudioManager audioManager;

    private int audioRoute = ROUTE_SPEAK;

    private boolean inCall;

    private boolean recording;

    private AudioRouterChangeListener routerChangeListener;

    private PermissionChecker2 permissionChecker;

    public static AudioRecordingState getInstance() {
        return INSTANCE;
    }

    public void setAudioRouterLogger(LogWriter logWriter) {
        LogManager.setLogWriter(logWriter);
    }

    public void setAudioRouterChangeListener(AudioRouterChangeListener listener) {
        this.routerChangeListener = listener;
    }

    public void setPermissionChecker(PermissionChecker2 checker) {
        this.permissionChecker = checker;
    }

    /**
     * The app's answer to a permission that applyRoute asked the checker for (0 = granted). The
     * route was applied already, so a grant is only logged.
     */
    public void onPermissionChecked(String permission, int result) {
        LogManager.info(TAG, "onPermissionChecked " + permission + " result " + result);
    }

    /**
     * @param route the first route, or -1 for the best other output if one is connected, else the
     *     speaker
     */
    public synchronized void init(Context context, int route) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioRoute = route >= 0 ? route : (isHeadsetConnected() || isBluetoothConnected()) ? otherOutput() : ROUTE_SPEAK;
        LogManager.info(TAG, "init route " + audioRoute);
    }

    public synchronized int getAudioRoute() {
        return audioRoute;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        LogManager.info(TAG, "setRecording " + recording);
    }

    /**
     * Enters (or leaves) communication mode and applies the current route.
     */
    public synchronized void setCallState(int callId, boolean isInCall) {
        inCall = isInCall;
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(isInCall ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        if (isInCall) {
            applyRoute();
        } else if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
        LogManager.info(TAG, "setCallState " + callId + " inCall " + isInCall + " route " + audioRoute);
    }

    /**
     * From the speaker to the best other output, from any other output to the speaker.
     */
    public void switchAudioRoute() {
        int route;
        synchronized (this) {
            audioRoute = audioRoute == ROUTE_SPEAK ? otherOutput() : ROUTE_SPEAK;
            route = audioRoute;
            if (inCall) {
                applyRoute();
            }
        }
        LogManager.info(TAG, "switchAudioRoute to " + route);
        AudioRouterChangeListener listener = routerChangeListener;
        if (listener != null) {
            listener.onAudioRouterChanged(route);
        }
    }

    /**
     * The carrier call state (0 idle, 1 ringing, 2 off hook). A carrier call takes the audio over,
     * so when it ends during a meeting the meeting's mode and route are applied again.
     */
    public synchronized void setPhoneState(int state) {
        LogManager.info(TAG, "setPhoneState " + state);
        if (state == 0 && inCall && audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            applyRoute();
        }
    }

    /**
     * Applies the kept route again, after something else moved the audio, and tells the listener.
     */
    public void restore() {
        int route;
        synchronized (this) {
            route = audioRoute;
            if (inCall) {
                applyRoute();
            }
        }
        LogManager.info(TAG, "restore route " + route);
        AudioRouterChangeListener listener = routerChangeListener;
        if (listener != null) {
            listener.onAudioRouterChanged(route);
        }
    }

    public boolean isHeadsetConnected() {
        return hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
            AudioDeviceInfo.TYPE_USB_HEADSET);
    }

    public boolean isBluetoothConnected() {
        return hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
    }

    private int otherOutput() {
        if (isBluetoothConnected()) {
            return ROUTE_BLUETOOTH;
        }
        return isHeadsetConnected() ? ROUTE_HEADSET : ROUTE_EARPIECE;
    }

    private boolean hasOutput(int... types) {
        AudioManager manager = audioManager;
        if (manager == null) {
            return false;
        }
        for (AudioDeviceInfo device : manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int type : types) {
                if (device.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    private void applyRoute() {
        if (audioManager == null) {
            return;
        }
        boolean bluetooth = audioRoute == ROUTE_BLUETOOTH;
        if (bluetooth && permissionChecker != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionChecker.checkUserPermission(Manifest.permission.BLUETOOTH_CONNECT);
        }
        audioManager.setSpeakerphoneOn(audioRoute == ROUTE_SPEAK);
        if (bluetooth) {
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }
    }
}
