/*
 * Adds a join or leave button for the user improvement plan on top of the inherited web page.
 * initView fetches the plan state from the privacy API, and updatePlanView stores it in planInfo
 * and restyles the button. A tap requests the opposite of the stored state: joining is sent at
 * once, while leaving first asks for confirmation. After a successful change the state is fetched
 * again, so the button follows what the server returns. A failed change only shows a toast.
 */
package com.huawei.cloudlink.launcher;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.CloudLink.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.ErrorLogHelper;
import unnamed.PrivacyType;
import unnamed.PreferenceUtil;
import unnamed.ServerException;
import unnamed.SiteConfig;
import unnamed.ToastHelper;
import unnamed.UserImprovePlanInfo;

public class UserImprovePlanActivity extends PrivacyActivity {
    private static final String logTag = "UserImprovePlanActivity";

    private TextView joinPlanView;

    /**
     * Null until the first fetch succeeds, and taps do nothing while it is null; a later failed
     * fetch keeps the previous value.
     */
    private UserImprovePlanInfo planInfo;

    private void onVersionError(Throwable error) {
        // Only logs; planInfo and the button's look stay as they were.
        ErrorLogHelper.logWarning(logTag, "[getOnlineUserImprovePlanVersion] failed: " + error.toString());

    }

    private void onCancelClicked(Dialog dialog, Button button, int position) {
        dialog.dismiss();
    }

    /**
     * Confirming in the leave dialog sends the leave request; cancelling only closes the dialog.
     */
    private void onConfirmExit(Dialog dialog, Button button, int position) {
        dialog.dismiss();
        requestPlanChange(false);
    }

    private void onJoinSuccess(boolean isJoin, String latestVer) {
        ErrorLogHelper.logError(logTag, "[joinUserImprovePlan] success. ");
        // The toast text depends on the direction of the change, and the refetch that follows
        // redraws the button from server state instead of flipping it locally.
        String toastMsg =
                isJoin ? AppContextUtils.getContext().getString(R.string.hwmconf_experience_plan_join)
                        : AppContextUtils.getContext().getString(R.string.hwmconf_experience_plan_exit);
        ToastHelper.showMessage(toastMsg, 2000, Gravity.CENTER);
        fetchOnlineVersion();
    }

    private void onJoinError(boolean isJoin, Throwable error) {
        ErrorLogHelper.logWarning(logTag, "[joinUserImprovePlan] failed: " + error.toString());
        // An HTTP 429 failure gets its own toast; any other failure gets the join-fail or
        // exit-fail text that matches isJoin.
        if (ServerException.isHttpError429(error)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            String toastMsg =
                    isJoin ? AppContextUtils.getContext().getString(R.string.hwmconf_experience_plan_join_fail)
                            : AppContextUtils.getContext().getString(R.string.hwmconf_experience_plan_exit_fail);
            ToastHelper.showMessage(toastMsg, 2000, Gravity.CENTER);
        }
    }

    private void togglePlanMembership(boolean isJoin) {
        // isJoin is the target state: true sends the join request directly, while false opens a
        // cancelable dialog that also closes on an outside touch.
        if (isJoin) {
            requestPlanChange(true);
        } else {
            String message = AppContextUtils.getContext().getString(R.string.hwmconf_experience_plan_confirm);
            String btnMineCancel = AppContextUtils.getContext().getString(R.string.hwmconf_mine_cancel);
            String btnConfirm = AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str);
            CommonDialogBuilder builder = new CommonDialogBuilder(this);
            builder.setMessage(message)
                    .setMessageColor(R.color.hwmconf_color_gray_333333)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addButton(btnMineCancel, R.style.hwmconf_ClBtnTransBgGrayTxt,
                            (dialog, button, position) -> onCancelClicked(dialog, button, position))
                    .addButton(btnConfirm, (dialog, button, position) -> onConfirmExit(dialog, button, position))
                    .show();

        }
    }

    private void requestPlanChange(boolean isJoin) {
        // The version sent is the one cached in preferences under this key, or an empty string
        // when nothing is stored.
        String latestVer = PreferenceUtil.getString("mjet_preferences",
                "USER_IMPROVEMENT_PLAN_LATEST_VERSION", "", AppContextUtils.getApplication());

        // Results are observed on the main thread because both handlers show toasts, and the
        // success path goes on to restyle the button.
        SiteConfig.getPrivacyApi().joinUserImprovePlan(latestVer, isJoin,
                PrivacyType.MOBILE_USER_IMPROVEMENT_PLAN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        latest -> onJoinSuccess(isJoin, latest),
                        error -> onJoinError(isJoin, error)
                );
    }

    private void updatePlanView(UserImprovePlanInfo info) {
        planInfo = info;
        // Each branch sets background, text colour and text together, so all three match the
        // joined state in planInfo.
        if (planInfo.isJoined()) {
            joinPlanView.setBackgroundResource(R.drawable.hwmconf_first_login_btn_bg);
            joinPlanView.setTextColor(getResources().getColor(R.color.hwmconf_color_0d94ff));
            joinPlanView.setText(AppContextUtils.getContext().getString(R.string.hwmconf_board_back));
        } else {
            joinPlanView.setBackgroundResource(R.drawable.hwmconf_background_six);
            joinPlanView.setTextColor(getResources().getColor(R.color.hwmconf_color_normal_five));
            joinPlanView.setText(AppContextUtils.getContext().getString(R.string.hwmconf_join_text));
        }
    }

    private void fetchOnlineVersion() {
        SiteConfig.getPrivacyApi().getOnlineUserImprovePlanVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        info -> updatePlanView(info),
                        error -> onVersionError(error)
                );
    }

    @Override
    public void initView() {
        super.initView();
        // super.initView has already bound the WebView and started loading the page before the
        // plan button is set up here.
        joinPlanView = findViewById(R.id.join_user_improve_plan);
        joinPlanView.setVisibility(View.VISIBLE);

        // The fetch starts before the listener is attached, and taps that arrive before it
        // succeeds find planInfo null and are ignored.
        fetchOnlineVersion();
        joinPlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (planInfo != null) {
                    // Passing the negation makes a joined user request leaving and a non-joined
                    // user request joining.
                    togglePlanMembership(!planInfo.isJoined());
                }
            }
        });
    }
}
