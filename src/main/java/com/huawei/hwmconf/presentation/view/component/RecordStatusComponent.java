/*
 * Shows the meeting's recording indicator: text, an icon and an optional pause/stop button, drawn
 * from the cloud and local recording states held by the NativeSDK conference state API. Cloud
 * recording decides first, and local recording is shown only when cloud recording is stopped, or
 * suspended for someone who is not a host or cohost in an MCU meeting. The view reads the current
 * states when attached and re-renders on SDK callbacks until it is detached. Clicks on the wrapper
 * pass through the click aspect into handleClick, which toggles the activated look and shows or
 * hides the linked operate component's scan view.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.PresentationConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;

import unnamed.AopFactory;
import unnamed.AopJoinPoint;
import unnamed.AppContextUtils;
import unnamed.ClickAspect;
import unnamed.DensityUtil;
import unnamed.DrawableIds;
import unnamed.ResourceIds3;
import unnamed.HwmconfStringIds;
import unnamed.UiUtils;
import unnamed.ViewIds;
import unnamed.ErrorLogHelper;

public class RecordStatusComponent extends LinearLayout implements View.OnClickListener {

    private static final String TAG = RecordStatusComponent.class.getSimpleName();

    /**
     * Built once by the static initializer and describes onClick's signature; every click creates
     * a join point from it.
     */
    private static AopJoinPoint.StaticPart clickStaticPart;

    /**
     * Applied to the wrapper's selected state only while the wrapper is not activated.
     */
    boolean autoSelect = true;

    private View wrapperView;

    private ImageView recordingImage;

    private TextView recordingText;

    private ImageView pauseStopButton;

    private RecordOperateComponent operateComponent;

    /**
     * Each event re-renders from the value it carries, combined with the other recording state
     * queried fresh from the SDK.
     */
    private ConfStateNotifyCallback stateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            ErrorLogHelper.logDebug(TAG, " onConfCloudRecordChanged CloudRecordState: " + cloudRecordInfo.getCloudRecordState());
            updateRecordUi(cloudRecordInfo.getCloudRecordState(), getLocalRecordState());

        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {
            ErrorLogHelper.logDebug(TAG, " onConfLocalRecordChanged LocalRecordState: " + localRecordInfo.getLocalRecordState());
            updateRecordUi(getCloudRecordState(), localRecordInfo.getLocalRecordState());
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            // The role decides the switch visibility and how a suspended cloud recording is shown,
            // so both states are re-read.
            refreshRecordState();
        }
    };

    public RecordStatusComponent(Context context) {
        super(context);
        initViews(context);
    }

    public RecordStatusComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RecordStatusComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private static void initClickJoinPoint(){
        AopFactory factory = new AopFactory("RecordStatusComponent.java", RecordStatusComponent.class);
        clickStaticPart = factory.makeStaticPart(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onClick",
                "com.huawei.hwmconf.presentation.view.component.RecordStatusComponent",
                "android.view.View",
                "v",
                "",
                "void"),
            117);
    }

    /**
     * Ignores null views and views other than the wrapper. For a host or cohost whose cloud
     * recording is not stopped, a first click activates the wrapper and button, so
     * setScanVisible(true); a second click deactivates both, so setScanVisible(false).
     */
    static final void handleClick(RecordStatusComponent component, View view, AopJoinPoint joinPoint) {
        if (view == null) {
            return;
        }

        if (view.getId() == ViewIds.recording_component_wrapper) {
            if ((!component.isSelfHostOrCohost()) || (CloudRecordState.CLOUD_RECORD_STOPPED == component.getCloudRecordState())) {
                return;
            }
            component.toggleActivation();
            if (null != component.operateComponent) {
                component.operateComponent.setScanVisible(component.pauseStopButton.isActivated());
            }
        }
    }

    static {
        initClickJoinPoint();
    }
    @Override
    public void onClick(View v) {
        // The click is routed through the click aspect, which ends in handleClick
        try {
            AopJoinPoint joinPoint = AopFactory.makeJoinPoint(clickStaticPart, this, this, v);
            ClickAspect clickAspect = ClickAspect.getInstance();
            Object[] args = {this, v, joinPoint};
            // The closure carries the component, the view and the join point so the aspect can end
            // the call in handleClick.
            clickAspect.aroundClick(new RecordStatusComponentClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked throwables, so sneakyThrow passes the original one on
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows the pause/stop button at once if the switch is supported; a later state update may
     * hide it again.
     */
    public void setRecordOperateComponent(RecordOperateComponent recordOperateComponent) {
        this.operateComponent = recordOperateComponent;
        setRecordSwitchVisibility(View.VISIBLE);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hwmconf_component_record_layout, this, true);
        wrapperView = findViewById(ViewIds.recording_component_wrapper);
        recordingImage = (ImageView) findViewById(ViewIds.recording_component_image);
        recordingText = (TextView) findViewById(ViewIds.recording_component);
        // Caps the text at half the screen width minus 54dp; if 54dp is 162px on a 1080px-wide
        // screen, the cap is 540 - 162 = 378px.
        recordingText.setMaxWidth((UiUtils.getScreenWidth(context) / 2 - DensityUtil.dpToPx(54.0F)));
        pauseStopButton = (ImageView) findViewById(ViewIds.recording_pause_and_stop);

        // Moves the wrapper last in the child order so it is drawn over its siblings.
        wrapperView.bringToFront();
        wrapperView.setOnClickListener(this);
    }

    /**
     * While activated, the selected state is left alone; toggleActivation and resetState apply
     * autoSelect again once the wrapper is deactivated.
     */
    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
        if (!wrapperView.isActivated()) {
            wrapperView.setSelected(autoSelect);
        }
    }

    /**
     * Returns false when no operate component is linked or the touch falls on the wrapper, which
     * handles its own clicks; any other point is left to the operate component to decide.
     */
    public boolean handleTouch(float rawX, float rawY) {
        if (null == wrapperView || null == operateComponent) {
            return false;
        }

        if (UiUtils.isPointInView(wrapperView, rawX, rawY)) {
            return false;
        }
        return operateComponent.shouldHandleTouch(rawX, rawY);
    }

    /**
     * Returns the wrapper and button to the inactive look; the operate component's scan visibility
     * is not changed here.
     */
    public void resetState() {
        if (null == pauseStopButton || null == wrapperView) {
            return;
        }

        wrapperView.setActivated(false);
        wrapperView.setSelected(autoSelect);
        pauseStopButton.setActivated(false);
    }

    private void hideWrapper() {
        if (null != wrapperView) {
            wrapperView.setVisibility(View.GONE);
        }
    }

    private void refreshRecordState() {
        updateRecordUi(getCloudRecordState(), getLocalRecordState());
    }

    /**
     * Only a running local recording is shown, always without the pause/stop button; any other
     * local state hides the wrapper.
     */
    private void updateLocalRecordUi(LocalRecordState localRecordState) {
        if (localRecordState == LocalRecordState.LOCAL_RECORD_RUNNING) {
            wrapperView.setVisibility(View.VISIBLE);
            recordingText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_tip));
            recordingImage.setImageResource(ResourceIds3.hwmconf_recording);
            setRecordSwitchVisibility(View.GONE);
        } else {
            hideWrapper();
        }
    }

    /**
     * Example: cloud SUSPEND with a host in an MCU meeting shows the pause tip and the switch; the
     * same state for a participant whose local recording is running shows the recording tip
     * instead. States not listed hide the wrapper.
     */
    private void updateRecordUi(CloudRecordState cloudRecordState, LocalRecordState localRecordState) {
        switch (cloudRecordState) {
            case CLOUD_RECORD_RUNNING:
                wrapperView.setVisibility(View.VISIBLE);
                recordingText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_tip));
                recordingImage.setImageResource(R.drawable.hwmconf_cloud_recording);
                setRecordSwitchVisibility(isSelfHostOrCohost() ? View.VISIBLE : View.GONE);
                break;
            case CLOUD_RECORD_SUSPEND:
                if (isSelfHostOrCohost() && isMcuConf()) {
                    wrapperView.setVisibility(View.VISIBLE);
                    recordingText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_pause_tip));
                    recordingImage.setImageResource(ResourceIds3.hwmconf_cloud_record_pause);
                    setRecordSwitchVisibility(View.VISIBLE);
                } else {
                    updateLocalRecordUi(localRecordState);
                }
                break;
            case CLOUD_RECORD_STOPPED:
                updateLocalRecordUi(localRecordState);
                break;
            default:
                hideWrapper();
                break;
        }
    }

    /**
     * Flips the wrapper's activated state, restores selection when it turns inactive, and makes
     * the button mirror the wrapper.
     */
    private void toggleActivation() {
        if (null == pauseStopButton || null == wrapperView) {
            return;
        }

        wrapperView.setActivated(!wrapperView.isActivated());
        if (!wrapperView.isActivated()) {
            wrapperView.setSelected(autoSelect);
        }
        pauseStopButton.setActivated(wrapperView.isActivated());
    }

    /**
     * When the config does not support the switch, the button stays GONE whatever visibility is
     * asked for.
     */
    private void setRecordSwitchVisibility(int visibility) {
        if (PresentationConfig.isRecordSwitchSupported()) {
            pauseStopButton.setVisibility(visibility);
        } else {
            pauseStopButton.setVisibility(View.GONE);
        }
    }

    private boolean isSelfHostOrCohost() {
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        return role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST;
    }

    /**
     * Missing meeting info counts as MCU, so hosts then still see the suspended view.
     */
    private boolean isMcuConf() {
        ConfServerType confServerType = ConfServerType.MCU;
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null) {
            confServerType = confBaseInfo.getConfServerType();
        }

        return confServerType == ConfServerType.MCU;
    }

    /**
     * A null record info counts as STOPPED, which sends the display on to the local recording
     * state.
     */
    private CloudRecordState getCloudRecordState() {
        CloudRecordState cloudState = CloudRecordState.CLOUD_RECORD_STOPPED;
        CloudRecordInfo cloudRecordInfo = NativeSDK.getConfStateApi().getConfCloudRecord();
        if (cloudRecordInfo != null) {
            cloudState = cloudRecordInfo.getCloudRecordState();
        }
        return cloudState;
    }

    /**
     * A null record info counts as STOPPED, which hides the wrapper in the local branch.
     */
    private LocalRecordState getLocalRecordState() {
        LocalRecordState localState = LocalRecordState.LOCAL_RECORD_STOPPED;
        LocalRecordInfo localRecordInfo = NativeSDK.getConfStateApi().getConfLocalRecord(); //当前用户录制信息
        if (null != localRecordInfo) {
            localState = localRecordInfo.getLocalRecordState();
        }
        return localState;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes before registering so the view shows any change made while it was detached.
        refreshRecordState();
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering stops callbacks from updating a view that is no longer on screen.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(stateCallback);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is.
        throw (T) thrown;
    }
}
