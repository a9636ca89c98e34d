/*
 * Shows a benefit page in a web view. The presenter is built in initObservers, and the request
 * data comes from the intent's "request" extra. initData registers for EventBus events before
 * asking the presenter for the page. The presenter answers through showBenefitPage, which finishes
 * the activity when UriUtils intercepts the URL and otherwise loads it. Each DomainStrategyHolder
 * event requests the page again with the same data.
 */
package com.huawei.cloudlink.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.BenefitPresenter;
import unnamed.BenefitView;
import unnamed.DomainStrategyHolder;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UriUtils;

public class BenefitActivity extends BaseActivity implements BenefitView {
    private static final String LOG_TAG = "BenefitActivity";

    private BenefitPresenter presenter;

    private MobileWebViewEx webView;

    private String requestData;

    @Override
    public void showBenefitPage(String url) {
        if (UriUtils.interceptUrl(this, url)) {
            this.finish();
            return;
        }

        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_register_activity_benefit;
    }

    @Override
    protected void logDestroy() {
        // Matches the registration in initData so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Registration comes first. Any sticky domain-strategy event already posted is delivered
        // during register on the main thread and triggers its own page request, before the direct
        // request below.
        EventBus.getDefault().register(this);
        if (presenter != null) {
            presenter.requestBenefitPage(requestData);
        }
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_new_app_name), "");
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            requestData = intent.getStringExtra("request");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        webView = (MobileWebViewEx) findViewById(R.id.benefit_webview);
    }

    @Override
    public void initObservers() {
        presenter = new BenefitPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberDomainStrategyState(DomainStrategyHolder holder) {
        ErrorLogHelper.logError(LOG_TAG, "BenefitActivity subscriberDomainStrategyState, mode: "
            + holder.getStrategy().getStrategy());
        if (presenter != null) {
            // Repeats the request with the original intent data whenever a new strategy is
            // delivered.
            presenter.requestBenefitPage(requestData);
        }
    }
}
