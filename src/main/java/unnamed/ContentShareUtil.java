package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.enums.ServerMultipicShareType;
import com.huawei.hwmsdk.model.result.CustomMultiPicInfo;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;

/**
 * What the meeting currently shows besides plain video: a multi-picture composed by the server
 * (with or without the shared content in it), a custom multi-picture, a share of this device.
 */
public final class ContentShareUtil {
    private ContentShareUtil() {
    }

    public static boolean isInServerMultiPic() {
        ServerMultiPicInfo info = NativeSDK.getConfStateApi().getServerMultiPictureInfo();
        return info != null && info.getServerMultiPicState() == ServerMultiPicState.SERVER_MULTIPIC_STATE_START;
    }

    public static boolean isInMultiPic() {
        if (isInServerMultiPic()) {
            return true;
        }
        CustomMultiPicInfo info = NativeSDK.getConfStateApi().getCustomMultiPictureInfo();
        return info != null && info.getIsBroadCasting();
    }

    /**
     * The server composes the picture and the shared content is part of it.
     */
    public static boolean isAvcShare() {
        ServerMultiPicInfo info = NativeSDK.getConfStateApi().getServerMultiPictureInfo();
        return isInServerMultiPic() && info.getShareType() == ServerMultipicShareType.MULTIPIC_SHARE_INCLUDE;
    }

    public static boolean isAvcEnabled() {
        return isInServerMultiPic();
    }

    public static boolean isAuxShareEnabled() {
        return ConfUIConfig.getInstance().isAuxShareEnabled();
    }

    public static boolean isContentShareEnabled() {
        return ConfUIConfig.getInstance().isAuxShareEnabled();
    }

    public static boolean isLocalShareStarted() {
        return NativeSDK.getConfStateApi().getSelfShareState();
    }
}
