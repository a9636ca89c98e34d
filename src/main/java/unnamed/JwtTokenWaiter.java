package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Forwards the name of a non-null NameHolder2 as the jwt token, then hands holder[0], which is
 * this instance, to EventBus.getDefault().unregister. Null events are ignored.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberTokenState(NameHolder2 nameHolder) {
        ErrorLogHelper.logError(LoginInfoCache.getLogTag(), "subscriberJwtTokenState");
        if (nameHolder != null) {
            emitter.onNext(nameHolder.getName());
            EventBus.getDefault().unregister(holder[0]);
        }
    }
}
