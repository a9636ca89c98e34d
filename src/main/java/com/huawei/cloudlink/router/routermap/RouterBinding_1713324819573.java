/*
 * Returns a new raw HashMap pairing six route keys with activity class names as strings; five of
 * the keys use the target's simple class name as their path.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1713324819573 {
    /**
     * bind routers
     *
     * @return map of routers
     */
    public HashMap bind() {
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        map.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        map.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        map.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        map.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        // Unlike the entries above, this key's path is not the target's simple class name, so the
        // value cannot be derived from the key.
        map.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        return map;
    }
}
