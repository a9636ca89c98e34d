/*
 * Scheduled job that builds a database clean task from its owner's clean config and a weak
 * reference to the owner's context. It runs the task through ResourceManager, then records the
 * time under "check_time".
 */
package unnamed;

import java.lang.ref.WeakReference;

class DbSizeCheckJob extends JobManager.Job {

    final DbJobScheduler owner;

    DbSizeCheckJob(DbJobScheduler owner) {
        this.owner = owner;
    }

    @Override
    public String getJobId() {
        return "10054";
    }

    @Override
    public void run() {
        ErrorLogHelper.logDebug("DbSizeCheckJob", "exec== DbSizeControlJob");
        DbCleanTask dbCleanTask = new DbCleanTask(this.owner.getCleanConfig(), new WeakReference<>(this.owner.context));
        ResourceManager.getInstance(this.owner.context).execute(dbCleanTask);
        this.owner.recordTime("check_time");
    }
}
