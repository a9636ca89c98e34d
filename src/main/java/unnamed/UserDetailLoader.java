package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Loads the directory details of users by uuid; UserDetailManager gives the one the app uses.
 */
public abstract class UserDetailLoader {
    /**
     * The details of the users in param, one per uuid found.
     */
    public abstract Observable load(Application application, List param);

    public Observable<List<CorporateContactInfoModel>> loadUserDetails(Application application, List<String> uuids) {
        return load(application, uuids);
    }
}
