/*
 * Receives the theme colour picked from a downloaded avatar bitmap. On the UI thread it swaps the
 * presenter's icon for a HeaderColorDrawable and sets headerUpdated. When picking fails it logs
 * and reports the failure instead.
 */
package unnamed;

import android.graphics.Bitmap;

class HeaderColorCallback implements FailureCallback {
    private final Bitmap avatar;
    private final ContactProfilePresenter presenter;

    HeaderColorCallback(ContactProfilePresenter p, Bitmap bitmap) {
        presenter = p;
        avatar = bitmap;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to Integer, so a result of any other type throws ClassCastException.
        onColorPicked((Integer) obj);
    }

    @Override
    public void onFailed(int i, String str) {
        ErrorLogHelper.logWarning(ContactProfilePresenter.getTag(), "pickThemeColor failed: retCode: " + i + ", desc: " + str);
        UtReporter.getInstance().reportEvent("ut_event_im_user_profile_load_avatar_failed", null, "pickThemeColor failed");
    }

    public void onColorPicked(Integer color) {
        // Without a view or activity the colour is dropped after a warning.
        if (ContactProfilePresenter.getView(presenter) == null || ContactProfilePresenter.getView(presenter).getActivity() == null) {
            ErrorLogHelper.logWarning(ContactProfilePresenter.getTag(), "userProfileView is null");
        } else {
            ContactProfilePresenter.getView(presenter).getActivity().
                    runOnUiThread(() -> applyHeaderColor(color, avatar));
        }
    }

    private void applyHeaderColor(Integer color, Bitmap bitmap) {
        // A null or zero colour keeps the current icon and leaves headerUpdated false.
        if (color != null && color.intValue() != 0) {
            ContactProfilePresenter.getView(presenter).setIcon(new HeaderColorDrawable(color, bitmap));
            ContactProfilePresenter.setHeaderUpdated(presenter, true);
        }
    }
}
