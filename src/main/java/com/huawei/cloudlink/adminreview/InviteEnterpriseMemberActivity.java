/*
 * Lets a user invite enterprise members either by sharing a web link or by opening a QR code
 * invitation screen. Both buttons go through one debounced listener to queryInvitationCode, which
 * shows a loading dialog, reads the stored channel id and asks the login API for an invitation
 * link. The flag chosen at click time decides what the success callback does with that link.
 * Failures lead to a dialog that closes the activity, a rate-limit toast or a generic busy toast,
 * each shown on the UI thread.
 */
package com.huawei.cloudlink.adminreview;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.InvitationCodeInfo;

import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.MyInfoCache;
import unnamed.PreferenceUtil;
import unnamed.PrivateSdkApi;
import unnamed.ServerException;
import unnamed.ShareHelper;
import unnamed.ToastHelper;
import unnamed.UrlOpener;

public class InviteEnterpriseMemberActivity extends BaseActivity {
    private static final String TAG = InviteEnterpriseMemberActivity.class.getSimpleName();

    private TextView wechatInviteButton;
    private TextView qrcodeInviteButton;

    /**
     * Debounced; clicks on views other than the two invite buttons are ignored.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                ErrorLogHelper.logWarning(TAG, "view is null");
                return;
            }
            if (view.getId() == R.id.hwmconf_wechat_invite) {
                ErrorLogHelper.logError(TAG, "userClick wechat invite");
                queryInvitationCode(true);
            } else if (view.getId() == R.id.hwmconf_qrcode_invite) {
                ErrorLogHelper.logError(TAG, "userClick qrcode invite");
                queryInvitationCode(false);
            }
        }
    };

    /**
     * The loading dialog shown here is dismissed first in both callbacks, before any result
     * handling.
     */
    private void queryInvitationCode(boolean isWechatInvite) {
        setLoadingDialogVisible(true);
        // If no channel id is stored, an empty string is sent.
        String channelId = PreferenceUtil.getString("mjet_preferences", "CHANNEL_ID", "",
            getApplication());
        PrivateSdkApi.getLoginApi().queryInvitationCode2(channelId, new SdkCallback<InvitationCodeInfo>() {
            @Override
            public void onSuccess(InvitationCodeInfo invitationCodeInfo) {
                ErrorLogHelper.logError(TAG, "queryInvitationCode success");
                dismissLoadingDialogSafely();
                if (invitationCodeInfo == null) {
                    ErrorLogHelper.logWarning(TAG, "invitationCodeInfo is null");
                    return;
                }
                String shareLink = invitationCodeInfo.getInvitationLink();
                if (isWechatInvite) {
                    CorporateContactInfoModel corporateContactInfoModel =
                            MyInfoCache.getInstance(AppContextUtils.getApplication())
                                    .getCachedMyInfoModel();
                    // With no cached profile nothing is shared and no message is shown, because
                    // the share title needs the user's name.
                    if (corporateContactInfoModel != null) {
                        ShareHelper.shareWebLink(shareLink,
                                String.format(AppContextUtils.getContext()
                                        .getString(R.string.hwmconf_invite_invite),
                                        corporateContactInfoModel.getName()),
                                AppContextUtils.getContext()
                                        .getString(R.string.hwmconf_invite_welcome),
                                InviteEnterpriseMemberActivity.this
                                        .getApplicationContext());
                    }
                } else {
                    // The link is passed through Uri.encode so its own ?, & and = characters do
                    // not split the deep link's query; for example, "a?b=c" becomes "a%3Fb%3Dc".
                    UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=qrcodeinvite&shareLink="
                            + Uri.encode(shareLink));
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "queryInvitationCode failed: " + sdkerr);
                dismissLoadingDialogSafely();
                // Only the invitation-disabled error gets the dialog, whose confirm button also
                // finishes this activity; an HTTP 429 error gets the shared join-error toast;
                // every other error gets the busy toast.
                if (sdkerr == SDKERR.USG_INVITATION_ENABLE_INVALID) {
                    showErrorDialogOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_invite_forbidden));
                } else if (ServerException.isHttpError429(sdkerr)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else {
                    showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_invite_enterprise_members_layout;
    }

    @Override
    public void parseIntentExtras(Bundle intentExtras) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        wechatInviteButton = (TextView) findViewById(R.id.hwmconf_wechat_invite);
        wechatInviteButton.setOnClickListener(clickListener);
        qrcodeInviteButton = (TextView) findViewById(R.id.hwmconf_qrcode_invite);
        qrcodeInviteButton.setOnClickListener(clickListener);
    }

    @Override
    public void initListeners() {
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_invite_member);
        // The navigation bar gets the invite title and an empty subtitle.
        initNavigationBarWithSubtitle(title, "");
    }

    @Override
    public void initObservers() {

    }

    /**
     * Wraps the toast in runOnUiThread so it runs on the main thread whichever thread delivers the
     * SDK callback.
     */
    private void showToastOnUiThread(final String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    /**
     * Static and built on the application context, so it holds no reference to this activity.
     */
    private static void showToast(String msg) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                .setText(msg)
                .setOffsetY(2000)
                .show();
    }

    private void showErrorDialogOnUiThread(final String errMsg) {
        runOnUiThread(() -> showErrorDialog(errMsg));
    }

    /**
     * The dialog uses this activity as its context and has a single confirm button.
     */
    private void showErrorDialog(String errMsg) {
        CommonDialogBuilder loginErrDialog = (new CommonDialogBuilder(this))
                .setMessage(errMsg)
                .setMessageGravity(Gravity.CENTER);
        loginErrDialog.addButton(
                AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                (dialog, button, which) -> onDialogConfirmClicked(dialog, button, which)
        ).show();
    }

    /**
     * Confirming both dismisses the dialog and closes the invite screen, since invitations are
     * disabled.
     */
    private void onDialogConfirmClicked(Dialog dialog, Button button, int clickPos) {
        dialog.dismiss();
        finish();
    }
}
