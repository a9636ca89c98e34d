/*
 * Receives the SDK result of the cloud history query and turns it into exactly one list emission
 * followed by completion on the RxJava emitter. It then posts an OperationResult on the default
 * EventBus.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.HistoryConfListInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

class CloudHistoryCallback implements SdkCallback {

    final HistoryConfCache cache;
    final ObservableEmitter emitter;

    CloudHistoryCallback(HistoryConfCache cache, ObservableEmitter emitter) {
        this.cache = cache;
        this.emitter = emitter;
    }

    public void onHistoryInfo(HistoryConfListInfo info) {
        ErrorLogHelper.logError("HistoryConfCache", "queryHistoryConflist success");
        // A null result or a null conference list still emits an empty list, so the zip in
        // HistoryConfCache always gets a value from this side.
        if (info != null && info.getConfInfo() != null) {
            emitter.onNext(info.getConfInfo());
        } else {
            emitter.onNext(new ArrayList());
        }
        emitter.onComplete();
        // Success posts false with no error, while onFailed posts true with the SDK error.
        EventBus.getDefault().post(new OperationResult(false, null));
    }

    @Override
    public void onFailed(SDKERR error) {
        ErrorLogHelper.logWarning("HistoryConfCache", "queryHistoryConflist failed " + error);
        // Failure becomes an empty list plus completion rather than onError, so the local history
        // still reaches the merge.
        emitter.onNext(new ArrayList());
        emitter.onComplete();
        EventBus.getDefault().post(new OperationResult(true, error));
    }

    @Override
    public void onSuccess(Object o) {
        onHistoryInfo((HistoryConfListInfo) o);
    }
}
