package unnamed;

/**
 * Presenter of the cloud meeting room screen: it follows the screen's lifecycle and lets go of the
 * screen when it is destroyed.
 */
public class CloudMeetingRoomPresenter {
    private static final String TAG = CloudMeetingRoomPresenter.class.getSimpleName();

    private CloudMeetingRoomView view;

    public CloudMeetingRoomPresenter(CloudMeetingRoomView view) {
        this.view = view;
    }

    public void onResume() {
        ErrorLogHelper.logInfo(TAG, "onResume, view attached: " + (view != null));
    }

    public void onPause() {
        ErrorLogHelper.logInfo(TAG, "onPause");
    }

    public void onStop() {
        ErrorLogHelper.logInfo(TAG, "onStop");
    }

    public void onDestroy() {
        view = null;
    }
}
