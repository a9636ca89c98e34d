/*
 * Operations a hosting screen provides: audio muting, status dialog, contact and conference tabs,
 * pager refresh, logout, its Activity.
 */
package unnamed;

import android.app.Activity;

public interface ViewHost {
    void setAudioMuted(boolean muted);

    void showStatus(DialogHelper.DialogButtonListener listener);

    void showContactTab();

    void refreshViewPager(boolean isPersonal);

    Activity getActivity();

    void showConfTab();

    void logout();
}
