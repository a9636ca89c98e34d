/*
 * Runs the conference main page as the view side of ConfMainPresenter: the presenter calls the
 * MeetingView2 callbacks, and each one either hops onto the UI thread to pass a value to the
 * ConfMain component or opens an in-app route URL with the conference transition. The lifecycle
 * sets the order: onCreate builds the presenter, onCreateView inflates the layout once, wires the
 * component's listener to the presenter and asks it to refresh, and onDestroy clears dialogs and
 * drops the presenter. The callbacks check getActivity() first, so calls that arrive while the
 * fragment is detached do nothing.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.huawei.hwmconf.presentation.view.component.ConfMain;

import java.util.List;
import unnamed.AppContextUtils;
import unnamed.ConfDialogBuilder;
import unnamed.ConfMainPresenter;
import unnamed.ConfUiManager;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.MeetingView2;
import unnamed.PrivateSdkApi;
import unnamed.ToastHelper;
import unnamed.UrlOpener;

public class ConfMainFragment extends Fragment implements MeetingView2 {
    private static final String TAG = ConfMainFragment.class.getSimpleName();

    private View rootView;

    private ConfMain confMain;

    private ConfDialogBuilder loadingDialog;

    private Dialog dialog;

    private ConfMainPresenter presenter;

    public ConfMainFragment() {
        ErrorLogHelper.logError(TAG, "ConfMainFragment");
    }

    /**
     * A dismiss that throws IllegalArgumentException is caught and logged rather than propagated.
     * loadingDialog is not cleared afterwards, so a later call dismisses the same instance again.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logError(TAG, " hideLoadingDialog " + e.toString());
            }
        }
    }

    /**
     * These setters and updateConfList do nothing until onCreateView has found confMain, so values
     * sent before that are dropped, not queued.
     */
    private void setPageOneVisibility(int status) {
        if (confMain != null) {
            confMain.setConfMainPageOneVisibility(status);
        }
    }

    private void setPageTwoVisibility(int status) {
        if (confMain != null) {
            confMain.setConfMainPageTwoVisibility(status);
        }
    }

    private void setJoinBtnEnable(boolean enable) {
        if (confMain != null) {
            confMain.setConfJoinBtnEnable(enable);
        }
    }

    private void setVmrConfigBarVisibility(int status) {
        if (confMain != null) {
            confMain.setVmrConfigBarVisibility(status);
        }
    }

    private void showConfTip(String msg) {
        ConfUiManager.getInstance();
        ConfUiManager.getDialogFactory().showMessageDialog(msg, null, getActivity());
    }

    /**
     * Each call builds a new dialog and overwrites loadingDialog, so after two shows without a
     * hide, only the latest dialog is reachable from hideLoadingDialog.
     */
    private void showLoadingDialog() {
        loadingDialog = new ConfDialogBuilder(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false).show();
    }

    /**
     * Static and built on the application context, so the toast does not depend on the fragment's
     * activity.
     */
    private static void showPrompt(String text, int offsetY, int gravity) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                .setText(text)
                .setOffsetY(offsetY)
                .setGravity(gravity)
                .show();
    }

    private void updateConfList(List recentSummary) {
        if (confMain != null) {
            confMain.updateConfList(recentSummary);
        }
    }

    public static ConfMainFragment newInstance() {
        ConfMainFragment confMainFragment = new ConfMainFragment();
        ErrorLogHelper.logError(TAG, " newInstance confMainFragment " + confMainFragment);
        return confMainFragment;
    }

    /**
     * Opens the conference detail route for confId, with confType 1 when isExist is true and 0
     * otherwise; for example confId "123" with isExist false ends the URL in
     * "confid=123&confType=0". The null check comes first because overridePendingTransition needs
     * the host activity.
     */
    @Override
    public void showPasswordError(String confId, boolean isExist) {
        ErrorLogHelper.logError(TAG, " goRouteConfDetailActivity ");
        if (getActivity() == null) {
            return;
        }
        String destUrlStr = "cloudlink://hwmeeting/conf?action=confdetail&confid=" + confId
                + "&confType=" + (isExist ? 1 : 0);
        UrlOpener.openUrl(destUrlStr);
        getActivity().overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * The count is passed unchanged as the visibility status of the Vmr config bar, on the UI
     * thread.
     */
    @Override
    public void showCount(int count) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> setVmrConfigBarVisibility(count));
        }
    }

    /**
     * refresh() only posts the loading-dialog hide to the UI thread, so that hide runs later. The
     * stored dialog is dismissed right away on the caller's thread and set to null, so a second
     * call skips it.
     */
    public void clearAllDialogs() {
        ErrorLogHelper.logError(TAG, "start clearAllDialog");
        refresh();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showStatus(int status) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> setPageTwoVisibility(status));
        }
    }

    @Override
    public void showDialog(String text, int offsetY, int gravity) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showPrompt(text, offsetY, gravity));
        }
    }

    /**
     * This posts showLoadingDialog, so this callback shows the loading dialog; refresh() is the
     * one that hides it.
     */
    @Override
    public void dismissDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::showLoadingDialog);
        }
    }

    @Override
    public void refresh() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::hideLoadingDialog);
        }
    }

    @Override
    public void showProgress() {
        ErrorLogHelper.logError(TAG, " goRouteBookConfActivity ");
        if (getActivity() == null) {
            return;
        }
        String destUrlStr = "cloudlink://hwmeeting/conf?action=bookconf";
        UrlOpener.openUrl(destUrlStr);
        getActivity().overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void setVisible(boolean visibile) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> setJoinBtnEnable(visibile));
        }
    }

    @Override
    public void hideProgress() {
        ErrorLogHelper.logError(TAG, "goRouteHistoryConfActivity");
        if (getActivity() == null) {
            return;
        }
        String destUrlStr = "cloudlink://hwmeeting/historyconf";
        UrlOpener.openUrl(destUrlStr);
        getActivity().overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * Creates a new presenter bound to this view; onCreate calls it before presenter.onCreate.
     */
    public void initPresenter() {
        ErrorLogHelper.logError(TAG, " setPresenter ");
        presenter = new ConfMainPresenter(this);
    }

    @Override
    public void showMessage(String message, DialogHelper.DialogButtonListener listener) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showConfTip(message));
        }
    }

    @Override
    public void showList(List recentSummary) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> updateConfList(recentSummary));
        }
    }

    @Override
    public void showEmpty() {
        ErrorLogHelper.logError(TAG, " goRouteCreateConfActivity ");
        if (getActivity() == null) {
            return;
        }
        String destUrlStr = "cloudlink://hwmeeting/conf?action=createconf";
        UrlOpener.openUrl(destUrlStr);
        getActivity().overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void hideEmpty() {
        ErrorLogHelper.logError(TAG, " goRouteJoinConfActivity ");
        if (getActivity() == null) {
            return;
        }
        String destUrlStr = "cloudlink://hwmeeting/conf?action=joinconf";
        UrlOpener.openUrl(destUrlStr);
        getActivity().overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " enter onCreate " + this);
        super.onCreate(savedInstanceState);

        initPresenter();
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }

        // In PC freeform mode the device manager is given the platform type again each time the
        // fragment is created.
        if (DisplayUtils.isPcFreeformMode(getActivity())) {
            PrivateSdkApi.getDeviceMgrApi().setPlatformType2("android_pc_freeform");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreateView " + this);
        // rootView is kept in the fragment, so a recreated view reuses the same inflated tree and
        // confMain is looked up only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.hwmconf_fragment_main_layout, container, false);
            confMain = rootView.findViewById(HwmconfResourceIds2.conf_main_page);
        }
        // Runs on every onCreateView, so the presenter is set as listener again and refreshed each
        // time a view is created. After onDestroy the presenter is null and the view is returned
        // without a listener.
        if (presenter != null) {
            confMain.setListener(presenter);
            presenter.onRefresh();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy " + this);
        super.onDestroy();

        clearAllDialogs();

        // Destroying and then nulling the presenter makes later callbacks such as onResume or
        // setUserVisibleHint skip it through their null checks.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /**
     * Visibility hints can arrive before onCreate, while presenter is still null, and are then
     * only passed to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ErrorLogHelper.logError(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null) {
            presenter.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * The status is passed unchanged as the visibility of page one of the component, on the UI
     * thread.
     */
    @Override
    public void showError(int status) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> setPageOneVisibility(status));
        }
    }
}
