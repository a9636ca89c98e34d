package unnamed;

/**
 * Screen contract for resetting or changing a password: the two password rules (length, then
 * complexity), the submit button and the expired-reset prompt. Login errors and loading come
 * from ConfCallback3.
 */
public interface ResetPasswordView extends ConfCallback3 {

    void showLengthValid();

    void showLengthInvalid();

    void showComplexityValid();

    void showComplexityInvalid();

    void setConfirmEnabled(boolean isEnabled);

    void onReloginRequired();
}
