/*
 * Gives the contact pages, plus one hybrid web view page, their route strings, and returns a new
 * map from route string to class name on each call to bind().
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1775789252547 {
    public RouterBinding_1775789252547() {
    }

    public HashMap bind() {
        HashMap map = new HashMap();
        // Most keys reuse the activity's simple class name as the path, and matching is
        // case-sensitive, so "addcontactactivity" would not find this entry.
        map.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        map.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        map.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        map.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        map.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        map.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        return map;
    }
}
