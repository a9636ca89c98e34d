package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Forwards the token of a non-null LoginTokenEvent, even an empty one, then hands holder[0], which
 * is this instance, to oz1.c().w. Null events are ignored.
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

    @cr6(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberTokenState(LoginTokenEvent loginTokenEvent) {
        ErrorLogHelper.logError(LoginInfoCache.getLogTag(), "subscriberTokenState");
        if (loginTokenEvent != null) {
            emitter.onNext(loginTokenEvent.getToken());
            oz1.c().w(holder[0]);
        }
    }
}
