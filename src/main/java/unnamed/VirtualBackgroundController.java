package unnamed;

/**
 * The cloud virtual background, which the meeting server renders.
 */
public interface VirtualBackgroundController {
    void closeVirtualBackground();

    void setSupportCloudBackground(boolean supportCloudVirtualBackground);

    boolean isVirtualBackgroundEnabled();

    void setVirtualBackground(ConfigState config);

    boolean isSupportCloudBackground();
}
