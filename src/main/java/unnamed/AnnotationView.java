/*
 * Declares the contract an annotation and sharing screen fulfils: accessors for its Activity,
 * annotation and share containers and share icon; setters for title, status, progress, zoom, tool
 * color and width, share and visibility modes and orientation; and callbacks for share start and
 * sharer changes. Only the method shapes are fixed here, with no required order of calls.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public interface AnnotationView {
    Activity getActivity();

    FrameLayout getAnnotationContainer();

    FrameLayout getShareContainer();

    void setTitle(String title);

    void setStatus(int status);

    void setProgress(int progress);

    void dismissDialog();

    void setSharedViewType(int sharedViewType);

    void setShareMode(int drawMode);

    void setZoomLevel(int level);

    void setToolColor(int color);

    void setToolWidth(int width);

    void setVisibilityMode(int visibilityMode);

    void onShareStarted();

    /**
     * Both sharer callbacks take the same pair: a flag for whether the local side is the sharer,
     * and that attendee's info.
     */
    void onSharerChanged(boolean isSharer, AttendeeInfo attendeeInfo);

    void onSharerStateChanged(boolean isSharer, AttendeeInfo attendeeInfo);

    void setLayoutOrientation(int orientation);

    void refreshShareLayout();

    boolean isAnnotationEnabled();

    void showWarning(String warning);

    void showError(String error);

    void showNotice(String notice);

    ImageView getShareIcon();

    void hideShareMenu();

    void applyShareTarget(StateFlags target);

    void clearShareView();
}
