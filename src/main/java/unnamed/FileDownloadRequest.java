/*
 * Runs the GET only when the Observable from downloadTo is subscribed, on the scheduler given to
 * scheduleOn, and emits a single DownloadResponse that holds the status code and header fields.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.io.InputStream;

import okhttp3.Response;

/**
 * A GET whose body, when there is one, is saved to a file; a 304 (not modified) or a 204 (no
 * content) answer is passed on as it is.
 */
public class FileDownloadRequest extends DownloadRequest3 {

    FileDownloadRequest(String url) {
        super(url);
    }

    /**
     * Returns this with the subclass type, so a chain of calls can go on to scheduleOn and
     * downloadTo.
     */
    @Override
    public FileDownloadRequest addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    public FileDownloadRequest scheduleOn(Scheduler scheduler) {
        setScheduler(scheduler);
        return this;
    }

    public Observable<DownloadResponse> downloadTo(String destPath) {
        return Observable.fromCallable(() -> {
            try (Response response = newCall()) {
                // Checked before isSuccessful, because OkHttp counts only 2xx codes as successful,
                // and a 304 would otherwise take the failure path.
                if (response.code() == 304) {
                    return new DownloadResponse(response.code(), response.headers());
                }
                if (!response.isSuccessful()) {
                    readSuccessfulBody(response);
                }
                // A 204 answer has no body, so the file at destPath is neither created nor
                // changed.
                if (response.code() != 204) {
                    try (InputStream in = response.body().byteStream()) {
                        // The listener always returns true, so the whole body is written.
                        saveTo(in, destPath, count -> true);
                    }
                }
                return new DownloadResponse(response.code(), response.headers());
            }
        }).subscribeOn(getScheduler());
    }
}
