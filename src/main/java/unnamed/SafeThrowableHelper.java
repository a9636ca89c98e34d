/*
 * Attaches a suppressed exception to a cause. It uses Throwable.addSuppressed when the Android SDK
 * level is at least 19 and otherwise defers to ThrowableUtil. SdkVersionHolder reads the level
 * once, by reflection, when it is first used. Off Android, the level stays null, and a null level
 * counts as new enough.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class SafeThrowableHelper extends ThrowableUtil {
    // An unknown SDK level counts as supported
    private final boolean isSdkAtLeast(int i) {
        Integer num = SdkVersionHolder.SDK_VERSION;
        return num == null || num.intValue() >= i;
    }

    private static final class SdkVersionHolder {
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();
        public static final Integer SDK_VERSION;

        private SdkVersionHolder() {
        }

        static {
            Integer num = null;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
            } catch (Throwable e) {
                // Build.VERSION not reachable, level stays unknown
            }
            // Zero or negative readings are stored as null, the same as an unreadable level.
            SDK_VERSION = (num != null && num.intValue() > 0) ? num : null;
        }
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
