/*
 * Shows applicants in two tabs backed by a ViewPager: pending review at position 0 and rejected at
 * position 1. Tab titles start with a count of "0". They are rewritten from sticky
 * InviteeCountEvent posts, which arrive on the main thread after the activity registers with
 * EventBus in initData. It unregisters in logDestroy.
 */
package com.huawei.cloudlink.adminreview;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.adapter.FragmentAdapter;
import com.huawei.hwmsdk.enums.CorpApplicantStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.InviteeCountEvent;

public class ReviewApplicantActivity extends BaseActivity {
    private static final String logTag = ReviewApplicantActivity.class.getSimpleName();

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private PendingReviewFragment pendingReviewFragment;
    private ApplyRejectedFragment applyRejectedFragment;
    /**
     * Positions in these lists are fixed: pending first, rejected second. updateTabTitle writes
     * into these positions by index.
     */
    private List fragments = new ArrayList<>();
    private List tabTitles = new ArrayList<>();
    private FragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_review_applicant_layout;
    }

    @Override
    public void logDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.apply_view_pager);
        tabLayout = findViewById(R.id.apply_tl);
        setupViewPager();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_approve_title), "");
    }

    /**
     * Fragment instances are reused if they already exist. Both lists are cleared before
     * refilling, so calling this again does not duplicate the tabs.
     */
    private void setupViewPager() {
        //审核申请列表
        if (pendingReviewFragment == null) {
            pendingReviewFragment = PendingReviewFragment.newInstance();
        }
        //拒绝申请列表
        if (applyRejectedFragment == null) {
            applyRejectedFragment = ApplyRejectedFragment.newInstance();
        }
        fragments.clear();
        fragments.add(pendingReviewFragment);
        fragments.add(applyRejectedFragment);

        tabTitles.clear();
        //待审核申请
        tabTitles.add(String.format(Locale.getDefault(), AppContextUtils.getContext()
                .getString(R.string.hwmconf_approve_reviewlist), "0"));
        //拒绝申请
        tabTitles.add(String.format(Locale.getDefault(), AppContextUtils.getContext()
                .getString(R.string.hwmconf_approve_rejectlist), "0"));

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        pagerAdapter.setData(fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The TabLayout takes its tab texts from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Counts of 100 or more show as "99+". For example, 100 gives "99+" and 99 gives "99". Any
     * status other than APPLY_APPLICANT updates the rejected tab at position 1. The method does
     * nothing if the adapter has not been created yet.
     */
    private void updateTabTitle(int count, CorpApplicantStatus status) {
        if (pagerAdapter == null) {
            return;
        }
        String show = count >= 100 ? "99+" : String.valueOf(count);
        int titleId = status == CorpApplicantStatus.APPLY_APPLICANT
                ? R.string.hwmconf_approve_reviewlist : R.string.hwmconf_approve_rejectlist;
        int position = status == CorpApplicantStatus.APPLY_APPLICANT ? 0 : 1;
        pagerAdapter.setTitle(position, String.format(Locale.getDefault(),
                AppContextUtils.getContext().getString(titleId), show));
    }

    /**
     * 接收人员个数数据变化通知
     *
     * @param event 人员个数改变通知
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberQueryInviteeCount(InviteeCountEvent event) {
        // Being sticky, the last event posted before registration is delivered as soon as initData
        // registers. It is removed after handling so it is not replayed to a later registration.
        if (event == null) {
            ErrorLogHelper.logWarning(logTag, "queryInviteeCount is null");
            return;
        }
        ErrorLogHelper.logError(logTag, "queryInviteeCount " + event.getCount()
                + " corpApplicantStatus: " + event.getStatus());
        updateTabTitle(event.getCount(), event.getStatus());
        EventBus.getDefault().removeStickyEvent(event);
    }

}
