package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

/**
 * 路由表管理类
 *
 */

public class RouterBinding_1667623463210 
{
     /**
      * Every call allocates a new map, so entries a caller adds do not carry over to later calls.
      */
     public HashMap bind() 
     {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/conf?action=anonymousjoinconf","com.huawei.hwmconf.presentation.view.activity.AnonymousJoinConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=editconf","com.huawei.hwmconf.presentation.view.activity.EditConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=createconf","com.huawei.hwmconf.presentation.view.activity.CreateConfActivity");
        // HashMap keys are compared case-sensitively, so the mixed-case action value inviteMaxHub
        // matches only when spelled with the same capitals.
        hashMap.put("cloudlink://hwmeeting/conf?action=inviteMaxHub","com.huawei.hwmconf.presentation.view.activity.InviteMaxHubActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=joinpairconf","com.huawei.hwmconf.presentation.view.activity.JoinPairConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=joinconf","com.huawei.hwmconf.presentation.view.activity.JoinConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confqr","com.huawei.hwmconf.presentation.view.activity.QRCodeActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confdetail","com.huawei.hwmconf.presentation.view.activity.ConfDetailActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=bookconf","com.huawei.hwmconf.presentation.view.activity.BookConfActivity");

        return hashMap;
    }
}
