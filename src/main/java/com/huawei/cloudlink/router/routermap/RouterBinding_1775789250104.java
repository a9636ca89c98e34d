/*
 * Maps the single QR-code scanning route to its capture activity class name, in a fresh map on
 * each call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1775789250104 {
    public RouterBinding_1775789250104() {
    }

    public HashMap bind() {
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return map;
    }
}
