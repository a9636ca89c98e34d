// Stand-in for the media engine's Android audio device (com.huawei.media.audio.AudioDeviceAndroid),
// whose native audio engine is not rebuilt here. It keeps the engine type (0 RTC, 1 MCU) and the
// application context that the SDK hands it; no audio is captured or played.
package com.huawei.media.audio;

import android.content.Context;

public class AudioDeviceAndroid {
    private static int jniType = 0;

    private static Context context;

    public static int getJniType() {
        return jniType;
    }

    public static void setJniType(int type) {
        jniType = type;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
