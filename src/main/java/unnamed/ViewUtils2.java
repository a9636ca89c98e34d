/*
 * Static view helpers that react to a day/night switch, set enabled or selected on a whole view
 * subtree, and check that a loading bar view has both a parent and a grandparent.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {
    public static void handleUiModeChange(Configuration configuration, int currentMode) {
        // 0x30 masks the night-mode bits: 16 is "not night", 32 is "night"
        int newMode = configuration.uiMode & 0x30;
        // The code pairs 16 with currentMode 1 and 32 with currentMode 2, and notifies SiteConfig
        // only on a mismatch. For example, 32 with currentMode 1 triggers it, while 32 with 2 does
        // not; any other masked value never triggers.
        if ((16 == newMode && currentMode != 1 || 32 == newMode && currentMode != 2) && SiteConfig.getInstance() != null) {
            SiteConfig.getInstance().onUiModeChanged();
        }
    }

    /**
     * Depth-first: each view is set before its children, which are visited in index order; a null
     * child simply returns at the guard.
     */
    public static void setEnabledRecursive(View view, boolean needEnable) {
        if (view == null) {
            return;
        }
        view.setEnabled(needEnable);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                ViewUtils2.setEnabledRecursive(((ViewGroup) view).getChildAt(i), needEnable);
            }
        }
    }

    /**
     * Same traversal as setEnabledRecursive, applied to the selected state.
     */
    public static void setSelectedRecursive(View view, boolean needSelect) {
        if (view == null) {
            return;
        }
        view.setSelected(needSelect);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                ViewUtils2.setSelectedRecursive(((ViewGroup) view).getChildAt(i), needSelect);
            }
        }
    }

    /**
     * True only when the view, its parent and its grandparent all exist; each failing level logs
     * its own message, and the start message is logged at error level on every call.
     */
    public static boolean validateViewForLoadingBar(View loadingBarView) {
        ErrorLogHelper.logError(TAG, "validateViewForShowOrHideLoadingBar start. ");
        if (loadingBarView == null) {
            ErrorLogHelper.logError(TAG, "validateViewForShowOrHideLoadingBar error: view is null, so return. ");
            return false;
        }
        if (loadingBarView.getParent() == null) {
            ErrorLogHelper.logError(TAG, "validateViewForShowOrHideLoadingBar error: view.getParent() is null, so return. ");
            return false;
        }
        if (loadingBarView.getParent().getParent() == null) {
            ErrorLogHelper.logError(TAG, "validateViewForShowOrHideLoadingBar error: view.getParent().getParent() is null, so return. ");
            return false;
        }
        return true;
    }

    /**
     * Declared after its first use, which Java allows for a static constant.
     */
    public static final String TAG = "t11";
}
