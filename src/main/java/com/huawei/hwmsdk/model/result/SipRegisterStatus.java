/*
 * Holds an sn, a version string and whether registration succeeded. The strings start null and the
 * flag starts false, so an unset instance reads as not succeeded.
 */
package com.huawei.hwmsdk.model.result;

public class SipRegisterStatus {
    private String sn;

    private boolean isRegisterSucceed;

    private String version;

    public String getSn() {
        return sn;
    }

    public boolean getIsRegisterSucceed() {
        return isRegisterSucceed;
    }

    public String getVersion() {
        return version;
    }

    public SipRegisterStatus setSn(String sn) {
        this.sn = sn;
        return this;
    }

    /**
     * Overwrites the flag, and false cannot be told apart from never having been set.
     */
    public SipRegisterStatus setIsRegisterSucceed(boolean isRegisterSucceed) {
        this.isRegisterSucceed = isRegisterSucceed;
        return this;
    }

    public SipRegisterStatus setVersion(String version) {
        this.version = version;
        return this;
    }
}
