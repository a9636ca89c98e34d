package unnamed;

/**
 * Posted when the host invites this attendee to share; needConfirm says whether the attendee must
 * accept first.
 */
public class InviteShareState {
    private final boolean invited;
    private final boolean needConfirm;

    public InviteShareState(boolean invited, boolean needConfirm) {
        this.invited = invited;
        this.needConfirm = needConfirm;
    }

    public boolean isInvited() {
        return invited;
    }

    public boolean isNeedConfirm() {
        return needConfirm;
    }
}
