package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ParticipantActivityTest extends MeetingScreenDriver {
    /** J23: a raised hand shows as a tip; the host mutes all, makes Bob co-host and removes him. */
    @Test
    public void hostControlsReachTheOtherClient() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        bob.raiseHand(true);
        await(() -> shows(laidOut(screen.findViewById(ViewIds.bottom_tips)), "Bob"));

        screen.findViewById(ViewIds.hwmconf_inmeeting_participants_btn).performClick();
        ParticipantActivity list = started(ParticipantActivity.class);
        await(() -> shows(laidOut(list.getWindow().getDecorView()), "Bob"));

        list.findViewById(ViewIds.hwmconf_participant_mute_all).performClick();
        confirm();
        await(bob::isMuted);

        row(list.getWindow().getDecorView(), "Bob").performClick();
        tapListItem(HwmconfStringIds.hwmconf_set_co_host);
        confirm();
        await(() -> bob.getRole() == 3);

        waitASecond();
        row(list.getWindow().getDecorView(), "Bob").performClick();
        tapListItem(HwmconfStringIds.hwmconf_remove_participant);
        confirm();
        await(() -> !bob.isInMeeting());
        await(() -> !shows(laidOut(list.getWindow().getDecorView()), "Bob")); // the list refreshes on its own time
        assertEquals(1, com.huawei.hwmsdk.NativeSDK.getConfStateApi().getAttendeeList().size());
        assertTrue(shows(list.getWindow().getDecorView(), "Alice"));
    }
}
