/*
 * Checks that one Rotate on the in-meeting camera direction page is saved. The test adds a camera,
 * enters a meeting, turns video on, opens settings from the More menu and then the camera
 * direction row. It lays the page out at a fixed size, taps Rotate, goes back and reads the saved
 * preference.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.view.View;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceStatus;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import unnamed.HwmconfStringIds;
import unnamed.PreferenceUtil;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CameraDirectionActivityTest extends MeetingScreenDriver {
    /** With the camera on, the settings' camera direction row opens its page; Rotate turns it a quarter, kept on back. */
    @Test
    public void rotateKeepsTheCameraDirection() throws InterruptedException {
        // Robolectric reports no cameras until one is added, so camera 0 is registered before
        // video is turned on.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        InMeetingActivity screen = enterMeeting(true);
        screen.findViewById(ViewIds.hwmconf_inmeeting_video_btn).performClick();
        await(() -> NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
        tapMoreItem(screen, HwmconfStringIds.hwmconf_mine_settings);
        ConfSettingActivity settings = started(ConfSettingActivity.class);
        row(settings.getWindow().getDecorView(), app.getString(HwmconfStringIds.hwmconf_camera_direction)).performClick();
        CameraDirectionActivity page = started(CameraDirectionActivity.class);

        ArrayList<View> rotate = new ArrayList<>();
        // Rotate is matched by its content description, not by shown text.
        page.getWindow().getDecorView().findViewsWithText(rotate, "Rotate", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View root = page.getWindow().getDecorView();
        // Without a measure and layout every view has height 0; 320 by 470 pixels gives the assert
        // a real size.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);
        assertTrue(rotate.get(0).getHeight() > 0); // the video frame leaves Rotate its room
        rotate.get(0).performClick();
        page.onBackPressed();
        // 4 is only the default for a missing key; one Rotate stores 1.
        assertEquals(1, PreferenceUtil.getInt("mjet_preferences", "CAMERA_DIRECTION", 4, app)); // ROTATION_90
    }
}
