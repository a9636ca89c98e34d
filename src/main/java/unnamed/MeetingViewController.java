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

    void bindPresenter(StateFlags stateFlags);

    void clearSelection();

    void dismissPanel();

    void hideControls();

    void hideOverlay();

    void pause();

    void reset();

    void resetState();

    void setAlpha(int textRes);

    void setBackgroundColor(int visibility);

    void setChecked(boolean isChecked);

    void setColor(int signalLevel);

    void setDelayMillis(int visibility);

    void setDuration(int visibility);

    void setEnabled(boolean isProcess);

    void setGravity(int visibility);

    void setHint(String name);

    void setIconResource(int visibility);

    void setIndex(int visibility);

    void setLabelResource(int textRes);

    void setMarginTop(int signalLevel);

    void setPadding(int visibility);

    void setPosition(int visibility);

    void setProgress(int visibility);

    void setRadius(int signalLevel);

    void setSelectable(boolean isForbidden);

    void setSize(int visibility);

    void setTextResource(int visibility);

    void showPanel();

    void showToast(String name);

    boolean isShowing();

    void setCount(int visibility);

    void setMuted(boolean isMuted);

    void showOverlay();

    void startAnimation();

    void showBanner();

    void updateAttendee(boolean z, AttendeeInfo attendeeInfo);

    void setSubtitle(String shareName);

    void setCaption(String shareName);
}
