/*
 * Pairs a broadcast image type with a switch mode; both are enums that stay null until set, and
 * each setter returns this so the two can be set in one chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.BroadcastImageType;
import com.huawei.hwmsdk.enums.BroadcastSwitchMode;

public class BroadcastMultiPictureInfo {

    private BroadcastImageType imageType;

    private BroadcastSwitchMode switchMode;

    public BroadcastImageType getImageType() {
        return imageType;
    }

    public BroadcastSwitchMode getSwitchMode() {
        return switchMode;
    }

    public BroadcastMultiPictureInfo setImageType(BroadcastImageType imageType) {
        this.imageType = imageType;
        return this;
    }

    public BroadcastMultiPictureInfo setSwitchMode(BroadcastSwitchMode switchMode) {
        this.switchMode = switchMode;
        return this;
    }
}
