/*
 * Shows a compact recording badge on the conference screen that reflects whether cloud recording,
 * local recording, both or neither is running. updateRecordStatus reads both states from
 * RecordUtils and sets the visibility, icons and text of the child views. It runs on attach and
 * again on each cloud record, local record or role change reported by the SDK callback, which is
 * registered only between attach and detach. Icons and text can be customised through
 * ConfUiManager providers. Tapping the badge either posts a LocalRecordEvent or shows a toast, and
 * the label's visibility follows the flag set by setTextVisible.
 */
package com.huawei.hwmconf.presentation.view.component.record;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;

import unnamed.ViewIds;
import unnamed.HwmconfStringIds;
import unnamed.AppContextUtils;
import unnamed.MainThreadHandler;
import unnamed.ErrorLogHelper;
import unnamed.RecordUtils;
import unnamed.RecordImageConfig;
import unnamed.ImageSceneKey;
import unnamed.ConfRoleUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.TextSceneKey;
import unnamed.ToastHelper;
import unnamed.ConfUiManager;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.LocalRecordEvent;

public class RecordStatusComponent extends LinearLayout implements View.OnClickListener {

    private static final String TAG = RecordStatusComponent.class.getSimpleName();

    private LinearLayout subLayout;

    private ImageView logoImage;

    private ImageView recordingImage;

    private ImageView localRecordingImage;

    private TextView recordingText;

    private View recordingWrapper;

    /**
     * Label visibility flag kept across updates: every branch of updateRecordStatus that shows the
     * label checks it, so a hidden label stays hidden after later state changes.
     */
    boolean textVisible = true;

    /**
     * Each callback re-reads state through updateRecordStatus instead of using the info it
     * receives. It is registered in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            ErrorLogHelper.logDebug(TAG, " onConfCloudRecordChanged CloudRecordState: "
                    + cloudRecordInfo.getCloudRecordState());
            updateRecordStatus();
        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {
            ErrorLogHelper.logDebug(TAG, " onConfLocalRecordChanged LocalRecordState: "
                    + localRecordInfo.getLocalRecordState());
            updateRecordStatus();
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            refreshState();
        }
    };

    public RecordStatusComponent(Context context) {
        super(context);
        initView(context);
    }

    public RecordStatusComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordStatusComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Hosts, co-hosts, or anyone while cloud recording runs, post LocalRecordEvent(true) on the
     * default EventBus. Other users get only a toast while local recording runs, and nothing
     * happens otherwise.
     */
    private void onRecordClick() {
        if (ConfRoleUtil.isSelfHostOrCoHost() || RecordUtils.isCloudRecording()) {
            EventBus.getDefault().post(new LocalRecordEvent(true));
        } else if (RecordUtils.isLocalRecording()) {
            postToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recording));
        }
    }

    /**
     * Every constructor calls this, so all child view fields are set before any update or click
     * can reach them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hwmconf_component_record_layout, this, true);
        recordingWrapper = findViewById(ViewIds.recording_component_wrapper);
        recordingImage = findViewById(ViewIds.recording_component_image);
        subLayout = findViewById(ViewIds.record_sub_layout);
        logoImage = findViewById(ViewIds.record_logo_image);
        localRecordingImage = findViewById(ViewIds.local_recording_component_image);
        recordingText = findViewById(ViewIds.recording_component_text);
        // Caps the label at half the display's short side minus dpToPx(54). For example, with a
        // 1080 px short side and dpToPx(54) returning 162, the cap is 540 - 162 = 378 px.
        recordingText.setMaxWidth(DisplayUtils.getRealShortSide(context) / 2 -  DensityUtil.dpToPx(40 + 14));
        recordingWrapper.bringToFront();
        recordingWrapper.setOnClickListener(this);
    }

    private void refreshState() {
        updateRecordStatus();
    }

    private static void showToast(String msg) {
        ToastHelper.showMessage(msg, 0, 17);
    }

    private void postToast(String msg) {
        // Posting through MainThreadHandler lets the toast be shown on the main thread whatever
        // thread the click path runs on.
        MainThreadHandler.getInstance().post(() -> showToast(msg));
    }

    /**
     * Four exclusive cases, chosen by which of the two states equals RUNNING: both, cloud only,
     * local only, or neither, where neither hides every part. Any other state, such as a paused
     * one, counts as not running.
     */
    private void updateRecordStatus() {
        LocalRecordState localRecordState = RecordUtils.getLocalRecordState();
        CloudRecordState cloudRecordState = RecordUtils.getCloudRecordState();

        boolean isCloudRecordRunning = (cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING);
        boolean isLocalRecordingRunning = (localRecordState == LocalRecordState.LOCAL_RECORD_RUNNING);
        RecordImageConfig recordingImageConfig = ConfUiManager.getUserInfoProvider()
                .getImageConfig(ImageSceneKey.MAIN_WINDOW_CLOUD_RECORD_ICON_SCENE);
        RecordImageConfig logoImageConfig = ConfUiManager.getUserInfoProvider()
                .getImageConfig(ImageSceneKey.MAIN_WINDOW_CLOUD_RECORD_LOGO_SCENE);
        // Applied before the branch so the cloud icon already has its custom image whenever a case
        // below shows it.
        setCloudRecordImage(recordingImageConfig);
        if (isCloudRecordRunning && isLocalRecordingRunning) {
            // A logo config with a non-zero resource replaces the plain cloud icon. Without one,
            // the default recording icon stays.
            if (null != logoImageConfig && logoImageConfig.getResId() != 0) {
                setCloudRecordLogo(logoImageConfig);
                recordingImage.setVisibility(View.GONE);
            } else {
                recordingImage.setVisibility(View.VISIBLE);
            }
            subLayout.setVisibility(View.VISIBLE);
            recordingWrapper.setVisibility(View.VISIBLE);
            localRecordingImage.setVisibility(View.VISIBLE);
            recordingText.setText(HwmconfStringIds.hwmconf_record_tip);
            recordingText.setVisibility(textVisible ? View.VISIBLE : View.GONE);
        } else if (isCloudRecordRunning) {
            String cloudRecordText = ConfUiManager.getParticipantProvider()
                    .convert(TextSceneKey.MAIN_WINDOW_CLOUD_RECORD_DES_TEXT_SCENE);
            if (null != logoImageConfig && logoImageConfig.getResId() != 0) {
                // INVISIBLE rather than GONE keeps the sub-layout's space while the custom logo
                // stands in for the cloud icon and text.
                subLayout.setVisibility(View.INVISIBLE);
                setCloudRecordLogo(logoImageConfig);
            } else {
                subLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.GONE);
                recordingText.setText(cloudRecordText);
                recordingImage.setVisibility(View.VISIBLE);
                localRecordingImage.setVisibility(View.GONE);
                recordingText.setVisibility(textVisible ? View.VISIBLE : View.GONE);
            }
            recordingWrapper.setVisibility(View.VISIBLE);
        } else if (isLocalRecordingRunning) {
            recordingText.setText(HwmconfStringIds.hwmconf_record_tip);
            subLayout.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            recordingWrapper.setVisibility(View.VISIBLE);
            recordingImage.setVisibility(View.GONE);
            localRecordingImage.setVisibility(View.VISIBLE);
            recordingText.setVisibility(textVisible ? View.VISIBLE : View.GONE);
        } else {
            subLayout.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
            recordingWrapper.setVisibility(View.GONE);
            recordingImage.setVisibility(View.GONE);
            localRecordingImage.setVisibility(View.GONE);
            recordingText.setVisibility(View.GONE);
        }
    }

    private void setCloudRecordImage(RecordImageConfig imageConfig) {
        // A null config or a zero resource id leaves the image from the layout, or from an earlier
        // call, in place.
        if (null != imageConfig && imageConfig.getResId() != 0) {
            recordingImage.setImageResource(imageConfig.getResId());
        }
    }

    private void setCloudRecordLogo(RecordImageConfig logoConfig) {
        logoImage.setImageResource(logoConfig.getResId());
        // The logo is resized only when both width and height are non-zero. Otherwise it keeps its
        // current layout size.
        if (logoConfig.getWidth() != 0 && logoConfig.getHeight() != 0) {
            LinearLayout.LayoutParams params = (LayoutParams) logoImage.getLayoutParams();
            params.width = logoConfig.getWidth();
            params.height = logoConfig.getHeight();
            logoImage.setLayoutParams(params);
        }
        logoImage.setVisibility(View.VISIBLE);
    }

    /**
     * The new flag takes effect at once only while the wrapper is visible. Otherwise it is applied
     * on the next updateRecordStatus. The selected state follows the flag unless the wrapper is
     * activated.
     */
    public void setTextVisible(boolean visit) {
        this.textVisible = visit;
        if (!recordingWrapper.isActivated()) {
            recordingWrapper.setSelected(visit);
        }
        if (recordingWrapper.getVisibility() == View.VISIBLE) {
            recordingText.setVisibility(visit ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshing before registering shows the state current at attach time, since the callback
        // fires only on later changes.
        refreshState();
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == ViewIds.recording_component_wrapper) {
            onRecordClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }

    @Override
    public void setVisibility(int visibility) {
        // Any requested visibility is replaced with GONE while ConfUiManager.getRecordingEnabled() is
        // false, so no caller can show the badge without that route.
        visibility = !ConfUiManager.getRecordingEnabled() ? View.GONE : visibility;
        super.setVisibility(visibility);
    }
}
