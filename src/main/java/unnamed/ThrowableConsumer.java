/*
 * Shared, stateless RxJava error consumer that logs any Throwable as a password login error, at
 * warning level, under the login fragment's tag; accept simply delegates to onError.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ThrowableConsumer implements Consumer<Throwable> {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ErrorLogHelper.logWarning(WeWorkSsoLoginFragment.getTag(), "password login error:" + throwable);
    }

    @Override
    public void accept(Throwable throwable) {
        onError(throwable);
    }
}
