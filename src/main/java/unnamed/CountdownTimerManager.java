/*
 * Keeps one process-wide countdown that relays each tick and the finish to whichever listener was
 * last passed to start3. The timer and the listener live in the shared instance, so one caller's
 * listener replaces another's.
 */
package unnamed;

import android.os.CountDownTimer;

public class CountdownTimerManager {
    private static volatile CountdownTimerManager instance;
    private CountdownListener callback;
    private CountDownTimer timer;

    public interface CountdownListener {
        void onFinish2();

        void onTick2(long millisUntilFinished);
    }

    class TickTimer extends CountDownTimer {
        TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (CountdownTimerManager.this.callback != null) {
                CountdownTimerManager.this.callback.onTick2(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            if (CountdownTimerManager.this.callback != null) {
                CountdownTimerManager.this.callback.onFinish2();
            }
        }
    }

    /**
     * Lazily creates the instance under the class lock, the same lock the static synchronized
     * method already holds.
     */
    public static synchronized CountdownTimerManager getInstance() {
        CountdownTimerManager countdownTimerManager;
        synchronized (CountdownTimerManager.class) {
            if (instance == null) {
                instance = new CountdownTimerManager();
            }
            countdownTimerManager = instance;
        }
        return countdownTimerManager;
    }

    public void cancel() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the reference lets the next start3 create a fresh timer; a timer that has
        // finished is not cleared automatically, so cancel must run before a new countdown can
        // start.
        this.timer = null;
    }

    public void start3(CountdownListener countdownListener, long millisInFuture, long countDownInterval) {
        // The listener is replaced on every call, but an existing timer keeps its original
        // duration. For example, start3(a, 60000, 1000) followed by start3(b, 5000, 500) leaves
        // the 60 s countdown running and sends its ticks to b.
        this.callback = countdownListener;
        if (this.timer == null) {
            this.timer = new TickTimer(millisInFuture, countDownInterval);
            this.timer.start();
        }
    }
}
