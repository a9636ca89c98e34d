package unnamed;

import android.content.Intent;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * The meeting-flow part of the meeting screen (InMeetingPresenter2): how the screen was entered
 * (start, join, incoming call, return), answering a call, leaving, muting and the toolbar actions
 * that change the meeting. InMeetingPresenter reaches it through ComponentProvider.getLogger().
 */
public interface ConfPresenter {
    void addListener();

    void removeListener();

    void destroy();

    void createConfInitData(Intent intent);

    void startConfInitData(Intent data);

    void joinConfInitData(Intent data);

    void incomingConfInitData(Intent intent);

    void returnConfInitData(Intent data);

    void floatWindowReturnConf();

    void reloadView();

    void refreshMeetingInfo(MeetingInfo meetingInfo);

    void acceptConf(boolean isVideo);

    void rejectConf();

    void muteSelf(boolean isMute);

    void handsUp(int userId, boolean isRaise);

    void toggleSubtitle();

    void onClickCloudLive();

    void onClickAudienceJoin();

    void onClickLeave();

    void cancelShare();

    void leaveConf();

    void exit();

    void onBackPressed();

    void handleConfEnded(SDKERR result, ConfEndInfo confEndInfo);
}
