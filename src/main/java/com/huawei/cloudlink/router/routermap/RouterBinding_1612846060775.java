/*
 * Supplies routes from contact and hybrid web links to their activities, returned as a fresh raw
 * HashMap on each call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1612846060775 {

    public HashMap bind() {
        HashMap map = new HashMap();
        // These keys use the activity's class name as the path, and String keys are
        // case-sensitive, so callers must match the capitals exactly.
        map.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        map.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        map.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        map.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        map.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        // Points at a web-view activity outside the contact package.
        map.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        return map;
    }
}
