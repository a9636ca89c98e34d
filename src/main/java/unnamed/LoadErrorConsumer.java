package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Consumer;

final class LoadErrorConsumer implements Consumer {
    public static final LoadErrorConsumer INSTANCE;

    public final void logLoadError(@NonNull Throwable throwable) {
        Preconditions.checkParameterNotNull(throwable, "throwable");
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
