/*
 * Drives breakout rooms end to end through the app's screens and the SDK, plus one check of the
 * tip menu on its own. The first test books a meeting as Alice through the SDK, keeps her in it as
 * a console participant that opens, fills and closes the rooms, then signs the app in as Bob and
 * follows each screen change his move causes. Every screen switch follows one order: wait for the
 * next activity with startedLater, then close the one that finished with closeFinished. The second
 * test stores an invite in the BreakoutConfUiState singleton, attaches the main-meeting tip menu
 * and clears that state again at the end.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;

import com.huawei.contact.AppUser;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout.MainTipMode;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.BreakoutConfUiState;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.LaunchStatusHelper;
import unnamed.SiteConfig;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class BreakoutRoomsTest extends MeetingScreenDriver {
    /**
     * Bob joins Alice's meeting from the join page; her console opens two rooms and moves him
     * to one, where he is told so and asks her for help; she closes the rooms and he returns to the main meeting.
     */
    @Test
    public void movedIntoARoomAsksForHelpAndReturnsWhenTheRoomsClose() throws InterruptedException {
        // Booking goes through the SDK under the signed-in account, so Alice signs in before
        // bookConf.
        signIn("alice", "Alice@2024");
        AtomicReference<Object> booked = new AtomicReference<>();
        // Guest join without a password lets Bob join later with only the meeting ID and a name
        // typed on the join page.
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfLen(60).setConfCommonParam(
            new ConfCommonParam().setSubject("Planning").setIsGuestJoinConfWithoutPwd(true)), into(booked));
        // bookConf answers through a callback; the cast to CreateConfResult waits until the
        // callback has stored a result.
        await(() -> booked.get() != null);
        CreateConfResult meeting = (CreateConfResult) booked.get();
        // The console joins with the host password and drives every room action below, while the
        // app itself will be Bob.
        Participant console = NativeSdkStandIn.get().join(meeting.getConfId(), meeting.getHostPwd(), "Alice");
        AtomicReference<Object> out = new AtomicReference<>();
        // Waiting for the logout callback keeps Bob's sign-in from racing Alice's logout.
        NativeSDK.getLoginApi().logout(into(out));
        await(() -> out.get() != null);
        signIn("bob", "Bob@2024");

        ActivityController<InMeetingActivity> screen = joinFromJoinPage(meeting.getConfId(), "Bob");
        // Two attendees means the console (Alice) and Bob are both in.
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 2);

        // A LinkedHashMap keeps the rooms in the order they are put; Room 2 is opened empty.
        Map<String, List<String>> rooms = new LinkedHashMap<>();
        rooms.put("Room 1", Arrays.asList("Bob"));
        rooms.put("Room 2", Collections.emptyList());
        console.openBreakoutRooms(rooms);
        // Bob's move ends his meeting screen and starts a transition screen, then a new meeting
        // screen; each is taken as started before the old one is closed.
        ActivityController<ConfTransitionActivity> transition = startedLater(ConfTransitionActivity.class);
        closeFinished(screen);
        await(() -> "Room 1".equals(console.getRoomOf("Bob")));
        screen = startedLater(InMeetingActivity.class);
        closeFinished(transition);
        // The toast names the room Bob was moved to.
        assertTrue(shows(ShadowToast.getLatestToast().getView(),
            app.getString(HwmconfStringIds.hwmconf_breakoutrooms_you_joined, "Room 1")));

        waitASecond();
        // The sub-room bubble tip lives in the new screen's view tree; its click opens the dialog
        // whose invite-host button sends the help request.
        BreakoutSubConfBubbleTipMenuLayout tip = AppUser.find(screen.get().getWindow().getDecorView(), BreakoutSubConfBubbleTipMenuLayout.class);
        tip.performClick();
        tap(ViewIds.hwmconf_breakout_confirm_dialog_attendee_invite_host_btn);
        // The help request reaches the console under Bob's name.
        await(() -> console.getHelpRequests().contains("Bob"));

        // Stopping the rooms brings up a finish dialog on Bob's screen, and its OK starts his way
        // back.
        console.stopBreakoutRooms();
        waitASecond();
        tap(ViewIds.hwmconf_breakout_confirm_finish_dialog_ok_btn);
        transition = startedLater(ConfTransitionActivity.class);
        closeFinished(screen);
        // No room for Bob means he is back in the main meeting.
        await(() -> console.getRoomOf("Bob") == null);
        startedLater(InMeetingActivity.class);
        closeFinished(transition);
        // Back in the main meeting, the current meeting ID is again the booked one.
        assertEquals(meeting.getConfId(), NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
    }

    /** An invite to a room that came while the tip menu was away opens its join prompt when the menu shows, and it stays. */
    @Test
    public void aStoredInviteToARoomStaysOpenWhenTheTipMenuShows() {
        // setData stores the invite on the enum constant itself, so the tip mode carries its own
        // data.
        MainTipMode invite = MainTipMode.MODE_ATTENDEE_SHOW_DIALOG_TO_JOIN_SUB_CONF;
        invite.setData(new Gson().fromJson("{\"targetBreakoutId\":\"r1\",\"targetBreakoutName\":\"Room 1\"}",
            MoveBreakoutConfAttendeeInfo.class));
        // Stored before any menu exists, like an invite that came while the menu was away.
        BreakoutConfUiState.getInstance().setBreakoutMainConfTipMode(invite);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BreakoutMainConfBubbleTipMenuLayout menu = new BreakoutMainConfBubbleTipMenuLayout(screen);
        ((ViewGroup) screen.getWindow().getDecorView()).addView(menu);
        // Running the main looper lets the work posted when the menu was attached happen,
        // including showing the join prompt.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((ViewGroup) screen.getWindow().getDecorView()).removeView(menu);
        // The singleton outlives this test; clearing it keeps the invite from reaching later tests
        // in the same process.
        BreakoutConfUiState.getInstance().setBreakoutMainConfTipMode(null);
    }

    /**
     * Idling first lets the dialog come up before its button is looked for; idling after runs what
     * the click posts.
     */
    private static void tap(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void signIn(String account, String password) throws InterruptedException {
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount(account).setPassword(password),
            into(login));
        await(() -> login.get() != null);
    }

    /** Types the meeting ID on the join page and joins; the meeting screen opens. */
    private ActivityController<InMeetingActivity> joinFromJoinPage(String confId, String name) throws InterruptedException {
        LaunchStatusHelper.setNormalLaunch(true); // as the home page does once it is up
        JoinConfActivity page = Robolectric.buildActivity(JoinConfActivity.class).setup().get();
        ((EditText) page.findViewById(ViewIds.anonymous_join_conf_conf_name_edit)).setText(name);
        ((EditText) page.findViewById(HwmconfResourceIds2.conf_include_conf_id_edit)).setText(confId);
        // The join button; the page then starts the meeting screen, which is awaited below.
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        return startedLater(InMeetingActivity.class);
    }

    /** Waits for the app to start an activity of this type, and builds it as the system would. */
    private <T extends Activity> ActivityController<T> startedLater(Class<T> type) throws InterruptedException {
        // getNextStartedActivity removes each intent it returns, so any intent for another class
        // is dropped; for example a settings start queued before the meeting screen is skipped and
        // the poll returns the meeting screen's intent.
        Intent next = AppUser.await(() -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            return intent == null || intent.getComponent() == null
                || !type.getName().equals(intent.getComponent().getClassName()) ? null : intent;
        });
        // Building with the started intent passes its extras to the new activity; setup runs its
        // create, start and resume.
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Closes an activity that finished itself, as the system does. */
    private static void closeFinished(ActivityController<?> activity) throws InterruptedException {
        // finish() in Robolectric only marks the activity; these calls run the pause, stop and
        // destroy callbacks the system would.
        await(() -> activity.get().isFinishing());
        activity.pause().stop().destroy();
    }
}
