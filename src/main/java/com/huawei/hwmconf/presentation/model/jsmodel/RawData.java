/*
 * Holds one raw contact record from a contact search: names, department names and code, several
 * phone and account fields, email, title, type strings, timestamp, signature, result and status
 * codes, selection state, a nested Item and a VMR id. Accessors store and return fields unchanged
 * with no checks, so unset strings read null, ints 0 and booleans false. A few flags have alias
 * accessors that share one field. ResultData lists these beside FormatedData.
 */
package com.huawei.hwmconf.presentation.model.jsmodel;

import unnamed.BaseModel;

/**
 * 地址薄数据项对象
 */

public class RawData extends BaseModel{
    // 姓名
    private String name;

    // 电话
    private String phone;

    // 英文名称
    private String englishName;

    // 部门名称
    private String dept_name;

    // 中文名
    private String dept_name_cn;

    // 英文名
    private String dept_name_en;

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

    // 联系人类型
    private String type;

    // 子类型
    private String itemType;

    // 标题
    private String title;

    // 号码
    private String mobile;

    // 办公电话2
    private String office_phone2;

    //  短号
    private String short_phone;

    // 时间戳
    private String time_stamp;

    // 签名
    private String signature;

    // 结果码
    private String result_code;

    // 统一登录帐号
    private String show_account;

    /**
     * Call-selection info kept as an opaque String; nothing in this class parses it.
     */
    private String callSelectInfo;

    /**
     * Read through both getHidePhone and isHidePhone, which return this same field.
     */
    private boolean hidePhone;

    /**
     * Has two getters and two setters, setIsFromDepartmentTree and setFromDepartmentTree, all
     * acting on this one field, so either setter changes what both getters return.
     */
    private boolean isFromDepartmentTree;

    /**
     * Code of the parent department, stored as given alongside dept_name and its cn and en
     * variants.
     */
    private String parentDeptCode;

    //是否被选中
    private int isSelected;

    // 选项 Key
    private int itemKey;
    // Item
    private Item item;
    // VMR ID
    private String vmrId;

    /**
     * Status code as an int, separate from the String result_code; the class does not relate the
     * two.
     */
    private int statusCode;

    private String description;

    public String getVmrId() {
        return vmrId;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    /**
     * Returns the stored Item reference itself, so changes made through it show in this record.
     */
    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * Name is a separate field from englishName, account and show_account; no accessor falls back
     * from one to another.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * type and itemType are free-form Strings with no allowed values defined here, unlike the int
     * type in FormatedData.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShort_phone() {
        return short_phone;
    }

    public void setShort_phone(String short_phone) {
        this.short_phone = short_phone;
    }

    /**
     * Timestamp kept as a String; no format is checked here.
     */
    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getOffice_phone2() {
        return office_phone2;
    }

    public void setOffice_phone2(String office_phone2) {
        this.office_phone2 = office_phone2;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getShow_account() {
        return show_account;
    }

    public void setShow_account(String show_account) {
        this.show_account = show_account;
    }

    public String getCallSelectInfo() {
        return callSelectInfo;
    }

    public void setCallSelectInfo(String callSelectInfo) {
        this.callSelectInfo = callSelectInfo;
    }

    public boolean getHidePhone() {
        return hidePhone;
    }

    public void setHidePhone(boolean hidePhone) {
        this.hidePhone = hidePhone;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsFromDepartmentTree() {
        return isFromDepartmentTree;
    }

    public boolean isFromDepartmentTree() {
        return isFromDepartmentTree;
    }

    public void setIsFromDepartmentTree(boolean fromDepartmentTree) {
        isFromDepartmentTree = fromDepartmentTree;
    }

    public boolean isHidePhone() {
        return hidePhone;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFromDepartmentTree(boolean fromDepartmentTree) {
        isFromDepartmentTree = fromDepartmentTree;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    /**
     * Language variants of the department name are separate fields; none is derived from
     * dept_name.
     */
    public String getDept_name_cn() {
        return dept_name_cn;
    }

    public void setDept_name_cn(String dept_name_cn) {
        this.dept_name_cn = dept_name_cn;
    }

    public String getDept_name_en() {
        return dept_name_en;
    }

    public void setDept_name_en(String dept_name_en) {
        this.dept_name_en = dept_name_en;
    }

    public int getIsSelected() {
        return isSelected;
    }

    /**
     * Selection state as an int rather than a boolean; no meaning is assigned to particular values
     * here.
     */
    public void setIsSelected(int selected) {
        isSelected = selected;
    }

    /**
     * Option key as an int; 0 until set, which cannot be told apart from an explicit 0.
     */
    public int getItemKey() {
        return itemKey;
    }

    public void setItemKey(int itemKey) {
        this.itemKey = itemKey;
    }

    public String getParentDeptCode() {
        return parentDeptCode;
    }

    public void setParentDeptCode(String parentDeptCode) {
        this.parentDeptCode = parentDeptCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
