/*
 * Shows a live-broadcast label while the conference's cloud live is running, reading the status
 * and live type from the native SDK. The label uses the provider's custom-type text when the live
 * type is custom and a default string otherwise, and it is hidden when that text is empty. A state
 * callback stays registered while the view is attached: a status change may show a toast, and a
 * live-type change refreshes the label. The setVisibility override keeps the component GONE
 * whenever cloud live is not running.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.ConfLiveType;

import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.ConfUiManager;
import unnamed.ErrorLogHelper;
import unnamed.TextSceneKey;
import unnamed.ToastHelper;
import unnamed.ViewIds;

public class CloudLiveComponent extends LinearLayout {
    private static final String LOG_TAG = "CloudLiveComponent";

    private TextView liveTextView;

    /**
     * A single final instance, so the same object added in onAttachedToWindow is removed in
     * onDetachedFromWindow.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudLiveChanged(CloudLiveStatus cloudLiveStatus) {
            ErrorLogHelper.logError(LOG_TAG, "onConfCloudLiveChanged, cloudLiveStatus : " + cloudLiveStatus);
            showLiveToast();
        }

        @Override
        public void onConfLiveTypeChanged(ConfLiveType confLiveType) {
            ErrorLogHelper.logError(LOG_TAG, "onConfLiveTypeChanged, confLiveType : " + confLiveType);
            updateLiveType(confLiveType);
        }
    };

    /**
     * Uses the type delivered by the callback instead of querying it; does nothing unless live is
     * running.
     */
    private void updateLiveType(ConfLiveType confLiveType) {
        if (isCloudLiveRunning()) {
            updateLiveText(ConfLiveType.CONF_LIVE_TYPE_CUSTOM.equals(confLiveType));
        }
    }

    private void initView(Context context) {
        // attachToRoot true inflates the layout directly into this LinearLayout, which must happen
        // before findViewById.
        LayoutInflater.from(context).inflate(R.layout.hwmconf_component_cloud_live_layout, this, true);
        liveTextView = findViewById(ViewIds.live_component);

        // The text is set here only when live is already running; otherwise the text view keeps
        // its state from the layout.
        if (isCloudLiveRunning()) {
            updateLiveText(isCustomLiveType());
        }
    }

    private boolean isCloudLiveRunning() {
        CloudLiveStatus cloudLiveStatus = NativeSDK.getConfStateApi().getConfCloudLive();
        ErrorLogHelper.logError(LOG_TAG, "cloud live status:" + cloudLiveStatus);
        return cloudLiveStatus == CloudLiveStatus.CLOUD_LIVE_RUNNING;
    }

    private boolean isCustomLiveType() {
        return NativeSDK.getConfStateApi().getConfLiveType() == ConfLiveType.CONF_LIVE_TYPE_CUSTOM;
    }

    public CloudLiveComponent(Context context) {
        super(context);
        initView(context);
    }

    private void showLiveToast() {
        // A toast appears only when live is running, the type is custom and the provider returns
        // non-empty text.
        if (isCloudLiveRunning() && isCustomLiveType()) {
            String liveToastText = ConfUiManager.getParticipantProvider()
                    .convert(TextSceneKey.CUSTOM_LIVE_TOAST_TEXT_SCENE);
            if (!TextUtils.isEmpty(liveToastText)) {
                ToastHelper.getInstance().setText(liveToastText).setOffsetY(1).setGravity(Gravity.CENTER).show();
            }
        }
    }

    private void updateLiveText(boolean isCustomLiveType) {
        // Returns early when the text view was not found.
        if (liveTextView == null) {
            return;
        }
        String customLiveTypeText = ConfUiManager.getParticipantProvider()
                .convert(TextSceneKey.CUSTOM_LIVE_TYPE_TEXT_SCENE);
        String liveText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_live_boradcasting);
        String text = isCustomLiveType ? customLiveTypeText : liveText;
        // Empty text hides only the inner text view; the component's own visibility is left
        // unchanged.
        if (TextUtils.isEmpty(text)) {
            liveTextView.setVisibility(View.GONE);
        } else {
            liveTextView.setVisibility(View.VISIBLE);
            liveTextView.setText(text);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered only while attached, so callbacks stop once the view is detached.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }

    @Override
    public void setVisibility(int visibility) {
        // The requested visibility takes effect only while live is running, and the label text is
        // refreshed first. Otherwise the component is forced to GONE; for example,
        // setVisibility(VISIBLE) with no live running gives GONE.
        if (isCloudLiveRunning()) {
            updateLiveText(isCustomLiveType());
            super.setVisibility(visibility);
        } else {
            super.setVisibility(GONE);
        }
    }

    public CloudLiveComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CloudLiveComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
