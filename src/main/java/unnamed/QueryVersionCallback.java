/*
 * Adapts the SDK's version query callback to an RxJava emitter. A non-null result is emitted as
 * the next value. A null result or an SDK failure becomes an IllegalArgumentException passed to
 * onError, so the subscriber sees both cases as errors. The VersionChecker reference is stored,
 * but only its static tag is used here.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.QueryVersionInfoResult;

import io.reactivex.rxjava3.core.ObservableEmitter;

class QueryVersionCallback implements SdkCallback<QueryVersionInfoResult> {

    private final ObservableEmitter emitter;
    private final VersionChecker checker;

    QueryVersionCallback(VersionChecker checker, ObservableEmitter emitter) {
        this.checker = checker;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(QueryVersionInfoResult queryVersionInfoResult) {
        // A success call with a null result is treated as a failure, so subscribers never receive
        // a null value.
        if (queryVersionInfoResult == null) {
            ErrorLogHelper.logWarning(VersionChecker.getTag(), "queryVersionInfoResult obj is invalids. ");
            emitter.onError(new IllegalArgumentException("queryVersionInfo queryVersionInfoResult is null"));
        } else {
            emitter.onNext(queryVersionInfoResult);
        }
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        ErrorLogHelper.logWarning(VersionChecker.getTag(), "queryVersionInfo failed: " + sdkerr);
        emitter.onError(new IllegalArgumentException("queryVersionInfo failed: " + sdkerr));
    }
}
