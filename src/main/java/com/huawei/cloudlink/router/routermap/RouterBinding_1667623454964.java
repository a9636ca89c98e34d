/*
 * Supplies one group of table entries: each key is a whole URI string, query included, and each
 * value is a fully qualified activity class name held as a plain string.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

/**
 * 路由表管理类
 *
 */

public class RouterBinding_1667623454964 
{
     /**
      * Builds a new raw HashMap on every call, so each caller gets its own map to merge or change.
      * Values are strings rather than Class objects, so a renamed or moved activity is not caught
      * at compile time.
      */
     public HashMap bind() 
     {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/conf?action=confparticipant","com.huawei.hwmconf.presentation.view.activity.ParticipantActivity");
        hashMap.put("cloudlink://hwmeeting/cameradirection","com.huawei.hwmconf.presentation.view.activity.CameraDirectionActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=languagechannel","com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=phoneverification","com.huawei.hwmconf.presentation.view.activity.PhoneVerificationActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=inmeeting","com.huawei.hwmconf.presentation.view.activity.InMeetingActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=webinarconfparticipant","com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=phoneverifyinput","com.huawei.hwmconf.presentation.view.activity.PhoneVerifyInputActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=transferchairparticipant","com.huawei.hwmconf.presentation.view.activity.TransferChairParticipantActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=virtualbg","com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity");
        // Keys without a query, such as networkdetection, sit in the same map as the conf?action
        // keys.
        hashMap.put("cloudlink://hwmeeting/networkdetection","com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confmsg","com.huawei.hwmchat.view.activity.ConfMsgActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confsetting","com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity");

        return hashMap;
    }
}
