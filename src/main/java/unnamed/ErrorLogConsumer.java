/*
 * Singleton RxJava error consumer that casts each received value to Throwable, requires it to be
 * non-null, and logs its string form as a warning under the survey tag.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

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
