package unnamed;

import android.app.Activity;

/**
 * The "me" tab as MinePresenter drives it: edition and resource card, help and customer-service
 * entries, new-version mark, and reloads of the user's info and head portrait. The update methods
 * may be called off the main thread, except updateNewIconVisibility.
 */
public interface MineView {
    Activity getActivity();

    void updateSmartServiceVisibility(int visibility);

    void updateResourcesValue(String value);

    void updateRightCardVisibility(int visibility);

    void updateDurationText(String value);

    void updateNewIconVisibility(int visibility);

    void updateBoughtResourcesVisibility(int visibility);

    void updateHelpButtonVisibility(int visibility);

    void updateRightName(String value, int color);

    void initMyInfo();

    void initHeaderImage();
}
