/*
 * Holds a project code, a temporary key and a validity time in a chained-setter bean.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 投屏码信息
 */
public class ProjectionCodeInfo {

    private String projectCode;

    private String tmpKey;

    /**
     * validTime is a long with no unit and no check in this class. Whether it is a duration or a
     * point in time depends on the code that sets it, and when unset it reads 0.
     */
    private long validTime;

    public String getProjectCode() {
        return projectCode;
    }

    public String getTmpKey() {
        return tmpKey;
    }

    public long getValidTime() {
        return validTime;
    }

    public ProjectionCodeInfo setProjectCode(String projectCode) {
        this.projectCode = projectCode;
        return this;
    }

    public ProjectionCodeInfo setTmpKey(String tmpKey) {
        this.tmpKey = tmpKey;
        return this;
    }

    public ProjectionCodeInfo setValidTime(long validTime) {
        this.validTime = validTime;
        return this;
    }
}
