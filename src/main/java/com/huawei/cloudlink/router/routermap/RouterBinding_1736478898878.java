/*
 * Supplies a one-entry map from the qrcode URI to its capture activity class name, built fresh on
 * each bind() call.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1736478898878 {
    public RouterBinding_1736478898878() {
    }

    public HashMap bind() {
        HashMap maps = new HashMap();
        maps.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return maps;
    }
}
