/*
 * Answers a permission request by naming the user, the permission point and the answer type.
 * Setters return this for chaining; userId defaults to 0 and the enum fields to null when not set.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AnswerType;
import com.huawei.hwmsdk.enums.PermissionPoint;

public class PermissionAnswerParam {
    private AnswerType answerType;
    private PermissionPoint point;
    /**
     * userId is an int, so an identifier outside the int range cannot be carried.
     */
    private int userId;

    public AnswerType getAnswerType() {
        return this.answerType;
    }

    public PermissionPoint getPoint() {
        return this.point;
    }

    public int getUserId() {
        return this.userId;
    }

    public PermissionAnswerParam setAnswerType(AnswerType answerType) {
        this.answerType = answerType;
        return this;
    }

    public PermissionAnswerParam setPoint(PermissionPoint point) {
        this.point = point;
        return this;
    }

    public PermissionAnswerParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
