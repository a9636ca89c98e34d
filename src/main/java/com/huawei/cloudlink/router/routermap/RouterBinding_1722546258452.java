/*
 * Maps contact-screen route URIs, whose paths repeat the activity simple names, plus one galaxy
 * route to fully qualified activity classes; bind returns a new HashMap on each call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1722546258452 {

    public HashMap bind() {
        HashMap map = new HashMap<String, String>();
        map.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        map.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        map.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        map.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        map.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        // The galaxy route leads to the hybrid web view activity, which sits in a different
        // package from the contact screens.
        map.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        return map;
    }
}
