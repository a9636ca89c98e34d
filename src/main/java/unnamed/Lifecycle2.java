/*
 * Contract for objects that can be started, stopped and destroyed.
 */
package unnamed;

public interface Lifecycle2 {
    void start();

    void stop();

    void destroy();
}
