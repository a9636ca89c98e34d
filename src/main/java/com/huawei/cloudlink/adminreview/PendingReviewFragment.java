/*
 * Shows applicants awaiting approval in a RecyclerView and lets an admin accept one at a time or
 * open a detail page, while ButtonClickListener handles the bulk actions. Each query asks for up
 * to 100 applicants at the current offset. handleQueryResult stores the total, posts it and
 * switches between the empty and list layouts; for load-more queries it also replaces or appends
 * items and advances offset. The offset field and adapter are shared with the bulk callbacks,
 * which reset both before reloading. The loading dialog and toasts are posted to
 * ConfMessageHandler rather than shown directly.
 */
package com.huawei.cloudlink.adminreview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.adminreview.adapter.ReviewMembersListItemAdapter;
import com.huawei.cloudlink.adminreview.model.ReviewDetailModel;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseFragment;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CorpApplicantStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.QueryCorpApplicantListParam;
import com.huawei.hwmsdk.model.result.CorpApplicantList;
import com.huawei.hwmsdk.model.result.CorpApplicantUserDetail;

import unnamed.AppContextUtils;
import unnamed.ActivityNavigator;
import unnamed.InviteeCountEvent;
import unnamed.CallGate;
import unnamed.CommonDialogBuilder;
import unnamed.ConfDialogBuilder;
import unnamed.ConfMessageHandler;
import unnamed.ConfProgressDialog;
import unnamed.CorpApplicantQuery;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import unnamed.ServerException;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import org.greenrobot.eventbus.EventBus;

/**
 * Lists corporate applicants still awaiting approval. It loads them in pages of 100 using offset
 * and posts the server's total count as an InviteeCountEvent.
 */
public class PendingReviewFragment extends HCBaseFragment {
    static final String TAG = "PendingReviewFragment";
    /**
     * Updated in onScrolled and compared with the adapter's item count when scrolling stops, to
     * decide whether to load more.
     */
    private int lastVisiblePosition = 0;
    /**
     * Server offset for the next load-more query. It grows by the number of users returned once
     * paging is in use and drops by one after a single accept. resumeData and the bulk callbacks
     * reset it to 0.
     */
    int offset = 0;

    /**
     * Total pending count from the last successful query; it drives the empty state and stops
     * paging once offset reaches it.
     */
    private int pendingReviewCount = 0;

    LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    /**
     * Package-private so the bulk accept and reject callbacks can clear it; null until initData
     * runs.
     */
    ReviewMembersListItemAdapter adapter;

    // 批量同意和批量拒绝的view
    private TextView agreeAllView;

    private TextView rejectAllView;

    // 待审批列表为空时展示的按键和view
    private TextView emptyView;

    private TextView inviteMembersView;

    private LinearLayout bottomLayout;

    // 分隔线
    private View dividerLine;

    private ConfProgressDialog loadingDialog;

    /**
     * Set when a scroll triggers a load and cleared in both query callbacks, so a second scroll to
     * the bottom cannot start an overlapping load-more.
     */
    boolean isLoading = false;

    /**
     * One debounced listener serves all three bottom buttons and tells them apart by view id.
     */
    private View.OnClickListener clickListener = new ButtonClickListener(this);

    /**
     * The message is handed to ConfMessageHandler, and showToastNow displays it when the posted
     * task runs.
     */
    void showToast(final String msg) {
        ConfMessageHandler.getInstance().post(() -> showToastNow(msg));
    }

    /**
     * Runs after a single accept succeeds. The query with isLoadMore false only refreshes the
     * total, the posted count and the empty state, while the accepted row is removed from the
     * adapter locally. Offset drops by one, never below 0, to match the one row removed.
     */
    private void onAcceptSuccess(CorpApplicantUserDetail corpApplicantUserDetail) {
        queryPendingReviews(false);
        showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_done));
        // 接受成功，从 待审批成员 列表中移除
        if (adapter != null) {
            adapter.removeSelectedId(corpApplicantUserDetail.getId());
            adapter.removeItem(corpApplicantUserDetail);
        }

        if (offset > 0) {
            --offset;
        }

    }

    /**
     * A null list returns early without touching any state. Otherwise the count is stored and
     * posted and the empty state is updated for every query; only load-more queries change the
     * list.
     */
    private void handleQueryResult(CorpApplicantList corpApplicantList, boolean isLoadMore) {
        if (corpApplicantList == null) {
            ErrorLogHelper.logWarning(TAG, "corpApplicantList is null");
            return;
        }

        ErrorLogHelper.logError(TAG, "queryPendingReviewList success");

        pendingReviewCount = corpApplicantList.getCount();
        EventBus.getDefault().post(new InviteeCountEvent(pendingReviewCount, CorpApplicantStatus.APPLY_APPLICANT));

        updateEmptyState();

        ErrorLogHelper.logError(TAG, "pendingReviewCount: " + pendingReviewCount);

        // 配置加载更多
        if (isLoadMore) {
            // Paging stops once every pending applicant has been fetched. For example, a count of
            // 250 after pages of 100, 100 and 50 leaves offset at 250.
            if (offset >= pendingReviewCount) {
                ErrorLogHelper.logError(TAG, "offset is large to pendingReviewCount");
                return;
            }

            if (adapter == null) {
                ErrorLogHelper.logWarning(TAG, "mReviewMembersListItemAdapter is null");
                return;
            }
            //小于100清空全部，然后重新添加
            if (pendingReviewCount <= 100 && offset == 0) {
                adapter.clearItems();
            } else {
                //超过100条，不断加offset,直到加到最大，清空重新动态加载
                if (offset == 0) {
                    adapter.clearItems();
                }
                if (corpApplicantList.getUsers() != null) {
                    offset += corpApplicantList.getUsers().size();
                }
            }
            adapter.addItems(corpApplicantList.getUsers());
        }
    }

    private void updateEmptyState() {
        // Does nothing until initViewAndEventListeners has bound all four views.
        if (emptyView == null || inviteMembersView == null || bottomLayout == null || dividerLine == null) {
            return;
        }

        // An empty result also clears any rows still shown and swaps the bulk buttons for the
        // empty message and invite button.
        if (pendingReviewCount == 0) {
            if (adapter != null) {
                adapter.clearItems();
            }
            emptyView.setVisibility(View.VISIBLE);
            inviteMembersView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            inviteMembersView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nulls the field after dismissing, so the next showLoadingDialog builds a new dialog.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Built lazily on first use with the application context, then reused while the field stays
     * set.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ConfDialogBuilder(AppContextUtils.getApplication()).show();
        } else {
            loadingDialog.show();
        }
    }

    private static void showToastNow(String msg) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(msg).setOffsetY(2000).show();
    }

    public static PendingReviewFragment newInstance() {
        ErrorLogHelper.logError(TAG, " newInstance PendingReviewFragment");
        return new PendingReviewFragment();
    }

    /**
     * Always requests 100 applicants in pending status, starting at the current offset. Both
     * callbacks clear isLoading and hide the load-more footer. Failures are only logged, leaving
     * the list and the count as they were.
     */
    void queryPendingReviews(final boolean isLoadMore) {
        QueryCorpApplicantListParam queryCorpApplicantListParam = new QueryCorpApplicantListParam();
        queryCorpApplicantListParam.setOffset(offset);
        queryCorpApplicantListParam.setLimit(100);
        queryCorpApplicantListParam.setStatus(CorpApplicantStatus.APPLY_APPLICANT);
        CorpApplicantQuery.getInstance().queryCorpApplicantList(queryCorpApplicantListParam, new SdkCallback<CorpApplicantList>() {
            @Override
            public void onSuccess(CorpApplicantList corpApplicantList) {
                isLoading = false;
                // 配置加载更多
                if (adapter != null) {
                    adapter.setLoadMoreVisible(false);
                }
                handleQueryResult(corpApplicantList, isLoadMore);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                isLoading = false;
                // 配置加载更多
                if (adapter != null) {
                    adapter.setLoadMoreVisible(false);
                }
                ErrorLogHelper.logError(TAG, "queryPendingReviewList failed: " + sdkerr);
            }
        });
    }

    /**
     * Cancel-button handler; the button and id are ignored.
     */
    private static void dismissDialog(Dialog dialog, Button button, int buttonId) {
        dialog.dismiss();
    }

    /**
     * Cancel closes the dialog itself. The confirm button carries tagId and the caller's listener,
     * which must dismiss the dialog on its own, as ButtonClickListener does.
     */
    void showConfirmDialog(String content, int tagId, DialogHelper.DialogButtonListener listener) {
        new CommonDialogBuilder(getActivity()).setMessage(content).setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_cancel), R.style.hwmconf_ClBtnTransBgGrayTxt,
                        (Dialog dialog, Button button, int tag) -> dismissDialog(dialog, button, tag)).addButton(
                AppContextUtils.getContext().getString(R.string.hwmconf_app_sure), R.style.hwmconf_ClBtnTransBgBlueTxt, tagId, listener).show();
    }

    /**
     * Copies the fields the detail page needs; the SDK's getDescript value goes into description.
     */
    private ReviewDetailModel convertToDetailModel(CorpApplicantUserDetail detail) {
        ReviewDetailModel model = new ReviewDetailModel();
        model.setStatus(detail.getStatus());
        model.setId(detail.getId());
        model.setInviteeName(detail.getInviteeName());
        model.setDeptFullName(detail.getDeptFullName());
        model.setInviteeContact(detail.getInviteeContact());
        model.setApplicationTime(detail.getApplicationTime());
        model.setDescription(detail.getDescript());
        model.setAuditor(detail.getAuditor());
        model.setInviterName(detail.getInviterName());
        model.setAuditTime(detail.getAuditTime());
        return model;
    }

    @Override
    public String getLogTag() {
        return PendingReviewFragment.class.getSimpleName();
    }

    @Override
    protected boolean shouldInitTitleBar() {
        return false;
    }

    /**
     * Reloads from scratch each time the page resumes: offset and list are reset first, so the
     * load-more query is treated as page one.
     */
    @Override
    public void resumeData() {
        ErrorLogHelper.logError(TAG, "resumeData");
        offset = 0;

        if (adapter != null) {
            adapter.clearItems();
        }

        queryPendingReviews(true);
    }

    @Override
    protected Boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_pending_review_layout;
    }

    @Override
    public void initViewAndEventListeners(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.hwmconf_pending_review_recycleview);
        agreeAllView = (TextView) view.findViewById(R.id.hwmconf_all_agree);
        rejectAllView = (TextView) view.findViewById(R.id.hwmconf_all_reject);
        emptyView = (TextView) view.findViewById(R.id.hwmconf_pending_review_list_empty);
        inviteMembersView = (TextView) view.findViewById(R.id.hwmconf_invite_members);
        bottomLayout = (LinearLayout) view.findViewById(R.id.hwmconf_review_bottom);
        dividerLine = view.findViewById(R.id.hwmconf_view_line);

        inviteMembersView.setOnClickListener(clickListener);
        agreeAllView.setOnClickListener(clickListener);
        rejectAllView.setOnClickListener(clickListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The existing layout manager is kept only while it is still the one attached to this
        // RecyclerView; otherwise a new one is made.
        if (layoutManager == null || recyclerView.getLayoutManager() != layoutManager) {
            layoutManager = new LinearLayoutManager(AppContextUtils.getApplication());
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.clearOnChildAttachStateChangeListeners();
        recyclerView.setLayoutManager(layoutManager);

        ReviewMembersListItemAdapter.OnItemActionListener onItemActionListener = new ReviewMembersListItemAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(CorpApplicantUserDetail corpApplicantUserDetail) {
                ErrorLogHelper.logError(TAG, "userClick invitee: " + ActivityNavigator.mask(corpApplicantUserDetail.getInviteeName()));

                // 点击待审批成员，跳转到待审批详情页
                ReviewDetailModel detailModel = convertToDetailModel(corpApplicantUserDetail);
                // The copy is posted as a sticky event before the detail page is opened, which
                // reads it once it registers.
                final ReviewDetailModel reviewDetailModel = new ReviewDetailModel(detailModel);
                EventBus.getDefault().postSticky(reviewDetailModel);
                UrlOpener.openUrl("cloudlink://hwmeeting/ReviewDetailsActivity");
            }

            @Override
            public void onApplyClick(final CorpApplicantUserDetail corpApplicantUserDetail) {
                if (corpApplicantUserDetail == null || adapter == null) {
                    ErrorLogHelper.logWarning(TAG, "corpApplicantUserDetail or mReviewMembersListItemAdapter is null");
                    return;
                }
                ErrorLogHelper.logError(TAG, "userClick agree, invitee: " + ActivityNavigator.mask(corpApplicantUserDetail.getInviteeName()));

                // Marks the applicant as selected before the request. The mark is removed on
                // failure here, and after success in onAcceptSuccess.
                adapter.addSelectedId(corpApplicantUserDetail.getId());

                // The accept is routed through CallGate keyed by the applicant id, and onSuccess
                // forwards to onAcceptSucceeded.
                CallGate.getInstance().runWithGate(corpApplicantUserDetail.getId(), new SdkCallback<Void>() {
                    public void onAcceptSucceeded(Void data) {
                        ErrorLogHelper.logError(TAG, "acceptCorpApplicant success");
                        onAcceptSuccess(corpApplicantUserDetail);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        ErrorLogHelper.logError(TAG, "acceptCorpApplicant failed: " + sdkerr);

                        if (null != adapter) {
                            adapter.removeSelectedId(corpApplicantUserDetail.getId());
                        }

                        // Same error-to-toast mapping as the bulk accept callback.
                        if (sdkerr == SDKERR.USG_CORP_APPLICANT_INVALID) {
                            // 已处理的成员点击同意/拒绝时提示
                            showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_fail));
                        } else if (sdkerr == SDKERR.USG_CORP_USER_NUMBER_MAX) {
                            // 该企业用户数量已达上限
                            showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_limit));
                        } else if (ServerException.isHttpError429(sdkerr)) {
                            // 服务端限制
                            ToastHelper.getInstance().showJoinErrorToast();
                        } else {
                            // 其他错误
                            showToast(AppContextUtils.getContext().getString(R.string.hwmconf_approve_failandtry));
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        onAcceptSucceeded(data);
                    }
                });
            }
        };

        // Created on every initData call, replacing any earlier adapter and its items.
        adapter = new ReviewMembersListItemAdapter(AppContextUtils.getApplication(), onItemActionListener);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loading fires when scrolling stops with the last row visible. For example, with
                // 100 rows and last visible position 99, 99 + 1 == 100 triggers a load unless one
                // is already running.
                super.onScrollStateChanged(recyclerView, newState);
                // 加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1
                        == adapter.getItemCount()) {
                    if (!isLoading) {
                        isLoading = true;
                        // 配置加载更多
                        if (adapter != null) {
                            adapter.setLoadMoreVisible(true);
                        }
                        queryPendingReviews(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void refreshPage() {
    }

    /**
     * Posted to ConfMessageHandler like showLoading; dismissLoadingDialog then clears the field.
     */
    public void hideLoading() {
        ConfMessageHandler.getInstance().post(() -> dismissLoadingDialog());
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy " + this);
        super.onDestroy();
    }

    public void showLoading() {
        ConfMessageHandler.getInstance().post(() -> showLoadingDialog());
    }
}
