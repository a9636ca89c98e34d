package unnamed;

/**
 * A meeting to join from a scanned pairing code: the scanned URL and the meeting's ID and password.
 */
public class ScanPairParam {
    private String url;

    private String confId;

    private String confPassword;

    public String getUrl() {
        return url;
    }

    public ScanPairParam setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ScanPairParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public ScanPairParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }
}
