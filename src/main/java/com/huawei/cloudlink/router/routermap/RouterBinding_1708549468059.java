/*
 * Returns a fresh one-entry map that binds the QR code route to its capture screen's class name.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1708549468059 {
    public HashMap bind() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return hashMap;
    }
}
