/*
 * Shows conference conflict notices through the dialog factory that ConfUiManager returns. Every
 * string, and the context handed to the factory, comes from AppContextUtils. The simultaneous
 * share dialog takes its text from the cached biz config and falls back to a built-in string.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;

public class ConfConflictDialogs {

    /**
     * The cancel and confirm listeners go to the two-button dialog unchanged. This method decides
     * only the message text and the button labels.
     */
    public static void showSimultaneousShareDialog(DialogHelper.DialogButtonListener cancelListener,
                        DialogHelper.DialogButtonListener confirmListener) {
        BizConfig info = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getBizConfig();
        String simultaneousShareTips = null;
        // A null config or conf section leaves the tip null, so the built-in string below is used.
        // When Chinese is the selected language the CN text is chosen, otherwise the EN text.
        if (info != null && info.getConf() != null) {
            if (LanguageUtil.isSelectedChinese(AppContextUtils.getContext())) {
                simultaneousShareTips = info.getConf().getSimultaneousShareTipsCN();
            } else {
                simultaneousShareTips = info.getConf().getSimultaneousShareTipsEN();
            }
        }

        // An empty configured text also falls back, because TextUtils.isEmpty treats null and ""
        // the same.
        if (TextUtils.isEmpty(simultaneousShareTips)) {
            simultaneousShareTips = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_multi_share_incompatible_with_earlier_versions);
        }
        ConfUiManager.getDialogFactory()
                .showTwoButtonDialog(null, simultaneousShareTips, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_cancel), cancelListener,
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_conf_pwd_confirm), confirmListener, AppContextUtils.getContext());
    }

    public static void showNotAllowJoinExternalConfDialog() {
        // The message is aligned to the start and the single button has a null listener.
        ConfUiManager.getDialogFactory()
                .showSingleButtonDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_not_allow_join_external_conf),
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), Gravity.START, null, AppContextUtils.getContext());
    }

    public static void showCalleeNotAllowJoinExternalConfDialog() {
        ConfUiManager.getDialogFactory()
                .showSingleButtonDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_callee_not_allow_join_external_conf),
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), Gravity.START, null, AppContextUtils.getContext());
    }
}
