/*
 * Full-screen popup over a translucent backdrop that shows an inflated layout. Its
 * listview_choose_dir view is exposed to subclasses as listView. Releasing a touch above that list
 * closes the popup, and every dismiss runs the subclass hook onPopupDismissed before the window
 * closes.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

public abstract class BasePopupWindow2 extends PopupWindow {
    protected ListView listView;
    private View contentListContainer;
    private View contentView;
    private LayoutInflater inflater;

    public abstract void onPopupDismissed();

    /**
     * Registers with ObserverRegistry before inflating. If inflation yields null, no content,
     * size, focus or touch handling is set.
     */
    public BasePopupWindow2(Context context, int res) {
        super(context);
        ObserverRegistry.getInstance(). addListener(this);
        inflater = LayoutInflater.from(context);
        contentView = inflateContent(inflater, res);
        if (contentView != null) {

            // initViews fills contentListContainer, and the touch-listener check below depends on
            // it.
            initViews();
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(0x80000000));
            if (contentListContainer != null) {
                contentView.setOnTouchListener(this::onOutsideTouch);
            }
        }
    }


    /**
     * Inflated without a parent, so layout params declared on the layout's root view are not
     * applied.
     */
    private View inflateContent(LayoutInflater inflater, int id) {
        return inflater.inflate(id, null);
    }

    private void initViews() {
        contentListContainer = findViewById(R.id.listview_choose_dir);
        listView = (ListView) contentListContainer;
    }

    /**
     * Only an ACTION_UP whose y is above the list's top edge dismisses: with top 300, a release at
     * y 120 closes the popup and one at y 400 does not. Returning true consumes every touch on the
     * content view.
     */
    private boolean onOutsideTouch(View v, MotionEvent event) {
        int top = contentListContainer.getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                dismiss();
            }
        }
        return true;
    }

    /**
     * Returns null while there is no inflated content.
     */
    public View findViewById(int id) {
        return (contentView != null) ? contentView.findViewById(id) : null;
    }


    /**
     * Final so no subclass can skip onPopupDismissed, which runs before the window closes.
     */
    @Override
    public final void dismiss() {
        onPopupDismissed();
        super.dismiss();
    }
}
