package com.huawei.cloudlink.cast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.controller.CheckSmartRoomCodeActivity;
import com.huawei.contact.AppUser;
import com.huawei.idea.ideasharesdk.object.ShareStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.cast.RoomDevice;
import standin.sdk.NativeSdkStandIn;
import unnamed.PairingType;
import unnamed.ViewIds3;

/**
 * Paired from the more menu with the room device as its controller, the user mutes its mic, turns its
 * camera off, sets its volume and has it leave the meeting it holds; a room terminal of another corporation asks for the code it shows (a wrong one
 * is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControllerActivityTest {

    @Test
    public void controllerMutesMicTurnsCameraOffAndSetsVolume() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Puts the phone on Wi-Fi and signs in the given test account before any page is built,
        // because the home page is set up right after.
        CastJobs.phoneOnWifi("bob", "Bob@2024");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.hwmeeting_more_btn).performClick();
        // The more button opens a popup window; the controller entry is looked up by its tag in
        // that popup's content view rather than by id.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewWithTag("ADD_ITEM_TYPE_CONTROLLER").performClick();
        CastMainActivity cast = CastJobs.openCastPage(shadowOf(home).getNextStartedActivity());
        CastJobs.type(cast, RoomDevice.get().castCode());
        Intent control = CastJobs.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(DeviceControllerActivity.class.getName(), control.getComponent().getClassName());
        // Pairing must both close the cast page and leave the room device connected, so the three
        // asserts check one outcome from three sides.
        assertTrue(cast.isFinishing());
        assertEquals(ShareStatus.CONNECTED, RoomDevice.get().status());

        DeviceControllerActivity page = Robolectric.buildActivity(DeviceControllerActivity.class, control).setup().get();
        ImageView mic = page.findViewById(R.id.device_controller_mic_img);
        // The mic icon gets a drawable only once the page has loaded the device state, so tapping
        // before this could act on an empty page.
        assertNotNull(CastJobs.await(() -> mic.getDrawable() != null ? "shown" : null));
        page.findViewById(R.id.device_controller_mic).performClick();
        assertNotNull(CastJobs.await(() -> RoomDevice.get().micMuted() ? "muted" : null));
        Thread.sleep(700); // the page takes one tap per 600 ms
        page.findViewById(R.id.device_controller_camera).performClick();
        assertNotNull(CastJobs.await(() -> RoomDevice.get().cameraMuted() ? "off" : null));
        RoomDevice.get().hostMeeting();
        View leave = page.findViewById(R.id.device_controller_conf_leave);
        assertNotNull(CastJobs.await(() -> leave.isShown() ? leave : null));
        SeekBar volume = page.findViewById(R.id.device_controller_speaker_seek_bar);
        // Calls the bar's listener directly with fromUser true, as a drag by the user would, so
        // the page sends 15 to the device rather than treating it as a programmatic change.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 15, true);
        assertNotNull(CastJobs.await(() -> RoomDevice.get().volume() == 15 ? "set" : null));

        // The leave tap needs the same tap interval as the mic and camera taps above, or it could
        // be dropped.
        Thread.sleep(700);
        leave.performClick();
        // Leaving opens a popup; the item is found by its localized text, then the loop below
        // climbs its parents because the text view itself carries no click listener.
        View item = CastJobs.await(() -> AppUser.text(shadowOf(app).getLatestPopupWindow().getContentView(),
            app.getString(R.string.hwmconf_pop_item_leave_conf)));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Leaving is confirmed when the leave control is hidden again, so the lambda returns
        // non-null only once it is no longer shown.
        assertNotNull(CastJobs.await(() -> leave.isShown() ? null : "left"));
    }

    @Test
    public void roomOfAnotherCorporationAsksForTheCodeItShows() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        CastJobs.phoneOnWifi("pete", "Pete@2024");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Opens the cast page by the plain cast entry, unlike the first test, so the typed code is
        // handled as a projection code.
        home.openCastPage("ADD_ITEM_TYPE_CAST");
        CastMainActivity cast = CastJobs.openCastPage(shadowOf(home).getNextStartedActivity());
        CastJobs.type(cast, "48291357"); // the projection code that the room terminal shows
        Intent check = CastJobs.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CheckSmartRoomCodeActivity.class.getName(), check.getComponent().getClassName());
        // The check page is told by the pairType extra that this is a projection pairing to a
        // meeting.
        assertEquals(PairingType.PROJECTION_CONF, check.getSerializableExtra("pairType"));

        CheckSmartRoomCodeActivity code = Robolectric.buildActivity(CheckSmartRoomCodeActivity.class, check).setup().get();
        // The input is looked up inside the code field, since the same id may exist elsewhere on
        // the page.
        EditText input = code.findViewById(R.id.conf_phone_verify_code).findViewById(ViewIds3.verify_code_input);
        // The code's four boxes lie inside its field, which lies inside the page.
        View boxes = code.findViewById(R.id.conf_phone_verify_code);
        View fourth = boxes.findViewById(ViewIds3.verify_code_layout_4);
        int[] field = new int[2];
        int[] box = new int[2];
        boxes.getLocationInWindow(field);
        fourth.getLocationInWindow(box);
        // Checks the fourth box's right edge lies within the field and the field's right edge
        // within the root view; for example a field at x=40 of width 640 and a box at x=600 of
        // width 60 give 660 ≤ 680 ≤ a root width of 720.
        assertTrue(box[0] + fourth.getWidth() <= field[0] + boxes.getWidth() && field[0] + boxes.getWidth() <= boxes.getRootView().getWidth());
        String shown = NativeSdkStandIn.get().shownProjectionCode(check.getStringExtra("randomNumber"));
        // Clears earlier toasts so that the await below sees only the toast raised by the wrong
        // code.
        ShadowToast.reset();
        // Picks a code that always differs from the shown one: "1111" when the shown code is
        // "0000", otherwise "0000".
        input.setText(shown.equals("0000") ? "1111" : "0000");
        assertNotNull(CastJobs.await(CastJobs::toast));
        assertFalse(code.isFinishing());
        input.setText(shown);
        assertNotNull(CastJobs.await(() -> code.isFinishing() ? "closed" : null));
    }
}
