package unnamed;

import com.huawei.CloudLink.R;

/**
 * The signal icon for a link quality level from 0 (worst) to 5.
 */
public final class SignalIconUtil {
    private SignalIconUtil() {
    }

    public static int getSignalIconRes(int level) {
        if (level >= 5) {
            return R.drawable.hwmconf_topbar_img_signal_five;
        } else if (level == 4) {
            return R.drawable.hwmconf_topbar_img_signal_four;
        } else if (level == 3) {
            return R.drawable.hwmconf_topbar_img_signal_three;
        }
        return R.drawable.hwmconf_topbar_img_signal_two;
    }
}
