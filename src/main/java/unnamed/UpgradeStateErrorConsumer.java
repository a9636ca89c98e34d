/*
 * Handles a failure in the subject path of LinkJoinInterceptor. It stops the EventBus subscription
 * and lets the join proceed.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

final class UpgradeStateErrorConsumer implements Consumer {
    final SubjectHolder holder;
    final ChatEvent callback;

    UpgradeStateErrorConsumer(SubjectHolder holder, ChatEvent callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public final void onUpgradeStateError(Throwable it) {
        ErrorLogHelper.logError(LinkJoinInterceptor.getTag(), "interceptorCallback exception, need intercept:false");
        // Unregistering releases the holder so EventBus keeps no subscriber for a finished check.
        EventBus.getDefault().unregister(holder);
        callback.onResult(false);
    }

    @Override
    public void accept(Object o) {
        onUpgradeStateError((Throwable) o);
    }
}
