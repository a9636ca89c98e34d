/*
 * Pairs a support flag with a CpuLevel, where support reads false and level null until set;
 * setting one does not change the other.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CpuLevel;

public class SpecialResultJudgeResult {
    private boolean support;

    private CpuLevel level;

    public boolean getSupport() {
        return support;
    }

    public CpuLevel getLevel() {
        return level;
    }

    public SpecialResultJudgeResult setSupport(boolean support) {
        this.support = support;
        return this;
    }

    public SpecialResultJudgeResult setLevel(CpuLevel level) {
        this.level = level;
        return this;
    }
}
