/*
 * Drives two incoming calls on Alice's phone through the meeting screen the app starts when a call
 * rings. Bob's call is rejected and leaves his meeting with only him; Carol's is answered and the
 * screen turns into her meeting. Sign-in, waiting and text lookup come from MeetingScreenDriver,
 * and each ringing page is built from the next activity the app asked to start.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.huawei.hwmsdk.NativeSDK;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest extends MeetingScreenDriver {
    /** Bob's call rings on Alice's phone and she rejects it; Carol's she answers and is in Carol's meeting, the ringing page gone. */
    @Test
    public void aRejectedCallLeavesTheCallerAloneAnAnsweredOneJoins() throws InterruptedException {
        signIn();
        Participant bobCall = NativeSdkStandIn.get().call("bob", "Design sync", false);
        // This blocks until a page start has been requested, so the call must already be placed.
        ActivityController<InMeetingActivity> rejected = ringingScreen();
        InMeetingActivity ringing = rejected.get();
        assertTrue(shows(ringing.findViewById(ViewIds.conf_incoming), "Bob"));
        assertTrue(shows(ringing.findViewById(ViewIds.conf_incoming), "Design sync"));
        assertTrue(ringing.findViewById(ViewIds.conf_reject_btn).getWidth() > 0); // a finger reaches Reject
        ringing.findViewById(ViewIds.conf_reject_btn).performClick();
        // Rejecting completes asynchronously, so the main looper is run until the SDK reports that
        // Alice is in no meeting.
        await(() -> !NativeSDK.getConfMgrApi().isInConf());
        assertEquals(Arrays.asList("Bob"), bobCall.getAttendeeNames());
        // Takes the rejected page through the rest of its life as the system would, so that only
        // Carol's ringing page is alive for the second half.
        rejected.pause().stop().destroy(); // the system ends the finished screen

        Participant carolCall = NativeSdkStandIn.get().call("carol", "Budget", false);
        InMeetingActivity answering = ringingScreen().get();
        assertTrue(shows(answering.findViewById(ViewIds.conf_incoming), "Carol"));
        answering.findViewById(ViewIds.conf_accept_btn).performClick();
        await(() -> carolCall.getAttendeeNames().contains("Alice"));
        await(() -> shows(answering.findViewById(ViewIds.hwmconf_conf_subject), "Budget"));
        await(() -> answering.findViewById(ViewIds.conf_incoming).getVisibility() == View.GONE);
        // a group meeting shows no two-party call page over its own
        assertEquals(View.GONE, answering.findViewById(ViewIds.conf_p2p_conf).getVisibility());
        assertEquals(View.GONE, answering.findViewById(ViewIds.conf_p2p_conf_incoming).getVisibility());
        // Answering Carol's call does not pull Alice into Bob's earlier meeting; his attendee list
        // is still only Bob.
        assertEquals(Arrays.asList("Bob"), bobCall.getAttendeeNames());
    }

    private ActivityController<InMeetingActivity> ringingScreen() throws InterruptedException {
        // The intent is only peeked here and stays queued for getNextStartedActivity below, which
        // takes it; setup() then runs the built page to resumed.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(InMeetingActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
