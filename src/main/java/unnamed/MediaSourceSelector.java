/*
 * Chooses which ConferenceListProvider backs each list request from the live conference state read
 * through NativeSDK, then runs that provider's list through ConfModeHelper. The four providers are
 * created lazily on first use, and the voice, video and webinar providers can be replaced through
 * chainable setters. Selection reruns on every call, so consecutive calls can reach different
 * providers if the conference state changes between them.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceSelector implements ConferenceListProvider {
    private ConferenceListProvider defaultSource;
    private ConferenceListProvider voiceSource;
    private ConferenceListProvider videoSource;
    private ConferenceListProvider webinarSource;

    /**
     * Outside a conference the default source is used. In a conference, audio-only media uses the
     * voice source, and video media uses the webinar or video source depending on the webinar
     * flag. An audio webinar therefore gets the voice source.
     */
    private ConferenceListProvider selectSource() {
        // 是否是视频码流
        boolean isVideo;
        // 是否是网络研讨会
        boolean isWebinar = false;
        // 是否在参会中
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();

        ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Without meeting info the media is taken as video and the webinar flag as false, so
        // inside a conference this falls to the video source.
        if (baseInfo != null) {
            isVideo = baseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            isWebinar = baseInfo.getIsWebinar();
        } else {
            isVideo = true;
        }

        if (isInConf) {
            if (isVideo) {
                if (isWebinar) {
                    return getWebinarSource();
                } else {
                    return getVideoSource();
                }
            } else {
                return getVoiceSource();
            }
        } else {
            return getDefaultSource();
        }
    }

    @Override
    public List getPrimaryList() {
        ConferenceListProvider provider = selectSource();
        if (provider != null) {
            ConfDataProvider helper = ConfModeHelper.getInstance();
            // Each list kind gets its own helper step: primary lists go through filterByIds,
            // secondary lists through groupItems, and full lists through sortItems.
            return helper.filterByIds(provider.getPrimaryList());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List getSecondaryList() {
        ConferenceListProvider provider = selectSource();
        if (provider != null) {
            ConfDataProvider helper = ConfModeHelper.getInstance();
            return helper.groupItems(provider.getSecondaryList());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List getAllList() {
        ConferenceListProvider provider = selectSource();
        if (provider != null) {
            ConfDataProvider helper = ConfModeHelper.getInstance();
            return helper.sortItems(provider.getAllList());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Each getter builds its default provider only when its field is null. Passing null to a
     * setter therefore makes the next get rebuild the default instance.
     */
    public ConferenceListProvider getDefaultSource() {
        if (defaultSource == null) {
            defaultSource = new FeatureModuleProvider();
        }
        return defaultSource;
    }

    public ConferenceListProvider getVoiceSource() {
        if (voiceSource == null) {
            voiceSource = new SettingsMenuProvider();
        }
        return voiceSource;
    }

    public ConferenceListProvider getVideoSource() {
        if (videoSource == null) {
            videoSource = new ConfSettingsProvider();
        }
        return videoSource;
    }

    public ConferenceListProvider getWebinarSource() {
        if (webinarSource == null) {
            webinarSource = new ConfSettingMenuProvider();
        }
        return webinarSource;
    }

    /**
     * Returns this so calls can chain, as in new
     * MediaSourceSelector().setVoiceSource(a).setVideoSource(b).
     */
    public MediaSourceSelector setVoiceSource(ConferenceListProvider provider) {
        this.voiceSource = provider;
        return this;
    }

    public MediaSourceSelector setVideoSource(ConferenceListProvider provider) {
        this.videoSource = provider;
        return this;
    }

    public MediaSourceSelector setWebinarSource(ConferenceListProvider provider) {
        this.webinarSource = provider;
        return this;
    }
}
