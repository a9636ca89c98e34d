/*
 * Contract a conference page gives its controller: activity and string access, view refresh and
 * layout, loading and error display, toolbar hiding and lifecycle hooks.
 */
package unnamed;

import android.app.Activity;

public interface ConfPageView {
    Activity getActivity();

    String getString(int resId);

    void refreshView();

    void dismissLoadingDialogSafely();

    void showError();

    void resetState();

    void setKeepScreenOn(boolean keepScreenOn);

    void onConfigChanged();

    void showText(String text, int duration);

    void updateLayout();

    void hideToolbar();

    void onResume2();
}
