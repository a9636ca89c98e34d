package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.widget.Switch;

import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.sdk.NativeSdkStandIn;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConfLockTest extends MeetingScreenDriver {
    /**
     * Lock: the host locks the meeting in its settings and no one else may join; the
     * participants' "more" menu then offers to unlock it, and Carol joins.
     */
    @Test
    public void hostLocksInSettingsAndUnlocksFromTheParticipantMenu() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        String confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_mine_settings);
        ConfSettingActivity settings = started(ConfSettingActivity.class);
        waitASecond();
        Switch lock = settings.findViewById(ViewIds.hwmconf_confsetting_lock_meeting);
        lock.setPressed(true); // a finger on the switch: the settings take only pressed switches
        lock.performClick();
        lock.setPressed(false);
        await(() -> NativeSDK.getConfStateApi().getConfIsLocked());
        assertThrows(IllegalArgumentException.class, () -> NativeSdkStandIn.get().join(confId, "246810", "Carol"));

        waitASecond();
        screen.findViewById(ViewIds.hwmconf_inmeeting_participants_btn).performClick();
        ParticipantActivity list = started(ParticipantActivity.class);
        list.findViewById(ViewIds.hwmconf_participant_more_btn).performClick();
        tapListItem(HwmconfStringIds.hwmconf_unlock);
        await(() -> !NativeSDK.getConfStateApi().getConfIsLocked());
        NativeSdkStandIn.get().join(confId, "246810", "Carol");
        await(() -> attendee("Carol") != null);
        assertEquals(3, NativeSDK.getConfStateApi().getAttendeeList().size());
    }
}
