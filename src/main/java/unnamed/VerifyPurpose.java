package unnamed;

/**
 * Why a verification code is asked for. The value travels as the "purpose" parameter of the
 * verificationCode page; register and bind phone are the scenes of the register page.
 */
public enum VerifyPurpose {
    REGISTER("register"),
    BIND_PHONE("bindPhone"),
    LOGIN("login"),
    RESET_PWD("resetPwd");

    private final String purpose;

    VerifyPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPurpose() {
        return purpose;
    }
}
