/*
 * Timer task that runs once after the nonce query is sent, and reports a failed feedback result if
 * no nonce result has arrived by then.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public final class NonceTimeoutTask extends TimerTask {
    NonceTimeoutTask(boolean[] nonceReceived, SatisfactionPopupHandler popupHandler, Timer timer) {
        this.nonceReceived = nonceReceived;
        this.popupHandler = popupHandler;
        this.timer = timer;
    }

    final SatisfactionPopupHandler popupHandler;
    final boolean[] nonceReceived;
    final Timer timer;

    @Override
    public void run() {
        if (!nonceReceived[0]) {
            ErrorLogHelper.logWarning("SatisfactionPopupWindowHandle", "query nonce timeout 5s");
            SatisfactionPopupHandler.reportFeedbackResult(popupHandler, false, "query nonce fail");
        }
        // The timer is cancelled in both cases, which ends its thread after this single run.
        timer.cancel();
    }
}
