/*
 * Callback interface whose single method reports a click, with no arguments.
 */
package unnamed;

public interface ClickCallback {
    void onClick();
}
