/*
 * Shows a floating recording button for a meeting's cloud recording and keeps its label and icon
 * in step with the recording state that the native SDK reports. While the view is attached to a
 * window, a conference-state callback is registered. Recording-state and role changes go through
 * setRecordOperateView, which either updates the button or hides it with an animation. A click on
 * the status layout passes through the aspect manager into onClickAroundBody and then
 * onStatusClick. That method asks for confirmation before ending a recording; otherwise it sends
 * the operation that getCloudRecordType picks from the current state.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.AnalyticsManager;
import unnamed.AppContextUtils;
import unnamed.AspectManager;
import unnamed.CommonDialogBuilder;
import unnamed.ResourceIds3;
import unnamed.ErrorMapper;
import unnamed.ViewIds2;
import unnamed.JoinPoint;
import unnamed.JoinPointFactory;
import unnamed.HwmconfStringIds;
import unnamed.ToastManager;
import unnamed.ViewUtils;
import unnamed.ErrorLogHelper;

public class RecordOperateComponent extends LinearLayout implements View.OnClickListener {
    private static final String TAG = RecordOperateComponent.class.getSimpleName();

    /**
     * Built once in the static initializer and used to create a new join point on every click, so
     * it must be set before any onClick runs.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private View statusLayout;

    private TextView statusText;

    private Animation showAnimation;

    private Animation hideAnimation;

    /**
     * Holds the last value passed to setScanVisible and is read by shouldHandleTouch; it changes
     * at once, even while the hide animation is still running.
     */
    boolean visible = false;

    /**
     * Stays null until setRecordStatusComponent is called; when set, it is reset each time the
     * button is hidden.
     */
    private RecordStatusComponent statusComponent;

    static {
        // Runs once when the class loads, so clickStaticPart is ready before any instance can
        // receive a click.
        initJoinPoints();
    }

    public RecordOperateComponent(Context context) {
        super(context);
        // All three constructors end in initView, so every instance has its fields set and its
        // click listener attached.
        initView(context);
    }

    public RecordOperateComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordOperateComponent(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("RecordOperateComponent.java", RecordOperateComponent.class);
        // Describes onClick(View v) returning void; the arguments are passed to the factory
        // exactly as written.
        clickStaticPart = factory.createStaticPart("method-execution",
                factory.createMethodSignature("1", "onClick",
                        "com.huawei.hwmconf.presentation.view.component.RecordOperateComponent",
                        "android.view.View", "v", "", "void"), 116);
    }

    /**
     * Sends the operation chosen from the state at call time. Success does nothing here, because
     * the view only changes when onConfCloudRecordChanged reports the new state.
     */
    private void toggleCloudRecord() {
        NativeSDK.getEvvoVexApi().operateCloudRecord(getCloudRecordType(), new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onFailed(SDKERR error) {
                String message = ErrorMapper.getMessage(error);
                // Falls back to the generic failure tip when the mapper gives no text for the
                // error; the toast then shows for 2000 ms.
                if (TextUtils.isEmpty(message)) {
                    message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_failed_common_tips);
                }
                ToastManager.getInstance().with(AppContextUtils.getContext()).setText(message).setDuration(2000).show();
            }
        });
    }

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so it only reaches the
     * view while it is attached.
     */
    private ConfStateNotifyCallback stateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            ErrorLogHelper.logDebug(TAG, " onConfCloudRecordChanged CloudRecordState: "
                    + cloudRecordInfo.getCloudRecordState());
            setRecordOperateView(cloudRecordInfo.getCloudRecordState());
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            // A role change re-reads the current state, because whether a suspended recording
            // shows the button depends on being host or co-host.
            refreshRecordView();
        }
    };

    private void refreshRecordView() {
        setRecordOperateView(getCloudRecordState());
    }

    private boolean isSelfHostOrCoHost() {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        // Only host and co-host return true; every other role, including null, returns false.
        return selfRole == ConfRole.ROLE_COHOST || selfRole == ConfRole.ROLE_HOST;
    }

    private boolean isMcuServer() {
        // Defaults to MCU when meeting info is missing, so a running recording then maps to pause
        // rather than stop.
        ConfServerType serverType = ConfServerType.MCU;
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null) {
            serverType = confBaseInfo.getConfServerType();
        }
        return serverType == ConfServerType.MCU;
    }

    // Click handling runs through the aspect, which proceeds into onClickAroundBody.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = JoinPointFactory.createJoinPoint(clickStaticPart, this, this, v);
            AspectManager aspectManager = AspectManager.getInstance();
            Object[] args = {this, v, joinPoint};
            aspectManager.handleClick(new OnClickAroundClosure(args).linkJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body is rethrown unchanged, without wrapping,
            // even if it is checked.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAroundBody(RecordOperateComponent component, View v, JoinPoint joinPoint) {
        // A null view is ignored, and only the recording status layout's id leads to an action.
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds2.recording_status_layout) {
            component.onStatusClick();
        }
    }

    private void onStatusClick() {
        // Hides the button first on both branches, before the dialog appears or the operation is
        // sent.
        setScanVisible(false);
        // The label reads "end" only after updateButton handled a running recording on a non-MCU
        // server, so this branch is the stop path that needs confirmation.
        if (statusText.getText().equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end))) {
            AnalyticsManager.getInstance().recordEvent("RemoveRecord", "mini_record_end", (JSONObject) null);
            final Activity activity = ActivityTracker.getInstance().getTopActivity();
            // With no top activity, nothing is sent and the button stays hidden.
            if (activity == null) {
                return;
            }
            String message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_tips_self_end_record);
            final ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // When the user is not the creator, the message names the scheduler; with no meeting
            // info, the self-end message is kept.
            if (confBaseInfo != null && !confBaseInfo.getIsCreator()) {
                String name = confBaseInfo.getScheduserName();
                message = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_tips_other_end_record), name);
            }
            new CommonDialogBuilder(activity).setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_title_end_record))
                    .setMessageTextSize(14).setMessage(message).addButton(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                    R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog, button, index) -> {
                        // Cancel only dismisses the dialog and sends no operation.
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }).addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end), -1,
                    (dialog, button, index) -> {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                        // The operation type is worked out again when the button is pressed, not
                        // when the dialog opened.
                        toggleCloudRecord();
                        AnalyticsManager.getInstance().recordEvent("RemoveRecord", "dialog_record_end",
                                (JSONObject) null);
                    })
                    .show();
        } else {
            // Pause and continue labels send their operation at once, with no confirmation.
            toggleCloudRecord();
        }
    }

    private CloudRecordState getCloudRecordState() {
        // Missing record info counts as stopped, which hides the button and maps to a start
        // operation.
        CloudRecordState cloudRecordState = CloudRecordState.CLOUD_RECORD_STOPPED;
        CloudRecordInfo cloudRecordInfo = NativeSDK.getConfStateApi().getConfCloudRecord();
        if (cloudRecordInfo != null) {
            cloudRecordState = cloudRecordInfo.getCloudRecordState();
        }
        return cloudRecordState;
    }

    private CloudRecordType getCloudRecordType() {
        CloudRecordType cloudRecordType = CloudRecordType.CLOUD_RECORD_START;
        // For example, running on MCU gives PAUSE, running on another server gives STOP, suspended
        // gives CONTINUE, and stopped or any other state gives START.
        switch (getCloudRecordState()) {
            case CLOUD_RECORD_RUNNING:
                cloudRecordType = isMcuServer() ? CloudRecordType.CLOUD_RECORD_PAUSE : CloudRecordType.CLOUD_RECORD_STOP;
                break;
            case CLOUD_RECORD_SUSPEND:
                cloudRecordType = CloudRecordType.CLOUD_RECORD_CONTINUE;
                break;
            case CLOUD_RECORD_STOPPED:
                cloudRecordType = CloudRecordType.CLOUD_RECORD_START;
                break;
            default:
                break;
        }
        return cloudRecordType;
    }

    private void setRecordOperateView(CloudRecordState state) {
        // A running recording updates the button for any role, a suspended one only for host or
        // co-host, and every other state hides it.
        switch (state) {
            case CLOUD_RECORD_RUNNING:
                // updateButton only changes text and icon; it never calls setScanVisible(true)
                // itself.
                updateButton(state);
                break;
            case CLOUD_RECORD_SUSPEND:
                if (isSelfHostOrCoHost()) {
                    updateButton(state);
                } else {
                    setScanVisible(false);
                }
                break;
            case CLOUD_RECORD_STOPPED:
            default:
                setScanVisible(false);
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshes before registering so the view matches the state that was current when it was
        // attached.
        refreshRecordView();
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so the callback no longer updates this view once it is off screen.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(stateCallback);
    }

    public void setRecordStatusComponent(RecordStatusComponent statusComponent) {
        this.statusComponent = statusComponent;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.hwmconf_component_operate_record_layout, this, true);
        statusLayout = findViewById(ViewIds2.recording_status_layout);
        statusText = (TextView) findViewById(ViewIds2.recording_status_text);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_scale_visible);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_scale_gone);
        statusLayout.setOnClickListener(this);
    }

    public void setScanVisible(boolean visible) {
        // Does nothing if the status layout was not found during initView.
        if (statusLayout == null) {
            return;
        }
        this.visible = visible;
        if (visible) {
            // Showing makes the layout visible at once; hiding leaves it visible until the hide
            // animation's end listener sets GONE.
            statusLayout.setVisibility(VISIBLE);
        } else {
            if (statusComponent != null) {
                statusComponent.resetState();
            }
        }
        if (showAnimation == null || hideAnimation == null) {
            ErrorLogHelper.logWarning(TAG, " visibleScanAnim or goneScanAnim is null ");
            return;
        }

        if (visible) {
            // Cancels whichever animation is about to start, so repeated calls restart it rather
            // than stacking.
            showAnimation.cancel();
        } else {
            hideAnimation.cancel();
        }
        statusLayout.startAnimation(visible ? showAnimation : hideAnimation);

        // The listener is set again after each start and replaces the earlier one; only the hide
        // animation ever sets GONE.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                statusLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public boolean shouldHandleTouch(float x, float y) {
        // A touch on the status layout returns false so the button keeps it; any other point
        // returns the visible flag, for example true while shown.
        if (statusLayout != null && ViewUtils.isPointInView(statusLayout, x, y)) {
            return false;
        }
        return visible;
    }

    private void updateButton(CloudRecordState state) {
        // Guards against a layout that lacks the status text view.
        if (statusText == null) {
            return;
        }

        Drawable drawable = null;
        if (state == CloudRecordState.CLOUD_RECORD_RUNNING) {
            // On MCU a running recording offers stop with a pause icon; on other servers it offers
            // end with a stop icon.
            statusText.setText(isMcuServer() ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_stop)
                    : AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end));
            drawable = getResources().getDrawable(isMcuServer() ? ResourceIds3.hwmconf_cloud_record_btn_pause
                    : ResourceIds3.hwmconf_cloud_record_btn_stop);
        } else if (state == CloudRecordState.CLOUD_RECORD_SUSPEND) {
            statusText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_go_on));
            drawable = getResources().getDrawable(ResourceIds3.hwmconf_cloud_record_btn_continue);
        }

        if (drawable != null) {
            // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum
            // width and height and placed above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            statusText.setCompoundDrawables(null, drawable, null, null);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The return type
        // only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
