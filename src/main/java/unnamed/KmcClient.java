/*
 * Wraps KMC crypto calls from TupKmcCryptoImpl as RxJava observables for password encryption,
 * password and refresh-token decryption, and service start-up. Each public operation creates an
 * observable whose emitter is fed by an inner chain of flatMap steps run on UtReporter's
 * sub-thread scheduler. Intermediate values are carried between steps in StringBuffers or
 * one-element arrays. Failures in encryption and decryption are turned into an empty value ("" or
 * CryptoParams.empty()) rather than an error; only start-up passes a subscription error on through
 * onError. No step calls onComplete on these emitters.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.security.KmcApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class KmcClient implements KmcApi {
    static final String TAG = "ab4";;
    private final Application application;
    /**
     * Only stored and returned through isNeedStop and setNeedStop; nothing else in this class
     * reads it.
     */
    private boolean needStop = false;

    public KmcClient(Application application) {
        this.application = application;
    }

    /**
     * Synchronized lookup through ServiceLocator2, keyed by KmcClient.class and the application.
     */
    public static synchronized KmcApi getInstance(Application application) {
        return (KmcApi) ServiceLocator2.getInstance().getService(KmcClient.class, application, true);
    }

    @Override
    public Observable decryptPassword(String cipherText, String random, String encryptedIv) {
        // Nothing runs until subscription, and each subscriber starts its own decryption chain.
        return Observable.create(observableEmitter -> decryptPasswordInternal(encryptedIv, random, cipherText, observableEmitter));
    }

    @Override
    public Observable decryptRefreshToken(LoginInfo loginInfo) {
        // A null record yields an observable that completes without a value.
        if (loginInfo == null) {
            ErrorLogHelper.logWarning(TAG, "decryptRefreshToken, loginRecord == null!");
            return Observable.empty();
        }
        // Without both an IV and a random value, the record is emitted unchanged and no decryption
        // is attempted.
        if (TextUtils.isEmpty(loginInfo.getUserIv()) || TextUtils.isEmpty(loginInfo.getUserRandom())) {
            return Observable.just(loginInfo);
        }
        // A failed decryption emits "", so the record then carries an empty refresh token. An
        // error is logged and also emits "".
        return decryptPassword(loginInfo.getRefreshToken(), loginInfo.getUserRandom(), loginInfo.getUserIv()).flatMap(refreshToken -> attachLoginRecord(loginInfo, (String) refreshToken));
    }

    @Override
    public Observable encryptPassword(String password) {
        // As with decryptPassword, each subscription runs a fresh chain and receives a
        // CryptoParams, which is empty on failure.
        return Observable.create(observableEmitter -> encryptPasswordInternal(password, observableEmitter));
    }

    @Override
    public boolean isNeedStop() {
        return this.needStop;
    }

    @Override
    public void setNeedStop(boolean needStop) {
        this.needStop = needStop;
    }

    @Override
    public Observable startKmc() {
        String kmcDirPath = LogPaths.getKmcDirPath(this.application);
        String kmcLogFilePath = LogPaths.getKmcLogFilePath(this.application);
        // The main store and the backup store live side by side in the KMC directory.
        String storePath = kmcDirPath + "/kmcStore.dat";
        String backupStorePath = kmcDirPath + "/kmcStore_bak.dat";
        // A one-element array lets the polling lambdas share and update the start state; "success"
        // ends the polling.
        String[] startState = {""};
        return Observable.create(observableEmitter -> pollStartKmc(startState, kmcLogFilePath, storePath, backupStorePath, observableEmitter));
    }

    @Override
    public Observable startKmc(String storeDir) {
        // Makes a single start attempt with the caller's directory, with no retry, observed on the
        // sub-thread scheduler.
        return TupKmcCryptoImpl.getInstance().startKmc(LogPaths.getKmcLogFilePath(this.application), storeDir + "/kmcStore.dat", storeDir + "/kmcStore_bak.dat").observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    /**
     * Second decryption step, deriving a key from random and the IV decrypted by KMC. When the IV
     * result lacks PlainText, "" is emitted and returning an empty observable ends the chain, so
     * emitPlainText is not reached.
     */
    private static ObservableSource<TupResult> deriveKeyWithIv(String random, ObservableEmitter observableEmitter, TupResult tupResult) throws JSONException {
        if (tupResult == null || tupResult.getParam() == null || !tupResult.getParam().has("PlainText")) {
            ErrorLogHelper.logError(TAG, "<encryptPassword> no iv!");
            observableEmitter.onNext("");
            return Observable.empty();
        }
        ErrorLogHelper.logError(TAG, "<encryptPassword> iv exist!");
        return TupKmcCryptoImpl.getInstance().getDeriveKey(random, random.length(), 32, tupResult.getParam().getString("PlainText")).observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    /**
     * Third step: decrypts the cipher text with the derived key and random. A missing derivedkey
     * emits "" and ends the chain the same way.
     */
    private static ObservableSource<TupResult> decryptDerivedKey(String cipherText, String random, ObservableEmitter observableEmitter, TupResult tupResult) throws JSONException {
        JSONObject param = tupResult.getParam();
        if (param == null || !param.has("derivedkey")) {
            ErrorLogHelper.logError(TAG, "<encryptPassword> derive key empty");
            observableEmitter.onNext("");
            return Observable.empty();
        }
        ErrorLogHelper.logError(TAG, "<encryptPassword> derive key created");
        return TupKmcCryptoImpl.getInstance().decrypt(cipherText, param.getString("derivedkey"), random).observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    /**
     * Final step: a missing or JSON-null PlainText counts as failure and emits "".
     */
    private static void emitPlainText(ObservableEmitter observableEmitter, TupResult tupResult) throws JSONException {
        if (tupResult == null || tupResult.getParam() == null || !tupResult.getParam().has("PlainText") || tupResult.getParam().isNull("PlainText")) {
            ErrorLogHelper.logError(TAG, "<encryptPassword> pwd decrypt fail");
            observableEmitter.onNext("");
            return;
        }
        ErrorLogHelper.logError(TAG, "<encryptPassword> pwd decrypt succeed");
        observableEmitter.onNext(tupResult.getParam().getString("PlainText"));
    }

    private static void logThrowable(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void decryptPasswordInternal(String encryptedIv, String random, String cipherText, ObservableEmitter observableEmitter) {
        // The steps are: KMC-decrypt the stored IV, derive the key from random and IV, then
        // decrypt the cipher text. Errors are logged, and the outer observable then emits "".
        TupKmcCryptoImpl.getInstance().decryptKMC(encryptedIv).observeOn(UtReporter.getInstance().getSubThreadSchedule()).flatMap(tupResult -> deriveKeyWithIv(random, observableEmitter, tupResult)).flatMap(tupResult -> decryptDerivedKey(cipherText, random, observableEmitter, tupResult)).subscribe(tupResult -> emitPlainText(observableEmitter, tupResult),  throwable -> { logThrowable(throwable); observableEmitter.onNext(""); });
    }

    /**
     * Mutates the passed record in place and re-emits that same object.
     */
    private static ObservableSource attachLoginRecord(LoginInfo loginInfo, String refreshToken) {
        loginInfo.setRefreshToken(refreshToken);
        return Observable.just(loginInfo);
    }

    /**
     * Pass-through to fetchRealRandom.
     */
    private ObservableSource<TupResult> fetchRandomKey(StringBuffer ivBuffer, TupResult tupResult) throws JSONException {
        return fetchRealRandom(ivBuffer, tupResult);
    }

    /**
     * Third encryption step: the second random value becomes randomBuffer and goes into key
     * derivation with the IV collected earlier. A failed or missing random emits
     * CryptoParams.empty() and ends the chain.
     */
    private static ObservableSource<TupResult> deriveKeyFromRandom(StringBuffer randomBuffer, StringBuffer ivBuffer, ObservableEmitter observableEmitter, TupResult tupResult) throws JSONException {
        if (tupResult == null || tupResult.getResult() != 0 || !tupResult.getParam().has("realrandom")) {
            ErrorLogHelper.logError(TAG, "[encryptPassword] default return");
            observableEmitter.onNext(CryptoParams.empty());
            return Observable.empty();
        }
        randomBuffer.append(tupResult.getParam().getString("realrandom"));
        return TupKmcCryptoImpl.getInstance().getDeriveKey(randomBuffer.toString(), randomBuffer.length(), 32, ivBuffer.toString()).observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    /**
     * A missing derivedkey makes getString throw JSONException, which reaches the subscribe error
     * handler and emits CryptoParams.empty().
     */
    private static ObservableSource<TupResult> encryptWithDerivedKey(String password, StringBuffer randomBuffer, TupResult tupResult) throws JSONException {
        return TupKmcCryptoImpl.getInstance().encrypt(password, tupResult.getParam().getString("derivedkey"), randomBuffer.toString());
    }

    /**
     * Saves the password encryption result in encryptResults[0], since the next step's value is
     * the KMC-encrypted IV and would otherwise replace it.
     */
    private static ObservableSource<TupResult> encryptKmcBuffer(TupResult[] encryptResults, StringBuffer ivBuffer, TupResult tupResult) {
        encryptResults[0] = tupResult;
        return TupKmcCryptoImpl.getInstance().encryptKmc(ivBuffer.toString()).observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    /**
     * Builds the output from two results: the IV cipher from the current result's "CiperText" key,
     * or "" if absent, and the password cipher from the saved "CipherText". Only a missing
     * password cipher gives CryptoParams.empty(); a missing IV cipher still yields params with an
     * empty IV.
     */
    private static void emitCipherText(TupResult[] encryptResults, ObservableEmitter observableEmitter, StringBuffer randomBuffer, TupResult tupResult) throws JSONException {
        String encryptedIv;
        if (tupResult == null || tupResult.getParam() == null || !tupResult.getParam().has("CiperText")) {
            encryptedIv = "";
        } else {
            encryptedIv = tupResult.getParam().getString("CiperText");
        }
        if (encryptResults[0] == null || encryptResults[0].getParam() == null || !encryptResults[0].getParam().has("CipherText") || encryptResults[0].getParam().isNull("CipherText")) {
            observableEmitter.onNext(CryptoParams.empty());
        } else {
            observableEmitter.onNext(CryptoParams.build(encryptResults[0].getParam().getString("CipherText"), randomBuffer.toString(), encryptedIv));
        }
    }

    private static void logFailure(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Encryption order: a first getRealRandom(16) result kept as the IV, a second kept as the
     * random, a key derived from both, and the password encrypted with it. The IV is then
     * encrypted by KMC, so only its encrypted form is emitted alongside the cipher text and
     * random.
     */
    private void encryptPasswordInternal(String password, ObservableEmitter observableEmitter) {
        StringBuffer randomBuffer = new StringBuffer();
        StringBuffer ivBuffer = new StringBuffer();
        // The StringBuffers and the array are created per call, so concurrent encryptions do not
        // share this state.
        final TupResult[] encryptResults = new TupResult[1];
        TupKmcCryptoImpl.getInstance().getRealRandom(16).observeOn(UtReporter.getInstance().getSubThreadSchedule()).flatMap(tupResult -> fetchRandomKey(ivBuffer, tupResult)).flatMap(tupResult -> deriveKeyFromRandom(randomBuffer, ivBuffer, observableEmitter, tupResult)).flatMap(tupResult -> encryptWithDerivedKey(password, randomBuffer, tupResult)).observeOn(UtReporter.getInstance().getSubThreadSchedule()).flatMap(tupResult -> encryptKmcBuffer(encryptResults, ivBuffer, tupResult)).subscribe(tupResult -> emitCipherText(encryptResults, observableEmitter, randomBuffer, tupResult), throwable -> { logFailure(throwable); observableEmitter.onNext(CryptoParams.empty()); });
    }

    /**
     * The first random is appended to ivBuffer only when the call succeeded; the second random is
     * requested either way.
     */
    private ObservableSource<TupResult> fetchRealRandom(StringBuffer ivBuffer, TupResult tupResult) throws JSONException {
        if (tupResult != null && tupResult.getResult() == 0 && tupResult.getParam().has("realrandom")) {
            ivBuffer.append(tupResult.getParam().getString("realrandom"));
        }
        return TupKmcCryptoImpl.getInstance().getRealRandom(16).observeOn(UtReporter.getInstance().getSubThreadSchedule());
    }

    /**
     * Evaluated by takeWhile before each tick. Tick 25 forces a stop, so ticks 0 to 24 give at
     * most 25 attempts, and an earlier success stops at the next tick.
     */
    private static boolean shouldKeepPolling(String[] startState, Long tick) {
        if (tick.longValue() == 25L) {
            startState[0] = "success";
        }
        return !startState[0].equals("success");
    }

    /**
     * A success marks the shared state and emits the result; failures are only logged, apart from
     * the tick-24 case below.
     */
    private static void handleStartResult(String[] startState, ObservableEmitter observableEmitter, Long tick, TupResult tupResult) {
        if (tupResult.getResult() == 0) {
            ErrorLogHelper.logError(TAG, "kmc service start success");
            startState[0] = "success";
            observableEmitter.onNext(tupResult);
        } else {
            // the last attempt reports its failure to the subscriber
            if (tick.longValue() == 24L && !startState[0].equals("success")) {
                observableEmitter.onNext(tupResult);
            }
            ErrorLogHelper.logError(TAG, "kmc service start failed:" + tick);
        }
    }

    /**
     * Unlike the decryption and encryption paths, a start error is passed downstream as onError
     * after its message is logged.
     */
    private static void handleStartError(ObservableEmitter observableEmitter, Throwable throwable) {
        ErrorLogHelper.logError(TAG, throwable.getMessage());
        observableEmitter.onError(throwable);
    }

    private static void tryStartKmc(String kmcLogFilePath, String storePath, String backupStorePath, String[] startState, ObservableEmitter observableEmitter, Long tick) {
        TupKmcCryptoImpl.getInstance().startKmc(kmcLogFilePath, storePath, backupStorePath).subscribe(tupResult -> handleStartResult(startState, observableEmitter, tick, tupResult), throwable -> handleStartError(observableEmitter, throwable));
    }

    // Tries to start the KMC service every 200 ms until one start succeeds or 25 ticks have passed.
    private static void pollStartKmc(String[] startState, String kmcLogFilePath, String storePath, String backupStorePath, ObservableEmitter observableEmitter) {
        // Ticks are observed on the Android main thread, and the first arrives without delay; the
        // last attempt is tick 24, about 4.8 s in.
        Observable.interval(0L, 200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).takeWhile(tick -> shouldKeepPolling(startState, tick)).subscribe(tick -> tryStartKmc(kmcLogFilePath, storePath, backupStorePath, startState, observableEmitter, tick));
    }
}
