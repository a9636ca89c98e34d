/*
 * Exposes the CtdConfig settings as RxJava observables. The call type and callback number readers
 * subscribe to ConfigSyncTask on the UtReporter sub-thread scheduler and forward one field of each
 * emitted CtdConfig. queryCtdConfig and saveCTDConfig wait for LoginInfoCache to emit a user uuid
 * and then go through PrivateDbApiImpl. The two setters fetch the current config, change one
 * field, upload it, and store it locally only when the upload reports true. Each public method
 * builds a cold Observable with Observable.create, so no work starts until a subscriber arrives,
 * and each subscription starts its own inner chain.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.login.api.CtdConfigApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import org.json.JSONException;

public class CtdConfigImpl implements CtdConfigApi {
    private static final String TAG = CtdConfigImpl.class.getSimpleName();

    /**
     * Set once in the constructor and passed to ConfigSyncTask, LoginInfoCache and
     * CtdConfig.fromUserConfig.
     */
    private Application application;

    public CtdConfigImpl(Application app) {
        this.application = app;
    }

    /**
     * 获取实例
     *
     * @param application application
     * @return CtdConfigApi
     */
    public static synchronized CtdConfigApi getInstance(Application application) {
        // Synchronized so that concurrent first calls reach ServiceLocator2 one at a time; callers
        // get the instance the locator returns for this class rather than one built with the
        // constructor directly.
        return (CtdConfigApi) ServiceLocator2.getInstance().getService(CtdConfigImpl.class, application, true);
    }

    @Override
    public Observable getCallType() {
        // Each subscription runs loadCallType once with its own emitter.
        return Observable.create(emitter -> loadCallType(emitter));
    }

    /**
     * The inner subscription forwards every CtdConfig the sync task emits as one onNext. Errors
     * are only logged and never reach the subscriber, and no onComplete is sent.
     */
    private void loadCallType(ObservableEmitter emitter) {
        ConfigSyncTask.getInstance(application)
                .observe()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(config1 -> emitCallType(emitter, config1),
                        e -> logCallTypeError(e));
    }

    private static void logCallTypeError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "[getCallType]: " + e.toString());
    }

    private static void emitCallType(ObservableEmitter emitter, CtdConfig ctdConfig) {
        emitter.onNext(ctdConfig.getCallType());
    }

    @Override
    public Observable getCallbackNumber() {
        return Observable.create(emitter -> loadCallbackNumber(emitter));
    }

    /**
     * Same pattern as loadCallType, forwarding getCallBackNumber instead of the call type.
     */
    private void loadCallbackNumber(ObservableEmitter emitter) {
        ConfigSyncTask.getInstance(application)
                .observe()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(ctdConfig -> emitCallbackNumber(emitter, ctdConfig),
                        error -> logCallbackNumberError(error));
    }

    private static void logCallbackNumberError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "[getCallbackNumber]: " + error.toString());
    }

    private static void emitCallbackNumber(ObservableEmitter<Object> emitter, CtdConfig ctdConfig) {
        emitter.onNext(ctdConfig.getCallBackNumber());
    }

    @Override
    public Observable queryCtdConfig() {
        return Observable.create(emitter -> loadCtdConfig(emitter));
    }

    /**
     * Each uuid emitted by LoginInfoCache triggers one query. queryUserConfig2 receives the uuid
     * but calls queryUserConfig with the fixed arguments 3 and an empty string. Errors from either
     * stage are logged and not forwarded to the emitter.
     */
    private void loadCtdConfig(ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application).observeUserUuid()
                .flatMap(this::queryUserConfig2)
                .subscribe(userResult -> emitUserConfig(emitter, userResult),
                        e -> logQueryError(e));
    }

    private ObservableSource<TupResult> queryUserConfig2(final String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance()
                .queryUserConfig(3, "");
    }

    private static void logQueryError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    // 这里的result为上面response结果数据
    private void emitUserConfig(ObservableEmitter emitter, TupResult response) {
        // Converts the raw TupResult into a CtdConfig using the application context before
        // emitting it.
        emitter.onNext(CtdConfig.fromUserConfig(response, application));
    }

    @Override
    public Observable saveCTDConfig(CtdConfig ctdConfig) {
        return Observable.create(emitter -> saveConfig(ctdConfig, emitter));
    }

    /**
     * For each uuid emission, ctdConfig is serialized with toJsonArray and stored through
     * addUserConfigList. Each response that arrives emits true.
     */
    private void saveConfig(CtdConfig ctdConfig, ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application).observeUserUuid()
                .flatMap(uuid -> addUserConfigList2(ctdConfig, uuid))
                .subscribe(config -> emitTrue(emitter, config),
                        throwable -> emitSaveError(emitter, throwable));
    }

    /**
     * The response content is not inspected, so any emitted TupResult counts as a successful save.
     */
    private static void emitTrue(ObservableEmitter<Object> emitter, TupResult saveResponse) {
        emitter.onNext(true);
    }

    /**
     * Unlike the setters, a failed save reaches the caller as an error wrapped in ConfigException2.
     */
    private static void emitSaveError(ObservableEmitter<Object> emitter, Throwable throwable) {
        emitter.onError(new ConfigException2(throwable.toString()));
    }

    private ObservableSource<TupResult> addUserConfigList2(CtdConfig ctdConfig,
                                                final String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance().addUserConfigList(ctdConfig.toJsonArray());
    }

    @Override
    public Observable setCallType(int callType) {
        return Observable.create(emitter -> setCallTypeInternal(callType, emitter));
    }

    private void setCallTypeInternal(int callType, ObservableEmitter emitter) {
        // A one-element array carries the fetched config from the upload step to the local save
        // step. Lambda-captured locals must be effectively final, and the config only exists once
        // the sync task emits.
        final CtdConfig[] ctdConfig = new CtdConfig[1];
        // The order is fetch the current config, set callType on it, upload it, then save it
        // locally. If the upload emits false, saveIfSuccess returns an empty observable, so
        // nothing reaches emitBooleanResult for that config and the caller receives no value.
        ConfigSyncTask.getInstance(application)
                .observe()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(config -> saveCallTypeStep(ctdConfig, callType, config))
                .flatMap(success -> saveIfSuccess(ctdConfig, success))
                .subscribe(success -> emitBooleanResult(emitter, success),
                        error -> emitFalse(emitter, error));
    }

    /**
     * Mutates the CtdConfig instance emitted by the sync task in place before uploading it.
     */
    private ObservableSource<Boolean> saveCallTypeStep(CtdConfig[] ctdConfig, int callType, CtdConfig config) {
        ctdConfig[0] = config;
        ctdConfig[0].setCallType(callType);
        return ConfigSyncTask.getInstance(application).uploadObservable(ctdConfig[0]);
    }

    private ObservableSource<Boolean> saveIfSuccess(CtdConfig[] ctdConfig, Boolean success) {
        if (success) {
            return ConfigSyncTask.getInstance(application).saveCTDConfig(ctdConfig[0]);
        }
        return Observable.empty();
    }

    /**
     * Receives the local save result; null and false both produce false.
     */
    private static void emitBooleanResult(ObservableEmitter<Object> emitter, Boolean success) {
        if ( success != null && success) {
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
    }

    /**
     * A failure in the fetch, upload or save stage becomes a false value, so subscribers see false
     * rather than onError.
     */
    private static void emitFalse(ObservableEmitter<Object> emitter, Throwable error) {
        emitter.onNext(false);
    }

    @Override
    public Observable setCallbackNumber(String callBackNumber) {
        return Observable.create(emitter -> setCallbackNumberInternal(callBackNumber, emitter));
    }

    private void setCallbackNumberInternal(String callBackNumber, ObservableEmitter emitter) {
        // Same flow as setCallTypeInternal, with setCallBackNumber as the changed field.
        final CtdConfig[] ctdConfig = new CtdConfig[1];
        ConfigSyncTask.getInstance(application)
                .observe()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(config -> saveCallbackNumberStep(ctdConfig, callBackNumber, config))
                .flatMap(success -> saveCallbackNumberIfSuccess(ctdConfig, success))
                .subscribe(success -> emitCallbackSaveResult(emitter, success),
                        error -> emitCallbackSaveError(emitter, error));
    }

    private ObservableSource<Boolean> saveCallbackNumberStep(CtdConfig[] ctdConfig, String callBackNumber, CtdConfig config) {
        ctdConfig[0] = config;
        ctdConfig[0].setCallBackNumber(callBackNumber);
        return ConfigSyncTask.getInstance(application).uploadObservable(ctdConfig[0]);
    }

    private ObservableSource<Boolean> saveCallbackNumberIfSuccess(CtdConfig[] ctdConfig, Boolean success) {
        if (success) {
            return ConfigSyncTask.getInstance(application).saveCTDConfig(ctdConfig[0]);
        }
        return Observable.empty();
    }

    private static void emitCallbackSaveResult(ObservableEmitter<Object> emitter, Boolean success) {
        if (success != null && success) {
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
    }

    private static void emitCallbackSaveError(ObservableEmitter<Object> emitter, Throwable error) {
        emitter.onNext(false);
    }
}
