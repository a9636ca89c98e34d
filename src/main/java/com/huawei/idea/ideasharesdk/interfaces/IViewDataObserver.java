package com.huawei.idea.ideasharesdk.interfaces;

/**
 * Receives the SDK's data changes for a screen, by event id.
 */
public interface IViewDataObserver {
    void viewDataChanged(int id, Object data);

    /** Subscribes the screen to the SDK's events. */
    void registerListenerService();

    /** Removes every subscription of registerListenerService. */
    void unRegisterListenService();
}
