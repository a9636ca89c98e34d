/*
 * Builds a new map of six URIs to activity class names: five contact screens keyed by their own
 * class names and one web view screen.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1713291317935 {

public HashMap bind(){
HashMap router = new HashMap();
router.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
router.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
router.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
router.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
router.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
// Unlike the other keys, this key's path does not repeat the target class name.
router.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
return router;
}
}
