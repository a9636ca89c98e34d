/*
 * Singleton RxJava error consumer that behaves exactly like ErrorLogConsumer: it casts the value
 * to Throwable, rejects null, and logs the text as a survey warning.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ErrorLogConsumerTwo implements Consumer {
    public static final ErrorLogConsumerTwo INSTANCE = new ErrorLogConsumerTwo();

    /**
     * 接受
     *
     * @param t 异常信息
     */
    @Override
    public void accept(Object t) {
        Intrinsics.checkNotNullParameter((Throwable)t, "throwable");
        ErrorLogHelper.logWarning("SatisfactionSurvey", ((Throwable)t).toString());
    }
}
