/*
 * Holds the outcome of one contact search as two lists, formatted entries and raw entries; nothing
 * here ties their sizes or order together, and either reads null until set.
 */
package com.huawei.hwmconf.presentation.model.jsmodel;

import unnamed.BaseModel;

import java.util.List;

/**
 * 联系人搜索查询结果对象
 */

public class ResultData extends BaseModel {
    // 格式化后的联系人数据
    private List<FormatedData> formatedData;

    // 找到的所有联系人信息
    private List<RawData> rawData;

    public List<FormatedData> getFormatedData() {
        return formatedData;
    }

    public void setFormatedData(List<FormatedData> formatedData) {
        this.formatedData = formatedData;
    }

    public List<RawData> getRawData() {
        return rawData;
    }

    public void setRawData(List<RawData> rawData) {
        this.rawData = rawData;
    }
}
