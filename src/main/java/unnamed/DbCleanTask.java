/*
 * Checks a database's size and, above DbCleanConfig.cleanThreshold, hands ResourceManager a chain
 * of a DeleteUploadedJob, then a CountMessagesJob, then a DbDeleteClause; otherwise it only logs.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class DbCleanTask implements Runnable {

    /**
     * Weak, so a waiting task does not keep the context alive; run does nothing once it is cleared
     * or null.
     */
    private WeakReference contextRef;

    private String dbName;


    public DbCleanTask(String dbName, WeakReference<Context> contextRef) {
        this.dbName = dbName;
        this.contextRef = contextRef;
    }

    @Override
    public void run() {
        if (contextRef == null) {
            return;
        }
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        if (DbSizeUtil.getSize(dbName) > DbCleanConfig.cleanThreshold) {
            ResourceManager.RunnableTask deleteJob = DeleteUploadedJob.createDeleteUploadedJob(dbName);
            ResourceManager.RunnableTask count = CountMessagesJob.createCountJob(dbName);
            deleteJob.setNext(count);
            // Only the head job is handed over; the other two are reachable only through the
            // setNext links.
            count.setNext(DbDeleteClause.create(context, dbName, 1000));
            ResourceManager.getInstance(context).verifyInitialized(deleteJob);
        } else {
            ErrorLogHelper.logDebug("DbCleanTask", "=====> do not need clean db");
        }
    }


}
