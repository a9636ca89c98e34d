/*
 * Vertical wheel picker that draws a list of strings around its center: the selected item is
 * largest and brightest, and its neighbours shrink and fade with distance. Dragging changes
 * scrollOffset. Each time the offset passes half an item, the selection steps by one and the
 * offset shifts back by a full item. On release, a Timer task posts to a Handler every
 * millisecond, so smoothScroll runs on the UI thread until the offset is zero and then hands the
 * selected text to the listener. The item matching the localized today string acts as a stop that
 * the selection cannot pass to lower indexes. When setSelected receives a Dialog, crossing between
 * the last and first day of the year also updates that dialog's year label.
 */
package com.huawei.weLink;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.huawei.cloudlink.CloudLinkResources.IdRes;
import com.huawei.cloudlink.CloudLinkResources.StringRes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import unnamed.ErrorLogHelper;

public class PickerView extends View {
    private List<String> dataList = new ArrayList<>();
    /**
     * Index in dataList of the item drawn at the center. onDraw returns without drawing while the
     * index is out of range.
     */
    private int selectedIndex;
    /**
     * Paint for drawing responding to property.
     */
    private Paint paint;
    // Selector's center text color of
    private int selectedColor;

    // Selector's Unselected text color of
    private int normalColor;

    /**
     * Y of the previous touch event; each move adds only the difference since that event.
     */
    private float lastTouchY;
    // Whether scrolling enable
    private boolean canScroll = true;
    // Loop flag
    private boolean loop = false;

    // Text size of Text (text size value if base size)
    private float baseTextSize;
    // Text Scale
    private float textSizeRange;

    /**
     * Created on the first release and reused for every release animation until the view is
     * detached. cancelScroll cancels the task but keeps the timer.
     */
    private Timer timer;
    /**
     * Current release task. It is non-null only while the release animation runs, which lets
     * smoothScroll fire the listener just once.
     */
    private ScrollTask scrollTask;
    /**
     * Created on the constructing thread, so smoothScroll runs there even though the Timer fires
     * on its own thread.
     */
    private Handler handler = new ScrollHandler(this);

    // Size of text gap
    private float itemHeight;
    // Half size of text gap
    private float halfItemHeight;

    private float radius;
    private float centerX, centerY;

    /**
     * Distance of the center item from centerY, positive downward. During drags it stays within
     * about half an item either side, except at the list ends.
     */
    private float scrollOffset;

    private Context context;
    private Dialog dialog;
    /**
     * Last center item seen by onDraw while a dialog is set. It is compared with the new center
     * item to detect crossing the year boundary.
     */
    private String selectedItem;

    /**
     * Holds the view weakly, so a queued message does not keep a detached view alive.
     */
    private static class ScrollHandler extends Handler {
        private WeakReference<PickerView> viewRef;

        private ScrollHandler(PickerView view) {
            this.viewRef = new WeakReference<PickerView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            PickerView view = this.viewRef.get();
            if (view == null) {
                return;
            }

            view.smoothScroll();
        }
    }

    /**
     * Runs on the Timer thread and only posts an empty message; it holds the handler weakly for
     * the same reason.
     */
    private static class ScrollTask extends TimerTask {
        private WeakReference<Handler> handlerRef;

        private ScrollTask(Handler handler) {
            this.handlerRef = new WeakReference<Handler>(handler);
        }

        @Override
        public void run() {
            Handler handler = this.handlerRef.get();
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(0);
        }
    }

    public interface OnSelectListener {
        void onItemSelected(View view, String context);
    }

    private OnSelectListener onSelectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);

        this.selectedColor = ContextCompat.getColor(context, R.color.selected_time_color);
        this.normalColor = ContextCompat.getColor(context, R.color.selected_time_black_color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Worked example for a measured height of 400: centerY 200, radius 100, base text size 28,
        // range 12 (40 at the center), itemHeight 78.4 and halfItemHeight 39.2.
        centerX = this.getMeasuredWidth() / 2.0f;
        float measuredHeight = this.getMeasuredHeight();
        centerY = measuredHeight / 2.0f;

        radius = measuredHeight / 4.0f;
        baseTextSize = measuredHeight * 0.1f * 0.7f;
        textSizeRange = measuredHeight * 0.1f - baseTextSize;
        this.itemHeight = baseTextSize * 2.8f;
        this.halfItemHeight = (itemHeight / 2.0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This check also guards the get calls below when the list is empty.
        if(selectedIndex >= dataList.size()){
            return;
        }

        // 如果前一个选项是“(今天)”，则不允许滑动，强制留在“(今天)”一栏
        if (selectedIndex + 1 < dataList.size() && dataList.get(selectedIndex + 1).equals(context.getString(StringRes.time_picker_today))) {
            // When the next item is the today string, the selection moves onto it and this frame
            // draws nothing; the following redraw shows it.
            selectedIndex++;
            return;
        }

        // 在“12月31日”和“01月01日”之间滑动时，相应调整显示的年份
        String January01Day = "01" + context.getString(StringRes.time_picker_month) + "01" + context.getString(StringRes.time_picker_day);
        String December31Day = "12" + context.getString(StringRes.time_picker_month) + "31" + context.getString(StringRes.time_picker_day);
        // Stepping from the last day of the year onto the first raises the year in the dialog
        // label by one, and the reverse step lowers it. Characters 1 to 4 of the label are parsed
        // as the year, so the label must begin with "(" followed by four digits.
        if (dialog != null && dataList.get(selectedIndex).equals(January01Day) && selectedItem.equals(December31Day)) {
            TextView dpvYear = this.dialog.findViewById(IdRes.dpv_year);
            if (dpvYear != null) {
                String currentYear = dpvYear.getText().toString();
                dpvYear.setText("(" + String.valueOf((Integer.parseInt(currentYear.substring(1, 5)) + 1)) + context.getString(StringRes.time_picker_year) + ")");
            }
        }
        if (dialog != null && dataList.get(selectedIndex).equals(December31Day) && selectedItem.equals(January01Day)) {
            TextView dpvYear = this.dialog.findViewById(IdRes.dpv_year);
            if (dpvYear != null) {
                String currentYear = dpvYear.getText().toString();
                dpvYear.setText("(" + String.valueOf((Integer.parseInt(currentYear.substring(1, 5)) - 1)) + context.getString(StringRes.time_picker_year) + ")");
            }
        }
        if (dialog != null) {
            selectedItem = dataList.get(selectedIndex);
        }

        // The center item is drawn first. Items above follow at one itemHeight per step, then the
        // items below.
        drawItem(canvas, selectedColor, scrollOffset, dataList.get(selectedIndex));

        for (int i = 1; i <= selectedIndex; i++) {
            float itemOffset = scrollOffset;
            itemOffset -= i * itemHeight;
            drawItem(canvas, normalColor, itemOffset, dataList.get(selectedIndex - i));
        }
        int dataSize = dataList.size();
        for (int i = 1; i < dataSize - selectedIndex; i++) {
            float itemOffset = scrollOffset;
            itemOffset += i * itemHeight;
            drawItem(canvas, normalColor, itemOffset, dataList.get(selectedIndex + i));
        }
    }

    private void drawItem(Canvas canvas, int color, float itemOffset, String context) {
        if(TextUtils.isEmpty(context)){
            return;
        }
        // Scale falls from 1 at the center to 0 at one radius away. With radius 100 and itemHeight
        // 78.4, a neighbour gets 1 - 0.784² ≈ 0.39, giving a text size of about 32.6 and alpha
        // about 172, against 40 and 255 at the center. Beyond the radius, the values are 28 and
        // 120.
        float scale = 1 - (float) Math.pow(itemOffset / radius, 2);
        if (scale < 0) {
            scale = 0;
        }

        paint.setTextSize(baseTextSize + textSizeRange * scale);
        paint.setColor(color);
        paint.setAlpha(120 + (int) (135 * scale));
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();

        // Subtracting the midpoint of top and bottom centers the glyph box on centerY plus the
        // offset.
        float text_baseline = this.centerY + itemOffset
            - (fontMetrics.top + fontMetrics.bottom) / 2;
        canvas.drawText(context, centerX, text_baseline, paint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With scrolling disabled, the event is not dispatched and false is returned, so the view
        // receives no touches.
        return canScroll && super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch stops any running release animation before the drag begins.
                cancelScroll();
                lastTouchY = event.getY();
                // note here does't have break syntax
            }
            default:
                break;
            case MotionEvent.ACTION_MOVE: {
                float currentTouchY = event.getY();
                scrollOffset += (currentTouchY - lastTouchY);

                // Once the offset passes half an item downward, the previous item becomes the
                // center and the offset drops by itemHeight. With halfItemHeight 39.2, an offset
                // of 45 becomes -33.4, so the drawing does not jump.
                if (scrollOffset > halfItemHeight) {
                    // "(今天)"选项则不允许往下滑动，即防止滑动到“(今天)”之后的选项
                    if (dataList.get(selectedIndex).equals(context.getString(StringRes.time_picker_today))) {
                        // While the today item is centered, this step is refused, and lastTouchY
                        // is left as it was.
                        ErrorLogHelper.logInfo("PickerView", "now is today, cann't slip down.");
                        break;
                    }
                    if (!loop) {
                        // At the first item without looping, the selection stays and the offset
                        // keeps following the finger.
                        if (selectedIndex == 0) {
                            lastTouchY = currentTouchY;
                            invalidate();
                            break;
                        }
                        --selectedIndex;
                    } else {
                        // In loop mode the list rotates instead, so the index stays and the former
                        // last item becomes the one above.
                        moveLastToFirst();
                    }
                    scrollOffset -= itemHeight;
                } else if (scrollOffset < -halfItemHeight) {
                    // Mirror case: once the offset passes half an item upward, the next item
                    // becomes the center, or in loop mode the list rotates the other way.
                    if (!loop) {
                        if (selectedIndex == dataList.size() - 1) {
                            lastTouchY = currentTouchY;
                            invalidate();
                            break;
                        }
                        ++selectedIndex;
                    } else {
                        moveFirstToLast();
                    }
                    scrollOffset += itemHeight;
                }
                lastTouchY = currentTouchY;
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A release almost at rest snaps to zero without starting the timer.
                if (Math.abs(scrollOffset) < 0.01) {
                    scrollOffset = 0;
                    break;
                }
                cancelScroll();
                if (timer == null) {
                    timer = new Timer();
                }
                scrollTask = new ScrollTask(handler);
                // Fires every millisecond. Each run posts to the handler, which calls smoothScroll
                // on the UI thread.
                timer.schedule(scrollTask, 0, (int) 1);
                break;
            }
        }
        return true;
    }

    /**
     * Cancels the task but keeps the timer; purge drops cancelled tasks from the timer's queue.
     */
    private void cancelScroll() {
        if (scrollTask != null) {
            this.scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.purge();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelScroll();
        // The timer thread is ended here, once the view leaves its window; the next release
        // creates a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Rotates the list right by one when looping; with loop off or an empty list, nothing changes.
     * This is the list passed to setDataList, so the caller's list is rotated too.
     */
    private void moveLastToFirst() {
        if (!loop || dataList.isEmpty()) {
            return;
        }

        String lastItem = dataList.get(dataList.size() - 1);
        dataList.remove(dataList.size() - 1);
        dataList.add(0, lastItem);
    }

    private void moveFirstToLast() {
        if (!loop || dataList.isEmpty()) {
            return;
        }

        String firstItem = dataList.get(0);
        dataList.remove(0);
        dataList.add(firstItem);
    }

    private void smoothScroll() {
        // Stop scrolling once the offset is less than 1000
        if (Math.abs(scrollOffset) < 1000) {
            // For example, an offset of 20 is reset on the first tick. The listener fires only
            // when a release task was running; a call without one only redraws.
            scrollOffset = 0;
            if (scrollTask != null) {
                cancelScroll();
                if (onSelectListener != null && selectedIndex < dataList.size()) {
                    onSelectListener.onItemSelected(this, dataList.get(selectedIndex));
                }
            }
        } else {
            if (scrollOffset > 0) {
                scrollOffset -= 1000;
                // 如果当前选项为“(今天)”，则不允许因为惯性滑动
                if (selectedIndex < dataList.size() && dataList.get(selectedIndex).equals(context.getString(StringRes.time_picker_today))) {
                    // With the today item centered, this step returns before the redraw.
                    return;
                }
            } else {
                scrollOffset += 1000;
            }
        }

        invalidate();
    }

    /**
     * A null or empty list is ignored and the old one is kept. Otherwise the list is stored
     * without copying and the selection resets to 0.
     */
    public void setDataList(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        dataList = list;
        selectedIndex = 0;
        invalidate();
    }

    public void setSelected(int index, Dialog mDialog) {
        // An index past the end is ignored entirely, and the dialog is not stored in that case.
        if (index >= dataList.size()) {
            return;
        }
        selectedIndex = index;
        this.dialog = mDialog;
        if (this.dialog != null) {
            selectedItem = dataList.get(index);
        }

        // 如果选中的选项在当前页面的上面，则是负数，则单独处理
        if(index < 0){
            ErrorLogHelper.logInfo("PickerView", "pickerView error position(negtive index).");
            // Each step rotates the last item to the front (only when looping) and raises the
            // index by one, so an index of -2 ends at 0 after two steps.
            for (int i = index; i < 0; i++){
                moveLastToFirst();
                selectedIndex++;
            }
        }

        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Needs a non-empty list: with no list set, get(0) on the empty list throws
     * IndexOutOfBoundsException.
     */
    public String getDataContext() {
        return this.dataList.get(selectedIndex);
    }
}
