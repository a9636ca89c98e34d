/*
 * Implements DBPrivateConfigApi with Observables that do their work only when subscribed. Each one
 * observes the current user UUID from LoginInfoCache and flatMaps it into a PrivateDbApiImpl call.
 * It then pushes a value onto the outer emitter: Boolean.TRUE after a delete or save, or a
 * PrivateConfig built from the query result. These paths call onNext or onError but never
 * onComplete.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.setting.DBPrivateConfigApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import org.json.JSONException;

/**
 * 用户私有配置管理
 */
public class UserConfigRepository implements DBPrivateConfigApi {
    private static final String TAG = "vj1";

    private Application application;


    public UserConfigRepository(Application application) {
        this.application = application;
    }


    /**
     * Synchronized, and served through ServiceLocator2 instead of the public constructor.
     */
    public static synchronized DBPrivateConfigApi getInstance(Application application) {
        return (DBPrivateConfigApi) ServiceLocator2.getInstance().getService(UserConfigRepository.class, application, false);
    }

    private static void logError(Throwable err) {
        ErrorLogHelper.logWarning(TAG, err.toString());
    }

    /**
     * A failure here is only logged under TAG; the subscriber receives no value and no error.
     */
    private void deleteAll(ObservableEmitter emitter) {
        // 删除存储的用户配置
        LoginInfoCache.getInstance(application)
            .observeUserUuid()
            .flatMap(uuid -> deleteUserConfig(uuid))
            .subscribe(config -> onDeleteSuccess(emitter, (TupResult) config), err -> logError((Throwable) err));
    }

    private ObservableSource deleteUserConfig(String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance()
            .delUserConfig(3, "");
    }

    private static void onDeleteSuccess(ObservableEmitter emitter, TupResult result) {
        // The TupResult is not inspected, so any result from delUserConfig counts as success.
        emitter.onNext(Boolean.TRUE);
    }

    private ObservableSource queryUserConfig3(String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance()
            .queryUserConfig(3, "");
    }

    private void emitQueryResult(ObservableEmitter emitter, TupResult config) {
        // PrivateConfig.fromResult builds the config from the raw TupResult, with the application
        // passed along.
        emitter.onNext(PrivateConfig.fromResult(config, application));
    }

    private static void logQueryError(Throwable err) {
        ErrorLogHelper.logWarning(TAG, err.toString());
    }

    private void queryConfig(ObservableEmitter emitter) {
        // As with delete, errors are logged and not passed on to the subscriber.
        LoginInfoCache.getInstance(application)
            .observeUserUuid()
            .flatMap(uuid -> queryUserConfig3(uuid))
            .subscribe(config -> emitQueryResult(emitter, (TupResult) config), err -> logQueryError((Throwable) err));
    }

    private ObservableSource addConfigList(PrivateConfig config, String uuid) throws JSONException {
        return PrivateDbApiImpl.getInstance()
            .addUserConfigList(config.toConfigList());
    }

    private static void onSaveSuccess(ObservableEmitter emitter, TupResult it) {
        emitter.onNext(Boolean.TRUE);
    }

    private static void onSaveError(ObservableEmitter emitter, Throwable err) {
        emitter.onError(new ConfigException2(err.toString()));
    }

    /**
     * Unlike delete and query, a save failure is passed on to the subscriber, wrapped in a
     * ConfigException2.
     */
    private void saveConfig(PrivateConfig config, ObservableEmitter emitter) {
        // If observeUserUuid emits more than once, each UUID starts another save and emits another
        // TRUE.
        LoginInfoCache.getInstance(application)
            .observeUserUuid()
            .flatMap(uuid -> addConfigList(config, uuid))
            .subscribe(it -> onSaveSuccess(emitter, (TupResult) it), err -> onSaveError(emitter, (Throwable) err));
    }

    @Override
    public Observable deleteAllPrivateConfig() {
        // Each subscription starts its own chain, so two subscribers cause two deletes.
        return Observable.create(emitter -> deleteAll(emitter));
    }

    /**
     * 查询用户私有配置
     *
     * @return 查询到的用户私有配置
     */
    @Override
    public Observable queryPrivateConfig() {
        return Observable.create(emitter -> queryConfig(emitter));
    }

    /**
     * 保存私有配置
     *
     * @param config 私有配置
     * @return 保存的结果
     */
    @Override
    public Observable savePrivateConfig(final PrivateConfig config) {
        return Observable.create(emitter -> saveConfig(config, emitter));
    }
}
