/*
 * Holds the settings of one popup-window menu item: its name, id, label and image resource ids,
 * checked and unchecked names, a profile drawable, and display flags such as badge, red dot, new
 * tag and right mark. It extends View but redirects id, tag and clickable to its own fields
 * instead of View's, so these values travel with the item object. Some setters return this so that
 * calls can be chained, while the others return nothing. getTextColor supplies a resource id when
 * no text color was set.
 */
package com.huawei.hwmcommonui.ui.popup.popupwindows;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class PopWindowItem extends View {
    private String customLanguageAbbreviation;
    /**
     * The value getTag returns and setTag writes, instead of View's own tag storage.
     */
    public Object tag;
    private String strData;
    private int itemLabelRes;
    private String itemCheckedName;
    private String itemUnCheckedName;
    private String itemContextName;
    private int itemImageRes;
    private Drawable userProfileDrawable;
    private int lineColor;
    private int itemLayoutRes;
    private int newTagImageRes;
    /**
     * Starts as an empty string, not null.
     */
    private String popWindowItemType = "";
    private int checkItemImageRes = 0;
    private boolean clickable = true;
    private boolean checked = false;
    /**
     * 0 means unset; getTextColor then returns the default resource.
     */
    private int textColor = 0;
    private boolean badge = false;
    private boolean marked = false;
    private boolean showRedDot = false;
    private boolean newGroup = false;
    private boolean hasNewTag = false;
    private boolean hasItemIcon = true;
    private boolean hasRightMark = false;
    private boolean hasWhiteRightMark = false;
    /**
     * Starts true; isDismissDialog reports it.
     */
    private boolean dismissDialog = true;
    private boolean hasNewFeatureRemind = false;
    private boolean userProfile = false;
    private String itemName;
    /**
     * Backs getId and setId; it stays 0 for the constructors that take no id.
     */
    int itemId;

    /**
     * Sets only the name; the id stays 0 and every flag keeps its field default.
     */
    public PopWindowItem(Context context, String itemName) {
        super(context);
        this.itemName = itemName;
    }

    public PopWindowItem(Context context, String itemName, int itemId) {
        super(context);
        this.itemName = itemName;
        this.itemId = itemId;
    }

    /**
     * The XML-style constructors leave itemName null and itemId 0.
     */
    public PopWindowItem(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PopWindowItem(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public PopWindowItem(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Reports the checked flag written by setChecked.
     */
    public boolean isPlaying() {
        return this.checked;
    }

    public boolean isDismissDialog() {
        return this.dismissDialog;
    }

    /**
     * The item's own clickable flag (true unless set otherwise), not View's.
     */
    @Override
    public boolean isClickable() {
        return this.clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Like the other flag getters below, this only returns a stored field and has no side effects.
     */
    public boolean hasBadge() {
        return this.badge;
    }

    public boolean hasItemIcon() {
        return this.hasItemIcon;
    }

    public boolean isMarked() {
        return this.marked;
    }

    public boolean hasNewFeatureRemind() {
        return this.hasNewFeatureRemind;
    }

    public int getCheckItemImageRes() {
        return this.checkItemImageRes;
    }

    public String getCustomLanguageAbbreviation() {
        return this.customLanguageAbbreviation;
    }

    /**
     * Returns itemId; setId writes only itemId, so View's own id is never set through these two
     * methods.
     */
    @Override
    public int getId() {
        return this.itemId;
    }

    public String getItemCheckedName() {
        return this.itemCheckedName;
    }

    public String getItemContextName() {
        return this.itemContextName;
    }

    public int getItemImageRes() {
        return this.itemImageRes;
    }

    public int getItemLabelRes() {
        return this.itemLabelRes;
    }

    public int getItemLayoutRes() {
        return this.itemLayoutRes;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getItemUnCheckedName() {
        return this.itemUnCheckedName;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public int getNewTagImageRes() {
        return this.newTagImageRes;
    }

    public String getPopWindowItemType() {
        return this.popWindowItemType;
    }

    public String getStrData() {
        return this.strData;
    }

    @Override
    public Object getTag() {
        return this.tag;
    }

    /**
     * Falls back to the resource id hwmconf_popupwindow_item_text_bg while the stored value is 0;
     * any nonzero value set through setTextColor is returned unchanged.
     */
    public int getTextColor() {
        int i = this.textColor;
        return i == 0 ? R.color.hwmconf_popupwindow_item_text_bg : i;
    }

    public Drawable getUserProfileDrawable() {
        return this.userProfileDrawable;
    }

    public boolean hasNewTag() {
        return this.hasNewTag;
    }

    public boolean hasRightMark() {
        return this.hasRightMark;
    }

    public boolean hasWhiteRightMark() {
        return this.hasWhiteRightMark;
    }

    public boolean isNewGroup() {
        return this.newGroup;
    }

    public boolean isShowRedDot() {
        return this.showRedDot;
    }

    public boolean isUserProfile() {
        return this.userProfile;
    }

    /**
     * A chainable setter, so calls can be written one after another on a new item.
     */
    public PopWindowItem setCheckItemImageRes(int checkItemImageRes) {
        this.checkItemImageRes = checkItemImageRes;
        return this;
    }

    /**
     * Also changes what isPlaying reports.
     */
    public PopWindowItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    /**
     * Writes the same field as setClickable but returns this for chaining.
     */
    public PopWindowItem setItemClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public PopWindowItem setHasBadge(boolean badge) {
        this.badge = badge;
        return this;
    }

    public PopWindowItem setMarked(boolean marked) {
        this.marked = marked;
        return this;
    }

    public PopWindowItem setItemCheckedName(String itemCheckedName) {
        this.itemCheckedName = itemCheckedName;
        return this;
    }

    public void setCustomLanguageAbbreviation(String customLanguageAbbreviation) {
        this.customLanguageAbbreviation = customLanguageAbbreviation;
    }

    /**
     * False tells callers reading isDismissDialog not to close the popup for this item.
     */
    public void setDismissDialog(boolean dismissDialog) {
        this.dismissDialog = dismissDialog;
    }

    public void setHasItemIcon(boolean hasItemIcon) {
        this.hasItemIcon = hasItemIcon;
    }

    public void setHasNewFeatureRemind(boolean hasNewFeatureRemind) {
        this.hasNewFeatureRemind = hasNewFeatureRemind;
    }

    public void setHasNewTag(boolean hasNewTag) {
        this.hasNewTag = hasNewTag;
    }

    public void setHasRightMark(boolean hasRightMark) {
        this.hasRightMark = hasRightMark;
    }

    public void setHasWhiteRightMark(boolean hasWhiteRightMark) {
        this.hasWhiteRightMark = hasWhiteRightMark;
    }

    /**
     * Writes itemId only; View's own id is left as it was.
     */
    @Override
    public void setId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemLabelRes(int itemLabelRes) {
        this.itemLabelRes = itemLabelRes;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setNewGroup(boolean newGroup) {
        this.newGroup = newGroup;
    }

    public void setNewTagImageRes(int newTagImageRes) {
        this.newTagImageRes = newTagImageRes;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }

    /**
     * Writes the public tag field, not View's tag storage.
     */
    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setUserProfile(boolean userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Stores the drawable as given; isUserProfile is a separate flag set by setUserProfile.
     */
    public void setUserProfileDrawable(Drawable drawable) {
        this.userProfileDrawable = drawable;
    }

    public PopWindowItem setItemImageRes(int itemImageRes) {
        this.itemImageRes = itemImageRes;
        return this;
    }

    public PopWindowItem setItemLayoutRes(int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
        return this;
    }

    public PopWindowItem setItemUnCheckedName(String itemUnCheckedName) {
        this.itemUnCheckedName = itemUnCheckedName;
        return this;
    }

    public PopWindowItem setPopWindowItemType(String popWindowItemType) {
        this.popWindowItemType = popWindowItemType;
        return this;
    }

    /**
     * Passing 0 puts back the default resource that getTextColor returns.
     */
    public PopWindowItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }
}
