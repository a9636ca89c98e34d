/*
 * Returns a new map with one entry, routing the QR code URI to its capture activity class name.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1742991244251 {
    public HashMap bind() {
        HashMap<String, String> routermap = new HashMap<>();
        routermap.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return routermap;
    }
}
