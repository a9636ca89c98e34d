/*
 * Draws a vertical wheel of strings that the user drags to pick one, with the selected item
 * centered and the other items shrinking and fading with distance. Touch moves go to onScrollMove,
 * which moves the selected index (or rotates the list when cyclic) each time the drag passes half
 * an item height. On release a Timer posts ticks through a weakly held Handler to settleScroll,
 * which returns the offset to zero and reports the choice to OnSelectListener. Every size comes
 * from the measured height, so onMeasure must run before drawing. When a Dialog is attached, its
 * year label follows the wrap between the 12/31 and 01/01 entries.
 */
package com.huawei.hwmcommonui.ui.popup.picker.timepicker;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ViewIds3;
import unnamed.AppContextUtils;
import unnamed.StringHelper;
import unnamed.HwmconfStringIds;

/**
 * Holds the data list by reference: setDataList and updateDataList store the caller's list, and
 * cyclic rotation reorders that same list in place.
 */
public class PickerView extends View {
    /**
     * Share of baseSpacing used as the smallest text size; drawItem adds the remaining 0.3 back in
     * proportion to how close an item is to the center.
     */
    private static final float LARGER_SIZE_RATIO = 0.7f;

    private List dataList = new ArrayList<>();
    /**
     * A limit in minutes for 24-entry lists; 0 turns the check in isBeyondLimit off.
     */
    private int limitationDuration = 0;

    /**
     * This size field and the four below it are set only in onMeasure, from the measured height.
     */
    private float textSize;
    private float textSizeRange;
    private float baseSpacing;
    private float scaleRadius;
    private float itemHeight;

    private float centerX;
    private float centerY;

    private int selectedIndex;
    /**
     * The wheel's displacement from rest in pixels, where positive means the content was dragged
     * down; onScrollMove keeps it near plus or minus half an item by moving the selection whenever
     * it crosses that line.
     */
    private float scrollOffset;
    private float lastTouchY;
    private boolean scrollEnabled = true;
    private boolean cyclic = false;
    private OnSelectListener onSelectListener;
    private int selectedColor;
    private int unselectedColor;
    private TextPaint textPaint;
    private float halfItemHeight;
    /**
     * Runs the settle ticks on a background thread; release cancels it and sets it to null.
     */
    private Timer timer = new Timer();
    private TimerTask scrollTask;
    /**
     * Built with the no-argument Handler constructor, so ticks are handled on the looper of the
     * thread that created the view, which is where invalidate and the listener call run.
     */
    private Handler handler = new WeakHandler(this);
    private Dialog dialog;
    /**
     * The item last drawn as selected while a dialog is attached; updateYearText compares it with
     * the new selection to find a year wrap.
     */
    private String selectedText;
    private Context context;

    public PickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initAttributes(context, attributeSet);
    }

    /**
     * Timer-thread task that only posts message 0; holding the Handler weakly means a collected
     * handler turns the tick into a no-op.
     */
    private static class HandlerTickTask extends TimerTask {
        private WeakReference handlerRef;

        private HandlerTickTask(Handler handler) {
            this.handlerRef = new WeakReference(handler);
        }

        @Override
        public void run() {
            Handler handler = (Handler) this.handlerRef.get();
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Each message, whatever its code, runs one settle step; the weak view reference lets pending
     * messages be skipped after the view is collected.
     */
    private static class WeakHandler extends Handler {
        private WeakReference viewRef;

        private WeakHandler(PickerView pickerView) {
            this.viewRef = new WeakReference(pickerView);
        }

        @Override
        public void handleMessage(Message message) {
            PickerView pickerView = (PickerView) this.viewRef.get();
            if (pickerView == null) {
                return;
            }
            PickerView.performScrollStep(pickerView);
        }
    }

    /**
     * A static bridge that lets the static handler class reach the private settleScroll.
     */
    static void performScrollStep(PickerView pickerView) {
        pickerView.settleScroll();
    }

    /**
     * Cancelling stops further ticks and purge removes the cancelled task from the timer queue;
     * with no task running only the purge runs.
     */
    private void cancelScrollTask() {
        TimerTask timerTask = this.scrollTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.scrollTask = null;
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.purge();
        }
    }

    // Text size and alpha shrink with the distance from the center line.
    private void drawItem(Canvas canvas, int color, float offset, String text) {
        float pow;
        if (!TextUtils.isEmpty(text)) {
            // With height 500 (scaleRadius 125, textSize 28, textSizeRange 12), offset 62.5 gives
            // ratio 0.5, pow 0.75, size 37 and alpha 221; at offset 125 or more pow is 0, size 28
            // and alpha 120.
            float distanceRatio = Math.abs(offset) / this.scaleRadius;
            float x = 0.0f;
            if (((double) distanceRatio) >= 1.0d) {
                pow = 0.0f;
            } else {
                pow = 1.0f - (float) Math.pow((double) distanceRatio, 2.0d);
            }
            if (pow < 0.0f) {
                pow = 0.0f;
            }
            this.textPaint.setTextSize(this.textSize + (this.textSizeRange * pow));
            this.textPaint.setColor(color);
            this.textPaint.setAlpha(((int) (pow * 135.0f)) + 120);
            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            // Subtracting the midpoint of the top and bottom font metrics puts the vertical middle
            // of the glyphs, not the baseline, at centerY plus offset.
            float baselineY = (offset + this.centerY) - ((fontMetrics.top + fontMetrics.bottom) / 2.0f);
            float midX = this.centerX;
            // The x anchor matches the paint's alignment: 0 for LEFT, the full width for RIGHT,
            // the center otherwise.
            if (this.textPaint.getTextAlign() != Paint.Align.LEFT) {
                if (this.textPaint.getTextAlign() == Paint.Align.RIGHT) {
                    x = midX * 2.0f;
                } else {
                    x = midX;
                }
            }
            // Text wider than the view is cut at the end with an ellipsis.
            CharSequence charSequence = TextUtils.ellipsize(text, this.textPaint, this.centerX * 2.0f, TextUtils.TruncateAt.END);
            canvas.drawText(charSequence, 0, charSequence.length(), x, baselineY, this.textPaint);
        }
    }

    /**
     * Adds the finger's movement to scrollOffset. Once the offset passes half an item, it moves
     * the selection one step and takes a full itemHeight off or puts one on, so the drawing stays
     * continuous. Example with itemHeight 95.2: dragging down to offset 50 selects the previous
     * item and leaves the offset at -45.2, where that item was already drawn.
     */
    private void onScrollMove(MotionEvent motionEvent) {
        float y = motionEvent.getY();
        this.scrollOffset += y - this.lastTouchY;
        if (this.scrollOffset > this.halfItemHeight) {
            // A downward step is refused while the selected item is the hwmconf_time_picker_today
            // string, and the method then returns without recording y or redrawing.
            if (!((String) this.dataList.get(this.selectedIndex)).equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_today))) {
                if (!this.cyclic) {
                    int i = this.selectedIndex;
                    // At the first item of a non-cyclic list the offset keeps growing but the
                    // index stays at 0.
                    if (i == 0) {
                        this.lastTouchY = y;
                        invalidate();
                        return;
                    }
                    this.selectedIndex = i - 1;
                } else {
                    // In cyclic mode the index stays put and the list rotates so that the previous
                    // item moves into that position.
                    rotateBackward();
                }
                this.scrollOffset -= this.itemHeight;
            } else {
                return;
            }
        } else if (this.scrollOffset >= (-this.halfItemHeight)) {
            this.lastTouchY = y;
            invalidate();
            return;
        } else if (!isBeyondLimit(this.selectedIndex)) {
            if (!this.cyclic) {
                // At the last item of a non-cyclic list the index stays put.
                if (this.selectedIndex == this.dataList.size() - 1) {
                    this.lastTouchY = y;
                    invalidate();
                    return;
                }
                this.selectedIndex++;
            } else {
                rotateForward();
            }
            this.scrollOffset += this.itemHeight;
        } else {
            return;
        }
        this.lastTouchY = y;
        invalidate();
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.hwmconf_PickerView);
        // The gravity attribute takes Android Gravity values: 3 (LEFT) and 5 (RIGHT) pick that
        // alignment, and anything else, including the default 17 (CENTER), centers the text.
        int integer = obtainStyledAttributes.getInt(R.styleable.hwmconf_PickerView_hwmconf_cl_gravity, 17);
        obtainStyledAttributes.recycle();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.textPaint = new TextPaint(1);
        this.textPaint.setStyle(Paint.Style.FILL);
        if (integer == 3) {
            this.textPaint.setTextAlign(Paint.Align.LEFT);
        } else if (integer == 5) {
            this.textPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            this.textPaint.setTextAlign(Paint.Align.CENTER);
        }
        this.selectedColor = ContextCompat.getColor(this.context, R.color.hwmconf_selected_time_color);
        this.unselectedColor = ContextCompat.getColor(this.context, R.color.hwmconf_selected_time_black_color);
    }

    // For a 24-entry hour list, true when the hour after the index exceeds the duration limit in minutes.
    private boolean isBeyondLimit(int index) {
        List list = this.dataList;
        // Example with a limit of 150: index 1 gives 120, so the wheel may still step up to index
        // 2; index 2 gives 180 > 150, so upward movement stops there. A null list also passes the
        // size test.
        if ((list == null || list.size() == 24) && this.limitationDuration != 0 && (index + 1) * 60 > this.limitationDuration) {
            return true;
        }
        return false;
    }

    /**
     * Runs once per timer tick on the handler's thread. Each tick moves scrollOffset 1000 toward
     * zero, and an offset within 1000 is zeroed at once. The today item and the hour limit stop a
     * tick from redrawing.
     */
    private void settleScroll() {
        if (Math.abs(this.scrollOffset) < 1000.0f) {
            this.scrollOffset = 0.0f;
            // The report happens only while a task exists, and cancelling sets the task to null,
            // so ticks already queued do not report again.
            if (this.scrollTask != null) {
                cancelScrollTask();
                if (this.onSelectListener != null) {
                    int i = this.selectedIndex;
                    if (i < this.dataList.size()) {
                        this.onSelectListener.onItemSelected(this, (String) this.dataList.get(i), i);
                    }
                }
            }
        } else if (this.scrollOffset > 0.0f) {
            this.scrollOffset -= 1000.0f;
            if (this.selectedIndex < this.dataList.size() && ((String) this.dataList.get(this.selectedIndex)).equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_today))) {
                return;
            }
        } else {
            this.scrollOffset += 1000.0f;
            if (isBeyondLimit(this.selectedIndex)) {
                return;
            }
        }
        invalidate();
    }

    /**
     * Moves the first item to the end, so with the index unchanged the next item becomes selected;
     * it does nothing unless cyclic, and nothing on an empty list.
     */
    private void rotateForward() {
        if (this.cyclic) {
            if (!this.dataList.isEmpty()) {
                String entry = (String) this.dataList.get(0);
                this.dataList.remove(0);
                this.dataList.add(entry);
            }
        }
    }

    /**
     * Moves the last item to the front, so with the index unchanged the previous item becomes
     * selected; it only acts when cyclic and the list is not empty.
     */
    private void rotateBackward() {
        if (this.cyclic) {
            if (!this.dataList.isEmpty()) {
                String entry = (String) this.dataList.get(this.dataList.size() - 1);
                List list = this.dataList;
                list.remove(list.size() - 1);
                this.dataList.add(0, entry);
            }
        }
    }

    // Adjusts the year label in the dialog when the selection wraps between Jan 1 and Dec 31.
    private void updateYearText() {
        String yearDigits;
        // Both strings come from the hwmconf_data_picker_date_format resource with month and day
        // arguments, and are matched against list entries with equals.
        String janFirst = String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_data_picker_date_format), new Object[]{"01", "01"});
        String decThirtyFirst = String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_data_picker_date_format), new Object[]{"12", "31"});
        if (this.dialog != null) {
            // Forward wrap: the new selection is the 01/01 entry while selectedText was 12/31 or
            // the today item, so the year goes up by one; selectedText is set whenever setSelected
            // gets a dialog.
            if (((String) this.dataList.get(this.selectedIndex)).equals(janFirst) && (this.selectedText.equals(decThirtyFirst) || this.selectedText.equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_today)))) {
                TextView textView = (TextView) this.dialog.findViewById(ViewIds3.dpv_year);
                if (textView != null && !TextUtils.isEmpty(textView.getText())) {
                    String charSequence = textView.getText().toString();
                    // Reads characters 1 to 4 of the label (" 2026"). Labels shorter than 5
                    // characters parse as "0".
                    if (charSequence.length() >= 5) {
                        yearDigits = charSequence.substring(1, 5);
                    } else {
                        yearDigits = "0";
                    }
                    int nextYear = StringHelper.parseInt(yearDigits) + 1;
                    textView.setText(String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_data_picker_year_format), new Object[]{Integer.valueOf(nextYear)}));
                }
            }
        }
        // Backward wrap: the new selection is 12/31 or the today item while selectedText was
        // 01/01, so the year goes down by one.
        if (this.dialog != null && (((String) this.dataList.get(this.selectedIndex)).equals(decThirtyFirst) || ((String) this.dataList.get(this.selectedIndex)).equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_today))) && this.selectedText.equals(janFirst)) {
            TextView textView2 = (TextView) this.dialog.findViewById(ViewIds3.dpv_year);
            if (textView2 != null && !TextUtils.isEmpty(textView2.getText())) {
                String charSequence2 = textView2.getText().toString();
                if (charSequence2.length() >= 5) {
                    yearDigits = charSequence2.substring(1, 5);
                } else {
                    yearDigits = "0";
                }
                int previousYear = StringHelper.parseInt(yearDigits) - 1;
                textView2.setText(String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_data_picker_year_format), new Object[]{Integer.valueOf(previousYear)}));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // When scrolling is disabled the event is reported as unhandled and never reaches
        // onTouchEvent.
        if (this.scrollEnabled && super.dispatchTouchEvent(motionEvent)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the current selection; List.get throws if the index is out of range, for example on
     * the empty list before any data is set.
     */
    public String getDataContext() {
        return (String) this.dataList.get(this.selectedIndex);
    }

    /**
     * Drops the listener, discards queued ticks and stops the timer; nothing in this class creates
     * a new timer afterwards.
     */
    public void release() {
        this.onSelectListener = null;
        this.handler.removeCallbacksAndMessages(null);
        cancelScrollTask();
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();
            this.timer = null;
        }
    }

    /**
     * Swaps the list but keeps the selected index, clamping it to the last item when the new list
     * is shorter (index 7 with 5 items becomes 4); null or empty lists are ignored.
     */
    public void updateDataList(List list) {
        if (list != null) {
            if (!list.isEmpty()) {
                this.dataList = list;
                if (this.selectedIndex >= this.dataList.size()) {
                    this.selectedIndex = this.dataList.size() - 1;
                }
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.selectedIndex < this.dataList.size()) {
            int i = 1;
            // When the next item is the today string, the selection moves onto it and nothing is
            // drawn this frame.
            if (this.selectedIndex + 1 < this.dataList.size() && ((String) this.dataList.get(this.selectedIndex + 1)).equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_today))) {
                this.selectedIndex++;
                return;
            }
            // Must run before selectedText is overwritten, because it compares the old selection
            // with the new one.
            updateYearText();
            if (this.dialog != null) {
                this.selectedText = (String) this.dataList.get(this.selectedIndex);
            }
            drawItem(canvas, this.selectedColor, this.scrollOffset, (String) this.dataList.get(this.selectedIndex));
            int i2 = 1;
            while (true) {
                int i3 = this.selectedIndex;
                if (i2 > i3) {
                    break;
                }
                drawItem(canvas, this.unselectedColor, this.scrollOffset - (this.itemHeight * ((float) i2)), (String) this.dataList.get(i3 - i2));
                i2++;
            }
            int size = this.dataList.size() - this.selectedIndex;
            while (i < size) {
                drawItem(canvas, this.unselectedColor, this.scrollOffset + (this.itemHeight * ((float) i)), (String) this.dataList.get(this.selectedIndex + i));
                i++;
            }
        }
    }

    /**
     * For a height of 500 px: scaleRadius 125, baseSpacing 40, textSize 28, textSizeRange 12,
     * itemHeight 95.2 and halfItemHeight 47.6.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.centerX = getMeasuredWidth() / 2.0f;
        this.centerY = getMeasuredHeight() / 2.0f;
        this.scaleRadius = ((float) getMeasuredHeight()) / 4.0f;
        this.baseSpacing = ((float) getMeasuredHeight()) * 0.08f;
        this.textSize = this.baseSpacing * LARGER_SIZE_RATIO;
        this.textSizeRange = this.baseSpacing - this.textSize;
        this.itemHeight = this.textSize * 3.4f;
        this.halfItemHeight = this.itemHeight / 2.0f;
    }

    /**
     * Returning true for every action keeps the gesture's move and up events coming. DOWN stops
     * any running settle. UP starts a task with no delay and a 1 ms period, unless the offset is
     * already within 0.01 of zero.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    onScrollMove(motionEvent);
                }
            } else if (((double) Math.abs(this.scrollOffset)) < 0.01d) {
                this.scrollOffset = 0.0f;
            } else {
                cancelScrollTask();
                // A new task is created each time because a cancelled TimerTask cannot be
                // scheduled again.
                this.scrollTask = new HandlerTickTask(this.handler);
                this.timer.schedule(this.scrollTask, 0, 1);
            }
        } else {
            cancelScrollTask();
            this.lastTouchY = motionEvent.getY();
        }
        return true;
    }

    public void setCanScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * Stores the list itself and resets the selection to the first item; null or empty lists are
     * ignored.
     */
    public void setDataList(List<String> list) {
        if (list != null && !list.isEmpty()) {
            this.dataList = list;
            this.selectedIndex = 0;
            invalidate();
        }
    }

    public void setLimitationDuration(int limitationDuration) {
        this.limitationDuration = limitationDuration;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener2) {
        this.onSelectListener = onSelectListener2;
    }

    /**
     * An index at or beyond the list size is ignored. A negative index rotates backward once per
     * step while the index rises to 0: -2 on a cyclic list of 5 moves the last two items to the
     * front and selects the one that was at index 3. A non-cyclic list is not rotated, and its
     * index still ends at 0. Passing a dialog enables year-label updates.
     */
    public void setSelected(int index, Dialog dialog) {
        if (index < this.dataList.size()) {
            this.selectedIndex = index;
            this.dialog = dialog;
            if (index < 0) {
                for (int i3 = index; i3 < 0; i3++) {
                    rotateBackward();
                    this.selectedIndex++;
                }
            }
            if (dialog != null) {
                this.selectedText = (String) this.dataList.get(this.selectedIndex);
            }
            invalidate();
        }
    }

    /**
     * Called from settleScroll once the wheel settles, with this view, the selected string and its
     * index.
     */
    public interface OnSelectListener {
        void onItemSelected(View view, String item, int index);
    }
}
