package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.MediaCapControlResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * Applies the virtual background of the meeting: on the server (cloud background) when the
 * meeting supports it, otherwise on the device. It keeps the last setting, and applies it again
 * once a join succeeds, because the cloud background takes effect only inside a meeting.
 */
public class ConfCallbackManager {
    private static final String TAG = "ConfCallbackManager";
    private static final ConfCallbackManager INSTANCE = new ConfCallbackManager();

    private final CloudVirtualBackgroundImpl cloudBackground = new CloudVirtualBackgroundImpl();
    private final LocalVirtualBackgroundController localBackground = new LocalVirtualBackgroundController();
    private ConfigState config;

    public static ConfCallbackManager getInstance() {
        return INSTANCE;
    }

    public boolean isInConference() {
        return NativeSDK.getConfMgrApi().isInConf();
    }

    public boolean isSupportCloudVirtualBackground() {
        if (!isInConference()) {
            return false;
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        return meetingInfo != null && meetingInfo.getIsSupportCloudVirtualBackground();
    }

    /**
     * Whether the self view comes from the cloud background.
     */
    public boolean isCloudWindowMode() {
        return isSupportCloudVirtualBackground();
    }

    public boolean isAvailable() {
        return isSupportCloudVirtualBackground() && cloudBackground.isSupportCloudBackground();
    }

    /**
     * Whether a background is being applied on the device.
     */
    public boolean isBusy() {
        return !isCloudWindowMode() && !localBackground.isActive() && isVirtualBackgroundActive();
    }

    /**
     * Whether a background (blur or image) is set.
     */
    public boolean isVirtualBackgroundActive() {
        ConfigState current = config;
        return current != null && current.getMode() != null
            && current.getMode() != VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE;
    }

    public synchronized void setConfig(ConfigState configState) {
        if (configState == null) {
            ErrorLogHelper.logError(TAG, "setConfig config is null");
            return;
        }
        config = configState;
        if (isCloudWindowMode()) {
            cloudBackground.setVirtualBackground(configState);
        } else {
            localBackground.setCallback(configState);
        }
    }

    public void setVirtualBackground(ConfigState configState, SdkCallback<MediaCapControlResult> callback) {
        setConfig(configState);
        if (callback == null) {
            return;
        }
        if (configState == null) {
            callback.onFailed(SDKERR.UISDK_API_INVALID_PARAMETERS);
        } else {
            callback.onSuccess(new MediaCapControlResult().setErrorCode(SDKERR.SDKERR_SUCCESS));
        }
    }

    public synchronized void resetVirtualBackground() {
        if (isCloudWindowMode()) {
            cloudBackground.closeVirtualBackground();
        } else {
            localBackground.release();
        }
        config = null;
    }

    public void setJoinResult(JoinConfResultInfo result) {
        notifyJoinResult(result);
    }

    public synchronized void notifyJoinResult(JoinConfResultInfo result) {
        if (result != null && config != null) {
            setConfig(config);
        }
    }
}
