/*
 * Declares what a conference control view offers to the code driving it. This covers access to its
 * fragment, container, parent and layout parameters, and showing or hiding the menu, toolbar,
 * progress and the whole view. It also covers setters for text, hint, icon, colour, alpha, size,
 * padding, level, mode, orientation, page index and selection, plus loading, message and toast
 * display. Finally it takes StateFlags events and attendee updates combined with the full-control
 * and toolbar flags. No call order or threading is fixed here.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public interface ConfControlView {
    Fragment getFragment();

    void updateText(String text);

    void clearFocus();

    void clearSelection();

    void dismissDialog();

    void finishPage();

    ViewGroup getContainer();

    ViewGroup.LayoutParams getLayoutParams2();

    ViewGroup getParentView();

    void hideAll();

    void hideMenu();

    void hideProgress();

    void hideToolbar();

    boolean isShowing();

    void onBackPressed();

    void onEvent(StateFlags stateFlags);

    void refresh();

    void resetView();

    void setAlpha(int alpha);

    void setChecked(boolean isChecked);

    void setColor(int color);

    void setEnabled(boolean enable);

    void setHint(String hint);

    void setIcon(int resId);

    void setLayoutParams2(ViewGroup.LayoutParams layoutParams);

    void setLevel(int level);

    void setMode(int mode);

    void setName(String attendeeName, boolean isRealName);

    void setOrientation(int orientation);

    void setPadding(int padding);

    void setPageIndex(int pageIndex);

    void setProgress(int level);

    void setSelected(boolean selected);

    void setSize(int size);

    void setSubtitle(String title);

    void setVisibility(int visibility);

    void setWidth(int width);

    void showLoading();

    void showMessage(String message, boolean isLong);

    void showToast(String msg);

    void updateAttendee(boolean fullContolEnalbed, boolean toolbarEnabled, AttendeeInfo viewModel);
}
