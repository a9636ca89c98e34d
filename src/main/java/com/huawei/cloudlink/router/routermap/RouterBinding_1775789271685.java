/*
 * Registers the app-shell routes in one map from route string to activity class name. They cover
 * launch, login and its settings pages, registration, the personal area, administration review,
 * casting, history and reporting. This table uses three schemes, cloudlink, cloudlinkBoard and
 * welink, and the scheme is part of each key. bind() keeps no state and builds its map afresh on
 * every call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1775789271685 {
    public RouterBinding_1775789271685() {
    }

    /**
     * HashMap does not keep insertion order, so the order of the put calls below has no effect on
     * lookups. If two puts used the same key, the later one would replace the earlier, but each
     * key below appears only once.
     */
    public HashMap bind() {
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/InviteEnterpriseMemberActivity", "com.huawei.cloudlink.adminreview.InviteEnterpriseMemberActivity");
        map.put("cloudlink://hwmeeting/im/userprofile", "com.huawei.cloudlink.im.UserProfileActivity");
        map.put("cloudlink://hwmeeting/verificationCode?action=checkCode", "com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity");
        map.put("cloudlink://hwmeeting/controller", "com.huawei.cloudlink.cast.activity.DeviceControllerActivity");
        // Query values are matched case-sensitively: this key has page=Satisfaction with a capital
        // S, while page=firstlogin is all lower case, so a lookup must reproduce each spelling
        // exactly.
        map.put("cloudlink://hwmeeting/launcher?page=Satisfaction", "com.huawei.cloudlink.satisfaction.SatisfactionActivity");
        map.put("cloudlink://hwmeeting/conf?action=qrcodeinvite", "com.huawei.cloudlink.adminreview.QRCodeInviteActivity");
        map.put("cloudlink://hwmeeting/login?action=copyright", "com.huawei.cloudlink.login.setting.CopyrightActivity");
        map.put("cloudlink://hwmeeting/register?action=registerAccount", "com.huawei.cloudlink.register.RegisterActivity");
        map.put("cloudlink://hwmeeting/mine?action=details", "com.huawei.cloudlink.mine.details.MineDetailActivity");
        map.put("cloudlink://hwmeeting/report", "com.huawei.cloudlink.report.ReportActivity");
        map.put("cloudlink://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.launcher.FirstLoginActivity");
        map.put("cloudlink://hwmeeting/login?action=ssologinpage", "com.huawei.cloudlink.login.SsoLoginActivity");
        map.put("cloudlink://hwmeeting/ReviewApplicantActivity", "com.huawei.cloudlink.adminreview.ReviewApplicantActivity");
        map.put("cloudlink://hwmeeting/launcher?page=Privacy", "com.huawei.cloudlink.launcher.PrivacyActivity");
        map.put("cloudlink://hwmeeting/activateDevice", "com.huawei.cloudlink.activation.ActivateDeviceActivity");
        map.put("cloudlink://hwmeeting/historyconf", "com.huawei.cloudlink.historyconf.activity.HistoryConfActivity");
        map.put("cloudlink://hwmeeting/createEnterprise", "com.huawei.cloudlink.view.CreateEnterpriseActivity");
        map.put("cloudlink://hwmeeting/AccountSettingActivity", "com.huawei.cloudlink.mine.setting.AccountSettingActivity");
        map.put("cloudlink://hwmeeting/mine?action=benefit", "com.huawei.cloudlink.register.BenefitActivity");
        map.put("cloudlink://hwmeeting/register?action=completeInfo", "com.huawei.cloudlink.register.CompleteInfoActivity");
        map.put("cloudlink://hwmeeting/homePage?hasBoardPage=true", "com.huawei.cloudlink.HomePageActivity");
        map.put("cloudlink://hwmeeting/login?action=devicecertificate", "com.huawei.cloudlink.login.setting.DeviceCertificateActivity");
        map.put("cloudlink://hwmeeting/register?action=identityAuth", "com.huawei.cloudlink.register.IdentityAuthActivity");
        // This is the only welink-scheme key in this table, and its target is the launcher
        // activity; the scheme must be kept as given, because the same path under cloudlink has no
        // entry.
        map.put("welink://welinksoftclient/h5page?page=imDetail", "com.huawei.cloudlink.launcher.LauncherActivity");
        map.put("cloudlinkBoard://hwmeeting/homePage", "com.huawei.cloudlink.board.BoardHomePageActivity");
        map.put("cloudlink://hwmeeting/login?action=serversetting", "com.huawei.cloudlink.login.setting.ServerSettingActivity");
        map.put("cloudlink://hwmeeting/launcher?page=CollectionData", "com.huawei.cloudlink.mine.setting.CollectionDataActivity");
        map.put("cloudlink://hwmeeting/login?action=opensource", "com.huawei.cloudlink.login.setting.OpenSourceActivity");
        map.put("cloudlink://hwmeeting/meetingspace?action=whiteboard", "com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity");
        map.put("cloudlink://hwmeeting/mine?action=setting", "com.huawei.cloudlink.mine.setting.MineSettingActivity");
        map.put("cloudlink://hwmeeting/launcher?page=UserImprovePlan", "com.huawei.cloudlink.launcher.UserImprovePlanActivity");
        map.put("cloudlink://hwmeeting/login?action=feedback", "com.huawei.cloudlink.login.setting.FeedBackActivity");
        map.put("cloudlink://hwmeeting/login?action=loginsetting", "com.huawei.cloudlink.login.setting.LoginSettingActivity");
        map.put("cloudlinkBoard://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.board.BoardFirstLoginActivity");
        map.put("cloudlink://hwmeeting/login?action=loginpage", "com.huawei.cloudlink.login.LoginActivity");
        map.put("cloudlink://hwmeeting/cbgreport", "com.huawei.cloudlink.cbgreport.CBGReportActivity");
        map.put("cloudlink://hwmeeting/launcher?page=PermissionManagement", "com.huawei.cloudlink.launcher.perms.PermissionManagementActivity");
        map.put("cloudlink://hwmeeting/meetingspace?action=scanresult", "com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity");
        map.put("cloudlink://hwmeeting/register?action=resetPassword", "com.huawei.cloudlink.register.ResetPasswordActivity");
        map.put("cloudlink://hwmeeting/ReviewDetailsActivity", "com.huawei.cloudlink.adminreview.ReviewDetailsActivity");
        return map;
    }
}
