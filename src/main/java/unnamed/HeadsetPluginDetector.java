/*
 * Tracks headset-class audio outputs and tells registered listeners when that set changes. The
 * first addListener takes a snapshot of the current outputs into currentDevices and registers an
 * AudioDeviceCallback on the main looper. Each device added or removed event re-queries the full
 * output list and compares it with the snapshot. Listeners get a list copy only when the set
 * differs. Removing the last listener unregisters the callback and clears the snapshot. The
 * listener list and the registered flag are changed under the class-level lock.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class HeadsetPluginDetector {
    private final AudioManager audioManager;

    /**
     * A raw LinkedList changed and iterated under the HeadsetPluginDetector.class lock; adding the
     * same listener twice stores it twice.
     */
    private final List listeners = new LinkedList();
    private final AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfos) {
            // Added and removed events take the same path. The arrays passed in are ignored and
            // the outputs are queried again in full.
            HeadsetPluginDetector.this.notifyAudioOutputChange(HeadsetPluginDetector.this.currentDevices, HeadsetPluginDetector.this.getAudioOutputs());
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfos) {
            HeadsetPluginDetector.this.notifyAudioOutputChange(HeadsetPluginDetector.this.currentDevices, HeadsetPluginDetector.this.getAudioOutputs());
        }
    };

    /**
     * Null before the first listener and after the last is removed; a null snapshot makes
     * notifyAudioOutputChange treat any new set as a change.
     */
    private Set currentDevices = null;
    private boolean registered = false;

    public HeadsetPluginDetector(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    private String getAudioDeviceAddress(AudioDeviceInfo audioDeviceInfo) {
        // A null device yields an empty address.
        if(audioDeviceInfo == null) {
            return "";
        } else {
            String address = "";
            // API 28 and later read the address directly. Older versions scan bonded Bluetooth
            // devices for one whose name equals the product name; the first match wins and no
            // match leaves the address empty.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                address = audioDeviceInfo.getAddress();
            } else {
                try {
                    Set bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                    Iterator iterator = bondedDevices.iterator();

                    while(iterator.hasNext()) {
                        BluetoothDevice bluetoothDevice = (BluetoothDevice)iterator.next();
                        if(bluetoothDevice.getName().equals(audioDeviceInfo.getProductName())) {
                            address = bluetoothDevice.getAddress();
                            break;
                        }
                    }
                } catch (Exception e) {
                    LogManager.error("HeadsetPluginDetector", "getAudioDeviceAddress failed：" + e);
                }
            }

            return address;
        }
    }

    private Set getAudioOutputs() {
        if(this.audioManager == null) {
            LogManager.warn("HeadsetPluginDetector", "getAudioOutputs failed, audioManager == null!");
            return Collections.emptySet();
        } else {
            // Flag 2 selects output devices in AudioManager.getDevices.
            AudioDeviceInfo[] devices = this.audioManager.getDevices(2);
            if(devices == null) {
                LogManager.warn("HeadsetPluginDetector", "getAudioOutputs failed, devices array is null!");
                return Collections.emptySet();
            } else {
                HashSet outputs = new HashSet();
                AudioDeviceInfo[] deviceArray = devices;
                int count = devices.length;

                for(int index = 0; index < count; ++index) {
                    AudioDeviceInfo deviceInfo;
                    // Null entries and devices that fail isHeadsetType are skipped, so the set
                    // holds only the three headset types.
                    if((deviceInfo = deviceArray[index]) != null && this.isHeadsetType(deviceInfo.getType())) {
                        AudioDeviceData deviceData;
                        (deviceData = new AudioDeviceData()).setType(deviceInfo.getType());
                        deviceData.setId(deviceInfo.getId());
                        deviceData.setAddress(this.getAudioDeviceAddress(deviceInfo));
                        // String.valueOf turns a null product name into the text "null".
                        deviceData.setProductName(String.valueOf(deviceInfo.getProductName()));
                        outputs.add(deviceData);
                    }
                }

                return outputs;
            }
        }
    }

    /**
     * Maps a device type to a log label. Line-analog, line-digital and unlisted types all fall to
     * the default, which prints OTHERS followed by the numeric type in parentheses.
     */
    private String getDeviceTypeName(int type) {
        switch(type) {
        case AudioDeviceInfo.TYPE_UNKNOWN:
            return "UNKNOWN";
        case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
            return "BUILTIN_EARPIECE";
        case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
            return "BUILTIN_SPEAKER";
        case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            return "WIRED_HEADSET";
        case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            return "WIRED_HEADPHONES";
        case AudioDeviceInfo.TYPE_LINE_ANALOG:
        case AudioDeviceInfo.TYPE_LINE_DIGITAL:
        default:
            return "OTHERS(" + type + ")";
        case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            return "BLUETOOTH_SCO";
        case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            return "BLUETOOTH_A2DP";
        }
    }

    /**
     * Takes the starting snapshot without notifying listeners.
     */
    private void initAudioOutputs() {
        if(this.audioManager == null) {
            LogManager.warn("HeadsetPluginDetector", "initAudioOutputs failed, audioManager == null!");
        } else {
            this.currentDevices = this.getAudioOutputs();
            LogManager.info("HeadsetPluginDetector", "initAudioOutputs:" + this.describeDevices(this.currentDevices));
        }
    }

    private boolean isHeadsetType(int type) {
        // Counts only WIRED_HEADSET, BLUETOOTH_SCO and BLUETOOTH_A2DP from the table above.
        // WIRED_HEADPHONES is not counted.
        return type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP;
    }

    private void notifyAudioOutputChange(Set oldDevices, Set newDevices) {
        // Listeners are notified when either set is null, the sizes differ, or the new set lacks
        // an old element. For example, an old set {A2DP} and a new set {A2DP} give no notify; an
        // old set {A2DP} and an empty new set differ in size and notify with an empty list.
        if(oldDevices == null || newDevices == null || oldDevices.size() != newDevices.size() || !newDevices.containsAll(oldDevices)) {
            LogManager.info("HeadsetPluginDetector", "notifyAudioOutputStateChange:" + this.describeDevices(newDevices));
            // The snapshot is replaced before the listeners run, and outside the lock.
            this.currentDevices = newDevices;
            synchronized(HeadsetPluginDetector.class) {
                Iterator iterator = this.listeners.iterator();

                while(true) {
                    if(!iterator.hasNext()) {
                        break;
                    }

                    AudioDeviceListener listener;
                    if((listener = (AudioDeviceListener)iterator.next()) != null) {
                        // Each listener gets its own ArrayList copy, and null listeners are
                        // skipped.
                        listener.onAudioDevicesChanged(newDevices == null?Collections.emptyList(): new ArrayList(newDevices));
                    }
                }
            }

        }
    }

    /**
     * Builds a log line with the count and, per device, its type, label, id, masked address and
     * product; a null or empty set gives "null or empty".
     */
    private String describeDevices(Set<AudioDeviceData> devices) {
        if(devices != null && !devices.isEmpty()) {
            StringBuilder builder;
            (builder = new StringBuilder("AudioDeviceInfo={device_num: ")).append(devices.size());
            builder.append(", array: ");
            Iterator iterator = devices.iterator();

            while(iterator.hasNext()) {
                AudioDeviceData device;
                if((device = (AudioDeviceData)iterator.next()) != null) {
                    builder.append(" [device_type: ");
                    builder.append(device.getType());
                    builder.append(" (");
                    builder.append(this.getDeviceTypeName(device.getType()));
                    builder.append(")");
                    builder.append(", device_id: ");
                    builder.append(device.getId());
                    builder.append(", device_address: ");
                    builder.append(TextUtil.maskMiddle(device.getAddress()));
                    builder.append(", device_product: ");
                    builder.append(device.getProductName());
                    builder.append("] ");
                }
            }

            builder.append("}");
            return builder.toString();
        } else {
            return "null or empty";
        }
    }

    private void registerReceiver() {
        if(this.audioManager == null) {
            LogManager.warn("HeadsetPluginDetector", "registerReceiver failed, audioManager == null!");
        } else {
            // Device callbacks are delivered on the main thread through a Handler on the main
            // looper.
            this.audioManager.registerAudioDeviceCallback(this.deviceCallback, new Handler(Looper.getMainLooper()));
        }
    }

    private void unregisterReceiver() {
        if(this.audioManager != null) {
            this.audioManager.unregisterAudioDeviceCallback(this.deviceCallback);
        }

    }

    public void addListener(AudioDeviceListener listener) {
        synchronized(HeadsetPluginDetector.class) {
            // LinkedList.add returns true, so only the registered flag decides this. The snapshot
            // is taken before registerReceiver, so it exists before the first device event
            // arrives.
            if(this.listeners.add(listener) && !this.registered) {
                this.registered = true;
                this.initAudioOutputs();
                this.registerReceiver();
            }

        }
    }

    /**
     * Queries outputs afresh on each call, with or without listeners, and leaves currentDevices
     * untouched.
     */
    public List getAudioOutputList() {
        return new ArrayList(this.getAudioOutputs());
    }

    public void removeListener(AudioDeviceListener listener) {
        synchronized(HeadsetPluginDetector.class) {
            this.listeners.remove(listener);
            // The callback is unregistered only when the last listener is gone; removing an
            // unknown listener changes nothing else.
            if(this.listeners.isEmpty() && this.registered) {
                this.registered = false;
                this.unregisterReceiver();
                // Clearing the snapshot makes the next registration start from a fresh one.
                this.currentDevices = null;
            }

        }
    }
}
