package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Forwards the name of a non-null NameHolder2 as the jwt token, then hands holder[0], which is
 * this instance, to oz1.c().w. Null events are ignored.
 */
class JwtTokenWaiter {
    final LoginInfoCache cache;
    final ObservableEmitter emitter;
    final Object[] holder;

    JwtTokenWaiter(LoginInfoCache cache, ObservableEmitter emitter, Object[] holder) {
        this.cache = cache;
        this.emitter = emitter;
        this.holder = holder;
    }

    @cr6(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberTokenState(NameHolder2 nameHolder) {
        ErrorLogHelper.logError(LoginInfoCache.getLogTag(), "subscriberJwtTokenState");
        if (nameHolder != null) {
            emitter.onNext(nameHolder.getName());
            oz1.c().w(holder[0]);
        }
    }
}
