/*
 * Builds a fresh raw HashMap of 13 deep-link URI strings to fully qualified activity class names:
 * twelve meeting presentation activities and one chat activity. Keys are whole strings including
 * the query, so the map matches only on an exact string, with parameter order and case included.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1713291306001 {

/**
 * Each call allocates a new map, so a caller that changes it does not affect later calls. Target
 * classes appear only as text, so the compiler does not catch a renamed activity.
 */
public HashMap bind(){
HashMap router = new HashMap();
router.put("cloudlink://hwmeeting/conf?action=confparticipant", "com.huawei.hwmconf.presentation.view.activity.ParticipantActivity");
router.put("cloudlink://hwmeeting/cameradirection", "com.huawei.hwmconf.presentation.view.activity.CameraDirectionActivity");
router.put("cloudlink://hwmeeting/conf?action=inmeeting", "com.huawei.hwmconf.presentation.view.activity.InMeetingActivity");
router.put("cloudlink://hwmeeting/conf?action=subtitlesRecord", "com.huawei.hwmconf.presentation.view.activity.SubtitlesRecordActivity");
router.put("cloudlink://hwmeeting/conf?action=phoneverifyinput", "com.huawei.hwmconf.presentation.view.activity.PhoneVerifyInputActivity");
router.put("cloudlink://hwmeeting/conf?action=transferchairparticipant", "com.huawei.hwmconf.presentation.view.activity.TransferChairParticipantActivity");
router.put("cloudlink://hwmeeting/conf?action=virtualbg", "com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity");
router.put("cloudlink://hwmeeting/conf?action=phoneverification", "com.huawei.hwmconf.presentation.view.activity.PhoneVerificationActivity");
router.put("cloudlink://hwmeeting/conf?action=languagechannel", "com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity");
router.put("cloudlink://hwmeeting/conf?action=webinarconfparticipant", "com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity");
router.put("cloudlink://hwmeeting/networkdetection", "com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity");
// The only target outside the presentation activity package.
router.put("cloudlink://hwmeeting/conf?action=confmsg", "com.huawei.hwmchat.view.activity.ConfMsgActivity");
router.put("cloudlink://hwmeeting/conf?action=confsetting", "com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity");
return router;
}
}
