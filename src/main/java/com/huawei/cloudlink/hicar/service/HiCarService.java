/*
 * Receives callbacks from the car connection framework and passes them to listeners kept in a
 * static list that every instance of the service shares. Callbacks are logged and then forwarded
 * on a pool thread, so the callback returns without waiting for the listeners. A RuntimeException
 * from one listener is logged without stopping delivery to the rest. Creating the service also
 * runs the car setup initialisation.
 */
package com.huawei.cloudlink.hicar.service;

import android.os.Bundle;

import base.app.kit.ThreadPoolUtil;

import com.huawei.cloudlink.hicar.HiCarListener;
import com.huawei.cloudlink.hicar.setup.HiCarSetup;
import com.huawei.hicarsdk.controller.AbstractCarOperationService;

import java.util.concurrent.CopyOnWriteArrayList;
import unnamed.ErrorLogHelper;

/**
 * 车机回调接口service<br/>
 *
 */

public class HiCarService extends AbstractCarOperationService {
    private static final String TAG = HiCarService.class.getSimpleName();

    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot and a listener can be added while a
     * dispatch is running.
     */
    private static CopyOnWriteArrayList<HiCarListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(HiCarListener listener) {
        // Null and already-present listeners are ignored, so adding the same object twice still
        // gives one delivery per callback.
        if (null != listener && !listeners.contains(listener)) {
            ErrorLogHelper.logInfo(TAG, " addListener: " + listener);
            listeners.add(listener);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ErrorLogHelper.logInfo(TAG, "onCreate");
        HiCarSetup.init();
    }

    @Override
    public void callBackApp(Bundle bundle) {
        ErrorLogHelper.logInfo(TAG, "hicar callBackApp: " + bundle.toString());
        ThreadPoolUtil.getInstance().execute(() -> {
            // The bundle is captured by the task, so listeners see the same object that was logged
            // above.
            for (HiCarListener listener : listeners) {
                try {
                    listener.onCallBackApp(bundle);
                } catch (RuntimeException e) {
                    ErrorLogHelper.logError(TAG, e.toString());
                }
            }
        });
    }

    @Override
    public void a(Bundle bundle) {

    }

    @Override
    public boolean isKeepConnect() {
        ErrorLogHelper.logInfo(TAG, "hicar isKeepConnect");
        // Always true, which asks the base service to keep the connection.
        return true;
    }

    @Override
    public Bundle b(Bundle bundle) {

        return null;
    }

    @Override
    public void removeCard(int cardId) {
        ErrorLogHelper.logInfo(TAG, "hicar removeCard: " + cardId);
        ThreadPoolUtil.getInstance().execute(() -> {
            for (HiCarListener listener : listeners) {
                try {
                    listener.onRemoveCard(cardId);
                } catch (RuntimeException e) {
                    ErrorLogHelper.logError(TAG, e.toString());
                }
            }
        });
    }

    @Override
    public Bundle c(Bundle bundle) {
        return null;
    }

    @Override
    public Bundle d(Bundle bundle) {

        return null;
    }

    @Override
    public void f(Bundle bundle) {

    }
}
