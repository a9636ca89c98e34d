/*
 * Holds one address-book contact in formatted form: display name, account, pinyin, bound number,
 * email, several phone slots, an int type code and an account id. Every accessor stores or returns
 * its field unchanged with no validation, so unset strings read null and type reads 0. ResultData
 * keeps a list of these next to a list of RawData.
 */
package com.huawei.hwmconf.presentation.model.jsmodel;

import unnamed.BaseModel;

/**
 * 地址薄数据项对象
 */

public class FormatedData extends BaseModel {
    // 姓名
    private String name;

    // 联系人名
    private String account;

    // 号码
    private String number;

    // 拼音
    private String q_pin_yin;

    // 账号
    private String bind_no;

    // 邮件
    private String email;

    // ip号码
    private String ip_phone;

    // 办公电话
    private String office_phone;

    // 家庭电话
    private String home_phone;

    // 其他电话
    private String other_phone;

    // 其他电话
    private String other_phone2;

    // 短号
    private String short_phone;

    /**
     * Mobile number, kept apart from the office, home, short and VoIP slots; nothing here derives
     * one from another.
     */
    private String mobile;

    // VoIP号码
    private String voip;

    /**
     * Int type code with no values defined in this class; RawData carries its type as a String, so
     * moving it between the two needs a conversion.
     */
    private int type;

    /**
     * Account id, a separate field from account and bind_no; no accessor here links them.
     */
    private String accountId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQ_pin_yin() {
        return q_pin_yin;
    }

    public void setQ_pin_yin(String q_pin_yin) {
        this.q_pin_yin = q_pin_yin;
    }

    public String getBind_no() {
        return bind_no;
    }

    public void setBind_no(String bind_no) {
        this.bind_no = bind_no;
    }

    public String getIp_phone() {
        return ip_phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIp_phone(String ip_phone) {
        this.ip_phone = ip_phone;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public void setOffice_phone(String office_phone) {
        this.office_phone = office_phone;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public String getOther_phone() {
        return other_phone;
    }

    public void setOther_phone(String other_phone) {
        this.other_phone = other_phone;
    }

    public String getShort_phone() {
        return short_phone;
    }

    public void setShort_phone(String short_phone) {
        this.short_phone = short_phone;
    }

    public String getVoip() {
        return voip;
    }

    public void setVoip(String voip) {
        this.voip = voip;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Accessors for the second other-phone slot sit at the end of the class; they read and write
     * other_phone2, not other_phone.
     */
    public String getOther_phone2() {
        return other_phone2;
    }

    public void setOther_phone2(String other_phone2) {
        this.other_phone2 = other_phone2;
    }
}
