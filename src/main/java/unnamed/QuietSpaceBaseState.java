package unnamed;

/**
 * What the quiet space panel does in one state: its button moves to the next state, and the
 * panel is drawn for the state.
 */
public abstract class QuietSpaceBaseState {
    /**
     * Handles a press of the open/close button and returns the state it leads to.
     */
    public abstract ConfAudioState changeState(CallInfoView view);

    /**
     * Draws the panel; a null check result makes the state run its own checks where it needs them.
     */
    public abstract void refreshView(ActionResult checkResult, CallInfoView view);
}
