/*
 * Combines a cycle parameter with a modify-conference parameter; both start null and are set by
 * chainable setters.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Modify cycle conf param.
 */
public class ModifyCycleConfParam {
    private CycleConfParam cycleParam;

    private ModifyConfParam modifyConfParam;

    public ModifyCycleConfParam setCycleParam(CycleConfParam cycleParam) {
        this.cycleParam = cycleParam;
        return this;
    }

    public ModifyCycleConfParam setModifyConfParam(ModifyConfParam modifyConfParam) {
        this.modifyConfParam = modifyConfParam;
        return this;
    }
}
