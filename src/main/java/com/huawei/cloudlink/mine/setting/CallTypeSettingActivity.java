/*
 * Lets the user choose between two call types, each shown as a row with a selection icon. The
 * choice is an int: 0 for the VoIP row, 1 for the auto-callback row. It comes in and goes back
 * under the extra key "selectedType". Choosing VoIP returns immediately. Choosing auto-callback
 * first fetches the configured callback number, and only a non-empty number switches the type.
 * Every path through a row click ends in returnResult, which sets RESULT_OK and finishes.
 */
package com.huawei.cloudlink.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.ToastHelper;

public class CallTypeSettingActivity extends BaseActivity implements View.OnClickListener {


    private static final String logTag = CallTypeSettingActivity.class.getSimpleName();

    private View autoCallbackOption;
    private ImageView voipSelectIcon;
    private ImageView autoCallbackSelectIcon;
    private View voipOption;
    /**
     * Starts from the intent extra, or 0 when the activity is started without extras; initView
     * paints the icons from this value.
     */
    private int callType;

    /**
     * The type is stored as a Serializable Integer, which the caller can read back with getInt
     * under the same key.
     */
    private void returnResult() {
        Bundle callTypeBundle = new Bundle();
        callTypeBundle.putSerializable("selectedType", callType);
        Intent data = new Intent();
        data.putExtras(callTypeBundle);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onCallbackNumberReceived(String callbackNumber) {
        // With no usable callback number the type is left as it was, so the caller gets the
        // previous selection back together with a tip.
        if (StringHelper.isInvalidOrNull(callbackNumber)) {
            showToastOnUi(AppContextUtils.getContext().getString(R.string.hwmconf_mine_calling_setting_callbacknumber_edit_empty_tips),
                    2000);
        } else {
            // The icon change is made before finish runs, so it only matters while the activity is
            // still visible.
            updateCallTypeSelection(1);
            callType = 1;
        }
        returnResult();
    }

    private static void onCallbackNumberError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "set call type error:" + throwable.toString());
    }

    private void displayToast(String msg, int offsetY) {
        ToastHelper.getInstance().setContext(this).setText(msg).setImageResId(0).setOffsetY(offsetY).show();
    }

    private void updateCallTypeSelection(int callType) {
        // Only 0 and 1 change the icons; any other value leaves both as they were.
        if (callType == 0) {
            if (voipSelectIcon != null) {
                voipSelectIcon.setVisibility(View.VISIBLE);
            }
            if (autoCallbackSelectIcon != null) {
                autoCallbackSelectIcon.setVisibility(View.GONE);
            }
        } else if (callType == 1) {
            if (voipSelectIcon != null) {
                voipSelectIcon.setVisibility(View.GONE);
            }
            if (autoCallbackSelectIcon != null) {
                autoCallbackSelectIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread.
     */
    public void showToastOnUi(String toastMessage, int offSetY) {
        runOnUiThread(() -> displayToast(toastMessage, offSetY));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_call_type_setting;
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_mine_calling_setting_calltype), "");

    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle != null) {
            // getInt yields 0 when the key is absent, which selects the VoIP row.
            int type = bundle.getInt("selectedType");
            ErrorLogHelper.logError(logTag, "init params :" + type);
            callType = type;
        }
    }

    @Override
    public void initView() {
        voipOption = findViewById(R.id.hwmconf_calltypesetting_voIP);
        if (voipOption != null) {
            voipOption.setOnClickListener(this);
        }

        autoCallbackOption = findViewById(R.id.hwmconf_calltypesetting_auto_callback);
        if (autoCallbackOption != null) {
            autoCallbackOption.setOnClickListener(this);
        }
        voipSelectIcon = (ImageView) findViewById(R.id.mine_calltype_voip_select);
        autoCallbackSelectIcon = (ImageView) findViewById(R.id.mine_calltype_autocallback_select);
        updateCallTypeSelection(callType);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.hwmconf_calltypesetting_voIP) {
            updateCallTypeSelection(0);
            callType = 0;
            returnResult();
        } else if (view.getId() == R.id.hwmconf_calltypesetting_auto_callback) {
            // The result is delivered on the main thread; an error still returns the unchanged
            // type so the screen always closes.
            SiteConfig.getCtdConfigApi()
                    .getCallbackNumber()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCallbackNumberReceived,
                            throwable -> {
                                onCallbackNumberError(throwable);
                                returnResult();
                            });
        }
    }

    @Override
    public void initObservers() {
    }
}
