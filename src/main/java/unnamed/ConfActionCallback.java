package unnamed;

/**
 * Receives conference events, with separate callbacks for token, account and certificate problems.
 */
public interface ConfActionCallback {

    void onEvent(Event event);

    void onTokenInvalid(TokenInvalidEvent event);

    void onAccountLocked(AccountLockedEvent event);

    void onFlagHolder(FlagHolder6 flagHolder);

    void onCaInvalid(CaInvalidEvent event);
}
