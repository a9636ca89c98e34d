/*
 * Share action that copies a stored link to the clipboard and confirms it with a toast. Its three
 * int getters return resource ids (a view id, a drawable and a string), not sizes or an
 * orientation.
 */
package unnamed;

import android.content.Context;

public class CopyLinkAction implements PlayerHost {
    private String shareLink;
    private String successMessage;

    @Override
    public int getWidth() {
        return ViewIds3.hwmconf_participant_meeting_link_copy;
    }

    @Override
    public int getHeight() {
        return DrawableResourceIds2.hwmconf_comui_share_to_clipboard;
    }

    @Override
    public int getOrientation() {
        return HwmconfStringIds.hwmconf_share_cloudlink_invite_copy;
    }

    @Override
    public void attach(Context context) {
        // The default success text is looked up only when no message was set or null was set. The
        // looked-up text is then kept for later calls.
        if (this.successMessage == null) {
            this.successMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_share_cloudlink_to_copy_success_default);
        }
        // setShareLink has to be called before attach, or the shareLink field is still null when
        // it is handed to the clipboard helper.
        ClipboardUtils.copyToClipboard(this.shareLink, context);
        ToastHelper.getInstance().setContext(context).setText(this.successMessage).show();
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
