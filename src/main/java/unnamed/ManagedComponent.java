/*
 * Contract for components that take a ConfigState callback, report whether they are active and can
 * be released.
 */
package unnamed;

public interface ManagedComponent {
    void release();

    void setCallback(ConfigState configState);

    boolean isActive();
}
