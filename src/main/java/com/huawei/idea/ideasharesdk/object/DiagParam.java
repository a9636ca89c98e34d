/*
 * Request holder for a diagnostic query. It carries the DiagType to collect, whether local storage
 * is allowed, whether results may come back in batches, and a free-form string parameter. Until
 * set, diagType is null and both flags are false.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * 诊断接口请求参数
 *
 */
public class DiagParam {
    private DiagType diagType;
    private boolean isAllowLocalStorage;
    private boolean returnInBatches;
    private String param;

    public DiagType getDiagType() {
        return diagType;
    }

    /**
     * The getter is named after the field, so the flag reads as getIsAllowLocalStorage rather than
     * isAllowLocalStorage.
     */
    public boolean getIsAllowLocalStorage() {
        return isAllowLocalStorage;
    }

    public String getParam() {
        return param;
    }

    public boolean getReturnInBatches() {
        return returnInBatches;
    }

    public void setDiagType(DiagType diagType) {
        this.diagType = diagType;
    }

    public void setIsAllowLocalStorage(boolean allowLocalStorage) {
        isAllowLocalStorage = allowLocalStorage;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setReturnInBatches(boolean returnInBatches) {
        this.returnInBatches = returnInBatches;
    }

    @Override
    public String toString() {
        // diagType prints by enum name, so a request for everything shows DIAG_TYPE_ALL rather
        // than 7.
        return "DiagParam{"
                + "diagType=" + diagType
                + ", isAllowLocalStorage=" + isAllowLocalStorage
                + ", returnInBatches=" + returnInBatches
                + ", param=" + param
                + '}';
    }
}
