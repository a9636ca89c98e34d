/*
 * Lists four prompt policies, coded 0 to 3 in rising order from no prompt to a forced alert, and
 * converts between codes and constants.
 */
package com.huawei.hwmsdk.enums;

/**
 * 不推荐使用SDK提示策略
 */
public enum DeprecatedSDKPolicy {
    /**
     * xxx:不提示
     */
    DEPRECATED_SDK_POLICY_NO_PROMPT(0,"xxx:不提示"),

    /**
     * xxx:toast提示
     */
    DEPRECATED_SDK_POLICY_TOAST(1,"xxx:toast提示"),

    /**
     * xxx:alert提示
     */
    DEPRECATED_SDK_POLICY_ALERT(2,"xxx:alert提示"),

    /**
     * xxx:alert强制提示
     */
    DEPRECATED_SDK_POLICY_FORCE_ALERT(3,"xxx:alert强制提示");

    private int value;
    private String description;
    DeprecatedSDKPolicy(int value, String description){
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
     * Compares value against each constant's code, so enumOf(2) returns
     * DEPRECATED_SDK_POLICY_ALERT; a code outside 0 to 3 returns null, not
     * DEPRECATED_SDK_POLICY_NO_PROMPT.
     */
    public static DeprecatedSDKPolicy enumOf(int value){
        DeprecatedSDKPolicy[] enums = values();
        for(DeprecatedSDKPolicy temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
