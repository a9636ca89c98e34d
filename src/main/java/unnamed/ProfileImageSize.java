package unnamed;

/**
 * The size of a profile image to download; the server takes the describe text as size.
 */
public enum ProfileImageSize {
    SMALL(0, "SMALL"),
    MIDDLE(1, "MIDDLE"),
    LARGE(2, "LARGE");

    private final int code;

    private final String describe;

    ProfileImageSize(int code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public int getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }
}
