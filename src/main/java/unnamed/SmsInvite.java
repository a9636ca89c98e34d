package unnamed;

import android.content.Context;

/**
 * Shares the meeting invitation by SMS. getWidth, getHeight and getOrientation return the view,
 * icon and label resource ids of this action, not sizes.
 */
public class SmsInvite implements PlayerHost {
    private String content;

    @Override
    public int getWidth() {
        return ViewIds3.hwmconf_common_sms_invite;
    }

    @Override
    public int getHeight() {
        return DrawableResourceIds2.hwmconf_comui_share_to_msg;
    }

    @Override
    public int getOrientation() {
        return HwmconfStringIds.hwmconf_share_cloudlink_invite_sms;
    }

    @Override
    public void attach(Context context) {
        QrCodeSaver.shareToMessage(content, context);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
