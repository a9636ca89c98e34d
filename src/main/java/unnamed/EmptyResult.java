package unnamed;

import org.json.JSONObject;

/**
 * The answer to the latest privacy statement query: the statement's version not yet signed and
 * the addresses of the statement, the terms of service and the change notes, by language. Built
 * empty when the query was not needed, or with the error text when it failed.
 */
public class EmptyResult {
    private String errorInfo = "";

    private String notSignPrivacyVersion = "";

    private String downloadUrl = "";

    private String serviceUrlCh = "";

    private String serviceUrlEn = "";

    private String privacyUrlCh = "";

    private String privacyUrlEn = "";

    private String changeUrl = "";

    private String changeUrlEn = "";

    public EmptyResult() {
    }

    public EmptyResult(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Reads the server's answer; a missing field stays "".
     */
    public EmptyResult(JSONObject json) {
        notSignPrivacyVersion = json.optString("version");
        downloadUrl = json.optString("downloadUrl");
        serviceUrlCh = json.optString("service_url_ch");
        serviceUrlEn = json.optString("service_url_en");
        privacyUrlCh = json.optString("privacy_url_ch");
        privacyUrlEn = json.optString("privacy_url_en");
        changeUrl = json.optString("change_url");
        changeUrlEn = json.optString("change_url_en");
    }

    public String getNotSignPrivacyVersion() {
        return notSignPrivacyVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getServiceUrlCh() {
        return serviceUrlCh;
    }

    public String getServiceUrlEn() {
        return serviceUrlEn;
    }

    public String getPrivacyUrlCh() {
        return privacyUrlCh;
    }

    public String getPrivacyUrlEn() {
        return privacyUrlEn;
    }

    public String getChangeUrl() {
        return changeUrl;
    }

    public String getChangeUrlEn() {
        return changeUrlEn;
    }

    /**
     * The language the statement is asked for, as an Accept-Language value.
     */
    public enum Language {
        Chinese("zh-CN"),
        English("en-US");

        private final String language;

        Language(String language) {
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }
    }
}
