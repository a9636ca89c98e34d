package unnamed;

import com.huawei.hwmsdk.model.result.AudioQualityInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * The host app's meeting notify handler, handed to the UI SDK through the builder.
 */
public interface Presenter {
    void onConfInfoChanged(SlideMenuHost confInfo);

    void onMeetingInfoChanged(MeetingInfo meetingInfo);

    void onAudioQualityNotify(AudioQualityInfo audioQualityInfo);

    void onShareStatusChanged();
}
