// Stand-in for the car kit's lifecycle listener, told when the car kit starts and stops.
package com.huawei.hicarsdk.capability.lifecycle;

public interface HiCarLifeCycleListener {
    void onHiCarStarted();

    void onHiCarStopped();
}
