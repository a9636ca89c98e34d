package unnamed;

import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * A toolbar of the meeting screen (the touch one or the one of a remote control) as the screen
 * drives it.
 */
public interface ToolbarCallback {
    void updateCameraButton(boolean isCameraOn);

    void updateMicButton(boolean isMute);

    void updateConfInfo(MeetingInfo info);

    void toggleDetailView();

    void showToolbar(int... delay);

    void hideToolbar(boolean needAnimate);
}
