/*
 * Maps the single QR-code route URI to its capture activity class in a fresh HashMap per bind
 * call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1722546256872 {

    public HashMap bind() {
        HashMap map = new HashMap<String, String>();
        map.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return map;
    }
}
