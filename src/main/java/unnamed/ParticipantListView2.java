package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * View the participant list logic drives; updateAttendees takes an untyped list.
 */
public interface ParticipantListView2 extends BaseView2 {
    Activity getHostActivity();
    void setSharingEnabled(boolean enabled);
    void updateAttendees(List<?> items2);
    void setAttendeeCount(int count);
    void refreshView();
    void setSelectedIndex(int index);
    void setPage(int page);
    void showMessage(String message, int a, int b);
}
