/*
 * Handles the first UpgradeEvent from the subject path of LinkJoinInterceptor. It stops the
 * EventBus subscription and reports whether a forced update is required.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

final class UpgradeStateConsumer implements Consumer {
    final SubjectHolder holder;
    final ChatEvent callback;

    UpgradeStateConsumer(SubjectHolder holder, ChatEvent callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public final void onUpgradeState(UpgradeEvent upgradeState) {
        // Unregistering first stops further EventBus deliveries for this check once its answer is
        // known.
        EventBus.getDefault().unregister(holder);
        boolean isForceUpdate = upgradeState != null && upgradeState.getUpgradeInfo().getForceUpdate() == 1;
        ErrorLogHelper.logError(LinkJoinInterceptor.getTag(), "interceptorCallback need intercept:" + isForceUpdate);
        callback.onResult(isForceUpdate);
    }

    @Override
    public void accept(Object o) {
        onUpgradeState((UpgradeEvent) o);
    }
}
