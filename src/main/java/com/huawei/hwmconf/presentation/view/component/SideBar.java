/*
 * The letters list drives both drawing and hit testing: the height is split into equal cells, one
 * per letter. chosenLetter is shared between them. setChooseLetter sets it without a callback,
 * while a touch sets it and also notifies the listener.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside a contact list: shows the first letters of the list, marks the letter
 * of the visible part, and reports the letter under the finger.
 */
public class SideBar extends View {
    /**
     * Holds a copy of the caller's elements, so later changes to the caller's list don't show.
     */
    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String chosenLetter;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlphabetArray(List<String> alphabet) {
        letters.clear();
        if (alphabet != null) {
            letters.addAll(alphabet);
        }
        invalidate();
    }

    public void setChooseLetter(String letter) {
        chosenLetter = letter;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // For example, a height of 520 with 26 letters gives 20 px cells.
        float cellHeight = (float) getHeight() / letters.size();
        // Text is 80% of the cell or of the width, whichever is smaller: 16 px for 20 px cells on
        // a wider bar.
        paint.setTextSize(Math.min(cellHeight * 0.8f, getWidth() * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            paint.setColor(letter.equals(chosenLetter) ? Color.rgb(0x0A, 0x59, 0xF7) : Color.DKGRAY);
            // The baseline sits 20% of a cell above the cell's bottom, so letter 0 in a 20 px cell
            // is drawn at y 16.
            canvas.drawText(letter, getWidth() / 2f, cellHeight * (i + 1) - cellHeight * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        // Maps y to a cell: y 250 on height 520 with 26 letters gives 12.5, truncated to 12.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Lifting the finger and touches past the last cell pick nothing, yet the event is still
        // consumed.
        if (index >= 0 && index < letters.size() && event.getAction() != MotionEvent.ACTION_UP) {
            String letter = letters.get(index);
            // Fires only on a change, so a drag within one cell reports once.
            if (!letter.equals(chosenLetter)) {
                setChooseLetter(letter);
                if (listener != null) {
                    listener.onTouchingLetterChanged(letter);
                }
            }
        }
        // True for every event once letters exist, so the moves of a gesture keep arriving.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
