/*
 * Returns a new map from route strings to the class names of app-level screens: login and its
 * settings, registration, launcher pages, the personal area, admin review, casting, reports and
 * board pages. Unlike the other maps it holds three URI schemes, 'cloudlink', 'cloudlinkBoard' and
 * 'welink', and the scheme is part of each key. The map is built fresh on every call and nothing
 * is shared between calls.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1746607469078 {
    public HashMap bind(){
        // Keys are compared with String.equals, so scheme case, path case and query text must all
        // match exactly. A later put with an equal key would replace the earlier value, and none
        // of the keys below repeat.
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/InviteEnterpriseMemberActivity", "com.huawei.cloudlink.adminreview.InviteEnterpriseMemberActivity");
        map.put("cloudlink://hwmeeting/verificationCode?action=checkCode", "com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity");
        map.put("cloudlink://hwmeeting/im/userprofile", "com.huawei.cloudlink.im.UserProfileActivity");
        map.put("cloudlink://hwmeeting/controller", "com.huawei.cloudlink.cast.activity.DeviceControllerActivity");
        map.put("cloudlink://hwmeeting/launcher?page=Satisfaction", "com.huawei.cloudlink.satisfaction.SatisfactionActivity");
        // The conf?action= form appears here too, for a key whose class lives in this module's
        // package, not the conference one.
        map.put("cloudlink://hwmeeting/conf?action=qrcodeinvite", "com.huawei.cloudlink.adminreview.QRCodeInviteActivity");
        map.put("cloudlink://hwmeeting/login?action=copyright", "com.huawei.cloudlink.login.setting.CopyrightActivity");
        map.put("cloudlink://hwmeeting/mine?action=details", "com.huawei.cloudlink.mine.details.MineDetailActivity");
        map.put("cloudlink://hwmeeting/register?action=registerAccount", "com.huawei.cloudlink.register.RegisterActivity");
        map.put("cloudlink://hwmeeting/report", "com.huawei.cloudlink.report.ReportActivity");
        map.put("cloudlink://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.launcher.FirstLoginActivity");
        map.put("cloudlink://hwmeeting/login?action=ssologinpage", "com.huawei.cloudlink.login.SsoLoginActivity");
        map.put("cloudlink://hwmeeting/ReviewApplicantActivity", "com.huawei.cloudlink.adminreview.ReviewApplicantActivity");
        map.put("cloudlink://hwmeeting/launcher?page=Privacy", "com.huawei.cloudlink.launcher.PrivacyActivity");
        map.put("cloudlink://hwmeeting/activateDevice", "com.huawei.cloudlink.activation.ActivateDeviceActivity");
        map.put("cloudlink://hwmeeting/historyconf", "com.huawei.cloudlink.historyconf.activity.HistoryConfActivity");
        map.put("cloudlink://hwmeeting/AccountSettingActivity", "com.huawei.cloudlink.mine.setting.AccountSettingActivity");
        map.put("cloudlink://hwmeeting/createEnterprise", "com.huawei.cloudlink.view.CreateEnterpriseActivity");
        map.put("cloudlink://hwmeeting/mine?action=benefit", "com.huawei.cloudlink.register.BenefitActivity");
        map.put("cloudlink://hwmeeting/register?action=completeInfo", "com.huawei.cloudlink.register.CompleteInfoActivity");
        map.put("cloudlink://hwmeeting/homePage?hasBoardPage=true", "com.huawei.cloudlink.HomePageActivity");
        map.put("cloudlink://hwmeeting/register?action=identityAuth", "com.huawei.cloudlink.register.IdentityAuthActivity");
        map.put("cloudlink://hwmeeting/login?action=devicecertificate", "com.huawei.cloudlink.login.setting.DeviceCertificateActivity");
        // The only key with the 'welink' scheme and a different host; it resolves to the launcher
        // activity.
        map.put("welink://welinksoftclient/h5page?page=imDetail", "com.huawei.cloudlink.launcher.LauncherActivity");
        // The two 'cloudlinkBoard' keys reuse 'cloudlink' paths, 'homePage' and
        // 'launcher?page=firstlogin', yet map to separate board classes because the scheme
        // differs.
        map.put("cloudlinkBoard://hwmeeting/homePage", "com.huawei.cloudlink.board.BoardHomePageActivity");
        map.put("cloudlink://hwmeeting/login?action=serversetting", "com.huawei.cloudlink.login.setting.ServerSettingActivity");
        map.put("cloudlink://hwmeeting/launcher?page=CollectionData", "com.huawei.cloudlink.mine.setting.CollectionDataActivity");
        map.put("cloudlink://hwmeeting/login?action=opensource", "com.huawei.cloudlink.login.setting.OpenSourceActivity");
        map.put("cloudlink://hwmeeting/mine?action=setting", "com.huawei.cloudlink.mine.setting.MineSettingActivity");
        map.put("cloudlink://hwmeeting/meetingspace?action=whiteboard", "com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity");
        map.put("cloudlink://hwmeeting/launcher?page=UserImprovePlan", "com.huawei.cloudlink.launcher.UserImprovePlanActivity");
        map.put("cloudlink://hwmeeting/login?action=feedback", "com.huawei.cloudlink.login.setting.FeedBackActivity");
        map.put("cloudlink://hwmeeting/login?action=loginsetting", "com.huawei.cloudlink.login.setting.LoginSettingActivity");
        map.put("cloudlinkBoard://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.board.BoardFirstLoginActivity");
        map.put("cloudlink://hwmeeting/cbgreport", "com.huawei.cloudlink.cbgreport.CBGReportActivity");
        map.put("cloudlink://hwmeeting/login?action=loginpage", "com.huawei.cloudlink.login.LoginActivity");
        map.put("cloudlink://hwmeeting/ReviewDetailsActivity", "com.huawei.cloudlink.adminreview.ReviewDetailsActivity");
        map.put("cloudlink://hwmeeting/launcher?page=PermissionManagement", "com.huawei.cloudlink.launcher.perms.PermissionManagementActivity");
        map.put("cloudlink://hwmeeting/register?action=resetPassword", "com.huawei.cloudlink.register.ResetPasswordActivity");
        map.put("cloudlink://hwmeeting/meetingspace?action=scanresult", "com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity");
        return map;
    }
}
