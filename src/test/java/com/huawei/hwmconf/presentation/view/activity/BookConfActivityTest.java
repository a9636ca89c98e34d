package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.cloudlink.HomePageActivity;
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
import unnamed.HttpClient;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.SiteConfig;

/** J17: from the home page the signed-in user schedules meetings, with a subject and with the default one. */
@RunWith(RobolectricTestRunner.class)
public class BookConfActivityTest {

    @Test
    public void scheduleFromTheHomePage() throws Exception {
        ServerStore store = new ServerStore();
        store.seedDemo();
        MeetingServerStandIn server = MeetingServerStandIn.start(store, 0);
        NativeSDK.getNetworkApi().setServerAddress(new ServerInfo().setServerAddr(server.getAddress())
            .setServerPort(server.getPort()));
        HttpClient.setCaCertCheckEnabled(false);
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(login));
        await(login::get);

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        book(home, "Weekly review");
        book(home, ""); // no subject typed: the page's default, which names the user
        ConfListItem typed = null;
        ConfListItem named = null;
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            typed = "Weekly review".equals(item.getConfSubject()) ? item : typed;
            named = item.getConfSubject().contains("Alice") ? item : named;
        }
        assertEquals(60 * 60, typed.getEndTime() - typed.getStartTime());
        assertTrue(named != null);
    }

    /** Taps schedule on the home page, types the subject and books. */
    private static void book(HomePageActivity home, String subject) throws InterruptedException {
        Thread.sleep(1000); // taps within a second of the last count as one
        home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_schedule).performClick();
        Intent route = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        BookConfActivity page = Robolectric.buildActivity(BookConfActivity.class, route).setup().get();
        ((EditText) page.findViewById(HwmconfResourceIds2.conf_input_edittext)).setText(subject);
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        assertTrue(await(() -> page.isFinishing() ? page : null) != null);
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
        for (int i = 0; i < 300 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
