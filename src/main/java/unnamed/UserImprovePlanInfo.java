package unnamed;

import org.json.JSONObject;

/**
 * The latest user improvement plan version, the version the user signed and the plan's addresses.
 * Built from an error text, it is empty.
 */
public class UserImprovePlanInfo {
    private String version = "";

    private String signedVersion = "";

    private String url = "";

    private String urlEn = "";

    public UserImprovePlanInfo(JSONObject json) {
        version = json.optString("version");
        signedVersion = json.optString("signedVersion");
        url = json.optString("url");
        urlEn = json.optString("urlEn");
    }

    public UserImprovePlanInfo(String errorInfo) {
    }

    public String getVersion() {
        return version;
    }

    public String getSignedVersion() {
        return signedVersion;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlEn() {
        return urlEn;
    }

    /**
     * Joined when the user has signed a version of the plan.
     */
    public boolean isJoined() {
        return !signedVersion.isEmpty();
    }
}
