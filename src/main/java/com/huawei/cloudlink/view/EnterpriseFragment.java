/*
 * Shows two enterprise-management text rows and three meeting-experience text rows, filled from
 * lists that UsgConfigImpl emits, plus a button that starts enterprise creation through a
 * cloudlink URL. initViewAndEventListeners looks up the views, starts both loads and binds the
 * button. initData registers the fragment on the default EventBus and onDestroy unregisters it;
 * each ConfigChangeEvent reruns both loads so the rows follow configuration changes. The button
 * opens the creation URL at once when the site has no conferences, and otherwise asks for
 * confirmation in a dialog first.
 */
package com.huawei.cloudlink.view;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.ConferenceInfo;
import unnamed.ConfigChangeEvent;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SiteConfig;
import unnamed.UrlOpener;
import unnamed.UsgConfigImpl;

public class EnterpriseFragment extends HCBaseFragment {

    // 企业管理相关
    private TextView enterpriseItem1;

    private TextView enterpriseItem2;

    // 改善会议体验相关
    private TextView meetingItem1;

    private TextView meetingItem2;

    private TextView meetingItem3;

    private static final String TAG = EnterpriseFragment.class.getSimpleName();

    /**
     * Handles clicks by view id; only the create-enterprise button has an action, and a null view
     * is ignored.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.enterprise_fragment_btn_create) {
                handleCreateEnterprise();
            }
        }
    };

    private void handleCreateEnterprise() {

        // The site's conference list picks the path. A null or empty list, such as a new site with
        // zero conferences, opens the creation URL at once with no dialog.
        List<ConferenceInfo> conferenceInfoList = SiteConfig.getBizOpenApi().getConfList();
        if (conferenceInfoList == null || conferenceInfoList.isEmpty()) {
            ErrorLogHelper.logError(TAG, "handleCreateEnterprise");
            UrlOpener.openUrl("cloudlink://hwmeeting/createEnterprise");
            return;
        }

        // 站点已有会议时，先弹窗确认
        CommonDialogBuilder builder = new CommonDialogBuilder(getActivity());
        // The cancel button only dismisses. The confirm button below dismisses, logs and opens the
        // same creation URL as the no-conference path.
        DialogHelper.DialogButtonListener listener = (dialog, button, which) -> dismissDialog(dialog, button, which);
        DialogHelper.DialogButtonListener listener1 = (dialog, button, which) -> {
            dialog.dismiss();
            ErrorLogHelper.logError(TAG, "create_enterprise_confirm");
            UrlOpener.openUrl("cloudlink://hwmeeting/createEnterprise");
        };
        builder.setMessage(AppContextUtils.getContext()
            .getString(R.string.hwmconf_create_enterprise_confirm))
            .setMessageGravity(Gravity.CENTER)
            .addButton(AppContextUtils.getContext()
                .getString(R.string.hwmconf_dialog_cancle_btn_str), R.style.hwmconf_ClBtnTransBgGrayTxt, listener)
            .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_create), listener1)
            .show();
    }

    /**
     * Loads the enterprise rows only while the fragment has an activity, because UsgConfigImpl is
     * obtained from its Application. With no activity it logs a warning and the rows keep their
     * current text.
     */
    private void initEnterpriseManagement() {
        if (getActivity() != null) {
            // Results move to the main thread because showEnterpriseItems writes to TextViews.
            // Errors go to logEnterpriseError and leave the rows unchanged.
            UsgConfigImpl.getInstance(getActivity().getApplication()).getEnterpriseManagementItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> showEnterpriseItems(items), error -> logEnterpriseError(error));
        } else {
            ErrorLogHelper.logWarning(TAG, "[initEnterpriseManagement] activity not exists");
        }
    }

    /**
     * Same flow as initEnterpriseManagement, for the three meeting-experience rows.
     */
    private void initImprovedMeetingExperience() {
        if (getActivity() != null) {
            UsgConfigImpl.getInstance(getActivity().getApplication()).getImprovedMeetingExperienceItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> showMeetingItems(items), error -> logMeetingError(error));
        } else {
            ErrorLogHelper.logWarning(TAG, "[initImprovedMeetingExperience] activity not exists");
        }
    }

    /**
     * Skips binding when the view is null, for example when the layout has no view with that id.
     */
    private void bindClickListener(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    /**
     * Applies the list in order to the two rows only when it has exactly two elements. Any other
     * size, such as one or three, leaves both rows as they were. Each element is cast to
     * CharSequence.
     */
    private void showEnterpriseItems(List<?> items) {
        if (items.size() == 2) {
            ErrorLogHelper.logError(TAG, "[initEnterpriseManagement] success");
            enterpriseItem1.setText((CharSequence) items.get(0));
            enterpriseItem2.setText((CharSequence) items.get(1));
        }
    }

    private static void logEnterpriseError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "[initEnterpriseManagement] error:" + error.toString());
    }

    /**
     * Same rule as showEnterpriseItems, with exactly three elements for the three meeting rows.
     */
    private void showMeetingItems(List<?> items) {
        if (items.size() == 3) {
            ErrorLogHelper.logError(TAG, "[initImprovedMeetingExperience] success");
            meetingItem1.setText((CharSequence) items.get(0));
            meetingItem2.setText((CharSequence) items.get(1));
            meetingItem3.setText((CharSequence) items.get(2));
        }
    }

    private static void logMeetingError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "[initImprovedMeetingExperience] error:" + error.toString());
    }

    @Override
    public String getLogTag() {
        return EnterpriseFragment.class.getSimpleName();
    }

    @Override
    protected boolean shouldInitTitleBar() {
        // Returning false tells the base fragment not to set up a title bar for this page.
        return false;
    }

    /**
     * Event registration is done by hand instead, in initData and onDestroy.
     */
    @Override
    protected Boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_enterprise_fragment;
    }

    @Override
    public void initViewAndEventListeners(View rootView) {
        // The views must be looked up before the two loads start, because the load results are
        // written into these fields.
        Button btCreateEnterprise = rootView.findViewById(R.id.enterprise_fragment_btn_create);
        enterpriseItem1 = rootView.findViewById(R.id.enterprise_management_item_1);
        enterpriseItem2 = rootView.findViewById(R.id.enterprise_management_item_2);
        meetingItem1 = rootView.findViewById(R.id.improved_meeting_experience_item_1);
        meetingItem2 = rootView.findViewById(R.id.improved_meeting_experience_item_2);
        meetingItem3 = rootView.findViewById(R.id.improved_meeting_experience_item_3);
        initEnterpriseManagement();

        initImprovedMeetingExperience();

        bindClickListener(btCreateEnterprise, clickListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration is done by hand because isEventBusEnabled returns false; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void resumeData() {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops config events from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, a ConfigChangeEvent posted before registration is still
     * delivered when register runs. MAIN delivers it on the main thread, and each event restarts
     * both loads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberConfigChangeState(ConfigChangeEvent event) {
        ErrorLogHelper.logError(TAG, "subscriber config change.");
        initEnterpriseManagement();
        initImprovedMeetingExperience();
    }
}
