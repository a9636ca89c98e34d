package com.huawei.weLink;

import android.content.Context;

/**
 * The older screens' shared core: the application context they work in.
 */
public final class AppCore {
    private static final AppCore INSTANCE = new AppCore();

    private volatile Context context;

    private AppCore() {
    }

    public static AppCore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }
}
