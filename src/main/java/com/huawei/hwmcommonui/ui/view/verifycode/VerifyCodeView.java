/*
 * Shows a row of up to six code boxes fed by one EditText: each typed character is copied into its
 * box, and a blinking cursor marks the next empty box. A text watcher handles growth of the text.
 * It fills boxes and calls the InputCompleteListener once codeLength characters are present. A
 * delete-key listener clears the rightmost filled box and moves the cursor back. inputLength
 * carries the filled count between the two, and the cursorAnimator field holds the animation from
 * the latest showCursor call, which hideCursor cancels.
 */
package com.huawei.hwmcommonui.ui.view.verifycode;

import com.huawei.CloudLink.R;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.AppContextUtils;
import unnamed.DrawableResourceIds2;
import unnamed.ViewIds3;

/**
 * 验证码输入View
 *
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * Number of boxes in use; the box, cursor and layout arrays are allocated with six slots.
     */
    private int codeLength = 6;
    /**
     * Count of filled boxes, raised by the text watcher and lowered by one for each accepted
     * delete key.
     */
    private int inputLength;
    private Context viewContext;
    private EditText codeInput;
    /**
     * Latest EditText text, copied in afterTextChanged; null until the text first changes.
     */
    private String code;
    private TextView[] codeTexts;
    private View[] cursors;
    private View divider;
    private ConstraintLayout[] codeLayouts;
    /**
     * Holds only the most recently started cursor animation.
     */
    private ObjectAnimator cursorAnimator;
    /**
     * Time of the last accepted deletion; delete presses closer than 100 ms to it are ignored.
     */
    private long lastDeleteTime;
    private InputCompleteListener completeListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewContext = context;
        inflate(context, R.layout.hwmconf_view_verify_code, this);
        codeTexts = new TextView[6];
        codeTexts[0] = findViewById(ViewIds3.verify_code_1);
        codeTexts[1] = findViewById(ViewIds3.verify_code_2);
        codeTexts[2] = findViewById(ViewIds3.verify_code_3);
        codeTexts[3] = findViewById(ViewIds3.verify_code_4);
        codeTexts[4] = findViewById(ViewIds3.verify_code_5);
        codeTexts[5] = findViewById(ViewIds3.verify_code_6);

        cursors = new View[6];
        cursors[0] = findViewById(ViewIds3.verify_code_cursor_1);
        cursors[1] = findViewById(ViewIds3.verify_code_cursor_2);
        cursors[2] = findViewById(ViewIds3.verify_code_cursor_3);
        cursors[3] = findViewById(ViewIds3.verify_code_cursor_4);
        cursors[4] = findViewById(ViewIds3.verify_code_cursor_5);
        cursors[5] = findViewById(ViewIds3.verify_code_cursor_6);

        // Starts the first cursor before any hideCursor call, so cursorAnimator is set whenever
        // the watcher or the delete handler cancels it.
        showCursor(cursors[0]);
        setupInput();
        divider = findViewById(ViewIds3.divider);

        codeLayouts = new ConstraintLayout[6];
        codeLayouts[0] = findViewById(ViewIds3.verify_code_layout_1);
        codeLayouts[1] = findViewById(ViewIds3.verify_code_layout_2);
        codeLayouts[2] = findViewById(ViewIds3.verify_code_layout_3);
        codeLayouts[3] = findViewById(ViewIds3.verify_code_layout_4);
        codeLayouts[4] = findViewById(ViewIds3.verify_code_layout_5);
        codeLayouts[5] = findViewById(ViewIds3.verify_code_layout_6);
    }

    private void setupInput() {
        codeInput = (EditText) findViewById(ViewIds3.verify_code_input);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                return;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                return;
            }

            @Override
            public void afterTextChanged(Editable s) {
                code = codeInput.getText().toString();
                // Only growth is handled here; the delete-key path lowers inputLength, so the next
                // typed character counts as growth again.
                if (inputLength < code.length()) { // 输入
                    inputLength = code.length();
                    // Fires once the text reaches codeLength, before the boxes below are updated;
                    // the last cursor is hidden first.
                    if (completeListener != null && code.length() >= codeLength) { // 输入完成
                        hideCursor(cursors[5]);
                        completeListener.onInputComplete();
                    }
                    // For text "123" the loop fills boxes 0 to 2, hides their cursors and turns
                    // each following box blue, shows the cursor in box 3, then returns at box 4.
                    for (int i = 0; i < codeLength; i++) {
                        if (i < code.length()) { // 光标之前
                            hideCursor(cursors[i]);
                            codeTexts[i].setText(String.valueOf(code.charAt(i)));

                            // The last box has no following box to highlight.
                            if (i < codeLength - 1) {
                                codeTexts[i + 1].setBackground(
                                    viewContext.getDrawable(DrawableResourceIds2.hwmconf_commonui_bg_vercode_blue));
                            }
                        } else if (i == code.length()) { // 光标
                            showCursor(cursors[i]);
                        } else { // 光标之后
                            // Leaves the whole callback, since no later box needs updating.
                            return;
                        }
                    }
                }
            }
        });
        codeInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Returning true when inputLength did not change consumes the key, so the EditText
                // keeps its text when no box was cleared, e.g. a press within 100 ms of the last;
                // otherwise the EditText also deletes its own character.
                int lengthBefore = inputLength;
                deleteLastChar();
                return lengthBefore == inputLength;
            }
            return false;
        });
    }

    private void deleteLastChar() {
        long time = System.currentTimeMillis();

        // Scans back from the last box to the rightmost one with text and stops there, so each
        // call clears at most one box.
        for (int i = codeLength - 1; i >= 0; i--) {
            if (codeTexts[i].getText().length() < 1) {
                continue;
            }
            // A press within 100 ms of the previous accepted one still stops the scan but changes
            // nothing.
            if (time - lastDeleteTime > 100) {
                codeTexts[i].setText("");
                inputLength--;
                // The box after the cleared one turns white again and loses its cursor; the cursor
                // then moves to the cleared box.
                if (i < codeLength - 1) {
                    codeTexts[i + 1].setBackground(
                        viewContext.getDrawable(DrawableResourceIds2.hwmconf_commonui_bg_vercode_white));
                    hideCursor(cursors[i + 1]);
                }
                showCursor(cursors[i]);
                lastDeleteTime = time;
            }
            break;
        }
    }

    /**
     * Step evaluator: the first half of each cycle yields the start value and the second half the
     * end value, so the colours switch instead of fading.
     */
    private static Object pickByFraction(float fraction, Object startValue, Object endValue) {
        return (fraction <= 0.5f) ? startValue : endValue;
    }

    private void showCursor(View cursor) {
        // The background alternates blue and transparent over a 1000 ms cycle, repeating forever,
        // so the cursor is blue for 500 ms and then transparent for 500 ms.
        cursorAnimator = ObjectAnimator.ofInt(cursor, "backgroundColor",
            new int[]{viewContext.getResources().getColor(R.color.hwmconf_color_blue),
                viewContext.getResources().getColor(R.color.hwmconf_transparent),});
        cursorAnimator.setDuration(1000);
        cursorAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ObjectAnimator.RESTART);
        cursorAnimator.setEvaluator((fraction, startValue, endValue) -> {
            return pickByFraction(fraction, startValue, endValue);
        });
        cursorAnimator.start();
    }

    private void hideCursor(View cursor) {
        // Cancels the animation that showCursor started last, then clears this cursor's colour.
        cursorAnimator.cancel();
        cursor.setBackgroundColor(viewContext.getResources().getColor(R.color.hwmconf_transparent));
    }

    /**
     * 获取编辑框内容
     *
     * @return 输入框字符内容
     */
    public String getEditContent() {
        return code;
    }

    /**
     * 初始化为默认值
     */
    public void clearInput() {
        // Emptying the EditText triggers the watcher, but a length of 0 is not greater than
        // inputLength, so it changes nothing; the loop below resets the boxes.
        codeInput.setText("");
        inputLength = 0;
        // Counting down makes showCursor on box 0 the final call, so cursorAnimator ends up
        // holding the first box's animation.
        for (int i = codeLength - 1; i >= 0; i--) {
            codeTexts[i].setText("");
            if (i == 0) {
                codeTexts[i].setBackground(
                    viewContext.getDrawable(DrawableResourceIds2.hwmconf_commonui_bg_vercode_blue));
                showCursor(cursors[i]);
            } else {
                codeTexts[i].setBackground(
                    viewContext.getDrawable(DrawableResourceIds2.hwmconf_commonui_bg_vercode_white));
                hideCursor(cursors[i]);
            }
        }
    }

    /**
     * 设置是否显示输入框下划线
     *
     * @param visibility 可见/不可见
     */
    public void setDividerVisibility(int visibility) {
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    /**
     * 是否能输入
     *
     * @param isEnable 是否能编辑
     */
    public void setEditTextEnable(boolean isEnable) {
        codeInput.setEnabled(isEnable);
    }

    /**
     * 输入完成监听
     *
     * @param listener {@link InputCompleteListener}
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        completeListener = listener;
    }

    /**
     * 输入框尺寸
     *
     * @param width 宽度
     * @param height 高度
     * @param margin 元素间距
     */
    public void setItemSize(int width, int height, int margin) {
        for (int i = 0; i < codeLength && i < codeLayouts.length; i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) codeLayouts[i].getLayoutParams();
            // width, height and margin are dimension resource ids resolved through the application
            // context; the cast above requires each box layout to sit in a LinearLayout.
            params.width = AppContextUtils.getContext().getResources().getDimensionPixelSize(width);
            params.height = AppContextUtils.getContext().getResources().getDimensionPixelSize(height);
            // Zero weight lets the fixed width apply instead of a weighted share.
            params.weight = 0;
            // The first box gets no left margin, so margins appear only between boxes.
            if (i != 0) {
                params.leftMargin = AppContextUtils.getContext().getResources().getDimensionPixelSize(margin);
            }
            codeLayouts[i].setLayoutParams(params);
        }
    }

    /**
     * 输入框个数
     *
     * @param length 个数
     */
    public void setCodeLength(int length) {
        codeLength = length;
        // Hides only the text boxes past the new length: length 4 hides boxes 4 and 5, and a
        // length of 6 or more hides none.
        for (int i = codeLength; i < 6 && i < codeTexts.length; i++) { // 只显示codeLength数量的输入框
            codeTexts[i].setVisibility(View.GONE);
        }
    }

    /**
     * 输入完成监听类
     *
     */
    public interface InputCompleteListener {
        /**
         * 完成监听
         */
        public void onInputComplete();
    }
}
