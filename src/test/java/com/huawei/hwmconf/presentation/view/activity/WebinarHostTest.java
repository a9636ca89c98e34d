package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class WebinarHostTest extends MeetingScreenDriver {
    /**
     * J31: Alice holds a webinar from her computer and joins it by its ID from the phone, as its host: on the
     * participants page's audience tab she lets Dave speak and makes Erin a panelist.
     */
    @Test
    public void hostLetsOneOfTheAudienceSpeakAndMakesAnotherAPanelist() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        Participant computer = NativeSdkStandIn.get().webinar("alice", "Product launch", "135790", "246802");
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_join_meeting));
        Activity page = AppUser.open(JoinConfActivity.class);
        ((EditText) page.findViewById(HwmconfResourceIds2.conf_include_conf_id_edit)).setText(computer.getConfId());
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        InMeetingActivity screen = (InMeetingActivity) AppUser.open(InMeetingActivity.class);
        Participant dave = NativeSdkStandIn.get().join(computer.getConfId(), "246802", "Dave");
        Participant erin = NativeSdkStandIn.get().join(computer.getConfId(), "246802", "Erin");
        await(() -> NativeSDK.getConfStateApi().getAudienceList().size() == 2);

        AppUser.tap(screen.findViewById(ViewIds.hwmconf_inmeeting_participants_btn));
        Activity participants = AppUser.open(WebinarParticipantActivity.class);
        ((TabLayout) participants.findViewById(ViewIds.webinar_participant_tl)).getTabAt(1).select();
        tapRow(participants, "Dave");
        tapListItem(R.string.hwmconf_webinar_allow_speak);
        await(dave::isAllowedToSpeak);
        waitASecond();
        tapRow(participants, "Erin");
        tapListItem(R.string.hwmconf_webinar_set_as_panelist);
        await(() -> erin.getRole() == ConfRole.ROLE_ATTENDEE.getValue());
        assertFalse(erin.isAllowedToSpeak());
        assertEquals(ConfRole.ROLE_AUDIENCE.getValue(), dave.getRole());
    }

    /** Taps the list row that shows this name. */
    private static void tapRow(Activity page, String name) throws InterruptedException {
        View row = AppUser.await(() -> named(laidOut(page.getWindow().getDecorView()), name));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static View named(View view, String name) {
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = named(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
