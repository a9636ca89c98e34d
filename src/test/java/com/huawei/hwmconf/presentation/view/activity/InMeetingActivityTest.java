package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;

import com.huawei.hwmconf.presentation.view.component.ConfToolbarButton;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.DeviceStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import unnamed.DrawableResources;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class InMeetingActivityTest extends MeetingScreenDriver {
    /** J21: mute for everyone, camera on and switched, and the host's hang-up menu ends the meeting for all. */
    @Test
    public void callControlsMuteOpenTheCameraAndEndTheMeeting() throws InterruptedException {
        // A phone with a back and a front camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        InMeetingActivity screen = enterMeeting();
        ConfToolbarButton mic = screen.findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        assertFalse(attendee("Alice").getIsMute());

        mic.performClick();
        // The attendee list is the meeting as the stand-in holds it for every participant.
        await(() -> attendee("Alice").getIsMute() && !NativeSDK.getDeviceMgrApi().getMicState());
        assertEquals(DrawableResources.hwmconf_toolbar_btn_mic_mute, mic.getImage());

        screen.findViewById(ViewIds.hwmconf_inmeeting_video_btn).performClick();
        await(() -> NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
        View switchCamera = screen.findViewById(ViewIds.btn_switch_camera);
        await(() -> switchCamera.getVisibility() == View.VISIBLE);
        switchCamera.findViewById(ViewIds.hwmconf_switch_camera_component_wrapper).performClick();
        assertNotEquals(CameraPosition.CAMERA_POSITION_FRONT, NativeSDK.getDeviceMgrApi().getUsingCameraPosition());

        screen.findViewById(ViewIds.hwmconf_inmeeting_leave_btn).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView(),
            app.getString(HwmconfStringIds.hwmconf_pop_item_end_conf)).performClick();
        await(() -> !bob.isInMeeting());
        assertTrue(NativeSDK.getConfStateApi().getAttendeeList().isEmpty());
        await(screen::isFinishing);
    }
}
