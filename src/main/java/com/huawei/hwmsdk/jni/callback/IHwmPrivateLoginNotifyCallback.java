/*
 * Declares login-side notifications for app config operate codes, private login state, corp and
 * user config params, corp type, server domain strategy, site switches, pair code requests, the
 * invitation setting, shared and user VMR info, and conference notices. onJoinCorpAuditing and
 * onCaVerifyExpired take no arguments, so the call itself is the whole event.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.UserConfigParam;
import com.huawei.hwmsdk.model.result.LoginConfNoticeNotifyInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.ProjectionCodeInfo;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;
import com.huawei.hwmsdk.model.result.ShareVmrInfo;
import com.huawei.hwmsdk.model.result.UserVmrConfigInfo;

/**
 * private login notify
 *
 */
public interface IHwmPrivateLoginNotifyCallback {
    void onAppConfigChanged(String operateCode);

    void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo loginPrivateStateInfo);

    /**
     * The only payload is one string parameter, named phone.
     */
    void onConfigInfoChanged(String phone);

    void onCorpConfigInfoChanged(CorpConfigParam corpConfigParam);

    void onUserConfigInfoChanged(UserConfigParam userConfigParam);

    void onCorpTypeInfoChanged(LoginCorpType corpTypeInfo);

    void onServerDomainNameStrategyChanged(ServerDomainStrategy serverDomainStrategy);

    /**
     * The site is given only by its string id.
     */
    void onSiteSwitchNotify(String siteId);

    void onRequestPairCodeNotify(ProjectionCodeInfo projectionCodeInfo);

    void onInvitationSettingChanged(boolean isInviteSetting);

    void onShareVmrInfoNotify(ShareVmrInfo shareVmrInfo);

    void onJoinCorpAuditing();

    void onCaVerifyExpired();

    void onUserVmrConfigInfoChanged(UserVmrConfigInfo userVmrConfigInfo);

    void onConfNoticeNotify(LoginConfNoticeNotifyInfo loginConfNoticeNotifyInfo);
}
