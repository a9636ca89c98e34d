/*
 * Maps one deep-link URI to the fully qualified class name of a hybrid web-view activity.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1599223821907 {
  public HashMap bind() {
    HashMap routerMap = new HashMap();
    routerMap.put("cloudlink://hwmeeting/galaxy","com.huawei.hwmclink.webview.view.GalaxyHybridActivity");
    return routerMap;
  }
}
