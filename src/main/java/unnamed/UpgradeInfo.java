/*
 * Mutable holder for an upgrade check: a force-update code, release notes in two languages, a
 * version, a download URL and a trial flag. String fields start as empty strings, so getters
 * return non-null unless a setter stored null; toString prints every field.
 */
package unnamed;

public class UpgradeInfo {
    /**
     * Kept as an int with default 0; no meaning of other values is set here, and toString labels
     * it isForceUpdate.
     */
    private int forceUpdate = 0;
    private String whatsNewCHN = "";
    private String whatsNewENG = "";
    private String downloadVersion = "";
    private String downloadUrl = "";
    private boolean trialVersion = false;

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getDownloadVersion() {
        return this.downloadVersion;
    }

    public int getForceUpdate() {
        return this.forceUpdate;
    }

    public String getWhatsNewCHN() {
        return this.whatsNewCHN;
    }

    public String getWhatsNewENG() {
        return this.whatsNewENG;
    }

    public boolean isTrialVersion() {
        return this.trialVersion;
    }

    public void setDownloadUrl(String url) {
        this.downloadUrl = url;
    }

    public void setDownloadVersion(String version) {
        this.downloadVersion = version;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setTrialVersion(boolean trialVersion) {
        this.trialVersion = trialVersion;
    }

    public void setWhatsNewCHN(String whatsNewCHN) {
        this.whatsNewCHN = whatsNewCHN;
    }

    public void setWhatsNewENG(String whatsNewENG) {
        this.whatsNewENG = whatsNewENG;
    }

    @Override
    public String toString() {
        // The label reads UpgradeInfoModel, not the class name, so log searches must use that
        // text.
        return "UpgradeInfoModel{isForceUpdate=" + this.forceUpdate + ", whatsNewCHN='" + this.whatsNewCHN
                + "', whatsNewENG='" + this.whatsNewENG + "', downloadVersion='" + this.downloadVersion + "', downloadUrl='"
                + this.downloadUrl + "', isTrialVersion=" + this.trialVersion + '}';
    }
}
