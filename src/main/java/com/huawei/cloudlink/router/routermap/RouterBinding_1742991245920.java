/*
 * Returns a new map routing contact-screen URIs, whose paths repeat the target's simple class
 * name, plus one web view URI, to fully qualified activity class names.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1742991245920 {
    public HashMap bind() {
        HashMap<String, String> routermap = new HashMap<>();
        routermap.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        routermap.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        routermap.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        routermap.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        routermap.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        // This lowercase key points to a web view class, not a contact class; lookup is
        // case-sensitive.
        routermap.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        return routermap;
    }
}
