package com.huawei.hwmbiz.push.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.hihonor.push.sdk.HonorPushDataMsg;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HWMApplication;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.hwmbiz.push.honor.HonorPushMessageReceiver;
import com.huawei.hwmbiz.push.vivo.PushMessageReceiverImpl;
import com.huawei.hwmbiz.push.xiaomi.XiaomiMsgReceiver;
import com.huawei.hwmfoundation.foregroundservice.service.HWForegroundService;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.LoginSettingImpl;
import unnamed.LoginStatusHolder;
import unnamed.PreferenceUtil;
import unnamed.PushPlatform;
import unnamed.PushPlatform2;
import unnamed.PushPlatformCache;

/**
 * A push-woken call: a VoIP push wakes the app, which shows the call and logs in again
 * from the stored login record; the user opens the app from the notification and answers the
 * meeting call. The push receivers hand their tokens to the app's push registration. The test plays
 * the push kit, which calls the receivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HuaweiPushReceiverTest.HuaweiPhoneApp.class)
public class HuaweiPushReceiverTest {

    /** The app as it starts on a phone of the push kit's maker, its privacy statement agreed on an earlier start. */
    public static class HuaweiPhoneApp extends HWMApplication {
        @Override
        public void onCreate() {
            ShadowBuild.setManufacturer("HUAWEI");
            PreferenceUtil.putBoolean("mjet_preferences", "privacy_is_sign", true, this);
            super.onCreate();
        }
    }

    @Test
    public void voipPushShowsTheCallAndLogsInFromTheStoredRecord() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The system installs the manifest's providers: this one tells the app when it comes to the
        // front or leaves it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity page = login.get();
        page.findViewById(R.id.hwmconf_login_password_login).performClick();
        ((EditText) page.findViewById(R.id.hwmconf_login_account_input)).setText("alice");
        ((EditText) page.findViewById(R.id.hwmconf_login_password_input)).setText("Alice@2024");
        page.findViewById(R.id.hwmconf_login_login_btn).performClick();
        AtomicBoolean recordStored = new AtomicBoolean();
        await(() -> {
            LoginSettingImpl.getInstance(app).queryAllLoginRecord().subscribe(records -> recordStored.set(!records.isEmpty()));
            return recordStored.get();
        });

        // The push kit hands the app its token at the login; then each receiver hands on a new token, and the
        // registration keeps the one of this phone's channel.
        await(() -> PushPlatformCache.getInstance().getPlatform() != null);
        Robolectric.buildService(HuaweiPushReceiver.class).create().get().onNewToken("hms-token");
        Robolectric.buildService(HonorPushMessageReceiver.class).create().get().onNewToken("honor-token");
        new PushMessageReceiverImpl().onReceiveRegId(app, "vivo-token");
        new XiaomiMsgReceiver().onReceiveRegisterResult(app,
            new MiPushCommandMessage("register", 0, Collections.singletonList("xiaomi-token")));
        PushPlatform platform = PushPlatformCache.getInstance().getPlatform();
        assertEquals(PushPlatform2.HUAWEI, platform.getType());
        assertEquals("hms-token", platform.getToken());

        // The user leaves the app, and its process ends: a new one starts with nobody logged in.
        login.pause().stop().destroy();
        idleFor(Duration.ofSeconds(1));
        LoginStatusHolder.logout();

        HuaweiPushReceiver receiver = Robolectric.buildService(HuaweiPushReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage("{\"account\":\"Bob\",\"message\":\"Bob invites you to a meeting\"}",
            new RemoteMessage.Notification(7)));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(HWForegroundService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(HWForegroundService.class, service).create();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
            .getNotification(110);
        assertEquals("Bob", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bob invites you to a meeting", shown.extras.getString(Notification.EXTRA_TEXT));
        await(LoginStatusHolder::isLoggedIn);

        // The user taps the notification; the app comes to the front and the push's notification
        // service stops. Bob's meeting call then rings in the app, and she answers it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Robolectric.buildActivity(HomePageActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
        idleFor(Duration.ofSeconds(1));
        assertEquals(HWForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Participant bobCall = NativeSdkStandIn.get().call("bob", "Design sync", false);
        Intent ringing = await(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started == null || started.getComponent() == null
                || !InMeetingActivity.class.getName().equals(started.getComponent().getClassName())
                ? null : started;
        });
        Robolectric.buildActivity(InMeetingActivity.class, ringing).setup().get()
            .findViewById(R.id.conf_accept_btn).performClick();
        await(() -> bobCall.getAttendeeNames().contains("Alice"));

        // A push whose data the app cannot read changes nothing.
        receiver.onMessageReceived(new RemoteMessage("{no json", null));
        idleFor(Duration.ZERO);
        assertTrue(LoginStatusHolder.isLoggedIn());
    }

    /** Runs the main looper until the supplier gives a value. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        AtomicReference<T> got = new AtomicReference<>();
        await(() -> {
            if (got.get() == null) {
                got.set(value.get());
            }
            return got.get() != null;
        });
        return got.get();
    }

    /** Runs the main looper until the condition holds; the SDK answers from its own thread. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
