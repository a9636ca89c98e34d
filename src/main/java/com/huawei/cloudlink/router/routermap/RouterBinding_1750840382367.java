/*
 * Builds a new map from route strings to screen class names. Most keys use the target class's
 * simple name as the path.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1750840382367 {
    public HashMap bind() {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        hashMap.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        hashMap.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        // This entry breaks that pattern: its path is a short word, and its class lives in a
        // different package from the contact screens.
        hashMap.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        hashMap.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        hashMap.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        return hashMap;
    }
}
