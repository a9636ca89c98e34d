/*
 * Checks the booking parameters, wraps the caller's callback in an SDK callback, and passes the
 * request to the SDK's meeting manager. Results arrive later through that wrapper. The callback
 * may be null at every step, so the task can also run without anyone waiting for its outcome.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.BookCycleConfParam;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.result.CreateConfResult;

/**
 * Books a meeting through the SDK, as a recurring one when cycle rules are given, and reports the
 * booked meeting or the SDK's error to the open API's callback.
 */
public class ConfBookTask {
    private final BookConfParam confParam;

    private final FailureCallback callback;

    /**
     * Null means a one-off meeting. When it is set, execute combines it with confParam into a
     * BookCycleConfParam.
     */
    private final CycleConfParam cycleParam;

    public ConfBookTask(BookConfParam confParam, FailureCallback callback) {
        this(confParam, callback, null);
    }

    public ConfBookTask(BookConfParam confParam, FailureCallback callback, CycleConfParam cycleParam) {
        this.confParam = confParam;
        this.callback = callback;
        this.cycleParam = cycleParam;
    }

    public void execute() {
        // Without parameters the SDK is not called at all; the caller gets the common argument
        // error instead.
        if (confParam == null) {
            if (callback != null) {
                callback.onFailed(ServiceErrorCode.Common_Api_ArgsError.getCode(), "bookConfParam is null");
            }
            return;
        }
        SdkCallback<CreateConfResult> sdkCallback = new SdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (callback != null) {
                    // SDK error values go through ErrorCodeConverter before they reach the open
                    // API callback; the description is passed on unchanged.
                    callback.onFailed(ErrorCodeConverter.convert(error.getValue()), error.getDescription());
                }
            }
        };
        if (cycleParam == null) {
            NativeSDK.getConfMgrApi().bookConf(confParam, sdkCallback);
        } else {
            NativeSDK.getConfMgrApi().bookCycleConf(new BookCycleConfParam().setBookConfParam(confParam)
                    .setCycleParam(cycleParam), sdkCallback);
        }
    }
}
