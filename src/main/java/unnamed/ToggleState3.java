/*
 * Holds one boolean fixed at construction and exposes it through isEnabled.
 */
package unnamed;

public class ToggleState3 {
  private boolean enabled;

  public ToggleState3(boolean state) {
    this.enabled = state;
  }

  public boolean isEnabled() {
    return this.enabled;
  }
}
