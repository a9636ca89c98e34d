package com.huawei.cloudlink.hicar.manager;

import android.os.Bundle;

import com.huawei.cloudlink.hicar.HiCarListener;

import unnamed.ErrorLogHelper;

/**
 * The app's side of the car session: takes what the car kit hands the app and keeps the card
 * that the car shows, until the car screen goes.
 */
public class HiCarManager implements HiCarListener {
    private static final String TAG = "HiCarManager";

    private static final HiCarManager INSTANCE = new HiCarManager();

    private volatile int cardId = -1;

    public static HiCarManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCallBackApp(Bundle bundle) {
        ErrorLogHelper.logInfo(TAG, "car callback, card " + bundle.getInt("cardId", -1));
        cardId = bundle.getInt("cardId", cardId);
    }

    @Override
    public void onRemoveCard(int removedId) {
        if (removedId == cardId) {
            cardId = -1;
        }
    }

    public int getCardId() {
        return cardId;
    }

    public void release() {
        cardId = -1;
    }
}
