/*
 * Declares the public operations of the CloudLink open API. They cover login variants and logout,
 * starting, joining, leaving and ending conferences, and device activation by pair code. They also
 * cover in-meeting UI control (menus, top and tool bars, the floating window, subtitles, the
 * virtual background page) and screen projection. Most results come back through FailureCallback,
 * CancelCallback, SdkCallback or ProjectionCallback, while a few methods return an SDKERR or a
 * value directly. Each way of starting a conference has two overloads, one of which also takes an
 * Activity.
 */
package com.huawei.cloudlink.openapi.api;

import android.app.Activity;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.model.param.StartProjectionParam;

import unnamed.CancelCallback;
import unnamed.CustomClientType;
import unnamed.ConfCreateRequest;
import unnamed.ConferenceJoinOptions;
import unnamed.CtdConfParam;
import unnamed.HwmConfState;
import unnamed.InMeetingMenu;
import unnamed.ItemOption;
import unnamed.FailureCallback;
import unnamed.LanguageType;
import unnamed.LoginParam;
import unnamed.P2PConfParam;
import unnamed.ScanPairParam;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import unnamed.SubviewPosition;
import unnamed.ThirdPartyAuthInfo;
import unnamed.ProjectionCallback;

public interface ICloudLinkOpenApi {

    /**
     * Logs in with ThirdPartyAuthInfo instead of an account and password, and reports through
     * FailureCallback like the other login methods.
     */
    void loginByAppId(ThirdPartyAuthInfo authInfo, FailureCallback callback);

    // 账号密码登录
    void login(LoginParam loginInfo, FailureCallback callback);

    // 使用sso登录
    void loginBySSO(SSOAuthInfo ssoLoginParam, FailureCallback callback);

    // 注销登陆
    void logout(FailureCallback callback);

    // 获取云会议登录状态
    HwmConfState getHWMUserState();

    // 更新可见子窗口
    void updateMeetingCustomSubView(SubviewPosition position);

    /**
     * Takes the two flags b and b1 plus a FailureCallback for the result.
     */
    void changeInComingNotice(boolean b, boolean b1, FailureCallback callback);

    void setMenuVisible(InMeetingMenu menu, boolean visible);

    /**
     * startCall会议或直呼
     *
     * @deprecated
     */
    @Deprecated()
    void startCall(ItemOption startDeviceParam, CancelCallback callback);

    // 退出会议
    void leaveConf(FailureCallback callback);

    // 结束多方会议
    void endConf(FailureCallback callback);

    /**
     * Passes customCode next to the LanguageType.
     */
    void setLanguage(LanguageType languageType, String customCode);

    // 订阅或取消订阅字幕
    void subscribeSubtitle(boolean subscribe, FailureCallback callback);

    // 获取配对号码
    String getPairCode();

    // 通过配对码激活设备
    void activeByCode(String deviceToken, FailureCallback callback);

    // 去激活设备
    void deactivate(FailureCallback callback);

    // 是否已激活设备
    boolean isActivated();

    /**
     * The overload without an Activity parameter; the next one takes the Activity explicitly.
     */
    void startP2PConf(P2PConfParam p2pConfParam, CancelCallback callback);

    void startP2PConf(Activity activity, P2PConfParam p2pConfParam, CancelCallback callback);

    void startCtdConf(CtdConfParam confParam, CancelCallback callback);

    void startCtdConf(Activity activity, CtdConfParam confParam, CancelCallback callback);

    void createConf(ConfCreateRequest createRequest, CancelCallback callback);

    void createConf(Activity activity, ConfCreateRequest createRequest,
                    CancelCallback callback);

    void joinConf(ConferenceJoinOptions confParam, CancelCallback callback);

    void joinConf(Activity activity, ConferenceJoinOptions confParam,
                  CancelCallback callback);

    void joinPairConf(ScanPairParam pairParam, FailureCallback callback);

    void joinPairConf(Activity activity, ScanPairParam pairParam, FailureCallback callback);

    void showConfTopBar(boolean bShow);

    void showConfToolBar(boolean bShow);

    void minimizeMeetingWindow();

    void showMeetingWindow();

    void updateFloatingWindowProtectionEnabled(boolean isEnabled);

    /**
     * Takes x and y as plain ints for the floating window's starting position.
     */
    void setFloatWindowInitialPosition(int x, int y);

    void setFloatWindowInitialOrientation(int orientation);

    boolean getSubtitlePageOpened();

    boolean getVirtualBackgroundSettingPageOpened();

    /**
     * Returns an SDKERR directly instead of using a callback.
     */
    SDKERR openVirtualBackgroundPage();

    /**
     * Delivers the outcome as a Boolean through SdkCallback.
     */
    void openSubtitle(boolean bOpen, SdkCallback<Boolean> callback);

    /**
     * Returns an SDKERR directly, like setCustomClientType below.
     */
    SDKERR subscribeSubtitleLanguage(TargetLanguageType target);

    SDKERR setCustomClientType(CustomClientType clientTypeParam);

    void startProjection(StartProjectionParam startProjectionParam, ProjectionCallback callback);

}
