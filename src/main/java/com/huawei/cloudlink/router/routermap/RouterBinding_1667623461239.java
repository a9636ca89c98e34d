/*
 * Returns a new map holding a single entry, from the qrcode URI string to a capture activity class
 * name.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

/**
 * 路由表管理类
 *
 */

public class RouterBinding_1667623461239 
{
     public HashMap bind() 
     {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/qrcode","com.huawei.hwmqrcode.CaptureActivity");

        return hashMap;
    }
}
