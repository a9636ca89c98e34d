/*
 * Shows the details of one conference and acts as the passive view of ConfDetailPresenter. It
 * finds the detail page, the attendee page and the recurring-conference list, and gives the
 * presenter to each as its listener; the presenter then drives all screen state through the
 * ConfDetailView callbacks. Most callbacks forward to whichever of the three components is
 * present, checking each for null. Editing, pair-conference joining and the QR screen are reached
 * through cloudlink deep links opened by UrlOpener, each followed by the same enter/exit
 * transition. Lifecycle events are logged with the task id and passed to the presenter, which is
 * released in logDestroy.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.huawei.hwmconf.presentation.view.component.ConfAttendee;
import com.huawei.hwmconf.presentation.view.component.ConfDetailPage;
import com.huawei.hwmconf.presentation.view.component.CycleConfList;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.List;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.ConfEditType;
import unnamed.ConfType;
import unnamed.DialogBuilder2;
import unnamed.AppContextUtils;
import unnamed.AccountInfo;
import unnamed.ErrorLogHelper;
import unnamed.UrlOpener;
import unnamed.AttendeePickerDialog;
import unnamed.ConfDetailPresenter;
import unnamed.ConfDetailView;
import unnamed.ConfUiManager;
import unnamed.DialogHelper;
import unnamed.ComponentHelperUtil;
import unnamed.AttendeeSelectCallback;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.HwmconfStringIds;
import unnamed.NavigationBar;

public class ConfDetailActivity extends ConfPrepareActivity implements ConfDetailView {

    private static final String TAG = "ConfDetailActivity";

    /**
     * Created in initObservers; the lifecycle forwards below skip it while it is null.
     */
    private ConfDetailPresenter presenter;
    private ConfDetailPage confDetailPage;
    private CycleConfList cycleConfList;

    /**
     * Starts as NORMAL and is replaced only when the "confType" extra parses as an integer;
     * initView pushes it into the detail and attendee pages.
     */
    private ConfType confType = ConfType.NORMAL;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_confdetail_layout;
    }

    @Override
    public void parseIntentExtras(Bundle extras) {
        // A missing or non-numeric extra makes Integer.parseInt throw NumberFormatException, which
        // is logged, so confType keeps its previous value.
        try {
            confType = ConfType.valueOf(Integer.parseInt(extras.getString("confType")));
        } catch (NumberFormatException e) {
            ErrorLogHelper.logWarning(TAG, " initParamsFromIntent exception ");
        }
    }

    @Override
    public void initView() {
        ErrorLogHelper.logDebug(TAG, " enter initView ");
        confDetailPage = findViewById(HwmconfResourceIds2.conf_detail_page);
        confAttendee = findViewById(HwmconfResourceIds2.conf_attendee_page);
        cycleConfList = findViewById(HwmconfResourceIds2.cycle_conf_list_main_page);
        // The type is set on both pages before super.initView, which may send the user back to
        // home when the launch was not a normal one.
        confDetailPage.setConfType(confType);
        confAttendee.setConfType(confType);
        super.initView();
    }

    @Override
    public void initObservers() {
        // The presenter takes this activity as its view, and each component that was found reports
        // its user events to it.
        presenter = new ConfDetailPresenter(this);
        if (confDetailPage != null) {
            confDetailPage.setListener(presenter);
        }
        if (cycleConfList != null) {
            cycleConfList.setListener(presenter);
        }
        if (confAttendee != null) {
            confAttendee.setListener(presenter);
        }
    }

    @Override
    public void initData() {
        if (presenter != null) {
            // The presenter reads the conference to show from the launching intent.
            presenter.initDataWithIntent(getIntent());
        }
    }

    @Override
    public void initListeners() {
        // The navigation bar title comes from the detail page's component helper, so
        // confDetailPage must already be found at this point.
        NavigationBar navigationBar = initNavigationBarWithSubtitle(confDetailPage.getComponentHelper().getTitle(), null);

        ConfUiManager.getInstance();
        ConfUiManager.getTitleBinder().bind(navigationBar.getBackTextView());
        if (confAttendee != null) {
            confAttendee.setShowMenu(false);
        }

        // Role 0 sets the initial option visibility; the presenter can call this again later with
        // another role.
        updateConfDetailOptions(0);
    }

    @Override
    public void setConfBaseInfo(ConfBaseInfo basicInfo, boolean isConfLocked) {
        if (confDetailPage != null) {
            confDetailPage.bindConfInfo(basicInfo, isConfLocked);
        }
        // The recurring-conference list receives the same base info, so both views describe the
        // same conference.
        if (cycleConfList != null) {
            cycleConfList.setConfInfo(basicInfo);
        }
    }

    @Override
    public void setNoticeState(int visibility) {
        if (confDetailPage != null) {
            confDetailPage.setEnableWaitingRoomAreaVisibility(visibility);
        }
    }

    @Override
    public void setRecordAreaVisibility(int visibility) {
        if (confDetailPage != null) {
            confDetailPage.setRecordAreaVisibility(visibility);
        }
    }

    @Override
    public void setReviewSummaryAreaVisibility(int visibility) {
        if (confDetailPage != null) {
            confDetailPage.setReviewSummaryAreaVisibility(visibility);
        }
    }

    @Override
    public void setSummaryAreaVisibility(int visibility) {
        if (confDetailPage != null) {
            confDetailPage.setSummaryAreaVisibility(visibility);
        }
    }

    @Override
    public void setForbidScreenShotsAreaVisibility(int visibility) {
        if (confDetailPage != null) {
            confDetailPage.setForbidScreenShotsAreaVisibility(visibility);
        }
    }

    @Override
    public void setChairmanPwd(String chairmanPwd) {
        if (confDetailPage != null) {
            confDetailPage.setChairmanPwd(chairmanPwd);
        }
    }

    @Override
    public void setSecurityAreaVisibility(int visibility) {
        if (confDetailPage != null) {
            // One security visibility value drives both the screenshot-forbid row and the
            // watermark row.
            confDetailPage.setForbidScreenShotsAreaVisibility(visibility);
            confDetailPage.setOpenWatermarkAreaVisibility(visibility);
        }
    }

    @Override
    public void setOpenWatermarkAreaVisibility(int visibility) {
        if (confDetailPage != null) {
            confDetailPage.setOpenWatermarkAreaVisibility(visibility);
        }
    }

    @Override
    public void setConfAllowIncomingViewVisibility(int visibility) {
        if (confDetailPage != null) {
            confDetailPage.setConfAllowIncomingViewVisibility(visibility);
        }
    }

    @Override
    public void setJoinConfBtnText(ConfDetail confDetail) {
        // The join button's text and enabled state are mirrored on the detail page and the
        // recurring list, whichever of them exists.
        if (confDetailPage != null) {
            confDetailPage.setJoinConfBtnText(confDetail);
        }

        if (cycleConfList != null) {
            cycleConfList.setJoinConfBtnText(confDetail);
        }
    }

    @Override
    public void setMoreBtnEnable(boolean enable) {
        if (confDetailPage != null) {
            confDetailPage.setMoreBtnEnable(enable);
        }
    }

    @Override
    public void setJoinConfBtnEnable(boolean enable) {
        if (confDetailPage != null) {
            confDetailPage.setJoinConfBtnEnable(enable);
        }

        if (cycleConfList != null) {
            cycleConfList.setJoinConfBtnEnable(enable);
        }
    }

    @Override
    public void leaveConfDetail() {
        finish();
    }

    @Override
    public void closeConfDetail() {
        finish();
    }

    @Override
    public void finishWithResultOk() {
        // RESULT_OK is set before finish so the caller receives it; the transition override
        // follows finish.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void goRouteEditConfActivity(String conferenceId, int subConfIndex, ConfEditType editType) {
        ErrorLogHelper.logDebug(TAG, " goRouteEditConfActivity " + editType);
        // Builds an editconf deep link whose query carries the conference id, a fixed request
        // code, the numeric edit type and the sub-conference index. For example, id c1, a type
        // whose getType returns 1 and index 0 give
        // ...&confid=c1&requestCode=2020&editType=1&subConfIndex=0.
        StringBuilder sb = new StringBuilder();
        sb.append("cloudlink://hwmeeting/conf?action=editconf");
        sb.append("&confid=");
        sb.append(conferenceId);
        sb.append("&requestCode=");
        sb.append(2020);
        sb.append("&editType=");
        sb.append(editType.getType());
        sb.append("&subConfIndex=");
        sb.append(subConfIndex);
        UrlOpener.openUrl(sb.toString());
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void goRouteJoinPairConfActivity(AccountInfo pairConfInfo) {
        ErrorLogHelper.logDebug(TAG, " goRouteJoinPairConfActivity ");
        StringBuilder sb = new StringBuilder();
        // Each parameter begins with '&' so the string can follow the action query directly, and
        // every value is URI-encoded. The conference id comes from getEmail, the subject from
        // getName, the chairman from getAddress and the start time from getPhone.
        sb.append("&confId=").append(Uri.encode(pairConfInfo.getEmail()));
        sb.append("&subject=").append(Uri.encode(pairConfInfo.getName()));
        sb.append("&chairman=").append(Uri.encode(pairConfInfo.getAddress()));
        sb.append("&startTime=").append(Uri.encode(pairConfInfo.getPhone()));
        ErrorLogHelper.logDebug(TAG, " goRouteJoinPairConfActivity param: " + sb);
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=joinpairconf" + sb);
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void goRouteConfQrActivity(String content) {
        // The guest URI is encoded so its own reserved characters stay inside the guesturi
        // parameter.
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confqr" + "&guesturi=" + Uri.encode(content));
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void showOperationConfirmDialog(String confID, DialogHelper.DialogButtonListener dialogButtonListener) {
        String cancel = getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str);
        String confirm = getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str);

        showTwoButtonDialog(confID, cancel, null, confirm, dialogButtonListener);
    }

    @Override
    public void showCancelCycleConfDialog(String title, DialogHelper.DialogButtonListener cancelBtnListener, DialogHelper.DialogButtonListener okBtnListener) {
        ConfUiManager.getInstance();
        String confirm = getString(HwmconfStringIds.hwmconf_cancel_all_recurring_meetings);
        // The dialog factory shows a checkbox dialog labelled with the cancel-all-recurring text,
        // with this activity as its context.
        ConfUiManager.getDialogFactory().showCheckBoxDialog(title, null, confirm, -1, false, cancelBtnListener, okBtnListener, this);
    }

    @Override
    public void refreshAttendeeList(List data) {
        if (confDetailPage != null) {
            confDetailPage.refreshAttendees(data);
        }
    }

    /**
     * Joined users refresh the same attendee list on the detail page that refreshAttendeeList
     * uses, replacing the empty handling in the base class.
     */
    @Override
    public void showJoinedUsers(List list) {
        if (confDetailPage != null) {
            confDetailPage.refreshAttendees(list);
        }
    }

    @Override
    public void showConfirmDialogWithSubtitle(String title, String option, String subtitle, DialogHelper.DialogButtonListener okBtnListener) {
        // With no subtitle, the base class's plain confirm dialog is used. Otherwise
        // DialogBuilder2 shows the subtitle, with a gray cancel button that only dismisses and a
        // confirm button that calls okBtnListener.
        if (TextUtils.isEmpty(subtitle)) {
            String cancel = getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str);
            String confirm = getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str);
            createConfirmDialog(title, option, cancel, null, confirm, okBtnListener);
            return;
        }
        new DialogBuilder2(this, title, option, subtitle)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                        R.style.hwmconf_ClBtnTransBgGrayTxt, ConfDetailActivity::dismissDialog)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                        -1, okBtnListener).show();
    }

    /**
     * Matches the button-listener signature so it can be passed as a method reference; it ignores
     * the button and the tag.
     */
    private static void dismissDialog(Dialog dialog, Button button, int tag) {
        dialog.dismiss();
    }

    @Override
    public void showPromptDialog(String tips) {
        createPromptDialog(tips, null);
    }

    @Override
    public void showAttendeePickerPopup(View anchor, List list, AttendeeSelectCallback callback) {
        // Widths start from a per-device range: fixed values of 714 and 450 on tablets, and 238
        // and 150 dp converted to pixels on phones.
        int maxWidth = DisplayUtils.isTablet(this) ? 714 : DensityUtil.dpToPx(this, 238);
        int minWidth = DisplayUtils.isTablet(this) ? 450 : DensityUtil.dpToPx(this, 150);
        for (ViewGroup viewGroup : (List<ViewGroup>) list) {
            // measure(0, 0) is an unspecified measure, so each row reports its natural width; the
            // widest row plus its start and end padding raises minWidth.
            viewGroup.measure(0, 0);
            minWidth = Math.max(viewGroup.getMeasuredWidth() + viewGroup.getPaddingStart() + viewGroup.getPaddingEnd(),
                    minWidth);
        }
        // The result is clamped to maxWidth and applied to every row so the rows line up. On a
        // tablet, a 500-wide row with 10 padding on each side gives 520, which all rows get; an
        // 800-wide row would be cut to 714.
        minWidth = Math.min(maxWidth, minWidth);

        for (ViewGroup viewGroup : (List<ViewGroup>) list) {
            viewGroup.setMinimumWidth(minWidth);
        }

        final int finalMinWidth = minWidth;
        // The lambda needs an effectively final copy of the width, and runOnUiThread shows the
        // picker on the UI thread.
        runOnUiThread(() -> showAttendeePicker(list, callback, finalMinWidth, anchor));
    }

    private void showAttendeePicker(
            List<ViewGroup> list,
            AttendeeSelectCallback callback,
            int width,
            View anchor) {
        // 设置悬浮框
        new AttendeePickerDialog(this)
                .setItemViews(list)
                .setDismissOnOutsideClick(true)
                .setSelectCallback(callback)
                .setWidth(width)
                .showAsDropDown(anchor);
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        // The more-actions menu opens only when the detail page or the recurring list is visible.
        if ((confDetailPage == null || confDetailPage.getVisibility() != View.VISIBLE)
                && (cycleConfList == null || cycleConfList.getVisibility() != View.VISIBLE)) {
            return;
        }

        // 以导航栏确认按钮为目标，找不到时退回详情页
        View targetButtonView = findViewById(HwmconfResourceIds.navigation_sure_img);
        if (targetButtonView == null) {
            ErrorLogHelper.logFatal(TAG, " onSureClicked no target");
            targetButtonView = confDetailPage;
        }
        // The presenter anchors the menu on the view found above.
        presenter.onMoreBtnClick(targetButtonView);
    }

    @Override
    public void onBackPressed() {
        // While the attendee page or the recurring list is showing, back asks the presenter to
        // update the bottom views instead of closing the activity.
        if (isAttendeePageShowing()) {
            presenter.updateBottomViews();
        } else if (isCycleConfListShowing()) {
            presenter.updateBottomViews();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logDebug(TAG, " start onResume  task no: " + getTaskId());
        // super runs first, so the activity is resumed before presenter.onResume runs.
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logDebug(TAG, " start onDestroy  task no: " + getTaskId());
        if (presenter != null) {
            // Releasing the presenter here ends its work together with the activity.
            presenter.release();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logDebug(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logDebug(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its request code, makes the presenter query the conference
        // info again, passing false.
        presenter.queryConfInfo2(false);
    }

    @Override
    public void updateConfDetailOptions(int role) {
        // The detail page's options are shown or hidden for the given role through its component
        // helper.
        ComponentHelperUtil.setVisibility(this, confDetailPage.getComponentHelper(), role);
    }

    @Override
    public void updateCycleConfListOptions(int role) {
        if (cycleConfList != null) {
            ComponentHelperUtil.setVisibility(this, cycleConfList.getComponentHelper(), role);
        }
    }

    public boolean isAttendeePageShowing() {
        // Visibility is the only test, so a page that is hidden or was never found counts as not
        // showing.
        return confAttendee != null && confAttendee.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isCycleConfListShowing() {
        return cycleConfList != null && cycleConfList.getVisibility() == View.VISIBLE;
    }
}
