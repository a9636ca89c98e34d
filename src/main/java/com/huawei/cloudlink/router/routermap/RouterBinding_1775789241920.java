/*
 * Builds a lookup table from in-meeting and conference route strings to the fully qualified names
 * of the activity classes they open. bind() keeps no state: each call makes and fills a new map
 * and returns it, so a caller may change its copy without affecting later calls.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1775789241920 {
    public RouterBinding_1775789241920() {
    }

    public HashMap bind() {
        HashMap map = new HashMap();
        // Class names are plain strings, so the compiler does not catch a renamed or moved
        // activity, and its entry here has to be edited by hand.
        map.put("cloudlink://hwmeeting/conf?action=confparticipant", "com.huawei.hwmconf.presentation.view.activity.ParticipantActivity");
        map.put("cloudlink://hwmeeting/cameradirection", "com.huawei.hwmconf.presentation.view.activity.CameraDirectionActivity");
        map.put("cloudlink://hwmeeting/conf?action=inmeeting", "com.huawei.hwmconf.presentation.view.activity.InMeetingActivity");
        map.put("cloudlink://hwmeeting/conf?action=subtitlesRecord", "com.huawei.hwmconf.presentation.view.activity.SubtitlesRecordActivity");
        map.put("cloudlink://hwmeeting/conf?action=phoneverifyinput", "com.huawei.hwmconf.presentation.view.activity.PhoneVerifyInputActivity");
        map.put("cloudlink://hwmeeting/conf?action=transferchairparticipant", "com.huawei.hwmconf.presentation.view.activity.TransferChairParticipantActivity");
        map.put("cloudlink://hwmeeting/conf?action=virtualbg", "com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity");
        map.put("cloudlink://hwmeeting/conf?action=phoneverification", "com.huawei.hwmconf.presentation.view.activity.PhoneVerificationActivity");
        map.put("cloudlink://hwmeeting/conf?action=languagechannel", "com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity");
        map.put("cloudlink://hwmeeting/subtitlesetting", "com.huawei.hwmconf.presentation.view.activity.SubtitleSettingActivity");
        map.put("cloudlink://hwmeeting/conf?action=webinarconfparticipant", "com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity");
        map.put("cloudlink://hwmeeting/networkdetection", "com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity");
        map.put("cloudlink://hwmeeting/conf?action=confmsg", "com.huawei.hwmchat.view.activity.ConfMsgActivity");
        map.put("cloudlink://hwmeeting/conf?action=confsetting", "com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity");
        map.put("cloudlink://hwmeeting/conf?action=audioReductionSettings", "com.huawei.hwmconf.presentation.view.activity.AudioReductionSettingsActivity");
        return map;
    }
}
