/*
 * Mutable holder that pairs a PendingIntent with the title, content text and icon resource shown
 * beside it. All four values can be given at construction or set later.
 */
package unnamed;

import android.app.PendingIntent;

public class PendingIntentInfo {
    private String title;
    private String content;
    private PendingIntent pendingIntent;
    private int iconRes;

    public PendingIntentInfo(PendingIntent pendingIntent, String title, String content, int iconRes) {
        this.pendingIntent = pendingIntent;
        this.title = title;
        this.content = content;
        this.iconRes = iconRes;
    }

    public String getContent() {
        return this.content;
    }

    public String getTitle() {
        return this.title;
    }

    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * This form leaves the strings and the intent null and the icon at 0 until the setters fill
     * them in.
     */
    public PendingIntentInfo() {
    }
}
