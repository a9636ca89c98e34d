package unnamed;

/**
 * Adds a second checked-state query on top of CheckableView.
 */
public interface ToggleHandler extends CheckableView {

    boolean isChecked2();
}
