/*
 * Groups a conference id with subName and subRemark; each of the three setters stores its argument
 * as given and returns this so calls can be chained, and unset fields read back as null.
 */
package com.huawei.hwmsdk.model.param;

public class LoginNssSurveyParam {
    private String confId;
    private String subName;
    private String subRemark;

    public String getConfId() {
        return this.confId;
    }

    public String getSubName() {
        return this.subName;
    }

    public String getSubRemark() {
        return this.subRemark;
    }

    public LoginNssSurveyParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public LoginNssSurveyParam setSubName(String subName) {
        this.subName = subName;
        return this;
    }

    public LoginNssSurveyParam setSubRemark(String subRemark) {
        this.subRemark = subRemark;
        return this;
    }
}
