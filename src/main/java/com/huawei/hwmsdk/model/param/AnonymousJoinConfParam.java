/*
 * Extends JoinConfByIdParam with an app auth object and an SMS-verify flag. Both setters return
 * this object, so they chain, and neither checks its argument.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.AppAuthInfo;

public class AnonymousJoinConfParam extends JoinConfByIdParam {
    /**
     * Held by reference exactly as passed in; null until it is set.
     */
    private AppAuthInfo appAuthInfo;

    private boolean isNeedSmsVerify;

    public AppAuthInfo getAppAuthInfo() {
        return appAuthInfo;
    }

    public boolean getIsNeedSmsVerify() {
        return isNeedSmsVerify;
    }

    public AnonymousJoinConfParam setAppAuthInfo(AppAuthInfo appAuthInfo) {
        this.appAuthInfo = appAuthInfo;
        return this;
    }

    public AnonymousJoinConfParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }
}
