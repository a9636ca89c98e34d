package unnamed;

/**
 * Marker of every SDK callback that CallbackManager queues by API name; the sub-interfaces
 * (SuccessCallback, SdkCallbackWithTwoSuccessData) declare what is called on it.
 */
public interface Callback2<T, U> {
}
