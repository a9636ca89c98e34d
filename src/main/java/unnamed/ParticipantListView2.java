package unnamed;

import android.app.Activity;

import com.huawei.hwmsdk.model.result.ConfSpeaker;

import java.util.List;

/**
 * View the participant list logic drives; updateAttendees takes the current speakers.
 */
public interface ParticipantListView2 extends BaseView2 {
    Activity getActivity3();
    void setSharingEnabled(boolean enabled);
    void updateAttendees(List<ConfSpeaker> items2);
    void setAttendeeCount(int count);
    void refreshView6();
    void setSelectedIndex(int index);
    void setPage(int page);
    void showMessage(String message, int a, int b);
}
