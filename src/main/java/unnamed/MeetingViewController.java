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

    void setAlpha(int alpha);

    void setBackgroundColor(int color);

    void setChecked(boolean checked);

    void setColor(int color);

    void setDelayMillis(int delayMillis);

    void setDuration(int duration);

    void setEnabled(boolean enabled);

    void setGravity(int gravity);

    void setHint(String hint);

    void setIconResource(int resId);

    void setIndex(int index);

    void setLabelResource(int resId);

    void setMarginTop(int marginTop);

    void setPadding(int padding);

    void setPosition(int position);

    void setProgress(int progress);

    void setRadius(int radius);

    void setSelectable(boolean selectable);

    void setSize(int size);

    void setTextResource(int resId);

    void showPanel();

    void showToast(String text);

    boolean isShowing();

    void setCount(int count);

    void setMuted(boolean muted);

    void showOverlay();

    void startAnimation();

    void showBanner();

    void updateAttendee(boolean z, AttendeeInfo attendeeInfo);

    void setSubtitle(String subtitle);

    void setCaption(String caption);
}
