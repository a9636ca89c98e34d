package unnamed;

/**
 * Posted on the event bus when a data conference is joined again while already in one; tells
 * whether the local user was sharing.
 */
public class ReconnectDataConfState {
    private final boolean sharing;

    public ReconnectDataConfState(boolean sharing) {
        this.sharing = sharing;
    }

    public boolean isSharing() {
        return sharing;
    }
}
