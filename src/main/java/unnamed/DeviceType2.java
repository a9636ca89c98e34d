package unnamed;

/**
 * The kinds of device DeviceAdapterFactory tells apart.
 */
public enum DeviceType2 {
    ANDROID_BOX,
    ANDROID_NORMAL
}
