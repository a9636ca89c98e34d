/*
 * Draws a white rounded speech bubble with a downward arrow and wrapped text, floating near an
 * anchor view. Callers set the text and anchor, and optionally a bottom margin, then call show,
 * which makes the view visible and defers positioning to the message queue. onMeasure rebuilds the
 * lines list, wrapping when text plus padding exceeds 300dp, and onDraw paints those lines.
 * positionBubble moves the view with setX/setY and sets the arrow fraction that onDraw reads.
 * reset clears this state and hides the view.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import unnamed.ErrorLogHelper;

public class BubbleView extends View {

    private static final String LOG_TAG = "BubbleView";

    private Paint bubblePaint;
    private Paint textPaint;
    private Path bubblePath;
    private RectF bubbleRect;
    private Rect textBounds;
    /**
     * Held weakly so the bubble does not keep the anchor alive; once it has been collected, show
     * and positionBubble log a warning and return.
     */
    private WeakReference<View> anchorRef;

    /**
     * Pixels subtracted from the anchor's top before the bubble is placed above it; not applied
     * when the bubble falls back to sitting below the anchor.
     */
    private int marginBottom;
    /**
     * Horizontal position of the arrow tip as a fraction of the bubble width; 0.5 centres it.
     */
    private float arrowPosition = 0.5f;
    private float maxWidth;
    private float lineSpacing;
    private float edgeMargin;

    private String text;
    /**
     * Lines to draw, rebuilt on every measure pass and read by onDraw.
     */
    private final List<String> lines = new ArrayList<>();

    public BubbleView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        bubblePath = new Path();
        bubbleRect = new RectF();
        textBounds = new Rect();

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setColor(Color.WHITE);
        bubblePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.hwmconf_popupwindow_item_dark_bg_normal));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources()
                .getDisplayMetrics()));

        // Converted once to pixels with the current display metrics: lineSpacing is the gap
        // between lines, maxWidth caps the width before wrapping, and edgeMargin insets the bubble
        // from the screen edges.
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                getResources().getDisplayMetrics());
        edgeMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
    }

    private void refreshPosition() {
        positionBubble();
    }

    /**
     * Centres the bubble over the anchor, clamped to the screen. Example: an anchor at x=100 that
     * is 80px wide has its centre at 140. A 200px bubble then starts at 40, is clamped to [0,
     * screenWidth-200-edgeMargin], and edgeMargin is added. The arrow fraction (140-newX)/200 is kept in
     * 0.1..0.9 so the arrow stays clear of the rounded corners.
     */
    private void positionBubble() {
        if (getResources() == null) {
            ErrorLogHelper.logError(LOG_TAG, "positionBubbleAndArrow, getResources is null!");
            return;
        }

        if (anchorRef == null || anchorRef.get() == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "positionBubbleAndArrow failed, anchor is null!");
            return;
        }

        final View anchor = anchorRef.get();
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int x = anchorLocation[0];
        // The anchor's top on screen, raised by marginBottom; the bubble's bottom is aimed at this
        // point.
        int y = anchorLocation[1] - marginBottom;
        int anchorWidth = anchor.getWidth();

        // Reads the laid-out size, so these values are only meaningful after a layout pass.
        int bubbleWidth = getWidth();
        int bubbleHeight = getHeight();

        int anchorCenterX = x + anchorWidth / 2;
        int newX = anchorCenterX - bubbleWidth / 2;
        int maxWidth = getResources().getDisplayMetrics().widthPixels;
        newX = Math.max(0, Math.min(newX, maxWidth - bubbleWidth - (int) edgeMargin)) + (int) edgeMargin;

        // Place the bubble below the anchor when there is no room above it
        int newY = y - bubbleHeight;
        if (newY < 0) {
            // Falls back to the anchor's bottom edge. For example, an anchor top of 30 and a
            // bubble 120 tall give newY = -90, so the bubble moves to 30 plus the anchor height.
            newY = anchorLocation[1] + anchor.getHeight();
            setY(newY);
        } else {
            setY(newY);
        }

        setX(newX);
        setArrowPosition(Math.max(0.1f, Math.min((anchorCenterX - newX) / (float) bubbleWidth, 0.9f)));
        requestLayout();
        invalidate();
    }

    private void wrapText(float maxTextWidth) {
        // Nothing is added for empty text or a non-positive width, so lines stays as onMeasure
        // cleared it.
        if (TextUtils.isEmpty(text) || maxTextWidth <= 0) {
            return;
        }

        // A limit of -1 keeps trailing empty strings, so "a\n" yields "a" followed by a blank
        // line; each empty paragraph becomes an empty line.
        String[] paragraphs = text.split("\n", -1);
        for (String paragraph : paragraphs) {
            if (paragraph.isEmpty()) {
                lines.add("");
                continue;
            }

            int start = 0;
            while (start < paragraph.length()) {
                // breakText measures forward from start and returns how many characters fit in
                // maxTextWidth. Zero means a single character is wider than the limit; the
                // paragraph then ends so the loop cannot spin forever.
                int count = textPaint.breakText(paragraph, start, paragraph.length(), true, maxTextWidth, null);
                if (count <= 0) {
                    break;
                }
                int end = start + count;

                // Avoid splitting a word: move the break back to the last whitespace or punctuation
                if (end < paragraph.length() && !isBreakChar(paragraph.charAt(end - 1))
                        && !isBreakChar(paragraph.charAt(end))) {
                    // Example: "hello world" with 8 characters fitting gives end 8, inside
                    // "world". The last break character is the space at 5, so end becomes 6, the
                    // line is "hello " and the next line starts at "world". With no break
                    // character after start, the hard break is kept.
                    int lastBreak = findLineBreak(paragraph, start, end);
                    if (lastBreak > start) {
                        end = lastBreak;
                        count = end - start;
                    }
                }

                lines.add(paragraph.substring(start, end));
                start += count;
            }
        }
    }

    /**
     * Returns the index just after the last whitespace or listed punctuation in [start, end), or
     * -1 if there is none.
     */
    private int findLineBreak(String text, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            if (isBreakChar(text.charAt(i))) {
                return i + 1;
            }
        }
        return -1;
    }

    private boolean isBreakChar(char c) {
        return Character.isWhitespace(c) || isPunctuation(c);
    }

    private boolean isPunctuation(char c) {
        return c == '.' || c == ',' || c == '!' || c == '?' || c == ';' || c == ':';
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared first because both wrapText and the else branch append, and measure can run many
        // times.
        lines.clear();
        if (!TextUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
        }

        // Single-line size: the text's tight bounds plus padding.
        int width = textBounds.width() + getPaddingLeft() + getPaddingRight();
        int height = textBounds.height() + getPaddingTop() + getPaddingBottom();

        // Wrapped case: the width is fixed at maxWidth. The height is lines × (descent − ascent +
        // lineSpacing), minus one trailing spacing, plus padding, then resolved against the
        // parent's height spec. For example, 3 lines of 19px with 4px spacing give 3×23 − 4 = 65,
        // plus padding.
        if (width > maxWidth) {
            wrapText(maxWidth - getPaddingLeft() - getPaddingRight());

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float lineHeight = (fontMetrics.descent - fontMetrics.ascent) + lineSpacing;
            height = (int) Math.ceil(lines.size() * lineHeight - lineSpacing + getPaddingTop() +
                    getPaddingBottom());
            int width2 = View.resolveSize(height, heightMeasureSpec);
            setMeasuredDimension((int) maxWidth, width2);
        } else {
            lines.add(text);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int arrowHeight = 20;
        int arrowWidth = 20;
        int cornerRadius = 20;

        // The body leaves the bottom 20px free for the arrow triangle.
        bubbleRect.set(0, 0, width, height - arrowHeight);
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, bubblePaint);

        // The triangle is 40px wide at its base, with its tip on the bottom edge at arrowPosition
        // × width.
        float arrowX = width * arrowPosition;
        // rewind clears the previous frame's path but keeps its storage.
        bubblePath.rewind();
        bubblePath.moveTo(arrowX - arrowWidth, height - arrowHeight);
        bubblePath.lineTo(arrowX, height);
        bubblePath.lineTo(arrowX + arrowWidth, height - arrowHeight);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);

        float textX = getPaddingLeft();
        float textY = getPaddingTop();
        float lineOffsetY = 10;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float lineHeight = (fontMetrics.descent - fontMetrics.ascent) + lineSpacing;
        // The first baseline is the top padding plus the ascent height, moved up 10px; each later
        // line steps down by the same line height onMeasure used.
        float currentY = textY + (-fontMetrics.ascent - lineOffsetY);

        for (String line : lines) {
            canvas.drawText(line, textX, currentY, textPaint);
            currentY += lineHeight;
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setArrowPosition(float position) {
        this.arrowPosition = position;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setAnchor(View anchor) {
        anchorRef = new WeakReference<>(anchor);
    }

    /**
     * Returns to the defaults and hides the view; show needs text and an anchor to be set again.
     */
    public void reset() {
        text = null;
        anchorRef = null;
        marginBottom = 0;
        arrowPosition = 0.5f;
        setVisibility(GONE);
    }

    public void show() {
        // Requires both text and a live anchor; otherwise the current visibility is left
        // unchanged.
        if (TextUtils.isEmpty(text)) {
            ErrorLogHelper.logWarning(LOG_TAG, "show BubbleView failed, text is empty!");
            return;
        }

        if (anchorRef == null || anchorRef.get() == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "show BubbleView failed, anchor is null!");
            return;
        }

        setVisibility(VISIBLE);
        // Deferred to the view's message queue instead of run now, since positionBubble reads the
        // bubble's laid-out width and height.
        post(this::refreshPosition);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }
}
