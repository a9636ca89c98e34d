package unnamed;

/**
 * The result of a projection or recording request: success with its result, or failure with the
 * code, its text and what the failure carries.
 */
public interface ProjectionCallback<T, E> {
    void onSuccess(T result);

    void onFailed(int errorCode, String errorMessage, E failedInfo);
}
