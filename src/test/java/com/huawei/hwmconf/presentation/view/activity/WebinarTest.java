package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmconf.presentation.view.component.WebinarToolbar;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.EditDialog;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class WebinarTest extends MeetingScreenDriver {
    private HomePageActivity home;

    /** The SDK keeps its meeting from one test to the next (one process): the app leaves it. */
    @After
    public void leave() throws InterruptedException {
        leaveMeeting();
    }

    /**
     * Bob holds a webinar; Alice joins it from the join page with the audience password and watches the speaker
     * on the webinar toolbar's screen, whose hand button shows her raised hand; with the panelists' password she joins
     * as a panelist.
     */
    @Test
    public void audienceWatchesTheSpeakerAndAPanelistSeesTheWebinarToolbar() throws Exception {
        home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        Participant host = NativeSdkStandIn.get().webinar("bob", "Product launch", "135790", "246802");
        InMeetingActivity screen = join(host.getConfId(), "246802");
        assertEquals(ConfRole.ROLE_AUDIENCE, NativeSDK.getConfStateApi().getSelfRole());
        assertWebinarToolbarShown(screen);
        await(() -> screen.getBaseFragment() instanceof AudienceSpeakerFragment);
        assertEquals(1, NativeSDK.getConfStateApi().getAudienceSizeInfo().getActualAudienceSize());
        View hands = screen.findViewById(ViewIds.webinar_toolbar).findViewById(ViewIds.hwmconf_menu_hands);
        AppUser.tap(hands);
        await(() -> shows(hands, app.getString(HwmconfStringIds.hwmconf_put_hands_down)));

        AtomicReference<Object> left = new AtomicReference<>();
        NativeSDK.getEvvoVexApi().leaveConf(into(left));
        await(() -> left.get() != null);
        InMeetingActivity panelist = join(host.getConfId(), "135790");
        assertEquals(ConfRole.ROLE_ATTENDEE, NativeSDK.getConfStateApi().getSelfRole());
        assertWebinarToolbarShown(panelist);
        assertFalse(panelist.getBaseFragment() instanceof AudienceSpeakerFragment);
        assertEquals(2, NativeSDK.getConfStateApi().getAttendeeList().size());
    }

    /**
     * Bob has closed audience join, so Alice, of the audience, waits on the waiting page until he opens it; while
     * he pauses the webinar she sees the paused page and its tip.
     */
    @Test
    public void audienceWaitsUntilJoinOpensAndWhileTheWebinarIsPaused() throws Exception {
        home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        Participant host = NativeSdkStandIn.get().webinar("bob", "Product launch", "135790", "246802");
        host.allowAudienceJoin(false);
        InMeetingActivity screen = join(host.getConfId(), "246802");
        await(() -> screen.getBaseFragment() instanceof WaitingRoomFragment);
        host.allowAudienceJoin(true);
        await(() -> screen.getBaseFragment() instanceof AudienceSpeakerFragment);
        host.pause(true);
        await(() -> screen.getBaseFragment() instanceof WaitingRoomFragment
            && screen.findViewById(ViewIds.half_time_container).getVisibility() == View.VISIBLE);
        assertTrue(shows(screen.findViewById(ViewIds.half_time_container), app.getString(HwmconfStringIds.hwmconf_webinar_half_time_tip)));
        host.pause(false);
        await(() -> screen.getBaseFragment() instanceof AudienceSpeakerFragment);
    }

    /** Joins by ID from the home page's join page; the meeting asks for its password in a dialog. */
    private InMeetingActivity join(String confId, String password) throws InterruptedException {
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_join_meeting));
        Activity page = AppUser.open(JoinConfActivity.class);
        ((EditText) page.findViewById(HwmconfResourceIds2.conf_include_conf_id_edit)).setText(confId);
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        Dialog asked = AppUser.await(() -> ShadowDialog.getLatestDialog() instanceof EditDialog
            ? ShadowDialog.getLatestDialog() : null);
        ((EditText) asked.findViewById(R.id.edit_dialog_edit_text_layout)).setText(password);
        asked.findViewById(ViewIds.hwmconf_dialog_button_right).performClick();
        InMeetingActivity screen = (InMeetingActivity) AppUser.open(InMeetingActivity.class);
        waitASecond();
        return screen;
    }

    private static void assertWebinarToolbarShown(InMeetingActivity screen) {
        View toolbar = screen.findViewById(ViewIds.webinar_toolbar);
        assertTrue(toolbar instanceof WebinarToolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, screen.findViewById(ViewIds.conf_toolbar).getVisibility());
    }
}
