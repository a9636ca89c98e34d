/*
 * Debounces text: post stores the latest content and restarts a 300 ms delayed task, and only when
 * it fires does message 1 reach handleMessage. handleMessage then hands the most recent content to
 * the listener. Example: post("a") at 0 ms and post("ab") at 100 ms give one onText("ab") at about
 * 400 ms.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

/**
 * 保存最新的消息内容并发送延迟消息
 */

public class DelayedMessageHandler implements WeakMessageHandler.MessageListener {

    private WeakMessageHandler handler;

    private DelayedTask delayedTask = new DelayedTask();

    private String msgContent;

    public interface TextCallback {
        void onText(String text);
    }

    private TextCallback callback;

    private class DelayedTask implements Runnable {

        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }

    public DelayedMessageHandler(Looper looper) {
        handler = new WeakMessageHandler(looper, this);
    }

    public void post(String content) {
        msgContent = content;
        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
        }
        handler.postDelayed(delayedTask, 300);
    }

    public void setListener(TextCallback listener) {
        callback = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what is not checked, and with no listener set, the text is dropped.
        if (callback != null) {
            callback.onText(msgContent);
        }
    }
}
