/*
 * Holds an app id set by the constructor and path, icon, title and summary strings that are only
 * read; the class has no setters, so those four start null.
 */
package unnamed;

public class AppLinkInfo {
    public AppLinkInfo(String appId) {
        this.appId = appId;
    }

    private String path;
    private String icon;
    private String title;
    private String summary;
    private String appId;

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getAppId() {
        return appId;
    }

    public String getSummary() {
        return summary;
    }
}
