/*
 * Supplies one route entry that maps the QR-code scan link to its capture activity.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1612846035322 {

    public HashMap bind() {
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return map;
    }
}
