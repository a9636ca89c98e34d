/*
 * Holds a lazily created manager singleton and a lazily created UserDetailLoader, both built under
 * class-level synchronization. The loader forwards the application and parameter list to
 * ContactInfoApiImpl's downloadUserDetailList and returns its Observable.
 */
package unnamed;

import android.app.Application;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.json.JSONException;

public class UserDetailManager {
    private static final String TAG = "z51";
    private static UserDetailLoader loader;
    private static volatile UserDetailManager instance;

    public static synchronized UserDetailManager getInstance() {
        if (instance == null) {
            instance = new UserDetailManager();
        }
        return instance;
    }

    public static synchronized UserDetailLoader getUserDetailLoader() {
        if (loader == null) {
            loader = new UserDetailLoader() {
                /**
                 * @param application the Application Context
                 * @param param the parameters for the method
                 * @return the Observable result
                 */
                @Override
                public Observable load(Application application, List param) {
                    try {
                        return ContactInfoApiImpl.getInstance(application).downloadUserDetailList(param);
                    } catch (JSONException e) {
                        ErrorLogHelper.logError(getTag(), "down load user detail" + e.toString());
                        return null;
                    }
                }
            };
        }
        return loader;
    }

    /**
     * @return the TAG
     */
    static String getTag() {
        // Used by the loader's error logging.
        return TAG;
    }
}
