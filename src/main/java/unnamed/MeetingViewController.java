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

    void setAlpha(int i);

    void setBackgroundColor(int i);

    void setChecked(boolean z);

    void setColor(int i);

    void setDelayMillis(int i);

    void setDuration(int i);

    void setEnabled(boolean z);

    void setGravity(int i);

    void setHint(String str);

    void setIconResource(int i);

    void setIndex(int i);

    void setLabelResource(int i);

    void setMarginTop(int i);

    void setPadding(int i);

    void setPosition(int i);

    void setProgress(int i);

    void setRadius(int i);

    void setSelectable(boolean z);

    void setSize(int i);

    void setTextResource(int i);

    void showPanel();

    void showToast(String str);

    boolean isShowing();

    void setCount(int i);

    void setMuted(boolean z);

    void showOverlay();

    void startAnimation();

    void showBanner();

    void updateAttendee(boolean z, AttendeeInfo attendeeInfo);

    void setSubtitle(String str);

    void setCaption(String str);
}
