/*
 * Defines one survey submit type with code 0; enumOf looks up the constant from the code, and
 * getValue returns it.
 */
package com.huawei.hwmsdk.enums;

/**
 * 问卷提交类型。
 */
public enum SurveySubmitType {
    /**
     * Indicates attendee:呈现上报
     */
    SURVEY_SUBMMIT_PRESENTED(0, "Indicates attendee:\u5448\u73b0\u4e0a\u62a5");



    private int value;
    private String description;

    private SurveySubmitType(int value ,String description){
        this.value = value;
        this.description = description;
    }

    /**
     * 获取枚举值
     * @return 枚举值
     */
    public int getValue(){
        return this.value;
    }

    /**
     * 获取枚举描述
     * @return 枚举描述
     */
    public String getDescription(){
        return this.description;
    }

    /**
     * 通过枚举值查找枚举
     * @param intValue 枚举值
     * @return  返回枚举类
     */
    public static SurveySubmitType enumOf(int intValue){
        // Linear scan over values(). With a single constant, only 0 matches and every other code
        // returns null, so callers must check the result.
        for(SurveySubmitType type : SurveySubmitType.values()){
            if(type.value == intValue){
                return type;
            }
        }
        return null;
    }
}
