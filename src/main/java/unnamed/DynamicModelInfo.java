/*
 * Mutable description of a downloadable model: where to fetch it, which version and digest to
 * expect, how often it has failed, and under which conditions (confirmation, in a meeting, over
 * WWAN) the download may run. Setters store values without validation, and getters return exactly
 * what was stored.
 */
package unnamed;

public class DynamicModelInfo {
    private String modelName;
    private String modelNameKey;
    private String url;
    private int modelVersion;
    /**
     * The digest is held as a string. Nothing here checks its format or compares it with a
     * downloaded file.
     */
    private String modelSHA256;
    /**
     * Only setFailTimes changes this; nothing in this class increments it.
     */
    private int failTimes;
    private boolean showConfirm;
    private boolean downloadInMeeting;
    /**
     * Same as the default false; only setDownloadInWWAN changes it.
     */
    private boolean downloadInWWAN = false;
    /**
     * Null until setModelLevel is called, and toString then prints "null".
     */
    private CallCpuLevelOption modelLevel;

    public int getModelVersion() {
        return this.modelVersion;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getModelNameKey() {
        return this.modelNameKey;
    }

    public String getUrl() {
        return this.url;
    }

    public String getModelSHA256() {
        return this.modelSHA256;
    }

    public int getFailTimes() {
        return this.failTimes;
    }

    public CallCpuLevelOption getModelLevel() {
        return this.modelLevel;
    }

    public boolean isShowConfirm() {
        return this.showConfirm;
    }

    public boolean isDownloadInMeeting() {
        return this.downloadInMeeting;
    }

    public boolean isDownloadInWWAN() {
        return this.downloadInWWAN;
    }

    public void setModelLevel(CallCpuLevelOption modelLevel) {
        this.modelLevel = modelLevel;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelNameKey(String modelNameKey) {
        this.modelNameKey = modelNameKey;
    }

    public void setModelSHA256(String modelSHA256) {
        this.modelSHA256 = modelSHA256;
    }

    public void setModelVersion(int modelVersion) {
        this.modelVersion = modelVersion;
    }

    public void setFailTimes(int failTimes) {
        this.failTimes = failTimes;
    }

    public void setDownloadInMeeting(boolean downloadInMeeting) {
        this.downloadInMeeting = downloadInMeeting;
    }

    public void setDownloadInWWAN(boolean downloadInWWAN) {
        this.downloadInWWAN = downloadInWWAN;
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Lists every field, including the URL and digest. String fields are wrapped in single
        // quotes, and null values print as null inside the quotes.
        return "DynamicModelInfo{" +
            "modelName='" + modelName + '\'' +
            ", modelNameKey='" + modelNameKey + '\'' +
            ", url='" + url + '\'' +
            ", modelVersion=" + modelVersion +
            ", modelSHA256='" + modelSHA256 + '\'' +
            ", failTimes=" + failTimes +
            ", showConfirm=" + showConfirm +
            ", downloadInMeeting=" + downloadInMeeting +
            ", downloadInWWAN=" + downloadInWWAN +
            ", modelLevel=" + modelLevel +
            '}';
    }
}
