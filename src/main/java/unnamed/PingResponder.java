/*
 * Handles push replies: a message with code 0 and command PING goes to PushHelper.handlePing,
 * while anything else, including null or any failure event, goes to PushHelper.handleError. The
 * filter accepts every event.
 */
package unnamed;

import android.content.Context;

public class PingResponder implements MessageListener, ItemFilter {
    private Context context;

    public PingResponder(Context context) {
        this.context = context;
    }

    @Override
    public void onMessage(Message2 message) {
        if (message != null) {
            if (message.getCode() == 0) {
                if ("PING".equals(message.getCommand())) {
                    PushHelper.handlePing(context);
                    return;
                }
            }
        }
        PushHelper.handleError(context);

    }

    @Override
    public void onFailure(Event2 type) {
        PushHelper.handleError(context);
    }

    @Override
    public boolean accept(Event2 filter) {
        return true;
    }

}
