package com.huawei.hwmbiz.push.config;

import unnamed.AltName;
import unnamed.BaseModel;

/**
 * 推送配置
 */

public class PushConfigModel extends BaseModel {
    /**
     * Each field has the same single letter as its AltName value; leave both exactly as they
     * stand.
     */
    @AltName("m")
    private String m;
    @AltName("p")
    private String p;
    @AltName("o")
    private String o;
    @AltName("x")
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
