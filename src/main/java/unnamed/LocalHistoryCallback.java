/*
 * Receives the SDK result of the local history query and turns it into exactly one list emission
 * followed by completion. It uses an empty list when the result or its list is null or the query
 * fails. Unlike the cloud callback, it posts no EventBus result.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.HistoryConfListInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

class LocalHistoryCallback implements SdkCallback {

    final HistoryConfCache cache;
    final ObservableEmitter emitter;

    LocalHistoryCallback(HistoryConfCache cache, ObservableEmitter emitter) {
        this.cache = cache;
        this.emitter = emitter;
    }

    public void onLocalHistoryInfo(HistoryConfListInfo info) {
        ErrorLogHelper.logError("HistoryConfCache", "queryLocalHistoryConflist success");
        if (info != null && info.getConfInfo() != null) {
            emitter.onNext(info.getConfInfo());
        } else {
            emitter.onNext(new ArrayList());
        }
        emitter.onComplete();
    }

    @Override
    public void onFailed(SDKERR error) {
        ErrorLogHelper.logWarning("HistoryConfCache", "queryLocalHistoryConflist failed " + error);
        // Failure still completes normally, so the zip in HistoryConfCache still merges the cloud
        // list.
        emitter.onNext(new ArrayList());
        emitter.onComplete();
    }

    @Override
    public void onSuccess(Object o) {
        onLocalHistoryInfo((HistoryConfListInfo) o);
    }
}
