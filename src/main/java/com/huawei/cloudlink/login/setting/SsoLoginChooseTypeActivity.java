/*
 * Shows two SSO login types, marks the selected one with a check icon, and returns the user's pick
 * to the calling screen. The starting type is read from the params under selectedType, and the
 * icons are drawn in initView. A tap on either row sets the type, redraws the icons and finishes
 * with RESULT_OK carrying the new type under the same key.
 */
package com.huawei.cloudlink.login.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import hwm.foundation.ui.utils.SafeClickListener;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.login.model.SsoLoginType;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;

public class SsoLoginChooseTypeActivity extends BaseActivity {

    private static final String TAG = SsoLoginChooseTypeActivity.class.getSimpleName();

    private TextView companyText;

    private TextView accountText;

    /**
     * May be null when no params or no type were given.
     */
    private SsoLoginType selectedType;

    private View.OnClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.sso_login_type_item_company:
                    selectedType = SsoLoginType.ssoLoginTypeCompanyDomain;
                    updateCheckedIcons();
                    // 完成登录类型选择后，返回上一页
                    returnSelectedType();
                    break;
                case R.id.sso_login_type_item_account:
                    selectedType = SsoLoginType.ssoLoginTypeAccount;
                    updateCheckedIcons();
                    // 完成登录类型选择后，返回上一页
                    returnSelectedType();
                    break;
            }
        }
    };

    /**
     * The key selectedType must match what the caller reads in its activity result; back
     * navigation finishes without a result, so the caller's type stays unchanged.
     */
    private void returnSelectedType() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedType", selectedType);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateCheckedIcons() {
        // Bounds are set to the drawable's minimum size because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws with the bounds already on the drawable.
        Drawable drawable = getResources().getDrawable(R.drawable.hwmconf_menu_allow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Any type other than company domain, null included, puts the icon on the account row.
        if (selectedType == SsoLoginType.ssoLoginTypeCompanyDomain) {
            companyText.setCompoundDrawables(null, null, drawable, null);
            accountText.setCompoundDrawables(null, null, null, null);
        } else {
            companyText.setCompoundDrawables(null, null, null, null);
            accountText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_sso_type_choose;
    }

    @Override
    public void readParams(Bundle params) {
        if (null != params) {
            ErrorLogHelper.logInfo(TAG, "init params :" + params.get("selectedType"));
            selectedType = (SsoLoginType) params.get("selectedType");
        }
    }

    @Override
    public void initTitle() {
        initNavigationBar(AppContextUtils.getContext()
              .getString(R.string.hwmconf_login_sso_login), "");
    }

    @Override
    public void initData() {
        ErrorLogHelper.logInfo(TAG, "initData");
    }

    @Override
    public void initView() {
        companyText = (TextView) findViewById(R.id.sso_login_type_item_company);
        accountText = (TextView) findViewById(R.id.sso_login_type_item_account);
        companyText.setOnClickListener(clickListener);
        accountText.setOnClickListener(clickListener);
        // Runs after both text views are found, since updateCheckedIcons writes to both.
        updateCheckedIcons();
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void initPresenter() {
        ErrorLogHelper.logInfo(TAG, "setPresenter");
    }
}
