package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * A GET request, which can also save its response body to a file.
 */
public class DownloadRequest3 extends HttpClient {

    DownloadRequest3(String url) {
        super("GET", url);
    }

    /**
     * Writes the body to destPath and emits destPath once it is complete. Every progress step
     * reaches progressCallback on progressScheduler (or the download thread when null); an
     * exception thrown there stops the download. The total size is -1 when the server sends no
     * length.
     */
    public Observable<String> download(String destPath, Consumer<TransferProgress> progressCallback,
                                       Scheduler progressScheduler) {
        return download(destPath, 0, progressCallback, progressScheduler);
    }

    /**
     * Resumes a download that stopped after offset bytes: the caller asks for the rest with a
     * Range header, and a partial answer (206) is appended to destPath; any other answer rewrites
     * it. Progress then counts the whole file.
     */
    public Observable<String> download(String destPath, long offset, Consumer<TransferProgress> progressCallback,
                                       Scheduler progressScheduler) {
        Observable<TransferProgress> progress = Observable.<TransferProgress>create(emitter -> {
            try (Response response = newCall()) {
                if (!response.isSuccessful()) {
                    readSuccessfulBody(response);
                }
                boolean append = offset > 0 && response.code() == 206;
                long length = response.body().contentLength();
                long total = append && length >= 0 ? offset + length : length;
                TransferProgress current = new TransferProgress(0, append ? offset : 0, total);
                try (InputStream in = response.body().byteStream()) {
                    saveTo(in, destPath, append, read -> {
                        current.increaseCurSize(read);
                        if (total > 0) {
                            current.updateProgress();
                        }
                        TransferProgress step = new TransferProgress();
                        step.copyFrom(current);
                        emitter.onNext(step);
                        return !emitter.isDisposed();
                    });
                }
                TransferProgress done = new TransferProgress(100, current.getCurSize(), total);
                done.setResult(destPath);
                emitter.onNext(done);
                emitter.onComplete();
            }
        }).subscribeOn(getScheduler());
        return resultOf(progress, progressCallback, progressScheduler);
    }

    /** Told the count of each chunk written; returns false to stop. */
    interface ChunkListener {
        boolean onChunk(int count) throws Exception;
    }

    static void saveTo(InputStream in, String destPath, ChunkListener listener) throws Exception {
        saveTo(in, destPath, false, listener);
    }

    static void saveTo(InputStream in, String destPath, boolean append, ChunkListener listener) throws Exception {
        File destFile = new File(destPath);
        if (destFile.getParentFile() != null) {
            destFile.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(destFile, append)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                if (!listener.onChunk(read)) {
                    return;
                }
            }
        }
    }
}
