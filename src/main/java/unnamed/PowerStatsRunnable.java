/*
 * Runnable that sends power statistics through PowerStatsSender for a captured context, timestamp
 * and force flag. Any Exception is logged at debug level and does not leave run().
 */
package unnamed;

import android.content.Context;

class PowerStatsRunnable implements Runnable {
    final Context context;
    final boolean forceSend;
    final long timestamp;

    PowerStatsRunnable(Context context, long timestamp, boolean forceSend) {
        this.context = context;
        this.timestamp = timestamp;
        this.forceSend = forceSend;
    }

    @Override
    public void run() {
        try {
            PowerStatsSender.send(this.context, this.timestamp, this.forceSend);
        } catch (Exception e) {
            ErrorLogHelper.logDebug("PowerStatsRunnable", "PowerStatsSP onSendMsg exception: " + e.getMessage());
        }
    }
}
