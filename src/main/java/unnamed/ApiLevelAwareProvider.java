/*
 * Chooses a Provider strategy by Android API level. At level 34 or above, or when the level cannot
 * be read, it returns a ThreadLocalRandomSource; otherwise it uses the parent's strategy.
 */
package unnamed;

public class ApiLevelAwareProvider extends SafeThrowableHelper {

    private final boolean isSdkAtLeast(int minimumLevel) {
        Integer sdkInt = SdkIntHolder.sdkInt;
        return sdkInt == null || sdkInt >= minimumLevel;
    }

    @Override
    public Provider newStrategy() {
        return isSdkAtLeast(34) ? new ThreadLocalRandomSource() : super.newStrategy();
    }

    private static final class SdkIntHolder {
        public static final SdkIntHolder instance = new SdkIntHolder();
        public static final Integer sdkInt;

        static {
            Integer level;
            try {
                Object fieldValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (fieldValue instanceof Integer) {
                    level = (Integer) fieldValue;
                } else {
                    level = null;
                }
            } catch (Throwable error) {
                level = null;
            }
            // Non-Integer values, non-positive levels and any reflection failure all become null.
            // For example, off Android the class lookup fails and null is stored.
            sdkInt = level != null && level > 0 ? level : null;
        }
    }
}
