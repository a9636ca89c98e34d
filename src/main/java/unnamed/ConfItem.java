package unnamed;

/**
 * An item of the conference-state list that ConfUiManager.getConfStateProvider gives.
 */
public interface ConfItem {
}
