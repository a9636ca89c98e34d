/*
 * Gathers the fields of a version query result: three flags, version strings, service address
 * strings, a user account, two descriptions and a list of OrgNameInfo with its own count. Every
 * getter returns its field as stored, and every setter assigns one field and returns this, so a
 * result can be built in one chained expression. No method validates, converts or links the
 * fields, so strings and the list stay null and the flags false until set.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class QueryVersionInfoResult {
    /**
     * The three boolean fields default to false, so getIsConsistent, getIsForceUpgrade and
     * getIsTrialVersion return false on a result whose setters were never called.
     */
    private boolean isConsistent;
    private boolean isForceUpgrade;
    private boolean isTrialVersion;
    /**
     * Version values are plain strings that the class never parses or compares, so
     * minPlatformVersion, minUpgradeVersion and upgradingVersion keep whatever form they were set
     * in.
     */
    private String minPlatformVersion;
    private String minUpgradeVersion;
    private List<OrgNameInfo> orgNameList;
    /**
     * orgNameNumber is set on its own and is not derived from orgNameList, so the two can
     * disagree; for example, a list of 3 entries can sit beside an orgNameNumber of 0.
     */
    private int orgNameNumber;
    private String redirectUrl;
    private String serviceDomain;
    /**
     * serviceIpList is a single String rather than a List, and this class does no splitting of it.
     */
    private String serviceIpList;
    private String softwareType;
    private String upgradingVersion;
    private String userAccount;
    /**
     * The two description fields are independent, so setting one leaves the other unchanged.
     */
    private String versionDescription;
    private String versionDescriptionEn;
    private String versionPath;

    public boolean getIsConsistent() {
        return this.isConsistent;
    }

    public boolean getIsForceUpgrade() {
        return this.isForceUpgrade;
    }

    public boolean getIsTrialVersion() {
        return this.isTrialVersion;
    }

    public String getMinPlatformVersion() {
        return this.minPlatformVersion;
    }

    public String getMinUpgradeVersion() {
        return this.minUpgradeVersion;
    }

    /**
     * Returns the same list reference that was passed to setOrgNameList, or null if none was set;
     * changes made through it alter this result.
     */
    public List<OrgNameInfo> getOrgNameList() {
        return this.orgNameList;
    }

    public int getOrgNameNumber() {
        return this.orgNameNumber;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getServiceDomain() {
        return this.serviceDomain;
    }

    public String getServiceIpList() {
        return this.serviceIpList;
    }

    public String getSoftwareType() {
        return this.softwareType;
    }

    public String getUpgradingVersion() {
        return this.upgradingVersion;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public String getVersionDescription() {
        return this.versionDescription;
    }

    public String getVersionDescriptionEn() {
        return this.versionDescriptionEn;
    }

    public String getVersionPath() {
        return this.versionPath;
    }

    public QueryVersionInfoResult setIsConsistent(boolean isConsistent) {
        this.isConsistent = isConsistent;
        return this;
    }

    public QueryVersionInfoResult setIsForceUpgrade(boolean isForceUpgrade) {
        this.isForceUpgrade = isForceUpgrade;
        return this;
    }

    public QueryVersionInfoResult setIsTrialVersion(boolean isTrialVersion) {
        this.isTrialVersion = isTrialVersion;
        return this;
    }

    public QueryVersionInfoResult setMinPlatformVersion(String minPlatformVersion) {
        this.minPlatformVersion = minPlatformVersion;
        return this;
    }

    public QueryVersionInfoResult setMinUpgradeVersion(String minUpgradeVersion) {
        this.minUpgradeVersion = minUpgradeVersion;
        return this;
    }

    public QueryVersionInfoResult setOrgNameList(List<OrgNameInfo> orgNameList) {
        this.orgNameList = orgNameList;
        return this;
    }

    public QueryVersionInfoResult setOrgNameNumber(int orgNameNumber) {
        this.orgNameNumber = orgNameNumber;
        return this;
    }

    public QueryVersionInfoResult setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public QueryVersionInfoResult setServiceDomain(String serviceDomain) {
        this.serviceDomain = serviceDomain;
        return this;
    }

    public QueryVersionInfoResult setServiceIpList(String serviceIpList) {
        this.serviceIpList = serviceIpList;
        return this;
    }

    public QueryVersionInfoResult setSoftwareType(String softwareType) {
        this.softwareType = softwareType;
        return this;
    }

    public QueryVersionInfoResult setUpgradingVersion(String upgradingVersion) {
        this.upgradingVersion = upgradingVersion;
        return this;
    }

    public QueryVersionInfoResult setUserAccount(String userAccount) {
        this.userAccount = userAccount;
        return this;
    }

    public QueryVersionInfoResult setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
        return this;
    }

    public QueryVersionInfoResult setVersionDescriptionEn(String versionDescriptionEn) {
        this.versionDescriptionEn = versionDescriptionEn;
        return this;
    }

    public QueryVersionInfoResult setVersionPath(String versionPath) {
        this.versionPath = versionPath;
        return this;
    }
}
