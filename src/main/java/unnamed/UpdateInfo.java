/*
 * Serializable bean for update details: a version number, a url and a signature, a min and max
 * client version, flags for confirmation, in-meeting and WWAN download, and a UserConfig. Every
 * field is a plain get/set pair with no validation or checks between fields.
 */
package unnamed;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private boolean downloadInMeeting;
    /**
     * This flag starts as false explicitly. The other booleans also default to false, version
     * defaults to 0, and the strings and userConfig default to null.
     */
    private boolean downloadInWWAN = false;
    /**
     * The client versions are stored as raw strings, and this class never parses or compares them.
     */
    private String maxClientVersion;
    private String minClientVersion;
    private boolean showConfirm;
    private String signature;
    private String url;
    /**
     * This field is not transient, so serializing the object with a non-null UserConfig needs
     * UserConfig to be Serializable.
     */
    private UserConfig userConfig;
    private int version;

    public String getMaxClientVersion() {
        return this.maxClientVersion;
    }

    public String getMinClientVersion() {
        return this.minClientVersion;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getUrl() {
        return this.url;
    }

    public UserConfig getUserConfig() {
        return this.userConfig;
    }

    public int getVersion() {
        return this.version;
    }

    public boolean isDownloadInMeeting() {
        return this.downloadInMeeting;
    }

    public boolean isDownloadInWWAN() {
        return this.downloadInWWAN;
    }

    public boolean isShowConfirm() {
        return this.showConfirm;
    }

    public void setDownloadInMeeting(boolean downloadInMeeting) {
        this.downloadInMeeting = downloadInMeeting;
    }

    public void setDownloadInWWAN(boolean downloadInWWAN) {
        this.downloadInWWAN = downloadInWWAN;
    }

    public void setMaxClientVersion(String maxClientVersion) {
        this.maxClientVersion = maxClientVersion;
    }

    public void setMinClientVersion(String minClientVersion) {
        this.minClientVersion = minClientVersion;
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
