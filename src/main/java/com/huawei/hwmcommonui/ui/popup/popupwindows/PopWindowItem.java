package com.huawei.hwmcommonui.ui.popup.popupwindows;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Data holder for one popup menu entry. It extends View but overrides id and tag with its own
 * fields, so View's own id and tag are not set by these accessors.
 */
public class PopWindowItem extends View {
    private String customLanguageAbbreviation;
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
     * Defaults to an empty string, not null.
     */
    private String popWindowItemType = "";
    private int checkItemImageRes = 0;
    private boolean clickable = true;
    private boolean checked = false;
    private int textColor = 0;
    private boolean badge = false;
    private boolean marked = false;
    private boolean showRedDot = false;
    private boolean newGroup = false;
    private boolean hasNewTag = false;
    /**
     * Items show an icon, are clickable and dismiss the dialog unless told otherwise.
     */
    private boolean hasItemIcon = true;
    private boolean hasRightMark = false;
    private boolean hasWhiteRightMark = false;
    private boolean dismissDialog = true;
    private boolean hasNewFeatureRemind = false;
    private boolean userProfile = false;
    private String itemName;
    int itemId;

    /**
     * Constructors taking an AttributeSet leave itemName null and itemId 0.
     */
    public PopWindowItem(Context context, String str) {
        super(context);
        this.itemName = str;
    }

    public PopWindowItem(Context context, String str, int i) {
        super(context);
        this.itemName = str;
        this.itemId = i;
    }

    public PopWindowItem(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PopWindowItem(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public PopWindowItem(Context context, @Nullable AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    /**
     * Reports the checked flag set by setChecked.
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
    public void setClickable(boolean z) {
        this.clickable = z;
    }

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
     * Returns the item's own id, not View's id, so lookups by view id do not find this item.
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
     * 0 means unset and yields the default colour resource, so 0 itself cannot be stored as a
     * colour.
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
     * Some setters return this for chaining; the void setters cannot be chained.
     */
    public PopWindowItem setCheckItemImageRes(int i) {
        this.checkItemImageRes = i;
        return this;
    }

    public PopWindowItem setChecked(boolean z) {
        this.checked = z;
        return this;
    }

    public PopWindowItem setItemClickable(boolean z) {
        this.clickable = z;
        return this;
    }

    public PopWindowItem setHasBadge(boolean z) {
        this.badge = z;
        return this;
    }

    public PopWindowItem setMarked(boolean z) {
        this.marked = z;
        return this;
    }

    public PopWindowItem setItemCheckedName(String str) {
        this.itemCheckedName = str;
        return this;
    }

    public void setCustomLanguageAbbreviation(String str) {
        this.customLanguageAbbreviation = str;
    }

    public void setDismissDialog(boolean z) {
        this.dismissDialog = z;
    }

    public void setHasItemIcon(boolean z) {
        this.hasItemIcon = z;
    }

    public void setHasNewFeatureRemind(boolean z) {
        this.hasNewFeatureRemind = z;
    }

    public void setHasNewTag(boolean z) {
        this.hasNewTag = z;
    }

    public void setHasRightMark(boolean z) {
        this.hasRightMark = z;
    }

    public void setHasWhiteRightMark(boolean z) {
        this.hasWhiteRightMark = z;
    }

    @Override
    public void setId(int i) {
        this.itemId = i;
    }

    public void setItemLabelRes(int i) {
        this.itemLabelRes = i;
    }

    public void setLineColor(int i) {
        this.lineColor = i;
    }

    public void setNewGroup(boolean z) {
        this.newGroup = z;
    }

    public void setNewTagImageRes(int i) {
        this.newTagImageRes = i;
    }

    public void setShowRedDot(boolean z) {
        this.showRedDot = z;
    }

    public void setStrData(String str) {
        this.strData = str;
    }

    @Override
    public void setTag(Object obj) {
        this.tag = obj;
    }

    public void setUserProfile(boolean z) {
        this.userProfile = z;
    }

    public void setUserProfileDrawable(Drawable drawable) {
        this.userProfileDrawable = drawable;
    }

    public PopWindowItem setItemImageRes(int i) {
        this.itemImageRes = i;
        return this;
    }

    public PopWindowItem setItemLayoutRes(int i) {
        this.itemLayoutRes = i;
        return this;
    }

    public PopWindowItem setItemUnCheckedName(String str) {
        this.itemUnCheckedName = str;
        return this;
    }

    public PopWindowItem setPopWindowItemType(String str) {
        this.popWindowItemType = str;
        return this;
    }

    public PopWindowItem setTextColor(int i) {
        this.textColor = i;
        return this;
    }
}
