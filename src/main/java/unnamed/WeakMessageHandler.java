package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that passes its messages to a listener it holds weakly, so a pending message does not
 * keep the listener alive. Once the listener is gone, messages are dropped.
 */
public class WeakMessageHandler extends Handler {
    public interface MessageListener {
        void handleMessage(Message msg);
    }

    private final WeakReference<MessageListener> listenerRef;

    public WeakMessageHandler(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
