/*
 * Inflates a settings panel with two switch rows: annotation permission, where on means everyone
 * and off means sharer and host, and hiding the annotator name. Each row is hidden when the
 * conference SDK reports it does not apply. Each row reads its first state from the SDK before a
 * listener is attached. Only user presses send changes back. A failed change flips the switch back
 * and reports a message through TipListener. While the view is attached, a conference-state
 * callback keeps the permission switch in step with changes made elsewhere.
 */
package com.huawei.hwmconf.presentation.view;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.SDKERR;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PrivateSdkApi;
import unnamed.AppContext;
import unnamed.ViewIds2;
import unnamed.HwmconfStringIds;
import unnamed.UtReporter;
import unnamed.ErrorLogHelper;

public class AnnotationSettingMenus extends LinearLayout {
    private static final String TAG = AnnotationSettingMenus.class.getSimpleName();

    private Switch annotationPermissionSwitch;

    private Switch hideAnnotatorNameSwitch;

    /**
     * May stay null, and then showSettingError drops error messages without showing them.
     */
    private TipListener settingListener;

    private TextView annotationPermissionText;

    private TextView hideAnnotatorNameText;

    /**
     * Registered only between onAttachedToWindow and onDetachedFromWindow. The null check covers
     * the case where the permission row was hidden and its switch never looked up. The setChecked
     * here is not a press, so onPermissionSwitchChanged ignores it and nothing is sent back to the
     * SDK.
     */
    private PrivateConfStateNotifyCallback permissionCallback = new PrivateConfStateNotifyCallback() {
        @Override
        public void onAnnotationPermissionChanged(AnnotationPermission permission, boolean isAuthorize) {
            if (annotationPermissionSwitch != null) {
                annotationPermissionSwitch.setChecked(permission == AnnotationPermission.ANNOTATION_PERMISSION_ALL);
            }
        }
    };

    public AnnotationSettingMenus(Context context) {
        this(context, null);
    }

    public AnnotationSettingMenus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so the child views are inflated and set up before the
     * view is attached.
     */
    public AnnotationSettingMenus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    public interface TipListener {
        void showTip(String tip);
    }

    /**
     * Status is 1 when the switch value is true and 0 otherwise; if the JSON cannot be built, only
     * an error log is written.
     */
    private void reportHideAnnotatorName(boolean isShow) {
        try {
            UtReporter.getInstance().reportEvent("InMeeting", "hide_annotator_name_switch",
                    new JSONObject().put("status", isShow ? 1 : 0));
        } catch (JSONException e) {
            ErrorLogHelper.logError(TAG, "addUTSetAnnotatorName JSONException");
        }
    }

    /**
     * A timeout error shows the general error text, and any other error shows the
     * projection-control failure text.
     */
    private void showSettingError(SDKERR sdkerr) {
        if (settingListener != null) {
            String error = AppContext.getApplication().getString(HwmconfStringIds.hwmconf_projection_control_fail);
            if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                error = AppContext.getApplication().getString(HwmconfStringIds.hwmconf_general_errors_tips);
            }
            settingListener.showTip(error);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.hwmconf_float_annotation_setting, this);
        // Both init methods look up their own rows, so they depend on the layout having been
        // inflated into this view just above.
        initHideAnnotatorName();
        initAnnotationPermission();
    }

    private void initAnnotationPermission() {
        // When annotation is unsupported the row is gone and the switch and text fields stay null,
        // which the null checks elsewhere in the class rely on.
        if (!PrivateSdkApi.getConfStateApi().isAnnotationSupported()) {
            findViewById(ViewIds2.hwmconf_support_annotation_permission).setVisibility(GONE);
            return;
        }
        annotationPermissionSwitch = findViewById(ViewIds2.hwmconf_annotation_setting_permission);
        annotationPermissionText = findViewById(ViewIds2.hwmconf_annotation_setting_permission_text);
        // Only ANNOTATION_PERMISSION_ALL turns the switch on; any other value leaves it off.
        boolean checked = PrivateSdkApi.getConfStateApi().getAnnotationPermission(true)
                == AnnotationPermission.ANNOTATION_PERMISSION_ALL;
        // The state is set before the listener is attached, so showing the current value does not
        // trigger a set call.
        annotationPermissionSwitch.setChecked(checked);
        annotationPermissionSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onPermissionSwitchChanged(buttonView, isChecked));
    }

    private void initHideAnnotatorName() {
        // The row is hidden when isAnnotatorNameHidden returns true, and the switch fields then
        // stay null.
        if (DataConfSDK.getPrivateDataConfApi().isAnnotatorNameHidden()) {
            findViewById(ViewIds2.hwmconf_hide_annotator_name_setting).setVisibility(GONE);
            return;
        }
        hideAnnotatorNameSwitch = findViewById(ViewIds2.hwmconf_hide_annotator_name_switch);
        hideAnnotatorNameText = findViewById(ViewIds2.hwmconf_hide_annotator_name_text);
        // Asynchronous read. The listener is attached only on success, so a failed read leaves the
        // switch at its layout default and not wired to the SDK. A value of 0 checks the switch,
        // and 1 leaves it unchecked.
        DataConfSDK.getPrivateDataConfApi().getShowAnnotatorName(new SdkCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                hideAnnotatorNameSwitch.setChecked(integer == 0);
                hideAnnotatorNameSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                        onHideNameSwitchChanged(buttonView, isChecked));
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "getShowAnnotatorName failed: " + sdkerr);
            }

            private void onHideNameSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                // Reverts and SDK-driven updates call setChecked without a press, and this check
                // keeps them from sending the value back to the SDK.
                if (!buttonView.isPressed()) {
                    ErrorLogHelper.logInfo(TAG, "setAnnotationPermission switch isPressed  " + buttonView.isPressed());
                    return;
                }
                setAnnotatorName(isChecked);
                reportHideAnnotatorName(isChecked);
            }
        });
    }

    private void onPermissionSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            ErrorLogHelper.logInfo(TAG, "setAnnotationPermission switch isPressed  " + buttonView.isPressed());
            return;
        }
        setAnnotationPermission(isChecked);
    }

    private void setAnnotationPermission(boolean allow) {
        // On maps to everyone, and off limits annotation to the sharer and the host.
        AnnotationPermission permission = allow ? AnnotationPermission.ANNOTATION_PERMISSION_ALL
                : AnnotationPermission.ANNOTATION_PERMISSION_SHARER_AND_HOST;
        final AnnotationPermission finalPermissioin = permission;
        PrivateSdkApi.getEvvoVexApi().setAnnotationPermission(permission, allow, new SdkCallback<Void>() {
            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG, "setAnnotationPermission failed: " + sdkerr);
                if (annotationPermissionSwitch != null) {
                    // Restores the switch to its value before the press; this setChecked is not a
                    // press, so it does not trigger another set call.
                    annotationPermissionSwitch.setChecked(!allow);
                }
                showSettingError(sdkerr);
            }

            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logInfo(TAG, "setAnnotationPermission success, new Permission is " + finalPermissioin);
            }
        });
    }

    private void setAnnotatorName(boolean isShow) {
        // A synchronous call. True sends 0 and false sends 1, matching the read in
        // initHideAnnotatorName, where 0 means the switch is on. Any result other than success
        // puts the switch back.
        SDKERR showSDKerr = DataConfSDK.getPrivateDataConfApi()
                .setShowAnnotatorName(isShow ? 0 : 1);
        if (showSDKerr != SDKERR.SDKERR_SUCCESS) {
            hideAnnotatorNameSwitch.setChecked(!isShow);
            showSettingError(showSDKerr);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow, so the SDK holds the callback only
        // while the view is on screen.
        PrivateSdkApi.getConfStateApi().addCallback(permissionCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PrivateSdkApi.getConfStateApi().removeCallback(permissionCallback);
    }

    public void setOnSettingListener(TipListener listener) {
        settingListener = listener;
    }

    /**
     * 更新文字
     */
    public void updateTexts() {
        // Only rows that were set up have non-null text views; hidden rows are skipped.
        if (annotationPermissionText != null) {
            annotationPermissionText.setText(
                    AppContext.getApplication().getString(HwmconfStringIds.hwmconf_allow_others_annotate));
        }
        if (hideAnnotatorNameText != null) {
            hideAnnotatorNameText.setText(
                    AppContext.getApplication().getString(HwmconfStringIds.hwmconf_annotator_name_hide));
        }
    }
}
