package com.huawei.cloudlink.hicar.setup;

import com.huawei.cloudlink.hicar.manager.HiCarManager;
import com.huawei.cloudlink.hicar.service.HiCarService;

/**
 * Ties the car kit's service to the app when the car kit binds it.
 */
public final class HiCarSetup {
    private HiCarSetup() {
    }

    public static void init() {
        HiCarService.addListener(HiCarManager.getInstance());
    }
}
