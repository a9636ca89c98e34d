/*
 * Pairs a LocalRecordLayoutMode with a LocalRecordLayoutType, each with a getter and a setter that
 * returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LocalRecordLayoutMode;
import com.huawei.hwmsdk.enums.LocalRecordLayoutType;

public class RecordLayoutInfo {
    /**
     * Both enums are null until set, and the class does not check that the mode and type go
     * together.
     */
    private LocalRecordLayoutMode layoutMode;
    private LocalRecordLayoutType layoutType;

    public LocalRecordLayoutMode getLayoutMode() {
        return this.layoutMode;
    }

    public LocalRecordLayoutType getLayoutType() {
        return this.layoutType;
    }

    public RecordLayoutInfo setLayoutMode(LocalRecordLayoutMode layoutMode) {
        this.layoutMode = layoutMode;
        return this;
    }

    public RecordLayoutInfo setLayoutType(LocalRecordLayoutType layoutType) {
        this.layoutType = layoutType;
        return this;
    }
}
