/*
 * Process-wide throttle sharing one timestamp: calls within ms of the last allowed call return
 * true, otherwise now is recorded. With 600: calls at 1000, 1300, 1700 return false, true, false.
 */
package unnamed;

public final class RateLimiter {
    private static long lastCallTime = 0;

    public static boolean isThrottled() {
        return checkThrottle(600);
    }

    public static boolean isThrottledWithin(int ms) {
        if (ms < 0) {
            return isThrottled();
        } else {
            return checkThrottle(ms);
        }
    }

    private static boolean checkThrottle(int ms) {
        long current = System.currentTimeMillis();
        if (current > lastCallTime && current - lastCallTime < ms) {
            return true;
        } else {
            lastCallTime = current;
            return false;
        }
    }
}
