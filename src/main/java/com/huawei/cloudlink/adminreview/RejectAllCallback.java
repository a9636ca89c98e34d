/*
 * Handles the result of the bulk reject request started from ButtonClickListener. Success hides
 * loading, shows a done toast, posts a ToggleState(true) event on the default EventBus and reloads
 * the list from offset 0. Failure hides loading and shows either the rate-limit toast for HTTP 429
 * or a generic retry toast.
 */
package com.huawei.cloudlink.adminreview;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.ToggleState;
import unnamed.ServerException;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import unnamed.ToastHelper;
import org.greenrobot.eventbus.EventBus;

class RejectAllCallback implements SdkCallback<Void> {
    final ButtonClickListener listener;

    RejectAllCallback(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the accept path, this also posts ToggleState before the reload. Resetting offset and
     * the adapter makes the following query replace the list.
     */
    public void onRejectAllSucceeded(Void data) {
        ErrorLogHelper.logError(PendingReviewFragment.TAG, "rejectCorpApplicantAll success");
        listener.fragment.hideLoading();
        listener.fragment.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_done));

        EventBus.getDefault().post(new ToggleState(true));

        // 全部拒绝成功，刷新待审批列表
        listener.fragment.offset = 0;

        if (listener.fragment.adapter != null) {
            listener.fragment.adapter.clearItems();
        }

        listener.fragment.queryPendingReviews(true);
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        ErrorLogHelper.logError(PendingReviewFragment.TAG, "rejectCorpApplicantAll failed: " + sdkerr);

        listener.fragment.hideLoading();

        if (ServerException.isHttpError429(sdkerr)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            listener.fragment.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_failandtry));
        }
    }

    @Override
    public void onSuccess(Void data) {
        onRejectAllSucceeded(data);
    }
}
