/*
 * Holds one external contact, built from a JSON object, from a name and phone pair, or empty, and
 * exposed through plain getters and setters. Until a constructor sets them, most text fields hold
 * the four-letter text null rather than a null reference, country holds chinaPR and customNumber
 * is empty. getJsonToAdd builds the outgoing JSON from the getters, keeping only values that
 * StringHelper.isInvalidOrNull does not flag and never writing id, type, updateTime or the
 * external flag. compareTo orders by name, turning names that start with a Chinese character into
 * pinyin.
 */
package com.huawei.hwmbiz.contact.cache.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseModel;
import unnamed.ErrorLogHelper;
import unnamed.PinyinConverter;
import unnamed.StringHelper;

public class ExternalContactInfoModel extends BaseModel implements Serializable, Comparable< ExternalContactInfoModel > {

    private static final long serialVersionUID = 6399707633983181193L;

    /**
     * Only the no-arg and name-plus-phone constructors keep this default; the JSON constructor
     * replaces it with the result of StringHelper.getJsonString, passing an empty fallback.
     */
    private String country = "chinaPR";

    private String phone = "null";

    private String otherNumber = "null";

    private String otherNumberCountry = "null";

    private String email = "null";

    private String corpName = "null";

    private String deptName = "null";

    private String position = "null";

    private String address = "null";

    private String remarks = "null";

    private String id = "null";

    private String name = "null";

    private String type = "null";

    private long updateTime = 0;

    /**
     * Defaults to true, but the JSON constructor uses optBoolean without a fallback, so a payload
     * lacking isExternalContact sets it to false.
     */
    private boolean isExternalContact = true;

    private String customNumber = "";

    /**
     * A null object returns at once and keeps every field default. Each text field is read through
     * StringHelper.getJsonString with an empty-string fallback, replacing the null-text defaults,
     * and updateTime falls back to 0 through optLong.
     */
    public ExternalContactInfoModel(JSONObject data) {
        if (data == null) {
            return;
        }

        this.country = StringHelper.getJsonString(data, "country", "");

        this.otherNumber = StringHelper.getJsonString(data, "otherNumber", "");

        this.otherNumberCountry = StringHelper.getJsonString(data, "otherNumberCountry", "");

        this.phone = StringHelper.getJsonString(data, "phone", "");

        this.email = StringHelper.getJsonString(data, "email", "");

        this.corpName = StringHelper.getJsonString(data, "corpName", "");

        this.deptName = StringHelper.getJsonString(data, "deptName", "");

        this.position = StringHelper.getJsonString(data, "position", "");

        this.address = StringHelper.getJsonString(data, "address", "");

        this.remarks = StringHelper.getJsonString(data, "remarks", "");

        this.id = StringHelper.getJsonString(data, "id", "");

        this.name = StringHelper.getJsonString(data, "name", "");

        this.type = StringHelper.getJsonString(data, "type", "");

        this.updateTime = data.optLong("updateTime");

        // 是否是外部联系人
        this.isExternalContact = data.optBoolean("isExternalContact");

        this.customNumber = StringHelper.getJsonString(data, "customNumber", "");
    }

    public ExternalContactInfoModel() {
        super();
    }

    /**
     * Only name and phone are set; every other field keeps its default, including country chinaPR
     * and isExternalContact true.
     */
    public ExternalContactInfoModel(String name, String phone) {
        super();
        this.name = name;
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomNumber() {
        return customNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    /**
     * 获取相应Json，返回添加所需Json格式
     */
    public JSONObject getJsonToAdd() {
        // Each field is checked through its getter and added only if StringHelper.isInvalidOrNull
        // does not flag it, in a fixed order ending with name; id, type, updateTime and
        // isExternalContact are never added.
        JSONObject json = new JSONObject();

        try {
            if (!(StringHelper.isInvalidOrNull(this.getCountry()))) {
                json.put("country", this.getCountry());
            }
            if (!(StringHelper.isInvalidOrNull(this.getOtherNumber()))) {
                json.put("otherNumber", this.getOtherNumber());
            }
            if (!(StringHelper.isInvalidOrNull(this.getOtherNumberCountry()))) {
                json.put("otherNumberCountry", this.getOtherNumberCountry());
            }
            if (!(StringHelper.isInvalidOrNull(this.getPhone()))) {
                json.put("phone", this.getPhone());
            }
            if (!(StringHelper.isInvalidOrNull(this.getEmail()))) {
                json.put("email", this.getEmail());
            }
            if (!(StringHelper.isInvalidOrNull(this.getCorpName()))) {
                json.put("corpName", this.getCorpName());
            }
            if (!(StringHelper.isInvalidOrNull(this.getDeptName()))) {
                json.put("deptName", this.getDeptName());
            }
            if (!(StringHelper.isInvalidOrNull(this.getPosition()))) {
                json.put("position", this.getPosition());
            }
            if (!(StringHelper.isInvalidOrNull(this.getAddress()))) {
                json.put("address", this.getAddress());
            }
            if (!(StringHelper.isInvalidOrNull(this.getCustomNumber()))) {
                json.put("customNumber", this.getCustomNumber());
            }
            if (!(StringHelper.isInvalidOrNull(this.getRemarks()))) {
                json.put("remarks", this.getRemarks());
            }
            if (!(StringHelper.isInvalidOrNull(this.getName()))) {
                json.put("name", this.getName());
            }
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, and after this warning the object is still
            // returned with whatever keys were added before the failure.
            ErrorLogHelper.logWarning("ExternalContactModel", "[getJSON] failed: " + e.toString());
        }

        return json;
    }

    public String getName() {
        return name;
    }

    public String getOtherNumber() {
        return otherNumber;
    }

    public String getOtherNumberCountry() {
        return otherNumberCountry;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isExternalContact() {
        return isExternalContact;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomNumber(String customNumber) {
        this.customNumber = customNumber;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExternalContact(boolean externalContact) {
        isExternalContact = externalContact;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherNumber(String otherNumber) {
        this.otherNumber = otherNumber;
    }

    public void setOtherNumberCountry(String otherNumberCountry) {
        this.otherNumberCountry = otherNumberCountry;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int compareTo( ExternalContactInfoModel other) {
        // A null other compares as equal, giving 0.
        if (other==null)
        {
            return 0;
        }
        if (TextUtils.isEmpty(getName())||TextUtils.isEmpty(other.getName()))
        {
            // Unlike CorporateContactInfoModel, an empty name on either side gives 0, so an
            // empty-named contact compares equal to every other contact instead of sorting first.
            return  0;
        }
        // A name still holding the default null text is not empty, so it takes part in the
        // comparison like any other name.
        String name = PinyinConverter.isChinese(getName().charAt(0))
                ? PinyinConverter.toPinyinWithSeparator(getName(), "")
                : getName().toUpperCase();
        String otherName = PinyinConverter.isChinese(other.getName().charAt(0))
                ? PinyinConverter.toPinyinWithSeparator(other.getName(), "")
                : other.getName().toUpperCase();
        // String.compareTo compares UTF-16 code units, so the order is lexicographic on the
        // converted forms, not locale-aware.
        return name.compareTo(otherName);
    }
}
