/*
 * Wraps a single name string. Its setter returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 组织名信息
 */
public class OrgNameInfo {

    private String name;

    public String getName() {
        return name;
    }

    public OrgNameInfo setName(String name) {
        this.name = name;
        return this;
    }
}
