/*
 * Carries how a help request is answered and the asker's breakout ID, set through chained setters;
 * only the answer type can be read back here.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AnswerHelpType;

/**
 * Answer help param.
 */
public class AnswerHelpParam {
    private AnswerHelpType answerHelpType;

    private String askerBreakoutId;

    public AnswerHelpType getAnswerHelpType() {
        return answerHelpType;
    }

    public AnswerHelpParam setAnswerHelpType(AnswerHelpType answerHelpType) {
        this.answerHelpType = answerHelpType;
        return this;
    }

    public AnswerHelpParam setAskerBreakoutId(String askerBreakoutId) {
        this.askerBreakoutId = askerBreakoutId;
        return this;
    }
}
