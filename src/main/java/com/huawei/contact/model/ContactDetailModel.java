/*
 * Holds a contact's full detail record, filled from a JSONObject by the constructor and turned
 * back into JSON by getJSON. The constructor reads the simple string keys itself and then hands
 * off to initDetailModelSub. That helper reads further strings, the int id and hideType, and the
 * two flag fields, using helpers that accept either an integer or a boolean. Missing keys become
 * empty strings, 0, or 1 for hideType, and a null JSON leaves every field at its declared default.
 * getBindNumber fills bindNumber from the office phones when it is empty, and both getContactInfo
 * and getJSON read the number through that getter.
 */
package com.huawei.contact.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseModel;
import unnamed.ParticipantModel;

/**
 * 联系人详情数据模型
 *
 */
public class ContactDetailModel extends BaseModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -4456624887165499570L;
    private String account;

    private String address;

    private String bindNumber;

    private String contactId;

    private String corpName;

    private String deptFullName;

    private String deptId;

    private String deptName;

    private String deptNameCN;

    private String deptNameEn;

    private String email;

    /**
     * Starts at 1, the same value the JSON constructor uses when "hideType" is absent, so both
     * ways of building the object agree.
     */
    private int hideType = 1;

    private int id;

    private boolean isCollected;

    private boolean isExternalContact;

    private boolean isHardTerminal;

    private String mobile;

    private String mobileCountry;

    private String modifyTime;

    private String name;

    private String officePhone;

    private String officePhone2;

    private String pingYing;

    private String showAccount;

    private String signature;

    private String statusCode;

    private String timeStamp;

    private String title;

    private String vmrId;

    private String externalType;

    /**
     * mobilePhones, aliasCN and aliasEN are reached only through their setters: neither the JSON
     * constructor nor getJSON reads or writes them.
     */
    private List<String> mobilePhones;

    private String aliasCN;

    private String aliasEN;

    public ContactDetailModel() {
    }

    /**
     * 根据所传的参数初始化出一个联系人详情
     *
     * @param json 联系人相关参数
     * @throws JSONException 抛出JSON异常
     */
    public ContactDetailModel(JSONObject json) throws JSONException {
        // A null json returns before any setter runs, so the string fields stay null rather than
        // "", id stays 0, hideType stays 1 and both flags stay false.
        if (json == null) {
            return;
        }
        // Each key is checked with has() first, so a missing key yields "" instead of a
        // JSONException from getString.
        setAccount(json.has("account") ? json.getString("account") : "");
        setAddress(json.has("address") ? json.getString("address") : "");
        // Two spellings of the id are read in order, and "contactid" wins when present; otherwise
        // getContactId() keeps what "contact_id" gave. For example,
        // {"contact_id":"a","contactid":"b"} gives "b", while {"contact_id":"a"} gives "a".
        setContactId(json.has("contact_id") ? json.getString("contact_id") : "");
        setContactId(json.has("contactid") ? json.getString("contactid") : getContactId());
        setName(json.has("name") ? json.getString("name") : "");
        setPingYing(json.has("q_pin_yin") ? json.getString("q_pin_yin") : "");
        setMobile(json.has("mobile") ? json.getString("mobile") : "");
        setOfficePhone2(json.has("office_phone2") ? json.getString("office_phone2") : "");
        setEmail(json.has("email") ? json.getString("email") : "");
        setDeptName(json.has("dept_name") ? json.getString("dept_name") : "");
        setTitle(json.has("title") ? json.getString("title") : "");
        setSignature(json.has("signature") ? json.getString("signature") : "");
        // Exceptions from the remaining keys propagate out of this constructor.
        initDetailModelSub(json);
    }

    /**
     * Continues the constructor's parsing. getInt throws JSONException if "id" or "hideType" holds
     * a non-numeric value such as "abc", and that aborts construction.
     */
    private void initDetailModelSub(JSONObject json) throws JSONException {
        setBindNumber(json.has("bind_no") ? json.getString("bind_no") : "");
        setVmrId(json.has("vmrId") ? json.getString("vmrId") : "");
        setCorpName(json.has("crop_name") ? json.getString("crop_name") : "");
        setDeptNameCN(json.has("dept_name_cn") ? json.getString("dept_name_cn") : "");
        setDeptNameEn(json.has("dept_name_en") ? json.getString("dept_name_en") : "");
        setDeptFullName(json.has("deptFullName") ? json.getString("deptFullName") : "");
        setShowAccount(json.has("show_account") ? json.getString("show_account") : "");
        setExternalType(json.has("externalType") ? json.getString("externalType") : "");
        initDetailModelSubExternalContact(json);
        // A missing id gives 0 and a missing hideType gives 1, matching the field defaults.
        setId(json.has("id") ? json.getInt("id") : 0);
        setHideType(json.has("hideType") ? json.getInt("hideType") : 1);
        initDetailModelSubHardTerminal(json);
    }

    /**
     * A missing key returns without touching the flag. As an Integer, only 1 counts as true, so 2
     * gives false; a Boolean is taken as is. Any other type, such as the string "1", leaves the
     * flag unchanged, which is false for a freshly built object.
     */
    private void initDetailModelSubExternalContact(JSONObject json) throws JSONException {
        if (!json.has("isExternalContact")) {
            return;
        }
        if (json.get("isExternalContact") instanceof Integer) {
            setExternalContact(json.optInt("isExternalContact") == 1);
        } else if (json.get("isExternalContact") instanceof Boolean) {
            setExternalContact(json.optBoolean("isExternalContact"));
        }
    }

    /**
     * Follows the same rules as the external-contact helper: an Integer 1 or a Boolean true sets
     * the flag, and any other type or a missing key leaves it as it was.
     */
    private void initDetailModelSubHardTerminal(JSONObject json) throws JSONException {
        if (!json.has("isHardTerminal")) {
            return;
        }
        if (json.get("isHardTerminal") instanceof Integer) {
            setHardTerminal(json.optInt("isHardTerminal") == 1);
        } else if (json.get("isHardTerminal") instanceof Boolean) {
            setHardTerminal(json.optBoolean("isHardTerminal"));
        }
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getAliasCN() {
        return aliasCN;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    /**
     * 获取成员的号码
     * 先从bindNumber（bind_no）中获取
     * 如果取不到，再从officePhone（office_phone）中获取
     * 还取不到从officePhone2（office_phone2）中获取
     *
     * @return 可能为NULL
     * @see ContactModel#getSipNumber
     */
    public String getBindNumber() {
        // The fallback is written back into the field, so once an office phone has been chosen it
        // sticks, and a later setOfficePhone does not change the result unless bindNumber is set
        // to empty again. For example, bindNumber "" and officePhone "123" returns "123" and
        // stores it. If all three are empty, it returns whatever officePhone2 holds, "" or null.
        if (TextUtils.isEmpty(bindNumber)) {
            bindNumber = getOfficePhone();
        }
        if (TextUtils.isEmpty(bindNumber)) {
            bindNumber = getOfficePhone2();
        }
        return bindNumber;
    }

    public String getContactId() {
        return contactId;
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @NonNull
    public ParticipantModel getContactInfo() {
        // Only account and number are filled; name, email and department are forced to "" even
        // when this model has values for them. The number comes from getBindNumber, so the
        // office-phone fallback applies and is cached in bindNumber.
        ParticipantModel info = new ParticipantModel();
        info.setAccount(getAccount())
            .setName("")
            .setNumber(getBindNumber())
            .setEmail("")
            .setDeptName("");
        return info;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getDeptFullName() {
        return deptFullName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptNameCN() {
        return deptNameCN;
    }

    public String getDeptNameEn() {
        return deptNameEn;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalType() {
        return externalType;
    }

    public int getHideType() {
        return hideType;
    }

    public int getId() {
        return id;
    }

    /**
     * 将用户信息转为JSON
     *
     * @return 用户信息，出错时为空对象
     */
    public JSONObject getJSON() {
        // Most keys match those the constructor reads, so feeding this output back in restores
        // those fields, and the 1/0 flags are accepted by the integer branch of the flag helpers.
        // However, time_stamp, isCollect, mobileCountry and office_phone are written here but not
        // read by the constructor. bind_no goes through getBindNumber, so serializing can also
        // fill bindNumber from an office phone.
        try {
            return new JSONObject()
                .put("account", getAccount())
                .put("contact_id", getContactId())
                .put("name", getName())
                .put("email", getEmail())
                .put("address", getAddress())
                .put("signature", getSignature())
                .put("title", getTitle())
                .put("vmrId", getVmrId())
                .put("isHardTerminal", isHardTerminal() ? 1 : 0)
                .put("show_account", getShowAccount())
                .put("dept_name", getDeptName())
                .put("dept_name_cn", getDeptNameCN())
                .put("dept_name_en", getDeptNameEn())
                .put("crop_name", getCorpName())
                .put("time_stamp", getTimeStamp())
                .put("q_pin_yin", getPingYing())
                .put("bind_no", getBindNumber())
                .put("mobile", getMobile())
                .put("isExternalContact", isExternalContact() ? 1 : 0)
                .put("externalType", getExternalType())
                .put("office_phone2", getOfficePhone2())
                .put("id", getId())
                .put("hideType", getHideType())
                .put("isCollect", isCollected())
                .put("mobileCountry", getMobileCountry())
                .put("office_phone", getOfficePhone())
                .put("deptFullName", getDeptFullName());
        } catch (JSONException e) {
            // Any JSONException discards the whole chain, so callers get either the complete
            // object or an empty one, never a partly filled one.
            return new JSONObject();
        }
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountry() {
        return mobileCountry;
    }

    public List<String> getMobilePhones() {
        return mobilePhones;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getOfficePhone2() {
        return officePhone2;
    }

    public String getPingYing() {
        return pingYing;
    }

    public String getShowAccount() {
        return showAccount;
    }

    public String getSignature() {
        return signature;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public String getVmrId() {
        return vmrId;
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * 用户是否是外部联系人
     *
     * @return true为外部联系人
     */
    public boolean isExternalContact() {
        return isExternalContact;
    }

    /**
     * 用户是否为硬终端
     *
     * @return true为硬终端
     */
    public boolean isHardTerminal() {
        return isHardTerminal;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
    }

    public void setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
    }

    public void setBindNumber(String bindNumber) {
        this.bindNumber = bindNumber;
    }

    public void setCollected(boolean isCollect) {
        this.isCollected = isCollect;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setDeptFullName(String deptFullName) {
        this.deptFullName = deptFullName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNameCN(String deptNameCN) {
        this.deptNameCN = deptNameCN;
    }

    public void setDeptNameEn(String deptNameEn) {
        this.deptNameEn = deptNameEn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 设置用户是否是外部联系人
     *
     * @param externalContact 是否是外部联系人
     */
    public void setExternalContact(boolean externalContact) {
        isExternalContact = externalContact;
    }

    public void setExternalType(String externalType) {
        this.externalType = externalType;
    }

    /**
     * 设置用户是否为硬终端
     *
     * @param hardTerminal 是否为硬终端
     */
    public void setHardTerminal(boolean hardTerminal) {
        isHardTerminal = hardTerminal;
    }

    public void setHideType(int hideType) {
        this.hideType = hideType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCountry(String mobileCountry) {
        this.mobileCountry = mobileCountry;
    }

    public void setMobilePhones(List<String> mobilePhones) {
        this.mobilePhones = mobilePhones;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public void setOfficePhone2(String officePhone2) {
        this.officePhone2 = officePhone2;
    }

    public void setPingYing(String pingYing) {
        this.pingYing = pingYing;
    }

    public void setShowAccount(String showAccount) {
        this.showAccount = showAccount;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }
}
