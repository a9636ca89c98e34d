/*
 * Extends the base app info parameters with two module path strings and an external capture flag,
 * which stay null or false until set.
 */
package com.huawei.hwmsdk.model.param;

public class AndroidAppInfoParam extends AppInfoParam {
    // BS模块路径
    private String bsmoudlePath;
    // SR模型路径
    private String srmoudlePath;
    // 是否使能外部采集
    private boolean enableExternalCapture;

    public String getBsmoudlePath() {
        return bsmoudlePath;
    }

    public boolean getEnableExternalCapture() {
        return enableExternalCapture;
    }

    public String getSrmoudlePath() {
        return srmoudlePath;
    }


    /**
     * Each setter stores its argument unchecked and returns this, so calls chain, as in
     * param.setBsmoudlePath(p).setEnableExternalCapture(true).
     */
    public AndroidAppInfoParam setBsmoudlePath(String bsmoudlePath) {
        this.bsmoudlePath = bsmoudlePath;
        return this;
    }

    public AndroidAppInfoParam setEnableExternalCapture(boolean enableExternalCapture) {
        this.enableExternalCapture = enableExternalCapture;
        return this;
    }

    public AndroidAppInfoParam setSrmoudlePath(String srmoudlePath) {
        this.srmoudlePath = srmoudlePath;
        return this;
    }
}
