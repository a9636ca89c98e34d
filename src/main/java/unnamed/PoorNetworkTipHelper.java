/*
 * Decides whether a poor-network tip should be shown for a participant. Both disabled checks
 * return true when quality prompts are off in the UI config; otherwise they return true only when
 * the cached feature switch equals 1. shouldShowPoorNetworkTip is true when the shareType is 1,
 * devId is positive and the remote tip is enabled, and the user either matches the configured
 * quality-level id, has a video stream type or is the current sharer.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.StreamType;

/**
 * PoorNetworkTipHelper
 * 判断是否显示弱网提示
 */
public class PoorNetworkTipHelper {
    /**
     * 判断本端弱网提示是否关闭
     *
     * @return true为不显示，false为显示
     */
    public static boolean isLocalPoorNetworkTipDisabled() {
        if (!ConfUIConfig.getInstance().isQualityPromptEnabled()) {
            return true;
        }
        // The switches are read from the cache on every call; only the value 1 disables the local
        // tip, and any other value leaves it on.
        UsgConfigCache configManager = UsgConfigCache.getInstance(AppContextUtils.getApplication());
        FeatureSwitches config = configManager.getUsgSwitchConfig();
        if (config.getDisableLocalPoorNetworkTip() == 1) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 判断远端弱网提示是否关闭
     *
     * @return true为不显示，false为显示
     */
    public static boolean isRemotePoorNetworkTipDisabled() {
        if (!ConfUIConfig.getInstance().isQualityPromptEnabled()) {
            return true;
        }
        UsgConfigCache configManager = UsgConfigCache.getInstance(AppContextUtils.getApplication());
        FeatureSwitches config = configManager.getUsgSwitchConfig();
        // Same rule as the local check: exactly 1 disables the remote tip.
        if (config.getDisableRemotePoorNetworkTip() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 用户为当前共享者，且远端弱网提示未关闭
     *
     * @param devId 用户id
     * @param shareType 类型，值为1时才判断
     * @return true显示， false, 不显示
     */
    public static boolean shouldTipSharingUser(int devId, int shareType) {
        // Non-positive ids and any shareType other than 1 return false before any SDK call.
        if (devId <= 0 || shareType != 1) {
            return false;
        }
        // 用户不是当前共享者
        if (devId != NativeSDK.getConfShareApi().getSharingUserInfo().getUserId()) {
            return false;
        }
        // 远端弱网提示已关闭
        if (isRemotePoorNetworkTipDisabled()) {
            return false;
        }
        return true;
    }

    /**
     * 用户为配置中的用户或其视频流为视频类型，且远端弱网提示未关闭
     *
     * @param devId 用户id
     * @param shareType 类型，值为1时才判断
     * @return true显示， false, 不显示
     */
    public static boolean shouldTipVideoUser(int devId, int shareType) {
        if (devId <= 0 || shareType != 1) {
            return false;
        }
        StreamType streamType = StreamType.STREAM_TYPE_VIDEO;
        int qualityLevelUser = ConfUIConfig.getInstance().getQualityLevel();
        // Example: devId 7 qualifies if the configured quality level is 7, or if the SDK reports a
        // video stream type for user 7.
        boolean isPoorNetUser = devId == qualityLevelUser
            || NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(devId, true) == streamType;
        if (!isPoorNetUser) {
            return false;
        }
        if (isRemotePoorNetworkTipDisabled()) {
            return false;
        }
        return true;
    }

    /**
     * shouldShowPoorNetworkTip
     * @param devId devId
     * @param shareType shareType
     * @return boolean
     */
    public static boolean shouldShowPoorNetworkTip(int devId, int shareType) {
        // The video-user check runs first, so the sharer lookup runs only when that check returns
        // false.
        if (shouldTipVideoUser(devId, shareType) || shouldTipSharingUser(devId, shareType)) {
            return true;
        }
        return false;
    }
}
