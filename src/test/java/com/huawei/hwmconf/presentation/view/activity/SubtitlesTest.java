/*
 * Opens subtitles from the "more" menu and has Bob, then a newly joined Carol, speak through
 * NativeSdkStandIn. The test waits for each sentence to appear in the laid-out subtitle layout. It
 * then swaps the component's subtitles-view callback for a counter and sends one synthetic touch
 * to the list. Finally it closes subtitles and checks that later speech never appears.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesComponent;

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
        // a tap on the words opens the record page once
        int[] opened = {0};
        ((SubtitlesComponent) subtitles).setSubtitlesView(() -> opened[0]++);
        // Both events share one down time and the point (20,20) inside the list, and the up comes
        // 50 ms later, so the list reads them as a single tap.
        long now = SystemClock.uptimeMillis();
        View list = subtitles.findViewById(ViewIds.conf_subtitle_list);
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // Exactly 1: if the tap fired the callback on both down and up, the count would be 2.
        assertEquals(1, opened[0]);

        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_close_subtitle);
        await(() -> subtitles.getVisibility() != View.VISIBLE);
        bob.say("Off the record");
        // The check after this wait is negative and cannot be polled, so one second is the only
        // time Bob's words get to arrive.
        waitASecond();
        assertFalse(shows(laidOut(subtitles), "Off the record"));
    }
}
