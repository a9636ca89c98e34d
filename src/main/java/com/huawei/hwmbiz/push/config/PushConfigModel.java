package com.huawei.hwmbiz.push.config;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

/**
 * 推送配置
 */

public class PushConfigModel extends BaseModel {
    /**
     * Each field has the same single letter as its SerializedName value; leave both exactly as they
     * stand.
     */
    @SerializedName("m")
    private String m;
    @SerializedName("p")
    private String p;
    @SerializedName("o")
    private String o;
    @SerializedName("x")
    private String x;

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getO() {
        return o;
    }

    public void setO(String o) {
        this.o = o;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }
}
