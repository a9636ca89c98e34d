/*
 * Hosts a three-step report flow as panels in one layout: a reason list, a form and a success
 * screen, with one panel visible at a time. The currentView field records which panel is showing.
 * It is changed only by the three show methods, which also swap the navigation bar's back icon. A
 * single ReportPresenter, created in initObservers, listens to all three panels and drives the
 * switches through the ReportView methods implemented here. The panel fields are assigned in
 * initView, so every method that touches them relies on initView having run first.
 */
package com.huawei.cloudlink.report;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.report.model.ReportDTO;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ErrorLogHelper;
import unnamed.NavigationBar;
import unnamed.ImageItem;
import unnamed.ReportPresenter;
import unnamed.ReportView;
import unnamed.StringHelper;

/**
 * 举报页面
 *
 */
public class ReportActivity extends BaseActivity implements ReportView {
    private static final String TAG = "ReportActivity";

    private ReportPresenter presenter;

    private View currentView;

    private ReportReasonView reasonView;

    private ReportFormView formView;

    private ReportSuccessView successView;

    private String confId;

    private String violatorAccount;

    private String violatorName;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_report;
    }

    @Override
    protected void onBackClick() {
        // Back steps one panel toward the start: on the reason list it closes the activity, on the
        // form it returns to the reason list, and on the success screen it returns to the form.
        if (currentView == reasonView) {
            finish();
        } else if (currentView == formView) {
            dismissLoading();
        } else if (currentView == successView) {
            showReportDialog();
        }
    }

    @Override
    public void dismissLoading() {
        // Despite its name, this shows the reason list; it is the first step, so the navigation
        // bar gets a close icon instead of a back arrow.
        currentView = reasonView;
        reasonView.setVisibility(View.VISIBLE);
        formView.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        NavigationBar navigationBar = this.navigationBar;
        if (navigationBar != null) {
            navigationBar.setBackButtonBackground(getDrawable(R.drawable.hwmconf_cast_close));
        }
    }

    @Override
    public void showReportSuccess() {
        currentView = successView;
        reasonView.setVisibility(View.GONE);
        formView.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
        NavigationBar navigationBar = this.navigationBar;
        if (navigationBar != null) {
            navigationBar.setBackButtonBackground(getDrawable(R.drawable.hwmconf_ic_back));
        }
    }

    @Override
    public void showReportFailure() {
        // A failed report ends the whole activity rather than returning to any panel.
        finish();
    }

    @Override
    public void showViolationTypes(List<ImageItem> violationTypes) {
        formView.addImages(violationTypes);
    }

    @Override
    protected void logDestroy() {
        if (presenter != null) {
            // The presenter exists only if initObservers ran, hence the null check.
            presenter.unregister();
        }
    }

    @Override
    public void initData() {
        // Pre-fills the conference id field from the intent extra; setConfId ignores a null or
        // empty id.
        formView.setConfId(confId);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(getString(R.string.hwmconf_report), null);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        // Bundle.getString returns null for a missing key, so each field may stay null and reach
        // getViolatorInfo or setConfId that way.
        violatorName = bundle.getString("name");
        violatorAccount = bundle.getString("account");
        confId = bundle.getString("confId");

        // The name and account pass through ActivityNavigator.mask, and the id through
        // StringHelper.formatWithSpaces, before being logged.
        String sb = "violatorName: " + ActivityNavigator.mask(violatorName) + " violatorAccount: " + ActivityNavigator.mask(violatorAccount) + " confId: " + StringHelper.formatWithSpaces(confId);
        ErrorLogHelper.logError(TAG, sb);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showReportDialog() {
        currentView = formView;
        reasonView.setVisibility(View.GONE);
        formView.setVisibility(View.VISIBLE);
        successView.setVisibility(View.GONE);
        NavigationBar navigationBar = this.navigationBar;
        if (navigationBar != null) {
            navigationBar.setBackButtonBackground(getDrawable(R.drawable.hwmconf_ic_back));
        }
    }

    @Override
    public void initView() {
        // These must resolve before initObservers and initData, which dereference the fields
        // without null checks.
        reasonView = findViewById(R.id.report_reason);
        formView = findViewById(R.id.report_form);
        successView = findViewById(R.id.report_success);
    }

    @Override
    public void showToast(String phoneNum) {
        // Despite its name, this only writes the number into the form's phone field, which enables
        // submit when the number is non-empty.
        formView.setPhoneNum(phoneNum);
    }

    @Override
    public ReportDTO.ViolatorInfo getViolatorInfo() {
        ReportDTO.ViolatorInfo violatorInfo = new ReportDTO.ViolatorInfo();
        violatorInfo.setAccount(violatorAccount);
        violatorInfo.setName(violatorName);
        return violatorInfo;
    }

    @Override
    public void initObservers() {
        // One presenter serves as listener for all three panels, so it must implement the reason,
        // form and success listener interfaces.
        presenter = new ReportPresenter(this);
        reasonView.setListener(presenter);
        formView.setListener(presenter);
        successView.setListener(presenter);
    }

}
