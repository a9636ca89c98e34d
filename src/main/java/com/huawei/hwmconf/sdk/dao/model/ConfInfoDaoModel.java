/*
 * Holds one conference's name and id as an item of ConfListDaoModel, which reads them from JSON
 * and writes them back under the keys confName and confId.
 */
package com.huawei.hwmconf.sdk.dao.model;

import unnamed.BaseModel;

/**
 * 会议列表中的会议信息
 */
public class ConfInfoDaoModel extends BaseModel {

    private String confName;

    private String confId;

    public ConfInfoDaoModel(String confName, String confId) {
        this.confName = confName;
        this.confId = confId;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }
}
