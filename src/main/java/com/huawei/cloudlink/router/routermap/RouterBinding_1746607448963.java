package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

/**
 * Contact routes keyed by the activity's simple name in the path. Keys are case-sensitive strings.
 */
public class RouterBinding_1746607448963 {
    public HashMap bind(){
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        map.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        map.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        // The one entry here outside com.huawei.contact, pointing at a hybrid webview activity.
        map.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        map.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        map.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        return map;
    }
}
