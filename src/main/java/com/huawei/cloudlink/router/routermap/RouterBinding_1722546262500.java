/*
 * Maps conference route URIs to the activities that create, book, edit, join or show meetings;
 * bind returns a new HashMap on each call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1722546262500 {

    public HashMap bind() {
        HashMap map = new HashMap<String, String>();
        map.put("cloudlink://hwmeeting/conf?action=anonymousjoinconf", "com.huawei.hwmconf.presentation.view.activity.AnonymousJoinConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=editconf", "com.huawei.hwmconf.presentation.view.activity.EditConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=createconf", "com.huawei.hwmconf.presentation.view.activity.CreateConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=inviteMaxHub", "com.huawei.hwmconf.presentation.view.activity.InviteMaxHubActivity");
        map.put("cloudlink://hwmeeting/conf?action=joinpairconf", "com.huawei.hwmconf.presentation.view.activity.JoinPairConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=joinconf", "com.huawei.hwmconf.presentation.view.activity.JoinConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=confqr", "com.huawei.hwmconf.presentation.view.activity.QRCodeActivity");
        map.put("cloudlink://hwmeeting/conf?action=bookconf", "com.huawei.hwmconf.presentation.view.activity.BookConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=confdetail", "com.huawei.hwmconf.presentation.view.activity.ConfDetailActivity");
        return map;
    }
}
