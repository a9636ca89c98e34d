/*
 * Routes list requests to one of three delegate providers, chosen from the meeting info that
 * NativeSDK's conference state API returns on every call. A meeting whose media type is not video
 * uses the audio delegate. A video meeting uses the webinar delegate when it is a webinar and the
 * video delegate otherwise. With no meeting info the video delegate is used, and a missing
 * delegate yields a fresh empty list.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class ConfListProvider implements ConferenceListProvider {
    private ConferenceListProvider audioDelegate;
    private ConferenceListProvider videoDelegate;
    private ConferenceListProvider webinarDelegate;

    /**
     * Each of these six helpers returns a new empty ArrayList when its delegate is null, so an
     * unset delegate never causes a NullPointerException here.
     */
    private List getAudioFirstList() {
        return (getAudioDelegate() != null) ? getAudioDelegate().getPrimaryList() : new ArrayList();
    }

    private List getAudioSecondList() {
        return (getAudioDelegate() != null) ? getAudioDelegate().getSecondaryList() : new ArrayList();
    }

    private List getVideoFirstList() {
        return (getVideoDelegate() != null) ? getVideoDelegate().getPrimaryList() : new ArrayList();
    }

    private List getVideoSecondList() {
        return (getVideoDelegate() != null) ? getVideoDelegate().getSecondaryList() : new ArrayList();
    }

    private List getWebinarFirstList() {
        return (getWebinarDelegate() != null) ? getWebinarDelegate().getPrimaryList() : new ArrayList();
    }

    private List getWebinarSecondList() {
        return (getWebinarDelegate() != null) ? getWebinarDelegate().getSecondaryList() : new ArrayList();
    }

    @Override
    public List getAllList() {
        // Returns a new empty list on every call, regardless of meeting state or delegates.
        return new ArrayList();
    }

    public ConferenceListProvider getAudioDelegate() {
        return this.audioDelegate;
    }

    @Override
    public List getPrimaryList() {
        // Starts as true so that null meeting info falls through to the video list. For example, a
        // video meeting with isWebinar true returns the webinar delegate's primary list.
        boolean isVideoConf = true;
        ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isWebinar = false;
        if (baseInfo != null) {
            if (baseInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
                isVideoConf = false;
            }
            isWebinar = baseInfo.getIsWebinar();
        }
        if (isVideoConf) {
            return isWebinar ? getWebinarFirstList() : getVideoFirstList();
        } else {
            return getAudioFirstList();
        }
    }

    @Override
    public List getSecondaryList() {
        // Uses the same selection as getPrimaryList, but each method reads meeting info
        // separately, so the two can pick different delegates if the meeting changes between
        // calls.
        boolean isVideoConf = true;
        ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isWebinar = false;
        if (baseInfo != null) {
            if (baseInfo.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
                isVideoConf = false;
            }
            isWebinar = baseInfo.getIsWebinar();
        }
        if (isVideoConf) {
            return isWebinar ? getWebinarSecondList() : getVideoSecondList();
        } else {
            return getAudioSecondList();
        }
    }

    public ConferenceListProvider getVideoDelegate() {
        return this.videoDelegate;
    }

    public ConferenceListProvider getWebinarDelegate() {
        return this.webinarDelegate;
    }
}
