/*
 * Enters a meeting through MeetingScreenDriver, starts the foreground service the meeting asked
 * for and checks its notification's title. It then plays a phone call by setting the call state
 * and broadcasting the phone-state change, waiting until the UI config reports the SIM call, and
 * again until it reports the call over.
 */
package com.huawei.hwmconf.presentation.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.MeetingScreenDriver;
import com.huawei.hwmfoundation.foregroundservice.service.HWForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * A meeting keeps the app in the foreground with its notification, and a phone call that the
 * system broadcasts during the meeting holds the meeting's audio until the call ends.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStatReceiverTest extends MeetingScreenDriver {

    @Test
    public void phoneCallDuringTheMeetingHoldsItsAudio() throws InterruptedException {
        enterMeeting();
        Intent service = shadowOf(app).getNextStartedService();
        // Other services may start before the foreground one; each call takes the next intent off
        // the queue, so the loop skips them, and it fails with a null pointer if none matches.
        while (!service.getComponent().getClassName().equals(HWForegroundService.class.getName())) {
            service = shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services by itself; creating this one is what posts the
        // notification read next.
        Robolectric.buildService(HWForegroundService.class, service).create();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
            .getNotification(110);
        assertEquals("Weekly review", shown.extras.getString(Notification.EXTRA_TITLE));

        // Granted before the first broadcast, so that reading the call state when it arrives is
        // permitted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        await(() -> ConfUIConfig.getInstance().isInSimCall());

        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        await(() -> !ConfUIConfig.getInstance().isInSimCall());
        // Checked once more after the wait, so the test fails here if the end of the call was
        // never seen.
        assertFalse(ConfUIConfig.getInstance().isInSimCall());
    }
}
