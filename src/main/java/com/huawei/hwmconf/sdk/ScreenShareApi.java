/*
 * Declares screen sharing and annotation control: sharing starts from an Android Intent, and two
 * boolean getters report sharing and annotating state.
 */
package com.huawei.hwmconf.sdk;

import android.content.Intent;

public interface ScreenShareApi {
    void asBeginAnnotation();

    void asEndAnnotation();

    void startShareScreen(Intent intent);

    void stopShareScreen();

    boolean isScreenSharing();

    boolean isScreenAnnotating();

    void addListener(ScreenShareListener listener);

    void removeListener(ScreenShareListener listener);
}
