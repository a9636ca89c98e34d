package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Forwards the token of a non-null LoginTokenEvent, even an empty one, then hands holder[0], which
 * is this instance, to EventBus.getDefault().unregister. Null events are ignored.
 */
class LoginTokenWaiter {
    final LoginInfoCache cache;
    final ObservableEmitter emitter;
    final Object[] holder;

    LoginTokenWaiter(LoginInfoCache cache, ObservableEmitter emitter, Object[] holder) {
        this.cache = cache;
        this.emitter = emitter;
        this.holder = holder;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberTokenState(LoginTokenEvent loginTokenEvent) {
        ErrorLogHelper.logError(LoginInfoCache.getLogTag(), "subscriberTokenState");
        if (loginTokenEvent != null) {
            emitter.onNext(loginTokenEvent.getToken());
            EventBus.getDefault().unregister(holder[0]);
        }
    }
}
