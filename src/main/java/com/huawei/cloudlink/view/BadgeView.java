/*
 * Renders a small rounded red count badge and can lay itself over another view. The constructor
 * chain ends in applyDefaultStyle, which sets top-end FrameLayout params, white 10sp text, dp
 * padding, the rounded background and a count of zero, so a new badge starts hidden. The fluent
 * setters return this for chaining, and those that edit layout params depend on those params being
 * FrameLayout params.
 */
package com.huawei.cloudlink.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultStyle();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 5dp gives 5 * 2.75 + 0.5 = 14.25, which the
     * cast truncates to 14.
     */
    private int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    private void applyDefaultStyle() {
        // Installs default params only when the current ones are not FrameLayout params, so
        // existing FrameLayout params are kept; a parent may still replace them when the badge is
        // added.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            setLayoutParams(lp);
        }

        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

        setPadding(dp2px(5), dp2px(1), dp2px(5), dp2px(1));

        // Corner radius is given in dp and converted inside setBackground.
        setBackground(9, Color.parseColor("#F34B4B"));

        setGravity(Gravity.CENTER);
        setHideOnNull(true);

        // Starting at zero hides the badge until a positive count is set.
        setBadgeCount(0);
    }

    public BadgeView setBadgeCount(int badgeCountNum) {
        // Counts above 99 show as "99+", and zero or negatives hide the badge. For example, 150
        // shows "99+", 42 shows "42", and -3 hides it with text "0".
        if (badgeCountNum > 99) {
            setText("99+");
            setVisibility(View.VISIBLE);
        } else if (badgeCountNum <= 0) {
            setText("0");
            setVisibility(View.GONE);
        } else {
            setText(String.valueOf(badgeCountNum));
            setVisibility(View.VISIBLE);
        }
        return this;
    }

    public void setBackground(int cornerRadius, int backgroundColor) {
        int radius = dp2px(cornerRadius);

        // RoundRectShape takes eight radii, an x and y pair for each corner, and a null inner
        // rectangle makes it a solid fill; at density 2, 9dp yields 18px on every corner.
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                null, null));
        drawable.getPaint().setColor(backgroundColor);

        setBackground(drawable);
    }

    public void setBadgeMargin(int margin) {
        setBadgeMargin(margin, margin, margin, margin);
    }

    public BadgeView setBadgeMargin(int left, int top, int right, int bottom) {
        // Requires FrameLayout.LayoutParams, such as those set by applyDefaultStyle. Margins are
        // given in dp.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)getLayoutParams();
        p.leftMargin = dp2px(left);
        p.topMargin = dp2px(top);
        p.rightMargin = dp2px(right);
        p.bottomMargin = dp2px(bottom);
        setLayoutParams(p);
        return this;
    }

    public BadgeView setBadgePadding(int left, int top, int right, int bottom) {
        setPadding(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
        return this;
    }

    /**
     * Same precondition as setBadgeMargin: the cast throws if the current params are not
     * FrameLayout params.
     */
    public BadgeView setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) getLayoutParams();
        p.gravity = gravity;
        setLayoutParams(p);
        return this;
    }

    /**
     * Puts the badge over the target: the target is wrapped in a FrameLayout that takes its place
     * in the parent, and the badge is laid on top of it.
     */
    public BadgeView setTargetView(View target) {
        // A view can have only one parent, so the badge is detached from any earlier target before
        // it is added again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // With no target, or a target not inside a ViewGroup, the badge is left detached with
        // fresh params.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A FrameLayout parent already stacks its children, so the badge is just appended and
        // drawn after, and over, the target.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return this;
        }
        // The target's index and params are captured before removal, so the new container takes
        // over its exact slot and size in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        container.addView(target);
        container.addView(this);
        return this;
    }

    /**
     * Re-applies the current text; the flag itself is not used
     */
    public void setHideOnNull(boolean hideOnNull) {
        setText(getText());
    }
}
