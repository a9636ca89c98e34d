/*
 * Adapts an ObservableOnSubscribe source so it emits through an ApiEmitterWrapper that carries the
 * stored Api, not through the subscriber's raw emitter.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class ApiCallSubscribe implements ObservableOnSubscribe {
    Api api;
    ObservableOnSubscribe source;

    private ApiCallSubscribe() {
    }

    public ApiCallSubscribe(Api api, ObservableOnSubscribe source) {
        this.api = api;
        this.source = source;
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Throwable {
        // A new wrapper is built per subscription.
        source.subscribe(new ApiEmitterWrapper(this.api, observableEmitter));
    }
}
