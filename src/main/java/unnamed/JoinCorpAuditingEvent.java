package unnamed;

/**
 * Sticky event: the request to join a corporation waits for the administrator's review.
 */
public class JoinCorpAuditingEvent {
    private final boolean auditing;

    public JoinCorpAuditingEvent(boolean auditing) {
        this.auditing = auditing;
    }
}
