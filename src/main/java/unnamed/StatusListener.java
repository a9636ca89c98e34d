/*
 * Callback for progress values, integer state changes and text messages.
 */
package unnamed;

public interface StatusListener {
    void onProgress(int progress);

    void onStateChanged(int state);

    void onMessage(String message);
}
