package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AnnotationPermission;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.sdk.NativeSdkStandIn;
import unnamed.ConfAudioState;
import unnamed.HwmconfStringIds;
import unnamed.PrivateSdkApi;
import unnamed.QuietSpaceManager;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConfSettingActivityTest extends MeetingScreenDriver {
    /**
     * In a video meeting's settings the host stops mirroring her video, locks the meeting (no one joins it then)
     * and no longer lets attendees unmute themselves or annotate shares.
     */
    @Test
    public void settingsUnmirrorTheVideoAndLockOutLateJoiners() throws InterruptedException {
        InMeetingActivity screen = enterMeeting(true);
        tapMoreItem(screen, HwmconfStringIds.hwmconf_mine_settings);
        ConfSettingActivity settings = started(ConfSettingActivity.class);
        assertTrue(this.<CompoundButton>find(settings, ViewIds.hwmconf_confsetting_video_mirror).isChecked());

        touch(find(settings, ViewIds.hwmconf_confsetting_video_mirror));
        touch(find(settings, ViewIds.hwmconf_confsetting_lock_meeting));
        await(() -> NativeSDK.getConfStateApi().getConfIsLocked());
        String confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        assertThrows(IllegalArgumentException.class, () -> NativeSdkStandIn.get().join(confId, "246810", "Carol"));

        // Attendees may unmute themselves until the host turns it off: then Bob, muted, stays muted.
        bob.muteSelf(true);
        touch(find(settings, ViewIds.hwmconf_confsetting_allow_unmute));
        await(() -> !NativeSDK.getConfStateApi().getConfIsAllowUnmute());
        bob.muteSelf(false);
        assertTrue(bob.isMuted());

        // Everyone may annotate a share until the host turns it off: then only its sharer and the hosts may.
        assertTrue(this.<CompoundButton>find(settings, ViewIds.hwmconf_confsetting_allow_annotation).isChecked());
        touch(find(settings, ViewIds.hwmconf_confsetting_allow_annotation));
        await(() -> PrivateSdkApi.getConfStateApi().getAnnotationPermission(false)
            == AnnotationPermission.ANNOTATION_PERMISSION_SHARER_AND_HOST);

        // Opened again, the page shows what was set.
        ConfSettingActivity again = Robolectric.buildActivity(ConfSettingActivity.class, settings.getIntent()).setup().get();
        assertFalse(this.<CompoundButton>find(again, ViewIds.hwmconf_confsetting_video_mirror).isChecked());
        assertTrue(this.<CompoundButton>find(again, ViewIds.hwmconf_confsetting_lock_meeting).isChecked());
        assertFalse(this.<CompoundButton>find(again, ViewIds.hwmconf_confsetting_allow_annotation).isChecked());

        // Once she hands the host role to Bob, the open page is built again for an attendee: no lock switch.
        NativeSDK.getEvvoVexApi().grantHostRole(attendee("Bob").getUserId(), into(new AtomicReference<>()));
        await(() -> find(again, ViewIds.hwmconf_confsetting_lock_meeting) == null);
        assertNotNull(find(again, ViewIds.hwmconf_confsetting_video_mirror));

        // Quiet space, on in the meeting, is off again once she leaves it.
        QuietSpaceManager.getInstance().setQuietSpaceState(ConfAudioState.ENABLED_STATE);
        leaveMeeting();
        await(() -> QuietSpaceManager.getInstance().getQuietSpaceState() == ConfAudioState.DISABLED_STATE);
    }

    private <T extends android.view.View> T find(ConfSettingActivity page, int id) {
        return laidOut(page.getWindow().getDecorView()).findViewById(id);
    }

    /** A finger's tap on a switch: pressed, then clicked. */
    private static void touch(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }
}
