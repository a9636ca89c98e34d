/*
 * Holds the details of one disconnection and, when run, forwards them to
 * StatsReporter.onDisconnection, so the report can be handed to any executor. Any exception from
 * the report is caught and logged at debug level with its message, so it does not reach the thread
 * running the task.
 */
package unnamed;

import android.content.Context;

class DisconnectStatsTask implements Runnable {
    final Context context;
    final boolean reportEnabled;
    final int code;
    final int status;
    final int count;
    final long startTime;
    final long duration;
    final String sessionId;
    final String reason;

    /**
     * isAuto is stored as reportEnabled and st as status; run passes the fields in the same order
     * as these parameters.
     */
    DisconnectStatsTask(Context context, String id, boolean isAuto, long start, int code, long duration, int count, String reason, int st) {
        this.context = context;
        this.sessionId = id;
        this.reportEnabled = isAuto;
        this.startTime = start;
        this.code = code;
        this.duration = duration;
        this.count = count;
        this.reason = reason;
        this.status = st;
    }

    @Override
    public void run() {
        try {
            StatsReporter.onDisconnection(this.context, this.sessionId, this.reportEnabled, this.startTime, this.code, this.duration, this.count, this.reason, this.status);
        } catch (Exception e) {
            ErrorLogHelper.logDebug("DisconnectStatsTask", "DisconnectStatsSP onDisconnection exception: " + e.getMessage());
        }
    }
}
