/*
 * Pushes navigation-bar content into an attached BaseActivity. attach stores the activity, and
 * each refresh or clear method hands a value to it, doing nothing until attach has been called.
 * The getters here return an empty list, 0 and an empty title, so refreshes publish exactly those
 * values. setViewVisibility acts on the constructor's view whether or not an activity is attached.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * ActivityBinder
 *
 */
public class ActivityBinder {
    private View view;
    private BaseActivity activity;

    /**
     * ActivityBinder
     *
     * @param view view
     */
    public ActivityBinder(@NonNull View view) {
        this.view = view;
    }

    /**
     * getItems
     *
     * @return List
     */
    public List getItems() {
        return Collections.emptyList();
    }

    /**
     * getCount
     *
     * @return int
     */
    public int getCount() {
        return 0;
    }

    /**
     * getTitle
     *
     * @return String
     */
    public String getTitle() {
        return "";
    }

    /**
     * attach
     *
     * @param activity activity
     */
    public void attach(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置视图的可见性状态
     *
     * @param visible 可见性状态
     */
    public void setViewVisibility(int visible) {
        view.setVisibility(visible);
    }

    /**
     * refreshItems
     */
    public void refreshItems() {
        // The null check makes a refresh before attach a silent no-op instead of a
        // NullPointerException.
        if (activity != null) {
            activity.setNavigationBarMenus(getItems());
        }
    }

    /**
     * clearItems
     */
    public void clearItems() {
        if (activity != null) {
            activity.setNavigationBarMenus(Collections.emptyList());
        }
    }

    /**
     * refreshCount
     */
    public void refreshCount() {
        if (activity != null) {
            // getCount() is passed unchanged as the argument of setNavigationBarTitleRes.
            activity.setNavigationBarTitleRes(getCount());
        }
    }

    /**
     * refreshTitle
     */
    public void refreshTitle() {
        if (activity != null) {
            activity.setTitle(getTitle());
        }
    }
}
