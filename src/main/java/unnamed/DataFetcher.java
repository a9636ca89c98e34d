package unnamed;


/**
 * Fetches data and reports it through a {@link DataCallback}.
 */
public interface DataFetcher {
    /**
     * Callback used to report the loaded data or a failed load.
     */
    interface DataCallback {

        /**
         * Called with the loaded data.
         *
         * @param data The loaded data.
         */
        void onDataReady(Object data);

        /**
         * Called when the fetch fails.
         *
         * @param e the exception indicating why the fetch failed.
         */
        void onLoadFailed(Exception e);
    }

    /**
     * Fetches the data and reports the result to the given callback.
     *
     * @param priority The priority with which the request should be completed.
     * @param callback The callback to use when the request is complete.
     */
    void loadData(Priority priority, DataCallback callback);

    /**
     * Releases any resources used by this data fetcher.
     */
    void cleanup();

    /**
     * Cancels an in progress fetch.
     */
    void cancel();

    /**
     * Returns the {@link Class} of the data this fetcher obtains.
     */
    Class getDataClass();

    /**
     * Returns the {@link DataSource} that this fetcher obtains the data from.
     */
    DataSource getDataSource();
}
