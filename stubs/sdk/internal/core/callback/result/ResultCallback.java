// Stand-in for the car kit's result callback.
package sdk.internal.core.callback.result;

public interface ResultCallback<T> {
    void onResult(T result);
}
