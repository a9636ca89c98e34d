/*
 * An RxJava Observable that hands each subscribing observer straight to the upstream Observable it
 * was built with. The static create does not build one of these: it wraps the Api and the
 * subscribe callback in an ApiCallSubscribe and returns an ObservableCreate passed through
 * RxJava's assembly hook.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;

public class ApiObservable extends Observable {

    Observable upstream;
    ObservableOnSubscribe source;

    public ApiObservable(Observable upstream,ObservableOnSubscribe source) {
        this.upstream = upstream;
        this.source = source;
    }

    public static Observable create(Api api, ObservableOnSubscribe subscribe) {
        Objects.requireNonNull(subscribe, "source is null");
        ApiCallSubscribe apiCall = new ApiCallSubscribe(api, subscribe);
        return RxJavaPlugins.onAssembly(new ObservableCreate(apiCall));
    }

    @Override
    protected void subscribeActual(Observer observer) {
        upstream.subscribe(observer);
    }

}
