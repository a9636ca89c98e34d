package com.huawei.hwmbiz.push;

import io.reactivex.rxjava3.core.Observable;

/**
 * Push messages: the push platform on this device and the app's registration with the server.
 */
public interface PushApi {
    void addUTPush();

    /**
     * Whether a push token is already cached.
     */
    boolean hasPushPlatform();

    boolean isSupport();

    /**
     * Registers with the push platform when no token is cached, else with the server.
     */
    void register();

    Observable<Boolean> registerPush();

    Observable<Boolean> unRegisterPush();
}
