/*
 * Measures durations in milliseconds from a nanosecond clock that counts since boot.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTime {
    /**
     * Equals 1/10^6, so a difference of 2,500,000 ns yields 2.5 ms.
     */
    private static final double NANOS_TO_MILLIS = (double)1.0F / Math.pow((double)10.0F, (double)6.0F);

    private ElapsedTime() {
    }

    public static double elapsedMillis(long timeNanos) {
        return (double)(currentNanos() - timeNanos) * NANOS_TO_MILLIS;
    }


    public static long currentNanos() {
        // This clock keeps counting through deep sleep, so durations include time asleep.
        return SystemClock.elapsedRealtimeNanos();
    }
}
