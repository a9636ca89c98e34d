/*
 * Gson data holder for one audit-task report. Each private field maps to the JSON key in its
 * SerializedName annotation, and the public no-argument constructor with the getters and setters
 * lets a report be filled field by field before serialization.
 */
package com.huawei.hwmconf.presentation.audit;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

/**
 * 审核任务上报数据
 */
public class AuditTaskUTModel extends BaseModel {
    /**
     * 会议Id
     */
    @SerializedName("confId")
    private String confId;

    /**
     * 图片ID
     */
    @SerializedName("imgId")
    private String imgId;

    /**
     * 上传文件id
     */
    @SerializedName("fileId")
    private String fileId;

    /**
     * Operation and result are stored as raw ints, and this class defines no constants for their
     * values.
     */
    @SerializedName("operation")
    private int operation;

    @SerializedName("result")
    private int result;

    /**
     * 是否后台扫描
     */
    @SerializedName("isBackScan")
    private boolean isBackScan;

    public AuditTaskUTModel() {
    }

    /**
     * The accessor pair for isBackScan uses the IsBackScan name form, while the JSON key stays
     * isBackScan through the annotation.
     */
    public boolean isIsBackScan() {
        return isBackScan;
    }

    public void setIsBackScan(boolean isBackScan) {
        this.isBackScan = isBackScan;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

}
