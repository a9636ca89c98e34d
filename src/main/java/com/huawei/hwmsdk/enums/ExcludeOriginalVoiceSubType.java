/*
 * Selects how the original voice is left out for listeners: code 0 excludes it only while an
 * interpreter works, code 1 keeps the listener on the language channel at all times.
 */
package com.huawei.hwmsdk.enums;

/**
 * 不推送原声
 */
public enum ExcludeOriginalVoiceSubType {
    /**
     * 传译员工作时不包含背景原声,不工作时包含
     */
    EXCLUDE_ORIGINAL_BY_WORKING_STATE(0,"exclude original by working state:传译员工作时不包含背景原声,不工作时包含"),

    /**
     * 始终听语言频道
     */
    EXCLUDE_ORIGINAL_ALWAYS_LAN_CHANNEL(1,"exclude original always language channel:始终听语言频道");

    private int value;
    private String description;
    ExcludeOriginalVoiceSubType(int value, String description){
      this.value = value;
      this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans both constants; a code other than 0 or 1 returns null rather than either mode.
     */
    public static ExcludeOriginalVoiceSubType enumOf(int value){
        ExcludeOriginalVoiceSubType[] enums = values();
        for(ExcludeOriginalVoiceSubType temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
