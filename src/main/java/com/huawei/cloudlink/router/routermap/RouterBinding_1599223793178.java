/*
 * Maps one deep-link URI to the fully qualified class name of the activity that handles it.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1599223793178 {
  public HashMap bind() {
    HashMap routerMap = new HashMap();
    routerMap.put("cloudlink://hwmeeting/qrcode","com.huawei.hwmqrcode.CaptureActivity");
    return routerMap;
  }
}
