package unnamed;

import java.util.List;

/**
 * Told with the new list of headsets (AudioDeviceData) whenever headsets are plugged or unplugged.
 */
public interface AudioDeviceListener {
    void onAudioDevicesChanged(List devices);
}
