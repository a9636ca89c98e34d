/*
 * Returns a new one-entry map from the qrcode URI to a capture activity class name.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1713291316899 {

public HashMap bind(){
HashMap router = new HashMap();
router.put("cloudlink://hwmeeting/qrcode", "com.huawei.hwmqrcode.CaptureActivity");
return router;
}
}
