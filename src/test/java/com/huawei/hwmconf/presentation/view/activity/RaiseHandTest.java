/*
 * Answers Bob's call to enter a meeting, then uses the "more" menu's hand-up and hands-down items
 * in turn. After each tap the test waits for the SDK's own hand-up flag to match.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfStringIds;

@RunWith(RobolectricTestRunner.class)
public class RaiseHandTest extends MeetingScreenDriver {
    /** An attendee raises her hand from the "more" menu and puts it down there again. */
    @Test
    public void attendeeRaisesAndLowersHerHand() throws InterruptedException {
        InMeetingActivity screen = answerBobsCall();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_handup);
        await(() -> NativeSDK.getConfStateApi().getSelfHandup());
        // Pausing between the two menu taps lets the second tap land after the first has taken
        // effect.
        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_put_hands_down);
        await(() -> !NativeSDK.getConfStateApi().getSelfHandup());
    }
}
