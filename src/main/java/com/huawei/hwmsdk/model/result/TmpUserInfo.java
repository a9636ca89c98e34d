/*
 * Holds a single uuid string, which is null until setUuid stores one.
 */
package com.huawei.hwmsdk.model.result;

public class TmpUserInfo {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public TmpUserInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
