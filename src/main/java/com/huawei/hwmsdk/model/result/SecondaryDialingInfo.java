/*
 * Pairs a secondary dialing content value with a user id, where the content reads null and userId
 * 0 until set; both setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.SecondaryDialingContent;

public class SecondaryDialingInfo {
    private SecondaryDialingContent dialContent;

    private int userId;

    public SecondaryDialingContent getDialContent() {
        return dialContent;
    }

    public int getUserId() {
        return userId;
    }

    public SecondaryDialingInfo setDialContent(SecondaryDialingContent dialContent) {
        this.dialContent = dialContent;
        return this;
    }

    public SecondaryDialingInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
