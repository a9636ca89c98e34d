/*
 * Diagnostic categories as bit values: BASE 1, NET 2, EXTEND 4. ALL is 7, which is 1|2|4 and so
 * covers every other category.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * 诊断类型
 *
 */
public enum DiagType {
    /**
     * 基础诊断信息
     */
    DIAG_TYPE_BASE(1),

    /**
     * 网络相关诊断信息
     */
    DIAG_TYPE_NET(2),

    /**
     * 扩展诊断信息
     */
    DIAG_TYPE_EXTEND(4),

    /**
     * 全部诊断信息
     */
    DIAG_TYPE_ALL(7);

    private final int value;

    DiagType(int value) {
        this.value = value;
    }

    /**
     * Returns the bit value; for example, DIAG_TYPE_ALL.getValue() & DIAG_TYPE_NET.getValue() is
     * 2, which is non-zero.
     */
    public int getValue() {
        return this.value;
    }
}
