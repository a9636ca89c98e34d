package com.huawei.cloudlink.harmony.signal;

import com.huawei.cloudlink.harmony.ConfDataManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ErrorLogHelper;

/**
 * Takes the signals the peer-OS side sends (an op code and its status) and keeps the latest status
 * of each op code, and hands each on to ConfDataManager.
 */
public final class SignalSender {
    private static final String TAG = "SignalSender";

    private static final SignalSender INSTANCE = new SignalSender();

    private final Map<Integer, String> statuses = new ConcurrentHashMap<>();

    private SignalSender() {
    }

    public static SignalSender getInstance() {
        return INSTANCE;
    }

    public void handleSignal(int opCode, String status) {
        ErrorLogHelper.logDebug(TAG, " handleSignal opCode : " + opCode);
        if (status == null) {
            statuses.remove(opCode);
        } else {
            statuses.put(opCode, status);
        }
        ConfDataManager.getInstance().onSignal(opCode, status);
    }
}
