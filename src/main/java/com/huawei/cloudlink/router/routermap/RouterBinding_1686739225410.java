/*
 * Supplies a one-entry route map that sends the QR code route to a capture activity class name.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1686739225410 {
    public HashMap bind() {
        HashMap routerMap = new HashMap();
        routerMap.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return routerMap;
    }
}
