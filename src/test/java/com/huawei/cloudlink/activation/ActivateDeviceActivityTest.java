package com.huawei.cloudlink.activation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.CloudLink.R;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.DeviceType3;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.SiteConfig;
import unnamed.UsgConfig;
import unnamed.UsgConfigCache;

/** J48: a room board is activated with the code of its QR; a code the server does not hold is refused. */
@RunWith(RobolectricTestRunner.class)
public class ActivateDeviceActivityTest {

    @Test
    public void wrongCodeIsRefusedAndRightCodeActivates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerStore store = new ServerStore();
        store.seedDemo();
        store.addActivationCode("ACT-778899", 0);
        MeetingServerStandIn server = MeetingServerStandIn.start(store, 0);
        NativeSDK.getNetworkApi().setServerAddress(new ServerInfo().setServerAddr(server.getAddress())
            .setServerPort(server.getPort()));
        HttpClient.setCaCertCheckEnabled(false);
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
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle(); // what signing in loads has settled
        // The server's configuration names its activation address (the app keeps it in its config cache).
        UsgConfigCache.getInstance(app).saveData(GsonUtils.fromJson("{\"addressConfig\":{\"ideahubActivationAddressINT\":\""
            + server.getBaseUrl() + "\",\"ideahubActivationAddressCN\":\"" + server.getBaseUrl() + "\"},\"switchConfig\":{}}", UsgConfig.class));

        String activated = app.getString(R.string.hwmconf_device_activated);
        activate(app, "ACT-000001");
        assertNotNull(await(ShadowToast::getLatestToast));
        assertNull(told(activated));

        Thread.sleep(1000); // the button takes one tap a second
        UsgConfigCache.getInstance(app).saveData(GsonUtils.fromJson("{\"addressConfig\":{\"ideahubActivationAddressINT\":\""
            + server.getBaseUrl() + "\",\"ideahubActivationAddressCN\":\"" + server.getBaseUrl() + "\"},\"switchConfig\":{}}", UsgConfig.class));
        activate(app, "ACT-778899");
        assertNotNull(await(() -> told(activated)));
    }

    private static TextView told(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    }

    /** The page the home page opens for a scanned board QR code (c, ct, dt); the user agrees and activates. */
    private static ActivateDeviceActivity activate(Application app, String code) {
        Intent intent = new Intent(app, ActivateDeviceActivity.class).putExtra("code", code).putExtra("codeType", "0")
            .putExtra("deviceName", "Board 65").putExtra("type", DeviceType3.IDEAHUB);
        ActivateDeviceActivity page = Robolectric.buildActivity(ActivateDeviceActivity.class, intent).setup().get();
        ((CheckBox) page.findViewById(R.id.hwmconf_activate_privacy_check)).setChecked(true);
        page.findViewById(R.id.hwmconf_activateideahub_activate_start).performClick();
        return page;
    }

    private static TextView find(View view, String text) {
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
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
