/*
 * Distinguishes text and emoji chat messages by codes 0 and 1, converted through enumOf and
 * getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates chat message type.
 */
public enum ChatMessageType {

    /**
     * Indicates text message.:文本消息
     **/
    CHAT_MESSAGE_TYPE_TEXT(00, "Indicates text message.:文本消息"),
    /**
     * Indicates emoticon message.:表情消息（暂不支持）
     **/
    CHAT_MESSAGE_TYPE_EMOJI(01, "Indicates emoticon message.:表情消息（暂不支持）");

    private int value;
    private String description;

    private ChatMessageType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * The constants' codes are written as 00 and 01, which Java reads as octal literals equal to 0
     * and 1; any other code returns null.
     */
    public static ChatMessageType enumOf(int num) {
        for (ChatMessageType element : values()) {
            if (element.value == num) {
                return element;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
