/*
 * Contract for items that expose an enabled flag and a display title.
 */
package unnamed;

public interface ToggleItem {

    boolean isEnabled();

    String getTitle();
}
