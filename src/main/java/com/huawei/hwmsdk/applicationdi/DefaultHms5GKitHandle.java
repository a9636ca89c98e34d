/*
 * No-op Hms5GKitHandler: initHms5GKit and releaseHms5GKit both return without doing anything.
 */
package com.huawei.hwmsdk.applicationdi;

import android.content.Context;

import unnamed.Hms5GKitHandler;

public class DefaultHms5GKitHandle implements Hms5GKitHandler {
    @Override
    public void releaseHms5GKit() {
    }

    @Override
    public void initHms5GKit(Context context) {
    }
}
