/*
 * Reports a foldable screen's posture as unknown (0), expanded (1), folded (2) or half-folded (3),
 * converting between these codes and constants.
 */
package com.huawei.hwmsdk.enums;

/**
 * 表示折叠屏的折叠状态
 */
public enum FoldState {
    /**
     * 未知状态
     */
    HWM_FOLD_STATE_UNKNOWN(0, "Indicates xxxx.:未知状态"),

    /**
     * 展开态
     */
    HWM_FOLD_STATE_EXPANDED(1, "Indicates xxxx.:展开态"),

    /**
     * 折叠态
     */
    HWM_FOLD_STATE_FOLDED(2, "Indicates xxxx.:折叠态"),

    /**
     * 半折叠态
     */
    HWM_FOLD_STATE_HALF_FOLDED(3, "Indicates xxxx.:半折叠态");

    private int value;
    private String description;
    FoldState(int value, String description){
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
     * A code outside 0 to 3 returns null, not HWM_FOLD_STATE_UNKNOWN, so callers wanting a
     * fallback must map null themselves.
     */
    public static FoldState enumOf(int value){
        FoldState[] enums = values();
        for(FoldState temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
