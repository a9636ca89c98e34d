package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

/**
 * 路由表管理类
 *
 */

public class RouterBinding_1667623463227 
{
     public HashMap bind() 
     {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/AddContactActivity","com.huawei.contact.AddContactActivity");
        hashMap.put("cloudlink://hwmeeting/ContactPageActivity","com.huawei.contact.ContactPageActivity");
        hashMap.put("cloudlink://hwmeeting/EditContactActivity","com.huawei.contact.EditContactActivity");
        // Unlike the other five keys, this path does not repeat its activity's class name, and its
        // value lies outside the com.huawei.contact package.
        hashMap.put("cloudlink://hwmeeting/galaxy","com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
        hashMap.put("cloudlink://hwmeeting/ContactDetailActivity","com.huawei.contact.ContactDetailActivity");
        hashMap.put("cloudlink://hwmeeting/ContactSearchActivity","com.huawei.contact.ContactSearchActivity");

        return hashMap;
    }
}
