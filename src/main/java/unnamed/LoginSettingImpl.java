/*
 * Implements LoginSettingApi by wrapping PublicDbServiceImpl calls in RxJava Observables. Each
 * method's work starts only on subscription, and results and errors are forwarded to that
 * subscription's emitter. Settings are queried one key at a time and combined into a LoginSetting
 * once every key has answered. Login records are saved, queried and deleted, and refresh tokens
 * are decrypted through KmcClient before records are emitted. SdkConfig.isChatEnabled gates record
 * saving and full listing. Most success paths call onNext without onComplete.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.login.LoginSettingApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginSettingImpl implements LoginSettingApi {

    private static final String TAG = "hq4";

    /**
     * Full list of ten keys, used outside debug mode.
     */
    private static final String[] loginSettingKeys = {"serverAddress", "serverPort", "isSupportCACertCheck",
            "isSupportProxy", "proxyAddress", "proxyPort", "proxyAccount", "proxyPassword", "prxoyRandom", "proxyType"};

    /**
     * Four-key subset, used in debug mode.
     */
    private static final String[] simpleLoginSettingKeys = {"serverAddress", "serverPort", "isSupportCACertCheck",
            "proxyType"};

    private Application mApplication;

    public LoginSettingImpl(Application app) {
        mApplication = app;
        ErrorLogHelper.logError(TAG, " new LoginSettingImpl " + this);
    }

    /**
     * Synchronized, and asks ServiceLocator2 for the service registered under this class, passing
     * the application and true.
     */
    public static synchronized LoginSettingApi getInstance(Application app) {
        return (LoginSettingApi) ServiceLocator2.getInstance().getService(LoginSettingImpl.class, app, true);
    }

    /**
     * Its length is the completion count in onQueryAllLoginSettingNext, so the key fan-out and the
     * counter must both call this method.
     */
    private static String[] getSettingKeys() {
        if (SdkConfig.isDebugMode()) {
            return simpleLoginSettingKeys;
        }

        return loginSettingKeys;
    }

    @Override
    public Observable queryLoginSetting(String key) {
        // A failed query is logged and passed on to the subscriber as an error.
        return Observable.create(emitter -> querySysConfigInternal(key, emitter));
    }

    /**
     * Each query result becomes one onNext, and a query error is logged before being forwarded.
     */
    private void querySysConfigInternal(String key, ObservableEmitter emitter) throws JSONException {
        int model = 1;
        PublicDbServiceImpl.getInstance(mApplication)
            .querySysConfig(model, key)
            .subscribe(emitter::onNext, throwable -> {
                logQuerySysConfigError(throwable);
                emitter.onError(throwable);
            });
    }

    private static void logQuerySysConfigError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    @Override
    public Observable<LoginSetting> queryAllLoginSetting() {
        ErrorLogHelper.logError(TAG, " queryAllLoginSetting start ");
        return Observable.create(emitter -> {
            JSONArray array = new JSONArray();
            // The array and counter are created inside the lambda, so each subscription gets its
            // own.
            int[] idx = new int[1];

            queryAllLoginSettingInternal(idx, array, emitter);
        });
    }

    /**
     * The query waits for database init, then emits one key at a time and runs querySysConfig for
     * each. Because flatMap merges the queries, results may arrive in a different order from the
     * keys.
     */
    private void queryAllLoginSettingInternal(int[] idx, JSONArray array, ObservableEmitter emitter) {
        PublicDbServiceImpl.getInstance(mApplication).waitInit()
            .flatMap(LoginSettingImpl::onPublicDbInited)
            .flatMap(key -> querySysConfigSettings((String) key)).subscribe(result -> {
            onQueryAllLoginSettingNext(idx, array, emitter, (TupResult) result);
        }, throwable -> {
            onQueryAllLoginSettingError(emitter, (Throwable) throwable);
        });
    }

    /**
     * The init flag is only logged, and the keys are emitted even when it is false.
     */
    private static ObservableSource onPublicDbInited(Boolean init) {
        ErrorLogHelper.logError(TAG, "public db inited " + init);
        return Observable.fromArray(getSettingKeys());
    }

    private ObservableSource querySysConfigSettings(String key) throws JSONException {
        return PublicDbServiceImpl.getInstance(mApplication)
            .querySysConfig(1, key);
    }

    private void onQueryAllLoginSettingNext(
        int[] idx, JSONArray jsonArray, ObservableEmitter emitter, TupResult tupResult) throws JSONException {
        // Every result advances the counter, including those with an empty list. For example, with
        // the four debug keys, if the third result is empty the array holds three entries but
        // LoginSetting is still built after the fourth result.
        idx[0]++;
        if (tupResult.getParam() != null && !tupResult.getParam().isNull("_sysconfiglist") && tupResult.getParam()
            .getJSONArray("_sysconfiglist").length() > 0) {
            // Only the first entry of _sysconfiglist is kept for each key.
            jsonArray.put(tupResult.getParam().getJSONArray("_sysconfiglist").getJSONObject(0));
        }
        if (idx[0] == getSettingKeys().length) {
            ErrorLogHelper.logError(TAG, " queryAllLoginSetting success ");
            LoginSetting loginSetting = LoginSetting.parseLoginSetting(jsonArray, mApplication);
            emitter.onNext(loginSetting);
        }

    }

    private static void onQueryAllLoginSettingError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " queryAllLoginSetting fail " + throwable.toString());
        emitter.onError(throwable);
    }

    @Override
    public Observable saveLoginSettings(JSONArray loginSettings) {
        ErrorLogHelper.logError(TAG, " saveLoginSettings start ");
        return Observable.create(emitter -> saveLoginSettingsInternal(loginSettings, emitter));
    }

    /**
     * A null or empty array fails at once with IllegalArgumentException and writes nothing.
     */
    private void saveLoginSettingsInternal(JSONArray loginSettings, ObservableEmitter emitter) {
        if (loginSettings == null || loginSettings.length() == 0) {
            ErrorLogHelper.logWarning(TAG, " saveLoginSettings fail  loginSettings is empty ");
            emitter.onError(new IllegalArgumentException("param loginSettings is null or length is 0 "));
            return;
        }

        // Each entry is saved through addSysConfig, and buffer, sized to the entry count, groups
        // the results. For example, three entries give one list of three save results, then a
        // single true.
        Observable.create(e -> emitSettingObjects(loginSettings, e)).flatMap(obj -> saveSysConfigEntry((JSONObject) obj))
            .buffer(loginSettings.length()).subscribe(list -> {
                onSaveLoginSettingsSuccess(emitter, (List) list);
            }, throwable -> {
                onSaveLoginSettingsError(emitter, (Throwable) throwable);
            });

    }

    /**
     * getJSONObject throws JSONException for a non-object element, and Observable.create delivers
     * that as an error.
     */
    private static void emitSettingObjects(JSONArray loginSettings, ObservableEmitter e) throws JSONException {
        for (int i = 0; i < loginSettings.length(); i++) {
            JSONObject entry = loginSettings.getJSONObject(i);
            e.onNext(entry);
        }
    }

    /**
     * Each entry needs string fields "key" and "value". A missing field throws JSONException
     * inside flatMap and ends the save with an error.
     */
    private ObservableSource saveSysConfigEntry(JSONObject entry) throws JSONException {
        return PublicDbServiceImpl.getInstance(mApplication).addSysConfig(entry.getString("key"), entry.getString("value"));
    }

    private static void onSaveLoginSettingsSuccess(ObservableEmitter emitter, List list) {
        ErrorLogHelper.logError(TAG, " saveLoginSettings success ");
        // The buffered results are not inspected. Reaching a full buffer alone emits true.
        emitter.onNext(true);
    }

    private static void onSaveLoginSettingsError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " saveLoginSettings fail " + throwable.toString());
        emitter.onError(throwable);
    }

    @Override
    public Observable bulkPutLoginSetting() {
        return null;
    }

    @Override
    public Observable saveEncryptValue() {
        return null;
    }

    @Override
    public Observable<Boolean> saveLoginRecord(JSONObject loginRecord) {
        ErrorLogHelper.logError(TAG, " saveLoginRecord start ");
        return Observable.create(emitter -> saveLoginRecordJsonInternal(loginRecord, emitter));
    }

    /**
     * With chat disabled, it emits false and completes without touching the database. A null
     * record fails with IllegalArgumentException.
     */
    private void saveLoginRecordJsonInternal(JSONObject loginRecord, ObservableEmitter emitter) throws JSONException {
        if (!SdkConfig.isChatEnabled()) {
            ErrorLogHelper.logError(TAG, "do not save login record.");
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }
        if (loginRecord == null) {
            ErrorLogHelper.logWarning(TAG, " saveLoginRecord fail loginRecord is null ");
            emitter.onError(new IllegalArgumentException("param loginRecord is null"));
            return;
        }

        PublicDbServiceImpl.getInstance(mApplication)
            .addLoginInfo(loginRecord)
            .subscribe(result -> {
                onSaveLoginRecordJsonDone(emitter, (TupResult) result);
            }, throwable -> {
                onSaveLoginRecordJsonFailed(emitter, throwable);
            });
    }

    private static void onSaveLoginRecordJsonDone(ObservableEmitter emitter, TupResult result) {
        ErrorLogHelper.logError(TAG, " saveLoginRecord success ");
        // True only when the result code is exactly 1.
        emitter.onNext(result.getResult() == 1);
    }

    private static void onSaveLoginRecordJsonFailed(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " saveLoginRecord fail " + throwable.toString());
        emitter.onError(throwable);
    }

    @Override
    public Observable saveLoginRecord(LoginInfo loginRecord) {
        ErrorLogHelper.logError(TAG, " saveLoginRecord start ");
        return Observable.create(emitter -> saveLoginRecordInternal(loginRecord, emitter));
    }

    /**
     * Unlike the JSONObject overload, a null record emits true and completes, and only logs a
     * warning.
     */
    private void saveLoginRecordInternal(LoginInfo loginRecord, ObservableEmitter emitter) throws JSONException {
        if (!SdkConfig.isChatEnabled()) {
            ErrorLogHelper.logError(TAG, "do not save login record.");
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }
        if (loginRecord == null) {
            emitter.onNext(true);
            emitter.onComplete();
            ErrorLogHelper.logWarning(TAG, " saveLoginRecord fail loginRecord is null ");
            return;
        }

        PublicDbServiceImpl.getInstance(mApplication)
            .addLoginInfo(loginRecord.toJson())
            .subscribe(result -> {
                onSaveLoginRecordDone(emitter, (TupResult) result);
            }, throwable -> {
                onSaveLoginRecordFailed(emitter, throwable);
            });

    }

    private static void onSaveLoginRecordFailed(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " saveLoginRecord fail " + throwable.toString());
        emitter.onError(throwable);
    }

    private static void onSaveLoginRecordDone(ObservableEmitter emitter, TupResult result) {
        ErrorLogHelper.logError(TAG, " saveLoginRecord success ");
        // True only when the result code is exactly 1, as in the JSONObject overload.
        emitter.onNext(result.getResult() == 1);
    }

    @Override
    public Observable queryLoginRecordList() {
        return null;
    }

    @Override
    public Observable cancelAutoLogin(List loginRecords) {
        ErrorLogHelper.logError(TAG, " cancelAutoLogin start ");
        if (loginRecords == null || loginRecords.size() == 0) {
            ErrorLogHelper.logWarning(TAG, " cancelAutoLogin fail ");
            return Observable.just(false);
        }

        for (Object obj : loginRecords) {
            LoginInfo info = (LoginInfo) obj;
            info.setAutoLogin(false);
        }

        return Observable.create(emitter -> cancelAutoLoginRecords(loginRecords, emitter));
    }

    private void cancelAutoLoginRecords(List loginRecords, ObservableEmitter emitter) {
        if (loginRecords.size() > 0) {
            // fromArray emits the whole list as one item and fromIterable flattens it into
            // records. Each record is saved, and buffer collects one boolean per record.
            Observable.fromArray(loginRecords).flatMap(Observable::fromIterable)
                .flatMap(info -> saveLoginRecord((LoginInfo) info)).buffer(loginRecords.size()).subscribe(results -> {
                onCancelAutoLoginResult(emitter, (List) results);
            }, throwable -> {
                onCancelAutoLoginError(emitter, (Throwable) throwable);
            });
        } else {
            ErrorLogHelper.logError(TAG, " cancelAutoLogin loginRecords is empty ");
            emitter.onNext(true);
        }
    }

    private static void onCancelAutoLoginResult(ObservableEmitter emitter, List results) {
        ErrorLogHelper.logError(TAG, " cancelAutoLogin success ");
        // 任何一个结果为false 就返回false，否则返回true
        boolean allSucceeded = true;
        for (Object item : results) {
            Boolean res = (Boolean) item;
            if (allSucceeded && !res) {
                allSucceeded = false;
            }
        }
        emitter.onNext(allSucceeded);
    }

    private static void onCancelAutoLoginError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " cancelAutoLogin fail " + throwable.toString());
        emitter.onError(throwable);
    }

    @Override
    public Observable queryLoginRecord(String account) {
        return Observable.create(emitter -> queryLoginRecordInternal(account, emitter));
    }

    /**
     * Looks up one account's record, and the record is emitted only after its refresh token is
     * decrypted.
     */
    private void queryLoginRecordInternal(String account, ObservableEmitter emitter) throws JSONException {
        int model = 2;
        PublicDbServiceImpl.getInstance(mApplication)
            .querylogininfo(model, account)
            .subscribe(result -> decryptAndEmitLoginRecord(emitter, (TupResult) result), throwable -> {
                logQueryLoginRecordError(throwable);
                emitter.onError(throwable);
            });
    }

    private static void logQueryLoginRecordError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void decryptAndEmitLoginRecord(ObservableEmitter emitter, TupResult result) {
        // The record is parsed from the raw result, and KmcClient's decrypted copy is what reaches
        // the subscriber.
        KmcClient.getInstance(mApplication)
            .decryptRefreshToken(LoginInfo.parseLoginInfo(result))
            .subscribe(record -> {
                onQueryLoginRecordSuccess(emitter, record);
            }, throwable -> {
                onQueryLoginRecordError(emitter, throwable);
            });
    }

    private static void onQueryLoginRecordSuccess(ObservableEmitter emitter, LoginInfo afterDecrypt) {
        ErrorLogHelper.logError(TAG, "queryLoginRecord success");
        emitter.onNext(afterDecrypt);
    }

    private static void onQueryLoginRecordError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " queryLoginRecord fail " + throwable.toString());
        emitter.onError(throwable);
    }

    @Override
    public Observable<Boolean> deleteLoginRecord(String account) {
        return Observable.create(emitter -> deleteLoginRecordInternal(account, emitter));
    }

    /**
     * Any delete result emits true, because the result contents are not inspected.
     */
    private void deleteLoginRecordInternal(String account, ObservableEmitter emitter) throws JSONException {
        int model = 1;
        PublicDbServiceImpl.getInstance(mApplication)
            .deleteLogininfo(model, account)
            .subscribe(result -> onDeleteLoginRecordSuccess(emitter, (TupResult) result), throwable -> {
                onDeleteLoginRecordError(throwable);
                emitter.onError(throwable);
            });
    }

    private static void onDeleteLoginRecordError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void onDeleteLoginRecordSuccess(ObservableEmitter emitter, TupResult result) {
        emitter.onNext(true);
    }

    @Override
    public Observable queryAllLoginRecord() {
        ErrorLogHelper.logError(TAG, " queryAllLoginRecord start ");
        // With chat disabled, an empty LinkedList is emitted at once without a query.
        if (!SdkConfig.isChatEnabled()) {
            ErrorLogHelper.logError(TAG, "do not save login record, return null");
            List emptyList = new LinkedList();
            return Observable.just(emptyList);
        }
        return Observable.create(emitter -> queryAllLoginRecordInternal(emitter));
    }

    /**
     * Queries with an empty account. The decrypted list is emitted by decryptRefreshTokens onto
     * this emitter, and the true passed on by flatMap only reaches the success handler, which
     * logs.
     */
    private void queryAllLoginRecordInternal(ObservableEmitter emitter) throws JSONException {
        int model = 8;
        String account = "";
        PublicDbServiceImpl.getInstance(mApplication)
            .querylogininfo(model, account)
            .flatMap(result -> decryptRefreshTokens(emitter, (TupResult) result))
            .subscribe(result -> {
                onQueryAllLoginRecordSuccess((Boolean) result);
            }, throwable -> {
                onQueryAllLoginRecordError(emitter, (Throwable) throwable);
            });
    }

    /**
     * Returns true immediately, before the decryptions it starts have finished. An empty list
     * emits an empty list to the subscriber straight away.
     */
    private ObservableSource decryptRefreshTokens(ObservableEmitter emitter, TupResult result) {
        List<LoginInfo> loginInfoList = LoginInfo.parseLoginInfoList(result);
        if (loginInfoList.size() == 0) {
            emitter.onNext(Collections.emptyList());
            return Observable.just(true);
        }

        Map<String, Integer> map = new HashMap<>();
        Object lock = new Object();
        final AtomicInteger idx = new AtomicInteger(loginInfoList.size());
        ErrorLogHelper.logError(TAG, "decryptRefreshToken size " + idx);
        for (int i = 0; i < loginInfoList.size(); i++) {
            // Each record's index is stored under its account, so a decrypted record can find its
            // slot again. This needs every account in the list to be unique.
            map.put(loginInfoList.get(i).getAccount(), i);
        }

        for (int i = 0; i < loginInfoList.size(); i++) {
            KmcClient.getInstance(mApplication)
                .decryptRefreshToken(loginInfoList.get(i))
                .subscribe(afterDecrypt -> {
                    onTokenDecryptedNext(lock, idx, loginInfoList, map, emitter, afterDecrypt);
                }, emitter::onError);
        }

        return Observable.just(true);
    }

    private static void onTokenDecryptedNext(Object lock, AtomicInteger idx, List<LoginInfo> loginInfoList,
        Map<String, Integer> map, ObservableEmitter emitter, LoginInfo afterDecrypt) {
        // The lock serializes decryption callbacks. For three records the counter goes 3, 2, 1, 0,
        // and the list is emitted on the third callback.
        synchronized (lock) {
            ErrorLogHelper.logError(TAG, "decryptRefreshToken on next");
            idx.decrementAndGet();
            // The decrypted record replaces the original at its stored index, so the output keeps
            // the query order whatever order decryption finishes in.
            loginInfoList.set(map.get(afterDecrypt.getAccount()), afterDecrypt);
            map.remove(afterDecrypt.getAccount());
            if (idx.get() == 0) {
                ErrorLogHelper.logError(TAG, "decryptRefreshToken success");
                emitter.onNext(loginInfoList);
            }
        }
    }

    private static void onQueryAllLoginRecordError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " queryAllLoginRecord fail " + throwable.toString());
        emitter.onError(throwable);
    }

    private static void onQueryAllLoginRecordSuccess(Boolean result) {
        ErrorLogHelper.logError(TAG, "queryAllLoginRecord success");
    }
}
