/*
 * Carries only the int userId of a record request; it defaults to 0.
 */
package com.huawei.hwmsdk.model.param;

public class RecordRequestParam {
    private int userId;

    public int getUserId() {
        return this.userId;
    }

    public RecordRequestParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
