/*
 * Read-only audience size data: an actual size, a multiplied size and a show mode.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AudienceSizeShowMode;

/**
 * Show audience size info.
 */
public class ShowAudienceSizeInfo {
    private int actualAudienceSize;

    private AudienceSizeShowMode audienceSizeShowMode;

    /**
     * Stored as its own int; nothing here computes it from the actual size.
     */
    private int multipliedAudienceSize;

    public int getActualAudienceSize() {
        return actualAudienceSize;
    }

    public AudienceSizeShowMode getAudienceSizeShowMode() {
        return audienceSizeShowMode;
    }

    public int getMultipliedAudienceSize() {
        return multipliedAudienceSize;
    }
}
