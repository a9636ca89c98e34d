package com.huawei.weLink;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.weLink.meeting.MeetingManager;
import com.huawei.weLink.widget.BfcpShareListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ErrorLogHelper;

/**
 * What the older generation's host screen gives the screens that it starts: the share observers
 * and the BFCP (content) send into the meeting this side is in; they hear when the meeting ends.
 */
public final class WeLinkActivity {
    public static final WeLinkActivity instance = new WeLinkActivity();

    private final List<BfcpShareListener> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR reason, String errorString, ConfEndInfo info) {
            mainHandler.post(() -> {
                for (BfcpShareListener listener : observers) {
                    listener.onCallClosed();
                }
            });
        }
    };

    private WeLinkActivity() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
    }

    public void registerObserver(BfcpShareListener listener) {
        observers.add(listener);
    }

    public void unregisterObserver(BfcpShareListener listener) {
        observers.remove(listener);
    }

    /**
     * The send starts only in a meeting; the observers hear the result on the main thread.
     */
    public void startBfcpSend() {
        boolean inConf = NativeSDK.getConfMgrApi().isInConf();
        ErrorLogHelper.logInfo("WeLinkActivity", "[BFCP] startBfcpSend inConf: " + inConf);
        mainHandler.post(() -> {
            for (BfcpShareListener listener : observers) {
                listener.onShareResult(inConf);
            }
        });
    }

    /**
     * The share runs: the call's screen comes back to the front, showing it.
     */
    public void onBfcpSendSuccess() {
        MeetingManager.getInstance().setViewState(3);
    }
}
