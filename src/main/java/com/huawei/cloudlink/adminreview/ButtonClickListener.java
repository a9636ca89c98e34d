/*
 * Reacts to the three bottom buttons of the pending review page: bulk approve, bulk reject and
 * invite members. A bulk action first opens a confirm dialog through the fragment. The confirm
 * handler dismisses that dialog, shows loading and calls the login API, passing a callback that
 * reaches the fragment through this listener's fragment field. Invite opens a route URL instead.
 * Clicks arrive through the base class's onDebouncedClick.
 */
package com.huawei.cloudlink.adminreview;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.huawei.CloudLink.R;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.UrlOpener;
import unnamed.DebouncedClickListener;
import unnamed.PrivateSdkApi;

class ButtonClickListener extends DebouncedClickListener {
    final PendingReviewFragment fragment;

    ButtonClickListener(PendingReviewFragment fragment) {
        this.fragment = fragment;
    }

    private void showApproveAllDialog() {
        fragment.showConfirmDialog(AppContextUtils.getContext().getString(R.string.hwmconf_approve_approveallconfirm),
                R.id.hwmconf_all_agree_apply, (Dialog dialog1, Button button, int tag) -> onApproveAllConfirmed(dialog1, button, tag));
    }

    private void showRejectAllDialog() {
        fragment.showConfirmDialog(AppContextUtils.getContext().getString(R.string.hwmconf_approve_rejectallconfirm),
                R.id.hwmconf_all_reject_apply, (Dialog dialog1, Button button, int tag) -> onRejectAllConfirmed(dialog1, button, tag));
    }

    /**
     * The confirm button does not close its dialog, so it is dismissed here before the loading
     * dialog appears; button and tag are unused.
     */
    private void onApproveAllConfirmed(Dialog dialog, Button button, int tag) {
        dialog.dismiss();
        fragment.showLoading();
        PrivateSdkApi.getLoginApi().acceptCorpApplicantAll2(new AcceptAllCallback(this));
    }

    private void onRejectAllConfirmed(Dialog dialog, Button button, int tag) {
        dialog.dismiss();
        fragment.showLoading();
        PrivateSdkApi.getLoginApi().rejectCorpApplicantAll2(new RejectAllCallback(this));
    }

    @Override
    protected void onDebouncedClick(View v) {
        // A null view is logged and ignored, and ids other than the three handled ones fall
        // through with no action.
        if (v == null)
        {
            ErrorLogHelper.logWarning(PendingReviewFragment.TAG, "view is null");
            return;
        }

        if (v.getId() == R.id.hwmconf_all_agree) {
            ErrorLogHelper.logError(PendingReviewFragment.TAG, "userClick all agree");
            // 点击待审批成员界面的“批量同意”按钮，需要弹窗确认后
            // 调用 SDK 批量接受/拒绝接口
            showApproveAllDialog();
        } else if (v.getId() == R.id.hwmconf_all_reject) {
            ErrorLogHelper.logError(PendingReviewFragment.TAG, "userClick all reject");
            showRejectAllDialog();
        } else if (v.getId() == R.id.hwmconf_invite_members) {
            ErrorLogHelper.logError(PendingReviewFragment.TAG, "goRouteInviteEnterpriseMemberActivity");
            UrlOpener.openUrl("cloudlink://hwmeeting/InviteEnterpriseMemberActivity");
        }
    }
}
