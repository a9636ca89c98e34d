/*
 * Shows a loading screen that signs in with a code or a ticket taken from the launch extras,
 * handing the work to a presenter that reports back through this view. parseIntentExtras stores
 * both values, initObservers creates the presenter, and initData picks one login call, so
 * initObservers must run before initData.
 */
package com.huawei.cloudlink.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.BaseLoginActivity;
import com.huawei.cloudlink.presenter.HwIdLoginPresenter;
import unnamed.JoinConfView;

public class HwIdLoginActivity extends BaseLoginActivity implements JoinConfView {
    private HwIdLoginPresenter presenter;
    private String code;
    private String ticket;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_hwid_loading;
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        code = bundle.getString("code");
        ticket = bundle.getString("ticket");
    }

    @Override
    public void initListeners() {
        // 华为账号登录
        initNavigationBar(getString(R.string.hwmconf_hwid_login), 0);
    }

    @Override
    public void initData() {
        // A null or empty code falls back to the ticket, which is itself null when the bundle
        // lacked that key or was null.
        if (!TextUtils.isEmpty(code)) {
            presenter.loginByCode(code);
        } else {
            presenter.loginByTicket(ticket);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObservers() {
        presenter = new HwIdLoginPresenter(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The base's hideLoading shows its loading dialog, which dismissLoadingDialogSafely closes.
        hideLoading();
    }

    @Override
    protected void dismissBlockingDialogs() {

    }
}
