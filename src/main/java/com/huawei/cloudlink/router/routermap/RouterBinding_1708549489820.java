/*
 * Supplies the largest set of route bindings here, covering login and its settings pages,
 * registration, launcher pages, personal settings, admin review, meeting space and board screens.
 * bind() creates a HashMap, puts one route-to-class-name pair per line, and returns it. Nothing is
 * cached, so every call allocates a new map. Routes under several different schemes share the same
 * map.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1708549489820 {
    /**
     * The returned map's iteration order follows HashMap hashing, not the order of the put calls
     * below, so callers cannot rely on entry order.
     */
    public HashMap bind() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Some keys carry no query and name the screen in the path, while others select the screen
        // through an action or page parameter; both forms are stored as literal strings.
        hashMap.put("cloudlink://hwmeeting/InviteEnterpriseMemberActivity", "com.huawei.cloudlink.adminreview.InviteEnterpriseMemberActivity");
        hashMap.put("cloudlink://hwmeeting/im/userprofile", "com.huawei.cloudlink.im.UserProfileActivity");
        hashMap.put("cloudlink://hwmeeting/verificationCode?action=checkCode", "com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity");
        hashMap.put("cloudlink://hwmeeting/controller", "com.huawei.cloudlink.cast.activity.DeviceControllerActivity");
        hashMap.put("cloudlink://hwmeeting/launcher?page=Satisfaction", "com.huawei.cloudlink.satisfaction.SatisfactionActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=qrcodeinvite", "com.huawei.cloudlink.adminreview.QRCodeInviteActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=copyright", "com.huawei.cloudlink.login.setting.CopyrightActivity");
        hashMap.put("cloudlink://hwmeeting/register?action=registerAccount", "com.huawei.cloudlink.register.RegisterActivity");
        hashMap.put("cloudlink://hwmeeting/mine?action=details", "com.huawei.cloudlink.mine.details.MineDetailActivity");
        hashMap.put("cloudlink://hwmeeting/controlpad", "com.huawei.cloudlink.harmony.ControlPadActivity");
        hashMap.put("cloudlink://hwmeeting/report", "com.huawei.cloudlink.report.ReportActivity");
        hashMap.put("cloudlink://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.launcher.FirstLoginActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=ssologinpage", "com.huawei.cloudlink.login.SsoLoginActivity");
        hashMap.put("cloudlink://hwmeeting/ReviewApplicantActivity", "com.huawei.cloudlink.adminreview.ReviewApplicantActivity");
        hashMap.put("cloudlink://hwmeeting/activateDevice", "com.huawei.cloudlink.activation.ActivateDeviceActivity");
        hashMap.put("cloudlink://hwmeeting/launcher?page=Privacy", "com.huawei.cloudlink.launcher.PrivacyActivity");
        hashMap.put("cloudlink://hwmeeting/createEnterprise", "com.huawei.cloudlink.view.CreateEnterpriseActivity");
        hashMap.put("cloudlink://hwmeeting/AccountSettingActivity", "com.huawei.cloudlink.mine.setting.AccountSettingActivity");
        hashMap.put("cloudlink://hwmeeting/mine?action=benefit", "com.huawei.cloudlink.register.BenefitActivity");
        hashMap.put("cloudlink://hwmeeting/register?action=completeInfo", "com.huawei.cloudlink.register.CompleteInfoActivity");
        hashMap.put("cloudlink://hwmeeting/meetingspace?action=meetingspace", "com.huawei.cloudlink.meetingspace.view.activity.MeetingSpaceActivity");
        // This key includes the hasBoardPage=true query, so only a route string with that exact
        // query text equals it; the plain home page path under this scheme has no entry in this
        // map.
        hashMap.put("cloudlink://hwmeeting/homePage?hasBoardPage=true", "com.huawei.cloudlink.HomePageActivity");
        hashMap.put("cloudlink://hwmeeting/register?action=identityAuth", "com.huawei.cloudlink.register.IdentityAuthActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=devicecertificate", "com.huawei.cloudlink.login.setting.DeviceCertificateActivity");
        // The one entry under this scheme; it maps to the launcher screen rather than to a
        // page-specific activity.
        hashMap.put("welink://welinksoftclient/h5page?page=imDetail", "com.huawei.cloudlink.launcher.LauncherActivity");
        // String equality is case-sensitive and includes the scheme, so this board-scheme key and
        // the home page key above are separate entries mapping to different classes.
        hashMap.put("cloudlinkBoard://hwmeeting/homePage", "com.huawei.cloudlink.board.BoardHomePageActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=serversetting", "com.huawei.cloudlink.login.setting.ServerSettingActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=opensource", "com.huawei.cloudlink.login.setting.OpenSourceActivity");
        hashMap.put("cloudlink://hwmeeting/meetingspace?action=whiteboard", "com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity");
        hashMap.put("cloudlink://hwmeeting/mine?action=setting", "com.huawei.cloudlink.mine.setting.MineSettingActivity");
        hashMap.put("cloudlink://hwmeeting/launcher?page=UserImprovePlan", "com.huawei.cloudlink.launcher.UserImprovePlanActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=feedback", "com.huawei.cloudlink.login.setting.FeedBackActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=loginsetting", "com.huawei.cloudlink.login.setting.LoginSettingActivity");
        // Pairs with the first-login launcher route, which has the same path and query under the
        // other scheme but maps to a different class; the scheme alone tells them apart.
        hashMap.put("cloudlinkBoard://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.board.BoardFirstLoginActivity");
        // Many login and register routes share a path and differ only in action, so a new page
        // under those paths needs a distinct action value to avoid overwriting an existing entry.
        hashMap.put("cloudlink://hwmeeting/login?action=loginpage", "com.huawei.cloudlink.login.LoginActivity");
        hashMap.put("cloudlink://hwmeeting/register?action=resetPassword", "com.huawei.cloudlink.register.ResetPasswordActivity");
        hashMap.put("cloudlink://hwmeeting/ReviewDetailsActivity", "com.huawei.cloudlink.adminreview.ReviewDetailsActivity");
        hashMap.put("cloudlink://hwmeeting/launcher?page=PermissionManagement", "com.huawei.cloudlink.launcher.perms.PermissionManagementActivity");
        hashMap.put("cloudlink://hwmeeting/meetingspace?action=scanresult", "com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity");
        return hashMap;
    }
}
