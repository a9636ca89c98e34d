/*
 * Seek bar that remembers where the last drag move happened, so releaseTouch can end an ongoing
 * drag by feeding itself a synthetic ACTION_UP at that spot.
 */
package com.huawei.cloudlink.cast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomSeekBar extends AppCompatSeekBar {
    /**
     * Last ACTION_MOVE coordinates, 0 until the first move; volatile so a read in releaseTouch
     * from another thread sees the latest write.
     */
    private volatile float touchX;
    private volatile float touchY;

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void releaseTouch() {
        // The synthetic event goes through onTouchEvent below, so the base seek bar handles it
        // like a real finger lift.
        onTouchEvent(MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(),
            MotionEvent.ACTION_UP, touchX, touchY, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
