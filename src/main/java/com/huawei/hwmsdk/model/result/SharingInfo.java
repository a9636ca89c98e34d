/*
 * Sharing flag and ShareType with getters and chaining setters; the flag and the type are
 * independent, so a type may be present while the flag is false.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ShareType;

/**
 * Sharing info.
 */
public class SharingInfo {
    private boolean isSharing;

    private ShareType shareType;

    public boolean getIsSharing() {
        return isSharing;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public SharingInfo setIsSharing(boolean isSharing) {
        this.isSharing = isSharing;
        return this;
    }

    public SharingInfo setShareType(ShareType shareType) {
        this.shareType = shareType;
        return this;
    }
}
