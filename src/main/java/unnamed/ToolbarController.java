package unnamed;

import android.view.View;

import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * Drives whichever toolbar the meeting screen shows (the touch toolbar or the remote-control one)
 * and remembers whether it is shown, so a tap on the screen can toggle it.
 */
public class ToolbarController {
    private ToolbarCallback toolbar;
    private boolean toolbarShown;

    public void setToolbar(ToolbarCallback toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Takes a View visibility: VISIBLE counts as shown, anything else as hidden.
     */
    public void initState(int visibility) {
        toolbarShown = visibility == View.VISIBLE;
    }

    public void showToolbar() {
        toolbarShown = true;
        if (toolbar != null) {
            toolbar.showToolbar();
        }
    }

    public void hideToolbar(boolean isAnimated) {
        toolbarShown = false;
        if (toolbar != null) {
            toolbar.hideToolbar(isAnimated);
        }
    }

    /**
     * The toolbar hides itself after a while, so it toggles by what it shows itself.
     */
    public void toggleToolbar() {
        if (toolbar != null) {
            toolbar.toggleDetailView();
        }
    }

    /**
     * Showing the toolbar again starts its auto-hide delay anew; a hidden toolbar stays hidden.
     */
    public void resetAutoHide() {
        if (toolbarShown && toolbar != null) {
            toolbar.showToolbar();
        }
    }

    public void updateCameraState(boolean isCameraOn) {
        if (toolbar != null) {
            toolbar.updateCameraButton(isCameraOn);
        }
    }

    public void updateMicState(boolean isMute) {
        if (toolbar != null) {
            toolbar.updateMicButton(isMute);
        }
    }

    public void updateMeetingInfo(MeetingInfo meetingInfo) {
        if (toolbar != null) {
            toolbar.updateConfInfo(meetingInfo);
        }
    }
}
