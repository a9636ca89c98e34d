package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.contact.AppUser;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarButton;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.DeviceStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.DrawableResources;
import unnamed.FloatingViewLayout;
import unnamed.HwmconfStringIds;
import unnamed.MicVolumeDrawable;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class InMeetingActivityTest extends MeetingScreenDriver {
    /**
     * Mute for everyone, camera on and switched, the meeting minimised to a floating window and
     * back, and the host's hang-up menu ends the meeting for all.
     */
    @Test
    public void callControlsMuteOpenTheCameraAndEndTheMeeting() throws InterruptedException {
        // A phone with a back and a front camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        // The mic volume drawable draws the icon of the level it is set to.
        List<Bitmap> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                drawn.add(bitmap);
            }
        };
        MicVolumeDrawable volume = new MicVolumeDrawable(app, 0);
        volume.draw(canvas);
        volume.setLevel(5);
        volume.draw(canvas);
        assertNotSame(drawn.get(0), drawn.get(1));
        InMeetingActivity screen = enterMeeting();
        // the tip bar lies at the foot of the page, not over the meeting's title
        assertTrue(screen.findViewById(ViewIds.bottom_tips).getTop() > screen.findViewById(ViewIds.top_bar).getBottom());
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

        // Minimise: the screen, opened from the home page, is not its task's root. Back asks for the
        // overlay permission; once the system's page grants it, the meeting goes on in a floating
        // window, and a tap on that window brings the meeting screen back.
        shadowOf(screen).setIsTaskRoot(false);
        screen.onBackPressed();
        confirm();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(screen::isFinishing);
        meetingScreen.pause().stop().destroy();
        assertTrue(bob.getAttendeeNames().contains("Alice"));
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View floating = windows.get(windows.size() - 1);
        assertTrue(floating instanceof FloatingViewLayout);
        floating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        InMeetingActivity back = (InMeetingActivity) AppUser.open(InMeetingActivity.class);

        back.findViewById(ViewIds.hwmconf_inmeeting_leave_btn).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView(),
            app.getString(HwmconfStringIds.hwmconf_pop_item_end_conf)).performClick();
        await(() -> !bob.isInMeeting());
        assertTrue(NativeSDK.getConfStateApi().getAttendeeList().isEmpty());
        await(back::isFinishing);
    }
}
