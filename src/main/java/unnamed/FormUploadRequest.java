/*
 * Wraps a POST request for uploads. addFile and enableMultiForm change the underlying request and
 * return this so calls can be chained; then requestString or requestWithScheduler sends it. The
 * send path emits progress events, hands each one to the caller's callback, and passes on only the
 * result of events that report completion.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class FormUploadRequest extends HttpClient {
    private static final String TAG = "ln2";

    public FormUploadRequest(PostRequest request) {
        super(request);
    }


    /**
     * An IOException from adding the file is logged and rethrown unchecked, so the caller can tell
     * the add failed.
     */
    public FormUploadRequest addFile(String key, File file) {
        try {
            ((PostRequest) this.param).add(key, file);
        } catch (IOException ioe) {
            ErrorLogHelper.logWarning(TAG, " add : " + ioe.toString());
            throw new RuntimeException(ioe);
        }
        return this;
    }

    /**
     * Switches the underlying request to multipart form; it must be called before a request
     * method, because buildRequest reads param only when the request is sent.
     */
    public FormUploadRequest enableMultiForm() {
        ((PostRequest) this.param).setMultiForm();
        return this;
    }

    public Observable<String> requestString(Consumer<TransferProgress<String>> progressCallback) {
        // Passes no scheduler, so the progress callback runs on whichever thread emits the
        // progress events.
        return requestWithScheduler(ResponseParsers.forType(String.class), progressCallback, null);
    }

    public <T> Observable<T> requestWithScheduler(ResponseParser<T> rawResponseParser,
                                                  Consumer<TransferProgress<T>> progressCallback,
                                                  Scheduler consumerScheduler) {
        Observable<TransferProgress<T>> progressObservable = HttpSender.downloadOn(buildRequest(this.param),
                rawResponseParser,
                this.client);
        // observeOn is applied before doOnNext, so the progress callback itself runs on the given
        // scheduler, not only the final result.
        if (consumerScheduler != null) {
            progressObservable = progressObservable.observeOn(consumerScheduler);
        }
        // doOnNext comes before the filter, so the callback also sees partial progress. Downstream
        // subscribers receive only the results of events whose isComplete is true.
        return progressObservable.doOnNext(progressCallback)
                .filter(TransferProgress::isComplete)
                .map(TransferProgress::getResult);
    }
}
