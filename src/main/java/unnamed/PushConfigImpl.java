/*
 * Reads and writes the push configuration stored under SettingKey.PUSH_CONFIG through
 * PublicDbServiceImpl, each as an RxJava Observable. getPushConfig queries on subscription, emits
 * the first list entry's strvalue, or an empty string when none is found, then completes; query
 * errors go to onError. savePushConfig emits one true or false for the save result and doesn't
 * call onComplete. getInstance looks the instance up in ServiceLocator2.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.push.config.PushConfigApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushConfigImpl implements PushConfigApi {
    private final Application application;

    public PushConfigImpl(Application application) {
        this.application = application;
        ErrorLogHelper.logError("PushConfigImpl", " new PushConfigImpl " + this);
    }

    public static synchronized PushConfigImpl getInstance(Application application) {
        return (PushConfigImpl) ServiceLocator2.getInstance().getService(PushConfigImpl.class, application, false);
    }

    private static void onConfigQuerySuccess(ObservableEmitter emitter, TupResult tupResult) throws JSONException {
        String configStr = "";
        JSONObject param = tupResult.getJSONObject("param");
        // A positive _retlen selects the found branch, yet an empty _sysconfiglist there still
        // yields the empty string; a missing param or list makes org.json throw JSONException
        // before anything is emitted.
        int retLen = param.optInt("_retlen");
        if (retLen > 0) {
            JSONArray arr = param.getJSONArray("_sysconfiglist");
            if (arr.length() > 0) {
                configStr = arr.getJSONObject(0).optString("strvalue");
            }
            ErrorLogHelper.logError("PushConfigImpl", "getPushConfig from DB success");
            emitter.onNext(configStr);
        } else {
            ErrorLogHelper.logError("PushConfigImpl", "getPushConfig from DB failed, get empty Str");
            emitter.onNext(configStr);
        }
        emitter.onComplete();
    }

    private static void onConfigQueryError(ObservableEmitter emitter, Throwable throwable) {
        ErrorLogHelper.logError("PushConfigImpl", "getPushConfig from DB ERROR, get empty Str");
        // onError already terminates the emitter, so the onComplete after it reaches no
        // subscriber.
        emitter.onError(throwable);
        emitter.onComplete();
    }

    private static void onSaveSuccess(ObservableEmitter emitter, TupResult result) {
        emitter.onNext(Boolean.TRUE);
    }

    private static void onSaveError(ObservableEmitter emitter, Throwable throwable) {
        // A save failure is reported as a false item, not through onError; the throwable is
        // dropped.
        emitter.onNext(Boolean.FALSE);
    }

    private void queryPushConfig(ObservableEmitter emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(this.application)
            .querySysConfig(1, SettingKey.PUSH_CONFIG.getKey())
            .subscribe(
                result -> onConfigQuerySuccess(emitter, result),
                error -> onConfigQueryError(emitter, error)
            );
    }

    private void saveConfigToDb(String configJson, ObservableEmitter emitter) throws JSONException {
        PublicDbServiceImpl.getInstance(this.application)
            .addSysConfig(SettingKey.PUSH_CONFIG.getKey(), configJson)
            .subscribe(
                result -> onSaveSuccess(emitter, result),
                error -> onSaveError(emitter, error)
            );
    }

    @Override
    public Observable getPushConfig() {
        ErrorLogHelper.logError("PushConfigImpl", "getPushConfig from DB start");
        // Observable.create runs the query once per subscriber, so each subscription issues its
        // own database request.
        return Observable.create(emitter -> {
            queryPushConfig(emitter);
        });
    }

    @Override
    public Observable savePushConfig(String configJson) {
        return Observable.create(emitter -> {
            saveConfigToDb(configJson, emitter);
        });
    }
}
