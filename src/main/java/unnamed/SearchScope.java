package unnamed;

/**
 * Which members a directory search returns; the server takes the describe text as searchScope.
 */
public enum SearchScope {
    ALL("ALL"),
    NORMAL_USER("NORMAL_USER"),
    HARD_TERMINAL("HARD_TERMINAL");

    private final String describe;

    SearchScope(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }
}
