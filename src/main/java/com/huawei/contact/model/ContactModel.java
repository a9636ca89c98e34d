/*
 * Represents a contact as shown in lists and handed on as a participant. The string fields start
 * as "", and the fields used by equals, hashCode and getContactInfo have setters that ignore null.
 * equals and hashCode both use account, mobileNumber, name and sipNumber, so they agree.
 * getFirstLetter and compareTo both derive a sort key from the name through PinyinConverter. The
 * copy constructor and getJSON produce a copy and a JSON form for other code.
 */
package com.huawei.contact.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AttendeeType2;
import unnamed.BaseModel;
import unnamed.ContactItemType;
import unnamed.ParticipantModel;
import unnamed.PinyinConverter;

/**
 * 联系人数据模型
 *
 */
public class ContactModel extends BaseModel implements Cloneable, Comparable<ContactModel> {
    private static final long serialVersionUID = -4314124123315432310L;

    /**
     * The string fields start as "" so the getters that equals calls return non-null on a fresh
     * object; contactId, externalType, pinYin and deptFullName start null instead.
     */
    private String account = "";

    private String address = "";

    /**
     * Starts as an empty array, and setDeptCodes ignores null, so the setter cannot make it null.
     */
    private JSONArray deptCodes = new JSONArray();

    private String name = "";

    private String deptName = "";

    /**
     * isExpanded and the two divider flags are list display state: they are not part of equals,
     * hashCode, getJSON or the copy constructor.
     */
    private boolean isExpanded;

    private boolean showDividerBottom;

    private boolean showDividerTop;

    private String email = "";

    private String company = "";

    private String sipNumber = "";

    private String mobileNumber = "";

    private String title = "";

    private String contactId;

    private int id;

    private boolean isExternalContact;

    private String externalType;

    private ContactItemType type = ContactItemType.ITEM_TYPE_CONTENT;

    private AttendeeType2 hwmAttendeeType = AttendeeType2.ATTENDEE_TYPE_NORMAL;

    private List<String> mobilePhones;

    private int hideType;

    private boolean isHardTerminal;

    private String pinYin;

    private String showAccount = "";

    private String deptFullName;

    public ContactModel() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Calls equals on the other object's getter results, which relies on those four values
        // being non-null; the null-ignoring setters keep them so. contactId and id are not
        // compared, so two entries with different ids but the same four values are equal.
        if (obj instanceof ContactModel) {
            ContactModel contact = (ContactModel) obj;
            return contact.getAccount().equals(this.account) && contact.getMobileNumber()
                .equals(this.mobileNumber) && contact.getName().equals(this.name)
                && contact.getSipNumber().equals(this.sipNumber);
        }
        return false;
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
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
        // The number is sipNumber. Name, email and department are taken from this contact.
        ParticipantModel info = new ParticipantModel();
        // getDeptName is overridable, so a DeptItemModel supplies its own department name here.
        info.setAccount(getAccount())
            .setName(getName())
            .setNumber(getSipNumber())
            .setEmail(getEmail())
            .setDeptName(getDeptName());
        return info;
    }

    public JSONArray getDeptCodes() {
        return deptCodes;
    }

    public String getDeptFullName() {
        return deptFullName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalType() {
        return externalType;
    }

    public char getFirstLetter() {
        // Returns the uppercased first character of the converted name, for grouping by letter. An
        // empty name, an empty conversion, or a first character outside A to Z all give '#'; for
        // example, a conversion starting with "9" returns '#'.
        if (TextUtils.isEmpty(name)) {
            return '#';
        }
        String pinyin = PinyinConverter.toPinyinWithSeparator(name, "").toUpperCase();
        if (TextUtils.isEmpty(pinyin)) {
            return '#';
        }
        char firstLetter = pinyin.charAt(0);
        if (firstLetter < 'A' || firstLetter > 'Z') {
            return '#';
        }
        return firstLetter;
    }

    public int getHideType() {
        return hideType;
    }

    public AttendeeType2 getHwmAttendeeType() {
        return hwmAttendeeType;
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
        try {
            // The keys contactid, bind_no and crop_name are the ones ContactDetailModel's JSON
            // constructor reads. isExternalContact is written as a boolean, which that constructor
            // also accepts. showAccount is spelled differently from the show_account key that
            // constructor reads. attendeeType is stored as the enum object itself.
            return new JSONObject()
                .put("address", getAddress())
                .put("title", getTitle())
                .put("crop_name", getCompany())
                .put("contactid", getContactId())
                .put("email", getEmail())
                .put("bind_no", getSipNumber())
                .put("mobile", getMobileNumber())
                .put("name", getName())
                .put("dept_name", getDeptName())
                .put("account", getAccount())
                .put("showAccount", getShowAccount())
                .put("attendeeType", getHwmAttendeeType())
                .put("externalType", getExternalType())
                .put("hideType", getHideType())
                .put("isExternalContact", isExternalContact())
                .put("deptCodes", getDeptCodes())
                .put("deptFullName", getDeptFullName());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<String> getMobilePhones() {
        return mobilePhones;
    }

    public String getName() {
        return name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getShowAccount() {
        return showAccount;
    }

    public String getSipNumber() {
        return sipNumber;
    }

    public String getTitle() {
        return title;
    }

    public ContactItemType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping the equals/hashCode contract.
        return Objects.hash(account, mobileNumber, name, sipNumber);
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

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public boolean isShowDividerBottom() {
        return showDividerBottom;
    }

    public void setShowDividerBottom(boolean showDividerBottom) {
        this.showDividerBottom = showDividerBottom;
    }

    public boolean isShowDividerTop() {
        return showDividerTop;
    }

    public void setShowDividerTop(boolean showDividerTop) {
        this.showDividerTop = showDividerTop;
    }

    /**
     * Null is ignored and the previous value, initially "", is kept. The same rule applies to
     * contactId, deptCodes, deptName, email, mobileNumber, name and sipNumber; the other setters
     * store null as given.
     */
    public void setAccount(String account) {
        if (account != null) {
            this.account = account;
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContactId(String contactId) {
        if (contactId != null) {
            this.contactId = contactId;
        }
    }

    public void setDeptCodes(JSONArray deptCodes) {
        if (deptCodes != null) {
            this.deptCodes = deptCodes;
        }
    }

    public void setDeptFullName(String deptFullName) {
        this.deptFullName = deptFullName;
    }

    public void setDeptName(String deptName) {
        if (deptName != null) {
            this.deptName = deptName;
        }
    }

    public void setEmail(String email) {
        if (email != null) {
            this.email = email;
        }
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

    public void setHwmAttendeeType(AttendeeType2 hwmAttendeeType) {
        this.hwmAttendeeType = hwmAttendeeType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobileNumber(String mobileNumber) {
        if (mobileNumber != null) {
            this.mobileNumber = mobileNumber;
        }
    }

    public void setMobilePhones(List<String> mobilePhones) {
        this.mobilePhones = mobilePhones;
    }

    public void setName(String name) {
        if (name != null) {
            this.name = name;
        }
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setShowAccount(String showAccount) {
        this.showAccount = showAccount;
    }

    public void setSipNumber(String sipNumber) {
        if (sipNumber != null) {
            this.sipNumber = sipNumber;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(ContactItemType type) {
        this.type = type;
    }

    @Override
    public ContactModel clone() throws CloneNotSupportedException {
        return (ContactModel) super.clone();
    }

    @Override
    public int compareTo(@NonNull ContactModel o) {
        // A null argument is treated as equal rather than throwing, despite the @NonNull
        // annotation.
        if (o == null) {
            return 0;
        }
        // If either name is empty the result is 0, so such an entry compares equal to every other.
        if (TextUtils.isEmpty(getName()) || TextUtils.isEmpty(o.getName())) {
            return 0;
        }
        // A name starting with a Chinese character is converted to pinyin without uppercasing,
        // while other names are only uppercased. The keys are then compared by String.compareTo on
        // char values. For example, "bob" against "Alice" compares "BOB" with "ALICE": 'B' minus
        // 'A' is 1, so bob sorts after Alice.
        String name1 = PinyinConverter.isChinese(getName().charAt(0))
            ? PinyinConverter.toPinyinWithSeparator(getName(), "")
            : getName().toUpperCase();
        String name2 = PinyinConverter.isChinese(o.getName().charAt(0))
            ? PinyinConverter.toPinyinWithSeparator(o.getName(), "")
            : o.getName().toUpperCase();
        return name1.compareTo(name2);
    }

    /**
     * 复制构造函数
     *
     * @param model ContactModel模型
     */
    public ContactModel(@NonNull ContactModel model) {
        // Fields are assigned directly, bypassing the setters' null checks. deptCodes and
        // mobilePhones refer to the same objects as in the source. showAccount and the display
        // flags stay at their defaults. Because getDeptName is overridable, copying a
        // DeptItemModel takes that subclass's department name, null included.
        this.id = model.getId();
        this.account = model.getAccount();
        this.contactId = model.getContactId();
        this.deptCodes = model.getDeptCodes();
        this.deptName = model.getDeptName();
        this.email = model.getEmail();
        this.isHardTerminal = model.isHardTerminal();
        this.isExternalContact = model.isExternalContact();
        this.externalType = model.getExternalType();
        this.hideType = model.getHideType();
        this.mobileNumber = model.getMobileNumber();
        this.name = model.getName();
        this.pinYin = model.getPinYin();
        this.type = model.getType();
        this.sipNumber = model.getSipNumber();
        this.hwmAttendeeType = model.getHwmAttendeeType();
        this.mobilePhones = model.getMobilePhones();
        this.address = model.getAddress();
        this.title = model.getTitle();
        this.company = model.getCompany();
        this.deptFullName = model.getDeptFullName();
    }
}
