/*
 * Reports three separate boolean states: active, available and enabled.
 */
package unnamed;

public interface StatusQuery {
    boolean isActive();

    boolean isAvailable();

    boolean isEnabled();
}
