/*
 * Returns a new map holding a single route: the qrcode key mapped to one activity class name
 * string.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1713324818419 {
    /**
     * bind routers
     *
     * @return map of routers
     */
    public HashMap bind() {
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return map;
    }
}
