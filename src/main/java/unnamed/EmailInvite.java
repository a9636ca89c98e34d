package unnamed;

import android.content.Context;

/**
 * Shares the meeting invitation by e-mail. getWidth, getHeight and getOrientation return the view,
 * icon and label resource ids of this action, not sizes.
 */
public class EmailInvite implements PlayerHost {
    private String content;
    private String title;

    @Override
    public int getWidth() {
        return ViewIds3.hwmconf_common_email_invite;
    }

    @Override
    public int getHeight() {
        return DrawableResourceIds2.hwmconf_comui_share_to_email;
    }

    @Override
    public int getOrientation() {
        return HwmconfStringIds.hwmconf_share_cloudlink_invite_email;
    }

    @Override
    public void attach(Context context) {
        QrCodeSaver.shareToMail(title, content, context);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
