package unnamed;

import android.view.View;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

/**
 * Shows or hides one component page of a screen. A shown page is attached to the screen and puts
 * its title, menu items and count into the navigation bar; a hidden page is detached.
 */
public final class ComponentHelperUtil {
    private ComponentHelperUtil() {
    }

    public static void setVisibility(BaseActivity activity, ActivityBinder helper, int visibility) {
        if (helper == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            helper.attach(activity);
            helper.setViewVisibility(visibility);
            helper.refreshItems();
            helper.refreshCount();
            helper.refreshTitle();
        } else {
            helper.setViewVisibility(visibility);
            helper.attach(null);
        }
    }

    /**
     * Shows or hides a page like setVisibility; a shown page whose options are not enabled keeps
     * no menu items in the navigation bar.
     */
    public static void setOptionEnabled(BaseActivity activity, ActivityBinder helper, int visibility, boolean enable) {
        setVisibility(activity, helper, visibility);
        if (helper != null && visibility == View.VISIBLE && !enable) {
            helper.clearItems();
        }
    }
}
