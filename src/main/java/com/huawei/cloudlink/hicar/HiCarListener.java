package com.huawei.cloudlink.hicar;

import android.os.Bundle;

/**
 * Told what the car kit hands the app through HiCarService.
 */
public interface HiCarListener {
    void onCallBackApp(Bundle bundle);

    void onRemoveCard(int cardId);
}
