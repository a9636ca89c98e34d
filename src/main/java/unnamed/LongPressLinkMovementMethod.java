/*
 * A LinkMovementMethod that skips the link click when a touch has been held for at least the
 * system long-press timeout, so a long press does not also open the link. A single shared instance
 * comes from obtain().
 */
package unnamed;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LongPressLinkMovementMethod extends LinkMovementMethod {

    private static LinkMovementMethod instance;

    /**
     * The timeout is read once, when the instance is constructed.
     */
    private int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    /**
     * This one field is shared by every TextView that uses the singleton, so a press in one view
     * can overlap another's timing.
     */
    private long lastDownTime = 0;

    public static synchronized LinkMovementMethod obtain() {
        if (instance == null) {
            instance = new LongPressLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastDownTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (System.currentTimeMillis() - lastDownTime >= longPressTimeout) {
                // Returning false before calling super stops the link from firing. With a 400 ms
                // timeout, a press from t to t+450 is dropped, while t to t+300 is passed on.
                return false;
            }
        }
        return super.onTouchEvent(textView, spannable, event);
    }
}
