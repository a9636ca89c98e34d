/*
 * Builds a fresh map from contact and hybrid-page URIs to class name strings, one entry per route,
 * returned by each bind call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1696990599568 {
    public HashMap bind() {
        HashMap routerMap = new HashMap();
        routerMap.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        routerMap.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        routerMap.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        // Unlike the other keys here, which repeat the screen class name in the path, this one
        // uses a short path.
        routerMap.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        routerMap.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        routerMap.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        return routerMap;
    }
}
