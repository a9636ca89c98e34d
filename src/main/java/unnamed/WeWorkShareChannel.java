/*
 * Share entry that sends a link to WeWork through WeWorkManager. The PlayerHost getters return a
 * view id, a drawable and a string resource rather than sizes. The setters store the title, URL
 * and description, which attach reads when sending. The Companion holds only constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

public final class WeWorkShareChannel implements PlayerHost {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = WeWorkShareChannel.class.getSimpleName();

    private String shareTitle = "";
    private String shareUrl = "";
    private String shareDescription = "";

    @Override
    public int getWidth() {
        return R.id.hwmconf_common_wework_invite;
    }


    @Override
    public int getHeight() {
        return R.drawable.hwmconf_comui_share_to_wework;
    }

    @Override
    public int getOrientation() {
        return R.string.hwmconf_wxwork_share;
    }

    @Override
    public void attach(Context context) {
        // A null or blank URL logs a warning and sends nothing. Title and description start as
        // empty strings, but the setters can replace them with null.
        if (shareUrl == null || StringHelper.isBlank(shareUrl)) {
            ErrorLogHelper.logWarning(TAG, "weWork share failed, url is null!");
            return;
        }
        WeWorkManager weWorkManager = WeWorkManager.INSTANCE;
        weWorkManager.sendWeWorkLink(shareUrl, shareTitle, shareDescription);
    }

    public final void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public final void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {

        }

    }

}
