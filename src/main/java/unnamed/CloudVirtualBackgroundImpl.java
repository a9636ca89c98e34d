/*
 * Drives the cloud virtual background through the native SDK. setVirtualBackground pushes the
 * image name and an on/off flag as media capability, then passes the same flag to
 * enableCloudVirtualBackground2. closeVirtualBackground reuses that path with close mode and then
 * disables again. enableCloudVirtualBackground2 only reaches the SDK while a conference is active.
 * The three fields record the last support, close and enable values.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.param.MediaCapbilityParam;

public class CloudVirtualBackgroundImpl implements VirtualBackgroundController {
    private boolean supportsCloudBackground;
    private boolean cloudBackgroundClosed;
    private boolean cloudBackgroundEnabled;

    public CloudVirtualBackgroundImpl() {
        ErrorLogHelper.logError("CloudVirtualBackgroundImpl", "new CloudVirtualBackgroundImpl:" + this);
    }

    /**
     * 关闭云端虚拟背景
     */
    @Override
    public void closeVirtualBackground() {
        ErrorLogHelper.logError("CloudVirtualBackgroundImpl", " close CloudVirtualBackground.");
        ConfigState md = new ConfigState();
        md.setMode(VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE);
        md.setEnabled(false);
        setVirtualBackground(md);
        enableCloudVirtualBackground2(false);
    }

    @Override
    public void setSupportCloudBackground(boolean supportCloudVirtualBackground) {
        ErrorLogHelper.logError("CloudVirtualBackgroundImpl", " setSupportCloudVirtualBackground:"
                + supportCloudVirtualBackground);
        this.supportsCloudBackground = supportCloudVirtualBackground;
    }

    @Override
    public boolean isVirtualBackgroundEnabled() {
        // Returns false whatever state this object holds.
        return false;
    }

    /**
     * 设置虚拟背景
     * @param md
     */
    @Override
    public void setVirtualBackground(ConfigState md) {
        if (md == null) {
            ErrorLogHelper.logFatal("CloudVirtualBackgroundImpl", " setVirtualBackground param is null!");
            return;
        }

        // The closed flag is recomputed on every call, so a later non-close mode clears it.
        cloudBackgroundClosed = md.getMode() == VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE;

        MediaCapbilityParam param = new MediaCapbilityParam();
        param.setVirtualBackgroundImageName(md.getCloudImageName());
        // Enabled only if the mode is not close and md is enabled; e.g. close mode with enabled
        // true still sends false.
        param.setEnableVirtualBackground(!cloudBackgroundClosed && md.isEnabled());
        NativeSDK.getConfMgrApi().setMediaCapbility(param);

        // Outside a conference the media capability is still set, but the enable call and the
        // cloudBackgroundEnabled update are skipped.
        enableCloudVirtualBackground2(param.getEnableVirtualBackground());

        ErrorLogHelper.logError("CloudVirtualBackgroundImpl", "setCloudVirtualBackground,"
                + " setMediaCapbility virtualBackgroundImageName:" + param.getVirtualBackgroundImageName() +
                ", isCloudVirtualBackgroundClosed:" + cloudBackgroundClosed);
    }

    @Override
    public boolean isSupportCloudBackground() {
        // Returns true regardless of the value stored by setSupportCloudBackground.
        return true;
    }

    public void enableCloudVirtualBackground2(boolean isEnable) {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logError("CloudVirtualBackgroundImpl", "start enableCloudVirtualBackground:" + isEnable);
            NativeSDK.getConfMgrApi().enableCloudVirtualBackground(isEnable);
            // The flag changes only after the SDK call inside a conference, so otherwise it keeps
            // its previous value.
            cloudBackgroundEnabled = isEnable;
        }
    }
}
