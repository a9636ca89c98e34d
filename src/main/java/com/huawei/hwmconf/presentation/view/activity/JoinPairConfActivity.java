/*
 * Screen that shows a paired conference's details before joining. PairConfJoinPresenter is created
 * in initObservers, set as listener of the PairConfJoin component, and receives the launch Intent
 * in initData. It then pushes the details back through showPairConfInfo. Lifecycle callbacks go to
 * the presenter, and onStop detaches the view. A back press ends the QR pairing without calling
 * super, so the page stays open until closePage or another finish call.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import com.huawei.hwmconf.presentation.view.component.PairConfJoin;

import unnamed.AccountInfo;
import unnamed.AppContextUtils;
import unnamed.ConfUiManager;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.NavigationBar;
import unnamed.PairConfJoinPresenter;
import unnamed.QrCodePairView;
import unnamed.ErrorLogHelper;

public class JoinPairConfActivity extends ConfBaseActivity implements QrCodePairView {
    private static final String TAG = JoinPairConfActivity.class.getSimpleName();

    private PairConfJoin pairConfView;

    private PairConfJoinPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_join_pair_conf_layout;
    }

    @Override
    public void initView() {
        ErrorLogHelper.logInfo(TAG, " enter initView ");
        pairConfView = findViewById(HwmconfResourceIds2.join_pair_conf_page);
    }

    @Override
    public void initListeners() {
        NavigationBar navigationBar = initNavigationBarWithSubtitle(
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_conference_title_fixed), null);
        // The getInstance result is discarded. The title binder is fetched statically and bound to
        // the back text view.
        ConfUiManager.getInstance();
        ConfUiManager.getTitleBinder().bind(navigationBar.getBackTextView());
    }

    @Override
    public void initObservers() {
        presenter = new PairConfJoinPresenter(this);
        if (pairConfView != null) {
            pairConfView.setListener(presenter);
        }
    }

    @Override
    public void initData() {
        if (presenter != null) {
            // Skipped if initObservers did not create the presenter.
            presenter.initData(getIntent());
        }
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logInfo(TAG, " start onDestroy  task no: " + getTaskId());
        if (presenter != null) {
            presenter.onDestroy();
            // Cleared after onDestroy so that later callbacks skip the presenter through their
            // null checks.
            presenter = null;
        }
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logInfo(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logInfo(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            // On stop the presenter detaches from this view, while pause and resume go to its
            // matching methods.
            presenter.detachView();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logInfo(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.endQrCodePair();
        }
    }

    @Override
    public void showPairConfInfo(AccountInfo accountInfo) {
        if (pairConfView != null) {
            // Nothing is shown when the pairing component was not found in the layout.
            pairConfView.bindConfInfo(accountInfo);
        }
    }
}
