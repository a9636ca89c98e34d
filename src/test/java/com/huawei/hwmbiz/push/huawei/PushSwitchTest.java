package com.huawei.hwmbiz.push.huawei;

import static com.huawei.hwmbiz.push.huawei.HuaweiPushReceiverTest.await;
import static com.huawei.hwmbiz.push.huawei.HuaweiPushReceiverTest.idleFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.cloudlink.login.setting.ServerSettingActivity;
import com.huawei.cloudlink.mine.setting.CallingSettingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.json.JSONObject;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.LoginStatusHolder;
import unnamed.PushPlatform;
import unnamed.PushPlatform2;
import unnamed.PushPlatformCache;

/**
 * Push notifications on the phone of the push kit's maker, in a process of its own (a class of its own: the app's push token and login state are held in
 * statics, which another test of the same process would leave behind).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HuaweiPushReceiverTest.HuaweiPhoneApp.class)
public class PushSwitchTest {

    /**
     * On the phone of the push kit's maker, the user turns push notifications on in the calling settings:
     * the app registers the kit's token with the server.
     */
    @Test
    public void pushSwitchRegistersTheKitsTokenWithTheServer() throws Exception {
        ServerStore store = new ServerStore();
        store.seedDemo();
        MeetingServerStandIn server = MeetingServerStandIn.start(store, 0);
        ServerSettingActivity serverSetting = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        ((EditText) serverSetting.findViewById(R.id.hwmconf_serversetting_server_address_input)).setText(server.getAddress());
        ((EditText) serverSetting.findViewById(R.id.hwmconf_serversetting_server_port_input))
            .setText(String.valueOf(server.getPort()));
        serverSetting.findViewById(R.id.hwmconf_serversetting_save_btn).performClick();
        for (int i = 0; i < 20; i++) { // the setting is saved on another thread
            Thread.sleep(50);
            idleFor(Duration.ZERO);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.hwmconf_login_password_login).performClick();
        ((EditText) login.findViewById(R.id.hwmconf_login_account_input)).setText("bob");
        ((EditText) login.findViewById(R.id.hwmconf_login_password_input)).setText("Bob@2024");
        login.findViewById(R.id.hwmconf_login_login_btn).performClick();
        PushPlatform token = await(() -> PushPlatformCache.getInstance().getPlatform());
        await(LoginStatusHolder::isLoggedIn);
        idleFor(Duration.ofSeconds(1));

        CallingSettingActivity setting = Robolectric.buildActivity(CallingSettingActivity.class).setup().get();
        setting.findViewById(R.id.hwmconf_callingsetting_push).performClick();
        JSONObject device = await(() -> store.pushDevices.get(token.getToken()));
        assertEquals(PushPlatform2.HUAWEI.getValue(), device.getString("pushType"));
    }
}
