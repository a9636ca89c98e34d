/*
 * Turns the shared headset detector's lists of audio outputs into connect and disconnect events
 * for a wired or Bluetooth headset. One process-wide instance keeps the last seen state of each
 * kind. The first addListener records the current outputs as a baseline and subscribes once. Each
 * later list is compared with that baseline, so only changes reach the listeners.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when a wired headset or a Bluetooth headset is connected or disconnected,
 * as the app's shared headset detector sees the audio outputs change.
 */
public final class AudioRouterManager {
    private static final String TAG = "AudioRouterManager";

    /**
     * These values match the AudioDeviceInfo type constants of the same names; only this one wired
     * type counts as a headset.
     */
    private static final int TYPE_WIRED_HEADSET = 3;

    private static final int TYPE_BLUETOOTH_SCO = 7;

    private static final int TYPE_BLUETOOTH_A2DP = 8;

    private static final AudioRouterManager INSTANCE = new AudioRouterManager();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set by the first listener and never cleared here, so the detector subscription is made only
     * once.
     */
    private boolean watching;

    private boolean headsetConnected;

    private boolean bluetoothConnected;

    public enum State {
        HEADSET_CONNECTED,
        HEADSET_DISCONNECTED,
        BLUETOOTH_CONNECTED,
        BLUETOOTH_DISCONNECTED
    }

    public interface Listener {
        void onStateChanged(State state);
    }

    private AudioRouterManager() {
    }

    public static AudioRouterManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first listener starts the watch, from the outputs connected at that moment. The detector
     * works on the application's audio manager, whatever context is given.
     */
    public synchronized void addListener(Context context, Listener listener) {
        if (listener == null) {
            return;
        }
        // A listener added twice is kept twice and gets each event twice.
        listeners.add(listener);
        if (!watching) {
            watching = true;
            List devices = HeadsetManager.getDetector().getAudioOutputList();
            headsetConnected = hasType(devices, TYPE_WIRED_HEADSET);
            bluetoothConnected = hasType(devices, TYPE_BLUETOOTH_SCO) || hasType(devices, TYPE_BLUETOOTH_A2DP);
            HeadsetManager.getDetector().addListener(this::onAudioDevicesChanged);
        }
    }

    private void onAudioDevicesChanged(List devices) {
        boolean headset = hasType(devices, TYPE_WIRED_HEADSET);
        boolean bluetooth = hasType(devices, TYPE_BLUETOOTH_SCO) || hasType(devices, TYPE_BLUETOOTH_A2DP);
        State headsetState = null;
        State bluetoothState = null;
        // Only the comparison and the update hold the lock, and listeners are called after it is
        // released. If one list both plugs a wired headset and drops Bluetooth, two events go out,
        // with the headset one first.
        synchronized (this) {
            if (headset != headsetConnected) {
                headsetState = headset ? State.HEADSET_CONNECTED : State.HEADSET_DISCONNECTED;
            }
            if (bluetooth != bluetoothConnected) {
                bluetoothState = bluetooth ? State.BLUETOOTH_CONNECTED : State.BLUETOOTH_DISCONNECTED;
            }
            headsetConnected = headset;
            bluetoothConnected = bluetooth;
        }
        notifyListeners(headsetState);
        notifyListeners(bluetoothState);
    }

    private void notifyListeners(State state) {
        // Null means that kind of device did not change.
        if (state == null) {
            return;
        }
        ErrorLogHelper.logInfo(TAG, "audio router state " + state);
        // The copy-on-write list iterates over a snapshot, so a listener added during a callback
        // misses this event but causes no error.
        for (Listener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    private static boolean hasType(List devices, int type) {
        // A null list counts as having no such device, and items that are not AudioDeviceData are
        // skipped.
        if (devices == null) {
            return false;
        }
        for (Object item : devices) {
            if (item instanceof AudioDeviceData && ((AudioDeviceData) item).getType() == type) {
                return true;
            }
        }
        return false;
    }
}
