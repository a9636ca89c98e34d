/*
 * Builds a route table mapping account, login, registration, launcher, settings, meeting-space and
 * admin-review URIs to class name strings, in a new HashMap per bind call. Routes are told apart
 * by path plus query parameters such as action or page. Three schemes appear: cloudlink,
 * cloudlinkBoard and welink. Because HashMap iteration order is unspecified, anything walking the
 * result should not rely on the order of the put calls below.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1696990611891 {
    /**
     * Each key must be unique, because put on an existing key silently replaces the earlier class
     * name, so adding a duplicate URI would drop one screen from the table. The returned map is
     * raw, so readers get Object and must cast to String.
     */
    public HashMap bind() {
        HashMap routerMap = new HashMap();
        routerMap.put("cloudlink://hwmeeting/InviteEnterpriseMemberActivity", "com.huawei.cloudlink.adminreview.InviteEnterpriseMemberActivity");
        // Uses a verificationCode path with action=checkCode, unlike the conf, login and register
        // groups, which share a path and vary only the action.
        routerMap.put("cloudlink://hwmeeting/verificationCode?action=checkCode", "com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity");
        routerMap.put("cloudlink://hwmeeting/im/userprofile", "com.huawei.cloudlink.im.UserProfileActivity");
        routerMap.put("cloudlink://hwmeeting/controller", "com.huawei.cloudlink.cast.activity.DeviceControllerActivity");
        routerMap.put("cloudlink://hwmeeting/launcher?page=Satisfaction", "com.huawei.cloudlink.satisfaction.SatisfactionActivity");
        routerMap.put("cloudlink://hwmeeting/conf?action=qrcodeinvite", "com.huawei.cloudlink.adminreview.QRCodeInviteActivity");
        routerMap.put("cloudlink://hwmeeting/login?action=copyright", "com.huawei.cloudlink.login.setting.CopyrightActivity");
        routerMap.put("cloudlink://hwmeeting/mine?action=details", "com.huawei.cloudlink.mine.details.MineDetailActivity");
        routerMap.put("cloudlink://hwmeeting/register?action=registerAccount", "com.huawei.cloudlink.register.RegisterActivity");
        routerMap.put("cloudlink://hwmeeting/controlpad", "com.huawei.cloudlink.harmony.ControlPadActivity");
        routerMap.put("cloudlink://hwmeeting/report", "com.huawei.cloudlink.report.ReportActivity");
        routerMap.put("cloudlink://hwmeeting/login?action=ssologinpage", "com.huawei.cloudlink.login.SsoLoginActivity");
        // Same path and query as the cloudlinkBoard firstlogin key further down; only the scheme
        // text separates the two, and since String keys compare case-sensitively, cloudlink and
        // cloudlinkBoard are distinct.
        routerMap.put("cloudlink://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.launcher.FirstLoginActivity");
        routerMap.put("cloudlink://hwmeeting/ReviewApplicantActivity", "com.huawei.cloudlink.adminreview.ReviewApplicantActivity");
        routerMap.put("cloudlink://hwmeeting/launcher?page=Privacy", "com.huawei.cloudlink.launcher.PrivacyActivity");
        routerMap.put("cloudlink://hwmeeting/activateDevice", "com.huawei.cloudlink.activation.ActivateDeviceActivity");
        routerMap.put("cloudlink://hwmeeting/createEnterprise", "com.huawei.cloudlink.view.CreateEnterpriseActivity");
        routerMap.put("cloudlink://hwmeeting/AccountSettingActivity", "com.huawei.cloudlink.mine.setting.AccountSettingActivity");
        routerMap.put("cloudlink://hwmeeting/mine?action=benefit", "com.huawei.cloudlink.register.BenefitActivity");
        routerMap.put("cloudlink://hwmeeting/register?action=completeInfo", "com.huawei.cloudlink.register.CompleteInfoActivity");
        routerMap.put("cloudlink://hwmeeting/meetingspace?action=meetingspace", "com.huawei.cloudlink.meetingspace.view.activity.MeetingSpaceActivity");
        // The key embeds hasBoardPage=true, so under exact string lookup a URI with that parameter
        // absent, reordered or set to another value does not match this entry.
        routerMap.put("cloudlink://hwmeeting/homePage?hasBoardPage=true", "com.huawei.cloudlink.HomePageActivity");
        routerMap.put("cloudlink://hwmeeting/login?action=devicecertificate", "com.huawei.cloudlink.login.setting.DeviceCertificateActivity");
        routerMap.put("cloudlink://hwmeeting/register?action=identityAuth", "com.huawei.cloudlink.register.IdentityAuthActivity");
        // The only welink-scheme key in this table; it maps an h5page imDetail URI to the launcher
        // class rather than to a detail screen.
        routerMap.put("welink://welinksoftclient/h5page?page=imDetail", "com.huawei.cloudlink.launcher.LauncherActivity");
        // Board home page route; it differs from the cloudlink homePage key above both in scheme
        // and in carrying no hasBoardPage query.
        routerMap.put("cloudlinkBoard://hwmeeting/homePage", "com.huawei.cloudlink.board.BoardHomePageActivity");
        routerMap.put("cloudlink://hwmeeting/login?action=serversetting", "com.huawei.cloudlink.login.setting.ServerSettingActivity");
        routerMap.put("cloudlink://hwmeeting/login?action=opensource", "com.huawei.cloudlink.login.setting.OpenSourceActivity");
        routerMap.put("cloudlink://hwmeeting/mine?action=setting", "com.huawei.cloudlink.mine.setting.MineSettingActivity");
        routerMap.put("cloudlink://hwmeeting/meetingspace?action=whiteboard", "com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity");
        routerMap.put("cloudlink://hwmeeting/launcher?page=UserImprovePlan", "com.huawei.cloudlink.launcher.UserImprovePlanActivity");
        routerMap.put("cloudlink://hwmeeting/login?action=feedback", "com.huawei.cloudlink.login.setting.FeedBackActivity");
        routerMap.put("cloudlink://hwmeeting/login?action=loginsetting", "com.huawei.cloudlink.login.setting.LoginSettingActivity");
        routerMap.put("cloudlinkBoard://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.board.BoardFirstLoginActivity");
        routerMap.put("cloudlink://hwmeeting/login?action=loginpage", "com.huawei.cloudlink.login.LoginActivity");
        routerMap.put("cloudlink://hwmeeting/meetingspace?action=scanresult", "com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity");
        routerMap.put("cloudlink://hwmeeting/ReviewDetailsActivity", "com.huawei.cloudlink.adminreview.ReviewDetailsActivity");
        routerMap.put("cloudlink://hwmeeting/register?action=resetPassword", "com.huawei.cloudlink.register.ResetPasswordActivity");
        return routerMap;
    }
}
