/*
 * Read-only wrapper around a list of ConfListItem entries; null on a new instance.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Conf list info.
 */
public class ConfListInfo {
    private List<ConfListItem> confListItem;

    public List<ConfListItem> getConfListItem() {
        return confListItem;
    }
}
