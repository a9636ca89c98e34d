/*
 * Draws an underline two pixels above the bottom of an edit text and switches its colour between a
 * separator colour for empty text and an underline colour for any text. The text watcher only
 * changes the paint colour; the redraw that follows the edit then paints the line in the new
 * colour.
 */
package com.huawei.hwmcommonui.ui.view.edittext;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SubLineEditText extends AppCompatEditText {

    private Paint underlinePaint = new Paint();

    /**
     * Only the attribute constructor exists, so this view can be created only with an
     * AttributeSet, as in layout inflation.
     */
    public SubLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setColor(getResources().getColor(R.color.hwmconf_w3_widget_separator_line));
        underlinePaint.setAntiAlias(true);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    underlinePaint.setColor(
                            getResources().getColor(R.color.hwmconf_dialog_edit_text_underline));
                } else {
                    underlinePaint.setColor(getResources().getColor(R.color.hwmconf_w3_widget_separator_line));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer.MAX_VALUE as the end x carries the line across the full width of the view,
        // whatever that width is.
        canvas.drawLine(0, getHeight() - 2, Integer.MAX_VALUE, getHeight() - 2, underlinePaint);
    }
}
