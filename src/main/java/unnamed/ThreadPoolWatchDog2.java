/*
 * Watches tasks running on pool threads and acts on those that run too long. Callers register a
 * task with addTask and drop it with removeTask, and each registration keeps a TaskTracker in a
 * map keyed by the task. On each checkTask the pool size is checked first. Then every tracker
 * compares its elapsed time with the base class's warning and kill limits. A slow task is warned
 * about once, then cancelled or interrupted and unregistered.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RunnableScheduledFuture;

/**
 * 查找卡死线程,超时警告
 * 超过阈值直接kill掉线程（可能存在未释放资源，泄露等，因此注意使用风险）,并上报异常信息
 */

public class ThreadPoolWatchDog2 extends ThreadPoolWatchDog {
    private static final String TAG = "ru6";
    /**
     * Maps each registered Runnable to its TaskTracker; the concurrent map lets checkTask iterate
     * while other threads add or remove tasks, without a ConcurrentModificationException.
     */
    private final ConcurrentHashMap trackers = new ConcurrentHashMap();

    static String getTag() {
        return TAG;
    }

    public ThreadPoolWatchDog2() {
        // Defaults are 5000, 10000 and 60000, given in the order check interval, warning timeout,
        // kill timeout.
        this(5000, 10000, 60000);
    }

    public ThreadPoolWatchDog2(int checkInterval, int timeoutWarning, int timeoutKill) {
        super(checkInterval, timeoutWarning, timeoutKill);
    }


    @Override
    protected void checkTask() {
        ThreadPoolMonitor treadPoolMonitor = ThreadPoolMonitor.getInstance();
        // A pool over its maximum is logged and reported on every check, separately from the
        // per-task timeouts.
        if (treadPoolMonitor.isOverMax()) {
            String string = "ThreadPool over max warning! " + treadPoolMonitor.getPoolInfo();
            ErrorLogHelper.logDebug(TAG, TAG + ": module:CloudLink.ThreadPool,monitorPoint:线程超时警告, errorCode:10000 , msg: " + string);
            MonitorReporter.getInstance().reportOverMax();
        }
        Iterator iterator = trackers.values().iterator();

        while (iterator.hasNext()) {
            Object tracker = iterator.next();
            TaskTracker task = (TaskTracker) tracker;
            if (task != null) {
                task.checkTimeout();
            }
        }

    }

    @Override
    protected String getLogTag() {
        return this.getTag();
    }

    protected String getWatchDogName() {
        return "ThreadPoolWatchDog";
    }

    @Override
    protected String getThreadName() {
        return getWatchDogName();
    }

    /**
     * Tasks not removed when they finish keep aging and will later trip the warning and kill
     * checks.
     */
    public void removeTask(Runnable task) {
        this.trackers.remove(task);
    }

    public void addTask(Runnable task, String monitor) {
        // The tracker captures the calling thread, so this must run on the thread that executes
        // the task for a later interrupt or stack trace to reach it; registering the same task
        // again replaces its tracker, restarting the clock and the warning.
        this.trackers.put(task, new ThreadPoolWatchDog2.TaskTracker(task, Thread.currentThread(), monitor));
    }

    private class TaskTracker {
        private final Runnable task;
        private final Thread thread;
        public long startTime = System.currentTimeMillis();
        public long costTime;
        /**
         * Set after the first warning so a slow task is warned about only once.
         */
        private boolean warned;
        private String info;

        public TaskTracker(Runnable task, Thread thread, String monitor) {
            this.task = task;
            this.thread = thread;
            this.info = monitor;
        }

        private String buildStackTrace(Thread thread) {
            if (thread == null) {
                return "";
            }
            StackTraceElement[] traces = thread.getStackTrace();
            StringBuilder builder = new StringBuilder();
            builder.append("ThreadStackTrace ThreadName:" + thread.getName());

            for (StackTraceElement trace : traces) {
                builder.append("\n");
                builder.append("    ");
                builder.append(trace.toString());
            }
            return builder.toString();
        }

        public void checkTimeout() {
            String errorText;
            if (this.thread != null && this.task != null) {
                this.costTime = System.currentTimeMillis() - this.startTime;
                // The kill test comes first, so a task already past the kill limit at its first
                // check is killed without a warning; e.g. with limits of 10000 and 60000, an
                // elapsed 12000 warns and an elapsed 61000 kills.
                if (this.costTime > ThreadPoolWatchDog2.this.timeToKillTask) {
                    errorText = "Thread time out to kill!  name:" + this.thread.getName() + " thread id:" + this.thread.getId() + " TaskName:" + this.task.toString() + " spend time:" + this.costTime + " kill time:" + ThreadPoolWatchDog2.this.timeToKillTask + " \n " + this.info + " \n " + this.buildStackTrace(this.thread);
                    ErrorLogHelper.logDebug(TAG, ThreadPoolWatchDog2.getTag() + ": module:CloudLink.ThreadPool,monitorPoint:线程超时警告, errorCode:10001 , msg: " + errorText);
                    // Scheduled futures are cancelled with interruption; other runnables have
                    // their recorded thread interrupted directly.
                    if (this.task instanceof RunnableScheduledFuture) {
                        ((RunnableScheduledFuture) this.task).cancel(true);
                    } else {
                        ErrorLogHelper.logDebug(TAG, ThreadPoolWatchDog2.getTag() + ":Tracker task not RunnableScheduledFuture，interrupt thread!");
                        this.thread.interrupt();
                    }

                    ThreadPoolWatchDog2.this.removeTask(this.task);
                    MonitorReporter.getInstance().reportKill(errorText, this.costTime);
                } else if (this.costTime > ThreadPoolWatchDog2.this.timeToWarning && !this.warned) {
                    this.warned = true;
                    errorText = "Thread time out!  name:" + this.thread.getName() + " spend time:" + this.costTime + " \n " + this.info;
                    ErrorLogHelper.logDebug(TAG, ThreadPoolWatchDog2.getTag() + ": module:CloudLink.ThreadPool,monitorPoint:线程超时警告, errorCode:10002 , msg: " + errorText);
                    MonitorReporter.getInstance().reportTimeout(info, this.costTime);
                }

            } else {
                ErrorLogHelper.logDebug(TAG, ThreadPoolWatchDog2.getTag() + ":Tracker task or thread is null!");
            }
        }
    }
}
