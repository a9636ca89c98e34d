/*
 * Holds one contact record as a flat set of string, int and boolean fields, each with a getter and
 * a setter that stores the argument and returns the same instance, so calls can be chained.
 * Nothing is checked, converted or derived. A field read before it is set gives the Java default
 * of null, 0 or false. No field depends on another, so setters may be called in any order. The
 * object is mutable and has no locking of its own.
 */
package com.huawei.hwmsdk.model.result;

public class DBContactInfo {
    /**
     * A primitive boolean, so it is false until setIsCollect(true) is called. It has no null
     * state. Its getter is getIsCollect, which sits between getStaffno and getEmail rather than
     * first.
     */
    private boolean isCollect;
    private String contactType;
    /**
     * Typed int, not boolean, so any int is stored as given. Nothing limits it to 0 or 1, and an
     * unset record reads 0. The same holds for issecurity, isHardTerminal and isRestrictedUser.
     */
    private int isExternalContact;
    private String name;
    private String employeeType;
    private String fax;
    private String voip;
    private String nativename;
    private String imno;
    private String foreignname;
    private String title;
    private String deptFullName;
    /**
     * The name is all lower case, and the accessors follow it exactly as getIssecurity and
     * setIssecurity.
     */
    private int issecurity;
    private String signature;
    private String extInfo;
    private String personAssistantAll;
    /**
     * Kept as one String. Any list structure inside it is not split or checked here, and the same
     * goes for deptCodes and deptInfoList.
     */
    private String deptIdList;
    /**
     * staffid is an int while staffno is a String. The class keeps no link between the two, so
     * setting one leaves the other unchanged.
     */
    private int staffid;
    /**
     * Kept as text and never parsed, so any format passes through untouched. The same is true of
     * modifytime and imagesynctime.
     */
    private String timestamp;
    private String corpname;
    private String address;
    private String bindno;
    private String imageid;
    /**
     * Stored as a raw int with no mapping to text and no range check. An unset record reads 0.
     */
    private int gender;
    private String contactid;
    private String deptL1Name;
    private String ipphone;
    private String otherphone;
    private String showaccount;
    private String modifytime;
    private String espacenumber;
    private String shortphone;
    private String homephone;
    private String otherphone2;
    private String staffno;
    private int isHardTerminal;
    private String email;
    private String desc;
    private String vmrid;
    private String deptCodes;
    /**
     * Defaults to 0, so an id that was never set cannot be told apart from an id explicitly set to
     * 0. setId does no uniqueness check.
     */
    private int id;
    private String website;
    private String etag;
    private int externalType;
    private String mobilephone;
    private String imagesynctime;
    private String deptnameen;
    /**
     * account and oldaccount are independent fields. Calling setAccount does not copy the previous
     * value into oldaccount.
     */
    private String account;
    private String zip;
    private String nickname;
    private String deptInfoList;
    private String exparam;
    private String deptnamecn;
    private String oldaccount;
    private String workId;
    private int isRestrictedUser;
    private String deptid;
    private String deptname;
    private String officephone2;
    private String countryInfo;
    /**
     * The underscore in the name is carried into getDisplay_dept and setDisplay_dept. Renaming the
     * field means renaming both accessors.
     */
    private String display_dept;
    private String officephone;
    private String qpinyin;
    /**
     * The two country fields are ints, while countryInfo is a String. None of the three is derived
     * from the phone numbers or from the others.
     */
    private int officePhoneCountry;
    private int mobileCountry;

    /**
     * Each getter returns the stored field directly. A String field that was never set returns
     * null, and an int field returns 0.
     */
    public String getContactType() {
        return this.contactType;
    }

    public int getIsExternalContact() {
        return this.isExternalContact;
    }

    public int getIsHardTerminal() {
        return this.isHardTerminal;
    }

    public int getIsRestrictedUser() {
        return this.isRestrictedUser;
    }

    public String getName() {
        return this.name;
    }

    public String getEmployeeType() {
        return this.employeeType;
    }

    public String getFax() {
        return this.fax;
    }

    public String getVoip() {
        return this.voip;
    }

    public String getNativename() {
        return this.nativename;
    }

    public String getImno() {
        return this.imno;
    }

    public String getForeignname() {
        return this.foreignname;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDeptFullName() {
        return this.deptFullName;
    }

    public int getIssecurity() {
        return this.issecurity;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public String getPersonAssistantAll() {
        return this.personAssistantAll;
    }

    public String getDeptIdList() {
        return this.deptIdList;
    }

    public int getStaffid() {
        return this.staffid;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getCorpname() {
        return this.corpname;
    }

    public String getAddress() {
        return this.address;
    }

    public String getBindno() {
        return this.bindno;
    }

    public String getImageid() {
        return this.imageid;
    }

    public int getGender() {
        return this.gender;
    }

    public String getContactid() {
        return this.contactid;
    }

    public String getDeptL1Name() {
        return this.deptL1Name;
    }

    public String getIpphone() {
        return this.ipphone;
    }

    public String getOtherphone() {
        return this.otherphone;
    }

    public String getShowaccount() {
        return this.showaccount;
    }

    public String getModifytime() {
        return this.modifytime;
    }

    public String getEspacenumber() {
        return this.espacenumber;
    }

    public String getShortphone() {
        return this.shortphone;
    }

    public String getHomephone() {
        return this.homephone;
    }

    public String getOtherphone2() {
        return this.otherphone2;
    }

    public String getStaffno() {
        return this.staffno;
    }

    /**
     * Returns the primitive flag as stored. A fresh instance gives false.
     */
    public boolean getIsCollect() {
        return this.isCollect;
    }

    public String getEmail() {
        return this.email;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getVmrid() {
        return this.vmrid;
    }

    public String getDeptCodes() {
        return this.deptCodes;
    }

    public int getId() {
        return this.id;
    }

    public String getWebsite() {
        return this.website;
    }

    public String getEtag() {
        return this.etag;
    }

    public int getExternalType() {
        return this.externalType;
    }

    public String getMobilephone() {
        return this.mobilephone;
    }

    public String getImagesynctime() {
        return this.imagesynctime;
    }

    public String getDeptnameen() {
        return this.deptnameen;
    }

    public String getAccount() {
        return this.account;
    }

    public String getZip() {
        return this.zip;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getDeptInfoList() {
        return this.deptInfoList;
    }

    public String getExparam() {
        return this.exparam;
    }

    public String getDeptnamecn() {
        return this.deptnamecn;
    }

    public String getOldaccount() {
        return this.oldaccount;
    }

    public String getWorkId() {
        return this.workId;
    }

    public String getDeptid() {
        return this.deptid;
    }

    public String getDeptname() {
        return this.deptname;
    }

    public String getOfficephone2() {
        return this.officephone2;
    }

    public String getCountryInfo() {
        return this.countryInfo;
    }

    public String getDisplay_dept() {
        return this.display_dept;
    }

    public String getOfficephone() {
        return this.officephone;
    }

    public String getQpinyin() {
        return this.qpinyin;
    }

    public int getOfficePhoneCountry() {
        return this.officePhoneCountry;
    }

    public int getMobileCountry() {
        return this.mobileCountry;
    }

    /**
     * Each setter assigns the argument and returns this. For example, new
     * DBContactInfo().setName("A").setId(3) yields an object with name "A" and id 3, and every
     * other field still at its default. A second call on the same setter overwrites the first
     * value. Passing null to a String setter clears that field.
     */
    public DBContactInfo setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
        return this;
    }

    public DBContactInfo setContactType(String contactType) {
        this.contactType = contactType;
        return this;
    }

    public DBContactInfo setIsExternalContact(int isExternalContact) {
        this.isExternalContact = isExternalContact;
        return this;
    }

    public DBContactInfo setName(String name) {
        this.name = name;
        return this;
    }

    public DBContactInfo setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
        return this;
    }

    public DBContactInfo setFax(String fax) {
        this.fax = fax;
        return this;
    }

    public DBContactInfo setVoip(String voip) {
        this.voip = voip;
        return this;
    }

    public DBContactInfo setNativename(String nativename) {
        this.nativename = nativename;
        return this;
    }

    public DBContactInfo setImno(String imno) {
        this.imno = imno;
        return this;
    }

    public DBContactInfo setForeignname(String foreignname) {
        this.foreignname = foreignname;
        return this;
    }

    public DBContactInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public DBContactInfo setDeptFullName(String deptFullName) {
        this.deptFullName = deptFullName;
        return this;
    }

    public DBContactInfo setIssecurity(int issecurity) {
        this.issecurity = issecurity;
        return this;
    }

    public DBContactInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public DBContactInfo setExtInfo(String extInfo) {
        this.extInfo = extInfo;
        return this;
    }

    public DBContactInfo setPersonAssistantAll(String personAssistantAll) {
        this.personAssistantAll = personAssistantAll;
        return this;
    }

    public DBContactInfo setDeptIdList(String deptIdList) {
        this.deptIdList = deptIdList;
        return this;
    }

    public DBContactInfo setStaffid(int staffid) {
        this.staffid = staffid;
        return this;
    }

    public DBContactInfo setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public DBContactInfo setCorpname(String corpname) {
        this.corpname = corpname;
        return this;
    }

    public DBContactInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public DBContactInfo setBindno(String bindno) {
        this.bindno = bindno;
        return this;
    }

    public DBContactInfo setImageid(String imageid) {
        this.imageid = imageid;
        return this;
    }

    public DBContactInfo setGender(int gender) {
        this.gender = gender;
        return this;
    }

    /**
     * The value is stored as given. Nothing enforces that contactid is non-null or matches id.
     */
    public DBContactInfo setContactid(String contactid) {
        this.contactid = contactid;
        return this;
    }

    public DBContactInfo setDeptL1Name(String deptL1Name) {
        this.deptL1Name = deptL1Name;
        return this;
    }

    public DBContactInfo setIpphone(String ipphone) {
        this.ipphone = ipphone;
        return this;
    }

    public DBContactInfo setOtherphone(String otherphone) {
        this.otherphone = otherphone;
        return this;
    }

    public DBContactInfo setShowaccount(String showaccount) {
        this.showaccount = showaccount;
        return this;
    }

    public DBContactInfo setModifytime(String modifytime) {
        this.modifytime = modifytime;
        return this;
    }

    public DBContactInfo setEspacenumber(String espacenumber) {
        this.espacenumber = espacenumber;
        return this;
    }

    public DBContactInfo setShortphone(String shortphone) {
        this.shortphone = shortphone;
        return this;
    }

    public DBContactInfo setHomephone(String homephone) {
        this.homephone = homephone;
        return this;
    }

    public DBContactInfo setOtherphone2(String otherphone2) {
        this.otherphone2 = otherphone2;
        return this;
    }

    public DBContactInfo setStaffno(String staffno) {
        this.staffno = staffno;
        return this;
    }

    public DBContactInfo setIsHardTerminal(int isHardTerminal) {
        this.isHardTerminal = isHardTerminal;
        return this;
    }

    public DBContactInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public DBContactInfo setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public DBContactInfo setVmrid(String vmrid) {
        this.vmrid = vmrid;
        return this;
    }

    public DBContactInfo setDeptCodes(String deptCodes) {
        this.deptCodes = deptCodes;
        return this;
    }

    public DBContactInfo setId(int id) {
        this.id = id;
        return this;
    }

    public DBContactInfo setWebsite(String website) {
        this.website = website;
        return this;
    }

    public DBContactInfo setEtag(String etag) {
        this.etag = etag;
        return this;
    }

    public DBContactInfo setExternalType(int externalType) {
        this.externalType = externalType;
        return this;
    }

    /**
     * No format check is made. The mobileCountry value must be set on its own through
     * setMobileCountry.
     */
    public DBContactInfo setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
        return this;
    }

    public DBContactInfo setImagesynctime(String imagesynctime) {
        this.imagesynctime = imagesynctime;
        return this;
    }

    public DBContactInfo setDeptnameen(String deptnameen) {
        this.deptnameen = deptnameen;
        return this;
    }

    public DBContactInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public DBContactInfo setZip(String zip) {
        this.zip = zip;
        return this;
    }

    public DBContactInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public DBContactInfo setDeptInfoList(String deptInfoList) {
        this.deptInfoList = deptInfoList;
        return this;
    }

    public DBContactInfo setExparam(String exparam) {
        this.exparam = exparam;
        return this;
    }

    public DBContactInfo setDeptnamecn(String deptnamecn) {
        this.deptnamecn = deptnamecn;
        return this;
    }

    public DBContactInfo setOldaccount(String oldaccount) {
        this.oldaccount = oldaccount;
        return this;
    }

    public DBContactInfo setWorkId(String workId) {
        this.workId = workId;
        return this;
    }

    public DBContactInfo setIsRestrictedUser(int isRestrictedUser) {
        this.isRestrictedUser = isRestrictedUser;
        return this;
    }

    public DBContactInfo setDeptid(String deptid) {
        this.deptid = deptid;
        return this;
    }

    public DBContactInfo setDeptname(String deptname) {
        this.deptname = deptname;
        return this;
    }

    public DBContactInfo setOfficephone2(String officephone2) {
        this.officephone2 = officephone2;
        return this;
    }

    public DBContactInfo setCountryInfo(String countryInfo) {
        this.countryInfo = countryInfo;
        return this;
    }

    /**
     * Keeps the underscore spelling so the setter matches its field name.
     */
    public DBContactInfo setDisplay_dept(String display_dept) {
        this.display_dept = display_dept;
        return this;
    }

    public DBContactInfo setOfficephone(String officephone) {
        this.officephone = officephone;
        return this;
    }

    public DBContactInfo setQpinyin(String qpinyin) {
        this.qpinyin = qpinyin;
        return this;
    }

    public DBContactInfo setOfficePhoneCountry(int officePhoneCountry) {
        this.officePhoneCountry = officePhoneCountry;
        return this;
    }

    public DBContactInfo setMobileCountry(int mobileCountry) {
        this.mobileCountry = mobileCountry;
        return this;
    }
}
