/*
 * Counts frames reported through increment calls and tells every registered listener the frame
 * rate once per five-second window. Counting happens only between start and stop. The first
 * counted call after start fires onStart. Each window's count is reset after the listeners are
 * notified.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FpsCounter {

    private volatile int mTotalCount;
    private volatile int mIntervalCount;
    private volatile long mLastTime;
    private volatile long mInterval = 5000;
    private volatile boolean mEnabled;
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    private static class Holder {

        private static final FpsCounter INSTANCE = new FpsCounter();

        static FpsCounter get() {
            return INSTANCE;
        }
    }

    private FpsCounter() {
    }

    /**
     * Runs only from inside incrementBy, so a report is sent only when a frame arrives. With no
     * frames, no report goes out however long the gap.
     */
    private void checkInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.mLastTime;
        if (currentTimeMillis - this.mLastTime >= this.mInterval) {
            notifyListeners(elapsed);
            this.mIntervalCount = 0;
            this.mLastTime = currentTimeMillis;
        }
    }

    private void notifyListeners(long elapsedMs) {
        // Rounds up. Example: 152 frames over 5050 ms gives 152 / 5.05 = 30.1, reported as 31,
        // while 150 frames over 5000 ms gives exactly 30.
        int fps = (int) Math.ceil(this.mIntervalCount * 1.0d / (elapsedMs / 1000.0d));
        for (Listener listener : this.mListeners) {
            listener.onFpsChanged(fps, elapsedMs);
        }
    }

    public static FpsCounter getInstance() {
        return Holder.get();
    }

    public synchronized FpsCounter increment() {
        return incrementBy(1);
    }

    /**
     * Runs under the instance lock, so the listener callbacks are made while that lock is held.
     */
    public synchronized FpsCounter incrementBy(int count) {
        if (!this.mEnabled) {
            return this;
        }
        // Fires onStart on every call that finds mTotalCount still zero, which after start is the
        // first counted call.
        if (this.mTotalCount == 0) {
            for (Listener listener : this.mListeners) {
                listener.onStart();
            }
        }
        this.mTotalCount += count;
        this.mIntervalCount += count;
        checkInterval();
        return this;
    }

    public void addListener(Listener listener) {
        if (listener == null) {
            return;
        }
        // A listener already present (by equals) is ignored. The copy-on-write list lets listeners
        // be added or removed while a notification loop is iterating.
        if (this.mListeners.contains(listener)) {
            return;
        }
        this.mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        if (listener == null) {
            return;
        }
        this.mListeners.remove(listener);
    }

    public synchronized FpsCounter start() {
        this.mEnabled = true;
        this.mLastTime = System.currentTimeMillis();
        this.mTotalCount = 0;
        this.mIntervalCount = 0;
        return this;
    }

    public synchronized void stop() {
        this.mEnabled = false;
        this.mTotalCount = 0;
        this.mIntervalCount = 0;
        this.mLastTime = 0L;
    }

    public interface Listener {
        void onFpsChanged(int fps, long elapsedMs);

        void onStart();
    }
}
