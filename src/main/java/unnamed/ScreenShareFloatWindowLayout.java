package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.view.floatwindow.ScreenShareFloatWindowView;

/**
 * The bar shown over other apps while this device shares its screen: centred at the top.
 */
public class ScreenShareFloatWindowLayout extends FloatWindowBase {
    public ScreenShareFloatWindowLayout(ScreenShareFloatWindowView screenShareFloatWindowView) {
        super(screenShareFloatWindowView);
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams(Context context) {
        int realSizeWidth = DisplayUtils.getRealSizeWidth(AppContextUtils.getApplication());
        int x = (realSizeWidth - this.view.getViewWidth()) / 2;
        return buildLayoutParams(context, this.view, Gravity.TOP | Gravity.START, Math.max(x, 0), 0);
    }
}
