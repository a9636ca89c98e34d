package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HwmconfResourceIds2;
import unnamed.SiteConfig;
import unnamed.ViewIds;

/** J14: someone who is not signed in joins a meeting by its ID and a name; a wrong ID is refused. */
@RunWith(RobolectricTestRunner.class)
public class AnonymousJoinConfActivityTest {

    @Test
    public void guestJoinsByIdAndName() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("bob").setPassword("Bob@2024"), into(login));
        await(login::get);
        AtomicReference<Object> booked = new AtomicReference<>();
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Open house").setIsGuestJoinConfWithoutPwd(true)), into(booked));
        String confId = ((CreateConfResult) await(booked::get)).getConfId();
        AtomicReference<Object> out = new AtomicReference<>();
        NativeSDK.getLoginApi().logout(into(out));
        await(out::get);

        AnonymousJoinConfActivity page = Robolectric.buildActivity(AnonymousJoinConfActivity.class).setup().get();
        EditText id = page.findViewById(HwmconfResourceIds2.conf_include_conf_id_edit);
        ((EditText) page.findViewById(ViewIds.anonymous_join_conf_conf_name_edit)).setText("Visitor");
        id.setText("1" + confId);
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        idle();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        id.setText(confId);
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        Intent meeting = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(InMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        idle(); // the join's notifications reach the main thread without a fault
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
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

    private static void idle() throws InterruptedException {
        await(() -> null);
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
