/*
 * Contract for any component that can supply a push token as a string.
 */
package unnamed;

public interface PushTokenProvider {
    String getToken();
}
