/*
 * Declares the operations a meeting display surface offers its callers. It has getters for its
 * Activity, Fragment, container, image view, overlay layout and layout parameters, and setters for
 * the visibility of avatar, name, mute, signal, watermark, share and annotation elements. It also
 * sets names, signal levels and mute state, shows or hides loading, network tips and the overlay,
 * and offers actions such as reset, dismissPanel, repositionSmallView and applyCameraLockLayout.
 * Apart from the getters, only isSmallViewDragging returns a value; every other method returns
 * void.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public interface MeetingViewController {
    Activity getActivity();

    ViewGroup getContainer();

    Fragment getFragment();

    ImageView getImageView();

    FrameLayout getOverlayLayout();

    ViewGroup.LayoutParams getLayoutParams();

    void applyStateFlags(StateFlags stateFlags);

    void refreshAnnoToolBarDelayed();

    void dismissPanel();

    void repositionSmallView();

    void clearOverlayLayout();

    void hideLoadingOnUiThread();

    void reset();

    void hideLargeNetworkTips();

    void showSmallNetworkTips(int tipRes);

    void setAnnoFloatButtonVisibility(int visibility);

    void exitAnnotationIfAttendee(boolean isAttendee);

    void setMajorSignalLevel(int signalLevel);

    void setShareRemindLayoutVisibility(int visibility);

    void setWaterMarkVisibility(int visibility);

    void showProcessCircle(boolean isProcess);

    void setAvatarLayoutVisibility(int visibility);

    void setRemoteName(String name);

    void setMuteStatusVisibility(int visibility);

    void setSmallViewLayoutVisibility(int visibility);

    void showLargeNetworkTips(int tipRes);

    void setShareSignalLevel(int signalLevel);

    void setAnnoToolBarVisibility(int visibility);

    void setShareSignalVisibility(int visibility);

    void setRemoteNameVisibility(int visibility);

    void setSignalLevel(int signalLevel);

    void setAnnoFloatButtonForbidden(boolean isForbidden);

    void setMajorSignalVisibility(int visibility);

    void setSignalVisibility(int visibility);

    void hideSmallNetworkTips();

    void setAvatarName(String name);

    boolean isSmallViewDragging();

    void setShareTipWrapperVisibility(int visibility);

    void setMuted(boolean isMuted);

    void showOverlay();

    void applyCameraLockLayout();

    void showLoadingOnUiThread();

    void updateAttendee(boolean z, AttendeeInfo attendeeInfo);

    void setShareNameText(String shareName);

    void setShareRemindName(String shareName);
}
