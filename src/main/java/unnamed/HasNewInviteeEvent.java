package unnamed;

/**
 * Tells the contacts tab whether people are waiting for admission to the enterprise, so it shows
 * the review entry.
 */
public class HasNewInviteeEvent {
    private final boolean hasNewInvitee;

    public HasNewInviteeEvent(boolean hasNewInvitee) {
        this.hasNewInvitee = hasNewInvitee;
    }

    public boolean hasNewInvitee() {
        return hasNewInvitee;
    }
}
