package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.AttendeeRecord;
import unnamed.HwmconfStringIds;
import unnamed.MeetingTopDialog;
import unnamed.SiteConfig;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ParticipantActivityTest extends MeetingScreenDriver {
    /**
     * A raised hand shows as a tip; the host invites Bob to share, sends him to the waiting room and
     * admits him, broadcasts him (back on the meeting screen, Carol waits and is admitted from its top prompt,
     * which closes), mutes all, makes him co-host and removes him; recall on an external invitee keeps the list.
     */
    @Test
    public void hostControlsReachTheOtherClient() throws InterruptedException {
        InMeetingActivity screen = enterMeeting(true);
        bob.raiseHand(true);
        await(() -> shows(laidOut(screen.findViewById(ViewIds.bottom_tips)), "Bob"));

        screen.findViewById(ViewIds.hwmconf_inmeeting_participants_btn).performClick();
        ParticipantActivity first = started(ParticipantActivity.class);
        await(() -> shows(laidOut(first.getWindow().getDecorView()), "Bob"));
        row(first.getWindow().getDecorView(), "Bob").performClick();
        tapListItem(HwmconfStringIds.hwmconf_participant_invite_to_share);
        await(() -> bob.getNotices().contains("invited to share"));

        waitASecond();
        row(first.getWindow().getDecorView(), "Bob").performClick();
        tapListItem(HwmconfStringIds.hwmconf_waiting_room_move_to_waiting_room);
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(HwmconfStringIds.hwmconf_open)).performClick(); // the waiting room opens
        await(() -> bob.getRole() == 4);
        await(() -> laidOut(first.getWindow().getDecorView()).findViewById(ViewIds.hwmconf_waiting_tab) != null);
        // the three tabs read apart: in meeting, waiting, not joined, each with its count
        await(() -> shows(first.findViewById(ViewIds.hwmconf_waiting_tab), app.getString(HwmconfStringIds.hwmconf_participant_list_option_waiting) + "(1)"));
        assertTrue(shows(first.findViewById(ViewIds.hwmconf_not_in_conf_tab), app.getString(HwmconfStringIds.hwmconf_participant_list_option_absent) + "(0)"));
        first.findViewById(ViewIds.hwmconf_waiting_tab).performClick();
        waitASecond();
        row(first.getWindow().getDecorView(), "Bob").findViewById(ViewIds.participant_admit_button).performClick(); // his row's Admit
        await(() -> bob.getRole() == 0);

        waitASecond();
        laidOut(first.getWindow().getDecorView()).findViewById(ViewIds.hwmconf_in_meeting_tab).performClick();
        row(first.getWindow().getDecorView(), "Bob").performClick();
        tapListItem(HwmconfStringIds.hwmconf_broadcast);
        await(() -> bob.getNotices().contains("broadcast to everyone"));
        // back on the meeting screen (the system ends the one the participant page replaced), Carol waits;
        // the top prompt admits her and closes at once
        meetingScreen.pause().stop().destroy();
        InMeetingActivity back = started(InMeetingActivity.class);
        Participant carol = NativeSdkStandIn.get().join(NativeSDK.getConfStateApi().getMeetingInfo().getConfId(), "246810", "Carol");
        await(() -> ShadowDialog.getLatestDialog() instanceof MeetingTopDialog && ShadowDialog.getLatestDialog().isShowing());
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(prompt, app.getString(HwmconfStringIds.hwmconf_waiting_room_placeholder_is_in_waiting_room, "Carol")));
        row(prompt, app.getString(HwmconfStringIds.hwmconf_waiting_room_admit)).performClick();
        await(() -> carol.getRole() == 0 && !ShadowDialog.getLatestDialog().isShowing());
        carol.leave();

        waitASecond();
        back.findViewById(ViewIds.hwmconf_inmeeting_participants_btn).performClick();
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

        // recall on an invitee that the host app listed (an external invitee) leaves the list as it is
        AttendeeInfo eve = new AttendeeInfo();
        eve.setName("Eve");
        eve.setUserUuid("eve-1");
        SiteConfig.getBizOpenApi().updateExternalInviteeList(Collections.singletonList(new AttendeeRecord(eve)));
        waitASecond();
        laidOut(list.getWindow().getDecorView()).findViewById(ViewIds.hwmconf_not_in_conf_tab).performClick();
        waitASecond();
        row(list.getWindow().getDecorView(), "Eve").performClick();
        tapListItem(HwmconfStringIds.hwmconf_recall);
        assertTrue(shows(list.getWindow().getDecorView(), "Eve"));
        SiteConfig.getBizOpenApi().updateExternalInviteeList(Collections.emptyList());
    }
}
