/*
 * Scheduler task that calls its RefreshManager's refresh when run, under a fixed task id.
 */
package unnamed;

class RefreshTask extends TaskScheduler.Task {


   @Override
   public void run() {
      this.owner.refresh();
   }

   @Override
   public String getTaskId() {
      return "10053";
   }

   final RefreshManager owner;

   RefreshTask(RefreshManager owner) {
      this.owner = owner;
   }
}
