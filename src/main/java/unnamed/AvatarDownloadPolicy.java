/*
 * Avatar download policies, each pairing a numeric type from 0 to 2 with a description: never
 * download, download when no local cache exists, or always download.
 */
package unnamed;

public enum AvatarDownloadPolicy {
    NOT_DOWNLOAD(0, "不下载头像"),
    DOWNLOAD_WHEN_NO_CACHE(1, "无本地缓存时下载头像"),
    FORCE_DOWNLOAD(2, "强制下载头像");

    private int type;
    private String description;

    AvatarDownloadPolicy(int type, String description) {
        this.type = type;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }
}
