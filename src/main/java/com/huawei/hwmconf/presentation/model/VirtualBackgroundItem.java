/*
 * Plain data holder. The constructors chain down to the five-argument one, which alone assigns the
 * fields. convert builds entries from handed-in token pairs. Uuid, file id and audit fields are
 * set after construction. clone uses Object.clone, so a copy is shallow: it shares the same
 * strings and the same Bitmap reference.
 */
package com.huawei.hwmconf.presentation.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuditState;
import unnamed.BackgroundType;
import unnamed.TokenPair;

/**
 * One virtual background: its type (BackgroundType value), shown name, the image name the cloud
 * knows it by, the image path, and the icon resource id of the built-in entries (-1 for images).
 * User-customized images also carry their audit data. Items are stored as JSON, so the thumbnail
 * is transient.
 */
public class VirtualBackgroundItem implements Cloneable {
    private int type;
    private String name;
    private String cloudImageName;
    private String path;
    private int id;
    private String uuid;
    private String fileId;
    /**
     * Kept as the raw int, 0 until a setter runs; getAuditStateEnum maps it through
     * AuditState.valueOf.
     */
    private int auditState;
    private long lastAuditTime;
    private transient Bitmap backgroundBitmap;
    /**
     * Starts true for every item built by these constructors.
     */
    private transient boolean showTip = true;

    public VirtualBackgroundItem() {
        // Yields type BACKGROUND_NULL, null name, path and cloud name, and id -1.
        this(BackgroundType.BACKGROUND_NULL.getType(), null, null, -1);
    }

    public VirtualBackgroundItem(int type, String name, String path, int id) {
        // The cloud image name stays null for items built this way.
        this(type, name, null, path, id);
    }

    public VirtualBackgroundItem(int type, String name, String cloudImageName, String path, int id) {
        this.type = type;
        this.name = name;
        this.cloudImageName = cloudImageName;
        this.path = path;
        this.id = id;
    }

    /**
     * The images an embedding app hands in (token = image path) as UI SDK customized items.
     */
    public static List<VirtualBackgroundItem> convert(List<TokenPair> images) {
        // A new list on each call, and empty rather than null when images is null.
        List<VirtualBackgroundItem> items = new ArrayList<>();
        if (images == null) {
            return items;
        }
        for (TokenPair image : images) {
            // Null pairs and pairs without a token are skipped, so three pairs with one null token
            // give two items.
            if (image != null && image.getToken() != null) {
                // Each item has an empty name, the token as its path, a null cloud name and id -1.
                items.add(new VirtualBackgroundItem(BackgroundType.BACKGROUND_UISDK_CUSTOMIZE.getType(), "",
                    image.getToken(), -1));
            }
        }
        return items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCloudImageName() {
        return cloudImageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getAuditState() {
        return auditState;
    }

    public AuditState getAuditStateEnum() {
        return AuditState.valueOf(auditState);
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setAuditState(AuditState auditState) {
        // A null state stores READY's value rather than failing.
        this.auditState = auditState == null ? AuditState.READY.getValue() : auditState.getValue();
    }

    public long getLastAuditTime() {
        return lastAuditTime;
    }

    public void setLastAuditTime(long lastAuditTime) {
        this.lastAuditTime = lastAuditTime;
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public boolean isUserCustomize() {
        // Only BACKGROUND_USER_CUSTOMIZE counts, so UI SDK items built by convert return false.
        return type == BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType();
    }

    @Override
    public VirtualBackgroundItem clone() throws CloneNotSupportedException {
        // The copy shares the bitmap with this item.
        return (VirtualBackgroundItem) super.clone();
    }
}
