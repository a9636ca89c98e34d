/*
 * Closes a resource without losing an exception already in flight. With no cause, a close failure
 * propagates. With a cause, the close failure is attached to it as suppressed and swallowed.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;

public abstract class CloseableUtils {

    public static final void closeWithSuppressed(@Nullable Closeable closeable, @Nullable Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable thrown) {
                        kotlin.ExceptionsKt.addSuppressed(cause, thrown);
                    }
                }
            }
        } catch (Throwable error) {
            // rethrowUnchecked never returns, so any throwable, checked or not, leaves unchanged
            // and this throw keyword is never reached.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions from close() without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
