package unnamed;

import android.app.Application;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONArray;

/**
 * The user's place in the enterprise directory: the own enterprise and department, and the
 * department nodes that the server describes.
 */
public class DeptRepository {
    private final Application application;

    private DeptRepository(Application application) {
        this.application = application;
    }

    public static DeptRepository getInstance(Application application) {
        return (DeptRepository) ServiceLocator2.getInstance().getService(DeptRepository.class, application);
    }

    /**
     * The first department of the user's own directory entry, "" when there is none.
     */
    public Observable<String> getDeptCode() {
        return MyInfoCache.getInstance(application).observe().map(myInfo -> {
            JSONArray deptCodes = myInfo.getDeptCodes();
            return deptCodes == null || deptCodes.length() == 0 ? "" : deptCodes.optString(0);
        });
    }

    /**
     * The enterprise of the signed-in user; the directory takes it as the code of its root.
     */
    public Observable<String> queryCorpId() {
        return Observable.fromCallable(() -> {
            LoginStateInfo state = NativeSDK.getLoginApi().getLoginStateInfo();
            return state == null || state.getCorpId() == null ? "" : state.getCorpId();
        });
    }

    /**
     * The department with this code, with its children's codes and names.
     */
    public Observable<DeptNode> queryDeptNode(String deptCode) {
        return DepartmentInfoImpl.getInstance(application).downloadDepartmentInfo(deptCode)
                .map(nodes -> nodes.get(0));
    }
}
