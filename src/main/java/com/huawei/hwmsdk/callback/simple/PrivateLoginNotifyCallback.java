/*
 * Do-nothing implementation of the login-related notification callback interface, where each
 * handler ignores its argument and returns. Its handlers cover configuration, corporate, VMR, site
 * and pairing-code events. It holds no state, so a subclass can override just the events it
 * handles and inherit silent no-ops for the rest.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.UserConfigParam;
import com.huawei.hwmsdk.model.result.LoginConfNoticeNotifyInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.ProjectionCodeInfo;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;
import com.huawei.hwmsdk.model.result.ShareVmrInfo;
import com.huawei.hwmsdk.model.result.UserVmrConfigInfo;

/**
 * 与登录相关的事件回调
 */
public class PrivateLoginNotifyCallback implements IHwmPrivateLoginNotifyCallback {
    /**
     * Configuration arrives as a raw string here and in onConfigInfoChanged, while corporate and
     * user configuration arrive as parameter objects; none of them is parsed or stored.
     */
    @Override
    public void onAppConfigChanged(String data) {
        // 应用配置更改回调
    }

    /**
     * Expiry and audit notices carry no data, and ignoring them changes no local state because the
     * class keeps none.
     */
    @Override
    public void onCaVerifyExpired() {
        // CA认证过期回调
    }

    @Override
    public void onConfNoticeNotify(LoginConfNoticeNotifyInfo loginConfNoticeNotifyInfo) {
        // 会议通知的回调
    }

    @Override
    public void onConfigInfoChanged(String data) {
        // 配置信息修改的回调
    }

    @Override
    public void onCorpConfigInfoChanged(CorpConfigParam param) {
        // 企业配置更改回调
    }

    @Override
    public void onCorpTypeInfoChanged(LoginCorpType corpType) {
        // 企业类型信息变化的回调
    }

    @Override
    public void onInvitationSettingChanged(boolean allow) {
        // 邀请设置更改的回调
    }

    @Override
    public void onJoinCorpAuditing() {
        // 加入企业审核中的回调
    }

    @Override
    public void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo info) {
        // 登录私有状态信息变化的回调
    }

    @Override
    public void onRequestPairCodeNotify(ProjectionCodeInfo projectionCodeInfo) {
        // 请求配对码的回调
    }

    @Override
    public void onServerDomainNameStrategyChanged(ServerDomainStrategy serverDomainStrategy) {
        // 服务器域名策略发生变化的回调
    }

    @Override
    public void onShareVmrInfoNotify(ShareVmrInfo shareVmrInfo) {
        // 共享VMR信息的回调
    }

    /**
     * The new site name arrives as a plain string and is discarded.
     */
    @Override
    public void onSiteSwitchNotify(String site) {
        // 切换站点的回调
    }

    @Override
    public void onUserConfigInfoChanged(UserConfigParam userConfigParam) {
        // 用户配置更改回调
    }

    @Override
    public void onUserVmrConfigInfoChanged(UserVmrConfigInfo userVmrConfigInfo) {
        // 用户vmr配置更改回调
    }
}
