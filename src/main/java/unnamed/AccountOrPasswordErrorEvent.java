/*
 * Event object that carries one boolean flag, which only the constructor sets.
 */
package unnamed;

public class AccountOrPasswordErrorEvent {
    public AccountOrPasswordErrorEvent(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled;
}
