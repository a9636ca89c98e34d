/*
 * Returns a fresh map holding one route: the QR code URI keyed to its capture screen's class name
 * string.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1696989084189 {
    public HashMap bind() {
        HashMap routerMap = new HashMap();
        routerMap.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return routerMap;
    }
}
