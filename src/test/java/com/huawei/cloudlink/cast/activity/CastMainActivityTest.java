/*
 * Robolectric tests of casting to a room device, plus three unit checks of the casting library's
 * bitmap and XML helpers. The main test goes from the home page's more menu to the cast page
 * through CastJobs, then types a wrong code and the right one. It grants screen capture by
 * answering the capture request and starts the capture service by hand, then drives mirror
 * control. Each step is checked against both the UI and RoomDevice, whose state (status, mute
 * flags, page, shown screen, clients) tells what the phone actually sent.
 */
package com.huawei.cloudlink.cast.activity;

import static com.huawei.contact.AppUser.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.idea.ideasharesdk.activity.MirrorControlActivity;
import com.huawei.idea.ideasharesdk.object.RemoteDeviceCapability;
import com.huawei.idea.ideasharesdk.object.ShareStatus;
import com.huawei.idea.ideasharesdk.object.TlsInfo;
import com.huawei.idea.ideasharesdk.object.VerifyMode;
import com.huawei.idea.ideasharesdk.sdk.Callback;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;
import com.huawei.idea.ideasharesdk.service.CaptureService;
import com.huawei.idea.ideasharesdk.utils.ImageUtils;
import com.huawei.idea.ideasharesdk.utils.XmlStringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import standin.cast.RoomDevice;

/**
 * From the home page a signed-in user casts to the room device by its code; a wrong code is refused. While
 * casting, mirror control shows the device's clients, mutes its mic and camera, takes Home and Back to the device's
 * pages and switches between its two screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CastMainActivityTest {

    @Test
    public void wrongCodeIsRefusedAndRightCodeProjectsUntilStopped() throws InterruptedException {
        // CastJobs.phoneOnWifi must run before any screen is built, since it sets the ABI, the
        // Wi-Fi network and the permissions that casting checks.
        Application app = RuntimeEnvironment.getApplication();
        CastJobs.phoneOnWifi("alice", "Alice@2024");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.hwmeeting_more_btn).performClick();
        // The more button shows a popup menu; the cast item is found by its tag, and the intent
        // that it starts is used to open the cast page together with its bound service.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewWithTag("ADD_ITEM_TYPE_CAST").performClick();
        CastMainActivity page = CastJobs.openCastPage(shadowOf(home).getNextStartedActivity());

        // The real code is read from the room device so that the wrong code typed next is sure to
        // differ from it.
        String code = RoomDevice.get().castCode();
        // The code field is high enough that a typed digit (centred) ends above its underline (9dp from the bottom).
        TextView field = page.findViewById(R.id.hwmconf_castmain_cast_code_input);
        float dp = page.getResources().getDisplayMetrics().density;
        // Example: with density 1, a 48 px field and 24 px text, 24 + 12 = 36 is below 48 - 9 =
        // 39, so the digit clears the underline.
        assertTrue(field.getHeight() / 2f + field.getTextSize() / 2 < field.getHeight() - 9 * dp);
        // Either of two fixed codes is typed, whichever is not the device's code, so the attempt
        // always fails.
        CastJobs.type(page, code.equals("12345678") ? "87654321" : "12345678");
        assertEquals(page.getString(R.string.hwmconf_projection_connect_fail), CastJobs.await(CastJobs::toast));
        // After the refused code the device must still be idle, not half connected.
        assertEquals(ShareStatus.CONNECT_IDLE, RoomDevice.get().status());

        CastJobs.type(page, code);
        TextView connected = page.findViewById(R.id.cast_connected_subtitle_text);
        assertEquals(page.getString(R.string.hwmconf_projection_connection_belterex),
            CastJobs.await(() -> connected.getText().length() == 0 ? null : connected.getText().toString()));
        assertEquals(ShareStatus.CONNECTED, RoomDevice.get().status());
        // The TLS setting answers its caller.
        AtomicReference<Boolean> tls = new AtomicReference<>();
        TlsInfo tlsInfo = new TlsInfo();
        tlsInfo.setVerifyMode(VerifyMode.SERVER_VERIFY);
        // The TLS setting is requested for server verification; a failure is recorded as false.
        ShareServiceController.getInstance().setTls(tlsInfo, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                tls.set(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                tls.set(false);
            }
        });
        // tls is read right after the call without waiting, so this check needs the callback to
        // have run by the time setTls returns.
        assertEquals(Boolean.TRUE, tls.get());
        View start = page.findViewById(R.id.tv_main_cast_start);
        assertTrue(start.isShown());

        // Start asks for screen capture through an activity for result; the test answers it with
        // RESULT_OK as if the user had allowed it.
        start.performClick();
        ShadowActivity.IntentForResult capture = CastJobs.await(() -> shadowOf(page).getNextStartedActivityForResult());
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // Started services are drained until the capture service's intent turns up, skipping any
        // others. Each getNextStartedService call consumes one intent.
        Intent sharing = CastJobs.await(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            while (next != null && !CaptureService.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedService();
            }
            return next;
        });
        // Robolectric does not run the started service by itself, so it is created and started
        // from the captured intent. The stop button appears only after that.
        Robolectric.buildService(CaptureService.class, sharing).create().startCommand(0, 1);
        View stop = page.findViewById(R.id.tv_main_cast_stop);
        assertNotNull(CastJobs.await(() -> stop.isShown() ? stop : null));
        assertEquals(ShareStatus.SHARING, RoomDevice.get().status());

        // Mirror control: the room device tells the phone its status and clients, and takes its mic and camera controls.
        MirrorControlActivity mirror = Robolectric.buildActivity(MirrorControlActivity.class).setup().get();
        TextView clients = mirror.findViewById(R.id.permission_manager_devices_num);
        // The clients count is awaited until non-empty; with only the phone connected it must read
        // 1.
        assertEquals("1", CastJobs.await(() -> clients.getText().length() == 0 ? null : clients.getText().toString()));
        mirror.findViewById(R.id.mirror_control_microphone).performClick();
        // Mute and camera-off are checked on the device side, so they prove the command reached
        // it.
        assertNotNull(CastJobs.await(() -> RoomDevice.get().micMuted() ? "muted" : null));
        mirror.findViewById(R.id.mirror_control_camera).performClick();
        assertNotNull(CastJobs.await(() -> RoomDevice.get().cameraMuted() ? "off" : null));
        View toHome = mirror.findViewById(R.id.mirror_control_backhome);
        View back = mirror.findViewById(R.id.mirror_control_rollback);
        assertTrue(toHome.isEnabled() && back.isEnabled());
        toHome.performClick();
        // Home and Back are checked right after each click without waiting, and move the device
        // between its Home and Projection pages.
        assertEquals("Home", RoomDevice.get().page());
        back.performClick();
        assertEquals("Projection", RoomDevice.get().page());
        // Home, Back, Annotate and More each show their own colour; touch control's first tip has a worded OK.
        Set<Integer> colours = new HashSet<>();
        for (int id : new int[] {R.id.mirror_control_backhome, R.id.mirror_control_rollback,
                R.id.mirror_control_annotate, R.id.mirror_control_more}) {
            colours.add(colour(mirror.findViewById(id)));
        }
        // Four buttons must give four distinct colours; a set holding fewer than four means two of
        // them share one.
        assertEquals(4, colours.size());
        mirror.findViewById(R.id.mirror_control_touch).performClick();
        Button ok = ShadowDialog.getLatestDialog().findViewById(R.id.with_picture_set_ok);
        assertEquals(mirror.getString(R.string.set_ok), ok.getText().toString());
        // The tip dialog must be dismissed through its OK button before the screen-switch group is
        // checked.
        ok.performClick();
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.rg_switching_screens).getVisibility());
        // The looper is advanced by a second so that any delayed work after the dialog closes has
        // run before the secondary screen is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View second = mirror.findViewById(R.id.rb_switch_secondary_screen);
        second.performClick();
        assertNotNull(CastJobs.await(() -> second.isSelected() ? "shown" : null));
        // Once the secondary button shows as selected, the device must report screen 2 as shown.
        assertEquals(2, RoomDevice.get().shownScreen());
        mirror.findViewById(R.id.permission_manager_ll).performClick();
        // The permission manager panel opens, and its list is used below.
        assertEquals(View.VISIBLE, mirror.findViewById(R.id.mirror_control_permission_manager).getVisibility());
        // A laptop connects: its row's mirror and share squares differ, and a tap on each shows the right now given.
        RoomDevice.get().laptopConnects();
        RecyclerView rows = mirror.findViewById(R.id.permission_manager_device_rv);
        CastJobs.await(() -> rows.getChildCount() == 2 ? rows : null);
        Set<Integer> squares = new HashSet<>();
        for (int id : new int[] {R.id.connected_device_mirror_status, R.id.connected_device_share_status}) {
            // For each square, its colour is taken before the tap on its parent, and the await
            // then waits for a different colour.
            int before = colour(rows.getChildAt(0).findViewById(id));
            squares.add(before);
            ((View) rows.getChildAt(0).findViewById(id).getParent()).performClick();
            squares.add(CastJobs.await(() -> {
                int now = colour(rows.getChildAt(0).findViewById(id));
                return now == before ? null : now;
            }));
        }
        // Both before-colours and both after-colours go into one set, so four entries mean the two
        // squares differ before and after and each tap changed its colour.
        assertEquals(4, squares.size());

        stop.performClick();
        assertNotNull(CastJobs.await(() -> start.isShown() ? start : null));
        // Stopping the share returns the start button and leaves the device connected, not idle.
        assertEquals(ShareStatus.CONNECTED, RoomDevice.get().status());
    }

    @Test
    public void screenFrameIsSentFromItsFirstPixelToItsLast() {
        // A 2x2 ARGB_8888 bitmap whose four pixels all have different component values, so a byte
        // taken from the wrong pixel would not match.
        Bitmap frame = Bitmap.createBitmap(new int[] {0xFF010203, 0xFF040506, 0xFF070809, 0xFF0A0B0C}, 2, 2,
            Bitmap.Config.ARGB_8888);
        byte[] bytes = ImageUtils.getBmpBytes(frame);
        // Only byte 0 and byte 11 of the output are checked, one at each end of the frame.
        assertEquals(0x03, bytes[0]);
        assertEquals(0x0A, bytes[11]);
    }

    @Test
    public void deviceCapabilityReadsBackFromItsXml() {
        RemoteDeviceCapability sent = new RemoteDeviceCapability();
        sent.setMaxvolume(15);
        String xml = XmlStringUtil.bean2Xml(sent);
        // A single field set before writing must come back unchanged after reading the XML back.
        assertEquals(15, XmlStringUtil.xml2Bean(xml, RemoteDeviceCapability.class).getMaxvolume());
    }

    /** A boxed number, and a list of them, is written as its value and read back. */
    @Test
    public void boxedFieldReadsBackFromItsXml() {
        Volume sent = new Volume();
        sent.level = 15;
        String xml = XmlStringUtil.bean2Xml(sent);
        // The exact string shows the shape of the written XML: the level field as a child element
        // holding only its value, and no element for the unset list.
        assertEquals("<volume><level>15</level></volume>", xml);
        assertEquals(Integer.valueOf(15), XmlStringUtil.xml2Bean(xml, Volume.class).level);
        sent.levels = Arrays.asList(3, 15);
        // The list of two values must survive a full write and read.
        assertEquals(sent.levels, XmlStringUtil.xml2Bean(XmlStringUtil.bean2Xml(sent), Volume.class).levels);
    }

    /**
     * A bean with one boxed number and one list of boxed numbers, the two shapes the test
     * round-trips.
     */
    public static class Volume {
        Integer level;
        List<Integer> levels;
    }
}
