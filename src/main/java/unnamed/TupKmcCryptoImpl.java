/*
 * Implements TupKmcApi by turning each crypto call into a TupRequest with a JSON parameter object,
 * wrapped in an Observable built with Observable.create. On subscription, a private request method
 * builds the request, registers a TupCallback under its request id in TupCallbackRegistry, and
 * passes the request to TupManager.logEvent with 4. When that callback fires, the matching
 * on...Result method parses the reply string with TupResult.parse and emits it through onNext. A
 * JSONException or other exception thrown while building the request is caught by
 * Observable.create and delivered to the subscriber's onError.
 */
package unnamed;

import android.util.Base64;

import com.huawei.cloudlink.tup.TupKmcApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class TupKmcCryptoImpl implements TupKmcApi {
    /**
     * Tag for every ErrorLogHelper.logError call here. The public methods log a start line and the
     * result callbacks log an end line, except on the derive-key and random paths, which log
     * nothing.
     */
    static final String TAG = "sx6";

    /**
     * Reached through the registered callback. Only the reply string is used, and it is parsed
     * into one TupResult that is emitted with onNext.
     */
    private static void onDecryptResult(ObservableEmitter observableEmitter, int requestId, String data) {
        ErrorLogHelper.logError(TAG, " decrypt end ");
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * Decryption with a caller-supplied key and IV. The JSON carries Key, IV and cipher under the
     * command name tup_commonlib_crypt_decrypt.
     */
    private static void requestDecrypt(String key, String iv, String cipherText, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        TupRequest request = TupRequest.create(262147,
                "tup_commonlib_crypt_decrypt", new JSONObject().put("Key", key).put("IV", iv).put("cipher", cipherText));
        TupCallback callback = (requestId, data) -> onDecryptResult(observableEmitter, requestId, data);
        // The callback is stored under this request's id before the request is handed to logEvent,
        // so it is already in place when the reply for that id is dispatched.
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onDecryptKmcResult(ObservableEmitter observableEmitter, int requestId, String data) {
        ErrorLogHelper.logError(TAG, " decryptKMC end ");
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * Takes only the cipher text. Unlike requestDecrypt, no key or IV is sent.
     */
    private static void requestDecryptKmc(String cipherText, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        TupRequest request = TupRequest.create(262152,
                "TUP_KMC_DECRYPT", new JSONObject().put("CiperText", cipherText));
        TupCallback callback = (requestId, data) -> onDecryptKmcResult(observableEmitter, requestId, data);
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onEncryptResult(ObservableEmitter observableEmitter, int requestId, String data) {
        ErrorLogHelper.logError(TAG, " encrypt end ");
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * Mirrors requestDecrypt, but with PlainText in place of cipher, under
     * tup_commonlib_crypt_encrypt.
     */
    private static void requestEncrypt(String key, String iv, String plainText, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        TupRequest request = TupRequest.create(262146,
                "tup_commonlib_crypt_encrypt", new JSONObject().put("Key", key).put("IV", iv).put("PlainText", plainText));
        TupCallback callback = (requestId, data) -> onEncryptResult(observableEmitter, requestId, data);
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onEncryptKmcResult(ObservableEmitter observableEmitter, int requestId, String data) {
        ErrorLogHelper.logError(TAG, " encryptKmc end ");
        observableEmitter.onNext(TupResult.parse(data));
    }

    private static void requestEncryptKmc(String plainText, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        // Here the callback is built before the request. What matters is that register still comes
        // before logEvent.
        TupCallback callback = (requestId, data) -> onEncryptKmcResult(observableEmitter, requestId, data);
        // The plain text is handed over Base64-encoded
        String encodedText = Base64.encodeToString(plainText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        TupRequest request = TupRequest.create(262151,
                "tup_kmc_encrypt", new JSONObject().put("PlainText", encodedText));
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onDeriveKeyResult(ObservableEmitter observableEmitter, int requestId, String data) {
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * Built with the TupRequest constructor rather than TupRequest.create. The two ints are stored
     * in the JSON as numbers, exactly as given.
     */
    private static void requestDeriveKey(String salt, int saltLength, int keyLength, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        TupCallback callback = (requestId, data) -> onDeriveKeyResult(observableEmitter, requestId, data);
        TupRequest request = new TupRequest(262145,
                "tup_commonlib_crypt_pkcs5_derive_key", new JSONObject().put("salt", salt).put("saltLen", saltLength).put("dklen", keyLength));
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onDeriveKeyExResult(ObservableEmitter observableEmitter, int requestId, String data) {
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * Same as requestDeriveKey plus the seed, which is stored under the JSON key iv and sent as
     * tup_commonlib_crypt_pkcs5_derive_key_ex through the constructor.
     */
    private static void requestDeriveKeyEx(String salt, int saltLength, int keyLength, String seed, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        TupCallback callback = (requestId, data) -> onDeriveKeyExResult(observableEmitter, requestId, data);
        TupRequest request = new TupRequest(262153,
                "tup_commonlib_crypt_pkcs5_derive_key_ex",
                new JSONObject().put("salt", salt).put("saltLen", saltLength).put("dklen", keyLength).put("iv", seed));
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onRealRandomResult(ObservableEmitter observableEmitter, int requestId, String data) {
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * The length goes into RandLen as given. The shape of the reply is left entirely to
     * TupResult.parse.
     */
    private static void requestRealRandom(int length, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        TupCallback callback = (requestId, data) -> onRealRandomResult(observableEmitter, requestId, data);
        TupRequest request = TupRequest.create(262148,
                "tup_commonlib_crypt_realrandom", new JSONObject().put("RandLen", length));
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onSetLogPathResult(ObservableEmitter observableEmitter, int requestId, String data) {
        ErrorLogHelper.logError(TAG, " setKMCLogPath end ");
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * Sends only LogFile, the same key that requestStartKmc sends alongside the key store paths.
     */
    private static void requestSetLogPath(String logFile, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        TupRequest request = TupRequest.create(262157,
                "tup_kmc_set_log_path", new JSONObject().put("LogFile", logFile));
        TupCallback callback = (requestId, data) -> onSetLogPathResult(observableEmitter, requestId, data);
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onStartKmcResult(ObservableEmitter observableEmitter, int requestId, String data) {
        ErrorLogHelper.logError(TAG, " startKmc end ");
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * Three file paths go in one request. Each path keeps its position: log file, key store, then
     * key store backup.
     */
    private static void requestStartKmc(String logFile, String keyStoreFile, String keyStoreBackupFile, ObservableEmitter<TupResult> observableEmitter) throws JSONException {
        TupRequest request = TupRequest.create(262149,
                "tup_kmc_start", new JSONObject().put("LogFile", logFile).put("KeyStoreFile", keyStoreFile).put("KeyStoreFileBak", keyStoreBackupFile));
        TupCallback callback = (requestId, data) -> onStartKmcResult(observableEmitter, requestId, data);
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    private static void onStopKmcResult(ObservableEmitter observableEmitter, int requestId, String data) {
        ErrorLogHelper.logError(TAG, " stopKmc end ");
        observableEmitter.onNext(TupResult.parse(data));
    }

    /**
     * No throws clause is needed, because the parameter object is null and no JSONObject is built.
     */
    private static void requestStopKmc(ObservableEmitter<TupResult> observableEmitter) {
        TupCallback callback = (requestId, data) -> onStopKmcResult(observableEmitter, requestId, data);
        TupRequest request = TupRequest.create(262150, "tup_kmc_stop", null);
        TupCallbackRegistry.getInstance().register(request.getRequestId(), callback);
        TupManager.getInstance().logEvent(4, request);
    }

    @Override
    public Observable<TupResult> decrypt(final String cipherText, final String key, final String iv) {
        ErrorLogHelper.logError(TAG, " decrypt start ");
        return Observable.create(observableEmitter -> requestDecrypt(key, iv, cipherText, observableEmitter));
    }

    @Override
    public Observable<TupResult> decryptKMC(final String cipherText) {
        ErrorLogHelper.logError(TAG, " decryptKMC start ");
        return Observable.create(observableEmitter -> requestDecryptKmc(cipherText, observableEmitter));
    }

    @Override
    public Observable<TupResult> encrypt(final String plainText, final String key, final String iv) {
        ErrorLogHelper.logError(TAG, " encrypt start ");
        return Observable.create(observableEmitter -> requestEncrypt(key, iv, plainText, observableEmitter));
    }

    @Override
    public Observable<TupResult> encryptKmc(final String originalText) {
        ErrorLogHelper.logError(TAG, " encryptKmc start ");
        return Observable.create(observableEmitter -> requestEncryptKmc(originalText, observableEmitter));
    }

    @Override
    public Observable<TupResult> getDeriveKey(final String salt, final int saltLen, final int dkLen) {
        return Observable.create(observableEmitter -> requestDeriveKey(salt, saltLen, dkLen, observableEmitter));
    }

    /**
     * Fetches the service from ServiceLocator2 by this class with the flag false, then casts it to
     * TupKmcApi.
     */
    public static TupKmcApi getInstance() {
        return (TupKmcApi) ServiceLocator2.getInstance().getService(TupKmcCryptoImpl.class, false);
    }

    @Override
    public Observable<TupResult> getRealRandom(final int length) {
        return Observable.create(observableEmitter -> requestRealRandom(length, observableEmitter));
    }

    @Override
    public Observable<TupResult> setLogPath(final String path) {
        // Logs only the start line here. The end line comes from onSetLogPathResult once a reply
        // arrives.
        ErrorLogHelper.logError(TAG, " setKMCLogPath start ");
        return Observable.create(observableEmitter -> requestSetLogPath(path, observableEmitter));
    }

    @Override
    public Observable<TupResult> startKmc(final String path, final String file, final String backupFile) {
        ErrorLogHelper.logError(TAG, " startKmc start ");
        return Observable.create(observableEmitter -> requestStartKmc(path, file, backupFile, observableEmitter));
    }

    @Override
    public Observable<TupResult> stopKmc() {
        // Sends a request with no parameters. The subscriber still gets one parsed TupResult per
        // reply.
        ErrorLogHelper.logError(TAG, " stopKmc start ");
        return Observable.create(observableEmitter -> requestStopKmc(observableEmitter));
    }

    @Override
    public Observable<TupResult> getDeriveKey(final String salt, final int saltLen,
                                              final int dkLen, final String seed) {
        return Observable.create(observableEmitter -> requestDeriveKeyEx(salt, saltLen, dkLen,
                seed, observableEmitter));
    }
}
