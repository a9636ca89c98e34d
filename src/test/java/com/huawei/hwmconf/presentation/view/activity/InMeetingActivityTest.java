package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.hwmconf.presentation.view.component.ConfToolbarButton;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.DeviceStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DrawableResources;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class InMeetingActivityTest extends MeetingScreenDriver {
    /** J21: mute for everyone, camera on, and the host's hang-up menu ends the meeting for all. */
    @Test
    public void callControlsMuteOpenTheCameraAndEndTheMeeting() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        ConfToolbarButton mic = screen.findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        assertFalse(attendee("Alice").getIsMute());

        mic.performClick();
        // The attendee list is the meeting as the stand-in holds it for every participant.
        await(() -> attendee("Alice").getIsMute() && !NativeSDK.getDeviceMgrApi().getMicState());
        assertEquals(DrawableResources.hwmconf_toolbar_btn_mic_mute, mic.getImage());

        screen.findViewById(ViewIds.hwmconf_inmeeting_video_btn).performClick();
        await(() -> NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);

        screen.findViewById(ViewIds.hwmconf_inmeeting_leave_btn).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView(),
            app.getString(HwmconfStringIds.hwmconf_pop_item_end_conf)).performClick();
        await(() -> !bob.isInMeeting());
        assertTrue(NativeSDK.getConfStateApi().getAttendeeList().isEmpty());
        await(screen::isFinishing);
    }
}
