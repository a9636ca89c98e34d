/*
 * RxJava error consumer for the login-setting query in ControllerUtils; it logs the throwable's
 * string form as a warning under the ControllerUtils tag.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        ErrorLogHelper.logWarning(ControllerUtils.getTag(), th.toString());
    }

    @Override
    public void accept(Object obj) {
        logError((Throwable)obj);
    }
}
