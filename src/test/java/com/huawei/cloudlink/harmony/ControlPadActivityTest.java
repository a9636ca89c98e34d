/*
 * Checks the control pad driven over the bridge service: the test binds
 * AndroidLocalToHarmonyLocalService, registers a callback and pushes meeting, layout and attendee
 * signals as JSON. Opening the controlpad link starts ControlPadActivity, which reads the state
 * those signals left behind. Signals the pad sends back reach the callback and collect in
 * peerReceived, so the order is connect, send state, open the route, then act on the pad. A later
 * meeting-info signal is sent while the pad is open to check that it updates in place. Teardown in
 * finally destroys the pad and disconnects the bridge even when an assertion fails.
 */
package com.huawei.cloudlink.harmony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.bridging.IAndroidLocalToHarmonyLocal;
import com.huawei.cloudlink.harmony.service.AndroidLocalToHarmonyLocalService;
import com.huawei.cloudlink.harmony.widget.ControlPadLayoutModeCardWidget;
import com.huawei.contact.AppUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.SignalOpCode;
import unnamed.UrlOpener;

/**
 * Signed in, the peer-OS device connects over AndroidLocalToHarmonyLocalService, sends its
 * meeting, layouts and attendees, and opens the controlpad route; the pad shows them, and choosing a
 * layout sends the choice back to the peer; another meeting that the peer reports replaces the shown one.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlPadActivityTest {
    /** The signals the pad sends to the peer, as "opCode:status". */
    private final List<String> peerReceived = new CopyOnWriteArrayList<>();

    @Test
    public void peerShowsItsMeetingAndPadChoosesLayout() throws Exception {
        // The app must be signed in before the bridge is used, so the pad has a session to show
        // the peer's meeting in.
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        assertNotNull(home);

        IAndroidLocalToHarmonyLocal bridge = IAndroidLocalToHarmonyLocal.Stub.asInterface(
            Robolectric.setupService(AndroidLocalToHarmonyLocalService.class).onBind(new Intent()));
        // Registers the peer's callback; each signal the pad sends back arrives here as an op code
        // and status and is recorded as "opCode:status".
        bridge.connected((opCode, status) -> peerReceived.add(opCode + ":" + status));
        bridge.sendSignal(SignalOpCode.OP_CODE_CONTINUATION_STATE.getValue(), "1");
        // The meeting info gives the subject the pad shows, "Weekly sync", checked in
        // choosePipOnPad.
        bridge.sendSignal(SignalOpCode.OP_CODE_CONF_INFO.getValue(),
            "{\"confId\":\"987654321\",\"confSubject\":\"Weekly sync\",\"mediaType\":1,\"isMicOn\":true}");
        // Marks the gallery layout as selected and picture-in-picture as visible and enabled; the
        // layout card below asserts both.
        bridge.sendSignal(SignalOpCode.OP_CODE_LAYOUT_INFO.getValue(),
            "{\"isPresenterViewLayoutVisible\":true,\"isGalleryViewLayoutVisible\":true,"
                + "\"isPipViewLayoutVisible\":true,\"isPipViewLayoutEnable\":true,\"selectedViewLayout\":1}");
        // Three attendees are sent, two with state 0 and one with state 3; the pad lists all three
        // but its count text contains 2.
        bridge.sendSignal(SignalOpCode.OP_CODE_ATTENDEE_LIST.getValue(),
            "[{\"name\":\"Bob\",\"state\":0,\"confMediaType\":1},"
                + "{\"name\":\"Carol\",\"state\":0,\"confMediaType\":0},"
                + "{\"name\":\"Dan\",\"state\":3,\"confMediaType\":0}]");
        UrlOpener.openUrl("cloudlink://hwmeeting/controlpad");
        // Waits for the link to start the pad; started activities other than ControlPadActivity
        // are skipped, since the lambda returns null for them.
        Intent started = AppUser.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && ControlPadActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ActivityController<ControlPadActivity> controller = Robolectric.buildActivity(ControlPadActivity.class, started).setup();
        try {
            choosePipOnPad(controller.get());
            // Opened at zero volume, a tap on the speaker turns it up to half, on the bar too.
            SeekBar volume = controller.get().findViewById(R.id.hwmconf_control_speaker_seek_bar);
            assertEquals(0, volume.getProgress());
            AppUser.tap(controller.get().findViewById(R.id.hwmconf_control_speaker_img));
            // The speaker tap raises the bar from 0 to half its maximum; with a maximum of 100
            // that is 50.
            assertEquals(volume.getMax() / 2, volume.getProgress());
            // The peer moves on to another meeting: the pad shows that one.
            bridge.sendSignal(SignalOpCode.OP_CODE_CONF_INFO.getValue(), "{\"confId\":\"912345678\",\"confSubject\":\"Retro\"}");
            TextView subject = controller.get().findViewById(R.id.hwmconf_control_conf_subject);
            // The subject updates asynchronously after the new meeting info, so the test waits
            // until the text reads "Retro".
            assertEquals("Retro", AppUser.await(() -> "Retro".contentEquals(subject.getText()) ? "Retro" : null));
        } finally {
            // Runs even when an assertion fails, so the pad goes through its whole lifecycle and
            // the callback is unregistered from the bridge.
            controller.pause().stop().destroy();
            bridge.disconnect();
        }
    }

    /**
     * Checks what the pad shows from the signals already sent, then picks the picture-in-picture
     * layout and expects exactly one signal back.
     */
    private void choosePipOnPad(ControlPadActivity pad) throws InterruptedException {
        AppUser.idle(500);

        assertEquals("Weekly sync", ((TextView) pad.findViewById(R.id.hwmconf_control_conf_subject)).getText().toString());
        // The attendee button fills the shared drawer; the layout button below reuses the same
        // drawer, so it is closed first.
        AppUser.tap(pad.findViewById(R.id.hwmconf_control_attendee));
        View drawer = pad.findViewById(R.id.hwmconf_control_drawer_content_inner);
        RecyclerView attendees = AppUser.find(drawer, RecyclerView.class);
        assertEquals(3, attendees.getAdapter().getItemCount());
        assertTrue(((TextView) drawer.findViewById(R.id.hwmconf_attendee_count)).getText().toString().contains("2"));

        AppUser.tap(pad.findViewById(R.id.hwmconf_control_drawer_close));
        AppUser.tap(pad.findViewById(R.id.hwmconf_control_layout));
        ControlPadLayoutModeCardWidget layouts = AppUser.find(drawer, ControlPadLayoutModeCardWidget.class);
        assertTrue(layouts.findViewById(R.id.hwmconf_layout_item_gallery).isSelected());
        assertTrue(layouts.findViewById(R.id.hwmconf_layout_item_pip).isEnabled());
        AppUser.tap(layouts.findViewById(R.id.hwmconf_layout_item_pip));
        // Expects the list to hold exactly one entry, op code 40 with status 2, as the reply to
        // choosing picture-in-picture.
        assertEquals("[40:2]", AppUser.await(() -> peerReceived.isEmpty() ? null : peerReceived.toString()));
    }
}
