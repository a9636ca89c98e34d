/*
 * A tappable layout that asks the native SDK to switch cameras and shows itself only when a set of
 * conference and device checks pass. Each constructor inflates the layout and registers this
 * component as the click listener of its wrapper view. A tap on that wrapper reports a usage
 * event, calls the device manager's switchCamera and, when SettingsHolder is active, calls
 * RotationController.apply(0). Every visibility request goes through setVisibility, which runs
 * isSwitchCameraAvailable and forces GONE whenever a check fails.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.CameraDetailInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.List;

import unnamed.ViewIds;
import unnamed.UtReporter;
import unnamed.SiteConfig;
import unnamed.RotationController;
import unnamed.SettingsHolder;

public class SwitchCameraComponent extends LinearLayout implements View.OnClickListener {
    private View wrapperView;

    public SwitchCameraComponent(Context context) {
        super(context);
        initView(context);
    }

    public SwitchCameraComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SwitchCameraComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot set to true makes this LinearLayout the parent of the inflated
     * views, so findViewById on this component can find the wrapper.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hwmconf_component_switch_camera_layout, this, true);
        wrapperView = findViewById(ViewIds.hwmconf_switch_camera_component_wrapper);
        wrapperView.setOnClickListener(this);
    }

    /**
     * Reads the media type, camera list, login flag, camera state, join status and self role from
     * the SDK, and any failing check returns false. A null meeting info counts as a video
     * conference, so the result then rests on the other checks alone.
     */
    private boolean isSwitchCameraAvailable() {
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideoConference = true;
        if (meetingInfo != null) {
            isVideoConference = meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }
        // 是否存在摄像头可切换
        List<CameraDetailInfo> list = NativeSDK.getDeviceMgrApi().getCameraDevices();
        // A null camera list is handled the same way as an empty one.
        boolean hasCameras = list != null && list.size() > 0;
        JoinStatusType joinStatus = NativeSDK.getConfStateApi().getJoinStatus();
        boolean isInWaitingRoom = joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM ||
                joinStatus == JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF;

        if (!isVideoConference) {
            // 非视频会议
            return false;
        } else if (ConfUIConfig.getInstance().isLoggedIn() || !hasCameras) {
            return false;
        } else if (NativeSDK.getDeviceMgrApi().getCameraState() != DeviceStatus.DEVICE_ON) {
            return false;
        }
        // This line is reached only after the earlier checks pass, so the refresh runs whatever
        // the waiting-room and role checks below decide.
        if (SiteConfig.getInstance() != null) {
            SiteConfig.getInstance().refresh();
        }
        // 等待室中或观众角色不显示切换摄像头按钮
        if (!isInWaitingRoom && (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_AUDIENCE)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.hwmconf_switch_camera_component_wrapper) {
            UtReporter.getInstance().reportEvent("InMeeting", "video_swap", null);
            NativeSDK.getDeviceMgrApi().switchCamera();
            if (SettingsHolder.getInstance().isActive()) {
                RotationController.apply(0);
            }
        }
    }

    @TimeConsume
    @Override
    public void setVisibility(int visibility) {
        // A requested value such as VISIBLE is kept only when the checks pass; otherwise GONE
        // wins, so a caller cannot force the button to appear. The SDK is queried again on every
        // call.
        if (isSwitchCameraAvailable()) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(GONE);
        }
    }
}
