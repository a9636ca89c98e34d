package unnamed;

/**
 * How the host app's default virtual-background images join the built-in ones.
 */
public enum VrbkImageMode {
    HwmSettingVrbkDefaultImageModeAppend(5),
    HwmSettingVrbkDefaultImageModeReplaceAll(10);

    /**
     * How many of the host app's images are kept: appended ones go beside the five built-in
     * scenes, replacing ones take the built-in scenes' places too.
     */
    private final int maxImageCount;

    VrbkImageMode(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }
}
