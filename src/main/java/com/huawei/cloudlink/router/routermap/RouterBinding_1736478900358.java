/*
 * Maps URI strings to activity class names for contact screens and one hybrid web view, with a new
 * map built on each bind() call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1736478900358 {
    public RouterBinding_1736478900358() {
    }

    public HashMap bind() {
        HashMap maps = new HashMap();
        // These keys end in a path segment that repeats the class name, with no query, and
        // matching is case sensitive as with any String key.
        maps.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        maps.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        maps.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        maps.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        maps.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        maps.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        return maps;
    }
}
