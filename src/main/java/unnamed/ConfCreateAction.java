/*
 * Waits for the logged-in user's profile from MyInfoCache, then builds the create parameters from
 * the request and that profile and calls the SDK. The profile is observed on the main thread, so
 * createConf starts there. The SDK result is converted into the open API's meeting info before it
 * reaches the callback.
 */
package unnamed;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Creates a meeting of the open API for the logged-in user and reports the meeting, or the
 * SDK's error, to the caller.
 */
public class ConfCreateAction {
    private static final String TAG = "ConfCreateAction";

    private final ConfCreateRequest request;

    /**
     * Must not be null, because every outcome calls it without a check.
     */
    private final CancelCallback callback;

    public ConfCreateAction(ConfCreateRequest request, CancelCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void start() {
        MyInfoCache.getInstance(AppContextUtils.getApplication())
                .observe().observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> createConf((MyInfoModel) model), throwable -> onMyInfoError((Throwable) throwable));
    }

    private void createConf(MyInfoModel myInfoModel) {
        NativeSDK.getConfMgrApi().createConf(CreateConfParamMapper.buildCreateConfParam(request, myInfoModel),
                new SdkCallback<CreateConfResult>() {
                    @Override
                    public void onSuccess(CreateConfResult result) {
                        callback.onSuccess(CreateConfConverter.toConfInfo(result));
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        // Unlike ConfBookTask, this passes on the raw SDK error value without
                        // converting it.
                        callback.onFailed(error.getValue(), error.getDescription());
                    }
                });
    }

    private void onMyInfoError(Throwable throwable) {
        ErrorLogHelper.logError(TAG, "createConf error : " + throwable);
        // A failed profile lookup is reported as the SDK's common error, because no SDK error
        // exists at this point.
        callback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), SDKERR.UISDK_COMMON_ERROR.getDescription());
    }
}
