/*
 * Read-only self details: an int user id plus number and org id strings, each exposed by a getter.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Self constant info.
 */
public class SelfConstantInfo {
    private int userId;

    private String number;

    private String orgId;

    public String getNumber() {
        return number;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getUserId() {
        return userId;
    }
}
