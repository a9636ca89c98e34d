package unnamed;

import java.util.List;

/**
 * Posted on the event bus when the picker screens send the chosen paths.
 */
public class SelectedPathsEvent {
    private final List selectedPaths;

    public SelectedPathsEvent(List selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public List getSelectedPaths() {
        return selectedPaths;
    }
}
