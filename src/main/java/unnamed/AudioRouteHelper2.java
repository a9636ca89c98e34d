/*
 * Tracks wired and Bluetooth headset state and switches the device's audio output through the
 * AudioManager passed in. The constructor takes a first snapshot of both headsets, and the setters
 * let callers keep it current afterwards. onRouteModeChanged maps a mode number to one of the
 * switchTo methods. Those methods combine the speakerphone flag with enableBluetooth.
 * enableBluetooth picks SCO or A2DP routing depending on whether AudioRecordingState reports that
 * audio is playing.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

public class AudioRouteHelper2 {
    private static final String TAG = "RouterChangeHelper ";

    /**
     * Volatile, so a value written through setBluetoothHeadsetConnected on one thread is visible
     * to readers on another.
     */
    private volatile boolean bluetoothHeadsetConnected;
    private boolean wiredHeadsetConnected;

    private boolean routeChanged = false;
    private final AudioManager audioManager;

    /**
     * constructor
     *
     * @param context      context
     * @param audioManager audioManager
     */
    public AudioRouteHelper2(Context context, AudioManager audioManager) {
        this.audioManager = audioManager;
        // Both headsets are probed in one try block, so a failure in either probe leaves both
        // flags false.
        try {
            wiredHeadsetConnected = audioManager.isWiredHeadsetOn();
            // Bluetooth counts as connected for any headset-profile state other than DISCONNECTED,
            // including a connecting state. getDefaultAdapter returns null on devices without
            // Bluetooth, and that case ends in the catch below.
            bluetoothHeadsetConnected = BluetoothAdapter.getDefaultAdapter()
                    .getProfileConnectionState(BluetoothHeadset.HEADSET) != BluetoothHeadset.STATE_DISCONNECTED;
            // From Android 12 (API S) on, a headset is still reported as disconnected unless the
            // BLUETOOTH_CONNECT permission has been granted.
            if (bluetoothHeadsetConnected && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && context.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                bluetoothHeadsetConnected = false;
            }
        } catch (Exception e) {
            LogManager.error(TAG, "getProfileConnectionState error: " + e.getMessage());
            bluetoothHeadsetConnected = false;
            wiredHeadsetConnected = false;
        }

        LogManager.info(TAG, "isWireHeadSetConnected : " + wiredHeadsetConnected);
        LogManager.info(TAG, "isBluetoothHeadSetConnected : " + bluetoothHeadsetConnected);
    }

    /**
     * 按模式切换音频路由
     *
     * @param routetype 音频路由类型
     */
    public void onRouteModeChanged(int routetype) {
        LogManager.info(TAG, "AudioRouteChangeWithMode : mode = " + routetype);
        // Modes are 0 speaker, 1 earpiece, 2 wired headset and 3 Bluetooth. Any other value is
        // logged and ignored.
        switch (routetype) {
            case 0:
                switchToSpeaker();
                break;
            case 1:
                switchToEarpiece();
                break;
            case 2:
                switchToHeadset();
                break;
            case 3:
                switchToBluetooth();
                break;
            default:
                break;
        }
    }

    /**
     * 切换音频设备 - 切换到听筒
     */
    public void switchToEarpiece() {
        LogManager.info(TAG, "changeSpeakerPhone create ");
        // Only turns the speakerphone off and leaves Bluetooth SCO as it was.
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * 切换音频设备 - 切换到蓝牙耳机
     */
    public void switchToBluetooth() {
        LogManager.info(TAG, "changeToBlueTooth!!");
        audioManager.setSpeakerphoneOn(false);
        enableBluetooth(1);
    }

    /**
     * 切换到耳机
     */
    public void switchToHeadset() {
        // 耳机： 断开蓝牙连接 ，音频设置为非喇叭
        LogManager.info(TAG, "changeToHeadsetMode create ");
        enableBluetooth(0);
        audioManager.setSpeakerphoneOn(false);
        LogManager.info(TAG, "changeToHeadsetMode setSpeakerphoneOff done ");
    }

    /**
     * 切换到扬声器
     */
    public void switchToSpeaker() {
        LogManager.info(TAG, "changeToSpeakerMode create ");
        enableBluetooth(0);
        audioManager.setSpeakerphoneOn(true);
        LogManager.info(TAG, "changeToHeadsetMode setSpeakerphoneOn done ");
    }


    /**
     * 启用蓝牙
     *
     * @param enable -
     */
    public void enableBluetooth(int enable) {
        LogManager.info(TAG, "====>enableBluetooth mode: " + enable + ", IsPlayingAudio: "
                + AudioRecordingState.getInstance().isPlayingAudio());
        // With no audio playing, enable goes straight to SCO (1 starts it, 0 stops it). While
        // audio plays, 1 moves output to A2DP and 0 does nothing.
        if (!AudioRecordingState.getInstance().isPlayingAudio()) {
            setBluetoothSco(enable);
        } else {
            if (enable == 1) {
                setBluetoothA2dpOn();
            }
        }
    }

    /**
     * 蓝牙连接状态
     *
     * @return bluetoothHeadsetConnected
     */
    public boolean isBluetoothHeadsetConnected() {
        return bluetoothHeadsetConnected;
    }

    /**
     * has wiredHeadsetConnected
     *
     * @return wiredHeadsetConnected
     */
    public boolean isWiredHeadsetConnected() {
        return wiredHeadsetConnected;
    }

    /**
     * 设置蓝牙A2DP模式
     */
    public void setBluetoothA2dpOn() {
        LogManager.info(TAG, "setBluetoothA2dpOn, isBluetoothScoOn = "
                + audioManager.isBluetoothScoOn());
        // SCO is turned off and stopped before routing is set, so in normal mode the output goes
        // to A2DP and not to the SCO voice link.
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setRouting(AudioManager.MODE_NORMAL, AudioManager.ROUTE_BLUETOOTH_A2DP,
                AudioManager.ROUTE_BLUETOOTH_SCO);
    }

    public void setBluetoothHeadsetConnected(boolean bluetoothHeadsetConnected) {
        this.bluetoothHeadsetConnected = bluetoothHeadsetConnected;
    }

    /**
     * setBluetoothSco
     *
     * @param status -
     * @return 结果
     */
    public int setBluetoothSco(int status) {
        // Any status other than 0 or 1 changes nothing.
        if (status == 1) {
            audioManager.startBluetoothSco();
            LogManager.info(TAG, "setBluetoothScoService 启动蓝牙 ");
        } else if (status == 0) {
            audioManager.stopBluetoothSco();
            LogManager.info(TAG, "setBluetoothScoService 关闭蓝牙 ");
        }
        // Returns 0 in every case, whatever the status.
        return 0;
    }

    public void setWiredHeadsetConnected(boolean wiredHeadsetConnected) {
        this.wiredHeadsetConnected = wiredHeadsetConnected;
    }

}
