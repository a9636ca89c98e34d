/*
 * Contract for enumerating cameras, reporting their orientation and capabilities, and allocating a
 * capture object for one device, with CaptureDeviceRecord as a plain per-device holder.
 */
package com.huawei.videoengine;

public interface VideoCaptureDeviceInfo {

    public enum DeviceQuirk {
        None,
        GalaxyS,
        HTCEvo,
        Android23,
    }

    /**
     * A new record has no quirk and orientation 0 until its fields are filled in.
     */
    public class CaptureDeviceRecord {
        public int deviceId;
        public CaptureCapabilityAndroid[] capabilities;
        public String deviceUniqueName;
        public DeviceQuirk quirk = DeviceQuirk.None;
        public int orientation = 0;
    }

    public int numberOfDevices();

    public int getOrientation(String deviceUniqueId);

    public CaptureCapabilityAndroid[] getCapabilityArray(String deviceUniqueId);

    public VideoCapture allocateCamera(
            int id, long context,
            int index, String deviceUniqueId);

    public int addAndroidVideoCaptureDevice(int id, int quality, int in_width, int in_height);

    public String getDeviceUniqueName(int index);
}
