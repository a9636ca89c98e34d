package unnamed;

/**
 * Told when a login step starts and ends its wait, so a loading dialog can be shown and dismissed.
 */
public interface AccountEventListener {
    void onLoadingShown();

    void onLoadingDismissed();
}
