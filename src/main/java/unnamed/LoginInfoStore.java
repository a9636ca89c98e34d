package unnamed;

import android.app.Application;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the login reported about the servers ({"key":..., "value":...} entries: server uri
 * and port, conference server type, phone binding) in the system settings of the local database.
 */
public class LoginInfoStore {
    private static final String TAG = "LoginInfoStore";

    private static LoginInfoStore instance;

    private final Application application;

    private LoginInfoStore(Application application) {
        this.application = application;
    }

    public static synchronized LoginInfoStore getInstance(Application application) {
        if (instance == null) {
            instance = new LoginInfoStore(application);
        }
        return instance;
    }

    /**
     * Saves the entries one after another and emits true once all are saved.
     */
    public Observable<Boolean> saveLoginInfo(String uuid, JSONArray entries) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; entries != null && i < entries.length(); i++) {
            items.add(entries.optJSONObject(i));
        }
        ErrorLogHelper.logError(TAG, "saveLoginInfo " + StringHelper.maskGeneric(uuid) + " entries:" + items.size());
        return Observable.fromIterable(items)
                // addSysConfig answers once and never completes: each save is done at its answer.
                .concatMap(entry -> ((Observable<?>) PublicDbServiceImpl.getInstance(application)
                        .addSysConfig(entry.optString("key"), entry.optString("value"))).take(1))
                .toList()
                .map(saved -> true)
                .toObservable();
    }
}
