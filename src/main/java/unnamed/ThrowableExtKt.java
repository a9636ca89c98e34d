/*
 * Adds one throwable to another as a suppressed exception through DefaultHolder.defaultImpl, after
 * null checks on both. It skips the call when both are the same object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

class ThrowableExtKt {
    public static void addSuppressedIfDistinct(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            DefaultHolder.defaultImpl.addSuppressed(throwable, exception);
        }
    }

    public ThrowableExtKt() {}
}
