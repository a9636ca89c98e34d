/*
 * Wraps one ResultData for the selected attendees; callers reach both lists through getResultData,
 * which reads null until set.
 */
package com.huawei.hwmconf.presentation.model.jsmodel;

import unnamed.BaseModel;

/**
 * 地址薄中选中成员的结果数据含有与会人员的数据
 */

public class SelectedAttendeesResult extends BaseModel {

    private ResultData resultData;

    public ResultData getResultData() {
        return resultData;
    }

    public void setResultData(ResultData resultData) {
        this.resultData = resultData;
    }
}
