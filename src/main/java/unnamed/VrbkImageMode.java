package unnamed;

/**
 * How the host app's default virtual-background images join the built-in ones.
 */
public enum VrbkImageMode {
    HwmSettingVrbkDefaultImageModeAppend,
    HwmSettingVrbkDefaultImageModeReplaceAll
}
