package unnamed;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class NumberUtils {
    public static final NumberUtils INSTANCE = new NumberUtils();

    private NumberUtils() {
    }

    /**
     * Returns a value in [0, i), so i must be positive or nextInt throws. Gives 0 if the algorithm
     * is unavailable.
     */
    public static final int getRandomNumber(int i) {
        int i2 = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return SecureRandom.getInstanceStrong().nextInt(i);
            }
            return SecureRandom.getInstance("SHA1PRNG").nextInt(i);
        } catch (NoSuchAlgorithmException e) {
            ErrorLogHelper.logWarning("NumberUtils", " getRandomNumber error " + e + " ");
            return i2;
        }
    }
}
