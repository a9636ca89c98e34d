/*
 * Base for watchdogs that poll a thread pool: a dedicated thread calls the subclass's checkTask
 * repeatedly and sleeps pollInterval milliseconds between calls. The constructor validates the
 * three timings and starts the thread at once. Subclasses supply checkTask, the log tag and the
 * thread name, and timeToWarning and timeToKillTask are protected for them to read.
 */
package unnamed;

/**
 * Class to be extended
 */
abstract class ThreadPoolWatchDog
{
    /**
     * Defaults in milliseconds are 10000 to poll, 10000 to warn and 1000000 to kill. A constructor
     * value replaces a default only if it is above 100, so an interval of 50 is logged and 10000
     * is kept.
     */
    private int pollInterval = 10 * 1000;
    protected long timeToWarning = 10 * 1000;
    protected long timeToKillTask = 1000 * 1000;

    private final Thread watchDogThread;

    public ThreadPoolWatchDog(int interval, int warning, int kill) {
        watchDogThread = new Thread(new WatchDogRunnable());
        configure(interval, warning, kill);
    }

    /**
     * Runs inside the constructor, so getLogTag, getThreadName and checkTask can be called before
     * a subclass constructor body has run.
     */
    private void configure(int interval, int warning, int kill)
    {
        if (interval > 100) {
            pollInterval = interval;
        } else {
            ErrorLogHelper.logDebug("ThreadPoolWatchDog", getLogTag() + "Create thread pool watch dog, interval is too small~!  value:" + interval);
        }
        if (warning > 100) {
            timeToWarning = warning;
        } else {
            ErrorLogHelper.logDebug("ThreadPoolWatchDog", getLogTag() + "Create thread pool watch dog, timeToWarning is too small~!  value:" + warning);
        }
        if (kill > 100) {
            timeToKillTask = kill;
        } else {
            ErrorLogHelper.logDebug("ThreadPoolWatchDog", getLogTag() + "Create thread pool watch dog, timeToKillTask is too small~!  value:" + kill);
        }

        watchDogThread.setName(getThreadName());
        startWatchDog();
    }

    private void startWatchDog() {
        watchDogThread.start();
    }

    protected abstract void checkTask();

    protected abstract String getLogTag();

    protected abstract String getThreadName();

    private class WatchDogRunnable implements Runnable {

        @Override
        public void run() {
            try {
                // This loop has no exit condition. It ends only when the sleep is interrupted,
                // and the watchdog is never restarted.
                while (true) {
                    try {
                        // A RuntimeException from one check is logged, and polling continues.
                        checkTask();
                    } catch (RuntimeException e) {
                        ErrorLogHelper.logDebug("ThreadPoolWatchDog", "WatchDog check Exception: " + e.toString());
                    }
                    Thread.sleep(pollInterval);
                }
            } catch (Exception e) {
                ErrorLogHelper.logDebug("ThreadPoolWatchDog", getLogTag() + " WatchDog stop Exception: " + e.toString());
            }
        }
    }
}
