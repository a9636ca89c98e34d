/*
 * Maps twenty deep-link URIs to the fully qualified names of the activities that handle them, and
 * bind returns a new map on each call. The keys cover the home page, launcher pages, login and its
 * settings screens, the mine pages, meeting-space screens, a user profile and cast. Keys are whole
 * strings, query included, so entries that share a path are told apart by their action or page
 * value. One key uses a different URI scheme from all the others and maps to the launcher
 * activity, so links in that scheme also open through the launcher. Raw HashMap types leave keys
 * and values untyped for callers.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1599223895390 {
  public HashMap bind() {
    HashMap routerMap = new HashMap();
    routerMap.put("cloudlink://hwmeeting/meetingspace?action=meetingspace","com.huawei.cloudlink.meetingspace.view.activity.MeetingSpaceActivity");
    routerMap.put("cloudlink://hwmeeting/im/userprofile","com.huawei.cloudlink.im.UserProfileActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=devicecertificate","com.huawei.cloudlink.login.setting.DeviceCertificateActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=copyright","com.huawei.cloudlink.login.setting.CopyrightActivity");
    routerMap.put("welink://welinksoftclient/h5page?page=imDetail","com.huawei.cloudlink.launcher.LauncherActivity");
    routerMap.put("cloudlink://hwmeeting/homePage","com.huawei.cloudlink.HomePageActivity");
    routerMap.put("cloudlink://hwmeeting/mine?action=details","com.huawei.cloudlink.mine.details.MineDetailActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=serversetting","com.huawei.cloudlink.login.setting.ServerSettingActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=opensource","com.huawei.cloudlink.login.setting.OpenSourceActivity");
    routerMap.put("cloudlink://hwmeeting/meetingspace?action=whiteboard","com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity");
    routerMap.put("cloudlink://hwmeeting/mine?action=setting","com.huawei.cloudlink.mine.setting.MineSettingActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=feedback","com.huawei.cloudlink.login.setting.FeedBackActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=ssologin","com.huawei.cloudlink.login.setting.SsoLoginActivity");
    routerMap.put("cloudlink://hwmeeting/launcher?page=firstlogin","com.huawei.cloudlink.launcher.FirstLoginActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=ssologinchoosetype","com.huawei.cloudlink.login.setting.SsoLoginChooseTypeActivity");
    routerMap.put("cloudlink://hwmeeting/launcher?page=Privacy","com.huawei.cloudlink.launcher.PrivacyActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=loginsetting","com.huawei.cloudlink.login.setting.LoginSettingActivity");
    routerMap.put("cloudlink://hwmeeting/login?action=loginpage","com.huawei.cloudlink.login.LoginActivity");
    routerMap.put("cloudlink://hwmeeting/meetingspace?action=scanresult","com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity");
    routerMap.put("cloudlink://hwmeeting/cast","com.huawei.cloudlink.cast.activity.CastMainActivity");
    return routerMap;
  }
}
