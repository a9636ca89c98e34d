/*
 * Shows the corporate applicants whose applications were rejected, fetched from an SDK query 100
 * at a time, and opens a review detail screen when a row is tapped. resumeData and an enabled
 * sticky ToggleState event both reset offset to zero, clear the adapter and call
 * queryRejectedList. Scrolling to the last row while idle requests the next page, guarded by the
 * loading flag. Each accepted reply goes to handleRejectedList, which posts the total as a sticky
 * InviteeCountEvent, toggles the empty view and invite button, and adds the users. offset is
 * shared by request and reply, and a reply whose request offset no longer matches it is dropped.
 */
package com.huawei.cloudlink.adminreview;

import android.os.Bundle;
import android.view.View;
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

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.CorpApplicantQuery;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.InviteeCountEvent;
import unnamed.ToggleState;
import unnamed.UrlOpener;
import org.greenrobot.eventbus.EventBus;

public class ApplyRejectedFragment extends HCBaseFragment {
    private static final String TAG =
            ApplyRejectedFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private TextView emptyView;
    private TextView inviteMembersButton;

    LinearLayoutManager layoutManager;

    private ReviewMembersListItemAdapter adapter;

    /**
     * Updated on every scroll and compared with the adapter's item count once scrolling goes idle,
     * to detect that the end of the list is showing.
     */
    private int lastVisiblePosition = 0;

    /**
     * Set only by the scroll trigger and cleared by every success or failure reply; resumeData and
     * the refresh event do not check it, so their requests are not held back by a page load in
     * flight.
     */
    boolean loading = false;

    /**
     * Offset of the next page to request: reset to 0 on every reload, kept at 0 while the total
     * fits one page, and otherwise advanced by the size of each accepted page.
     */
    private int offset = 0;
    /**
     * Total reported by the last accepted reply, not the number of rows loaded so far.
     */
    private int rejectedCount = 0;

    /**
     * Only the invite button is wired to this listener, and it opens the invite screen through a
     * deep link.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                ErrorLogHelper.logWarning(TAG, "view is null");
                return;
            }
            if (view.getId() == R.id.hwmconf_invite_members) {
                ErrorLogHelper.logError(TAG, "goRouteInviteEnterpriseMemberActivity");
                UrlOpener.openUrl("cloudlink://hwmeeting/InviteEnterpriseMemberActivity");
            }
        }
    };

    @Override
    public String getLogTag() {
        return ApplyRejectedFragment.class.getSimpleName();
    }

    @Override
    protected boolean shouldInitTitleBar() {
        return false;
    }

    @Override
    public void resumeData() {
        ErrorLogHelper.logError(TAG, "resumeData");
        // Resetting before the query makes handleRejectedList treat the reply as a first page, and
        // makes the stale check drop replies to requests sent at older offsets.
        this.offset = 0;
        if (adapter != null) {
            adapter.clearItems();
        }
        queryRejectedList();
    }

    @Override
    protected Boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_apply_rejected_layout;
    }

    @Override
    public void initViewAndEventListeners(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.hwmconf_apply_rejected_recyclerview);
        emptyView = (TextView) view.findViewById(R.id.hwmconf_rejected_list_empty);
        inviteMembersButton = (TextView) view.findViewById(R.id.hwmconf_invite_members);
        inviteMembersButton.setOnClickListener(clickListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A new manager is built unless the existing one is already attached to this RecyclerView,
        // because a LinearLayoutManager cannot be attached to two RecyclerViews, for example after
        // the view is recreated.
        if (layoutManager == null || recyclerView.getLayoutManager() != layoutManager) {
            layoutManager = new LinearLayoutManager(AppContextUtils.getApplication());
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.clearOnChildAttachStateChangeListeners();
        recyclerView.setLayoutManager(layoutManager);
        ReviewMembersListItemAdapter.OnItemActionListener listener =
            new ReviewMembersListItemAdapter.OnItemActionListener() {
                @Override
                public void onItemClick(CorpApplicantUserDetail applicant) {
                    ErrorLogHelper.logError(TAG, "userClick applicant: " + applicant.toString());
                    ReviewDetailModel reviewDetailModel = toDetailModel(applicant);
                    // Posted as a sticky event so the detail activity opened on the next line
                    // still receives it after it registers with EventBus.
                    EventBus.getDefault().postSticky(new ReviewDetailModel(reviewDetailModel));
                    UrlOpener.openUrl("cloudlink://hwmeeting/ReviewDetailsActivity");
                }

                // Apply actions are ignored on this rejected list.
                @Override
                public void onApplyClick(CorpApplicantUserDetail applicant) {
                }
            };
        // A fresh adapter is built on each initData; its rows come from the next resumeData or
        // refresh event.
        this.adapter = new ReviewMembersListItemAdapter(AppContextUtils.getApplication(), listener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Example: with 100 rows and lastVisiblePosition 99, 99 + 1 == 100 starts a
                    // load, and loading stays true until the reply arrives, so repeated idle
                    // events do not send duplicate requests.
                    if (!loading) {
                        loading = true;
                        adapter.setLoadMoreVisible(true);
                        queryRejectedList();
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

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy " + this);
        super.onDestroy();
    }

    public static ApplyRejectedFragment newInstance() {
        ErrorLogHelper.logError(TAG, " newInstance ApplyRejectedFragment");
        return new ApplyRejectedFragment();
    }

    /**
     * Sticky, and delivered on the main thread. Only an enabled toggle reloads, using the same
     * reset as resumeData.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberRefreshRejectedCount(ToggleState refreshRejectedCount) {
        if (refreshRejectedCount == null) {
            ErrorLogHelper.logWarning(TAG, "refreshRejectedCount is null");
            return;
        }
        ErrorLogHelper.logError(TAG, "refreshRejectedCount " + refreshRejectedCount.isEnabled());
        if (refreshRejectedCount.isEnabled()) {
            this.offset = 0;
            if (adapter != null) {
                adapter.clearItems();
            }
            queryRejectedList();
        }
    }

    private void queryRejectedList() {
        QueryCorpApplicantListParam param = new QueryCorpApplicantListParam();
        param.setOffset(offset);
        // Captured so the callback can compare the offset this request used with the field's value
        // when the reply arrives.
        final int requestOffset = offset;
        param.setLimit(100);
        param.setStatus(CorpApplicantStatus.APPLY_REJECT);
        CorpApplicantQuery.getInstance().queryCorpApplicantList(param, new SdkCallback<CorpApplicantList>() {
            @Override
            public void onSuccess(CorpApplicantList corpApplicantList) {
                // The flag and spinner are cleared before the stale check, so a dropped reply
                // still re-enables scroll loading.
                loading = false;
                if (adapter != null) {
                    adapter.setLoadMoreVisible(false);
                }
                // A reply for an offset the list has already moved past is stale and is dropped.
                if (requestOffset != offset) {
                    ErrorLogHelper.logWarning(TAG, "stale reply for offset " + requestOffset);
                    return;
                }
                handleRejectedList(corpApplicantList);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "queryRejectedList failed: " + sdkerr);
                loading = false;
                if (adapter != null) {
                    adapter.setLoadMoreVisible(false);
                }
            }
        });
    }

    private void handleRejectedList(CorpApplicantList corpApplicantList) {
        if (corpApplicantList == null) {
            ErrorLogHelper.logWarning(TAG, "corpApplicantList is null");
            return;
        }
        ErrorLogHelper.logError(TAG, "queryRejectedList success");
        this.rejectedCount = corpApplicantList.getCount();
        // Sticky so subscribers that register later still get the latest rejected total, tagged
        // with APPLY_REJECT.
        EventBus.getDefault().postSticky(new InviteeCountEvent(this.rejectedCount, CorpApplicantStatus.APPLY_REJECT));
        ErrorLogHelper.logError(TAG, "rejectedCount: " + this.rejectedCount);
        if (inviteMembersButton != null && emptyView != null) {
            emptyView.setVisibility(this.rejectedCount == 0 ? View.VISIBLE : View.GONE);
            inviteMembersButton.setVisibility(this.rejectedCount == 0 ? View.VISIBLE : View.GONE);
        }
        // Example: with a total of 250, once offset reaches 250 further replies add nothing; with
        // a total of 0 the reply returns here and the list stays empty after the reset.
        if (offset >= rejectedCount) {
            ErrorLogHelper.logError(TAG, "offset is large to rejectedCount");
            return;
        }
        if (adapter == null) {
            ErrorLogHelper.logWarning(TAG, "mReviewMembersListItemAdapter is null");
            return;
        }
        // A single page holds everything; otherwise keep paging by offset
        if (rejectedCount <= 100) {
            offset = 0;
            adapter.clearItems();
        } else {
            if (offset == 0) {
                adapter.clearItems();
            }
            // If the user list is null, offset does not advance.
            if (corpApplicantList.getUsers() != null) {
                offset += corpApplicantList.getUsers().size();
            }
        }
        adapter.addItems(corpApplicantList.getUsers());
    }

    /**
     * Copies the applicant field by field into the model sent to the detail screen; getDescript
     * fills the description.
     */
    private ReviewDetailModel toDetailModel(CorpApplicantUserDetail applicant) {
        ReviewDetailModel item = new ReviewDetailModel();
        item.setStatus(applicant.getStatus());
        item.setId(applicant.getId());
        item.setInviteeName(applicant.getInviteeName());
        item.setDeptFullName(applicant.getDeptFullName());
        item.setInviteeContact(applicant.getInviteeContact());
        item.setApplicationTime(applicant.getApplicationTime());
        item.setDescription(applicant.getDescript());
        item.setAuditor(applicant.getAuditor());
        item.setInviterName(applicant.getInviterName());
        item.setAuditTime(applicant.getAuditTime());
        return item;
    }
}
