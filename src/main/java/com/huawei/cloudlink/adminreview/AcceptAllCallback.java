/*
 * Handles the result of the bulk accept request that ButtonClickListener starts once the user
 * confirms, and reaches the fragment through that listener. On success it hides the loading
 * dialog, shows a done toast and reloads the pending list from the first page. On failure it hides
 * the dialog and picks a toast by error code.
 */
package com.huawei.cloudlink.adminreview;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.ServerException;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.ToastHelper;

class AcceptAllCallback implements SdkCallback<Void> {
    final ButtonClickListener listener;

    AcceptAllCallback(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Offset is reset and the adapter cleared before querying with isLoadMore true, so
     * handleQueryResult treats the response as a fresh first page instead of appending to old
     * rows.
     */
    public void onAcceptAllSucceeded(Void data) {
        ErrorLogHelper.logError(PendingReviewFragment.TAG, "acceptCorpApplicantAll success");
        listener.fragment.hideLoading();
        listener.fragment.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_done));
        // 批量接受成功，刷新待审批列表
        listener.fragment.offset = 0;

        if (listener.fragment.adapter != null) {
            listener.fragment.adapter.clearItems();
        }

        listener.fragment.queryPendingReviews(true);
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        ErrorLogHelper.logError(PendingReviewFragment.TAG, "acceptCorpApplicantAll failed: " + sdkerr);

        listener.fragment.hideLoading();

        // Codes are checked in order: an applicant already handled, the company user limit, then
        // an HTTP 429 from the server; anything else gets the generic retry toast.
        if (sdkerr == SDKERR.USG_CORP_APPLICANT_INVALID) {
            // 已处理的成员点击同意/拒绝时提示
            listener.fragment.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_fail));
        } else if (sdkerr == SDKERR.USG_CORP_USER_NUMBER_MAX) {
            // 该企业用户数量已达上限
            listener.fragment.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_limit));
        } else if (ServerException.isHttpError429(sdkerr)) {
            // 服务端限制
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            // 其他错误
            listener.fragment.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_failandtry));
        }
    }

    @Override
    public void onSuccess(Void data) {
        onAcceptAllSucceeded(data);
    }
}
