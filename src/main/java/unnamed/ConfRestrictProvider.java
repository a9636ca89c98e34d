package unnamed;

/**
 * Reports through the callback whether the meeting restriction allows the action.
 */
public interface ConfRestrictProvider {
    void checkRestriction(SuccessCallback callback);
}
