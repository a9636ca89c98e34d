/*
 * Maps a signal level to the drawable resource id of the top-bar signal icon, in a normal or a big
 * variant.
 */
package unnamed;

public class SignalIconResolver {

    /**
     * Always resolves the normal-size variant.
     */
    public static int getSignalIcon(int signalLevel) {
        return getSignalIconByStyle(signalLevel, false);
    }

    /**
     * Starts from the "five" icon of the chosen size, then narrows it by level. Levels 0 and 1
     * give "two", level 2 gives "three", level 3 gives "four" and level 4 gives "five". Any other
     * value, such as -1 or 5, keeps the "five" default. For example, level 1 with bigStyle true
     * returns hwmconf_topbar_img_signal_two_big.
     */
    public static int getSignalIconByStyle(int signalLevel, boolean bigStyle) {
        int signalIcon;
        if (bigStyle) {
            signalIcon = DrawableResources.hwmconf_topbar_img_signal_five_big;
        } else {
            signalIcon = DrawableResources.hwmconf_topbar_img_signal_five;
        }
        if (signalLevel == 0 || signalLevel == 1) {
            if (bigStyle) {
                signalIcon = DrawableResources.hwmconf_topbar_img_signal_two_big;
            } else {
                signalIcon = DrawableResources.hwmconf_topbar_img_signal_two;
            }
        } else if (signalLevel == 2) {
            if (bigStyle) {
                signalIcon = DrawableResources.hwmconf_topbar_img_signal_three_big;
            } else {
                signalIcon = DrawableResources.hwmconf_topbar_img_signal_three;
            }
        } else if (signalLevel == 3) {
            if (bigStyle) {
                signalIcon = DrawableResources.hwmconf_topbar_img_signal_four_big;
            } else {
                signalIcon = DrawableResources.hwmconf_topbar_img_signal_four;
            }
        } else if (signalLevel == 4) {
            if (bigStyle) {
                signalIcon = DrawableResources.hwmconf_topbar_img_signal_five_big;
            } else {
                signalIcon = DrawableResources.hwmconf_topbar_img_signal_five;
            }
        }
        return signalIcon;
    }
}
