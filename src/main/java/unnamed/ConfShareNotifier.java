package unnamed;

/**
 * Tells the host's share-status listener that the meeting's share state changed.
 */
public final class ConfShareNotifier {
    private ConfShareNotifier() {
    }

    public static void notifyShareStateChanged() {
        if (SiteConfig.getShareStatusListener() != null) {
            SiteConfig.getShareStatusListener().onShareStatusChanged();
        }
    }
}
