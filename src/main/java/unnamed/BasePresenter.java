package unnamed;

/**
 * A presenter of a page of the participant list, told when the page starts, resumes and stops.
 * The hooks do nothing unless a presenter needs them.
 */
public abstract class BasePresenter {
    /**
     * Subclasses keep their own typed reference to the view.
     */
    protected BasePresenter(Object view) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void refreshAudience() {
    }

    public void removeStateCallback() {
    }
}
