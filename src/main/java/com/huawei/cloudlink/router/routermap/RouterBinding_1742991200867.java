/*
 * Builds a lookup table from cloudlink URI strings to fully qualified class names, mostly in one
 * presentation view activity package. Each call to bind creates and returns a new raw HashMap
 * holding fourteen entries, so a caller that changes the result does not affect later calls.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1742991200867 {
    /**
     * The return type is a raw HashMap whose keys and values are all Strings, so a caller reading
     * it must cast, and the compiler checks neither the URIs nor the class names.
     */
    public HashMap bind() {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/conf?action=confparticipant", "com.huawei.hwmconf.presentation.view.activity.ParticipantActivity");
        // Keys are matched as whole strings, and case and query text both count. This key has no
        // query, while the previous one needs exactly conf?action=confparticipant, so
        // conf?action=ConfParticipant would find no entry.
        hashMap.put("cloudlink://hwmeeting/cameradirection", "com.huawei.hwmconf.presentation.view.activity.CameraDirectionActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=inmeeting", "com.huawei.hwmconf.presentation.view.activity.InMeetingActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=subtitlesRecord", "com.huawei.hwmconf.presentation.view.activity.SubtitlesRecordActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=phoneverifyinput", "com.huawei.hwmconf.presentation.view.activity.PhoneVerifyInputActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=transferchairparticipant", "com.huawei.hwmconf.presentation.view.activity.TransferChairParticipantActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=virtualbg", "com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=languagechannel", "com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=phoneverification", "com.huawei.hwmconf.presentation.view.activity.PhoneVerificationActivity");
        hashMap.put("cloudlink://hwmeeting/subtitlesetting", "com.huawei.hwmconf.presentation.view.activity.SubtitleSettingActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=webinarconfparticipant", "com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity");
        hashMap.put("cloudlink://hwmeeting/networkdetection", "com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity");
        // This key shares the conf?action= prefix with its neighbours but names a class in a chat
        // package, so the table is not confined to one package.
        hashMap.put("cloudlink://hwmeeting/conf?action=confmsg", "com.huawei.hwmchat.view.activity.ConfMsgActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confsetting", "com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity");
        return hashMap;
    }
}
