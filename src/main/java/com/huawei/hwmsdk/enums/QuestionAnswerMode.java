/*
 * Converts question-answer mode codes between int and enum form: 0 for a single exchange, 1 for
 * multiple exchanges and 2 for an exception state.
 */
package com.huawei.hwmsdk.enums;

public enum QuestionAnswerMode {
     QUESTION_ANSWER_MODE_SINGLE(0, "Indicates SINGLE.:单次问答"),
    QUESTION_ANSWER_MODE_MULTIPLE(1,"Indicates MULTIPLE.:多次问答"),
    QUESTION_ANSWER_MODE_BUTT(2,"Indicates EXCEPTION.:异常状态");


    private int value;
    private String description;

    QuestionAnswerMode(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * enumOf(2) returns BUTT, the exception-state constant, while codes outside 0–2 return null.
     */
    public static QuestionAnswerMode enumOf(int value){
        for(QuestionAnswerMode e : QuestionAnswerMode.values()){
            if(e.value == value){
                return e;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }

    public int getValue(){
        return value;
    }
}
