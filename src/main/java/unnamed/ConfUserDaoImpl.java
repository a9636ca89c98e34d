/*
 * Exposes conference-list and call-record storage as RxJava Observables over PrivateDbApiImpl.
 * Each public method wraps its work in Observable.create, so nothing runs until subscription. Each
 * run first takes the user uuid stream from LoginInfoCache and flatMaps it into a database call.
 * The result is then translated for the emitter. Delete and query failures reach subscribers as
 * errors. Save failures reach them as a false value. All conference-list calls share the key
 * "confInfoList".
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmconf.sdk.dao.ConfUserDaoApi;
import com.huawei.hwmconf.sdk.dao.model.CallRecordDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfUserDaoImpl implements ConfUserDaoApi {

    /**
     * Single log tag shared by every log line in this class.
     */
    private static final String logTag = "r11";

    private Application application;

    /**
     * Private, so instances come only through getInstance.
     */
    private ConfUserDaoImpl(Application application) {
        this.application = application;
    }

    /**
     * Synchronized on the class; the instance comes from ServiceLocator2 keyed by this class and
     * is cast back.
     */
    public static synchronized ConfUserDaoImpl getInstance(Application application) {
        return (ConfUserDaoImpl) ServiceLocator2.getInstance().getService(ConfUserDaoImpl.class, application, false);
    }

    /**
     * Called once for each uuid that observeUserUuid emits; any JSONException it throws becomes an
     * error in the flatMap chain.
     */
    private ObservableSource<TupResult> deleteConfListSource(String userUuid) throws JSONException {
        return PrivateDbApiImpl.getInstance()
                .delUserConfig(1, "confInfoList");
    }

    private static void onDeleteConfListSuccess(ObservableEmitter emitter, TupResult tupResult) {
        ErrorLogHelper.logError(logTag, "deleteConfList succeed.");
        // Emits true only when the result code equals 1; any other code, for example 0, gives
        // false rather than an error.
        emitter.onNext(tupResult.getResult() == 1);
    }

    private static void onDeleteConfListError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "deleteConfList failed: " + throwable.toString());
        // Delete failures propagate as errors, unlike the save methods, which report false.
        emitter.onError(throwable);
    }

    private void doDeleteConfList(ObservableEmitter emitter) {
        // Every subscription to deleteConfList starts a fresh uuid lookup and a fresh delete.
        LoginInfoCache.getInstance(application)
                .observeUserUuid()
                .flatMap(this::deleteConfListSource)
                .subscribe(
                        result -> onDeleteConfListSuccess(emitter, (TupResult) result),
                        error -> onDeleteConfListError(emitter, error));
    }

    @Override
    public Observable<Boolean> deleteConfList() {
        // Observable.create defers the database work until a subscriber arrives, and repeats it
        // for each subscriber.
        return Observable.create(emitter -> doDeleteConfList(emitter));
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    /**
     * Query failures are logged and then passed to the emitter as an error.
     */
    private void doQueryConfList(ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application)
                .observeUserUuid()
                .flatMap(this::queryConfListSource)
                .subscribe(
                        result -> onQueryConfListSuccess(emitter, (TupResult) result),
                        error -> {
                            logError(error);
                            emitter.onError(error);
                        }
                );
    }

    private ObservableSource<TupResult> queryConfListSource(String userUuid) throws JSONException {
        return PrivateDbApiImpl.getInstance()
                .queryUserConfig(1, "confInfoList");
    }

    private static void onQueryConfListSuccess(ObservableEmitter emitter, TupResult result) {
        ErrorLogHelper.logError(logTag, " queryConfList recv result ");
        // The raw TupResult is converted by ConfListDaoModel.newInstance before emission.
        emitter.onNext(ConfListDaoModel.newInstance(result));
    }

    @Override
    public Observable<ConfListDaoModel> queryConfList() {
        ErrorLogHelper.logError(logTag, " enter queryConfList ");
        return Observable.create(emitter -> doQueryConfList(emitter));
    }

    /**
     * Turns the record into JSON text with GsonUtils and then parses it into a JSONObject; a parse
     * JSONException surfaces in the flatMap chain and is reported as false.
     */
    private ObservableSource<TupResult> addCallRecordSource(final CallRecordDaoModel record, String userUuid)
            throws JSONException {
        return PrivateDbApiImpl.getInstance()
                .addCallRecord(new JSONObject(GsonUtils.toJson(record)));
    }

    private static void onSaveCallRecordSuccess(ObservableEmitter emitter, TupResult tupResult) {
        ErrorLogHelper.logError(logTag, "saveCallRecord succeed.");
        emitter.onNext(true);
    }

    private static void onSaveCallRecordError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "saveCallRecord failed.");
        // Failure is emitted as a false value, not an error, so subscribers must check the
        // boolean.
        emitter.onNext(false);
    }

    private void doSaveCallRecord(final CallRecordDaoModel record, ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application)
                .observeUserUuid()
                .flatMap(userUuid -> addCallRecordSource(record, userUuid))
                .subscribe(
                        result -> onSaveCallRecordSuccess(emitter, (TupResult) result),
                        error -> onSaveCallRecordError(emitter, error));
    }

    @Override
    public Observable<Boolean> saveCallRecord(CallRecordDaoModel record) {
        return Observable.create(emitter -> doSaveCallRecord(record, emitter));
    }

    private ObservableSource<TupResult> addConfListSource(final ConfListDaoModel model, String userUuid)
            throws JSONException {
        return PrivateDbApiImpl.getInstance()
                .addUserConfig("confInfoList", model.toJSONArray().toString());
    }

    private static void onSaveConfListSuccess(ObservableEmitter emitter, TupResult result) {
        ErrorLogHelper.logError(logTag, "saveConfList succeed.");
        emitter.onNext(true);
    }

    private static void onSaveConfListError(ObservableEmitter emitter, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "saveConfList failed.");
        emitter.onNext(false);
    }

    private void doSaveConfList(final ConfListDaoModel model, ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application)
                .observeUserUuid()
                .flatMap(userUuid -> addConfListSource(model, userUuid))
                .subscribe(
                        result -> onSaveConfListSuccess(emitter, (TupResult) result),
                        error -> onSaveConfListError(emitter, error)
                );
    }

    @Override
    public Observable<Boolean> saveConfList(ConfListDaoModel model) {
        ErrorLogHelper.logError(logTag, " enter user dao saveConfList ");
        // ConfListCache is updated at call time, before any subscription and whatever the database
        // outcome, so the cache can hold a list the database never stored.
        ConfListCache.save(model);
        return Observable.create(emitter -> doSaveConfList(model, emitter));
    }
}
