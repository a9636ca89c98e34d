package unnamed;

import android.os.Bundle;

/**
 * Presenter of the meeting space screen. Personal users get no whiteboard entry: the flag is read
 * from the preferences when the screen is created and applied once its views exist.
 */
public class MeetingSpacePresenter {
    private static final String TAG = "MeetingSpacePresenter";

    private final MeetingSpaceView view;

    private boolean personalUser;

    public MeetingSpacePresenter(MeetingSpaceView view) {
        this.view = view;
    }

    public void onCreate(Bundle savedInstanceState) {
        // A missing preference reads as false, which shows the whiteboard entry.
        personalUser = PreferenceUtil.getBoolean("mjet_preferences", "is_personal_user", false,
            AppContextUtils.getContext());
        ErrorLogHelper.logInfo(TAG, "onCreate personal user: " + personalUser);
    }

    public void onViewInit() {
        if (view != null) {
            view.setWhiteboardEntryVisible(!personalUser);
        }
    }
}
