package com.huawei.hwmbiz.event;

/**
 * Sticky event: a mini program's page has loaded (it said so through applet.loadReady).
 */
public class AppletLoadEvent {
    private final boolean loaded;

    public AppletLoadEvent(boolean loaded) {
        this.loaded = loaded;
    }
}
