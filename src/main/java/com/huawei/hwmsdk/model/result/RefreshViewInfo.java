/*
 * Pairs a refresh event with the view type it applies to; both are enum values that stay null
 * until set, and each setter returns this so they can be chained.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.RefreshViewEvt;
import com.huawei.hwmsdk.enums.RefreshViewType;

public class RefreshViewInfo {
    private RefreshViewEvt event;
    private RefreshViewType viewType;

    public RefreshViewEvt getEvent() {
        return event;
    }

    public RefreshViewType getViewType() {
        return viewType;
    }

    public RefreshViewInfo setEvent(RefreshViewEvt event) {
        this.event = event;
        return this;
    }

    public RefreshViewInfo setViewType(RefreshViewType viewType) {
        this.viewType = viewType;
        return this;
    }
}
