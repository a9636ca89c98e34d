/*
 * Builds a new nine-entry HashMap on every bind call, from conf?action= URI strings to meeting
 * class names. Only the action value differs between keys, and HashMap compares them with
 * String.equals, so a lookup must supply the full text exactly.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1742991215440 {
    public HashMap bind() {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/conf?action=anonymousjoinconf", "com.huawei.hwmconf.presentation.view.activity.AnonymousJoinConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=editconf", "com.huawei.hwmconf.presentation.view.activity.EditConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=createconf", "com.huawei.hwmconf.presentation.view.activity.CreateConfActivity");
        // inviteMaxHub is mixed case, so a URI written as action=invitemaxhub would not match this
        // entry.
        hashMap.put("cloudlink://hwmeeting/conf?action=inviteMaxHub", "com.huawei.hwmconf.presentation.view.activity.InviteMaxHubActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=joinpairconf", "com.huawei.hwmconf.presentation.view.activity.JoinPairConfActivity");
        // joinconf and joinpairconf are separate keys; exact matching means neither one answers a
        // lookup for the other.
        hashMap.put("cloudlink://hwmeeting/conf?action=joinconf", "com.huawei.hwmconf.presentation.view.activity.JoinConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confqr", "com.huawei.hwmconf.presentation.view.activity.QRCodeActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confdetail", "com.huawei.hwmconf.presentation.view.activity.ConfDetailActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=bookconf", "com.huawei.hwmconf.presentation.view.activity.BookConfActivity");
        return hashMap;
    }
}
