/*
 * Walks the car-display flow: the car kit binds the service and hands over a card, then the car
 * main screen shows the safety notice and an empty list. Two meetings are booked, one is joined
 * from the car list, and a second car screen moves the meeting onto the car's in-meeting screen.
 * The test then checks the toolbar's auto-hide, mutes and leaves, reopens the car screen without
 * the notice, and checks the lifecycle monitor hears the car kit's start broadcast. Each step
 * relies on the state left by the one before it, so the order matters.
 */
package com.huawei.cloudlink.hicar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.hicar.manager.HiCarManager;
import com.huawei.cloudlink.hicar.service.HiCarService;
import com.huawei.contact.AppUser;
import com.huawei.hicarsdk.eventmonitor.LifeCycleMonitorManager;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import hicar.remote.binder.IHiCarCallback;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.MeetingServerStandIn;
import unnamed.HwmconfResourceIds2;

/**
 * The car kit binds the service and opens the car screen; the user joins one of her meetings from it, brings
 * back the hidden toolbar with a tap, mutes and leaves on the car's in-meeting screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HiCarMainActivityTest {

    @Test
    public void carListsTheMeetingsAndJoinsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Audio and camera permissions are granted up front so that joining does not stop at a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MeetingServerStandIn server = AppUser.startServer();
        AppUser.signIn(server, "alice", "Alice@2024");

        // The car kit is installed, binds the app's service and hands it a card.
        PackageInfo carKit = new PackageInfo();
        carKit.packageName = "com.huawei.hicar";
        shadowOf(app.getPackageManager()).installPackage(carKit);
        // Maps the current calling uid to the car kit's package, so the service's binder sees its
        // caller as the installed car kit.
        shadowOf(app.getPackageManager()).setNameForUid(Binder.getCallingUid(), "com.huawei.hicar");
        IHiCarCallback binder = (IHiCarCallback) Robolectric.buildService(HiCarService.class).create().get()
            .onBind(new Intent());
        assertTrue(binder.isAvailable());
        Bundle card = new Bundle();
        card.putInt("cardId", 7);
        // The card id travels in a bundle under the "HiCarCallBack" method; the manager picks it
        // up asynchronously, hence the wait for id 7.
        binder.onCallback("HiCarCallBack", card);
        assertNotNull(AppUser.await(() -> HiCarManager.getInstance().getCardId() == 7 ? card : null));

        // The car screen: no meetings yet, and the safety notice first.
        HiCarMainActivity first = Robolectric.buildActivity(HiCarMainActivity.class, carIntent(app)).setup().get();
        // Setting up the car screen starts the safety notice on top of it, because "do not show
        // again" has not been ticked yet.
        HiCarSafetyNoticeActivity notice = (HiCarSafetyNoticeActivity) AppUser.open(HiCarSafetyNoticeActivity.class);
        assertEquals(View.VISIBLE, first.findViewById(R.id.hicar_conf_list_is_empty).getVisibility());
        assertEquals(app.getString(R.string.hwmconf_no_meeting_operate_on_phone),
            ((TextView) first.findViewById(R.id.hicar_empty_list_text)).getText().toString());
        ((CheckBox) notice.findViewById(R.id.checkbox_do_not_show_again)).setChecked(true);
        notice.findViewById(R.id.conf_btn_one).performClick();
        HiCarMainActivity list = (HiCarMainActivity) AppUser.open(HiCarMainActivity.class);

        // Booking goes through the SDK and is awaited inside book, so both meetings exist before
        // the list is searched.
        book("Quarterly plan");
        book("Design review");
        View page = list.getWindow().getDecorView();
        assertNotNull(AppUser.await(() -> AppUser.text(page, "Quarterly plan")));
        TextView subject = AppUser.text(page, "Design review");
        assertEquals(View.GONE, list.findViewById(R.id.hicar_conf_list_is_empty).getVisibility());
        // A meeting's start and end times stand on their own rows, not run together.
        View row = (View) subject.getParent().getParent();
        int[] start = new int[2];
        int[] end = new int[2];
        row.findViewById(R.id.conf_start_time).getLocationInWindow(start);
        row.findViewById(R.id.conf_end_time).getLocationInWindow(end);
        // The end time must start at or below the bottom of the start time; a start at y=200 of
        // height 40 requires the end at y≥240.
        assertTrue(end[1] >= start[1] + row.findViewById(R.id.conf_start_time).getHeight());

        AppUser.tap(((View) subject.getParent().getParent()).findViewById(HwmconfResourceIds2.conf_list_item_join_btn));
        InMeetingActivity phone = (InMeetingActivity) AppUser.open(InMeetingActivity.class);
        assertEquals("Design review", NativeSDK.getConfStateApi().getMeetingInfo().getConfSubject());
        // Joining turns the mic on, so the SDK's mic state is the signal that the phone has
        // entered the meeting.
        assertNotNull(AppUser.await(() -> NativeSDK.getDeviceMgrApi().getMicState() ? phone : null));

        // Back on the car's display, the car screen sends the user to the car's in-meeting screen and its toolbar.
        Robolectric.buildActivity(HiCarMainActivity.class, carIntent(app)).setup();
        HiCarInMeetingActivity car = (HiCarInMeetingActivity) AppUser.open(HiCarInMeetingActivity.class);
        assertTrue(phone.isFinishing());
        assertTrue(car.findViewById(R.id.conf_toolbar).isShown());
        // The toolbar hides after 5 s; a tap on the meeting screen shows it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(car.findViewById(R.id.conf_toolbar).isShown());
        car.findViewById(R.id.hicar_meeting_screen).performClick();
        assertTrue(car.findViewById(R.id.conf_toolbar).isShown());
        car.findViewById(R.id.conf_menu_mic).performClick();
        assertNotNull(AppUser.await(() -> NativeSDK.getDeviceMgrApi().getMicState() ? null : car));
        // After muting, the mic button's content description becomes "mute".
        assertEquals("mute", car.findViewById(R.id.conf_menu_mic).getContentDescription());
        car.findViewById(R.id.conf_menu_leave).performClick();
        assertNotNull(AppUser.await(() -> car.isFinishing() && !NativeSDK.getConfMgrApi().isInConf() ? car : null));

        // Told "do not show again", the car screen opens without the notice (and, the meeting left, stays on its list).
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(HiCarMainActivity.class, carIntent(app)).setup();
        AppUser.idle(500);
        assertNull(shadowOf(app).getNextStartedActivity());

        // A lifecycle monitor's listener hears the car kit's start broadcast.
        Intent[] heard = new Intent[1];
        new LifeCycleMonitorManager(app).listener = new LifeCycleMonitorManager.LifeCycleListener() {
            public void onHiCarStarted(Intent intent) {
                heard[0] = intent;
            }

            public void onHiCarStopped(Intent intent) {
            }
        };
        // Sent with the car kit's permission, the same form the monitor's receiver is expected to
        // listen for; the looper must then run for it to arrive.
        app.sendBroadcast(new Intent("com.huawei.hicar.ACTION_HICAR_STARTED"), "com.huawei.hicar.HICAR_PERMISSION");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(heard[0]);
    }

    /**
     * Builds the intent the car kit uses to open the car screen, with the action and the
     * isHiCarMode flag.
     */
    private static Intent carIntent(Application app) {
        return new Intent("huawei.intent.action.HICAR").setClass(app, HiCarMainActivity.class)
            .putExtra("isHiCarMode", true);
    }

    /**
     * Books a video meeting with the given subject and fails the test with the SDK's error if
     * booking does not succeed.
     */
    private static void book(String subject) throws InterruptedException {
        Object[] answer = new Object[1];
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject(subject).setConfMediaType(ConfMediaType.CONF_MEDIA_VIDEO)), new SdkCallback<CreateConfResult>() {
                @Override
                public void onFailed(SDKERR error) {
                    answer[0] = error;
                }

                @Override
                public void onSuccess(CreateConfResult data) {
                    answer[0] = "booked";
                }
            });
        assertEquals("booked", AppUser.await(() -> answer[0]));
    }
}
