/*
 * Tracks one chosen output device for a single listener. On registration it picks from the shared
 * detector's output list, then picks again on each list the detector reports and calls the
 * listener only when the pick differs. The detector is created on first use and kept in a static
 * field, so every instance uses the same one.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;

/**
 * The headset quiet space works with: the Bluetooth headset if one is connected, else a wired
 * one. It tells its listener when that headset changes. All headset watching goes through one
 * detector shared by the app.
 */
public class HeadsetManager {
    private static HeadsetPluginDetector detector;

    private HeadsetListener listener;
    private AudioDeviceData device;

    public interface HeadsetListener {
        void onHeadsetChanged(AudioDeviceData audioDeviceData);
    }

    /**
     * Synchronized so that concurrent first calls create a single detector.
     */
    public static synchronized HeadsetPluginDetector getDetector() {
        if (detector == null) {
            AudioManager audioManager = (AudioManager) AppContextUtils.getApplication()
                .getSystemService(Context.AUDIO_SERVICE);
            detector = new HeadsetPluginDetector(audioManager);
        }
        return detector;
    }

    /**
     * The listener is stored and the first device picked before subscribing, so the first reported
     * list is compared against a known device; this initial pick is not itself reported.
     */
    public void registerListener(HeadsetListener headsetListener) {
        this.listener = headsetListener;
        this.device = pickDevice(getDevices());
        getDetector().addListener(this::onAudioDevicesChanged);
    }

    public List getDevices() {
        return getDetector().getAudioOutputList();
    }

    public AudioDeviceData getDevice() {
        return device;
    }

    private void onAudioDevicesChanged(List devices) {
        AudioDeviceData newDevice = pickDevice(devices);
        // Handles null on both sides: going from a device to none is a change, none to none is
        // not, and otherwise equals decides.
        boolean changed = newDevice == null ? device != null : !newDevice.equals(device);
        device = newDevice;
        if (changed && listener != null) {
            listener.onHeadsetChanged(newDevice);
        }
    }

    /**
     * Bluetooth (SCO 7, A2DP 8) before wired (3).
     */
    private static AudioDeviceData pickDevice(List devices) {
        // The first Bluetooth entry in list order returns at once. Otherwise the first non-null
        // entry of any other type is the fallback: for types [3, 8] the type-8 device is picked,
        // and for [2, 3] the type-2 one.
        AudioDeviceData wired = null;
        if (devices != null) {
            for (Object item : devices) {
                AudioDeviceData data = (AudioDeviceData) item;
                if (data == null) {
                    continue;
                }
                if (data.getType() == 7 || data.getType() == 8) {
                    return data;
                }
                if (wired == null) {
                    wired = data;
                }
            }
        }
        // Null when the list is null, empty or holds only null entries.
        return wired;
    }
}
