/*
 * Success handler for the logged-in upgrade check in LinkJoinInterceptor. It reports whether the
 * received UpgradeInfo demands a forced update, treating null info as no.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import io.reactivex.rxjava3.functions.Consumer;

final class StickyUpgradeConsumer implements Consumer {
    final Ref.BooleanRef elementRef;
    final ChatEvent callback;

    StickyUpgradeConsumer(Ref.BooleanRef elementRef, ChatEvent callback) {
        this.elementRef = elementRef;
        this.callback = callback;
    }

    public final void onStickyUpgrade(UpgradeInfo upgradeInfo) {
        // Clearing the shared flag tells StickyUpgradeErrorConsumer the result is already
        // reported.
        elementRef.element = false;
        boolean isForceUpdate = upgradeInfo != null && upgradeInfo.getForceUpdate() == 1;
        ErrorLogHelper.logError(LinkJoinInterceptor.getTag(), "getStickyEvent  isForceUpdate:" + isForceUpdate);
        callback.onResult(isForceUpdate);
    }

    @Override
    public void accept(Object o) {
        onStickyUpgrade((UpgradeInfo) o);
    }
}
