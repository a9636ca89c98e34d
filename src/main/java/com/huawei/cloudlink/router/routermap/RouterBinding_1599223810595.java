/*
 * Maps eight conference-related deep-link URIs to activity class names. bind builds a new map on
 * each call. Keys include their query string, so each action value is a separate entry and is
 * matched only as an exact whole string. Most keys share the same conf path and differ only in the
 * action parameter. The network-detection entry uses its own path with no query.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1599223810595 {
  public HashMap bind() {
    HashMap routerMap = new HashMap();
    routerMap.put("cloudlink://hwmeeting/conf?action=confparticipant","com.huawei.hwmconf.presentation.view.activity.ParticipantActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=phoneverification","com.huawei.hwmconf.presentation.view.activity.PhoneVerificationActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=webinarconfparticipant","com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=inmeeting","com.huawei.hwmconf.presentation.view.activity.InMeetingActivity");
    routerMap.put("cloudlink://hwmeeting/networkdetection","com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=confmsg","com.huawei.hwmchat.view.activity.ConfMsgActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=confsetting","com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=slidercaptcha","com.huawei.hwmconf.presentation.view.activity.SliderCaptchaActivity");
    return routerMap;
  }
}
