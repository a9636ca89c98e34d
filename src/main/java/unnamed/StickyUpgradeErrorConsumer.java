package unnamed;

import kotlin.jvm.internal.Ref;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error or timeout handler for the logged-in upgrade check. It reports "don't intercept" unless a
 * result was already delivered.
 */
final class StickyUpgradeErrorConsumer implements Consumer {
    final Ref.BooleanRef elementRef;
    final ChatEvent callback;

    StickyUpgradeErrorConsumer(Ref.BooleanRef elementRef, ChatEvent callback) {
        this.elementRef = elementRef;
        this.callback = callback;
    }

    public final void onStickyUpgradeError(Throwable throwable) {
        // The flag is false once StickyUpgradeConsumer has run, so the callback fires at most once
        // across both handlers.
        if (elementRef.element) {
            ErrorLogHelper.logWarning(LinkJoinInterceptor.getTag(), "subscriberUpgradeState timeout");
            callback.onResult(false);
        }
    }

    @Override
    public void accept(Object o) {
        onStickyUpgradeError((Throwable) o);
    }
}
