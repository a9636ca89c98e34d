/*
 * Names the two orders for picking which share to view by default, code 0 for the oldest and code
 * 1 for the latest, and enumOf maps a code back to its constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 默认选看共享的顺序
 */
public enum DefaultViewShareOrderType {
    /**
     * 选看最早的共享
     */
    VIEW_FIRST_SHARE(0,"Select the oldest share.:选看最早的共享"),

    /**
     * 选看最后的共享
     */
    VIEW_LAST_SHARE(1,"Select the latest share.:选看最后的共享");

    private int value;
    private String description;
    DefaultViewShareOrderType(int value, String description){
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
     * Compares value with both codes in turn; any code other than 0 or 1 returns null, so callers
     * must handle a missing order themselves.
     */
    public static DefaultViewShareOrderType enumOf(int value){
        DefaultViewShareOrderType[] enums = values();
        for(DefaultViewShareOrderType temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
