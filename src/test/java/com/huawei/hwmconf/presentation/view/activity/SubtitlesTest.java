package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest extends MeetingScreenDriver {
    /** With subtitles opened from the "more" menu Bob's and Carol's words show as they speak; closed, they do not. */
    @Test
    public void subtitlesShowWhatOthersSayWhileOpen() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        View subtitles = screen.findViewById(ViewIds.subtitles_component_layout);
        tapMoreItem(screen, HwmconfStringIds.hwmconf_open_subtitle);
        await(() -> subtitles.getVisibility() == View.VISIBLE);

        bob.say("The budget is approved");
        // the list shows two seconds after the first words
        waitASecond();
        waitASecond();
        await(() -> shows(laidOut(subtitles), "The budget is approved"));
        Participant carol = NativeSdkStandIn.get().join(bob.getConfId(), "246810", "Carol");
        carol.say("Next item please");
        await(() -> shows(laidOut(subtitles), "Next item please"));

        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_close_subtitle);
        await(() -> subtitles.getVisibility() != View.VISIBLE);
        bob.say("Off the record");
        waitASecond();
        assertFalse(shows(laidOut(subtitles), "Off the record"));
    }
}
