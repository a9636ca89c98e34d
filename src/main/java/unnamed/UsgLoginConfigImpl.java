/*
 * Applies a USG login configuration by writing it into UsgConfigCache. dealWithUsgConfig wraps
 * configObservable: the inner observable runs on UtReporter's worker scheduler, writes the config
 * and emits true, and its value, error or completion is forwarded to the outer emitter. A null
 * config ends in an IllegalArgumentException without touching the cache. The Application used for
 * the cache is a static field, so every instance shares the one given to the most recent
 * constructor.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.setting.api.UsgLoginConfigApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class UsgLoginConfigImpl implements UsgLoginConfigApi {
    private static final String TAG = "l97";

    /**
     * Static but assigned in the constructor, so each new instance replaces the Application that
     * every instance uses.
     */
    private static Application application;

    public UsgLoginConfigImpl(Application application) {
        this.application = application;
    }

    public static UsgLoginConfigApi getUsgLoginConfig(Application application) {
        ServiceLocator2 locator = ServiceLocator2.getInstance();
        // Returns whatever ServiceLocator2 hands back for this class, cast to the API type.
        UsgLoginConfigApi api = (UsgLoginConfigApi) locator.getService(UsgLoginConfigImpl.class, application,
            false);
        return api;
    }

    @Override
    public Observable dealWithUsgConfig(final UsgConfig usgConfig) {
        // Runs configObservable on the worker scheduler. Values, errors and completion are passed to
        // the outer emitter.
        return Observable.create(emitter -> subscribeConfig(usgConfig, emitter));
    }

    private void subscribeConfig(UsgConfig usgConfig, ObservableEmitter emitter) {
        configObservable(usgConfig)
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .subscribe(
                result -> emitter.onNext(result),
                error -> onConfigError(emitter, error),
                () -> emitter.onComplete());
    }

    /**
     * The emitter receives the error before the warning is logged.
     */
    private static void onConfigError(ObservableEmitter emitter, Throwable error) {
        emitter.onError(error);
        ErrorLogHelper.logWarning(TAG, "dealWithUsgConfig , error=" + error.toString());
    }

    public Observable<Boolean> configObservable(final UsgConfig usgConfig) {
        return Observable.create(emitter -> handleConfigItem(usgConfig, emitter));
    }

    private void handleConfigItem(UsgConfig usgConfig, ObservableEmitter emitter) {
        // Only null is rejected. In that case setUSGConfig is skipped and no value is emitted.
        if (null == usgConfig) {
            emitter.onError(new IllegalArgumentException("dealWithConfigItem param is null or length is 0 "));
        } else {
            // The cache is written before true is emitted, so a subscriber that receives true sees
            // the config already stored.
            setUSGConfig(usgConfig);
            emitter.onNext(true);
            emitter.onComplete();
        }
    }

    @Override
    public void setUSGConfig(UsgConfig usgConfig) {
        // Runs synchronously. Calling it directly, instead of through dealWithUsgConfig, skips the
        // worker scheduler.
        UsgConfigCache.getInstance(application).setUSGConfig(usgConfig);
    }

}
