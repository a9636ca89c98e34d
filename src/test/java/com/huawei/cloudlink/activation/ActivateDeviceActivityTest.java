package com.huawei.cloudlink.activation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hwmqrcode.CaptureActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.HttpClient;
import unnamed.SiteConfig;

/**
 * A room board is activated from the home page's scan of its QR code; a code the server does not hold is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateDeviceActivityTest {

    @Test
    public void wrongCodeIsRefusedAndRightCodeActivates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerStore store = new ServerStore();
        store.seedDemo();
        // Only ACT-778899 is stored, so the first attempt below, with ACT-000001, must be refused
        // and the second must succeed.
        store.addActivationCode("ACT-778899", 0);
        MeetingServerStandIn server = MeetingServerStandIn.start(store, 0);
        NativeSDK.getNetworkApi().setServerAddress(new ServerInfo().setServerAddr(server.getAddress())
            .setServerPort(server.getPort()));
        HttpClient.setCaCertCheckEnabled(false);
        // Holds the SDKERR from onFailed or "done" from onSuccess; await only waits for it to be
        // set, whichever callback set it.
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            new SdkCallback<Object>() {
                @Override
                public void onFailed(SDKERR error) {
                    login.set(error);
                }

                @Override
                public void onSuccess(Object data) {
                    login.set("done");
                }
            });
        await(login::get);
        // Granted before the home page is built, since scanning uses the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();

        // The board's QR code; the activation switch and address come from the server's configuration at sign-in.
        String code = "https://127.0.0.1/activate?meeting_uri=Y2xvdWRsaW5rOi8vYWN0SWRlYWh1Yg==&ct=0&dt=Board%2065&c=";
        String activated = app.getString(R.string.hwmconf_device_activated);
        // The code the server lacks: some toast must appear, and no showing dialog may carry the
        // activated text.
        activate(home, code + "ACT-000001");
        // Only that a toast exists is checked, not its wording.
        assertNotNull(await(ShadowToast::getLatestToast));
        assertNull(told(activated));

        // Same URL with the seeded code; the activated text is polled for in every showing dialog.
        activate(home, code + "ACT-778899");
        assertNotNull(await(() -> told(activated)));
    }

    /** The text in a dialog that shows; the home page's permission tip may come up over it at any time. */
    private static TextView told(String text) {
        // The shown-dialogs list can hold dialogs no longer on screen, so each one's isShowing is
        // checked before its views are searched, and the first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps more, then scan; the scanner reads the board's code, and on the page the home page opens the user agrees and activates. */
    private static void activate(HomePageActivity home, String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        home.findViewById(R.id.hwmeeting_more_btn).performClick();
        // Polled for, because the menu may appear only after the click's work runs on the main
        // looper.
        PopupWindow menu = await(() -> shadowOf(app).getLatestPopupWindow());
        ((View) find(menu.getContentView(), home.getString(R.string.hwmconf_scan)).getParent()).performClick();
        // Built from the intent the app really started, so the scanner gets the same extras the
        // app sent.
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, started(CaptureActivity.class)).setup();
        // The scanner's RemoteView is found by type and handed the QR text through deliverResult
        // as the scan result.
        find(scanner.get().getWindow().getDecorView(), RemoteView.class).deliverResult(text);
        // The scanner's lifecycle is ended before the activation page is built from the intent
        // that followed the scan.
        scanner.pause().stop().destroy();
        ActivateDeviceActivity page = Robolectric.buildActivity(ActivateDeviceActivity.class, started(ActivateDeviceActivity.class)).setup().get();
        ((CheckBox) page.findViewById(R.id.hwmconf_activate_privacy_check)).setChecked(true);
        page.findViewById(R.id.hwmconf_activateideahub_activate_start).performClick();
    }

    private static Intent started(Class<?> page) throws InterruptedException {
        // getNextStartedActivity removes each intent it returns, so intents for other pages or
        // without a component are dropped for good; null keeps await retrying until a match
        // appears.
        Intent intent = await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && (next.getComponent() == null || !page.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next;
        });
        // The page's class name is the failure message if no matching intent arrived within the
        // wait.
        assertNotNull(page.getName(), intent);
        return intent;
    }

    private static <V> V find(View view, Class<V> type) {
        // The view itself is tested before its children, so the first match in depth-first child
        // order wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition makes leaf views skip the loop and yield null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        // contentEquals compares characters with the view's CharSequence, so styled text matches
        // the plain string too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        // At most 1500 rounds of a 10 ms sleep plus a main-looper idle, so posted work and
        // callbacks run between tries; if every try gives null, null is returned.
        for (int i = 0; i < 1500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
