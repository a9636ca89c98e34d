/*
 * Computes the top-right anchor for a small floating view inside its parent, returns it as {x, y}
 * in pixels and logs the result.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewPositioner {

    private static final String TAG = "cz4";



    /**
     * smallView must already sit in a ViewGroup parent, and both should be laid out, since the
     * widths come from getWidth.
     */
    public static int[] calculateSmallViewPosition(View smallView, boolean isLandscape){

        int[] newPos = new int[2];

        ViewGroup parent = (ViewGroup) smallView.getParent();

        int statusBarH = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());

        int marginTop = AppContextUtils.getApplication().getResources().getDimensionPixelSize(

                isLandscape? R.dimen.hwmconf_dp_58 : R.dimen.hwmconf_dp_8 ); //距离顶部默认的高度

        int marginEnd = AppContextUtils.getApplication().getResources().getDimensionPixelSize(

                R.dimen.hwmconf_dp_8); //距离右边默认的间距



        // Right-aligns the view: for example, parent width 1080, view width 300 and marginEnd 24
        // give x = 756.
        newPos[0] = parent.getWidth() - smallView.getWidth() - marginEnd;

        // Landscape adds the status bar height to the larger top margin; portrait uses the smaller
        // margin alone.
        newPos[1] = isLandscape ? (statusBarH + marginTop) : marginTop;

        ErrorLogHelper.logError(TAG, "calculateSmallViewPosition " + " marginTop : " + marginTop

                + " marginEnd : "  + marginEnd  + " newX : "

                +  newPos[0] + " newY : " + newPos[1]);

        return newPos;

    }

}
