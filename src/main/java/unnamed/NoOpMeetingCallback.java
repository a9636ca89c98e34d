/*
 * Each of its nine Presenter overrides has an empty body, so an instance can go wherever a
 * Presenter is required while every audio, network, view, participant, conference-detail, state,
 * error and meeting-info notification it receives is dropped without any effect. The class is not
 * final, so a subclass can override just the notifications it needs.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AudioQualityInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.PoorNetWorkQualityInfo;

public class NoOpMeetingCallback implements Presenter {
    @Override
    public void onAudioQualityNotify(AudioQualityInfo audioQualityInfo) {
    }

    @Override
    public void onPoorNetworkQualityInfoNotify(PoorNetWorkQualityInfo poorNetWorkQualityInfo) {
    }

    @Override
    public void onViewStateChanged(ConfViewState viewState) {
    }

    @Override
    public void onParticipantStateChanged(ParticipantState participantState) {
    }

    @Override
    public void onConfDetailNotify(ConfDetailInfo confDetailInfo) {
    }

    @Override
    public void onNetQualityDetailNotify(NetQualityDetail netQualityDetail) {
    }

    @Override
    public void onConfStateChanged(int state) {
    }

    @Override
    public void onErrorNotify(int code, String message) {
    }

    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
    }
}
