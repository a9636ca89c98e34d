/*
 * Caches the private configuration loaded through the private config API and offers typed reads
 * and writes of single keys. Writes take the current config from observe(), change that object in
 * place and save the whole object through savePrivateConfig, emitting false when no config is
 * present. Reads wrap observe() in a new Observable that maps each config to the key's value, with
 * false, 0 or an empty string as the default. Loaded data arrives in onDataLoaded, which posts a
 * MobileMessageEvent when the mobile message flag is first seen or changes.
 */
package unnamed;

import android.app.Application;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class PrivateConfigManager extends BaseCache<PrivateConfig> {
    private static final String TAG = "rq5";

    /**
     * Only the key string reaches the base cache; the app argument is not stored.
     */
    public PrivateConfigManager(Application app) {
        super("loadPrivateConfig");
    }

    /**
     * Pattern shared by the save helpers: given a config, the value is written into that same
     * object and the whole object is saved; given null, nothing is saved and false is emitted
     * once.
     */
    private static ObservableSource savePrivateIntConfig(String key, int data, PrivateConfig oldData) {
        if (oldData != null) {
            oldData.putInt(key, data);
            return PrivateConfigApiHolder.getPrivateConfigApi().savePrivateConfig(oldData);
        } else {
            return Observable.just(false);
        }
    }

    private static ObservableSource savePrivateStringConfig(String key, String data, PrivateConfig oldData) {
        if (oldData != null) {
            oldData.putString(key, data);
            return PrivateConfigApiHolder.getPrivateConfigApi().savePrivateConfig(oldData);
        } else {
            return Observable.just(false);
        }
    }

    private static ObservableSource savePrivateBooleanConfig(String key, boolean data, PrivateConfig oldData) {
        if (oldData != null) {
            oldData.putBoolean(key, data);
            return PrivateConfigApiHolder.getPrivateConfigApi().savePrivateConfig(oldData);
        } else {
            return Observable.just(false);
        }
    }

    /**
     * Both keys are written before a single save, so the pair is persisted in one call.
     */
    private static ObservableSource savePrivateBooleanPair(String key, boolean data, String key1, boolean data1, PrivateConfig oldData) {
        if (oldData != null) {
            oldData.putBoolean(key, data);
            oldData.putBoolean(key1, data1);
            return PrivateConfigApiHolder.getPrivateConfigApi().savePrivateConfig(oldData);
        } else {
            return Observable.just(false);
        }
    }

    /**
     * Each element that has non-null strkey and strvalue entries is copied in and the rest are
     * skipped, then one save follows; for [{strkey:a,strvalue:b},{strkey:c}] only a=b is written.
     * A non-object element makes getJSONObject throw, which flatMap delivers to the subscriber as
     * an error.
     */
    private static ObservableSource savePrivateConfigArray(JSONArray array, PrivateConfig oldData) throws JSONException {
        if (oldData != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject != null) {
                    boolean isStrKeyValueLegal = true;
                    boolean isStrValueVlueLegal = true;
                    if (!jsonObject.has("strkey") || jsonObject.isNull("strkey")) {
                        isStrKeyValueLegal = false;
                    }
                    if (!jsonObject.has("strvalue") || jsonObject.isNull("strvalue")) {
                        isStrValueVlueLegal = false;
                    }
                    if (!isStrKeyValueLegal || !isStrValueVlueLegal) {
                        continue;
                    }
                    oldData.putStringEntry(jsonObject.getString("strkey"), jsonObject.getString("strvalue"));
                }
            }
            return PrivateConfigApiHolder.getPrivateConfigApi().savePrivateConfig(oldData);
        } else {
            return Observable.just(false);
        }
    }

    /**
     * Resolved through ServiceLocator2 instead of being built here; synchronized on the class, so
     * concurrent callers reach the locator one at a time.
     */
    public synchronized static PrivateConfigManager getInstance(Application app) {
        return (PrivateConfigManager) ServiceLocator2.getInstance().getService(PrivateConfigManager.class, app);
    }

    public Observable setBooleanConfig(String key, boolean data) {
        return observe().flatMap(privateConfig -> savePrivateBooleanConfig(key, data, privateConfig));
    }

    public Observable setBooleanConfigPair(String key, boolean data, String key1, boolean data1) {
        return observe().flatMap(privateConfig -> savePrivateBooleanPair(key, data, key1, data1, privateConfig));
    }

    /**
     * Unlike the boolean setters, the int, string and array setters subscribe to observe() on the
     * sub-thread scheduler from UtReporter.
     */
    public Observable setIntConfig(String key, int data) {
        return observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).flatMap(privateConfig ->
                savePrivateIntConfig(key, data, privateConfig));
    }

    public Observable setStringConfig(String key, String data) {
        return observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).flatMap(privateConfig ->
                savePrivateStringConfig(key, data, privateConfig));
    }

    @Override
    protected void onDataLoaded(PrivateConfig data) {
        handleConfigUpdate(data);
    }

    protected void handleConfigUpdate(PrivateConfig newData) {
        // oldData is the config the cache holds right now, compared below with the incoming one.
        PrivateConfig oldData = (PrivateConfig) getValue();

        // notify when the mobile message setting is first loaded or has changed
        if (oldData == null) {
            if (newData != null) {
                ErrorLogHelper.logWarning(TAG, "IsReceiveMobileMessage: " + newData.getBoolean("is_receive_mobile_message"));
                // On the first load the flag is logged and posted whatever its value.
                EventBus.getDefault().post(new MobileMessageEvent(newData.getBoolean("is_receive_mobile_message")));
            }
        } else if (newData != null && newData.getBoolean("is_receive_mobile_message")!= oldData.getBoolean("is_receive_mobile_message")) {
            // Later loads post only when the mobile message flag differs from the cached value; an
            // unchanged flag posts nothing.
            EventBus.getDefault().post(new MobileMessageEvent(newData.getBoolean("is_receive_mobile_message")));
        }

        if (newData == null) {
            ErrorLogHelper.logWarning(TAG, "newData is null");
        } else {
            // The not-WiFi reminder flag is forced to true on every non-null incoming config,
            // overriding whatever value it carried.
            newData.putBoolean("is_show_not_wifi_remind", true);
        }
    }

    @Override
    protected Observable forceLoad() {
        // Supplies the base cache's loads by querying the private config API.
        return PrivateConfigApiHolder.getPrivateConfigApi().queryPrivateConfig();
    }

    private static void emitBooleanValue(ObservableEmitter emitter, String key, PrivateConfig config) {
        Boolean result;
        if (config == null) {
            // With no config, false is emitted instead of null.
            result = false;
        } else {
            result = config.getBoolean(key);
        }
        emitter.onNext(result);
    }

    private static void logBooleanError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void observeBooleanValue(String key, ObservableEmitter emitter){
        // The inner subscription is attached to the emitter, so disposing the outer Observable
        // disposes it; errors are only logged, so subscribers never get onError from this path.
        emitter.setDisposable(observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).subscribe(privateConfig ->
                emitBooleanValue(emitter, key, privateConfig), throwable -> logBooleanError(throwable)));
    }

    private static void emitIntValue(ObservableEmitter emitter, String key, PrivateConfig config) {
        int result;
        if (config == null) {
            // With no config, 0 is emitted.
            result = 0;
        } else {
            result = config.getInt(key);
        }
        emitter.onNext(result);
    }

    private static void logIntError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void observeIntValue(String key, ObservableEmitter emitter){
        emitter.setDisposable(observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).subscribe(privateConfig ->
                emitIntValue(emitter, key, privateConfig), throwable -> logIntError(throwable)));
    }

    private static void emitStringValue(ObservableEmitter emitter, String key, PrivateConfig config) {
        String result;
        if (config == null) {
            // With no config, an empty string is emitted.
            result = "";
        } else {
            result = config.getString(key);
        }
        emitter.onNext(result);
    }

    private static void logStringError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void observeStringValue(String key, ObservableEmitter emitter){
        emitter.setDisposable(observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).subscribe(privateConfig ->
                emitStringValue(emitter, key, privateConfig), throwable -> logStringError(throwable)));
    }

    public Observable observeBoolean(String key) {
        // Observable.create is cold: nothing subscribes to the cache until a caller subscribes,
        // and each subscription observes it anew.
        return Observable.create(emitter -> observeBooleanValue(key, emitter));
    }

    public Boolean getBoolean(String key) {
        PrivateConfig privateConfig = (PrivateConfig) getValue();
        if (privateConfig == null) {
            // Synchronous read of the cached value, giving false while no config is cached.
            return false;
        } else {
            Boolean result = privateConfig.getBoolean(key);
            observeBoolean(key);
            return result;
        }
    }

    public Observable observeInt(String key) {
        return Observable.create(emitter -> observeIntValue(key, emitter));
    }

    public Observable<String> observeString(String key) {
        return Observable.create(emitter -> observeStringValue(key, emitter));
    }

    public Observable setConfigArray(JSONArray array){
        // The array save uses the same sub-thread scheduler as the int and string setters.
        return observe().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).flatMap(privateConfig ->
                savePrivateConfigArray(array, privateConfig));
    }
}
