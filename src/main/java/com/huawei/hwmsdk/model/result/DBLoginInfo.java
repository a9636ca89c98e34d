/*
 * Holds one stored login record as plain fields: strings for account, tenant, token and URL
 * values, ints for numeric codes, and booleans for on/off options. Each field has a getter and a
 * setter that stores the argument and returns this, so a record can be filled in one chained
 * expression. No value is checked, encoded or decoded here. A field never set reads null, 0 or
 * false. Fields are independent, so setting one never changes another.
 */
package com.huawei.hwmsdk.model.result;

public class DBLoginInfo {
    private String timestamp;
    private String refreshToken;
    /**
     * The three booleans (isautologin, thirdcertype and isrememberpwd) default to false. Their
     * getters return the primitive value, so there is no unset state separate from false.
     */
    private boolean isautologin;
    /**
     * Stored as a raw int with no range check, like sitetype. Either reads 0 until set.
     */
    private int realNameAuth;
    private boolean thirdcertype;
    private boolean isrememberpwd;
    private String userrandom;
    private String thirdLoginUrl;
    private String tenantid;
    private int id;
    /**
     * tenantcn and tenanten are separate text fields. Setting one does not fill in the other.
     */
    private String tenantcn;
    private String account;
    private String tenanten;
    /**
     * setPasswordToken is a field name, which is why its setter reads setSetPasswordToken.
     */
    private String setPasswordToken;
    private String useriv;
    /**
     * userpwd, useriv and userrandom are kept exactly as passed in. This class applies no
     * transformation to them, and the getters return the same strings.
     */
    private String userpwd;
    private int sitetype;
    private String displayaccount;
    private String thirdAuthType;
    private String thirdaccount;
    /**
     * This String and the boolean after it are set independently. Nothing ties the flag to the
     * address being present.
     */
    private String maxhubMiddleEndAddress;
    private boolean isMaxhubWorkplace;

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public boolean getIsautologin() {
        return this.isautologin;
    }

    public int getRealNameAuth() {
        return this.realNameAuth;
    }

    public boolean getThirdcertype() {
        return this.thirdcertype;
    }

    public boolean getIsrememberpwd() {
        return this.isrememberpwd;
    }

    public String getUserrandom() {
        return this.userrandom;
    }

    public String getThirdLoginUrl() {
        return this.thirdLoginUrl;
    }

    public String getTenantid() {
        return this.tenantid;
    }

    public int getId() {
        return this.id;
    }

    public String getTenantcn() {
        return this.tenantcn;
    }

    public String getAccount() {
        return this.account;
    }

    public String getTenanten() {
        return this.tenanten;
    }

    public String getSetPasswordToken() {
        return this.setPasswordToken;
    }

    public String getUseriv() {
        return this.useriv;
    }

    public String getUserpwd() {
        return this.userpwd;
    }

    public int getSitetype() {
        return this.sitetype;
    }

    public String getDisplayaccount() {
        return this.displayaccount;
    }

    public String getThirdAuthType() {
        return this.thirdAuthType;
    }

    public String getThirdaccount() {
        return this.thirdaccount;
    }

    public String getMaxhubMiddleEndAddress() {
        return this.maxhubMiddleEndAddress;
    }

    public boolean getIsMaxhubWorkplace() {
        return this.isMaxhubWorkplace;
    }

    public DBLoginInfo setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public DBLoginInfo setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public DBLoginInfo setIsautologin(boolean isautologin) {
        this.isautologin = isautologin;
        return this;
    }

    public DBLoginInfo setRealNameAuth(int realNameAuth) {
        this.realNameAuth = realNameAuth;
        return this;
    }

    public DBLoginInfo setThirdcertype(boolean thirdcertype) {
        this.thirdcertype = thirdcertype;
        return this;
    }

    public DBLoginInfo setIsrememberpwd(boolean isrememberpwd) {
        this.isrememberpwd = isrememberpwd;
        return this;
    }

    public DBLoginInfo setUserrandom(String userrandom) {
        this.userrandom = userrandom;
        return this;
    }

    public DBLoginInfo setThirdLoginUrl(String thirdLoginUrl) {
        this.thirdLoginUrl = thirdLoginUrl;
        return this;
    }

    public DBLoginInfo setTenantid(String tenantid) {
        this.tenantid = tenantid;
        return this;
    }

    public DBLoginInfo setId(int id) {
        this.id = id;
        return this;
    }

    public DBLoginInfo setTenantcn(String tenantcn) {
        this.tenantcn = tenantcn;
        return this;
    }

    public DBLoginInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public DBLoginInfo setTenanten(String tenanten) {
        this.tenanten = tenanten;
        return this;
    }

    public DBLoginInfo setSetPasswordToken(String setPasswordToken) {
        this.setPasswordToken = setPasswordToken;
        return this;
    }

    public DBLoginInfo setUseriv(String useriv) {
        this.useriv = useriv;
        return this;
    }

    public DBLoginInfo setUserpwd(String userpwd) {
        this.userpwd = userpwd;
        return this;
    }

    public DBLoginInfo setSitetype(int sitetype) {
        this.sitetype = sitetype;
        return this;
    }

    public DBLoginInfo setDisplayaccount(String displayaccount) {
        this.displayaccount = displayaccount;
        return this;
    }

    public DBLoginInfo setThirdAuthType(String thirdAuthType) {
        this.thirdAuthType = thirdAuthType;
        return this;
    }

    public DBLoginInfo setThirdaccount(String thirdaccount) {
        this.thirdaccount = thirdaccount;
        return this;
    }

    public DBLoginInfo setMaxhubMiddleEndAddress(String maxhubMiddleEndAddress) {
        this.maxhubMiddleEndAddress = maxhubMiddleEndAddress;
        return this;
    }

    public DBLoginInfo setIsMaxhubWorkplace(boolean isMaxhubWorkplace) {
        this.isMaxhubWorkplace = isMaxhubWorkplace;
        return this;
    }
}
