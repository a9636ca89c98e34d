/*
 * Adapts a Task to Runnable: run forwards to task.run(), and the owner is stored alongside it.
 */
package unnamed;

import okhttp3.internal.concurrent.Task;

class DelegatingRunnable implements Runnable {

  final ResultOwner owner;

  final Task task;

  DelegatingRunnable(ResultOwner owner, Task task) {
    this.owner  = owner;
    this.task = task;
  }

  @Override
  public void run() {
      task.run();
  }
}
