package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1717794226614 {
    public HashMap bind() {
        HashMap hashMap = new HashMap();
        // The path segment carries the class's simple name with no query part, and String keys
        // compare case-sensitively, so AddContactActivity and addcontactactivity would be
        // different keys.
        hashMap.put("cloudlink://hwmeeting/AddContactActivity", "com.huawei.contact.AddContactActivity");
        hashMap.put("cloudlink://hwmeeting/ContactPageActivity", "com.huawei.contact.ContactPageActivity");
        hashMap.put("cloudlink://hwmeeting/EditContactActivity", "com.huawei.contact.EditContactActivity");
        hashMap.put("cloudlink://hwmeeting/galaxy", "com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        hashMap.put("cloudlink://hwmeeting/ContactDetailActivity", "com.huawei.contact.ContactDetailActivity");
        hashMap.put("cloudlink://hwmeeting/ContactSearchActivity", "com.huawei.contact.ContactSearchActivity");
        return hashMap;
    }
}
