/*
 * Implements TupPublicDBApi by turning each database operation into an Observable whose work
 * starts only on subscription. On subscription it subscribes to the inherited getDbObservable on
 * the UtReporter sub-thread scheduler and flat-maps each emitted Boolean into the matching
 * DbManager call. Results reach the caller's emitter through onNext and failures through onError,
 * usually after a warning that names the operation. The path-setup methods are refused: they log a
 * warning and return null instead of an Observable. uninitSQliteDB also calls the inherited
 * releaseLock before passing its result on.
 */
package unnamed;

import android.app.Application;

import com.huawei.cloudlink.tup.TupPublicDBApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicDbServiceImpl extends PublicDbInitializer implements TupPublicDBApi {
    /**
     * The log tag used for every ErrorLogHelper warning in this class.
     */
    private static final String TAG = "uw5";

    public PublicDbServiceImpl(Application application) {
        super(application);
    }

    /**
     * The Boolean from getDbObservable is ignored; only its arrival triggers the DbManager query.
     */
    private static ObservableSource<TupResult> queryLoginInfoSource(int keyType, String account, Boolean bool) throws JSONException {
        return DbManager.getInstance().querylogininfo(keyType, account);
    }

    /**
     * Logs the throwable's toString before forwarding it, so the warning carries the exception
     * class and message.
     */
    private static void onQueryLoginInfoError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(TAG, "querylogininfo error:" + th.toString());
        observableEmitter.onError(th);
    }

    /**
     * This is the pattern every subscribe helper follows: start getDbObservable on the sub-thread
     * scheduler, flat-map into the DbManager call, and forward each result with onNext. Completion
     * of the inner chain is not forwarded, so callers receive only onNext values or an onError.
     */
    private void subscribeQueryLoginInfo(int keyType, String account, ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> queryLoginInfoSource(keyType, account, bool))
                .subscribe(observableEmitter::onNext, th -> onQueryLoginInfoError(observableEmitter, th));
    }

    private static ObservableSource<TupResult> setDbSaltKeySource(String saltValue, String localRandom, String secValue, Boolean bool)
            throws JSONException {
        return DbManager.getInstance().setDbSaltKey(saltValue, localRandom, secValue);
    }

    /**
     * Unlike most operations, salt key errors are forwarded to onError without a warning log line.
     */
    private void subscribeSetDbSaltKey(String saltValue, String localRandom, String secValue, ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> setDbSaltKeySource(saltValue, localRandom, secValue, bool))
                .subscribe(observableEmitter::onNext, th -> observableEmitter.onError(th));
    }

    private static ObservableSource<TupResult> uninitSQliteDBSource(Boolean bool) throws JSONException {
        return DbManager.getInstance().uninitSQliteDB();
    }

    /**
     * releaseLock runs before the result is emitted, so a subscriber reacting to onNext sees the
     * lock already released. It is called only on this success path.
     */
    private void onUninitSQliteDBResult(ObservableEmitter observableEmitter, TupResult tupResult) {
        releaseLock();
        observableEmitter.onNext(tupResult);
    }

    private static void onUninitSQliteDBError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(TAG, "uninitSQliteDB error:" + th.toString());
        observableEmitter.onError(th);
    }

    /**
     * Uses a lambda on the success side instead of a method reference, because the result must
     * pass through onUninitSQliteDBResult to release the lock.
     */
    private void subscribeUninitSQliteDB(ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> uninitSQliteDBSource(bool))
                .subscribe(tupResult -> onUninitSQliteDBResult(observableEmitter, tupResult),
                        th -> onUninitSQliteDBError(observableEmitter, th));
    }

    private static void onWaitInitError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(TAG, "waitInit error:" + th.toString());
        observableEmitter.onError(th);
    }

    /**
     * Emits whatever getDbObservable emits without any DbManager call, so waitInit only reports
     * when that source produces a value or fails.
     */
    private void subscribeWaitInit(ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(observableEmitter::onNext, th -> onWaitInitError(observableEmitter, th));
    }

    public static TupPublicDBApi getInstance(Application application) {
        // Hands out a proxy built by ServiceLocator2 rather than a direct instance.
        return (TupPublicDBApi) ServiceLocator2.getInstance().getService(PublicDbServiceImpl.class, application, false);
    }

    private static ObservableSource<TupResult> addLoginInfoSource(JSONObject jSONObject, Boolean bool) throws JSONException {
        return DbManager.getInstance().addLoginInfo(jSONObject);
    }

    private static void onAddLoginInfoError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(TAG, "addLoginInfo error:" + th.toString());
        observableEmitter.onError(th);
    }

    private void subscribeAddLoginInfo(JSONObject jSONObject, ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> addLoginInfoSource(jSONObject, bool))
                .subscribe(observableEmitter::onNext, th -> onAddLoginInfoError(observableEmitter, th));
    }

    private void subscribeAddSysConfig(String key, String value, ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> addSysConfigSource(key, value, bool))
                .subscribe(observableEmitter::onNext, th -> onAddSysConfigError(observableEmitter, th));
    }

    private static ObservableSource<TupResult> addSysConfigSource(String key, String value, Boolean bool) throws JSONException {
        return DbManager.getInstance().addSysConfig(key, value);
    }

    private static void onAddSysConfigError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(TAG, "addSysConfig error:" + th.toString());
        observableEmitter.onError(th);
    }

    private static ObservableSource<TupResult> deleteLoginInfoSource(int keyType, String account, Boolean bool) throws JSONException {
        return DbManager.getInstance().deleteLogininfo(keyType, account);
    }

    private static void onDeleteLoginInfoError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(TAG, "deleteLogininfo error:" + th.toString());
        observableEmitter.onError(th);
    }

    private void subscribeDeleteLoginInfo(int keyType, String account, ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> deleteLoginInfoSource(keyType, account, bool))
                .subscribe(observableEmitter::onNext, th -> onDeleteLoginInfoError(observableEmitter, th));
    }

    private static ObservableSource<TupResult> deleteSysConfigSource(int keyType, String key, Boolean bool) throws JSONException {
        return DbManager.getInstance().deleteSysConfig(keyType, key);
    }

    private static void onDeleteSysConfigError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(TAG, "deleteSysConfig error:" + th.toString());
        observableEmitter.onError(th);
    }

    private void subscribeDeleteSysConfig(int keyType, String key, ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> deleteSysConfigSource(keyType, key, bool))
                .subscribe(observableEmitter::onNext, th -> onDeleteSysConfigError(observableEmitter, th));
    }

    private static ObservableSource<TupResult> getDbSaltKeySource(Boolean bool) {
        return DbManager.getInstance().getDbSaltKey();
    }

    /**
     * Errors here, as with setDbSaltKey, go straight to onError with no log line.
     */
    private void subscribeGetDbSaltKey(ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> getDbSaltKeySource(bool))
                .subscribe(observableEmitter::onNext, th -> observableEmitter.onError(th));
    }

    private static ObservableSource<TupResult> querySysConfigSource(int keyType, String key, Boolean bool) throws JSONException {
        return DbManager.getInstance().querySysConfig(keyType, key);
    }

    private static void onQuerySysConfigError(ObservableEmitter observableEmitter, Throwable th) {
        ErrorLogHelper.logWarning(TAG, "querySysConfig error:" + th.toString());
        observableEmitter.onError(th);
    }

    private void subscribeQuerySysConfig(int keyType, String key, ObservableEmitter observableEmitter) {
        getDbObservable().subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(bool -> querySysConfigSource(keyType, key, bool))
                .subscribe(observableEmitter::onNext, th -> onQuerySysConfigError(observableEmitter, th));
    }

    /**
     * Nothing runs until subscription, and each subscribe starts a new chain and a new DbManager
     * call. For example, subscribing twice to one returned Observable adds the login info twice.
     */
    @Override
    public Observable addLoginInfo(JSONObject jSONObject) {
        return Observable.create(emitter -> subscribeAddLoginInfo(jSONObject, emitter));
    }

    @Override
    public Observable addSysConfig(String key, String value) {
        return Observable.create(emitter -> subscribeAddSysConfig(key, value, emitter));
    }

    @Override
    public Observable deleteLogininfo(int keyType, String account) {
        return Observable.create(emitter -> subscribeDeleteLoginInfo(keyType, account, emitter));
    }

    @Override
    public Observable deleteSysConfig(int keyType, String key) {
        return Observable.create(emitter -> subscribeDeleteSysConfig(keyType, key, emitter));
    }

    @Override
    public Observable getDbSaltKey() {
        return Observable.create(emitter -> subscribeGetDbSaltKey(emitter));
    }

    /**
     * Always throws and catches its own IllegalAccessException, so callers get null and a warning
     * log, never an exception. Callers that chain on the result must check for null.
     */
    @Override
    public Observable initDBPath(String dbPath, String logPath) {
        try {
            throw new IllegalAccessException("forbidden call initDBPath");
        } catch (IllegalAccessException e) {
            ErrorLogHelper.logWarning(TAG, "initDBPath error: " + e.toString());
            return null;
        }
    }

    /**
     * Refused the same way as initDBPath: it logs a warning and returns null.
     */
    @Override
    public Observable initPublicDB(String dbPath) {
        try {
            throw new IllegalAccessException("forbidden call initPublicDB");
        } catch (IllegalAccessException e) {
            ErrorLogHelper.logWarning(TAG, "init public db error: " + e.toString());
            return null;
        }
    }

    @Override
    public Observable querySysConfig(int keyType, String key) {
        return Observable.create(emitter -> subscribeQuerySysConfig(keyType, key, emitter));
    }

    @Override
    public Observable querylogininfo(int keyType, String account) {
        return Observable.create(emitter -> subscribeQueryLoginInfo(keyType, account, emitter));
    }

    /**
     * Refused like the other path setters: it logs a warning and returns null without throwing.
     */
    @Override
    public Observable setDBLogPath(String logPath) {
        ErrorLogHelper.logWarning(TAG, "setDBLogPath error, forbidden call initDBPath ");
        return null;
    }

    @Override
    public Observable setDbSaltKey(String saltValue, String localRandom, String secValue) {
        return Observable.create(emitter -> subscribeSetDbSaltKey(saltValue, localRandom, secValue, emitter));
    }

    @Override
    public Observable uninitSQliteDB() {
        return Observable.create(emitter -> subscribeUninitSQliteDB(emitter));
    }

    @Override
    public Observable waitInit() {
        return Observable.create(emitter -> subscribeWaitInit(emitter));
    }
}
