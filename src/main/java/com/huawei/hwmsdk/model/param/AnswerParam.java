/*
 * Pairs an answer type with a user id in a mutable holder. Its setters return the same object, so
 * a caller can build it in one chained expression.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AnswerType;

public class AnswerParam {
    private AnswerType answerType;

    private int userId;

    public AnswerType getAnswerType() {
        return answerType;
    }

    public int getUserId() {
        return userId;
    }

    public AnswerParam setAnswerType(AnswerType answerType) {
        this.answerType = answerType;
        return this;
    }

    public AnswerParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
