/*
 * Returns a new map holding one route string paired with one screen class name.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1750840380476 {
    public HashMap bind() {
        HashMap hashMap = new HashMap();
        hashMap.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return hashMap;
    }
}
