/*
 * Wraps a cq6 request kept in the inherited field a and lets files be added to it fluently. It
 * turns the request into an Observable through cw2.s; each event goes to the caller's consumer,
 * but only events whose g() is true are emitted, mapped through e(). The string variants pass a
 * parser from el6.c(String.class) and differ only in whether a scheduler is applied.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class OfflineFileCache extends jn2<cq6, OfflineFileCache> {
    private static final String TAG = "on2";

    public OfflineFileCache(cq6 bodyRequest) {
        super(bodyRequest);
    }

    /**
     * An IOException from adding the file is logged and rethrown unchecked, so the caller can tell
     * the add failed.
     */
    public OfflineFileCache addFile(String key, File file) {
        try {
            ((cq6) this.a).add(key, file);
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, " add : " + e.toString());
            throw new RuntimeException(e);
        }
        return this;
    }

    public Observable observeFiltered(
            qf5 responseParser, Consumer consumer, Scheduler scheduler) {
        Observable downloadOn = cw2.s(c(this.a), responseParser, this.b);
        // With no scheduler, events stay on whatever thread the upstream emits on.
        if (scheduler != null) {
            downloadOn = downloadOn.observeOn(scheduler);
        }
        // Only completed progress events are passed on, mapped to their result
        return downloadOn.doOnNext(consumer)
                .filter(progress -> ((du5) progress).g())
                .map(progress -> ((du5) progress).e());
    }

    public Observable observeStrings(Consumer consumer) {
        return observeFiltered(el6.c(String.class), consumer, null);
    }

    public Observable observeStringsOn(Consumer consumer, Scheduler scheduler) {
        return observeFiltered(el6.c(String.class), consumer, scheduler);
    }
}
