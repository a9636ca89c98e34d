/*
 * Shared base for conference screens that creates, tracks and dismisses their dialogs and menus,
 * and handles screen orientation. Dialogs come from ConfUiManager's dialog factory or from
 * builders. Some are kept in their own fields with matching is-showing and dismiss methods, others
 * only in the dialogs list, and several are in both. hideProgress empties the list,
 * dismissAllTrackedDialogs closes most field-held dialogs, and logDestroy runs both together with
 * the conference-end and pop dialogs. When the user confirms the conference-end dialog, an end
 * event is posted, and a conference NSS event can follow if the site reports NSS enabled.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import unnamed.AppContextUtils;
import unnamed.BaseMessageDialog;
import unnamed.CheckableItem;
import unnamed.CommonDialogBuilder;
import unnamed.ConfDialogBuilder;
import unnamed.ConfEndErrorEvent;
import unnamed.ConfNssEvent;
import unnamed.ConfUiManager;
import unnamed.ConfUtils;
import unnamed.DialogHelper;
import unnamed.DialogHost;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import unnamed.HwmconfStringIds;
import unnamed.DialogBuilder5;
import unnamed.InviteAudienceMenuItem;
import unnamed.InviteGuestToolbarItem;
import unnamed.ItemClickHolder;
import unnamed.MainThreadHandler;
import unnamed.OrientationChangeListener;
import unnamed.PermissionUtil;
import unnamed.PlayerHost;
import unnamed.PopItemClickListener;
import unnamed.PopupDialog;
import unnamed.PopupDialogBuilder;
import unnamed.SlideMenuHost;
import unnamed.ShareDialog;
import unnamed.ShareDialogBuilder;
import unnamed.ShareScene;
import unnamed.SiteConfig;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import org.greenrobot.eventbus.EventBus;

public abstract class ConfBaseActivity extends BaseActivity
    implements DialogHost {

    private static final String logTag = ConfBaseActivity.class.getSimpleName();

    /**
     * Raw list of dialogs added through showDialog, showCustomDialog, showConfirm and onEvent.
     * hideProgress dismisses the ones still showing and empties it.
     */
    private final List dialogs = new ArrayList<>();

    private OrientationChangeListener orientationListener;

    //单个对话框模式
    private Dialog pendingDialog;

    private Dialog promptDialog;

    private Dialog alertDialog;

    private Dialog inviteTipDialog;

    private Dialog warningDialog;

    private Dialog noticeDialog;

    /**
     * Non-null while a conference-end dialog is held; showConfEndDialog returns early until
     * onConfEndConfirm clears it.
     */
    private Dialog confEndDialog;

    /**
     * Set by showPopDialog only while null. Cleared by cancelPopDialog or dismissPopDialog, or
     * after a delay by its own dismiss listener.
     */
    private Dialog popDialog;

    /**
     * Share menu builder from showConfirm; it is dismissed and dropped before a new share menu, on
     * configuration change and in onStop.
     */
    private ShareDialogBuilder popupMenu;

    /**
     * Loading dialog created by dismissAll and dismissed by refreshView.
     */
    private ConfDialogBuilder loadingDialog;

    private Dialog bottomDialog;

    @Override
    public void parseIntentExtras(Bundle extras) {
        ErrorLogHelper.logError(logTag, " initParamsFromIntent ");
    }

    @Override
    public void initData() {
        ErrorLogHelper.logError(logTag, " initData ");
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(logTag, " initView ");
    }

    @Override
    protected void logDestroy() {
        // Closes the field-held dialogs first, then the conference-end dialog, then every showing
        // dialog in the list, then the pop dialog.
        dismissAllTrackedDialogs();
        dismissDialogSafely(confEndDialog);
        hideProgress();
        cancelPopDialog();
    }

    @Override
    public void initListeners() {
        ErrorLogHelper.logError(logTag, " initNavigation ");
    }

    @Override
    public void initObservers() {
        ErrorLogHelper.logError(logTag, " setPresenter ");
    }

    /**
     * Dismisses and nulls the pending, alert, warning, prompt, notice (through showRaiseHand) and
     * invite-tip dialogs. The bottom, pop and conference-end dialogs and the list are left alone.
     */
    public void dismissAllTrackedDialogs() {
        dismissPendingDialog();
        dismissAlertDialog();
        dismissWarningDialog();
        dismissPromptDialog();
        showRaiseHand();
        dismissInviteTipDialog();
    }

    @Override
    public void setScreenOrientation(int orientationIndex) {
        ErrorLogHelper.logError(logTag, "setScreenOrientation orientation: " + orientationIndex);
        // Only a sensor request with mobile auto-rotation enabled goes to a device hook: phones
        // use setMobileScreenOrientation and tablets use setTabletScreenOrientation. Any other
        // value, or sensor with auto-rotation off, goes straight to setRequestedOrientation.
        if (orientationIndex == ActivityInfo.SCREEN_ORIENTATION_SENSOR && isMobileAutoRotationEnabled()) {
            if (!DisplayUtils.isTablet(getApplication())) {
                setMobileScreenOrientation();
            } else {
                setTabletScreenOrientation();
            }
        } else {
            setRequestedOrientation(orientationIndex);
        }
    }

    @Override
    public void showMessage(String message, DialogHelper.DialogButtonListener listener) {
        // Routes to showPromptDialog, so the new dialog replaces the reference to any earlier
        // prompt dialog and is not added to the list.
        showPromptDialog(message, listener);
    }

    @Override
    public void showToast(String message, int offsetY, int gravity) {
        // Posted to the UI thread so callers on any thread can show a toast.
        runOnUiThread(() -> showToastSafely(message, offsetY, gravity));
    }

    @Override
    public void showTwoButtonDialog(String message, String firstButtonText,
        DialogHelper.DialogButtonListener firstListener, String secondButtonText,
        DialogHelper.DialogButtonListener secondListener) {
        showCustomDialog(message, firstButtonText, firstListener, secondButtonText, secondListener);
    }

    @Override
    public void showAlert(String message, String buttonText, DialogHelper.DialogButtonListener listener) {
        // An alert is the custom dialog with an empty first button text and no first listener, so
        // only the second button has a listener.
        showCustomDialog(message, "", null, buttonText, listener);
    }

    @Override
    public void showShareContent(SlideMenuHost confInfo, ShareScene scene) {
        showConfirm(confInfo, scene, false, null);
    }

    @Override
    public void showConfirm(SlideMenuHost confInfo, ShareScene scene,
        boolean contactsShareFlag, View.OnClickListener clickListener) {
        // Site configuration is refreshed before the share items are created. A null or empty item
        // list shows nothing and leaves any earlier share menu open.
        if (SiteConfig.getInstance() != null) {
            SiteConfig.getInstance().refresh();
        }

        List shareItems = ConfUiManager.getShareDialogProvider()
            .createPlugins(this, confInfo, scene);
        if (shareItems == null || shareItems.isEmpty()) {
            return;
        }

        // Any earlier share menu is dismissed first, so only one is held at a time.
        dismissPopupMenu();
        boolean isLandscape = getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_LANDSCAPE;
        popupMenu = new ShareDialogBuilder(this);
        popupMenu.setItems(shareItems);
        popupMenu.setContactsVisible(contactsShareFlag);
        // The landscape layout is used only when the screen is landscape and ConfUiManager has
        // invites enabled.
        popupMenu.setLandscape(isLandscape && ConfUiManager.getInviteEnabled());
        popupMenu.setContactsInviteListener(clickListener);
        popupMenu.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(PlayerHost host) {
                // Each share action reports an invite track with the chosen host, the conference
                // info, this activity's class name and the current role from the SDK.
                ConfUtils.sendInviteTrack(host, confInfo, ConfBaseActivity.this.getClass().getName(),
                    NativeSDK.getConfStateApi().getSelfRole());
            }
        });
        ShareDialog shareDialog = popupMenu.build();
        // The built dialog goes into the list so hideProgress can dismiss it; popupMenu is
        // released separately by dismissPopupMenu.
        dialogs.add(shareDialog);
    }

    public boolean isPendingDialogShowing() {
        return isDialogShowing(pendingDialog);
    }

    public void dismissPendingDialog() {
        dismissDialogSafely(pendingDialog);
        // Set to null after dismissing, so isPendingDialogShowing returns false and a second
        // dismiss does nothing.
        pendingDialog = null;
    }

    public void showPendingDialog(String title, String message, String cancelText,
        DialogHelper.DialogButtonListener cancelListener, String confirmText,
        DialogHelper.DialogButtonListener confirmListener) {
        pendingDialog =
            ConfUiManager.getDialogFactory().showTwoButtonDialog(title, message, cancelText, cancelListener, confirmText,
                confirmListener, this);
        // showDialog only adds the factory's dialog to the list, so this dialog is held both in
        // its field and in the list.
        showDialog(pendingDialog);
    }

    public void showBottomDialog(boolean audioType) {
        // Also added to the list, so either dismissBottomDialog or hideProgress can close it.
        bottomDialog = PermissionUtil.showAudioPermissionSettingDialog(this, audioType);
        showDialog(bottomDialog);
    }

    public boolean isBottomShowing() {
        return isDialogShowing(bottomDialog);
    }

    public void dismissBottomDialog() {
        dismissDialogSafely(bottomDialog);
        bottomDialog = null;
    }

    public boolean isPromptShowing() {
        return isDialogShowing(promptDialog);
    }

    public void dismissPromptDialog() {
        dismissDialogSafely(promptDialog);
        promptDialog = null;
    }

    public void showPromptDialog(String message, DialogHelper.DialogButtonListener listener) {
        // Kept only in the field and not in the list, so hideProgress leaves it open and
        // dismissPromptDialog is what closes it.
        promptDialog = ConfUiManager.getDialogFactory().showMessageDialog(message, listener, this);
    }

    public Dialog createPromptDialog(String message, DialogHelper.DialogButtonListener listener) {
        // Returns a new message dialog without storing it, leaving its dismissal to the caller.
        return ConfUiManager.getDialogFactory().showMessageDialog(message, listener, this);
    }

    public boolean isPopShowing() {
        return isDialogShowing(popDialog);
    }

    public void cancelPopDialog() {
        // Dismisses whether or not the dialog is showing, unlike dismissPopDialog, which dismisses
        // only a showing one; both clear the field.
        dismissDialogSafely(popDialog);
        popDialog = null;
    }

    public void dismissPopDialog() {
        if (isDialogShowing(popDialog)) {
            dismissDialogSafely(popDialog);
        }
        popDialog = null;
    }

    public void showPopDialog(String message, String title, boolean cancelable, int type) {
        // While a pop dialog is held, further calls are ignored. The dismiss listener clears the
        // field only after a delay, so a call made shortly after the user closes the dialog also
        // shows nothing, unless cancelPopDialog or dismissPopDialog has run.
        if (popDialog == null) {
            popDialog = ConfUiManager.getDialogFactory().showMessageDialogWithGravity(message, title, cancelable, type,
                null, this);
            popDialog.setOnDismissListener(this::onPopDialogDismiss);
        }
    }

    public Dialog createPopDialog(String message, String title, boolean cancelable, int type,
        DialogHelper.DialogButtonListener listener) {
        // Unlike showPopDialog, this neither stores the dialog nor adds the delayed-clear
        // listener, and it passes the caller's listener instead of null.
        return ConfUiManager.getDialogFactory().showMessageDialogWithGravity(message, title, cancelable,
            type, listener, this);
    }

    public boolean isAlertShowing() {
        return isDialogShowing(alertDialog);
    }

    public void dismissAlertDialog() {
        dismissDialogSafely(alertDialog);
        alertDialog = null;
    }

    public void showAlertDialog(String title, String message, String firstButtonText,
        DialogHelper.DialogButtonListener firstListener,
        String secondButtonText, DialogHelper.DialogButtonListener secondListener) {
        alertDialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(title, message, firstButtonText,
                firstListener, secondButtonText, secondListener, this);
        showDialog(alertDialog);
    }

    public Dialog showCustomDialog(String title, String message,
        DialogHelper.DialogButtonListener confirmListener,
        String buttonText, DialogHelper.DialogButtonListener buttonListener) {
        // The factory gets a null title. This method's first argument fills the factory's message
        // position and its second argument fills the first button text, which matches how
        // showTwoButtonDialog and showAlert call it. The dialog is both added to the list and
        // returned.
        Dialog dialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(null, title, message,
            confirmListener, buttonText, buttonListener, this);
        dialogs.add(dialog);
        return dialog;
    }

    public boolean isInviteTipShowing() {
        return isDialogShowing(inviteTipDialog);
    }

    public void dismissInviteTipDialog() {
        dismissDialogSafely(inviteTipDialog);
        inviteTipDialog = null;
    }

    public void showInviteTipDialog(String title, String message, String firstButtonText,
        DialogHelper.DialogButtonListener firstListener,
        String secondButtonText, DialogHelper.DialogButtonListener secondListener) {
        // Not added to the list; dismissInviteTipDialog is what closes it.
        inviteTipDialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(title, message, firstButtonText,
            firstListener, secondButtonText, secondListener, this);
    }

    public void showInputDialog(String submitText, String tipText, String titleText, String hintText,
        DialogHelper.DialogButtonListener cancelListener, DialogHelper.DialogButtonListener confirmListener) {
        new DialogBuilder5(this)
            .setSubmitText(submitText)
            .setMinWidth(17)
            .setIconSize(R.color.hwmconf_dialog_title_gray)
            .setMinHeight(R.dimen.hwmconf_sp_20)
            .setPadding(0, 0, 0, 20)
            .setTipText(tipText)
            .setBackgroundRes(16)
            .setColor(4)
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setDefaultButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                cancelListener)
            .setDefaultButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                confirmListener)
            .setTitle(titleText)
            .setIconRes(R.color.hwmconf_color_gray_999999)
            .setTextSize(R.dimen.hwmconf_sp_14)
            .setHint(hintText)
            .setSubtitleRes(8)
            .setMaxLines(0)
            .setClickToDismiss()
            .setSecure(true)
            .showDialog();
    }

    public void hideProgress() {
        // Dismisses every showing dialog in the list, which also covers share menus, custom
        // dialogs and the invite popup, then empties the list. Entries already closed elsewhere
        // are skipped by the isShowing check.
        for (Dialog dialog : (List<Dialog>) dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }

    public void showDialog(Dialog dialog) {
        // Adds the dialog to the list only; it does not display it.
        dialogs.add(dialog);
    }

    @Override
    public void dismissAll() {
        // Any current loading dialog is dismissed before a new one is built, so repeated calls do
        // not stack loaders. The new one cannot be cancelled by touching outside it.
        refreshView();
        loadingDialog = new ConfDialogBuilder(this);
        loadingDialog.setCanceledOnTouchOutside(false).show();
    }

    @Override
    public void refreshView() {
        if (loadingDialog != null) {
            try {
                // An IllegalArgumentException from dismissing is logged and not passed on to the
                // caller.
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logError(logTag, " hideLoadingDialog " + e.toString());
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void finish() {
        // The keyboard is hidden before finishing, and the closing animation is set after
        // super.finish so it applies to this exit.
        hideSoftKeyboard();
        super.finish();
        overridePendingTransition(R.anim.hwmconf_close_enter_anim,
            R.anim.hwmconf_close_exit_anim);
    }

    @Override
    public void showDialogCallback(DialogHelper.DialogButtonListener listener) {
        CommonDialogBuilder dialog = new CommonDialogBuilder(this);
        dialog.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_create_enterprise_tip))
            .setTitleColor(R.color.hwmconf_color_gray_333333)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mine_cancel),
                R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog1, button, which) -> dismissDialogAction(dialog1, button, which))
            .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_create),
                listener == null ? (dialog2, button, which) -> openContactTabAction(dialog2, button, which) : listener)
            .show();
    }

    public void showWarningDialog(String title, String message, String backText,
        DialogHelper.DialogButtonListener backClickListener,
        String sureText, DialogHelper.DialogButtonListener sureClickListener) {
        warningDialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(title, message, backText,
            backClickListener, sureText, sureClickListener, this);
        // Held in its field and also in the list.
        showDialog(warningDialog);
    }

    public boolean isWarningShowing() {
        return isDialogShowing(warningDialog);
    }

    public void dismissWarningDialog() {
        dismissDialogSafely(warningDialog);
        warningDialog = null;
    }

    public void showDecisionDialog(String title, String message, String positiveText,
        DialogHelper.DialogButtonListener positiveListener,
        String negativeText, DialogHelper.DialogButtonListener negativeClickListener) {
        // Not added to the list; showRaiseHand is what dismisses and clears it.
        noticeDialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(title, message, positiveText,
            positiveListener,
            negativeText, negativeClickListener, this);
    }

    public boolean isNoticeShowing() {
        return isDialogShowing(noticeDialog);
    }

    public void showRaiseHand() {
        // Dismisses and clears the dialog set by showDecisionDialog; dismissAllTrackedDialogs also
        // calls this.
        dismissDialogSafely(noticeDialog);
        noticeDialog = null;
    }

    @Override
    public Dialog createDialog(String message, String title, int style, DialogHelper.DialogButtonListener listener) {
        return ConfUiManager.getDialogFactory().showSingleButtonDialog(message, title, style, listener, this);
    }

    public Dialog createConfirmDialog(String title, String tip, String btnLeft, DialogHelper.DialogButtonListener positiveListener, String btnRight,
        DialogHelper.DialogButtonListener negativeListener) {
        return ConfUiManager.getDialogFactory().showTwoButtonDialog(title, tip, btnLeft, positiveListener, btnRight, negativeListener,
            this);
    }

    public void showConfEndDialog(SDKERR errorCode, final ConfEndInfo confEndInfo) {
        if (confEndDialog != null) {
            return;
        }
        // Either MMR rejoin failure code selects the join-failed message, and every other code
        // selects hwmconf_sep_31. For example, SDK_CONF_END_MMR_REJOIN_FAIL shows the join-failed
        // text, while any other SDKERR value shows the other message.
        int msgId = errorCode == SDKERR.SDK_CONF_END_MMR_REJOIN_FAIL
            || errorCode == SDKERR.CMS_CTRL_HANGUP_MMR_REJOIN_FAILED
            ? HwmconfStringIds.hwmconf_service_error_join_failed : HwmconfStringIds.hwmconf_sep_31;
        // The dialog is not cancelable, and its button runs onConfEndConfirm with the error code
        // and end info captured here.
        confEndDialog = ConfUiManager.getDialogFactory().showMessageDialogWithGravity(AppContextUtils.getContext().
                getString(msgId),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), false, 3,
                (dialog, button, which) -> onConfEndConfirm(errorCode, confEndInfo, dialog, button, which), this);
    }

    @Override
    public void onEvent(PopItemClickListener listener) {
        // The invite popup holds two entries, invite guest and then invite audience, both built
        // through createPopItem.
        List<PopWindowItem> popWindowItemList = new ArrayList<>();
        InviteGuestToolbarItem inviteGuestToolbarItem = new InviteGuestToolbarItem();
        popWindowItemList.add(createPopItem(inviteGuestToolbarItem));
        InviteAudienceMenuItem inviteAudienceMenuItem = new InviteAudienceMenuItem();
        popWindowItemList.add(createPopItem(inviteAudienceMenuItem));
        PopupDialogBuilder popupDialogBuilder = new PopupDialogBuilder(this,
                R.style.hwmconf_popupLayout_dialog, popWindowItemList);
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        popupDialogBuilder.setCallback(listener)
                .setFocusable(true)
                .setGravity(R.color.hwmconf_white)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setItems(popWindowItemList)
                .setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_attedene))
                .setCancelButtonText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text))
                .setCancelable(false)
                .setShowAsFullScreen(true)
                .setCanceledOnTouchOutside(true)
                .setTouchable(false);
        popupDialogBuilder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // In landscape the popup opens from the right with outside touches off; in portrait it
        // opens from the bottom.
        if (isLandscape) {
            popupDialogBuilder.setOutsideTouchable(false);
        }
        PopupDialog popupDialog = popupDialogBuilder.show(isLandscape ? Gravity.RIGHT : Gravity.BOTTOM);

        // Added to the list so hideProgress can dismiss it.
        dialogs.add(popupDialog);
    }

    @Override
    protected final void unregisterOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    @Override
    protected final void registerOrientationEventListener() {
        // If the device cannot detect orientation, the listener is kept but disabled;
        // unregisterOrientationListener still disables it and drops the reference.
        orientationListener = new OrientationChangeListener(this, 2);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    private void dismissPopupMenu() {
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The share menu is closed because showConfirm chose its layout from the old orientation,
        // and the listener is asked to check the rotation again.
        dismissPopupMenu();
        if (orientationListener != null) {
            orientationListener.checkRotation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The share menu is also closed when the activity stops.
        dismissPopupMenu();
    }

    protected void setPopupItems(List itemList, ItemClickHolder.OnItemClickListener listener) {
        List<ItemClickHolder> items = new ArrayList<>();
        // Every element must be a CheckableItem. Each one becomes a navigation item with its id,
        // image and the shared listener, tagged with the item. A null or empty list sets an empty
        // menu.
        if (itemList != null && !itemList.isEmpty()) {
            for (Object object : itemList) {
                CheckableItem item = (CheckableItem) object;
                ItemClickHolder navItem = new ItemClickHolder(item.getId(), item.getImage(), listener);
                navItem.setTag(item);
                items.add(navItem);
            }
        }
        setNavigationBarMenus(items);
    }

    @Override
    public int getLayoutId() {
        // Returns 0; both subclasses shown here override it with their own layout.
        ErrorLogHelper.logError(logTag, " bindLayout ");
        return 0;
    }

    private void clearPopDialog() {
        popDialog = null;
    }

    /**
     * Built on the application context rather than this activity. Each call sets every option,
     * including image, ellipsize and single-line, on the shared ToastHelper instance before
     * showing.
     */
    private static void showToastSafely(String tip, int offsetY, int gravity) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                .setText(tip)
                .setSingleLineText(false)
                .setEllipsize(null)
                .setImageResId(0)
                .setOffsetY(offsetY)
                .setGravity(gravity)
                .show();
    }

    private void onConfEndConfirm(SDKERR errorCode, ConfEndInfo confEndInfo, Dialog dialog, Button button, int which) {
        // The posted event carries the SDK error code's integer value. The field is cleared so a
        // later conference end can show a new dialog. The NSS check runs only when end info was
        // supplied.
        ConfEndErrorEvent confEndEvent = new ConfEndErrorEvent(errorCode.getValue());
        EventBus.getDefault().post(confEndEvent);
        confEndDialog = null;
        if (confEndInfo != null) {
            notifyShowConfNss(confEndInfo.getConfId());
        }
    }

    private boolean isDialogShowing(Dialog dialog) {
        // For BaseMessageDialog, visibility comes from isShowingState rather than isShowing.
        return dialog != null && (dialog instanceof BaseMessageDialog
            ? ((BaseMessageDialog) dialog).isShowingState() : dialog.isShowing());
    }

    private static void onEnableConfNssError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "isEnableConfNSS " + throwable.toString());
    }

    private static void onEnableConfNssResult(String confId, Boolean isEnable) {
        ErrorLogHelper.logError(logTag, "isEnableConfNSS is " + isEnable);
        // Only a true result posts a ConfNssEvent for this conference id; a false result is only
        // logged.
        if (isEnable) {
            EventBus.getDefault().post(new ConfNssEvent(confId));
        }
    }

    private void onPopDialogDismiss(DialogInterface dialogInterface) {
        // The field is cleared 10000 ms later, and only if it still holds this same dialog, so a
        // pop dialog set during the wait is kept.
        MainThreadHandler.getInstance().postDelayed(() -> {
            if (popDialog == dialogInterface) {
                clearPopDialog();
            }
        }, 10000L);
    }

    private static void openContactTabAction(Dialog dialog, Button button, int which) {
        UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop&action=goContactTab");
        dialog.dismiss();
    }

    private static void dismissDialogAction(Dialog dialog1, Button button, int which) {
        dialog1.dismiss();
    }

    private void dismissDialogSafely(Dialog dialog) {
        // A BaseMessageDialog is dismissed directly. Any other dialog's context is unwrapped to
        // its base context, and dismissing is skipped when that base is null or is an activity
        // that is finishing or destroyed. A null dialog does nothing.
        if (dialog instanceof BaseMessageDialog) {
            dialog.dismiss();
        } else if (dialog != null) {
            Context context = dialog.getContext();
            Context fatherContext = ((ContextWrapper) context).getBaseContext();
            if (fatherContext == null) {
                ErrorLogHelper.logWarning(logTag, "base context is null while dismiss.");
                return;
            }
            if (fatherContext instanceof Activity) {
                Activity activity = (Activity) fatherContext;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    ErrorLogHelper.logWarning(logTag,
                            "activity not exists while dismiss. activity:" + activity.getLocalClassName());
                    return;
                }
            }
            dialog.dismiss();
        }
    }

    /**
     * Builds a popup entry from a CheckableItem. Its label and checked and unchecked names come
     * from the item's string resources; it has no icon and keeps the item as its tag.
     */
    private PopWindowItem createPopItem(CheckableItem item) {
        PopWindowItem inviteMenuItem = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(item.getTextRes()));
        inviteMenuItem.setId(item.getId());
        inviteMenuItem.setHasItemIcon(false);
        inviteMenuItem.setItemCheckedName(AppContextUtils.getContext().getString(item.getCheckedText()));
        inviteMenuItem.setItemUnCheckedName(AppContextUtils.getContext().getString(item.getUnCheckedText()));
        inviteMenuItem.setTextColor(R.color.hwmconf_color_gray_333333);
        inviteMenuItem.setTag(item);
        return inviteMenuItem;
    }

    private void notifyShowConfNss(String confId) {
        // An empty conference id stops here, and so does a corporate config that turns NSS off. A
        // null config does not stop the check, which goes on to the site query.
        if (TextUtils.isEmpty(confId)) {
            ErrorLogHelper.logError(logTag, "notifyShowConfNSS, confId is empty");
            return;
        }
        CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigInfo != null && !corpConfigInfo.getEnableConfNss()) {
            ErrorLogHelper.logError(logTag, "notifyShowConfNSS, enableConfNss is false");
            return;
        }
        // The site answer is observed on the main thread; an error is logged as a warning and
        // nothing is posted.
        SiteConfig.getPrivateConfigApi().isEnableConfNSS()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Boolean isEnable) -> onEnableConfNssResult(confId, isEnable),
                        ConfBaseActivity::onEnableConfNssError);
    }
}
