/*
 * Shared error handler for the login-setting query in the satisfaction flow. It only logs the
 * throwable as a warning, reports no feedback result and shows no toast.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class LoadErrorConsumer implements Consumer {
    public static final LoadErrorConsumer INSTANCE;

    public final void logLoadError(@NonNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ErrorLogHelper.logWarning("SatisfactionPopupWindowHandle", "openSatisfactionH5PageSafe failed queryAllLoginSetting error : " + throwable);
    }

    public void accept(Object t) {
        logLoadError((Throwable) t);
    }

    private LoadErrorConsumer() {
    }

    static {
        LoadErrorConsumer instance = new LoadErrorConsumer();
        INSTANCE = instance;
    }
}
