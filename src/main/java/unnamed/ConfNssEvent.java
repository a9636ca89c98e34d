package unnamed;

/**
 * Posted after a conference ends when the satisfaction survey (NSS) should be shown for confId.
 */
public class ConfNssEvent {
    public final String confId;

    public ConfNssEvent(String confId) {
        this.confId = confId;
    }
}
