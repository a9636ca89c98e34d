/*
 * Holds the detail values of an activation QR code: account and device credentials, an
 * ActivePlatformType, pricacyVersion, a redirect host and two addresses. Each setter stores its
 * argument and returns this, so the object is filled by chaining, and any field left out stays
 * null. It shares several field names with ActiveByCodeReturnInfo, but the two are separate
 * classes and neither converts to the other.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ActivePlatformType;

public class ActiveQrCodeDetailInfo {
    private String account;
    private String deviceAccount;
    private String devicePassword;
    private String password;
    /**
     * platformType starts as null, not as any enum constant, until setPlatformType is called.
     */
    private ActivePlatformType platformType;
    /**
     * pricacyVersion is read and written through getPricacyVersion and setPricacyVersion, so any
     * rename must change the field, getter and setter together.
     */
    private String pricacyVersion;
    private String redirectHost;
    private String sssAddress;
    private String welinkAddress;

    public String getAccount() {
        return this.account;
    }

    public String getDeviceAccount() {
        return this.deviceAccount;
    }

    public String getDevicePassword() {
        return this.devicePassword;
    }

    public String getPassword() {
        return this.password;
    }

    public ActivePlatformType getPlatformType() {
        return this.platformType;
    }

    public String getPricacyVersion() {
        return this.pricacyVersion;
    }

    public String getRedirectHost() {
        return this.redirectHost;
    }

    public String getSssAddress() {
        return this.sssAddress;
    }

    public String getWelinkAddress() {
        return this.welinkAddress;
    }

    public ActiveQrCodeDetailInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public ActiveQrCodeDetailInfo setDeviceAccount(String deviceAccount) {
        this.deviceAccount = deviceAccount;
        return this;
    }

    public ActiveQrCodeDetailInfo setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
        return this;
    }

    public ActiveQrCodeDetailInfo setPassword(String password) {
        this.password = password;
        return this;
    }

    public ActiveQrCodeDetailInfo setPlatformType(ActivePlatformType platformType) {
        this.platformType = platformType;
        return this;
    }

    public ActiveQrCodeDetailInfo setPricacyVersion(String pricacyVersion) {
        this.pricacyVersion = pricacyVersion;
        return this;
    }

    public ActiveQrCodeDetailInfo setRedirectHost(String redirectHost) {
        this.redirectHost = redirectHost;
        return this;
    }

    public ActiveQrCodeDetailInfo setSssAddress(String sssAddress) {
        this.sssAddress = sssAddress;
        return this;
    }

    public ActiveQrCodeDetailInfo setWelinkAddress(String welinkAddress) {
        this.welinkAddress = welinkAddress;
        return this;
    }
}
