/*
 * Holds one corporate directory contact and moves it between three forms: a server JSON record
 * parsed by init, this in-memory object with its getters and setters, and an outgoing JSON built
 * by getJSON. init must keep its step order, because later steps depend on earlier ones: pinyin is
 * derived from the name already stored, and bindno replaces the number written by the terminal
 * branch. getJSON writes its own key names, such as show_account and dept_name, rather than the
 * keys init reads. compareTo orders contacts by name, turning names that start with a Chinese
 * character into pinyin first.
 */
package com.huawei.hwmbiz.contact.cache.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseModel;
import unnamed.ErrorLogHelper;
import unnamed.ParticipantModel;
import unnamed.PinyinConverter;
import unnamed.StringHelper;

/**
 * 企业联系人
 */
public class CorporateContactInfoModel extends BaseModel implements Serializable, Comparable< CorporateContactInfoModel > {

    /**
     * Log tag passed to ErrorLogHelper by init and getJSON.
     */
    private static final String TAG = "CorporateContactInfoModel";

    // 序列化ID
    private static final long serialVersionUID = -4681524887398979570L;

    /**
     * 用户类型
     */
    public enum UserType2 {
        // 普通用户
        NORMAL_USER("NORMAL_USER"),
        // 硬件会场
        HARD_TERMINAL("HARD_TERMINAL"),
        // 白板
        WHITE_BOARD("WHITE_BOARD"),
        // 会议板
        IDEA_HUB_MEMBER("IDEA_HUB_MEMBER"),
        // 视讯
        HW_VISION_MEMBER("HW_VISION_MEMBER");

        /**
         * Holds the wire string; each constant passes its own name, so getType() equals name() for
         * all five.
         */
        private String type;

        UserType2(String type) {
            this.type = type;
        }

        /**
         * Package-level helper used by getJSON; a null argument throws NullPointerException, which
         * getJSON avoids because the type field starts as NORMAL_USER and setType never assigns
         * null.
         */
        static String getTypeString(UserType2 userType) {
            return userType.type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 第三方账号.
     */
    private String thirdAccountId;

    // 联系人是否被收藏
    private boolean isCollected = false;

    // 账号
    private String account = "";

    // 地址
    private String address = "";

    // 名字
    private String name = "";

    // 英文名称
    private String englishName = "";

    // 邮箱
    private String email = "";

    // 签名
    private String signature = "";

    // 头衔
    private String title = "";

    // 描述
    private String description = "";

    // 会议ID
    private String vmrId = "";

    // 是否是硬终端
    private int isHardTerminal = 0;

    // 隐藏类型
    private int hideType = 1;

    // 是否隐藏手机
    private Boolean hidePhone = false;

    // 显示的账号
    private String showAccount = "";

    // 部门名称
    private String deptName = "";

    // 部门中文名称
    private String deptNameCn = "";

    // 部门英文名称
    private String deptNameEn = "";

    //部门全路径名称
    private String deptFullName;

    // 时间戳
    private String timeStamp = "";

    // 请求结果
    private String resultCode = "";

    // 拼音
    private String pinYin = "";

    // 绑定号码
    private String bindNum = "";

    // 移动电话
    private String mobile = "";

    // 移动电话
    private String mobiles = "";

    // 短号
    private String shortPhone = "";

    // 公司固话
    private String officePhone = "";

    // 通讯录ID
    private String contactId;

    // 是否是外部联系人
    private boolean isExternalContact;

    // 外部联系人的类型
    private int externalType;

    // 联系人ID
    private int id;

    // 用户状态
    private int isRestrictedUser = 0;

    // 用户类型
    private UserType2 type = UserType2.NORMAL_USER;

    // 部门编码列表
    private JSONArray deptCodes = new JSONArray();

    // 国家
    private String countryInfo;

    //公司名字
    private String corpName;


    /**
     * Leaves every field at its declared default: strings are mostly empty, hideType is 1, type is
     * NORMAL_USER, and thirdAccountId, contactId, deptFullName, countryInfo and corpName are null.
     */
    public CorporateContactInfoModel() {
        super();
    }

    /**
     * Parses through init; a missing or non-integer statusCode, an isHardTerminal value that
     * getBoolean cannot read, or a deptCodes value that is not an array makes init throw
     * JSONException out of this constructor.
     */
    public CorporateContactInfoModel(JSONObject json) throws JSONException {
        super();
        this.init(json);
    }

    /**
     * Copies field by field; deptCodes is the same JSONArray reference, so changing that array
     * through either object shows in both. isRestrictedUser is not among the copied fields, so the
     * copy keeps 0.
     */
    public CorporateContactInfoModel(CorporateContactInfoModel model) {
        this.account = model.account;
        this.name = model.name;
        this.englishName = model.englishName;
        this.email = model.email;
        this.signature = model.signature;
        this.title = model.title;
        this.description = model.description;
        this.vmrId = model.vmrId;
        this.isHardTerminal = model.isHardTerminal;
        this.hidePhone = model.hidePhone;
        this.hideType = model.hideType;
        this.showAccount = model.showAccount;
        this.deptName = model.deptName;
        this.deptNameCn = model.deptNameCn;
        this.deptNameEn = model.deptNameEn;
        this.deptFullName = model.deptFullName;
        this.timeStamp = model.timeStamp;
        this.resultCode = model.resultCode;
        this.pinYin = model.pinYin;
        this.bindNum = model.bindNum;
        this.mobile = model.mobile;
        this.mobiles = model.mobiles;
        this.shortPhone = model.shortPhone;
        this.officePhone = model.officePhone;
        this.contactId = model.contactId;
        this.isExternalContact = model.isExternalContact;
        this.externalType = model.externalType;
        this.id = model.id;
        this.thirdAccountId = model.thirdAccountId;
        this.deptCodes = model.deptCodes;
        this.isCollected = model.isCollected;
        this.countryInfo = model.countryInfo;
        this.address = model.address;
        this.type = model.type;
        this.corpName = model.corpName;
    }

    /**
     * A null object returns before any field is touched, leaving the same defaults as the no-arg
     * constructor; setters are called directly, so setMobile's slash splitting applies to the
     * parsed phone.
     */
    private void init(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        // 通讯录人员状态
        if (json.getInt("statusCode") == 3) {
            // Both branches store the same statusCode; the only difference is that a value of 3 is
            // also logged as an error. Example: statusCode 3 gives isRestrictedUser 3 plus one log
            // line, statusCode 0 gives 0 with no log.
            ErrorLogHelper.logError(TAG, "restricted Contact");
            setIsRestrictedUser(json.getInt("statusCode"));
        } else {
            setIsRestrictedUser(json.getInt("statusCode"));
        }

        //用户账号
        setAccount(StringHelper.getJsonString(json, "id", ""));

        // 用户显示账号
        setShowAccount(StringHelper.getJsonString(json, "account", ""));

        // 用户名称
        setName(StringHelper.getJsonString(json, "name", ""));

        // 用户英文名
        setEnglishName(StringHelper.getJsonString(json, "englishName", ""));

        // 用户邮箱地址
        setEmail(StringHelper.getJsonString(json, "email", ""));

        // 用户签名
        setSignature(StringHelper.getJsonString(json, "signature", ""));

        // 用户头衔
        setTitle(StringHelper.getJsonString(json, "title", ""));

        // 用户描述
        setDescription(StringHelper.getJsonString(json, "description", ""));

        // 用户会议ID
        setVmrId(StringHelper.getJsonString(json, "vmrId", ""));

        // 用户部门信息
        setDeptName(StringHelper.getJsonString(json, "deptName", ""));
        // deptNameCn and deptNameEn both read the same deptName key, so after parsing all three
        // department-name fields hold the same text.
        setDeptNameCn(StringHelper.getJsonString(json, "deptName", ""));
        setDeptNameEn(StringHelper.getJsonString(json, "deptName", ""));
        setDeptFullName(StringHelper.getJsonString(json, "deptFullName", ""));

        // 更新时间
        setTimeStamp(StringHelper.getJsonString(json, "updateTime", ""));

        // 隐藏手机号码
        setHidePhone(json.optBoolean("hidePhone", false));

        // 隐藏类型
        setHideType(json.optInt("hideType", 1));

        //是否是外部联系人
        setExternalContact(json.optBoolean("isExternalContact", false));
        //外部联系人类型
        setExternalType(json.optInt("externalType", 0));

        // 是否为硬终端联系人
        if (json.has("isHardTerminal") && json.getBoolean("isHardTerminal")) {
            // Only a present key whose value getBoolean reads as true takes this branch; number
            // then fills both shortPhone and officePhone, while mobile, mobiles and bindNum keep
            // what they held.
            setHardTerminal(1);
            setShortPhone(StringHelper.getJsonString(json, "number", ""));
            setOfficePhone(StringHelper.getJsonString(json, "number", ""));
        } else {
            // Otherwise number goes to bindNum and phone goes through setMobile, which splits on a
            // slash; shortPhone and officePhone are not set on this path.
            setHardTerminal(0);
            setBindNum(StringHelper.getJsonString(json, "number", ""));
            setMobile(StringHelper.getJsonString(json, "phone", ""));
        }
        // Runs after the branch so a non-null bindno replaces the number just stored; isNull is
        // true for both a missing key and an explicit JSON null, and either case keeps the earlier
        // value.
        if (!json.isNull("bindno")) {
            setBindNum(json.getString("bindno"));
        }

        setThirdAccountId(StringHelper.getJsonString(json, "thirdAccount", ""));

        setContactId(StringHelper.getJsonString(json, "contactid", ""));

        // Relies on setName having run above: a non-empty q_pin_yin from the server is kept as
        // given, otherwise pinyin is derived from the stored name with no separator and
        // lowercased.
        if (json.has("q_pin_yin") && !TextUtils.isEmpty(json.getString("q_pin_yin"))) {
            setPinYin(json.getString("q_pin_yin"));
        } else {
            setPinYin(PinyinConverter.toPinyinWithSeparator(name, "").toLowerCase());
        }

        // optString yields an empty string when the key is absent, which setType maps to
        // NORMAL_USER.
        setType(json.optString("type"));

        // A missing deptCodes key gives a new empty array; a present key whose value is not an
        // array throws JSONException.
        setDeptCodes(json.has("deptCodes") ? json.getJSONArray("deptCodes") : new JSONArray());

        // Every record parsed here gets resultCode 50000, whatever the JSON holds.
        setResultCode("50000");
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getBindNum() {
        return bindNum;
    }

    public String getContactId() {
        return contactId;
    }

    /**
     * Builds a fresh participant from account and thirdAccountId only; department name, nickname
     * and attendee type are set to empty strings rather than taken from this contact.
     */
    @NonNull
    public ParticipantModel getContactInfo() {
        // 参会者信息
        ParticipantModel attendee = new ParticipantModel();
        attendee.setAccount(getAccount()).setThirdAccountId(getThirdAccountId()).setDeptName("").setNickname("")
                .setAttendeeType("");
        return attendee;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getCountryInfo() {
        return countryInfo;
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

    public String getDeptNameCn() {
        return deptNameCn;
    }

    public String getDeptNameEn() {
        return deptNameEn;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        // When StringHelper.isInvalid flags the stored value this returns an empty string, so
        // getJSON and other callers get that instead of the flagged value.
        if (StringHelper.isInvalid(email)) {
            return "";
        }
        return email;
    }

    public String getEnglishName() {
        return englishName;
    }

    public int getExternalType() {
        return externalType;
    }

    public int getHardTerminal() {
        return isHardTerminal;
    }

    public Boolean getHidePhone() {
        return hidePhone;
    }

    public int getHideType() {
        return hideType;
    }

    public int getId() {
        return id;
    }

    public int getIsRestrictedUser() {
        return isRestrictedUser;
    }

    /**
     * Writes output keys that differ from those init reads, for example account for the account
     * field and show_account for showAccount, and writes isHardTerminal as the int 0 or 1.
     * officePhone goes out twice, under office_phone and office_phone2. org.json drops a key whose
     * value is null, so fields still null, such as countryInfo and corpName on a parsed contact,
     * are left out.
     */
    public JSONObject getJSON() {
        try {
            return new JSONObject().put("account", getAccount()).put("name", getName())
                    .put("englishName", getEnglishName()).put("email", getEmail()).put("signature", getSignature())
                    .put("title", getTitle()).put("description", getDescription()).put("vmrId", getVmrId())
                    .put("isHardTerminal", getHardTerminal()).put("hidePhone", getHidePhone())
                    .put("hideType", getHideType()).put("show_account", getShowAccount())
                    .put("dept_name", getDeptName()).put("dept_name_cn", getDeptNameCn())
                    .put("dept_name_en", getDeptNameEn()).put("deptFullName", getDeptFullName())
                    .put("time_stamp", getTimeStamp()).put("result_code", getResultCode())
                    .put("q_pin_yin", getPinYin()).put("bind_no", getBindNum()).put("mobile", getMobile())
                    .put("short_phone", getShortPhone()).put("office_phone", getOfficePhone())
                    .put("office_phone2", getOfficePhone())
                    .put("contactid", getContactId()).put("id", getId())
                    .put("deptCodes", getDeptCodes()).put("isCollect", isCollected()).put("isExternalContact", isExternalContact())
                    .put("externalType", getExternalType()).put("countryInfo", getCountryInfo())
                    .put("address", getAddress()).put("crop_name", getCorpName()).put("type",UserType2.getTypeString(getType()));
        } catch (JSONException e) {
            // On failure the error is logged and an empty object is returned, so callers get {}
            // rather than an exception.
            ErrorLogHelper.logFatal(TAG, "[getJSON] failed: " + e.toString());
            return new JSONObject();
        }
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobiles() {
        return mobiles;
    }

    public String getName() {
        return name;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getShortPhone() {
        return shortPhone;
    }

    public String getShowAccount() {
        return showAccount;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Serializes getJSON, so the result is {} when building that object fails.
     */
    public String getString() {
        return getJSON().toString();
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public UserType2 getType() {
        return type;
    }

    public String getVmrId() {
        return vmrId;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isExternalContact() {
        return isExternalContact;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBindNum(String bindNum) {
        this.bindNum = bindNum;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setCountryInfo(String countryInfo) {
        this.countryInfo = countryInfo;
    }

    public void setDeptCodes(JSONArray deptCodes) {
        this.deptCodes = deptCodes;
    }

    public void setDeptFullName(String deptFullName) {
        this.deptFullName = deptFullName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNameCn(String deptNameCn) {
        this.deptNameCn = deptNameCn;
    }

    public void setDeptNameEn(String deptNameEn) {
        this.deptNameEn = deptNameEn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setExternalContact(boolean externalContact) {
        isExternalContact = externalContact;
    }

    public void setExternalType(int externalType) {
        this.externalType = externalType;
    }

    public void setHardTerminal(int hardTerminal) {
        isHardTerminal = hardTerminal;
    }

    public void setHidePhone(Boolean hidePhone) {
        this.hidePhone = hidePhone;
    }

    public void setHideType(int hideType) {
        this.hideType = hideType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRestrictedUser(int restrictedUser) {
        isRestrictedUser = restrictedUser;
    }

    /**
     * A null argument throws NullPointerException. mobile keeps only the text before the first
     * slash while mobiles keeps the whole input; example: 111/222 gives mobile 111 and mobiles
     * 111/222. A setMobiles call made before this one is overwritten.
     */
    public void setMobile(String mobile) {
        if (mobile.contains("/")) {
            this.mobile = mobile.split("/")[0];
        } else {
            this.mobile = mobile;
        }
        this.mobiles = mobile;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setShortPhone(String shortPhone) {
        this.shortPhone = shortPhone;
    }

    public void setShowAccount(String showAccount) {
        this.showAccount = showAccount;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setThirdAccountId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Empty or null input gives NORMAL_USER. All five constant names are matched.
     * Any unknown string falls to the default, NORMAL_USER.
     */
    public void setType(String userType) {
        if (TextUtils.isEmpty(userType)) {
            this.type = UserType2.NORMAL_USER;
            return;
        }
        // String switch matching is exact and case-sensitive, so a lowercase value such as
        // hard_terminal falls to the default NORMAL_USER.
        switch (userType) {
            case "NORMAL_USER":
                this.type = UserType2.NORMAL_USER;
                break;
            case "HARD_TERMINAL":
                this.type = UserType2.HARD_TERMINAL;
                break;
            case "WHITE_BOARD":
                this.type = UserType2.WHITE_BOARD;
                break;
            case "IDEA_HUB_MEMBER":
                this.type = UserType2.IDEA_HUB_MEMBER;
                break;
            case "HW_VISION_MEMBER":
                this.type = UserType2.HW_VISION_MEMBER;
                break;
            default:
                this.type = UserType2.NORMAL_USER;
                break;
        }
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    @Override
    public int compareTo(CorporateContactInfoModel other) {
        // A null other compares as equal (0). An empty name sorts before any non-empty name, and
        // two empty names compare as equal.
        if (other==null)
        {
            return 0;
        }


        if (TextUtils.isEmpty(getName())||TextUtils.isEmpty(other.getName()))
        {
            return  TextUtils.isEmpty(getName()) ? (TextUtils.isEmpty(other.getName()) ? 0 : -1) : 1;
        }
        // Only the first character decides whether a name is turned into pinyin; any other name is
        // uppercased, so case alone does not change the order of two such names. Example: alice
        // and Bob become ALICE and BOB, giving a negative result.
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
