/*
 * Wraps an RxJava emitter so that each value and error it forwards is also reported against one
 * Api through ApiReporter. Every call is passed on only when a wrapped emitter exists; with a null
 * emitter, events are dropped without any report. Reports are made after forwarding, so the
 * downstream observer sees an event before it is reported.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

/**
 * Forwards events to the wrapped emitter and reports emitted values and errors for the given api.
 */
public class ApiEmitterWrapper implements ObservableEmitter {
    private Api api;
    private ObservableEmitter emitter;

    public ApiEmitterWrapper(Api api, ObservableEmitter emitter) {
        this.api = api;
        this.emitter = emitter;
    }

    @Override
    public void onNext(Object value) {
        if (this.emitter != null) {
            this.emitter.onNext(value);
            // A value is reported only after the wrapped emitter has accepted it.
            ApiReporter.reportNext(this.api, value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (this.emitter != null) {
            this.emitter.onError(error);
            ApiReporter.reportError(this.api, error);
        }
    }

    /**
     * Disposables and cancellables are passed to the wrapped emitter, and this wrapper always
     * reports itself as not disposed.
     */
    @Override
    public void setDisposable(Disposable d) {
        if (this.emitter != null) {
            this.emitter.setDisposable(d);
        }

    }

    @Override
    public void setCancellable(Cancellable c) {
        if (this.emitter != null) {
            this.emitter.setCancellable(c);
        }

    }

    @Override
    public boolean isDisposed() {
        // The answer never depends on the wrapped emitter's state.
        return false;
    }

    @Override
    public ObservableEmitter serialize() {
        return null;
    }

    @Override
    public boolean tryOnError(Throwable t) {
        // The error is reported only when the wrapped emitter accepted it; a null emitter
        // short-circuits to false with no report.
        if (this.emitter != null && this.emitter.tryOnError(t)) {
            ApiReporter.reportError(this.api, t);
            return true;
        }
        return false;
    }

    @Override
    public void onComplete() {
        if (this.emitter != null) {
            // Completion is forwarded but, unlike values and errors, never reported.
            this.emitter.onComplete();
        }
    }
}
