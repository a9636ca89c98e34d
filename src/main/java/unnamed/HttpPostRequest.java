/*
 * Builds the body of a POST or PUT and sends it while reporting upload progress. buildBody chooses
 * between the parent's body and a multipart form of params and files. observeStringsOn wraps that
 * body so each chunk written out emits a progress snapshot, then emits a last event carrying the
 * response text. The builder methods change this one request, and the body is built only at
 * subscription, so they must be called before subscribing.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A POST or PUT request; its body is set with setBody, stringBody, bodyParams or addParam. With
 * files added, the params and the files go as the parts of a multipart form.
 */
public class HttpPostRequest extends HttpClient {
    /**
     * Files from addFile, in call order; each becomes one form part after all the params.
     */
    private final List<KeyedFile> files = new ArrayList<>();

    private boolean multiForm;

    HttpPostRequest(String method, String url) {
        super(method, url);
    }

    /**
     * These overrides only narrow the return type, so a call chain keeps methods such as addFile
     * available.
     */
    @Override
    public HttpPostRequest addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    @Override
    public HttpPostRequest addParam(String name, Object value) {
        super.addParam(name, value);
        return this;
    }

    /**
     * The params go as the parts of a multipart form even with no file added.
     */
    public HttpPostRequest enableMultiForm() {
        multiForm = true;
        return this;
    }

    public HttpPostRequest addFile(String name, File file) {
        files.add(new KeyedFile(name, file.getPath()));
        return this;
    }

    @Override
    public HttpPostRequest setScheduler(Scheduler scheduler) {
        super.setScheduler(scheduler);
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        if (files.isEmpty() && !multiForm) {
            return super.buildBody();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each value becomes text through String.valueOf, so a null value is sent as the text
        // "null".
        for (Map.Entry<String, Object> param : getFormParams().entrySet()) {
            form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        for (KeyedFile file : files) {
            // getValue is given as the part's file name and the KeyedFile itself as the content,
            // always typed as generic binary.
            form.addFormDataPart(file.getKey(), file.getValue(),
                    RequestBody.create(file, MediaType.parse("application/octet-stream")));
        }
        return form.build();
    }

    public Observable<String> observeStrings(Consumer<TransferProgress> progressCallback) {
        return observeStringsOn(progressCallback, null);
    }

    /**
     * Sends the request and emits the response body. The progress of the upload reaches
     * progressCallback, on progressScheduler when one is given.
     */
    public Observable<String> observeStringsOn(Consumer<TransferProgress> progressCallback,
                                               Scheduler progressScheduler) {
        // The block runs once per subscription on the scheduler given to subscribeOn, so each
        // subscriber builds its own body and sends its own request; anything thrown here reaches
        // subscribers as an error.
        Observable<TransferProgress> progress = Observable.<TransferProgress>create(emitter -> {
            RequestBody body = buildBody();
            long total = body.contentLength();
            TransferProgress current = new TransferProgress(0, 0, total);
            RequestBody counted = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    return total;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                        @Override
                        public void write(Buffer source, long byteCount) throws IOException {
                            super.write(source, byteCount);
                            current.increaseCurSize(byteCount);
                            // The percentage is recomputed only for a positive total; for an
                            // unknown length (-1) or an empty body only the byte count grows.
                            if (total > 0) {
                                current.updateProgress();
                            }
                            // A fresh copy is emitted because current keeps changing while earlier
                            // events may still be travelling to the progress scheduler.
                            TransferProgress step = new TransferProgress();
                            step.copyFrom(current);
                            emitter.onNext(step);
                        }
                    });
                    body.writeTo(counting);
                    // The buffered wrapper holds its last bytes until flushed; without this they
                    // would reach neither the real sink nor the count.
                    counting.flush();
                }
            };
            try (Response response = newCall(counted)) {
                // The last event reports 100 and the response text even when the total length was
                // unknown.
                TransferProgress done = new TransferProgress(100, current.getCurSize(), total);
                done.setResult(readSuccessfulBody(response));
                emitter.onNext(done);
                emitter.onComplete();
            }
        }).subscribeOn(getScheduler());
        return resultOf(progress, progressCallback, progressScheduler);
    }
}
