/*
 * Button handler for the swindle warning shown on a share request. It declines the invitation
 * through the presenter, closes the dialog and reports the acknowledged event.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Button;

class SwindleWarnKnownListener implements DialogHelper.DialogButtonListener {
    private final ScreenSharePresenter presenter;

    SwindleWarnKnownListener(final ScreenSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(Dialog dialog, Button button, int which) {
        presenter.rejectInviteShareRequest();
        dialog.dismiss();
        UtReporter.getReportListener().reportObjectEvent("ShareTypeSelect", "swindle_warn_know", null);
    }
}
