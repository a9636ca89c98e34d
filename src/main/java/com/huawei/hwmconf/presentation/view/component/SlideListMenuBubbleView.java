/*
 * Provides a bubble tip that shows a text to the left of a given view, vertically centred on it,
 * as the BubbleTipsView used for the slide menu. The bubble is shown only when it has non-empty
 * text. Its position is computed in a posted task so its own width and height are read after
 * becoming visible.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BubbleTipsView;
import unnamed.ViewIds;

public class SlideListMenuBubbleView extends LinearLayout implements BubbleTipsView {
    private TextView textView;

    public SlideListMenuBubbleView(Context context) {
        this(context, null);
    }

    public SlideListMenuBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public SlideListMenuBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SlideListMenuBubbleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_slide_list_menu_bubble, this, false);
        // The TextView is looked up in the inflated view before adding it, and is the only text
        // the bubble shows.
        this.textView = view.findViewById(ViewIds.hwmconf_bubble_textView);
        this.addView(view);
    }

    private void positionNear(View item) {
        if (item == null) {
            return;
        }

        int[] location = new int[2];
        // Example: an item at screen (500, 300) of height 60, with a 200 x 40 bubble, gives x =
        // 500 - 200 = 300 and y = 300 + (60 - 40) / 2 = 310.
        item.getLocationOnScreen(location);
        float x = location[0];
        float y = location[1];
        int verticalMiddle = (item.getHeight() - this.getHeight()) / 2;
        // Moving left by the bubble's own width puts its right edge at the item's left edge.
        x -= this.getWidth();
        y += verticalMiddle;

        this.setX(x);
        this.setY(y);
        this.requestLayout();
    }

    @Override
    public void hideBubbleTips() {
        setVisibility(GONE);
    }

    @Override
    public void showBubbleTipsAt(View positionedAt) {
        // Does nothing, leaving the current visibility, when there is no anchor, no text view or
        // empty text; set the text first with setBubbleTipsText.
        if (positionedAt == null || this.textView == null || TextUtils.isEmpty(this.textView.getText())) {
            return;
        }
        setVisibility(VISIBLE);
        // Positioning is posted so getWidth and getHeight are read after the bubble, just made
        // visible, has had a chance to lay out.
        this.post(() -> positionNear(positionedAt));
    }

    @Override
    public void setBubbleTipsText(String text) {
        // Setting text does not show the bubble; showBubbleTipsAt must be called afterwards.
        if (this.textView == null) {
            return;
        }

        this.textView.setText(text);
    }
}
