package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/**
 * The meeting QR code invitation: ConfQRCodePresenter takes the meeting as a sticky SlideMenuHost
 * event, and the page is opened by its route.
 */
public class QrInvite {
    private SlideMenuHost confInfo;

    public void setConfInfo(SlideMenuHost confInfo) {
        this.confInfo = confInfo;
    }

    public void show(Context context) {
        if (confInfo != null) {
            EventBus.getDefault().postSticky(confInfo);
        }
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confqr");
    }
}
