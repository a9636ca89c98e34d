/*
 * Contract for a cancellable data fetch whose callback reports start, success with data and keys,
 * or failure with its exception.
 */
package unnamed;

interface FetchController {
    void cancel();

    boolean isRunning();

    interface FetchCallback {
        void onFetchFailed(Key2 sourceKey, Exception e, xk1 fetcher, ol1 dataSource);

        void onFetchStarted();

        void onFetchSucceeded(Key2 sourceKey, Object data, xk1 fetcher, ol1 dataSource, Key2 attemptedKey);
    }
}
