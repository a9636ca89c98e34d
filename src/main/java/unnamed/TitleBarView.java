/*
 * Inflates the common title bar layout without attaching it, keeps its title TextView, and
 * forwards clicks on the left area and the refresh control to the given listener. A null context
 * gives a null view. setTitle only works after createView has succeeded, because titleText is
 * assigned there.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView {
    private static final String TAG = "ll2";
    private TextView titleText;

    public interface TitleBarListener {
        void onLeftClick();

        void onRefresh();
    }

    public View createView(Context context, final TitleBarListener titleBarListener) {
        if (context == null) {
            return null;
        }
        ErrorLogHelper.logError(TAG, "createView");
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hwmconf_widget_titlebar_common_layout,
                new FrameLayout(context), false);
        this.titleText = (TextView) inflate.findViewById(ViewIds3.title_text);
        ((LinearLayout) inflate.findViewById(ViewIds3.title_bar_left)).setOnClickListener(view -> titleBarListener.onLeftClick());
        inflate.findViewById(ViewIds3.title_bar_refresh).setOnClickListener(view -> titleBarListener.onRefresh());
        return inflate;
    }

    public void setTitle(String str) {
        // If createView has not run yet, or was given a null context, titleText is still null
        // here.
        this.titleText.setText(str);
    }
}
