/*
 * Runs a polling loop on its own thread that ticks about every 500 ms while running is true and
 * reports a timeout through HeartBeatListener. startHeartBeat sets the flag and a skip count of 2,
 * then starts the thread. Thread.start cannot be repeated, so each instance can be started only
 * once. stopHeartBeat clears the flag and interrupts the sleep. The command handled on each tick
 * is always empty, so every tick counts as invalid, and the sixth tick, about 3 s after start,
 * stops the loop and fires onTimeout.
 */
package unnamed;

import android.text.TextUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 心跳线程
 */
public class HeartBeatThread extends Thread {
    private static final String TAG = "bt2";

    /**
     * Volatile because the caller's thread writes it through start/stop while the loop in run
     * reads it.
     */
    private volatile boolean running;

    // 启动后先跳过的心跳次数
    private int missedBeats;

    private HeartBeatListener listener;

    public HeartBeatThread(HeartBeatListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the parsed code to a reaction: 2 notifies the listener; 400 first posts BusEvent(13) on
     * the default EventBus, then notifies it; other codes are ignored.
     */
    private void handleCommand(String message) {
        int castCommand = StringHelper.parseInt(message);
        ErrorLogHelper.logError(TAG, "castCommand=" + castCommand);
        switch (castCommand) {
            case 2:
                if (listener != null) {
                    listener.onTimeout();
                }
                break;
            case 400:
                EventBus.getDefault().post(new BusEvent(13));
                listener.onTimeout();
                break;
            default:
                break;
        }
    }

    public void startHeartBeat() {
        ErrorLogHelper.logError(TAG, "HeartBeatThread,startRunning,set isRunning = true");
        running = true;
        // The first two ticks skip handleCommand but still count toward the limit of six invalid
        // responses.
        missedBeats = 2;
        this.start();
    }

    public void stopHeartBeat() {
        ErrorLogHelper.logError(TAG, "HeartBeatThread,stopRunning,set isRunning = false");
        running = false;
        interrupt();
    }

    @Override
    public void run() {
        ErrorLogHelper.logError(TAG, "HeartBeatThread,run...,isRunning=" + running);
        long lastSend = System.currentTimeMillis();
        // 无效心跳计数
        int invalidCount = 0;
        while (true) {
            if (running) {
                if (System.currentTimeMillis() - lastSend >= 500L) {
                    lastSend = System.currentTimeMillis();
                    // 心跳响应始终为空
                    String command = "";
                    if (missedBeats > 0) {
                        missedBeats--;
                    } else {
                        this.handleCommand(command);
                    }
                    if (TextUtils.isEmpty(command)) {
                        invalidCount++;
                        if (invalidCount >= 6) {
                            // 连续多次无效响应，停止心跳并回调超时
                            running = false;
                            invalidCount = 0;
                            if (listener != null) {
                                listener.onTimeout();
                            }
                        }
                    }
                } else {
                    // Between ticks the loop sleeps in 100 ms steps; an interrupt from
                    // stopHeartBeat only cuts a sleep short, and the next pass exits because
                    // running is false.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        ErrorLogHelper.logError(TAG, "HeartBeatThread,run...,e.getMessage()=" + e.getMessage());
                    }

                }
            } else {
                break;
            }
        }

        ErrorLogHelper.logError(TAG, "HeartBeatThread,stop");
    }

    public interface HeartBeatListener {
        void onTimeout();
    }
}
