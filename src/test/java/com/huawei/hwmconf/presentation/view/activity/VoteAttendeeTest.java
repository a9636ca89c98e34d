/*
 * Checks the attendee vote entry of the meeting screen's more menu. Before the other participant
 * publishes a vote, the menu has no attendee vote item. Afterwards, tapping that item starts
 * VoteActivity, and its request URL carries role 2.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class VoteAttendeeTest extends MeetingScreenDriver {
    /** An attendee finds the vote in the "more" menu once the host publishes one, and opens it as attendee. */
    @Test
    public void attendeeOpensTheVoteOnceTheHostPublishesOne() throws InterruptedException {
        InMeetingActivity screen = answerBobsCall();
        screen.findViewById(ViewIds.hwmconf_inmeeting_more_btn).performClick();
        assertNull(listItem(HwmconfStringIds.hwmconf_vote_guest_button));
        // Closes the menu dialog, so the later tap opens a fresh menu that is built after the vote
        // exists.
        ShadowDialog.getLatestDialog().dismiss();

        bob.publishVote();
        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_vote_guest_button);
        // VoteActivity starts asynchronously, so this polls until an activity start is queued
        // before reading it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null); // after the nonce's answer
        VoteActivity vote = started(VoteActivity.class);
        // The role is read as a query parameter of the requestUrl extra, not as a separate extra.
        assertEquals("2", Uri.parse(vote.getIntent().getStringExtra("requestUrl")).getQueryParameter("role"));
    }
}
