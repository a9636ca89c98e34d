package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

/**
 * The media type of the current meeting.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    private static ConfMediaType getMediaType() {
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        return info == null ? null : info.getMediaType();
    }

    public static boolean isVideoConf() {
        return getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
    }

    public static boolean isAudioConf() {
        return getMediaType() == ConfMediaType.CONF_MEDIA_AUDIO;
    }

    /**
     * Whether the current meeting is a webinar, the only kind with audience and attendee roles.
     */
    public static boolean isEnabled() {
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        return info != null && info.getIsWebinar();
    }
}
