package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.ServerInfo;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.AppStateHolder;
import unnamed.HttpClient;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.LaunchStatusHelper;
import unnamed.SiteConfig;

/** J16: the signed-in user starts an instant meeting; it exists on the server and the in-meeting screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateConfActivityTest {

    @Test
    public void startCreatesTheMeetingAndOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerStore store = new ServerStore();
        store.seedDemo();
        MeetingServerStandIn server = MeetingServerStandIn.start(store, 0);
        // As the server setting screen does; the stand-in's own certificate passes without the CA check.
        NativeSDK.getNetworkApi().setServerAddress(new ServerInfo().setServerAddr(server.getAddress())
            .setServerPort(server.getPort()));
        HttpClient.setCaCertCheckEnabled(false);
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(login));
        await(login::get);

        LaunchStatusHelper.setNormalLaunch(true); // as the home page does once it is up
        CreateConfActivity page = Robolectric.buildActivity(CreateConfActivity.class).setup().get();
        // The page shows the user's meeting rooms once the SDK has answered; start waits for them.
        TextView resource = page.findViewById(HwmconfResourceIds2.hwmconf_tv_conf_selected_resource);
        assertEquals(page.getString(HwmconfStringIds.hwmconf_free_personal_conf_resources),
            await(() -> resource.getText().length() == 0 ? null : resource.getText().toString()));
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        Intent meeting = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(InMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals(AppStateHolder.ACTION_CREATE_CONF, meeting.getAction());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        String subject = meeting.getStringExtra("subject");
        boolean listed = false;
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            listed |= subject.equals(item.getConfSubject());
        }
        assertTrue(subject, listed);
    }

    private static <T> SdkCallback<T> into(AtomicReference<Object> answer) {
        return new SdkCallback<T>() {
            @Override
            public void onFailed(SDKERR error) {
                answer.set(error);
            }

            @Override
            public void onSuccess(T data) {
                answer.set(data == null ? "done" : data);
            }
        };
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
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
