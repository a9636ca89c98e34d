/*
 * Builds an Rx observable that sets up the public database. It sets the database paths, starts the
 * key service and reads the stored salt value. It then either decrypts or encrypts that value to
 * set the salt key, or makes and stores a fresh random, and finally opens the public database. The
 * steps form one flatMap chain in which most steps ignore the previous result. An ActionLock gates
 * each run, and the random steps pass values to each other through AppContext.SharedState fields.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import org.json.JSONException;

public class PublicDbInitializer {
    static final String TAG = "o1";
    public Application application;
    /**
     * Created once, but each subscription runs initPublicDbFlow again, because Observable.create
     * runs its body per subscriber.
     */
    Observable<Boolean> dbObservable;
    /**
     * Both the success and the error outcome of a run reach the subscriber through this lock
     * rather than through the emitter directly.
     */
    ActionLock initLock = new ActionLock("initPublicDb");

    public PublicDbInitializer(Application application) {
        this.application = application;
        this.dbObservable = createInitObservable();
    }

    private Observable<Boolean> createInitObservable() {
        return Observable.create(this::initPublicDbFlow);
    }

    /**
     * Each step starts only after the previous one emits, because flatMap subscribes to the next
     * source per item. The first error jumps straight to onInitError, and the final result is not
     * inspected, only turned into true.
     */
    private void initPublicDbFlow(ObservableEmitter emitter) throws JSONException {
        ErrorLogHelper.logError(TAG, "<initPublicDb>0: check start ======"+this.toString());
        // When tryAcquire fails, the whole chain is skipped and the subscriber is answered with
        // true at once.
        if (!initLock.tryAcquire()) {
            ErrorLogHelper.logError(TAG, "<initPublicDb>3: already inited");
            initLock.emitNext(emitter, true);
            return;
        }
        ErrorLogHelper.logError(TAG, "<initPublicDb>4 initPublicDB start");
            DbManager.getInstance().initDBPath(AppContext.getDataPath(application), AppContext.createLogDir(application))
                    .flatMap(this::startKmcService)
                    .flatMap(PublicDbInitializer::fetchDbSaltKey)
                    .flatMap(this::decryptSecretValue)
                    .flatMap(this::initDbRandomStep)
                    .flatMap(this::initPublicDbStep)
                    .subscribe(result -> this.onInitSuccess(emitter, result),
                            error -> this.onInitError(emitter, error));
    }

    private ObservableSource<TupResult> startKmcService(TupResult result) {
        return KmcClient.getInstance(application).startKmc();
    }

    private static ObservableSource<TupResult> fetchDbSaltKey(TupResult result) {
        return DbManager.getInstance().getDbSaltKey();
    }

    /**
     * Sets SharedState.initialized to whether a non-empty secvalue came back, which later makes
     * initDbRandom skip or generate a fresh random. The empty {} result lets the chain carry on
     * rather than fail.
     */
    private ObservableSource<TupResult> decryptSecretValue(TupResult result) throws JSONException {
        if (result == null || result.getParam() == null
                || !result.getParam().has("secvalue")
                || TextUtils.isEmpty(result.getParam().getString("secvalue"))) {
            ErrorLogHelper.logError(TAG, "[decrypt] getDbSaltKey failed ");
            AppContext.SharedState.initialized.set(false);
            return Observable.create(emitter -> emitter.onNext(TupResult.parse("{}")));
        } else {
            ErrorLogHelper.logError(TAG, "[decrypt] getDbSaltKey success ");
            AppContext.SharedState.initialized.set(true);

            String value =result.getParam().getString("secvalue");
            // Longer values hold an encrypted random, shorter ones a plain local random
            if (value.length() > 60) {
                return decryptLocalRandomObservable(value);
            } else if (value.length() < 60 && value.length() > 0) {
                return encryptLocalRandomObservable(value);
            } else {
                return Observable.create(emitter -> emitter.onNext(TupResult.parse("{}")));
            }
        }
    }
    private Observable<TupResult> decryptLocalRandomObservable(String rawValue) {
        return Observable.create(emitter -> decryptLocalRandom(rawValue, emitter));
    }
    private Observable<TupResult> encryptLocalRandomObservable(String rawValue) {
        return Observable.create(emitter -> encryptLocalRandom(rawValue, emitter));
    }
    /**
     * Encrypts the short plain value and then passes it to setDbSaltKey together with the returned
     * cipher text. Later steps run on the sub-thread scheduler.
     */
    private static void encryptLocalRandom(String rawValue, ObservableEmitter emitter) {
        ErrorLogHelper.logError(TAG, "local random length less than 60");
        TupKmcCryptoImpl.getInstance().encryptKmc(rawValue)
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(result -> setSaltKeyFromCipherText(rawValue, result))
                .subscribe(emitter::onNext, error -> emitter.onError(error));
    }

    private static ObservableSource<TupResult> setSaltKeyFromCipherText(String rawValue,  TupResult result) throws JSONException {
        // Without a CiperText field, no salt key is set, and an empty result keeps the chain
        // going.
        if (result == null || result.getParam() == null||!result.getParam().has("CiperText")) {
            return Observable.create(emitter -> emitter.onNext(TupResult.parse("{}")));
        } else {
            return DbManager.getInstance().setDbSaltKey(rawValue, "", result.getParam().getString("CiperText"));
        }
    }

    // Expects the stored value as "<encrypted>|<local random>"
    private static void  decryptLocalRandom(String rawValue, ObservableEmitter emitter) {
        String[] arr = rawValue.split("\\|");
        String encryptedValue = arr[0];
        // Any other number of parts skips decryption and emits an empty result. Examples are a
        // value with no bar or one with two bars.
        if (arr.length != 2) {
            ErrorLogHelper.logError(TAG, "local random length is not 2");
            emitter.onNext(TupResult.parse("{}"));
        } else {
            String localRandom = arr[1];
            TupKmcCryptoImpl.getInstance().decryptKMC(encryptedValue)
                    .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .flatMap(result -> setDbSaltKeyFromPlain(localRandom, rawValue, result))
                    .subscribe(emitter::onNext, error -> emitter.onError(error));
        }
    }

    private static ObservableSource<TupResult> setDbSaltKeyFromPlain(String localRandom, String rawValue,  TupResult result) throws JSONException{
        // A missing or empty PlainText is logged as a failure but still yields an empty result
        // instead of an error.
        if (result == null || result.getParam() == null || !result.getParam().has("PlainText")
                || TextUtils.isEmpty(result.getParam().getString("PlainText"))) {
            ErrorLogHelper.logError(TAG, "[decrypt] localrandom fail");
            return Observable.create(emitter -> emitter.onNext(TupResult.parse("{}")));
        } else {
            ErrorLogHelper.logError(TAG, "[decrypt] localrandom success ");
            // Passes the decrypted text, the local random and the whole stored string unchanged to
            // setDbSaltKey.
            return DbManager.getInstance().setDbSaltKey(result.getParam().
                    getString("PlainText"), localRandom, rawValue);
        }
    }
    private ObservableSource<TupResult> initDbRandomStep(TupResult result) {
        return initDbRandom();
    }

    private ObservableSource<TupResult> initPublicDbStep(TupResult result) throws JSONException {
        return DbManager.getInstance().initPublicDB(AppContext.getDataPath(application));
    }



    /**
     * When a salt value was found, no new random is made, and the key service is stopped if
     * KmcClient asks for it. The stop's outcome is only logged and does not feed the returned
     * result. Otherwise a fresh random is generated and stored.
     */
    private Observable<TupResult> initDbRandom() {
        ErrorLogHelper.logError(TAG, "initDbRandom hasDecrypt:" +AppContext.SharedState.initialized.get());
        if (AppContext.SharedState.initialized.get()) {
            if (KmcClient.getInstance(application).isNeedStop()) {
                TupKmcCryptoImpl.getInstance().stopKmc().subscribe(stopResult -> {
                    ErrorLogHelper.logError(TAG, "kmc stop succeed");
                }, error -> {
                    ErrorLogHelper.logWarning(TAG, "kmc stop failed: " + error.toString());
                });
                ErrorLogHelper.logError(TAG, "kmc service need stopped");
            }
            return Observable.create(emitter -> emitter.onNext(TupResult.parse("{}")));
        } else
            return Observable.create(this::initDbRandomFlow);
    }

     void releaseLock() {
        if (initLock != null) {
            ErrorLogHelper.logError(TAG, "<initPublicDb> ---- : releaseLock ======");
            initLock.markBusy();
        }
    }

    /**
     * Calls getRealRandom(16) and encrypts that result. Then it calls getRealRandom(16) again. The
     * first random and its cipher are kept in SharedState, and setDbSaltKeyWithRandom combines
     * them with the second random.
     */
    private void initDbRandomFlow(ObservableEmitter emitter) {
        TupKmcCryptoImpl.getInstance().getRealRandom(16)
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(PublicDbInitializer::encryptRealRandom)
                .flatMap(PublicDbInitializer::fetchRealRandom)
                .flatMap(this::setDbSaltKeyWithRandom)
                .subscribe(result -> emitter.onNext(result), error -> emitter.onError(error));
    }

    private ObservableSource<TupResult> setDbSaltKeyWithRandom(TupResult result) throws JSONException {
        ErrorLogHelper.logError(TAG, "initial dbrandwom ");
        if (KmcClient.getInstance(application).isNeedStop()) {
            TupKmcCryptoImpl.getInstance().stopKmc().subscribe(
                PublicDbInitializer::onKmcStopDone,
                PublicDbInitializer::onKmcStopFail
            );
            ErrorLogHelper.logError(TAG, "kmc service need stopped");
        }
        // Needs both the second random and the cipher of the first random held in sharedObject. If
        // either is missing, an empty result is emitted and no salt key is set.
        if (result == null || result.getResult() != 0 || !result.getParam().has("realrandom")) {
            return Observable.create(emitter -> emitter.onNext(TupResult.parse("{}")));
        } else {
            if (AppContext.SharedState.sharedObject == null || AppContext.SharedState.sharedObject.getParam() == null
                    || !AppContext.SharedState.sharedObject.getParam().has("CiperText")) {
                return Observable.create(emitter -> emitter.onNext(TupResult.parse("{}")));
            } else
            return DbManager.getInstance().setDbSaltKey(AppContext.SharedState.sharedName, result.getParam().getString("realrandom"),
                    AppContext.SharedState.sharedObject.getParam().getString("CiperText") + "|" + result.getParam().getString("realrandom"));
        }
    }

    private static void onKmcStopDone(TupResult result) {
        ErrorLogHelper.logError(TAG, "kmc stop succeed");
    }

    private static void onKmcStopFail(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "kmc stop failed: " + error.toString());
    }

    private static ObservableSource<TupResult> encryptRealRandom(TupResult result) throws JSONException {
        // When no random came back, sharedName becomes empty and the empty string is encrypted
        // instead, so the remaining steps still run.
        if (result == null || result.getResult() != 0 || !result.getParam().has("realrandom")) {
            AppContext.SharedState.sharedName = "";
            return TupKmcCryptoImpl.getInstance().encryptKmc("")
                    .observeOn(UtReporter.getInstance().getSubThreadSchedule());
        } else {
            AppContext.SharedState.sharedName = result.getParam().getString("realrandom");
            return TupKmcCryptoImpl.getInstance().encryptKmc(result.getParam().getString("realrandom"))
                    .observeOn(UtReporter.getInstance().getSubThreadSchedule());
        }
    }

    private static ObservableSource<TupResult> fetchRealRandom(TupResult result) {
        // Stored so that setDbSaltKeyWithRandom can read its CiperText after the second random
        // arrives.
        AppContext.SharedState.sharedObject = result;
        return TupKmcCryptoImpl.getInstance().getRealRandom(16)
                .observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    /**
     * The final TupResult is ignored, so any chain that reaches this point counts as success.
     */
    private void onInitSuccess(ObservableEmitter emitter, TupResult result) {
        initLock.emitNext(emitter, true);
    }

    private void onInitError(ObservableEmitter emitter, Throwable error) {
        initLock.emitError(emitter, error);
        ErrorLogHelper.logWarning(TAG, "<initPublicDb>10 error : "+ error.toString());
    }

    public Observable<Boolean> getDbObservable() {
        return dbObservable;
    }
}
