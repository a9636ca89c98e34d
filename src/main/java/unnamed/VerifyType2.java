package unnamed;

/**
 * Where a verification code is sent, given as the "type" parameter of the verificationCode page.
 */
public enum VerifyType2 {
    MOBILE("mobile"),
    EMAIL("email");

    private final String type;

    VerifyType2(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
