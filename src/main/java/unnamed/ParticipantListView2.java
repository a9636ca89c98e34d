/*
 * Contract a participant list screen implements: it exposes its host activity, sets menu and
 * speaker-area visibility with int values, refreshes popup items and shows bottom tips with an
 * action and width limit.
 */
package unnamed;

import android.app.Activity;

import com.huawei.hwmsdk.model.result.ConfSpeaker;

import java.util.List;

/**
 * View the participant list logic drives; updateSpeakers takes the current speakers.
 */
public interface ParticipantListView2 extends BaseView2 {
    Activity getHostActivity();
    void returnToMeeting(boolean isWatch);
    void updateSpeakers(List<ConfSpeaker> speakers);
    void setShareLinkMenuVisibility(int visibility);
    void refreshPopupItems();
    void setSpeakerAreaVisibility(int visibility);
    void setAddParticipantMenuVisibility(int visibility);
    void showBottomTips(String tip, int action, int maxWidth);
}
