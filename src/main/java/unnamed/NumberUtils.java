package unnamed;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class NumberUtils {
    public static final NumberUtils INSTANCE = new NumberUtils();

    private NumberUtils() {
    }

    /**
     * Returns a value in [0, bound), so bound must be positive or nextInt throws. Gives 0 if the algorithm
     * is unavailable.
     */
    public static final int getRandomNumber(int bound) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return SecureRandom.getInstanceStrong().nextInt(bound);
            }
            return SecureRandom.getInstance("SHA1PRNG").nextInt(bound);
        } catch (NoSuchAlgorithmException e) {
            ErrorLogHelper.logWarning("NumberUtils", " getRandomNumber error " + e + " ");
            return 0;
        }
    }
}
