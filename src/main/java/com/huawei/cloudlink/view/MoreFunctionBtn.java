/*
 * A home-page button that opens a drop-down of actions: casting, QR scanning and pairing a
 * smart-screen controller. Each action is shown only when device, ROM and configuration checks
 * allow it. A click on the inner more button builds the item views, sizes them to one shared width
 * and shows them in an AttendeePickerDialog. The chosen item's tag passes through onPopupItemClick
 * to handlePopupWindowClick, which routes to the home page's cast tab, the QR page or a controller
 * page. Where an action is not offered, the route shows a toast or tip dialog instead, often
 * depending on whether a conference is in progress.
 */
package com.huawei.cloudlink.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestPairResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.AttendeeSelectCallback;
import unnamed.CommonDialogBuilder;
import unnamed.ConfMessageHandler;
import unnamed.UsgConfigCache;
import unnamed.ControllerUtils;
import unnamed.DensityUtil;
import unnamed.DeviceRomChecker;
import unnamed.DeviceUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import unnamed.PrivateSdkApi;
import unnamed.ServerException;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.UtReporter;

public class MoreFunctionBtn extends FrameLayout implements View.OnClickListener {

    private static final String TAG = MoreFunctionBtn.class.getSimpleName();

    /**
     * Builds one drop-down row whose tag is later matched in handlePopupWindowClick. Only the
     * first optional color is used; with none, the layout's text color stays.
     */
    private ViewGroup createPopupItem(int textId, String tag, int... color) {
        // The row is inflated without a parent, so its layout params are set explicitly below.
        ViewGroup result = (ViewGroup) LayoutInflater.from(AppContextUtils.getApplication())
                .inflate(R.layout.hwmconf_more_popwindow_item_default, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        result.setLayoutParams(layoutParams);
        result.setTag(tag);
        TextView textView = result.findViewById(R.id.hwmconf_text);
        textView.setText(AppContextUtils.getContext()
                .getString(textId));
        if (color != null && color.length > 0) {
            textView.setTextColor(color[0]);
        }
        return result;
    }

    /**
     * Opens the cast page with the given tab tag only when the top activity is a HomePageActivity;
     * otherwise nothing happens.
     */
    private void routeToHomeTab(String selectedTabTag) {
        Activity currentActivity = ActivityStackManager.getInstance()
                .getCurrentActivity();
        if (currentActivity instanceof HomePageActivity) {
            ((HomePageActivity) currentActivity).openCastPage(selectedTabTag);
        }
    }

    private List<ViewGroup> getViewList() {
        // Rows are added in a fixed order (cast, scan, controller), and the list is empty when
        // every check fails.
        List<ViewGroup> viewGroups = new ArrayList<>();

        // The cast row needs Android 8.0 or later and a 64-bit ARM device. During a conference it
        // is drawn in a gray color but stays clickable, and a click then shows a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DeviceUtils.isArm64()) {
            if (NativeSDK.getConfMgrApi()
                    .isInConf()) {
                ViewGroup item = createPopupItem(R.string.hwmconf_projection,
                        "ADD_ITEM_TYPE_CAST",
                        AppContextUtils.getContext()
                                .getColor(R.color.hwmconf_wirelessdisplay_c_cccccc));
                viewGroups.add(item);
            } else {
                viewGroups.add(createPopupItem(R.string.hwmconf_projection, "ADD_ITEM_TYPE_CAST"));
            }
        }
        // Scan is hidden when DeviceRomChecker.isIcsModel returns true.
        if (!DeviceRomChecker.isIcsModel()) {
            viewGroups.add(createPopupItem(R.string.hwmconf_scan, "ADD_ITEM_TYPE_SCAN"));
        }

        // The controller row depends on the USG switch checked in isDeviceControllerEnabled.
        if (isDeviceControllerEnabled()) {
            viewGroups.add(createPopupItem(R.string.hwmconf_pair_smart_screen_controller,
                    "ADD_ITEM_TYPE_CONTROLLER"));
        }
        return viewGroups;
    }

    /**
     * Older controller path: Android 7.0 and later opens the home page's controller tab, and
     * earlier versions get the not-supported tip dialog.
     */
    private void goRouteBelteRexController() {
        ErrorLogHelper.logError(TAG, "goRouteBelteRexController");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            routeToHomeTab("ADD_ITEM_TYPE_CONTROLLER");
        } else {
            showCastNotSupportTip();
        }
    }

    /**
     * Online controller path: asks the login API for a pairing and opens the controller page with
     * the returned nonce.
     */
    private void goRouteH5Controller() {
        ErrorLogHelper.logError(TAG, "goRouteH5Controller");
        // The activity is captured once, so both callbacks dismiss the loading dialog on this same
        // activity even if another one is on top by then.
        Activity currentActivity = ActivityStackManager.getInstance()
                .getCurrentActivity();
        if (currentActivity instanceof HomePageActivity) {
            ((HomePageActivity) currentActivity).setLoadingDialogVisible(false);
        }
        // An empty RequestPairInfo is sent; no fields are set here.
        RequestPairInfo requestPairInfo = new RequestPairInfo();
        PrivateSdkApi.getLoginApi()
                .requestPair2(requestPairInfo, new SdkCallback<RequestPairResult>() {
                    @Override
                    public void onSuccess(RequestPairResult pairResult) {
                        ErrorLogHelper.logError(TAG, "requestPair success");
                        if (currentActivity instanceof HomePageActivity) {
                            ((HomePageActivity) currentActivity).dismissLoadingDialogSafely();
                        }

                        // A null result is only logged, so the user sees no page and no message.
                        if (pairResult == null) {
                            ErrorLogHelper.logWarning(TAG, "requestPairResult is null");
                            return;
                        }

                        ControllerUtils.goToControllerPage(pairResult.getNonce(), "", false, false);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        ErrorLogHelper.logWarning(TAG, "requestPair error:" + sdkerr);
                        if (currentActivity instanceof HomePageActivity) {
                            ((HomePageActivity) currentActivity).dismissLoadingDialogSafely();
                        }
                        // Only an HTTP 429 error shows the join-error toast; other errors are only
                        // logged.
                        if (ServerException.isHttpError429(sdkerr)) {
                            ToastHelper.getInstance()
                                    .showJoinErrorToast();
                        }
                    }
                });
    }

    private void goRouteScan() {
        Activity activity = ActivityStackManager.getInstance()
                .getCurrentActivity();
        // If the camera permission is already granted, the QR path starts at once. Otherwise it
        // starts from onGrant, and a denial is only logged.
        if (PermissionUtil.hasPermission("CAMERA_PERMISSION")) {
            goRouteQrCode();
        } else {
            PermissionUtil.requestPermission(activity, "CAMERA_PERMISSION", 0, new PermissionCallback() {
                @Override
                public void onDeny() {
                    ErrorLogHelper.logError(TAG, "goRouteQRCode requestPermission onDeny:CAMERA_PERMISSION");
                }

                @Override
                public void onGrant() {
                    goRouteQrCode();
                }
            });
        }
    }

    private static void openQrCodePage() {
        UrlOpener.openUrl("cloudlink://hwmeeting/qrcode");
    }

    private void goRouteQrCode() {
        // The speaker flag is cleared first and set again only in the camera branch below.
        ConfUIConfig.getInstance().setSpeakerOn(false);
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi()
                .getMeetingInfo();
        // The camera branch runs when the camera is on and either there is no meeting info or the
        // meeting is a video meeting. For example, an audio-only meeting with the camera on skips
        // this branch and opens the QR page at once.
        if ((confBaseInfo == null || confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO)
                && NativeSDK.getDeviceMgrApi()
                .getCameraState() == DeviceStatus.DEVICE_ON) {
            ConfUIConfig.getInstance().setSpeakerOn(true);

            // 先关闭摄像头，延时后再打开扫码页
            NativeSDK.getDeviceMgrApi()
                    .openCamera(false);
            // The QR page is opened by a task posted with a 1000 ms delay on the conference
            // message handler.
            ConfMessageHandler.getInstance()
                    .getHandler()
                    .postDelayed(() -> openQrCodePage(), 1000);
        } else {
            UrlOpener.openUrl("cloudlink://hwmeeting/qrcode");
        }
    }

    private void routeToController() {
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi()
                .getCorpConfigInfo();
        // A null corp config, or one without controller support, takes the older controller path
        // below.
        if (corpConfigParam != null && corpConfigParam.getSupportController()) {
            // During a conference the online controller is refused with a toast, and no event is
            // reported.
            if (NativeSDK.getConfMgrApi()
                    .isInConf()) {
                ToastHelper.getInstance()
                        .setContext(AppContextUtils.getContext())
                        .setText(AppContextUtils.getContext()
                                .getString(R.string.hwmconf_controller_unavailable_when_in_meeting))
                        .show();
            } else {
                goRouteH5Controller();
                UtReporter.getInstance().reportEvent("Main", "more_item_online_controller", null);
            }
        } else {
            // old controller
            goRouteBelteRexController();
            UtReporter.getInstance().reportEvent("Main", "more_item_controller", null);
        }
    }

    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    /**
     * Tags are matched with contains and checked in the order cast, scan, controller, so the first
     * match wins; an unknown tag does nothing.
     */
    private void handlePopupWindowClick(String tag) {
        if (TextUtils.isEmpty(tag)) {
            ErrorLogHelper.logWarning(TAG, "handlePopupWindowClick tag isEmpty");
            return;
        }

        if (tag.contains("ADD_ITEM_TYPE_CAST")) {
            if (NativeSDK.getConfMgrApi()
                    .isInConf()) {
                ToastHelper.getInstance()
                        .setContext(AppContextUtils.getContext())
                        .setText(AppContextUtils.getContext()
                                .getString(R.string.hwmconf_please_share_in_conf))
                        .setGravity(Gravity.CENTER)
                        .show();
            } else {
                // Outside a conference, Android 7.0 and later opens the cast tab and earlier
                // versions see the tip dialog. The event is reported in both cases, but not when
                // the in-conference toast is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    routeToHomeTab("ADD_ITEM_TYPE_CAST");
                } else {
                    showCastNotSupportTip();
                }
                UtReporter.getInstance().reportEvent("Main", "more_item_cast", null);
            }
        } else if (tag.contains("ADD_ITEM_TYPE_SCAN")) {
            // Scan is reported on every click, whether or not the camera permission is granted
            // later.
            goRouteScan();
            UtReporter.getInstance().reportEvent("Main", "more_item_scan", null);
        } else if (tag.contains("ADD_ITEM_TYPE_CONTROLLER")) {
            routeToController();
        }
    }

    /**
     * The layout is inflated with attachToRoot false and then added, so the lookup below finds the
     * clickable more button among this view's children.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.hwmconf_home_page_more_btn_layout, this, false);
        addView(view);
        FrameLayout moreBtn = findViewById(R.id.hwmeeting_more_btn);
        moreBtn.setOnClickListener(this);
    }

    /**
     * Only a value of exactly 1 enables the controller row; any other value hides it.
     */
    private boolean isDeviceControllerEnabled() {
        return UsgConfigCache.getInstance(AppContextUtils.getApplication())
                .getUsgSwitchConfig()
                .getEnableDeviceController() == 1;
    }

    public MoreFunctionBtn(Context context) {
        super(context);
        initView(context);
    }

    public MoreFunctionBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoreFunctionBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 根据tag，处理点击逻辑
     *
     * @param tag tag
     * @param position position popwindow pop views position
     */
    private void onPopupItemClick(String tag, int position) {
        handlePopupWindowClick(tag);
    }

    private void showCastNotSupportTip() {
        new CommonDialogBuilder(getContext())
                .setTitle(AppContextUtils.getContext()
                        .getString(R.string.hwmconf_prompt))
                .setMessage(AppContextUtils.getContext()
                        .getString(R.string.hwmconf_cast_not_support_tip))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext()
                        .getString(R.string.hwmconf_record_end_i_know), MoreFunctionBtn::dismissDialog)
                .show();
    }

    private void showPopupWindow() {

        int popItemDefaultWidth;
        int popItemMeasuredWidth;

        // Tablets use these numbers as raw pixels. Phones convert 238 dp and 150 dp to pixels,
        // which gives 714 and 450 at a density of 3.
        if (DisplayUtils.isTablet(getContext())) {
            popItemDefaultWidth = 714;
            popItemMeasuredWidth = 450;
        } else {
            popItemDefaultWidth = DensityUtil.dpToPx(getContext(), 238);
            popItemMeasuredWidth = DensityUtil.dpToPx(getContext(), 150);
        }

        List<ViewGroup> viewList = getViewList();
        int width = popItemMeasuredWidth;

        // Each row is measured unconstrained, and its measured width plus start and end padding
        // can raise the shared width, which starts at the minimum. The result is then capped at
        // the default. Example on a phone at density 3: rows of 300 and 500 px with 20 px padding
        // on each side give max(450, 340, 540) = 540, which is under the 714 cap.
        for (ViewGroup view : viewList) {
            view.measure(0, 0);
            width = Math.max(view.getMeasuredWidth() + view.getPaddingStart() + view.getPaddingEnd(), width);
        }
        width = Math.min(popItemDefaultWidth, width);

        // Every row gets the same minimum width so that they line up in the drop-down.
        for (ViewGroup view : viewList) {
            view.setMinimumWidth(width);
        }

        AttendeeSelectCallback callback = this::onPopupItemClick;

        // The dialog is anchored to this button, with outside touches enabled.
        new AttendeePickerDialog(getContext()).setItemViews(viewList)
                .setOutsideTouchable(true)
                .setSelectCallback(callback)
                .setWidth(width)
                .showAsDropDown(this);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "view is null");
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.hwmeeting_more_btn) {
            showPopupWindow();
        }
    }
}
