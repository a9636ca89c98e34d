/*
 * Draws an eight-slot PIN entry field: eight underlines split four and four around a short center
 * dash, with each entered character centered above its slot. Callers push characters with addValue
 * or addDigit and remove them with deleteLast or clear, and the view redraws after each change.
 * When the last slot is filled the finish callback receives all entries joined in slot order. The
 * next slot to fill gets a blue underline, the others a custom or default gray.
 */
package com.huawei.cloudlink.cast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.CloudLink.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.SystemUtils;

public class InputView extends AppCompatTextView {

    private Paint borderPaint;
    /**
     * Underline color for slots other than the next one to fill; null means the default gray.
     */
    private Integer customBorderColor;
    private Paint fillPaint;
    /**
     * Entries by slot, a null slot being empty; its length caps how many entries are accepted.
     */
    private static String[] pinValues;
    /**
     * Count of filled slots, which is also the index of the next slot to fill, from 0 to 8.
     */
    private int inputCount;
    private int capacity;
    /**
     * Slots with an index below this are drawn left of the center dash, the rest to its right.
     */
    private int splitIndex;
    private int centerLineWidth;
    private TextPaint textPaint;
    private float textBaseline;
    private int digitWidth;
    private int gap;
    private int leftMargin;
    private int bottomOffset;
    private FinishCallback finishCallback;

    public interface FinishCallback {
        /**
         * 输入完成后调用的函数
         * @param pin pin码
         */
        void onFinished(String pin);
    }

    /**
     * inputView
     * @param context
     * @param attrs AttributeSet
     * @param defStyleAttr defStyleAttr
     */
    public InputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
        initValues();
    }

    private void initValues() {
        pinValues = new String[8];
        capacity = 8;
        splitIndex = 4;
    }

    /**
     * inputView
     * @param context
     * @param attrs AttributeSet
     */
    public InputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
        initValues();
    }

    /**
     * inputView
     * @param context
     */
    public InputView(Context context) {
        super(context);
        initPaints(context);
        initValues();
    }

    private void initPaints(Context context) {
        // 1, 边框
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SystemUtils.dpToPx(context,1));
        borderPaint.setColor(0xff333333);
        // 2, 中间连线
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(context.getResources().getColor(R.color.hwmconf_color_gray_cccccc));
        fillPaint.setStrokeWidth(SystemUtils.dpToPx(context,1));
        // 3, 字体
        textPaint = getPaint();
        // CENTER alignment makes drawText's x the middle of the string, so drawX below is the
        // slot's center.
        textPaint.setTextAlign(Paint.Align.CENTER);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Half of top plus bottom; subtracting it from a y centers text vertically on that y, e.g.
        // top -30 and bottom 8 give -11, so text is drawn at y + 11.
        textBaseline = (metrics.bottom + metrics.top) / 2;

        digitWidth = SystemUtils.dpToPx(getContext(),24);
        centerLineWidth = SystemUtils.dpToPx(getContext(),11);
        bottomOffset = SystemUtils.dpToPx(getContext(),9);
        leftMargin = SystemUtils.dpToPx(getContext(),30);
    }

    public static List<String> getStrings() {
        if (pinValues == null) {
            return new ArrayList<String>();
        }
        // The list is a read-only view backed by the array, so later slot edits show through;
        // while the array is null an empty list is returned.
        return Collections.unmodifiableList(Arrays.asList(pinValues));
    }

    /**
     * 增加新值
     * @param newVal newVal
     */
    public void addValue(String newVal) {
        // Input beyond the eighth entry is ignored.
        if (inputCount < pinValues.length) {
            pinValues[inputCount] = String.valueOf(newVal);
            inputCount++;
            invalidate();
            // The callback fires once, when the eighth entry lands; e.g. entries 1 through 8 give
            // "12345678".
            if (inputCount == pinValues.length && finishCallback != null) {
                StringBuilder sb = new StringBuilder();
                for (String str : pinValues) {
                    sb.append(str);
                }
                finishCallback.onFinished(sb.toString());
            }
        }
    }

    /**
     * 数字框
     * @param newVal newVal
     */
    public void addDigit(int newVal) {
        // Same slot rules as addValue, storing the number's decimal text, so 7 becomes "7".
        if (inputCount < pinValues.length) {
            pinValues[inputCount] = String.valueOf(newVal);
            inputCount++;
            invalidate();
            if (inputCount == pinValues.length && finishCallback != null) {
                StringBuilder sb = new StringBuilder();
                for (String str : pinValues) {
                    sb.append(str);
                }
                finishCallback.onFinished(sb.toString());
            }
        }
    }

    /**
     * 清除所有
     */
    public void clear() {
        // Resetting the count to 0 also moves the blue underline back to the first slot.
        inputCount = 0;
        for (int i = 0; i < pinValues.length; i++) {
            pinValues[i] = null;
        }
        invalidate();
    }

    /**
     * 回退并且删除上一个输入的字符串
     */
    public void deleteLast() {
        // No effect when empty; otherwise frees the most recent slot, which becomes the next one
        // to fill.
        if (inputCount > 0) {
            inputCount--;
            pinValues[inputCount] = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        int w = getWidth() - leftMargin * 2 - centerLineWidth;
        int min = digitWidth * capacity;
        // The gap spreads the width left after margins, dash and digits over eight slots; e.g.
        // width 360 with margins 30, dash 11 and digit 24 gives w 289 and gap (289 - 192) / 8 = 12
        // by integer division.
        gap = (w - min) / capacity;

        // 1, 画下边线
        for (int i = 0; i < capacity; i++) {
            final int segStart;
            if (i < splitIndex) {
                segStart = leftMargin + (gap + digitWidth) * i;
            } else {
                // Right-hand slots also skip one extra gap plus the dash width; with the numbers
                // above, slot 3 starts at 138 and slot 4 at 30 + 144 + 12 + 11 = 197.
                segStart = leftMargin + (gap + digitWidth) * i + gap + centerLineWidth;
            }
            final int segEnd = segStart + digitWidth;
            // The next slot to fill is highlighted; once all eight are filled no slot matches.
            if (inputCount == i) {
                borderPaint.setColor(AppContextUtils.getContext()
                    .getResources()
                    .getColor(R.color.hwmconf_color_0d94ff));
            } else if (customBorderColor != null) {
                borderPaint.setColor(customBorderColor);
            } else {
                borderPaint.setColor(AppContextUtils.getContext()
                    .getResources()
                    .getColor(R.color.hwmconf_color_b7b7b7));
            }
            canvas.drawLine(
                segStart,
                getHeight() - bottomOffset,
                segEnd,
                getHeight() - bottomOffset,
                borderPaint);
        }

        // 2, 中间横线
        final int stop = (getWidth() - centerLineWidth) / 2;
        // The dash is centered on the full view width, independent of the slot positions computed
        // above.
        canvas.drawLine(
            stop,
            getHeight() / 2,
            stop + centerLineWidth,
            getHeight() / 2,
            fillPaint);

        // 3, 绘制字符
        for (int i = 0; i < capacity; i++) {
            final int start;
            int offset = digitWidth / 2;
            if (i < splitIndex) {
                start = leftMargin + (gap + digitWidth) * i;
            } else {
                start = leftMargin + (gap + digitWidth) * i + gap + centerLineWidth;
            }

            int drawX = start + offset;
            int drawY = getHeight() / 2;
            // Empty slots draw nothing.
            if (!TextUtils.isEmpty(pinValues[i])) {
                canvas.drawText(pinValues[i], drawX, drawY - textBaseline, textPaint);
            }
        }
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    @MainThread
    public void setmPaintColor(int color) {
        // Kept so later redraws use it for the non-highlighted slots; the highlighted slot stays
        // blue.
        customBorderColor = color;
        borderPaint.setColor(color);
        invalidate();
    }
}
