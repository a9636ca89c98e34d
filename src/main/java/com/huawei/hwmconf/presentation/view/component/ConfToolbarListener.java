package com.huawei.hwmconf.presentation.view.component;

/**
 * Clicks and visibility changes of the car's in-meeting toolbar (HiCarConfToolbar).
 */
public interface ConfToolbarListener {
    void onClickMic();

    void onClickCamera();

    void onClickAudioRoute();

    void onClickLeave();

    void onToolbarVisibleChanged(boolean visible);
}
