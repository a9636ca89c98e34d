package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.huawei.hwmconf.presentation.view.component.ConfToolbarButton;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DrawableResources;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class InMeetingActivityTest extends MeetingScreenDriver {
    /** J21: the mic button mutes the user's own microphone for everyone in the meeting. */
    @Test
    public void micButtonMutesSelfForTheOthers() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        ConfToolbarButton mic = screen.findViewById(ViewIds.hwmconf_inmeeting_mic_btn);
        assertFalse(attendee("Alice").getIsMute());

        mic.performClick();
        // The attendee list is the meeting as the stand-in holds it for every participant.
        await(() -> attendee("Alice").getIsMute() && !NativeSDK.getDeviceMgrApi().getMicState());
        assertEquals(DrawableResources.hwmconf_toolbar_btn_mic_mute, mic.getImage());
    }
}
