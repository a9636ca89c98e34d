package unnamed;

/**
 * Switches of the directory queries and the head-portrait transfers; all are on unless turned
 * off. Also keeps the UI SDK's status query.
 */
public final class ContactQuerySwitch {
    private static volatile boolean enabled = true;

    private static volatile boolean uploadEnabled = true;

    private static volatile boolean downloadEnabled = true;

    private static volatile StatusQuery statusQuery;

    private ContactQuerySwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public static boolean isDownloadEnabled() {
        return downloadEnabled;
    }

    public static void setStatusQuery(StatusQuery query) {
        statusQuery = query;
    }
}
