package unnamed;

/**
 * The statements a user signs; the value is the privacy type the server knows them by.
 */
public enum PrivacyType {
    MOBILE_PRIVACY_STATEMENT(1),
    MOBILE_USER_IMPROVEMENT_PLAN(2),
    TV_PRIVACY_STATEMENT(3);

    private final int value;

    PrivacyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
