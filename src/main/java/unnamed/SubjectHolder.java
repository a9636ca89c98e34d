/*
 * EventBus subscriber that forwards each UpgradeEvent into a PublishSubject, linking EventBus
 * posts to the Rx chain in LinkJoinInterceptor.
 */
package unnamed;

import io.reactivex.rxjava3.subjects.PublishSubject;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public final class SubjectHolder {
    final PublishSubject subject;

    SubjectHolder(PublishSubject subject) {
        this.subject = subject;
    }

    /**
     * Sticky, so registering also delivers the last posted UpgradeEvent. Handling runs on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void subscriberUpgradeState(UpgradeEvent state) {
        ErrorLogHelper.logError(LinkJoinInterceptor.getTag(), "subscriberUpgradeState isForceUpdate:" + (state.getUpgradeInfo().getForceUpdate() == 1));
        subject.onNext(state);
    }
}
