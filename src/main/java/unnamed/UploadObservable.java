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

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one upload synchronously on the subscribing thread. It emits progress updates, then a
 * single final TransferProgress that carries the parsed result.
 */
public final class UploadObservable extends Observable
{
    /**
     * The held Disposable also acts as the terminal flag. Once it is replaced by the disposed
     * marker, every later signal is dropped.
     */
    static class SafeEmitter extends AtomicReference<Disposable>
            implements ObservableEmitter<Object>, Disposable
    {
        SafeEmitter(Observer<Object> observer)
        {
            this.observer = observer;
        }

        /**
         * Cancels the main disposable (if any).
         */
        public void dispose()
        {
            DisposableHelper.dispose(this);
        }

        public boolean isDisposed()
        {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        /**
         * Completes the main Observer and disposes this emitter.
         */
        public void onComplete()
        {
            // dispose runs in finally, so the emitter is terminated even if the observer throws
            // from onComplete.
            if (!isDisposed())
                try
                {
                    observer.onComplete();
                }
                finally
                {
                    dispose();
                }
        }

        /**
         * Signals the throwable to the main Observer, or to the global
         * error handler if it could not be delivered.
         *
         * @param error the Throwable to signal
         */
        public void onError(Throwable error)
        {
            if (!tryOnError(error))
                RxJavaPlugins.onError(error);
        }

        /**
         * Emits the value to the main Observer if the emitter is not disposed.
         *
         * @param value the value to emit; null is ignored
         */
        public void onNext(Object value)
        {
            if (value == null)
                return;
            if (!isDisposed())
                observer.onNext(value);
        }

        /**
         * Returns a serialized wrapper around this emitter.
         */
        public ObservableEmitter<Object> serialize()
        {
            return new SerializedEmitter(this);
        }

        /**
         * Sets a Cancellable on this emitter; any previous Disposable
         * or Cancellation is disposed/cancelled.
         *
         * @param cancellable the cancellable to set, null allowed
         */
        public void setCancellable(Cancellable cancellable)
        {
            setDisposable(new CancellableDisposable(cancellable));
        }

        /**
         * Sets a Disposable on this emitter; any previous Disposable
         * or Cancellation is disposed/cancelled.
         *
         * @param disposable the disposable to set, null allowed
         */
        public void setDisposable(Disposable disposable)
        {
            DisposableHelper.set(this, disposable);
        }

        public String toString()
        {
            return String.format("%s{%s}", new Object[] {
                getClass().getName(), super.toString()
            });
        }

        /**
         * Signals the throwable to the main Observer directly.
         *
         * @param error the Throwable to signal; null is rejected
         */
        public boolean tryOnError(Throwable error)
        {
            if (error == null)
                return false;
            // Once disposed, this returns false without calling the observer, so a second terminal
            // signal never reaches it.
            if (!isDisposed())
                try
                {
                    observer.onError(error);
                    return true;
                }
                finally
                {
                    dispose();
                }
            return false;
        }

        private static final long serialVersionUID = -3434801548987643227L;
        final Observer<Object> observer;
    }

    /**
     * The integer counts pending drain requests. Only the caller that raises it from 0 delivers,
     * so the emitter is called by one thread at a time.
     */
    static final class SerializedEmitter extends AtomicInteger
            implements ObservableEmitter
    {

        public boolean isDisposed()
        {
            return emitter.isDisposed();
        }

        /**
         * Drains the queue if there is no concurrent drain operation.
         */
        void drain()
        {
            if (getAndIncrement() == 0)
                drainLoop();
        }

        /**
         * Delivers queued values, a pending error or completion until
         * no more work is missed.
         */
        void drainLoop()
        {
            ObservableEmitter<Object> e = emitter;
            SpscLinkedArrayQueue<Object> q = queue;
            AtomicThrowable errors = atomicThrowError;
            // missed starts at 1 for this caller's own increment. When addAndGet(-missed) reaches
            // 0, no other thread added work in the meantime.
            int missed = 1;
            do
            {
                if (e.isDisposed())
                {
                    q.clear();
                    return;
                }
                // A recorded error is checked before each poll, so it takes precedence over values
                // still queued, and those values are cleared.
                if ((Throwable) errors.get() != null)
                {
                    q.clear();
                    e.onError(errors.terminate());
                    return;
                }
                // pendingDone is read before polling, so completion is sent only when the queue
                // was seen empty after done was set.
                boolean d = pendingDone;
                Object o = q.poll();
                boolean empty = o == null;
                if (d && empty)
                {
                    e.onComplete();
                    return;
                }
                if (empty)
                {
                    missed = addAndGet(-missed);
                    if (missed == 0)
                        break;
                } else
                {
                    e.onNext(o);
                }
            } while (true);
        }

        /**
         * Marks this emitter as done and completes the main emitter once
         * queued values have been delivered.
         */
        public void onComplete()
        {
            if (!emitter.isDisposed() && !pendingDone)
            {
                pendingDone = true;
                drain();
            }
        }

        /**
         * Signals the throwable, or hands it to the global error handler
         * if it could not be accepted.
         *
         * @param error the Throwable to signal
         */
        public void onError(Throwable error)
        {
            if (!tryOnError(error))
                RxJavaPlugins.onError(error);
        }

        /**
         * Records the throwable and signals it after queued values.
         *
         * @param t the Throwable to signal; null is rejected
         */
        public boolean tryOnError(Throwable t)
        {
            // Only the first terminal signal is accepted. After onComplete or a recorded error, a
            // later error returns false, and onError passes it to the global handler.
            if (!emitter.isDisposed() && !pendingDone)
            {
                if (t == null)
                    return false;
                if (atomicThrowError.tryAddThrowable(t))
                {
                    pendingDone = true;
                    drain();
                    return true;
                }
            }
            return false;
        }

        /**
         * Emits the value to the main emitter, serialized with other calls,
         * if the emitter is neither disposed nor done.
         *
         * @param value the value to emit; null is ignored
         */
        public void onNext(Object value)
        {
            if (emitter.isDisposed() || pendingDone)
                return;
            if (value == null)
                return;
            // Fast path: with no drain in progress, the value is emitted directly. A nonzero
            // result from decrementAndGet means other calls queued work meanwhile, so this thread
            // drains it.
            if (get() == 0 && compareAndSet(0, 1))
            {
                emitter.onNext(value);
                if (decrementAndGet() == 0)
                    return;
            } else
            {
                SimpleQueue<Object> q = queue;
                // The queue is single-producer, but several threads may reach this branch at once,
                // so offers are serialized on the queue itself.
                synchronized (q)
                {
                    q.offer(value);
                }
                // If another thread is already draining, this increment makes it loop again and
                // pick up the value.
                if (getAndIncrement() != 0)
                    return;
            }
            drainLoop();
        }

        /**
         * Returns this.
         */
        public ObservableEmitter<Object> serialize()
        {
            return this;
        }

        /**
         * Sets a Cancellable on this emitter; any previous Disposable
         * or Cancellation is disposed/cancelled.
         *
         * @param c the cancellable to set, null allowed
         */
        public void setCancellable(Cancellable c)
        {
            emitter.setCancellable(c);
        }

        /**
         * Sets a Disposable on this emitter; any previous Disposable
         * or Cancellation is disposed/cancelled.
         *
         * @param s the disposable to set, null allowed
         */
        public void setDisposable(Disposable s)
        {
            emitter.setDisposable(s);
        }

        public String toString()
        {
            return emitter.toString();
        }

        private static final long serialVersionUID = 4883307006032401862L;
        final ObservableEmitter<Object> emitter;
        final AtomicThrowable atomicThrowError;
        final SpscLinkedArrayQueue<Object> queue;
        volatile boolean pendingDone;

        SerializedEmitter(ObservableEmitter<Object> actual)
        {
            emitter = actual;
            atomicThrowError = new AtomicThrowable();
            // 16 is only the initial chunk size. The linked queue grows as needed, so offers are
            // not limited by it.
            queue = new SpscLinkedArrayQueue<>(16);
        }
    }


    UploadObservable(DownloadRequest2 uploadRequest, ResponseParser responseParser)
    {
        request = uploadRequest;
        parser = responseParser;
    }

    /**
     * Skips a call that was never started (null) or has already finished.
     */
    private void cancelQuietly(Request target)
    {
        if (target != null && !target.isDone())
            target.cancel();
    }

    // A finished progress is kept for the final result instead of being emitted.
    private static void emitProgress(TransferProgress transfer, SafeEmitter safeemitter, int i, long l, long l1)
    {
        TransferProgress progress = new TransferProgress(i, l, l1);
        // A completed progress is copied into transfer, so the final emission carries both it and
        // the result.
        if (progress.isComplete())
            transfer.copyFrom(progress);
        else
            safeemitter.onNext(progress);
    }

    private Object parseResponse(DownloadRequest2 uploadRequest)
            throws IOException
    {
        Object result = null;

        // The call is stored in the field before the response is read, so a dispose from another
        // thread can cancel it.
        call = HttpSender.executeWithDefault(uploadRequest);
        HttpResponse response = call.getResponse();
        try
        {
            result = null;
            Object obj = parser.parseResponse(response);
            result = obj;
        }catch (HttpStatusException statusCodeException) {
            ErrorLogHelper.logWarning("ObservableUpload", " onParse HttpStatusCodeException " + statusCodeException.toString());
            // Status errors are rethrown so they reach onError, as are other I/O errors below.
            throw statusCodeException;
        }
        catch(IOException ioException)
        {
            ErrorLogHelper.logWarning("ObservableUpload", " onParse IOException " + ioException.toString());
            throw ioException;
        }finally {
            // The response is closed on every path, including a rethrown status error.
            if (response != null) {
                response.close();
            }
        }
        return result;
    }

    @Override
    protected void subscribeActual(Observer observer1)
    {
        // A null observer gets no signals at all.
        if (observer1 == null)
            return;
        SafeEmitter safeemitter = new SafeEmitter(observer1) {

            private static final long serialVersionUID = 5221495131764343733L;

            /**
             * Cancels the running call, then the main disposable (if any).
             */
            @Override
            public void dispose()
            {
                // The network call is cancelled first, so an upload still in progress stops along
                // with the emitter.
                UploadObservable.cancelCall(UploadObservable.this, UploadObservable.getCall(UploadObservable.this));
                super.dispose();
            }
        };
        // onSubscribe comes before any work, so the observer can dispose before or during the
        // upload.
        observer1.onSubscribe(safeemitter);
        try
        {
            // The request must also be a ProgressRequest. Otherwise the cast fails, and the
            // ClassCastException reaches onError like any other failure.
            TransferProgress transfer = new TransferProgress();
            ((ProgressRequest)request).setProgressCallback((i, l,l1) -> UploadObservable.emitProgress(transfer, safeemitter, i, l, l1));
            // Progress updates arrive while parseResponse runs. The final transfer is emitted only
            // after it returns.
            transfer.setResult(parseResponse(request));
            safeemitter.onNext(transfer);
            safeemitter.onComplete();
        }
        catch (Throwable error)
        {
            // Every failure is reported first, even a fatal one, which throwIfFatal then rethrows
            // instead of passing to onError.
            ErrorReporter.report(request.getUrl(), error);
            Exceptions.throwIfFatal(error);
            safeemitter.onError(error);
        }
    }

    /**
     * These static accessors let the anonymous emitter reach the private call field.
     */
    static Request getCall(UploadObservable upload)
    {
        return upload.call;
    }

    static void cancelCall(UploadObservable upload, Request call)
    {
        upload.cancelQuietly(call);
    }

    private volatile Request call;
    private final DownloadRequest2 request;
    private final ResponseParser parser;

}
