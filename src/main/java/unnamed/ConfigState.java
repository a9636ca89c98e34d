package unnamed;

import com.huawei.hwmsdk.enums.VirtualBackgroundMode;

/**
 * A virtual background setting as it is handed to the local or the cloud background: the mode,
 * the image path (image mode on the device), the cloud image name (cloud mode) and whether the
 * SDK's own background is enabled.
 */
public class ConfigState {
    private VirtualBackgroundMode mode;
    private String imagePath;
    private String cloudImageName;
    private boolean enabled;

    public VirtualBackgroundMode getMode() {
        return mode;
    }

    public void setMode(VirtualBackgroundMode mode) {
        this.mode = mode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCloudImageName() {
        return cloudImageName;
    }

    public void setCloudImageName(String cloudImageName) {
        this.cloudImageName = cloudImageName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "ConfigState{mode=" + mode + ", imagePath=" + imagePath + ", cloudImageName=" + cloudImageName
            + ", enabled=" + enabled + "}";
    }
}
