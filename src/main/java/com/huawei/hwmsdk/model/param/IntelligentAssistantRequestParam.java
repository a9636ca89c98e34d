/*
 * Carries a single user ID, which reads 0 until setUserId is called; the setter returns this.
 */
package com.huawei.hwmsdk.model.param;

public class IntelligentAssistantRequestParam {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public IntelligentAssistantRequestParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
