/*
 * Places the audio float window at top-start. x puts the view's right edge a hwmconf_dp_10 margin
 * from the screen's real width, and y is the hwmconf_dp_84 offset minus the status bar height.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.view.floatwindow.AudioFloatWindowView;

public class AudioFloatWindowLayout extends FloatWindowBase {
    public AudioFloatWindowLayout(AudioFloatWindowView audioFloatWindowView) {
        super(audioFloatWindowView);
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams(Context context) {
        int realSizeWidth = DisplayUtils.getRealSizeWidth(AppContextUtils.getApplication());
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_10);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_84);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());
        // With width 1080, margin 30 and view width 200, x is 850; with offset 252 and a 72 status
        // bar, y is 180.
        return buildLayoutParams(context, (FloatingViewLayout) this.view, Gravity.TOP | Gravity.START, (realSizeWidth - dimensionPixelSize) - ((AudioFloatWindowView) this.view).getViewWidth(), dimensionPixelSize2 - statusBarHeight);
    }
}
