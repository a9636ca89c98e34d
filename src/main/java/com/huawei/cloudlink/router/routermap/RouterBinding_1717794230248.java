package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1717794230248 {
    public HashMap bind() {
        HashMap hashMap = new HashMap();
        // Only the action value tells these keys apart, so adding an entry whose action already
        // appears here would replace the earlier value, because HashMap.put overwrites an existing
        // key.
        hashMap.put("cloudlink://hwmeeting/conf?action=editconf", "com.huawei.hwmconf.presentation.view.activity.EditConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=anonymousjoinconf", "com.huawei.hwmconf.presentation.view.activity.AnonymousJoinConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=createconf", "com.huawei.hwmconf.presentation.view.activity.CreateConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=inviteMaxHub", "com.huawei.hwmconf.presentation.view.activity.InviteMaxHubActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=joinpairconf", "com.huawei.hwmconf.presentation.view.activity.JoinPairConfActivity");
        // joinconf and joinpairconf are distinct keys despite sharing a prefix; an exact-string
        // lookup of one never yields the other.
        hashMap.put("cloudlink://hwmeeting/conf?action=joinconf", "com.huawei.hwmconf.presentation.view.activity.JoinConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confqr", "com.huawei.hwmconf.presentation.view.activity.QRCodeActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=bookconf", "com.huawei.hwmconf.presentation.view.activity.BookConfActivity");
        hashMap.put("cloudlink://hwmeeting/conf?action=confdetail", "com.huawei.hwmconf.presentation.view.activity.ConfDetailActivity");
        return hashMap;
    }
}
