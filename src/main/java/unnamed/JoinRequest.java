/*
 * Holds the fields parsed from a meeting link, and on execute turns them into a RandomSampleInfo
 * for LinkJoinConfAction. An empty conference id ends the request through the cancel callback, and
 * no join happens. The prefix, offline and check flags are only logged, and they do not change the
 * join.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * One join from a general meeting link: the link's random goes to the sample, its site to the tag
 * (the domain), and the join itself is a LinkJoinConfAction.
 */
public class JoinRequest {
    private static final String TAG = JoinRequest.class.getSimpleName();

    private final String siteUrl;
    private final String random;
    private final String idPrefix;
    private final boolean needCheck;
    private final boolean isOffline;
    private final String conferenceId;
    private final RandomSampleInfo info;
    private final CancelCallback callback;

    public JoinRequest(String siteUrl, String random, String idPrefix, boolean needCheck, boolean isOffline,
                       String conferenceId, RandomSampleInfo info, CancelCallback callback) {
        this.siteUrl = siteUrl;
        this.random = random;
        this.idPrefix = idPrefix;
        this.needCheck = needCheck;
        this.isOffline = isOffline;
        this.conferenceId = conferenceId;
        // A null info is replaced so that execute can always write the id, sample and tag into it.
        this.info = info == null ? new RandomSampleInfo() : info;
        this.callback = callback;
    }

    public void execute() {
        // A link without conference id cannot be joined.
        if (TextUtils.isEmpty(conferenceId)) {
            ErrorLogHelper.logError(TAG, "link has no conferenceID");
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        info.setConfId(conferenceId);
        info.setSample(random);
        // The tag is the host alone, without scheme, port or path, taken from the site.
        info.setTag(domainOf(siteUrl));
        ErrorLogHelper.logDebug(TAG, "join by link, prefix: " + idPrefix + ", offline: " + isOffline + ", nickname checked: " + needCheck);
        new LinkJoinConfAction(info, callback).join();
    }

    private static String domainOf(String site) {
        if (TextUtils.isEmpty(site)) {
            return "";
        }
        String host = Uri.parse(site.contains("://") ? site : "https://" + site).getHost();
        // When no host can be parsed, the raw site string itself becomes the tag.
        return host == null ? site : host;
    }
}
