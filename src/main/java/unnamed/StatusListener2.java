/*
 * Callback with onStatus, which takes a state string, and onFinished, which takes no arguments.
 */
package unnamed;

public interface StatusListener2 {
    void onStatus(String state);

    void onFinished();
}
