/*
 * Positions the video float window at saved preference coordinates, defaulting to near the
 * top-right of the screen. It picks the window flags according to the screenshot setting.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.view.floatwindow.VideoFloatWindowView;

public class VideoFloatWindowLayout extends FloatWindowBase {
    public VideoFloatWindowLayout(VideoFloatWindowView videoFloatWindowView) {
        super(videoFloatWindowView);
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams(Context context) {
        int realSizeWidth = DisplayUtils.getRealSizeWidth(AppContextUtils.getApplication());
        int rightMargin = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_10);
        int defaultTop = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_78);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());
        // The default x right-aligns the view inside a margin. Example: a real width of 1080, a
        // margin of 30 and a view width of 300 give 750. TOP|START gravity measures x and y from
        // the top-left.
        int x = PreferenceUtil.getInt("mjet_preferences", "floating_window_initial_x", (realSizeWidth - rightMargin) - ((VideoFloatWindowView) this.view).getViewWidth(), context);
        // The default y subtracts the status bar height from the top offset.
        int y = PreferenceUtil.getInt("mjet_preferences", "floating_window_initial_y", defaultTop - statusBarHeight, context);
        return buildLayoutParams(context, (FloatingViewLayout) this.view, Gravity.TOP | Gravity.START, x, y);
    }

    @Override
    protected int getWindowFlags() {
        // adds FLAG_SECURE when screenshots are forbidden
        return ConfUiManager.getForbiddenScreenShotCallback().isForbidden() ? 8232 : 40;
    }
}
