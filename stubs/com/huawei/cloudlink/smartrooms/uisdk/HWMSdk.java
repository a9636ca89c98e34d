// Stand-in for the rooms (meeting-room device) UI SDK entry, an outside SDK not to be had here. It
// keeps the configuration it is initialised with; its open API, which drives a room device, does
// not exist here, so asking for it fails with a clear message. The app takes this path only when
// SdkConfig2.getUploadEnabled() is set, which the phone app never does.
package com.huawei.cloudlink.smartrooms.uisdk;

import android.app.Application;

import com.huawei.cloudlink.smartrooms.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.smartrooms.openapi.api.OpenSDKConfig;

public final class HWMSdk {
    private static OpenSDKConfig config;

    private HWMSdk() {
    }

    public static synchronized void init(Application application, OpenSDKConfig openSdkConfig) {
        config = openSdkConfig;
    }

    public static synchronized ICloudLinkOpenApi getOpenApi(Application application) {
        throw new UnsupportedOperationException(config == null
                ? "rooms SDK not initialised" : "rooms SDK open API is not available on this host");
    }
}
