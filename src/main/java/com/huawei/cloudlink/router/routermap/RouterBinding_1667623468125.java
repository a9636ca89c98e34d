/*
 * Returns the largest table here, 37 entries mapping URI strings to activity class names. Keys mix
 * three schemes (cloudlink, cloudlinkBoard and welink) and several query forms (action=, page= and
 * one hasBoardPage flag). Scheme and query are both part of each key, so entries that share a path
 * stay distinct.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

/**
 * 路由表管理类
 *
 */

public class RouterBinding_1667623468125 
{
     /**
      * Same contract as the other bind methods: a new raw HashMap per call, with String keys and
      * String values. HashMap keeps no insertion order, so a caller that iterates sees entries in
      * hash order, not in the order written here.
      */
     public HashMap bind() 
     {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/InviteEnterpriseMemberActivity","com.huawei.cloudlink.adminreview.InviteEnterpriseMemberActivity");
        hashMap.put("cloudlink://hwmeeting/im/userprofile","com.huawei.cloudlink.im.UserProfileActivity");
        hashMap.put("cloudlink://hwmeeting/verificationCode?action=checkCode","com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=qrcodeinvite","com.huawei.cloudlink.adminreview.QRCodeInviteActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=copyright","com.huawei.cloudlink.login.setting.CopyrightActivity");
        hashMap.put("cloudlink://hwmeeting/mine?action=details","com.huawei.cloudlink.mine.details.MineDetailActivity");
        hashMap.put("cloudlink://hwmeeting/register?action=registerAccount","com.huawei.cloudlink.register.RegisterActivity");
        hashMap.put("cloudlink://hwmeeting/controlpad","com.huawei.cloudlink.harmony.ControlPadActivity");
        hashMap.put("cloudlink://hwmeeting/report","com.huawei.cloudlink.report.ReportActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=ssologinpage","com.huawei.cloudlink.login.SsoLoginActivity");
        // launcher?page=firstlogin appears again further down under the cloudlinkBoard scheme with
        // a different activity. Because the scheme is part of the key, both entries coexist.
        hashMap.put("cloudlink://hwmeeting/launcher?page=firstlogin","com.huawei.cloudlink.launcher.FirstLoginActivity");
        hashMap.put("cloudlink://hwmeeting/ReviewApplicantActivity","com.huawei.cloudlink.adminreview.ReviewApplicantActivity");
        hashMap.put("cloudlink://hwmeeting/activateDevice","com.huawei.cloudlink.activation.ActivateDeviceActivity");
        hashMap.put("cloudlink://hwmeeting/launcher?page=Privacy","com.huawei.cloudlink.launcher.PrivacyActivity");
        hashMap.put("cloudlink://hwmeeting/AccountSettingActivity","com.huawei.cloudlink.mine.setting.AccountSettingActivity");
        hashMap.put("cloudlink://hwmeeting/createEnterprise","com.huawei.cloudlink.view.CreateEnterpriseActivity");
        hashMap.put("cloudlink://hwmeeting/mine?action=benefit","com.huawei.cloudlink.register.BenefitActivity");
        hashMap.put("cloudlink://hwmeeting/register?action=completeInfo","com.huawei.cloudlink.register.CompleteInfoActivity");
        hashMap.put("cloudlink://hwmeeting/meetingspace?action=meetingspace","com.huawei.cloudlink.meetingspace.view.activity.MeetingSpaceActivity");
        // The key carries the literal query hasBoardPage=true, so a string with
        // hasBoardPage=false, or with no query at all, is a different key and is absent from this
        // map.
        hashMap.put("cloudlink://hwmeeting/homePage?hasBoardPage=true","com.huawei.cloudlink.HomePageActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=devicecertificate","com.huawei.cloudlink.login.setting.DeviceCertificateActivity");
        hashMap.put("cloudlink://hwmeeting/register?action=identityAuth","com.huawei.cloudlink.register.IdentityAuthActivity");
        // The only key with the welink scheme and the welinksoftclient host; it maps to the
        // launcher activity class.
        hashMap.put("welink://welinksoftclient/h5page?page=imDetail","com.huawei.cloudlink.launcher.LauncherActivity");
        // cloudlinkBoard keys use a capital B. Lookup is case-sensitive, so the scheme written in
        // all lower case would not match.
        hashMap.put("cloudlinkBoard://hwmeeting/homePage","com.huawei.cloudlink.board.BoardHomePageActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=serversetting","com.huawei.cloudlink.login.setting.ServerSettingActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=opensource","com.huawei.cloudlink.login.setting.OpenSourceActivity");
        hashMap.put("cloudlink://hwmeeting/mine?action=setting","com.huawei.cloudlink.mine.setting.MineSettingActivity");
        hashMap.put("cloudlink://hwmeeting/meetingspace?action=whiteboard","com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity");
        hashMap.put("cloudlink://hwmeeting/launcher?page=UserImprovePlan","com.huawei.cloudlink.launcher.UserImprovePlanActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=feedback","com.huawei.cloudlink.login.setting.FeedBackActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=loginsetting","com.huawei.cloudlink.login.setting.LoginSettingActivity");
        hashMap.put("cloudlinkBoard://hwmeeting/launcher?page=firstlogin","com.huawei.cloudlink.board.BoardFirstLoginActivity");
        hashMap.put("cloudlink://hwmeeting/login?action=loginpage","com.huawei.cloudlink.login.LoginActivity");
        hashMap.put("cloudlink://hwmeeting/meetingspace?action=scanresult","com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity");
        hashMap.put("cloudlink://hwmeeting/register?action=resetPassword","com.huawei.cloudlink.register.ResetPasswordActivity");
        hashMap.put("cloudlink://hwmeeting/ReviewDetailsActivity","com.huawei.cloudlink.adminreview.ReviewDetailsActivity");
        // No key repeats within this method, so no put here overwrites an earlier one. A duplicate
        // key added later would silently replace the earlier class name.
        hashMap.put("cloudlink://hwmeeting/cast","com.huawei.cloudlink.cast.activity.CastMainActivity");

        return hashMap;
    }
}
