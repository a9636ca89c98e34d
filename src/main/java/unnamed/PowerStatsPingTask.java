/*
 * A Runnable that passes its context, start time and force flag to PowerStatsSP.onPing.
 */
package unnamed;

import android.content.Context;

class PowerStatsPingTask implements Runnable {

    final Context context;
    final long startTime;
    final boolean force;

    PowerStatsPingTask(Context context,long startTime, boolean force) {
        this.context = context;
        this.startTime = startTime;
        this.force = force;
    }


    @Override
    public void run() {
        // An Exception from onPing is logged at debug level and not rethrown, so it never reaches
        // the thread running this task.
        try {
            PowerStatsSP.onPing(context, startTime,force);
        } catch (Exception e) {
            ErrorLogHelper.logDebug("PowerStatsPingTask", "PowerStatsSP onPing exception: "+e.getMessage());
        }
    }

}
