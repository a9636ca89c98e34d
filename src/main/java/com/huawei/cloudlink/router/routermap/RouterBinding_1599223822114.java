/*
 * Maps eight conference deep-link URIs, all on the same conf path, to activity class names. The
 * action query parameter selects the screen: editing, creating, booking, joining, pair-joining,
 * anonymous joining, QR display or details. bind returns a fresh map on each call. Lookups must
 * match the whole key string, query included.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

public class RouterBinding_1599223822114 {
  public HashMap bind() {
    HashMap routerMap = new HashMap();
    routerMap.put("cloudlink://hwmeeting/conf?action=editconf","com.huawei.hwmconf.presentation.view.activity.EditConfActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=anonymousjoinconf","com.huawei.hwmconf.presentation.view.activity.AnonymousJoinConfActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=createconf","com.huawei.hwmconf.presentation.view.activity.CreateConfActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=joinpairconf","com.huawei.hwmconf.presentation.view.activity.JoinPairConfActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=joinconf","com.huawei.hwmconf.presentation.view.activity.JoinConfActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=confqr","com.huawei.hwmconf.presentation.view.activity.QRCodeActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=confdetail","com.huawei.hwmconf.presentation.view.activity.ConfDetailActivity");
    routerMap.put("cloudlink://hwmeeting/conf?action=bookconf","com.huawei.hwmconf.presentation.view.activity.BookConfActivity");
    return routerMap;
  }
}
