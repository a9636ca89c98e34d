/*
 * Observable that runs one HTTP download on the subscribing thread. It emits progress objects
 * while the body arrives, then a final TransferProgress that carries the saved result.
 * subscribeActual starts the call with a progress callback that goes to emitRange, saves the
 * response through ResponseSaver, and then completes. Failures are reported, rethrown if fatal and
 * otherwise sent as onError, and a received response is always closed. For a resumed download
 * built with a start offset, progress is shifted by that offset and only rising values are sent.
 * Disposing the emitter cancels a call that is still running.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class RangeDownloadObservable extends Observable {
    private final DownloadRequest2 source;
    private final String name;
    private final long startOffset;
    /**
     * Highest progress value already emitted for a resumed download; later values not above it are
     * dropped. It is an instance field, so it carries over between subscriptions.
     */
    private int maxEmittedOffset;
    /**
     * Set from the response's Content-Range header once the response is available; emitRange
     * shifts progress only when it is true.
     */
    private boolean rangeSupported;
    /**
     * Call of the latest subscription; the emitter's dispose cancels it if it is still running.
     */
    private HttpCall activeCall;

    RangeDownloadObservable(DownloadRequest2 source, String name) {
        // Start offset 0 turns off the progress shifting in emitRange.
        this(source, name, 0L);
    }

    RangeDownloadObservable(DownloadRequest2 source, String name, long startOffset) {
        this.source = source;
        this.name = name;
        this.startOffset = startOffset;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // A null observer receives nothing, and no call is made.
        if (observer == null) return;
        DisposableEmitter emitter = new DisposableEmitter(observer) {
            private static final long serialVersionUID =  7758420935304740307L;
            @Override
            public void dispose() {
                // activeCall is read when dispose runs, so only a call that has already started
                // gets cancelled.
                cancelIfNotDone(activeCall);
                super.dispose();
            }
        };

        // onSubscribe runs before the call starts, so the observer can dispose, and so cancel, the
        // download while it runs.
        observer.onSubscribe(emitter);
        HttpResponse resp = null;
        try
        {
            TransferProgress mediaData = new TransferProgress();
            // Progress callbacks go to emitRange and share mediaData, which keeps the completed
            // range for the last emission.
            resp = startCall(source, (offset, start, end) -> emitRange(mediaData, emitter, offset, start, end));
            rangeSupported = resp.header("Content-Range") != null;
            // The saved result is attached to the same object that emitRange filled when progress
            // reached completion.
            mediaData.setResult(new ResponseSaver(name).save(resp));
            emitter.onNext(mediaData);
            emitter.onComplete();
        }
        catch (Throwable ex)
        {
            // Every failure is reported with the URL before the fatal check, so fatal errors are
            // reported too, but they are thrown instead of being sent to onError.
            ErrorReporter.report(source.getUrl(), ex);
            Exceptions.throwIfFatal(ex);
            emitter.onError(ex);
        }
        finally
        {
            // resp stays null if startCall failed, so only a received response is closed,
            // including after a save error.
            if (resp != null)
            {
                resp.close();
            }
        }
    }

    private void cancelIfNotDone(HttpCall call) {
        // Calls that have already finished are skipped, so cancel runs only on a download still in
        // progress.
        if (call != null && !call.isDone()) {
            call.cancel();
        }
    }

    private HttpResponse startCall(DownloadRequest2 source, ProgressListener listener) {
        DownloadClient client = HttpSender.createClient(listener);
        activeCall = HttpSender.execute(client, source);
        return activeCall.getResponse();
    }

    private void emitRange(TransferProgress transferProgress, DisposableEmitter emitter, int offset, long curSize, long totalSize) {
        TransferProgress range = new TransferProgress(offset, curSize, totalSize);
        // when resuming, shift the progress by the already downloaded part
        if (startOffset > 0 && rangeSupported) {
            range.increaseCurSize(startOffset);
            range.increaseTotalSize(startOffset);
            range.updateProgress();
            int progress = range.getProgress();
            // On a resume, only strictly rising progress is sent, which drops callbacks that do
            // not move the progress value.
            if (progress <= maxEmittedOffset) {
                return;
            }
            maxEmittedOffset = progress;
        }
        // The completed range is not emitted here; it is copied into the shared object, so
        // completion reaches the observer only through the final onNext that carries the saved
        // result.
        if (range.isComplete()) {
            transferProgress.copyFrom(range);
        } else {
            emitter.onNext(range);
        }
    }

    /**
     * Emitter that keeps the attached Disposable in its own atomic slot. Once it is disposed,
     * onNext and onComplete are ignored, and onError passes the error to RxJavaPlugins.
     */
    static class DisposableEmitter extends AtomicReference<Disposable> implements ObservableEmitter<Object>, Disposable
    {
        private static final long serialVersionUID = -3434801548987643227L;

        final Observer<Object> observer;

        DisposableEmitter(Observer<Object> observer)
        {
            this.observer = observer;
        }

        @Override
        public void dispose()
        {
            // Swaps in the disposed marker and disposes any resource set through setDisposable or
            // setCancellable.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed()
        {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete()
        {
            if (!isDisposed())
            {
                try
                {
                    observer.onComplete();
                }
                finally
                {
                    // Disposing in finally releases the resource even if the observer throws, and
                    // turns later signals into no-ops.
                    dispose();
                }
            }
        }

        @Override
        public void onError(Throwable e)
        {
            if (!tryOnError(e))
            {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onNext(Object value)
        {
            // Null values are dropped with no signal to the observer.
            if (value == null)
            {
                return;
            }

            if (!isDisposed())
            {
                observer.onNext(value);
            }
        }

        @Override
        public ObservableEmitter<Object> serialize()
        {
            // Wraps this emitter so that onNext, onComplete and onError can be called from several
            // threads.
            return new SerializedEmitter(this);
        }

        @Override
        public void setCancellable(Cancellable c)
        {
            setDisposable(new CancellableDisposable(c));
        }

        @Override
        public void setDisposable(Disposable d)
        {
            // Disposes and replaces any earlier resource; if this emitter is already disposed, the
            // new resource is disposed at once.
            DisposableHelper.set(this, d);
        }

        @Override
        public String toString()
        {
            return String.format("%s{%s}", getClass().getSimpleName(), super.toString());
        }

        @Override
        public boolean tryOnError(Throwable t)
        {
            if (t == null)
            {
                return false;
            }

            // Only the first terminal event reaches the observer; a false result makes onError
            // pass the error to RxJavaPlugins.
            if (!isDisposed())
            {
                try
                {
                    observer.onError(t);
                }
                finally
                {
                    dispose();
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Serializes calls from many threads onto the wrapped emitter. The inherited integer counts
     * pending work: a caller that finds it at 0 emits directly, while others queue their value for
     * the thread already inside drainLoop. An error is collected in atomicError and completion in
     * hasAlreadyDone, and drainLoop delivers both after checking for disposal.
     */
    static final class SerializedEmitter extends AtomicInteger implements ObservableEmitter<Object>
    {

        private static final long serialVersionUID = 4883307006032401862L;

        final ObservableEmitter<Object> emitter;

        final AtomicThrowable atomicError;

        final SpscLinkedArrayQueue<Object> queue;

        volatile boolean hasAlreadyDone;

        SerializedEmitter(ObservableEmitter<Object> emitter)
        {
            this.emitter = emitter;
            this.atomicError = new AtomicThrowable();
            this.queue = new SpscLinkedArrayQueue<Object>(16);
        }

        void drainLoop()
        {
            final ObservableEmitter<Object> e = emitter;
            final SpscLinkedArrayQueue<Object> queue = this.queue;
            final AtomicThrowable error = this.atomicError;

            // missed is how much work this pass has accounted for; subtracting it and getting 0
            // means no other thread added work in the meantime.
            int missed = 1;
            for (;;)
            {

                // Disposal comes first: queued values are dropped and no terminal event is sent.
                if (e.isDisposed())
                {
                    queue.clear();
                    return;
                }

                // A stored error is sent ahead of any queued values, which are discarded.
                if (error.get() != null)
                {
                    queue.clear();
                    e.onError(error.terminate());
                    return;
                }

                // The flag is read before polling, so an empty queue seen after completion was set
                // ends the stream with onComplete.
                boolean a = hasAlreadyDone;
                Object v = queue.poll();

                boolean empty = v == null;

                if (a && empty)
                {
                    e.onComplete();
                    return;
                }

                if (empty)
                {
                    // With no item left, the accounted work is given back; if more calls arrived
                    // meanwhile, the loop runs again for them.
                    missed = addAndGet(-missed);
                    if (missed == 0)
                    {
                        break;
                    }
                }
                else
                {
                    e.onNext(v);
                }
            }
        }

        @Override
        public boolean isDisposed()
        {
            return emitter.isDisposed();
        }

        @Override
        public void onComplete()
        {
            // Only the first completion counts; drainLoop sends onComplete once the queue is
            // empty.
            if (!emitter.isDisposed() && !hasAlreadyDone)
            {
                hasAlreadyDone = true;
                startDrain();
            }
        }

        @Override
        public void onError(Throwable t)
        {
            if (!tryOnError(t))
            {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onNext(Object value)
        {
            if (emitter.isDisposed() || hasAlreadyDone)
            {
                return;
            }

            if (value == null)
            {
                return;
            }

            // Fast path: an uncontended caller emits without queueing; if others queued values
            // during that emit, the counter stays above 0 and this thread drains them.
            if (get() == 0 && compareAndSet(0, 1))
            {
                emitter.onNext(value);
                if (decrementAndGet() == 0)
                {
                    return;
                }
            }
            else
            {
                // The queue is built for one producer, so offers from several threads are
                // serialized by locking on it.
                SimpleQueue<Object> q = queue;
                synchronized (q) {
                    q.offer(value);
                }
                // Another thread is already draining and will deliver the queued value, so this
                // one returns.
                if (getAndIncrement() != 0) {
                    return;
                }
            }

            drainLoop();
        }

        @Override
        public ObservableEmitter<Object> serialize()
        {
            // This emitter is already serialized, so no further wrapper is made.
            return this;
        }

        @Override
        public void setCancellable(Cancellable c)
        {
            emitter.setCancellable(c);
        }

        @Override
        public void setDisposable(Disposable s)
        {
            emitter.setDisposable(s);
        }

        void startDrain()
        {
            // Only the thread that moves the counter from 0 runs the drain; others just record
            // extra work for the drain already running.
            if (getAndIncrement() == 0)
            {
                drainLoop();
            }
        }

        @Override
        public String toString()
        {
            return emitter.toString();
        }

        @Override
        public boolean tryOnError(Throwable t)
        {
            // After completion, an earlier error or disposal, the error is refused and onError
            // passes it to RxJavaPlugins.
            if (emitter.isDisposed() || hasAlreadyDone)
            {
                return false;
            }

            if (t == null)
            {
                return false;
            }

            // A false result, possible once the collected errors are terminated, also sends the
            // error to RxJavaPlugins through onError.
            if (atomicError.tryAddThrowable(t))
            {
                // Setting done stops further onNext and onComplete calls; drainLoop then sends the
                // stored error.
                hasAlreadyDone = true;
                startDrain();
                return true;
            }
            return false;
        }
    }

}
