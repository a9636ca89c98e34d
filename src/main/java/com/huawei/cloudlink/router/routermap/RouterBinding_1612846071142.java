/*
 * Supplies routes from links for login, registration, settings, launcher, meeting-space and cast
 * pages to their activities. bind builds a new raw HashMap on each call, so callers get
 * Object-typed keys and values that hold URI strings and fully qualified class names. Every key
 * here is distinct, so none replaces another.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1612846071142 {

    public HashMap bind() {
        HashMap map = new HashMap();
        // Many keys share a path and differ only in the query. For example, login?action=loginpage
        // and login?action=ssologin reach different activities, so the whole string must match.
        map.put("cloudlink://hwmeeting/verificationCode?action=checkCode", "com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity");
        map.put("cloudlink://hwmeeting/im/userprofile", "com.huawei.cloudlink.im.UserProfileActivity");
        map.put("cloudlink://hwmeeting/login?action=copyright", "com.huawei.cloudlink.login.setting.CopyrightActivity");
        map.put("cloudlink://hwmeeting/homePage", "com.huawei.cloudlink.HomePageActivity");
        map.put("cloudlink://hwmeeting/register?action=registerAccount", "com.huawei.cloudlink.register.RegisterActivity");
        map.put("cloudlink://hwmeeting/mine?action=details", "com.huawei.cloudlink.mine.details.MineDetailActivity");
        map.put("cloudlink://hwmeeting/login?action=hwidlogin", "com.huawei.cloudlink.login.HwIdLoginActivity");
        // The launcher keys use page rather than action. Privacy has a capital P, and HashMap
        // string keys are case-sensitive.
        map.put("cloudlink://hwmeeting/launcher?page=firstlogin", "com.huawei.cloudlink.launcher.FirstLoginActivity");
        map.put("cloudlink://hwmeeting/launcher?page=Privacy", "com.huawei.cloudlink.launcher.PrivacyActivity");
        // Keys such as this one have no query part.
        map.put("cloudlink://hwmeeting/createEnterprise", "com.huawei.cloudlink.view.CreateEnterpriseActivity");
        map.put("cloudlink://hwmeeting/mine?action=benefit", "com.huawei.cloudlink.register.BenefitActivity");
        map.put("cloudlink://hwmeeting/activateIdeaHub", "com.huawei.cloudlink.activateideahub.ActivateIdeaHubActivity");
        map.put("cloudlink://hwmeeting/register?action=completeInfo", "com.huawei.cloudlink.register.CompleteInfoActivity");
        map.put("cloudlink://hwmeeting/meetingspace?action=meetingspace", "com.huawei.cloudlink.meetingspace.view.activity.MeetingSpaceActivity");
        map.put("cloudlink://hwmeeting/register?action=hwidactivate", "com.huawei.cloudlink.register.HwIdActivateActivity");
        map.put("cloudlink://hwmeeting/register?action=identityAuth", "com.huawei.cloudlink.register.IdentityAuthActivity");
        map.put("cloudlink://hwmeeting/login?action=devicecertificate", "com.huawei.cloudlink.login.setting.DeviceCertificateActivity");
        // The only key with the welink scheme instead of cloudlink, mapped to the launcher
        // activity.
        map.put("welink://welinksoftclient/h5page?page=imDetail", "com.huawei.cloudlink.launcher.LauncherActivity");
        map.put("cloudlink://hwmeeting/boardHomePage", "com.huawei.cloudlink.board.BoardHomePageActivity");
        map.put("cloudlink://hwmeeting/login?action=serversetting", "com.huawei.cloudlink.login.setting.ServerSettingActivity");
        map.put("cloudlink://hwmeeting/login?action=opensource", "com.huawei.cloudlink.login.setting.OpenSourceActivity");
        map.put("cloudlink://hwmeeting/meetingspace?action=whiteboard", "com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity");
        map.put("cloudlink://hwmeeting/mine?action=setting", "com.huawei.cloudlink.mine.setting.MineSettingActivity");
        map.put("cloudlink://hwmeeting/login?action=ssologin", "com.huawei.cloudlink.login.setting.SsoLoginActivity");
        map.put("cloudlink://hwmeeting/login?action=feedback", "com.huawei.cloudlink.login.setting.FeedBackActivity");
        map.put("cloudlink://hwmeeting/login?action=ssologinchoosetype", "com.huawei.cloudlink.login.setting.SsoLoginChooseTypeActivity");
        map.put("cloudlink://hwmeeting/login?action=loginsetting", "com.huawei.cloudlink.login.setting.LoginSettingActivity");
        map.put("cloudlink://hwmeeting/login?action=loginpage", "com.huawei.cloudlink.login.LoginActivity");
        map.put("cloudlink://hwmeeting/register?action=resetPassword", "com.huawei.cloudlink.register.ResetPasswordActivity");
        map.put("cloudlink://hwmeeting/meetingspace?action=scanresult", "com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity");
        // The class names are stored as plain text. The map does not check that any of them
        // exists.
        map.put("cloudlink://hwmeeting/cast", "com.huawei.cloudlink.cast.activity.CastMainActivity");
        return map;
    }
}
