/*
 * Button handler for the dialog saying the meeting bans sharing from mobile. It closes the dialog,
 * declines the pending share invitation through the presenter, and reports the close event.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Button;

class ForbiddenMobileShareListener implements DialogHelper.DialogButtonListener {
    private final ScreenSharePresenter presenter;

    ForbiddenMobileShareListener(final ScreenSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        presenter.rejectInviteShareRequest();
        UtReporter.getReportListener().reportObjectEvent("", "close_forbidden_mobile_start_share_window", null);
    }
}
