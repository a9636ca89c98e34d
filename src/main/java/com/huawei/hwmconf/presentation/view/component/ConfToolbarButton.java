/*
 * A toolbar button built from a layout holding an icon, a title, a red dot and a badge text view.
 * It is configured from XML attributes in the hwmconf_ToolbarButton styleable. It records the last
 * image and text resource ids so the CheckableItem getters can return them; the checked and
 * unchecked text getters both return the same textRes. The text setters hide the title on empty
 * input. A BadgeView created on first use draws a count onto the badge view.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.cloudlink.view.BadgeView;

import unnamed.CheckableItem;
import unnamed.DrawableResources;
import unnamed.ViewIds;
import unnamed.ViewIds3;

public class ConfToolbarButton extends LinearLayout implements CheckableItem {

    private ImageView icon;
    private TextView title;
    private ImageView redPoint;
    private TextView badge;

    private int textRes;
    private int imageRes;

    private BadgeView badgeView;

    public ConfToolbarButton(Context context) {
        // Passes null attrs, so initAttributes finds the child views and returns without applying
        // any styled attributes.
        this(context, null);
    }

    public ConfToolbarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public ConfToolbarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaches the layout to this view; the child lookups below depend on it.
        inflate(getContext(), R.layout.hwmconf_toolbar_button, this);
        icon = findViewById(ViewIds.icon);
        title = findViewById(ViewIds.title);
        redPoint = findViewById(ViewIds.red_point);
        badge = findViewById(ViewIds.badge);
        // Without attrs, imageRes and textRes stay 0 and the title keeps its layout text.
        if (context == null || attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.hwmconf_ToolbarButton);

        // This local shadows the icon field, which is why the field is reached as this.icon
        // further down.
        int icon = typedArray.getResourceId(R.styleable.hwmconf_ToolbarButton_hwmconf_icon, 0);
        float textSize = typedArray.getDimension(R.styleable.hwmconf_ToolbarButton_hwmconf_textSize, 0);
        // 0 is the default when the attribute is absent. getDimension already returns pixels, so
        // 14sp at density 3 arrives as 42 and is applied in px.
        if (Math.abs(textSize - 0) > 1e-6) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        float verticalDivide = typedArray.getDimension(R.styleable.hwmconf_ToolbarButton_hwmconf_vertical_divide_icon_text, 0);
        if (Math.abs(verticalDivide - 0) > 1e-6) {
            // The cast requires the icon's parent in the inflated layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.icon.getLayoutParams();
            layoutParams.bottomMargin = (int)verticalDivide;
            this.icon.setLayoutParams(layoutParams);
        }
        // Records imageRes even when it is 0 because no icon attribute was given.
        setImageResource(icon);
        // A missing text attribute yields null, which hides the title; this path never sets
        // textRes.
        setText(typedArray.getString(R.styleable.hwmconf_ToolbarButton_hwmconf_text));

        int textColor = R.styleable.hwmconf_ToolbarButton_hwmconf_textColor;
        // A color state list is preferred; a plain color is the fallback when none resolves.
        if (typedArray.hasValue(textColor)) {
            ColorStateList colorStateList = typedArray.getColorStateList(textColor);
            if (colorStateList != null) {
                title.setTextColor(colorStateList);
            } else {
                int textColorPrimary = typedArray.getColor(textColor, 0);
                title.setTextColor(textColorPrimary);
            }
        }
        typedArray.recycle();
    }

    public void setRedPointVisible(boolean visible) {
        if (null != redPoint) {
            redPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getCheckedText() {
        return textRes;
    }

    @Override
    public int getId() {
        return super.getId();
    }

    @Override
    public int getImage() {
        return imageRes;
    }

    @Override
    public int getTextRes() {
        return textRes;
    }

    @Override
    public int getUnCheckedText() {
        return textRes;
    }


    public void setBadgeViewText(String text) {
        if (null != badge) {
            badge.setText(text);
        }
    }

    public void setBadgeViewVisibility(int visibility) {
        if (null != badge) {
            badge.setVisibility(visibility);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Both values go to setTextColor(int), which resolves them as color resource ids through
        // getColor.
        setTextColor(enabled ? DrawableResources.hwmconf_toolbar_btn_text_color : R.color.hwmconf_color_gray_999999);
    }

    public void setImageContentDescription(String contentDescription) {
        if (icon != null) {
            icon.setContentDescription(contentDescription);
        }
    }

    public void setImageDrawable(Drawable resource) {
        if (icon != null) {
            icon.setImageDrawable(resource);
        }
    }

    public void setImageResource(int resId) {
        imageRes = resId;
        if (icon != null) {
            icon.setImageResource(resId);
        }
    }

    /**
     * 设置数量角标，数量不大于0时隐藏
     *
     * @param number 数量
     */
    public void setNumberView(int number) {
        // Created once and reused by later calls.
        if (badgeView == null) {
            badgeView = new BadgeView(getContext());
        }
        if (null != badge) {
            badgeView.setTargetView(badge)
                .setBadgeGravity(Gravity.CENTER)
                .setBadgeMargin(4, 0, 4, 0)
                .setBadgeCount(number)
                .setId(ViewIds3.hwmconf_chat_message_number);
            // For example, 0 hides the badge and 5 shows it.
            badge.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (icon != null) {
            icon.setPadding(left, top, right, bottom);
        }
    }

    public void setText(CharSequence text) {
        if (title != null) {
            // Null or empty text hides the title. A later non-empty text sets the title but does
            // not make it visible again.
            if (text == null || text.length() == 0) {
                title.setVisibility(GONE);
            } else {
                title.setText(text);
            }
        }
    }

    public void setTextColor(ColorStateList color) {
        if (title != null) {
            title.setTextColor(color);
        }
    }

    public void setTextColor(int color) {
        if (title != null) {
            title.setTextColor(getResources().getColor(color));
        }
    }

    public void setText(int res) {
        // Stored before the checks, so getTextRes returns it even when the title is hidden for res
        // <= 0.
        this.textRes = res;
        if (null != title) {
            if (res <= 0) {
                title.setVisibility(GONE);
            } else {
                title.setText(res);
            }
        }
    }
}
