package com.huawei.hwmclink.h5container.model;

import java.io.Serializable;

/**
 * A local web page to show in GHLocalWebViewActivity: its address and the title of the screen.
 */
public class LocalWebViewModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String url;

    private final String navigationTitle;

    public LocalWebViewModel(String url, String navigationTitle) {
        this.url = url;
        this.navigationTitle = navigationTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getNavigationTitle() {
        return navigationTitle;
    }
}
