package unnamed;

/**
 * Everything DataConfController needs to create one data conference: the join parameters, the
 * components to load, the option flags and the local paths, screen and device facts.
 */
public class NewConfMsg {
    private JoinShareParam joinShareParam;
    private int confOption;
    private int optionFlags;
    private String dataPath;
    private String logPath;
    private String cacheDir;
    private int dpiX;
    private int dpiY;
    private int deviceType;
    private int mediaType;
    private int sessionType;

    public NewConfMsg(JoinShareParam joinShareParam) {
        this.joinShareParam = joinShareParam;
    }

    public JoinShareParam getJoinShareParam() {
        return joinShareParam;
    }

    /**
     * The components to load, as the bit set of getConfOption (2 screen share, 512 whiteboard).
     */
    public int getComponentId() {
        return confOption;
    }

    public void setConfOption(int confOption) {
        this.confOption = confOption;
    }

    /**
     * The conference option flags, sent as the new conference's option.
     */
    public int getConfFlag() {
        return optionFlags;
    }

    public void setOptionFlags(int optionFlags) {
        this.optionFlags = optionFlags;
    }

    /**
     * The resource folder, where the annotation resources are found.
     */
    public String getResourcePath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setDpiX(int dpiX) {
        this.dpiX = dpiX;
    }

    public void setDpiY(int dpiY) {
        this.dpiY = dpiY;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * Drops the join parameters, which hold the conference's keys.
     */
    public void release() {
        joinShareParam = null;
    }

    @Override
    public String toString() {
        return "NewConfMsg{confOption=" + confOption + ", optionFlags=" + optionFlags + ", dataPath=" + dataPath + ", logPath=" + logPath + ", cacheDir=" + cacheDir
            + ", deviceType=" + deviceType
            + ", mediaType=" + mediaType + ", sessionType=" + sessionType + ", dpi=" + dpiX + "x" + dpiY + "}";
    }
}
