package com.huawei.media.video;

import java.util.Objects;

/**
 * Video capture device information interface.
 */
public interface VideoCaptureDeviceInfo {

    /**
     * Obtain the number of current devices.
     *
     * @return the number of current devices.
     */
    public int numberOfDevices();

    /**
     * Return the corresponding capture parameters based on the camera name.
     *
     * @param uniqueName unique camera name
     * @return a collection of capture parameters
     */
    public CaptureCapabilityAndroid[] getCapabilityArray(String uniqueName);

    /**
     * Return the orientation of the corresponding camera based on the input name.
     *
     * @param uniqueName unique camera name
     * @return orientation
     */
    public int getOrientation(String uniqueName);

    /**
     * Return the unique name of the device.
     *
     * @param index: camera ID.
     * @return the unique camera name.
     */
    public String getDeviceUniqueName(int index);

    /**
     * Add a video capture device.
     *
     * @param name        device name
     * @param index       the camera ID.
     * @param orientation sensor orientation
     * @param inputFormat device format
     * @return result of the addition
     */
    int addAndroidVideoCaptureDevice(String name, int index, int orientation, int inputFormat);

    /**
     * Device Quirk
     */
    enum DeviceQuirk {
        /**
         * NONE is what every new DeviceEntry starts with.
         */
        NONE,
        GALAXY_S,
        HTC_EVO,
        ANDROID23
    }

    /**
     * The device entry.
     */
    class DeviceEntry {
        /**
         * A null name makes this entry unequal to every other instance, though it still equals
         * itself.
         */
        public String name; // camera name
        public int index; // ID of the device
        public String uniqueName;
        public CaptureCapabilityAndroid[] capabilities;
        public DeviceQuirk quirk;

        /**
         * uniqueName starts non-null, so the null check in equals only fails if a caller later
         * sets it to null.
         */
        public DeviceEntry() {
            this.quirk = DeviceQuirk.NONE;
            this.uniqueName = "";
        }

        /**
         * Identity only depends on name and uniqueName. Index, capabilities and quirk are ignored,
         * so two entries that differ only in those count as duplicates in hash-based collections.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            // The same reference was already accepted above, so an entry with a null name equals
            // only itself.
            if (this.name == null) {
                return false;
            }
            DeviceEntry that = (DeviceEntry) o;
            // Both fields must be non-null on this side. If the other side has a null field,
            // String.equals returns false.
            return this.name != null && this.name.equals(that.name)
                    && this.uniqueName != null
                    && this.uniqueName.equals(that.uniqueName);
        }

        @Override
        public int hashCode() {
            // Objects.hash accepts nulls and hashes the same fields that equals compares, which
            // keeps the equals and hashCode contract intact.
            return Objects.hash(name, uniqueName);
        }
    }

    /**
     * Get a video capture device based on the device configuration.
     *
     * @param index        camera ID
     * @param nativeObject native object pointer
     * @param deviceId     device ID
     * @param apiLevel     API level
     * @return video capture device object
     */
    VideoCapture allocateCamera(int index, long nativeObject, int deviceId, String apiLevel);
}
