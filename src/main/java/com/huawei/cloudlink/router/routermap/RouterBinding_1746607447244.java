/*
 * Returns a new one-entry map from the QR-code route string to its capture activity's class name.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1746607447244 {
    public HashMap bind(){
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
        return map;
    }
}
