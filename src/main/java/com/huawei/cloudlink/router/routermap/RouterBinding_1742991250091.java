/*
 * Returns a fresh map from meeting-management route URIs to the fully qualified activity class
 * names they open. Every key shares the conf?action= prefix, so only the action value tells the
 * entries apart.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1742991250091 {
    public HashMap bind() {
        HashMap<String, String> routermap = new HashMap<>();
        routermap.put("cloudlink://hwmeeting/conf?action=anonymousjoinconf", "com.huawei.hwmconf.presentation.view.activity.AnonymousJoinConfActivity");
        routermap.put("cloudlink://hwmeeting/conf?action=editconf", "com.huawei.hwmconf.presentation.view.activity.EditConfActivity");
        routermap.put("cloudlink://hwmeeting/conf?action=createconf", "com.huawei.hwmconf.presentation.view.activity.CreateConfActivity");
        // This action value mixes upper and lower case, so a URI must repeat that exact casing to
        // match; an all-lowercase variant returns null.
        routermap.put("cloudlink://hwmeeting/conf?action=inviteMaxHub", "com.huawei.hwmconf.presentation.view.activity.InviteMaxHubActivity");
        routermap.put("cloudlink://hwmeeting/conf?action=joinpairconf", "com.huawei.hwmconf.presentation.view.activity.JoinPairConfActivity");
        // joinconf and joinpairconf are separate keys with no prefix matching between them. A
        // lookup of conf?action=joinconf&id=1 returns null, because the whole string, extra
        // parameter included, is the key.
        routermap.put("cloudlink://hwmeeting/conf?action=joinconf", "com.huawei.hwmconf.presentation.view.activity.JoinConfActivity");
        routermap.put("cloudlink://hwmeeting/conf?action=confqr", "com.huawei.hwmconf.presentation.view.activity.QRCodeActivity");
        routermap.put("cloudlink://hwmeeting/conf?action=confdetail", "com.huawei.hwmconf.presentation.view.activity.ConfDetailActivity");
        routermap.put("cloudlink://hwmeeting/conf?action=bookconf", "com.huawei.hwmconf.presentation.view.activity.BookConfActivity");
        return routermap;
    }
}
