/*
 * Pairs one property key with one string value as a chainable bean; both start as null, and
 * neither setter checks for null, empty or duplicate keys.
 */
package com.huawei.hwmsdk.model.param;

/**
 * 用户属性设置数据结构
 */
public class UserCfgPropertyParam {
    private String propertyKey;
    private String propertyValue;

    public String getPropertyKey() {
        return this.propertyKey;
    }

    public String getPropertyValue() {
        return this.propertyValue;
    }

    public UserCfgPropertyParam setPropertyKey(String propertyKey) {
        this.propertyKey = propertyKey;
        return this;
    }

    public UserCfgPropertyParam setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
        return this;
    }
}
