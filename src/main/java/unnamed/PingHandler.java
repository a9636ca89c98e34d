/*
 * Reports ping results to PushHelper with the stored context. Only a non-null message with result
 * code 0 and command PING counts as success.
 */
package unnamed;

import android.content.Context;

public class PingHandler implements MessageListener, ItemFilter {
    private Context context;

    public PingHandler(Context context) {
        this.context = context;
    }

    /**
     * Accepts every event, so onEvent reports a failed ping for each one delivered.
     */
    @Override
    public boolean accept(Event2 event) {
        return true;
    }

    @Override
    public void onMessage(Message2 message) {
        if (message != null && message.getResultCode() == 0 && "PING".equals(message.getCommand())) {
            PushHelper.onPingSucceeded(context);
        } else {
            PushHelper.onPingFailed(context);
        }
    }

    @Override
    public void onEvent(Event2 event) {
        PushHelper.onPingFailed(context);
    }
}
