/*
 * Event object with one package-visible boolean flag, set at construction.
 */
package unnamed;

public class MobileMessageEvent {
    public MobileMessageEvent(boolean enabled) {
        this.enabled = enabled;
    }

    boolean enabled;
}
