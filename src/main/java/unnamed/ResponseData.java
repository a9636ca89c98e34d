package unnamed;

/**
 * The cloud site the app works with: the China site or the international (Asia-Pacific) one. The
 * description is what the first-login page stores as the chosen edition.
 */
public enum ResponseData {
    SITE_TYPE_HEC_CN("HEC_CN"),
    SITE_TYPE_HEC_AP("HEC_AP");

    private final String description;

    ResponseData(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
