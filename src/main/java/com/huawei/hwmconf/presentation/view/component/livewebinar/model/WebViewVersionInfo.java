/*
 * Holds a WebView version name and a flag marking live webinar as unsupported on it; the flag
 * starts false, so a fresh instance reads as supported until setUnSupportLiveWebinar(true) is
 * called.
 */
package com.huawei.hwmconf.presentation.view.component.livewebinar.model;

import unnamed.BaseModel;

/**
 * WebView版本号信息
 */
public class WebViewVersionInfo extends BaseModel {
    private String versionName;
    private boolean isUnSupportLiveWebinar;

    public String getVersionName() {
        return versionName;
    }

    public boolean isUnSupportLiveWebinar() {
        return isUnSupportLiveWebinar;
    }

    public void setUnSupportLiveWebinar(boolean unSupportLiveWebinar) {
        isUnSupportLiveWebinar = unSupportLiveWebinar;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
