package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The webinar participant screen that WebinarParticipantPresenter drives: its tab and title
 * counts, the share and add entries of its menu, the bottom tips and the share menu.
 */
public interface WebinarParticipantView extends BaseView2 {
    void showPopupMenu(View anchorView, List<ViewGroup> menuItems, AttendeeSelectCallback callback);

    void returnToMeeting(boolean isWatch);

    void setTitleCount(int count);

    void onAddMenuCountChanged(int visibility);

    void onShareMenuCountChanged(int visibility);

    void onBottomTipsChanged(String text, int dismissDelay, int visibility);

    void setAudienceCount(int count);

    void setGuestCount(int count);

    void updateToolbarMenu();
}
