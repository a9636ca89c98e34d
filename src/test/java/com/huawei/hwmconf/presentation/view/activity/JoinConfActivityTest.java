/*
 * Sets up a meeting as Alice through the SDK, then signs her out so Bob signs in through the app
 * and reaches the join page from the home page. A mistyped meeting ID must end in a toast with no
 * meeting joined. The right ID must open the meeting screen and close the join page. Every SDK
 * reply is awaited through into and await, which poll a shared reference while running the main
 * looper.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.SiteConfig;
import unnamed.ViewIds;
import unnamed.ViewIds2;

/**
 * A user signs in, and from the home page joins another user's meeting by its ID under her own
 * name; a wrong ID is refused and the user told.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinConfActivityTest {

    @Test
    public void wrongIdIsRefusedAndRightIdOpensTheMeeting() throws Exception {
        signIn("alice", "Alice@2024");
        AtomicReference<Object> booked = new AtomicReference<>();
        // The meeting allows guests without a password, so Bob can join with the ID alone.
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfLen(30).setConfCommonParam(
            new ConfCommonParam().setSubject("Design sync").setIsGuestJoinConfWithoutPwd(true)), into(booked));
        String confId = ((CreateConfResult) await(booked::get)).getConfId();
        AtomicReference<Object> out = new AtomicReference<>();
        // Alice is logged out first so that the app's own sign-in below runs as Bob.
        NativeSDK.getLoginApi().logout(into(out));
        await(out::get);
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "bob", "Bob@2024");
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_join_meeting));
        JoinConfActivity page = (JoinConfActivity) AppUser.open(JoinConfActivity.class);
        EditText id = page.findViewById(HwmconfResourceIds2.conf_include_conf_id_edit);
        EditText name = page.findViewById(ViewIds.anonymous_join_conf_conf_name_edit);
        // The name field is filled from Bob's account, so it is empty until that load finishes;
        // await returns null while it is empty.
        assertEquals("Bob", await(() -> name.getText().length() == 0 ? null : name.getText().toString()));
        assertTrue(page.findViewById(HwmconfResourceIds2.hwmconf_advanced_settings).getHeight() > 0); // a row a finger reaches
        // Prefixing "1" gives an ID that matches no meeting, for example "98765" becomes "198765".
        id.setText("1" + confId);
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        // The refusal arrives as a toast once the SDK answers, so the latest toast is polled until
        // one exists.
        Toast told = await(ShadowToast::getLatestToast);
        assertEquals(page.getString(HwmconfStringIds.hwmconf_meeting_not_exist_or_ended),
            ((TextView) told.getView().findViewById(ViewIds2.toast_text)).getText().toString());
        // A refused ID must not leave the client in any meeting.
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        id.setText(confId);
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        // open returns the meeting screen only once the app has started it, so the in-meeting
        // check follows it.
        AppUser.open(InMeetingActivity.class);
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        // The join page closes itself once the meeting opens.
        assertTrue(page.isFinishing());
    }

    private static void signIn(String account, String password) throws InterruptedException {
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount(account).setPassword(password),
            into(login));
        await(login::get);
    }

    /**
     * A failure stores the SDKERR, and a success stores its data or "done" when there is none, so
     * callers can tell that a reply came without checking which kind.
     */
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
        // The supplier is polled up to 500 times with 10 ms sleeps and a main-looper idle between
        // them, about five seconds. It returns null on timeout, so callers' casts or asserts fail
        // afterwards.
        T value = answer.get();
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
