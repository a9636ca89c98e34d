/*
 * Callback contract for forwarding a kick-out event and for reporting token, account-lock,
 * credential and CA failures as typed events.
 */
package unnamed;

public interface ConfActionCallback {

    void forwardKickOutEvent(Event event);

    void onTokenInvalid(TokenInvalidEvent event);

    void onAccountLocked(AccountLockedEvent event);

    void onAccountOrPasswordError(AccountOrPasswordErrorEvent event);

    void onCaInvalid(CaInvalidEvent event);
}
