/*
 * Carries display settings for a popup window: size, offsets, gravity, theme resources and
 * behavior flags. The constructor picks the item layout and background resources from light or
 * dark and left or right alignment. Setters then adjust single values, and callers read them
 * through the getters. Fields without a setter (theme resources other than the plain shadow, plus
 * light and rightAligned) keep their constructor values.
 */
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

public class PopupWindowConfig {
    private int gravity;

    private String title;

    private int width;

    private int height;

    private int xOffset;

    private int yOffset;

    private boolean light;

    private boolean outsideTouch;

    private boolean focusable;

    private boolean cancelable;

    private boolean dimBackground;

    private boolean enabled;

    private boolean checked;

    private boolean rightAligned;

    private int itemDefaultStyle;

    private int titleBackground;

    private PopupItemBackground itemStyle;

    private PopupItemBackground topItemStyle;

    private int shadowBackground;

    private int shadowTopBackground;

    private int shadowBottomBackground;

    /**
     * Builds a left-aligned configuration whose theme follows isLight.
     */
    public PopupWindowConfig(boolean isLight) {
        this(isLight, false);
    }

    /**
     * Starts from the light, left-aligned resources, with WRAP_CONTENT size and CENTER gravity,
     * and then overrides them. Right alignment takes precedence over theme: with isRightAligned
     * true only the item layout changes. In that case even isLight false keeps the light
     * backgrounds, although getLight reports false.
     */
    public PopupWindowConfig(boolean isLight, boolean isRightAligned) {
        itemDefaultStyle = R.layout.hwmconf_popupwindow_item_default;
        titleBackground = DrawableResourceIds2.hwmconf_popwindow_light_titlebg;
        itemStyle = PopupItemBackground.lightItem;
        topItemStyle = PopupItemBackground.lightTopItem;
        shadowBackground = DrawableResourceIds2.hwmconf_popupwindow_out_shadow_bg;
        shadowTopBackground = DrawableResourceIds2.hwmconf_popupwindow_out_shadow_with_trangle_bg_top;
        shadowBottomBackground = DrawableResourceIds2.hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom;
        enabled = true;
        dimBackground = false;
        checked = false;
        height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rightAligned = false;
        width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // xOffset, yOffset, outsideTouch, focusable and cancelable are not assigned here, so they
        // start at 0 or false, and title starts at null.
        this.gravity = Gravity.CENTER;

        light = isLight;
        rightAligned = isRightAligned;
        if (isRightAligned) {
            itemDefaultStyle = R.layout.hwmconf_popupwindow_item_default_right;
        } else if (!isLight) {
            itemDefaultStyle = R.layout.hwmconf_popupwindow_item_dark;
            itemStyle = PopupItemBackground.darkItem;
            topItemStyle = PopupItemBackground.darkTopItem;
            titleBackground = DrawableResourceIds2.hwmconf_popwindow_dark_titlebg;
            shadowTopBackground = DrawableResourceIds2.hwmconf_popupwindow_out_shadow_with_trangle_bg_top_dark;
            shadowBottomBackground = DrawableResourceIds2.hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom_dark;
        }
    }

    public int getItemDefaultStyle() {
        return itemDefaultStyle;
    }

    public PopupItemBackground getTopItemStyle() {
        return topItemStyle;
    }

    public int getShadowBackground() {
        return shadowBackground;
    }

    public int getShadowTopBackground() {
        return shadowTopBackground;
    }

    public int getShadowBottomBackground() {
        return shadowBottomBackground;
    }

    public boolean getLight() {
        return light;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public boolean getDimBackground() {
        return dimBackground;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getChecked() {
        return checked;
    }

    public boolean getOutsideTouch() {
        return outsideTouch;
    }

    public boolean getFocusable() {
        return focusable;
    }

    public boolean getRightAligned() {
        return rightAligned;
    }

    public int getYOffset() {
        return yOffset;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getGravity() {
        return gravity;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getTitleBackground() {
        return titleBackground;
    }

    /**
     * Replaces the constructor default of LinearLayout.LayoutParams.WRAP_CONTENT; setHeight works
     * the same way.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Expects android.view.Gravity flags; the default is Gravity.CENTER.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setChecked(final boolean checked) {
        this.checked = checked;
    }

    public void setFocusable(final boolean focusable) {
        this.focusable = focusable;
    }

    public void setOutsideTouch(final boolean outsideTouch) {
        this.outsideTouch = outsideTouch;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShadowBackground(int shadowBackground) {
        this.shadowBackground = shadowBackground;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

}
