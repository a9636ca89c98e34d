/*
 * Mutable settings for one notification channel, keyed by a channel id that cannot change;
 * lock-screen visibility and importance start at 0 and shown at false until the setters change
 * them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelConfig {

    private final String channelId;
    private int lockscreenVisibility;
    private int importance;
    private boolean shown;

    public NotificationChannelConfig(String channelId) {
        // Kotlin's Intrinsics check throws if channelId is null, so every instance has a non-null
        // id.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelId = channelId;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final int getLockscreenVisibility() {
        return lockscreenVisibility;
    }

    public final int getImportance() {
        return importance;
    }

    public final boolean isShown() {
        return shown;
    }

    public final void setShown(boolean flag) {
        shown = flag;
    }

    public final void setLockscreenVisibility(int lockscreenVisibility) {
        this.lockscreenVisibility = lockscreenVisibility;
    }

    public final void setImportance(int importance) {
        this.importance = importance;
    }
}
