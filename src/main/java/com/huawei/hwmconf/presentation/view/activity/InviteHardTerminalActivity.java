/*
 * Screen for inviting a hardware terminal. It finds the invite page, attaches an
 * InviteHardTerminalPresenter as its listener and gets the results back through ResultListener.
 * The presenter handles the launch intent in initData, reloads the conference list on every
 * resume, and is detached and dropped on destroy. Choosing a conference opens ConfDetailActivity
 * with the conference and terminal details as extras.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.content.Intent;

import com.huawei.hwmconf.presentation.view.component.InviteHardTerminal;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.InviteHardTerminalPresenter;
import unnamed.ResultListener;
import unnamed.HwmconfResourceIds2;

public class InviteHardTerminalActivity extends ConfBaseActivity implements ResultListener {
    private static final String TAG = "InviteHardTerminalActivity";

    private InviteHardTerminal inviteTerminalPage;

    private InviteHardTerminalPresenter presenter;

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView");
        inviteTerminalPage = findViewById(HwmconfResourceIds2.invite_hard_terminal_page);
    }

    /**
     * Does nothing if initObservers has not yet created the presenter.
     */
    @Override
    public void initData() {
        if (presenter != null) {
            presenter.handleIntent(getIntent());
        }
    }

    @Override
    public void initObservers() {
        presenter = new InviteHardTerminalPresenter(this);
        if (inviteTerminalPage != null) {
            inviteTerminalPage.setListener(presenter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_hard_terminal_join_conf_layout;
    }

    /**
     * Nulling the presenter after detaching makes the null checks in onStart, onResume and onStop
     * skip it afterwards.
     */
    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
    }

    /**
     * The list is requested on every resume, not only at first launch, so it is loaded again after
     * returning from another screen.
     */
    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.loadConfList();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onListLoaded(List list) {
        if (inviteTerminalPage != null) {
            inviteTerminalPage.updateList(list);
        }
    }

    /**
     * The given string is shown as the terminal number on the page.
     */
    @Override
    public void onError(String data) {
        if (inviteTerminalPage != null) {
            inviteTerminalPage.setTerminalNumber(data);
        }
    }

    @Override
    public void onFinished() {
        finish();
    }

    /**
     * The four values become the extras confid, orgId, number and numberType, in that order, along
     * with the isInviteHardTerminal flag and the localized join text.
     */
    @Override
    public void onDataChanged(String data1, String data2, String data3, int data4) {
        ErrorLogHelper.logError(TAG, " goRouteConfDetailActivity ");

        Intent intent = new Intent(this, ConfDetailActivity.class);
        intent.putExtra("isInviteHardTerminal", true);
        intent.putExtra("inviteHardTerminal", getString(HwmconfStringIds.hwmconf_hard_terminal_join_conf));
        intent.putExtra("confid", data1);
        intent.putExtra("orgId", data2);
        intent.putExtra("number", data3);
        intent.putExtra("numberType", data4);
        ActivityNavigator.startActivity(this, intent);
    }
}
