/*
 * Names the two local video view refresh events, add (code 1) and remove (code 2). enumOf maps an
 * incoming integer back to an event, and getValue returns the integer for passing outward.
 */
package com.huawei.hwmsdk.enums;

/**
 * 本地Videoview刷新事件
 */
public enum RefreshViewEvt {

    /**
     * [en]Indicates add local view
     * [cn]本地view添加
     */
    REFRESH_VIEW_ADD(1, "[en]Indicates add local view [cn]本地view添加"),

    /**
     * [en]Indicates remove local view
     * [cn]本地view删除
     */
    REFRESH_VIEW_REMOVE(2, "[en]Indicates remove local view [cn]本地view删除");

    private int value;

    private String description;

    RefreshViewEvt(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的RefreshViewEvt,当为空，返回null
     */
    public static RefreshViewEvt enumOf(int value) {
        // The codes start at 1, so enumOf(0) matches no constant and returns null, as does any
        // value other than 1 or 2.
        for (RefreshViewEvt enumValue : RefreshViewEvt.values()) {
            if (enumValue.value == value) {
                return enumValue;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
