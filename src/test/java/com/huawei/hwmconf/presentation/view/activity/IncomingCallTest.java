package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.hwmsdk.NativeSDK;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest extends MeetingScreenDriver {
    /** J22: Bob's call rings on Alice's phone and she rejects it; Carol's she answers and is in Carol's meeting. */
    @Test
    public void aRejectedCallLeavesTheCallerAloneAnAnsweredOneJoins() throws InterruptedException {
        signIn();
        Participant bobCall = NativeSdkStandIn.get().call("bob", "Design sync", false);
        InMeetingActivity ringing = ringingScreen();
        assertTrue(shows(ringing.findViewById(ViewIds.conf_incoming), "Bob"));
        assertTrue(shows(ringing.findViewById(ViewIds.conf_incoming), "Design sync"));
        ringing.findViewById(ViewIds.conf_reject_btn).performClick();
        await(() -> !NativeSDK.getConfMgrApi().isInConf());
        assertEquals(Arrays.asList("Bob"), bobCall.getAttendeeNames());

        Participant carolCall = NativeSdkStandIn.get().call("carol", "Budget", false);
        InMeetingActivity answering = ringingScreen();
        assertTrue(shows(answering.findViewById(ViewIds.conf_incoming), "Carol"));
        answering.findViewById(ViewIds.conf_accept_btn).performClick();
        await(() -> carolCall.getAttendeeNames().contains("Alice"));
        await(() -> shows(answering.findViewById(ViewIds.hwmconf_conf_subject), "Budget"));
        assertEquals(Arrays.asList("Bob"), bobCall.getAttendeeNames());
    }

    private InMeetingActivity ringingScreen() throws InterruptedException {
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return started(InMeetingActivity.class);
    }
}
