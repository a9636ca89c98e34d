package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import com.huawei.hwmconf.presentation.view.component.dial.DialPopupView;

/**
 * The dial pad of the meeting screen: sends keys to the other side of a two-party phone meeting
 * (secondary dialing). DialManager keeps the typed keys, so a reopened pad shows them again.
 */
public class DialHelper implements NetworkClient {
    private static final String TAG = "DialHelper";

    private final MeetingView3 inMeetingView;

    private PopupDialogHelper dialPopup;

    public DialHelper(MeetingView3 inMeetingView) {
        this.inMeetingView = inMeetingView;
    }

    @Override
    public void init() {
        DialManager.getInstance().reset();
    }

    @Override
    public void dial() {
        Activity activity = inMeetingView != null ? inMeetingView.getActivity() : null;
        if (activity == null || !DialManager.getInstance().canDial()) {
            ErrorLogHelper.logWarning(TAG, "dial not available");
            return;
        }
        closeDialPad();
        DialPopupView dialView = new DialPopupView(activity);
        dialView.setOnDialEventListener(this::closeDialPad);
        // DialManager refreshes this when the call stops being a two-party call or self loses the
        // host role: the pad closes then.
        DialManager.getInstance().setDialView(this::closeDialPad);
        dialPopup = new PopupDialogHelper(activity, dialView);
        dialPopup.setCancelable(true);
        dialPopup.setLandscape(activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE);
        dialPopup.show();
    }

    @Override
    public void updateConfig() {
        Activity activity = inMeetingView != null ? inMeetingView.getActivity() : null;
        if (dialPopup != null && activity != null) {
            dialPopup.setLandscape(activity.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void stop() {
        closeDialPad();
        DialManager.getInstance().setDialView(null);
    }

    private void closeDialPad() {
        if (dialPopup != null) {
            dialPopup.dismiss();
            dialPopup.release();
            dialPopup = null;
        }
    }
}
