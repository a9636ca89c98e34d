/*
 * Stores and reads app settings as string entries in PublicDbServiceImpl's system config store,
 * each under a fixed key: a conference list, phone number, country code, nickname, SBC address,
 * camera, microphone and trial-dialog flags, and CryptoParams for a proxy password and a refresh
 * token. Each public method wraps one store call in a lazy Observable.create, so the store is not
 * touched until someone subscribes, and each subscription runs the call again. A private do-method
 * subscribes to the store call and hands the TupResult to a success or parse helper, which pushes
 * the answer into the emitter. String reads share one parse path: the "param" object's "_retlen"
 * count, then the "strvalue" of the first "_sysconfiglist" entry, with "" when either is absent.
 * Camera and microphone reads zip a corporate entry with a user entry, and the user entry wins
 * when it holds "1" or "0".
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmconf.sdk.dao.ConfSysDaoApi;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps each ConfSysDaoApi operation onto addSysConfig, querySysConfig or deleteSysConfig, and
 * turns each TupResult into the value type the interface promises.
 */
public class ConfSysDaoImpl implements ConfSysDaoApi {
    /**
     * Log tag passed to every ErrorLogHelper call in this class.
     */
    private static final String TAG = "mz0";

    /**
     * Held so that each operation can look up PublicDbServiceImpl with the same Application when
     * it runs, rather than when the Observable is built.
     */
    private Application application;

    private ConfSysDaoImpl(Application application) {
        this.application = application;
    }

    /**
     * Returns whatever ServiceLocator2 supplies for this class, cast to ConfSysDaoImpl; the method
     * is synchronized on the class, so concurrent first calls do not race inside this method.
     */
    public static synchronized ConfSysDaoImpl getInstance(Application application) {
        return (ConfSysDaoImpl) ServiceLocator2.getInstance().getService(ConfSysDaoImpl.class, application, false);
    }

    /**
     * Serializes the model with toJSONArray and stores the array text under "confInfoList". A
     * JSONException thrown while serializing escapes doSaveConfList, and Observable.create turns
     * it into onError. A failure inside the store becomes false instead.
     */
    @Override
    public Observable<Boolean> saveConfList(ConfListDaoModel confListModel) {
        return Observable.create(emitter -> doSaveConfList(confListModel, emitter));
    }

    private void doSaveConfList(ConfListDaoModel confListModel, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig("confInfoList", confListModel.toJSONArray().toString())
                .subscribe(tupResult -> onSaveConfListSuccess(emitter, tupResult), throwable -> onSaveConfListError(emitter, throwable));
    }

    /**
     * The TupResult is ignored, so any success callback from addSysConfig counts as saved. The
     * delete paths, by contrast, check getResult().
     */
    private static void onSaveConfListSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "saveConfList succeed.");
        emitter.onNext(true);
    }

    /**
     * A store failure is reported as a false value through onNext rather than through onError, so
     * the subscriber's error handler is not reached for this save.
     */
    private static void onSaveConfListError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "saveConfList failed.");
        emitter.onNext(false);
    }
    /**
     * 查询会议list
     */
    @Override
    public Observable<ConfListDaoModel> queryConfList() {
        // Each subscription runs a fresh querySysConfig for "confInfoList"; nothing is cached in
        // this class.
        return Observable.create(emitter -> doQueryConfList(emitter));
    }

    private void doQueryConfList(ObservableEmitter<ConfListDaoModel> emitter) throws JSONException {
        // If the query fails, the error is logged in onConfListQueryError and passed to the caller
        // through onError.
        PublicDbServiceImpl.getInstance(application).querySysConfig(1, "confInfoList")
                .subscribe(tupResult -> parseConfListModel(emitter, tupResult), throwable -> {
                    onConfListQueryError(throwable);
                    emitter.onError(throwable);
                });
    }

    /**
     * Only logs; the calling lambda forwards the throwable to the emitter right after this
     * returns.
     */
    private static void onConfListQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Unlike the string reads, this passes the whole TupResult to ConfListDaoModel.newInstance
     * instead of pulling out "strvalue" here.
     */
    private static void parseConfListModel(ObservableEmitter<ConfListDaoModel> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, " queryConfList result ");
        emitter.onNext(ConfListDaoModel.newInstance(tupResult));
    }

    @Override
    public Observable<Boolean> deleteConfList() {
        // Removes the "confInfoList" entry that saveConfList writes and queryConfList reads.
        return Observable.create(emitter -> doDeleteConfList(emitter));
    }

    private void doDeleteConfList(ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).deleteSysConfig(1, "confInfoList")
                .subscribe(tupResult -> onDeleteConfListSuccess(emitter, tupResult), throwable -> onDeleteConfListError(emitter, throwable));
    }

    /**
     * Turns the store's result code into a boolean: a getResult() of 1 gives true, and any other
     * value, such as 0, gives false, even though success is logged either way.
     */
    private static void onDeleteConfListSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "deleteConfList succeed.");
        emitter.onNext(tupResult.getResult() == 1);
    }

    /**
     * Unlike most saves, a delete failure reaches the subscriber through onError, so callers of
     * deleteConfList need an error handler.
     */
    private static void onDeleteConfListError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "deleteConfList failed: " + throwable.toString());
        emitter.onError(throwable);
    }

    @Override
    public Observable<Boolean> savePhoneNumber(String phoneNumber) {
        return Observable.create(emitter -> doSavePhoneNumber(phoneNumber, emitter));
    }

    /**
     * Stores the string under "phoneNumber" as it is, with no check, so an empty number is written
     * as an empty value. getPhoneNumber reads the same key back.
     */
    private void doSavePhoneNumber(String phoneNumber, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig("phoneNumber", phoneNumber)
                .subscribe(tupResult -> onSavePhoneNumberSuccess(emitter, tupResult), throwable -> onSavePhoneNumberError(emitter, throwable));
    }

    /**
     * As with the other saves, the TupResult content is not inspected; reaching this callback is
     * treated as success.
     */
    private static void onSavePhoneNumberSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "savePhoneNumber succeed.");
        emitter.onNext(true);
    }

    /**
     * Failure is flattened to false, so the cause is only visible in the log and not to the
     * caller.
     */
    private static void onSavePhoneNumberError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "savePhoneNumber failed.");
        emitter.onNext(false);
    }

    @Override
    public Observable<Boolean> saveCountryCode(String countryCode) {
        return Observable.create(emitter -> doSaveCountryCode(countryCode, emitter));
    }

    /**
     * Writes under "countryCode", the key that getCountryCode queries.
     */
    private void doSaveCountryCode(String countryCode, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig("countryCode", countryCode)
                .subscribe(tupResult -> onSaveCountryCodeSuccess(emitter, tupResult), throwable -> onSaveCountryCodeError(emitter, throwable));
    }

    /**
     * Emits true for any success callback, whatever the TupResult holds.
     */
    private static void onSaveCountryCodeSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "saveCountryCode succeed.");
        emitter.onNext(true);
    }

    /**
     * Emits false rather than an error, in line with the other simple saves.
     */
    private static void onSaveCountryCodeError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "saveCountryCode failed.");
        emitter.onNext(false);
    }

    @Override
    public Observable<Boolean> saveNickName(String nickName) {
        return Observable.create(emitter -> doSaveNickName(nickName, emitter));
    }

    /**
     * Key "noLoginNickName" is shared with getNickName, so both methods must keep the same string.
     */
    private void doSaveNickName(String nickName, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig("noLoginNickName", nickName)
                .subscribe(tupResult -> onSaveNickNameSuccess(emitter, tupResult), throwable -> onSaveNickNameError(emitter, throwable));
    }

    /**
     * Success callback: the TupResult is ignored and true is emitted.
     */
    private static void onSaveNickNameSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "saveNickName succeed.");
        emitter.onNext(true);
    }

    /**
     * The error is not passed on; the subscriber only sees false.
     */
    private static void onSaveNickNameError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "saveNickName failed.");
        emitter.onNext(false);
    }

    @Override
    public Observable<Boolean> saveSBCAddress(String sbcAddress) {
        return Observable.create(emitter -> doSaveSbcAddress(sbcAddress, emitter));
    }

    /**
     * Key "SBCAddress" is shared with getSBCAddress.
     */
    private void doSaveSbcAddress(String sbcAddress, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig("SBCAddress", sbcAddress)
                .subscribe(tupResult -> onSaveSbcAddressSuccess(emitter, tupResult), throwable -> onSaveSbcAddressError(emitter, throwable));
    }

    /**
     * Emits true whenever addSysConfig reports success, whatever the TupResult holds.
     */
    private static void onSaveSbcAddressSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "saveSBCAddress succeed.");
        emitter.onNext(true);
    }

    /**
     * Failure becomes false; the throwable is not logged here.
     */
    private static void onSaveSbcAddressError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "saveSBCAddress failed.");
        emitter.onNext(false);
    }

    @Override
    public Observable<Boolean> setIsTurnOnCamera(String isTurnOnCamera) {
        return Observable.create(emitter -> doSetIsTurnOnCamera(isTurnOnCamera, emitter));
    }

    /**
     * Writes the user camera setting under the SettingKey.IS_TURN_ON_CAMERA key, which
     * isTurnOnCamera reads as its second source. Only "1" or "0" change the outcome there; any
     * other string leaves the corporate value in force.
     */
    private void doSetIsTurnOnCamera(String isTurnOnCamera, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig(SettingKey.IS_TURN_ON_CAMERA.getKey(), isTurnOnCamera)
                .subscribe(tupResult -> onSaveTurnOnCameraSuccess(emitter, tupResult), throwable -> onSaveTurnOnCameraError(emitter, throwable));
    }

    /**
     * Logged at info level, unlike most other save successes, which use logError.
     */
    private static void onSaveTurnOnCameraSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logInfo(TAG, "saveTurnOnCamera succeed.");
        emitter.onNext(true);
    }

    /**
     * Emits false and drops the throwable.
     */
    private static void onSaveTurnOnCameraError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "saveTurnOnCamera failed.");
        emitter.onNext(false);
    }

    @Override
    public Observable<String> getSBCAddress() {
        return Observable.create(emitter -> doGetSbcAddress(emitter));
    }

    /**
     * Queries "SBCAddress"; a store error is logged, then forwarded through onError.
     */
    private void doGetSbcAddress(ObservableEmitter<String> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).querySysConfig(1, "SBCAddress")
                .subscribe(tupResult -> parseSbcAddressResult(emitter, tupResult), throwable -> {
                    onSbcAddressQueryError(throwable);
                    emitter.onError(throwable);
                });
    }

    /**
     * Logs only; emitting is left to the calling lambda.
     */
    private static void onSbcAddressQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Example: param {"_retlen":1,"_sysconfiglist":[{"strvalue":"x"}]} emits "x". A missing
     * "_retlen" becomes 0 through optInt and emits "". A JSONException, such as a positive
     * "_retlen" with no "_sysconfiglist" array, is only logged, and nothing is emitted.
     */
    private static void parseSbcAddressResult(ObservableEmitter<String> emitter, TupResult tupResult) {
        try {
            JSONObject paramdata = tupResult.getJSONObject("param");
            int retLen = paramdata.optInt("_retlen");
            String sbcAddress = "";
            // "_retlen" is checked first, so the list is read only when the store reports at least
            // one entry.
            if (retLen > 0) {
                JSONArray addressList = paramdata.getJSONArray("_sysconfiglist");
                if (addressList.length() > 0) {
                    // Only the first entry is used even when there are more; optString gives ""
                    // when it has no "strvalue".
                    sbcAddress = addressList.getJSONObject(0).optString("strvalue");
                }
            }
            ErrorLogHelper.logError(TAG, "getSBCAddress : " + sbcAddress);
            emitter.onNext(sbcAddress);
        } catch (JSONException ex) {
            ErrorLogHelper.logWarning(TAG, ex.toString());
        }
    }

    @Override
    public Observable<String> getCountryCode() {
        return Observable.create(emitter -> doGetCountryCode(emitter));
    }

    /**
     * Same query and error shape as doGetSbcAddress, for the "countryCode" key.
     */
    private void doGetCountryCode(ObservableEmitter<String> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).querySysConfig(1, "countryCode")
                .subscribe(tupResult -> parseCountryCodeResult(emitter, tupResult), throwable -> {
                    onCountryCodeQueryError(throwable);
                    emitter.onError(throwable);
                });
    }

    /**
     * Logs only; the calling lambda passes the throwable on to onError.
     */
    private static void onCountryCodeQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Emits "" when "_retlen" is 0 or the list is empty, with a log line for each case, so an
     * unset country code reads as an empty string and not as an error.
     */
    private static void parseCountryCodeResult(ObservableEmitter<String> emitter, TupResult tupResult) {
        try {
            ErrorLogHelper.logError(TAG, " getCountryCode result");
            JSONObject paramdata = tupResult.getJSONObject("param");
            int retLen = paramdata.optInt("_retlen");
            String stringValue = "";
            if (retLen > 0) {
                JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
                if (sysConfigList.length() > 0) {
                    stringValue = sysConfigList.getJSONObject(0).optString("strvalue");
                } else {
                    ErrorLogHelper.logError(TAG, " sysConfigList length less than 0");
                }
            } else {
                ErrorLogHelper.logError(TAG, " getCountryCode retlen: " + retLen);
            }
            // Reached on every path that does not throw, so exactly one value is emitted unless
            // parsing fails.
            emitter.onNext(stringValue);
        } catch (JSONException ex) {
            // A parse failure is logged here, and no value or error reaches the emitter.
            ErrorLogHelper.logWarning(TAG, ex.toString());
        }
    }

    @Override
    public Observable<String> getPhoneNumber() {
        return Observable.create(emitter -> doGetPhoneNumber(emitter));
    }

    /**
     * Queries "phoneNumber"; store errors are logged and then forwarded through onError.
     */
    private void doGetPhoneNumber(ObservableEmitter<String> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).querySysConfig(1, "phoneNumber")
                .subscribe(tupResult -> parsePhoneNumberResult(emitter, tupResult), throwable -> {
                    onPhoneNumberQueryError(throwable);
                    emitter.onError(throwable);
                });
    }

    /**
     * Logs only; the caller forwards the throwable.
     */
    private static void onPhoneNumberQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Same parse as parseCountryCodeResult. For example, "_retlen" 0 logs the count and emits "".
     */
    private static void parsePhoneNumberResult(ObservableEmitter<String> emitter, TupResult tupResult) {
        try {
            JSONObject paramdata = tupResult.getJSONObject("param");
            int retLen = paramdata.optInt("_retlen");
            String stringValue = "";
            if (retLen > 0) {
                JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
                if (sysConfigList.length() > 0) {
                    stringValue = sysConfigList.getJSONObject(0).optString("strvalue");
                } else {
                    ErrorLogHelper.logError(TAG, " sysConfigList length less than 0");
                }
            } else {
                ErrorLogHelper.logError(TAG, " getPhoneNumber _retlen: " + retLen);
            }
            // Emits either the first "strvalue" or the empty default.
            emitter.onNext(stringValue);
        } catch (JSONException ex) {
            ErrorLogHelper.logWarning(TAG, ex.toString());
        }
    }

    @Override
    public Observable<String> getNickName() {
        return Observable.create(emitter -> doGetNickName(emitter));
    }

    /**
     * Result parsing is shared with parseConfListResult, which pulls the "strvalue" string for
     * this key.
     */
    private void doGetNickName(ObservableEmitter<String> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).querySysConfig(1, "noLoginNickName")
                .subscribe(tupResult -> parseConfListResult(emitter, tupResult), throwable -> {
                    onNickNameQueryError(throwable);
                    emitter.onError(throwable);
                });
    }

    /**
     * Logs before the throwable is forwarded, including a JSONException thrown by the parser.
     */
    private static void onNickNameQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * This method throws instead of catching. The subscribe lambda hands such a JSONException to
     * onNickNameQueryError, where it is logged, and then to the caller through onError.
     */
    private static void parseConfListResult(ObservableEmitter<String> emitter, TupResult tupResult) throws JSONException {
        ErrorLogHelper.logError(TAG, " queryConfList result ");
        JSONObject paramdata = tupResult.getJSONObject("param");
        int retLen = paramdata.optInt("_retlen");
        String stringValue = "";
        if (retLen > 0) {
            JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
            if (sysConfigList.length() > 0) {
                stringValue = sysConfigList.getJSONObject(0).optString("strvalue");
            }
        }
        // Emits "" when "_retlen" is 0 or the list is empty, so an unset nickname reads as an
        // empty string.
        emitter.onNext(stringValue);
    }

    @Override
    public Observable<Boolean> setShowTrialVersionDialog(boolean isShow) {
        return Observable.create(emitter -> doSetShowTrialVersionDialog(isShow, emitter));
    }

    /**
     * String.valueOf stores "true" or "false", which parseShowTrialVersionDialogResult turns back
     * into a boolean with Boolean.parseBoolean.
     */
    private void doSetShowTrialVersionDialog(boolean isShow, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig(SettingKey.IS_SHOW_TRIAL_VERSION_DIALOG.getKey(), String.valueOf(isShow))
                .subscribe(tupResult -> onSetShowTrialVersionDialogSuccess(emitter, tupResult), throwable -> onSetShowTrialVersionDialogError(emitter, throwable));
    }

    /**
     * Emits true on any success callback.
     */
    private static void onSetShowTrialVersionDialogSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "setShowTrialVersionDialog succeed.");
        emitter.onNext(true);
    }

    /**
     * Emits false on failure; the throwable is dropped.
     */
    private static void onSetShowTrialVersionDialogError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "setShowTrialVersionDialog failed.");
        emitter.onNext(false);
    }

    @Override
    public Observable<Boolean> isShowTrialVersionDialog() {
        return Observable.create(emitter -> doIsShowTrialVersionDialog(emitter));
    }

    private void doIsShowTrialVersionDialog(ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).querySysConfig(1, SettingKey.IS_SHOW_TRIAL_VERSION_DIALOG.getKey())
                .subscribe(tupResult -> parseShowTrialVersionDialogResult(emitter, tupResult), throwable -> onShowTrialVersionDialogQueryError(throwable));
    }

    private static void onShowTrialVersionDialogQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * An empty value, whether the key was never written or its "strvalue" is "", counts as true,
     * so the dialog is shown by default. Example: "_retlen" 0 emits true, and a stored "false"
     * emits false.
     */
    private static void parseShowTrialVersionDialogResult(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        try {
            JSONObject paramdata = tupResult.getJSONObject("param");
            int retLen = paramdata.optInt("_retlen");
            String showTrialDialog = "";
            if (retLen > 0) {
                JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
                if (sysConfigList.length() > 0) {
                    showTrialDialog = sysConfigList.getJSONObject(0).optString("strvalue");
                }
            }
            ErrorLogHelper.logError(TAG, "isShowTrialVersionDialog : " + showTrialDialog);
            if (TextUtils.isEmpty(showTrialDialog)) {
                emitter.onNext(true);
            } else {
                // Boolean.parseBoolean ignores case, so "TRUE" gives true, while any other text,
                // such as "1" or "yes", gives false.
                emitter.onNext(Boolean.parseBoolean(showTrialDialog));
            }
        } catch (JSONException ex) {
            ErrorLogHelper.logWarning(TAG, ex.toString());
        }
    }

    @Override
    public Observable<Boolean> setIsTurnOnMic(String isTurnOnMic) {
        return Observable.create(emitter -> doSetIsTurnOnMic(isTurnOnMic, emitter));
    }

    /**
     * Writes the user microphone setting under SettingKey.IS_TURN_ON_MIC, the second source that
     * isTurnOnMic reads. Only "1" or "0" override the corporate value.
     */
    private void doSetIsTurnOnMic(String isTurnOnMic, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig(SettingKey.IS_TURN_ON_MIC.getKey(), isTurnOnMic)
                .subscribe(tupResult -> onSaveTurnOnMicSuccess(emitter, tupResult), throwable -> onSaveTurnOnMicError(emitter, throwable));
    }

    /**
     * Success is logged at info level; true is emitted.
     */
    private static void onSaveTurnOnMicSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logInfo(TAG, "saveTurnOnMic succeed.");
        emitter.onNext(true);
    }

    /**
     * Emits false on failure.
     */
    private static void onSaveTurnOnMicError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "saveTurnOnMic failed.");
        emitter.onNext(false);
    }

    @Override
    public Observable<Boolean> isTurnOnMic() {
        // Unlike the other reads, this combines two entries; computeIsTurnOnMic sets the
        // precedence between them.
        return Observable.create(emitter -> doIsTurnOnMic(emitter));
    }

    //corpSys里麦克风状态：1为开启，0为关闭
    private void doIsTurnOnMic(ObservableEmitter<Boolean> emitter) throws JSONException {
        // zip waits for one TupResult from each query, the corporate "microphoneState" entry and
        // the user entry, and pairs them in that order. The combiner receives corporate first and
        // user second, which the override order in computeIsTurnOnMic relies on.
        Observable.zip(PublicDbServiceImpl.getInstance(application).querySysConfig(1, "microphoneState"),
                PublicDbServiceImpl.getInstance(application).querySysConfig(1, SettingKey.IS_TURN_ON_MIC.getKey()),
                (corpsetting, usersetting) -> computeIsTurnOnMic(corpsetting, usersetting))
                .subscribe(aBoolean -> emitter.onNext(aBoolean), error -> {
                    // An error from either query, or from the combiner, ends the stream with
                    // onError.
                    emitter.onError(error);
                }, () -> emitter.onComplete());
    }

    /**
     * true 开启
     * 注意， corpSys里相机或麦克风状态：1为开启，0为关闭
     */
    private static Boolean computeIsTurnOnMic(TupResult switchSetByCorp, TupResult switchSetByUser) {
        // If either side is missing, the result is true with no parsing at all, which matches the
        // default below.
        if (switchSetByCorp == null || switchSetByUser == null) {
            ErrorLogHelper.logWarning(TAG, "switchSetByCorp or switchSetByUser is null");
            return true;
        }
        // Starts as true, so the microphone is on when neither entry holds "1" or "0".
        boolean defaultValue = true;
        try {
            JSONObject paramdata = switchSetByCorp.getJSONObject("param");
            int retLen = paramdata.optInt("_retlen");
            String micState = "";
            if (retLen > 0) {
                JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
                if (sysConfigList.length() > 0) {
                    micState = sysConfigList.getJSONObject(0).optString("strvalue");
                }
            }
            // Only the exact strings "1" and "0" count; for example, "true" or "" leaves the
            // current value unchanged and is logged as not set.
            if ("1".equals(micState)) {
                defaultValue = true;
            } else if ("0".equals(micState)) {
                defaultValue = false;
            } else {
                ErrorLogHelper.logInfo(TAG, "CorpSetting micSwitch not set");
            }
            // The user entry is parsed second and overwrites the corporate result when set.
            // Examples: corporate "0" with user unset gives false, and corporate "0" with user "1"
            // gives true.
            paramdata = switchSetByUser.getJSONObject("param");
            retLen = paramdata.optInt("_retlen");
            micState = "";
            if (retLen > 0) {
                JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
                if (sysConfigList.length() > 0) {
                    micState = sysConfigList.getJSONObject(0).optString("strvalue");
                }
            }
            if ("1".equals(micState)) {
                defaultValue = true;
            } else if ("0".equals(micState)) {
                defaultValue = false;
            } else {
                ErrorLogHelper.logInfo(TAG, "UserSetting micSwitch not set");
            }
            return defaultValue;
        } catch (JSONException ex) {
            ErrorLogHelper.logWarning(TAG, "isTurnOnMic : e" + ex.toString());
        }
        // Reached only after a JSONException, which returns the value reached so far. For example,
        // corporate "0" followed by a malformed user entry gives false.
        return defaultValue;
    }

    @Override
    public Observable<Boolean> isTurnOnCamera() {
        return Observable.create(emitter -> doIsTurnOnCamera(emitter));
    }

    private void doIsTurnOnCamera(ObservableEmitter<Boolean> emitter) throws JSONException {
        // Same zip shape as doIsTurnOnMic, pairing corporate "cameraState" with the user camera
        // entry; the order of the two sources decides which one can override the other.
        Observable.zip(PublicDbServiceImpl.getInstance(application).querySysConfig(1, "cameraState"),
            PublicDbServiceImpl.getInstance(application).querySysConfig(1, SettingKey.IS_TURN_ON_CAMERA.getKey()),
            (corpsetting, usersetting) -> computeIsTurnOnCamera(corpsetting, usersetting))
            .subscribe(aBoolean -> emitter.onNext(aBoolean), error -> {
                // Errors from either query are forwarded; completion is forwarded by the third
                // callback.
                emitter.onError(error);
            }, () -> emitter.onComplete());
    }

    /**
     * true 开启
     * 注意， corpSys里相机或麦克风状态：1为开启，0为关闭
     */
    private static Boolean computeIsTurnOnCamera(TupResult switchSetByCorp, TupResult switchSetByUser) {
        // Null input gives false here, the opposite of the microphone path, matching this method's
        // default.
        if (switchSetByCorp == null || switchSetByUser == null) {
            ErrorLogHelper.logWarning(TAG, "switchSetByCorp or switchSetByUser is null");
            return false;
        }
        // Starts as false, so the camera is off unless some entry holds "1". For example, both
        // entries unset give false.
        boolean defaultValue = false;
        try {
            JSONObject paramdata = switchSetByCorp.getJSONObject("param");
            int retLen = paramdata.optInt("_retlen");
            String cameraState = "";
            if (retLen > 0) {
                JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
                if (sysConfigList.length() > 0) {
                    cameraState = sysConfigList.getJSONObject(0).optString("strvalue");
                }
            }
            if ("1".equals(cameraState)) {
                defaultValue = true;
            } else if ("0".equals(cameraState)) {
                defaultValue = false;
            } else {
                ErrorLogHelper.logInfo(TAG, "CorpSetting cameraSwitch not set");
            }
            // The user entry is checked after the corporate one and overrides it when it holds "1"
            // or "0". For example, corporate "1" with user "0" gives false.
            paramdata = switchSetByUser.getJSONObject("param");
            retLen = paramdata.optInt("_retlen");
            cameraState = "";
            if (retLen > 0) {
                JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
                if (sysConfigList.length() > 0) {
                    cameraState = sysConfigList.getJSONObject(0).optString("strvalue");
                }
            }
            if ("1".equals(cameraState)) {
                defaultValue = true;
            } else if ("0".equals(cameraState)) {
                defaultValue = false;
            } else {
                ErrorLogHelper.logInfo(TAG, "UserSetting cameraSwitch not set");
            }
            return defaultValue;
        } catch (JSONException ex) {
            ErrorLogHelper.logWarning(TAG, "isTurnOnCamera : e" + ex.toString());
        }
        // After a JSONException, returns whatever value the corporate parse had reached.
        return defaultValue;
    }

    /**
     * Logs when the Observable is built, before any subscription and before the store is touched.
     */
    @Override
    public Observable<Boolean> saveProxyPassword(CryptoParams cryptoParams) {
        ErrorLogHelper.logError(TAG, " enter saveProxyPassword.");
        return Observable.create(emitter -> doSaveProxyPassword(cryptoParams, emitter));
    }

    /**
     * Stores the JSON text from cryptoParams.toJson() under "proxyPassword", which
     * parseProxyPasswordResult reads back with CryptoParams.fromJson.
     */
    private void doSaveProxyPassword(CryptoParams cryptoParams, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig("proxyPassword",
            cryptoParams.toJson().toString())
            .subscribe(tupResult -> onSaveProxyPasswordSuccess(emitter, tupResult), throwable ->
                onSaveProxyPasswordError(emitter, throwable));
    }

    /**
     * Emits true on any success callback.
     */
    private static void onSaveProxyPasswordSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "saveProxyPassword succeeded.");
        emitter.onNext(true);
    }

    /**
     * Unlike the simple saves, failure is forwarded through onError, so callers must handle it.
     */
    private static void onSaveProxyPasswordError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "saveProxyPassword failed." + throwable.toString());
        emitter.onError(throwable);
    }

    @Override
    public Observable<CryptoParams> queryProxyPassword() {
        ErrorLogHelper.logError(TAG, " enter queryProxyPassword ");
        return Observable.create(emitter -> doQueryProxyPassword(emitter));
    }

    /**
     * Errors are forwarded without logging. A JSONException thrown inside parseProxyPasswordResult
     * also lands in this error lambda, because RxJava routes exceptions from the success consumer
     * to the error consumer.
     */
    private void doQueryProxyPassword(ObservableEmitter<CryptoParams> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).querySysConfig(1, "proxyPassword")
            .subscribe(tupResult -> parseProxyPasswordResult(emitter, tupResult), error -> {
                emitter.onError(error);
            });
    }

    /**
     * Has three outcomes, each ending with a return so only one value is emitted. The first
     * "strvalue" is parsed as a JSON object and handed to CryptoParams.fromJson. A stored "" makes
     * new JSONObject throw, which reaches the caller as onError.
     */
    private static void parseProxyPasswordResult(ObservableEmitter<CryptoParams> emitter, TupResult tupResult) throws
        JSONException {
        ErrorLogHelper.logError(TAG, " queryProxyPassword recv result ");
        JSONObject paramdata = tupResult.getJSONObject("param");
        int retLen = paramdata.optInt("_retlen");
        if (retLen > 0) {
            JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
            if (sysConfigList.length() > 0) {
                String encryptText = sysConfigList.getJSONObject(0).optString("strvalue");
                emitter.onNext(CryptoParams.fromJson(new JSONObject(encryptText)));
                return;
            } else {
                ErrorLogHelper.logWarning(TAG, "queryProxyPassword sysConfigList length less than 0");
                // An empty list gives CryptoParams.empty() rather than an error.
                emitter.onNext(CryptoParams.empty());
                return;
            }
        } else {
            ErrorLogHelper.logWarning(TAG, " queryProxyPassword retlen: " + retLen);
            // A "_retlen" of 0 or less, or a missing "_retlen", also yields CryptoParams.empty().
            emitter.onNext(CryptoParams.empty());
            return;
        }
    }

    @Override
    public Observable<Boolean> deleteProxyPassword() {
        ErrorLogHelper.logError(TAG, " enter deleteProxyPassword ");
        return Observable.create(emitter -> doDeleteProxyPassword(emitter));
    }

    /**
     * Removes the "proxyPassword" entry; the result is decided by onDeleteProxyPasswordSuccess.
     */
    private void doDeleteProxyPassword(ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).deleteSysConfig(1, "proxyPassword")
            .subscribe(tupResult -> onDeleteProxyPasswordSuccess(emitter, tupResult), throwable ->
                onDeleteProxyPasswordError(emitter, throwable));
    }

    /**
     * True only when getResult() is 1; any other code gives false.
     */
    private static void onDeleteProxyPasswordSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "deleteProxyPassword succeeded.");
        emitter.onNext(tupResult.getResult() == 1);
    }

    /**
     * Forwards the failure through onError after logging it.
     */
    private static void onDeleteProxyPasswordError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "deleteProxyPassword failed: " + throwable.toString());
        emitter.onError(throwable);
    }

    /**
     * Logs on the call itself, before any subscription.
     */
    @Override
    public Observable<Boolean> saveRefreshToken(CryptoParams cryptoParams) {
        ErrorLogHelper.logError(TAG, " enter saveRefreshToken.");
        return Observable.create(emitter -> doSaveRefreshToken(cryptoParams, emitter));
    }

    /**
     * Same storage shape as doSaveProxyPassword, under the "refreshToken" key.
     */
    private void doSaveRefreshToken(CryptoParams cryptoParams, ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).addSysConfig("refreshToken",
            cryptoParams.toJson().toString())
            .subscribe(tupResult -> onSaveRefreshTokenSuccess(emitter, tupResult), throwable ->
                onSaveRefreshTokenError(emitter, throwable));
    }

    /**
     * Emits true on any success callback.
     */
    private static void onSaveRefreshTokenSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "saveRefreshToken succeeded.");
        emitter.onNext(true);
    }

    /**
     * Failure is forwarded through onError.
     */
    private static void onSaveRefreshTokenError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "saveRefreshToken failed." + throwable.toString());
        emitter.onError(throwable);
    }

    @Override
    public Observable<CryptoParams> queryRefreshToken() {
        ErrorLogHelper.logError(TAG, " enter queryRefreshToken ");
        return Observable.create(emitter -> doQueryRefreshToken(emitter));
    }

    /**
     * Errors, including a JSONException from parseRefreshTokenResult, are forwarded through
     * onError without logging.
     */
    private void doQueryRefreshToken(ObservableEmitter<CryptoParams> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).querySysConfig(1, "refreshToken")
            .subscribe(tupResult -> parseRefreshTokenResult(emitter, tupResult), error -> {
                emitter.onError(error);
            });
    }

    /**
     * Mirrors parseProxyPasswordResult: the first "strvalue" is parsed into CryptoParams, and an
     * absent entry gives CryptoParams.empty(). Non-JSON text, including "", ends in onError.
     */
    private static void parseRefreshTokenResult(ObservableEmitter<CryptoParams> emitter, TupResult tupResult) throws
        JSONException {
        ErrorLogHelper.logError(TAG, " queryRefreshToken recv result ");
        JSONObject paramdata = tupResult.getJSONObject("param");
        int retLen = paramdata.optInt("_retlen");
        if (retLen > 0) {
            JSONArray sysConfigList = paramdata.getJSONArray("_sysconfiglist");
            if (sysConfigList.length() > 0) {
                String encryptText = sysConfigList.getJSONObject(0).optString("strvalue");
                emitter.onNext(CryptoParams.fromJson(new JSONObject(encryptText)));
                return;
            } else {
                ErrorLogHelper.logWarning(TAG, "queryRefreshToken sysConfigList length less than 0");
                emitter.onNext(CryptoParams.empty());
                return;
            }
        } else {
            ErrorLogHelper.logWarning(TAG, " queryRefreshToken retlen: " + retLen);
            // Reached when "_retlen" is 0 or less, for example when no token was ever saved.
            emitter.onNext(CryptoParams.empty());
            return;
        }
    }

    @Override
    public Observable<Boolean> deleteRefreshToken() {
        ErrorLogHelper.logError(TAG, " enter deleteRefreshToken ");
        return Observable.create(emitter -> doDeleteRefreshToken(emitter));
    }

    /**
     * Deletes the "refreshToken" entry.
     */
    private void doDeleteRefreshToken(ObservableEmitter<Boolean> emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(application).deleteSysConfig(1, "refreshToken")
            .subscribe(tupResult -> onDeleteRefreshTokenSuccess(emitter, tupResult), throwable ->
                onDeleteRefreshTokenError(emitter, throwable));
    }

    /**
     * Maps a getResult() of 1 to true and any other code to false.
     */
    private static void onDeleteRefreshTokenSuccess(ObservableEmitter<Boolean> emitter, TupResult tupResult) {
        ErrorLogHelper.logError(TAG, "deleteRefreshToken succeeded.");
        emitter.onNext(tupResult.getResult() == 1);
    }

    /**
     * Forwards the failure through onError after logging it.
     */
    private static void onDeleteRefreshTokenError(ObservableEmitter<Boolean> emitter, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "deleteRefreshToken failed: " + throwable.toString());
        emitter.onError(throwable);
    }
}
