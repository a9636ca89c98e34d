/*
 * Codes a reply as reject (0) or accept (1), and converts between code and constant through enumOf
 * and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 应答类型.
 *
 */
public enum AnswerType {
    ANSWER_TYPE_REJECT(0, "reject.:拒绝"),
    ANSWER_TYPE_ACCEPT(1, "accept.:同意"),;

    AnswerType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AnswerType enumOf(int value) {
        // Any code other than 0 or 1 leaves the loop without a match and returns null; 0 resolves
        // to reject, not to absent.
        for (AnswerType item : AnswerType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
