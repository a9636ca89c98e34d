/*
 * Runnable that hands its captured context, timestamp and forced flag to PowerStatsSp.onPong,
 * catching any Exception, logging its message at debug level and not rethrowing it.
 */
package unnamed;

import android.content.Context;

class PowerStatsPongTask implements Runnable {
    final Context context;
    final boolean forced;
    final long timestamp;

    PowerStatsPongTask(Context context, long j, boolean z) {
        this.context = context;
        this.timestamp = j;
        this.forced = z;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            PowerStatsSp.onPong(this.context, this.timestamp, this.forced);
        } catch (Exception e) {
            ErrorLogHelper.logDebug("PowerStatsPongTask", "PowerStatsSP onPong exception: " + e.getMessage());
        }
    }
}
