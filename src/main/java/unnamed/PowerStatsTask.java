/*
 * A Runnable that saves power stats for a context, a timestamp and a flag.
 */
package unnamed;

import android.content.Context;

class PowerStatsTask implements Runnable {
  final Context context;

  final long timestamp;

  final boolean flag;

  PowerStatsTask(Context context, long timestamp, boolean flag) {
    this.context = context;
    this.timestamp = timestamp;
    this.flag = flag;
  }

  public void run() {
    // Any exception from saving is logged with its message and swallowed, so it never reaches the
    // thread running the task.
    try {
      PowerStatsSp.saveStats(this.context, this.timestamp, this.flag);
    } catch (Exception exception) {
      ErrorLogHelper.logError("PowerStatsTask", "PowerStatsSP onReceiveMsg exception: " + exception.getMessage());
    }
  }
}
