package com.huawei.hwmsdk.model.result;

/**
 * Record notify when conf end info.
 */
public class RecordNotifyWhenConfEndInfo {
    private boolean isCreator;

    private String name;

    public boolean getIsCreator() {
        return isCreator;
    }

    public String getName() {
        return name;
    }
}
