/*
 * Serializable Gson model holding a single string, thirdparty, which Gson maps to and from the
 * JSON key "thirdparty"; the getter and setter read and replace it directly.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

/**
 * 自定义参数
 *
 */
public class OpenCustomParaModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = -8329490934748311430L;

    @SerializedName("thirdparty")
    private String thirdparty;

    public String getThirdparty() {
        return thirdparty;
    }

    public void setThirdparty(String thirdparty) {
        this.thirdparty = thirdparty;
    }
}
