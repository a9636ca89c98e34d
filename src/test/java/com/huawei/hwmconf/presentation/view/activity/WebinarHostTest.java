package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class WebinarHostTest extends MeetingScreenDriver {
    private Participant computer;

    /** The SDK keeps its meeting from one test to the next (one process): the app leaves it. */
    @After
    public void leave() throws InterruptedException {
        leaveMeeting();
    }

    /**
     * Alice holds a webinar from her computer and joins it by its ID from the phone, as its host: on the
     * participants page's audience tab she lets Dave speak and makes Erin a panelist.
     */
    @Test
    public void hostLetsOneOfTheAudienceSpeakAndMakesAnotherAPanelist() throws Exception {
        InMeetingActivity screen = hostFromPhone(true);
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

    /**
     * Audience join was closed from the host's computer, so Dave waits; the host opens it from the phone's
     * toolbar, then pauses the webinar (its audience sees the paused page) and goes on with it.
     */
    @Test
    public void hostOpensAudienceJoinPausesTheWebinarAndGoesOn() throws Exception {
        InMeetingActivity screen = hostFromPhone(false);
        Participant dave = NativeSdkStandIn.get().join(computer.getConfId(), "246802", "Dave");
        await(() -> NativeSDK.getConfStateApi().getAudienceList().size() == 1);
        assertTrue(dave.isWaiting());
        tapAudienceJoin(screen, R.string.hwmconf_webinar_attendee_view_or_not);
        await(() -> !dave.isWaiting());
        tapAudienceJoin(screen, R.string.hwmconf_webinar_attendee_view_or_pause);
        await(NativeSDK.getConfStateApi()::getConfIsPaused);
        assertTrue(dave.isWaiting());
        tapAudienceJoin(screen, R.string.hwmconf_webinar_attendee_view_or_not);
        await(() -> !NativeSDK.getConfStateApi().getConfIsPaused());
    }

    /**
     * Alone in the webinar with a phone that she invited, the host dials two key sequences to it from the
     * more menu's dial pad, and the phone hears them; once Dave comes in too, the menu greys the dial pad.
     */
    @Test
    public void hostDialsKeysToAPhoneAttendee() throws Exception {
        InMeetingActivity screen = hostFromPhone(true);
        computer.leave();
        NativeSDK.getEvvoVexApi().addAttendee(new AddAttendeeList().setAttendeeSize(1).setAttendees(Collections.singletonList(
            new AttendeeBaseInfo().setName("13912345678").setNumber("13912345678").setType(AttendeeType.ATTENDEE_TYPE_MOBILE))), null);
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 2);
        waitASecond(); // the app hears the new list
        for (String keys : new String[] {"12", "*9#"}) {
            AppUser.tap(laidOutButton(laidOut(screen.getWindow().getDecorView()), ViewIds.hwmconf_inmeeting_more_btn));
            tapListItem(R.string.hwmconf_dial_pad);
            for (char key : keys.toCharArray()) {
                AppUser.tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), String.valueOf(key)));
            }
            ShadowDialog.getLatestDialog().dismiss();
        }
        await(() -> "12*9#".equals(NativeSdkStandIn.get().dialedKeys("13912345678")));
        NativeSdkStandIn.get().join(computer.getConfId(), "135790", "Dave");
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 3);
        waitASecond();
        AppUser.tap(laidOutButton(laidOut(screen.getWindow().getDecorView()), ViewIds.hwmconf_inmeeting_more_btn));
        assertEquals(app.getColor(R.color.hwmconf_color_gray_999999),
            ((TextView) named(listItem(R.string.hwmconf_dial_pad), app.getString(R.string.hwmconf_dial_pad))).getCurrentTextColor());
    }

    /** Taps the toolbar's audience-join button, which stays enabled, and confirms the dialog of this title. */
    private void tapAudienceJoin(InMeetingActivity screen, int title) throws InterruptedException {
        View button = laidOutButton(laidOut(screen.getWindow().getDecorView()), ViewIds.hwmconf_menu_audience_join);
        assertTrue(button.isEnabled());
        AppUser.tap(button);
        confirmAsked(title);
    }

    /**
     * Alice holds a webinar from her computer (audience join open or closed there) and joins it by its ID from the
     * phone, as its host.
     */
    private InMeetingActivity hostFromPhone(boolean audienceJoin) throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        computer = NativeSdkStandIn.get().webinar("alice", "Product launch", "135790", "246802");
        computer.allowAudienceJoin(audienceJoin);
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_join_meeting));
        Activity page = AppUser.open(JoinConfActivity.class);
        ((EditText) page.findViewById(HwmconfResourceIds2.conf_include_conf_id_edit)).setText(computer.getConfId());
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        return (InMeetingActivity) AppUser.open(InMeetingActivity.class);
    }

    /** Confirms the open dialog of this title (a tip over the meeting may have opened after it). */
    private void confirmAsked(int title) throws InterruptedException {
        Dialog asked = AppUser.await(() -> ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
            && shows(dialog.getWindow().getDecorView(), app.getString(title))).findFirst().orElse(null));
        asked.findViewById(ViewIds.hwmconf_dialog_button_right).performClick();
    }

    /** The toolbar's button of this id that is laid out (the meeting's other toolbar stays hidden). */
    private static View laidOutButton(View view, int id) {
        if (view.getId() == id && view.getWidth() > 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = laidOutButton(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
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
