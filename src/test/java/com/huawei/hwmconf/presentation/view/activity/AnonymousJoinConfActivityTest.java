/*
 * Prepares a meeting through the SDK while signed in, then signs out so the app runs as a guest,
 * and drives the guest's screens in turn: the first page, the privacy dialog, the join page, the
 * phone page, the slider puzzle and the code page, ending in the meeting. Each screen is built by
 * open(), which waits for the app to start an activity of that type. The SDK answers on its own
 * thread, so into() stores its results in an AtomicReference and await() polls it while idling the
 * main looper; idle() is await with nothing to wait for.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.launcher.FirstLoginActivity;
import com.huawei.hwmcommonui.ui.view.verifycode.PictureVerifyView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.sdk.NativeSdkStandIn;
import unnamed.HwmconfResourceIds2;
import unnamed.SiteConfig;
import unnamed.ViewIds;
import unnamed.ViewIds2;
import unnamed.ViewIds3;

/**
 * Someone who is not signed in joins from the first page by meeting ID and name; a wrong ID is
 * refused. The meeting lets in signed-in users only, so the guest checks a phone: the slider, then
 * the code sent to it, a wrong code refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AnonymousJoinConfActivityTest {

    @Test
    public void guestJoinsByIdAndNameAfterThePhoneCheck() throws InterruptedException {
        // into() stores either the error or the result, so await returns once sign-in finishes
        // either way; the outcome itself is not checked.
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("bob").setPassword("Bob@2024"), into(login));
        await(login::get);
        AtomicReference<Object> booked = new AtomicReference<>();
        // Only signed-in users may join and guests skip the password, the settings the guest's
        // path below depends on.
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfCommonParam(new ConfCommonParam()
            .setSubject("Open house").setIsGuestJoinConfWithoutPwd(true)
            .setConfAllowJoinUser(ConfAllowJoinUserType.CONF_ALLOW_JOIN_LOGINED_USER)), into(booked));
        // A failed booking leaves an SDKERR in the reference, and this cast then throws.
        String confId = ((CreateConfResult) await(booked::get)).getConfId();
        AtomicReference<Object> out = new AtomicReference<>();
        // Signing out makes the app pages below run as a guest.
        NativeSDK.getLoginApi().logout(into(out));
        await(out::get);

        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        first.findViewById(R.id.hwmconf_welcome_join_conf_btn).performClick();
        // Joining asks for privacy consent first; the join page starts only after agreeing.
        Dialog privacy = await(() -> ShadowDialog.getLatestDialog());
        privacy.findViewById(R.id.hwmconf_privacyalert_agree).performClick();
        AnonymousJoinConfActivity page = open(AnonymousJoinConfActivity.class);
        idle(); // the page shows the name last used (none yet: the device's)
        EditText id = page.findViewById(HwmconfResourceIds2.conf_include_conf_id_edit);
        ((EditText) page.findViewById(ViewIds.anonymous_join_conf_conf_name_edit)).setText("Visitor");
        // Prefixing a digit gives an ID that is not the booked one, so the join is refused and no
        // meeting starts.
        id.setText("1" + confId);
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        idle();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        id.setText(confId);
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        // With the right ID the app sends the guest to the phone page rather than into the
        // meeting.
        PhoneVerificationActivity phone = open(PhoneVerificationActivity.class);
        assertEquals(View.GONE, phone.findViewById(ViewIds.conf_country_code_page).getVisibility()); // the list opens on a tap
        // The country code row and the privacy box have a finger's height, and Next stands below them.
        View privacyBox = phone.findViewById(ViewIds2.hwmconf_verify_phone_privacy_check);
        assertTrue(phone.findViewById(ViewIds2.conf_select_country_code).getHeight() > 0 && privacyBox.getHeight() > 0);
        assertTrue(phone.findViewById(ViewIds2.conf_btn_one).getTop() >= privacyBox.getBottom());
        ((EditText) phone.findViewById(ViewIds2.conf_phone_number)).setText("13900000009");
        phone.findViewById(ViewIds2.hwmconf_verify_phone_privacy_check).performClick();
        phone.findViewById(ViewIds2.conf_btn_one).performClick();
        PictureVerifyView picture = await(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds3.conf_verifyView));
        // The slider gap is scaled by the view's width over 300: a view 600 px wide gives scale 2,
        // so a gap of 40 is dragged to 81.
        float scale = picture.getWidth() / 300f;
        int gap = NativeSdkStandIn.get().phoneSliderGap();
        int y = 0;
        // Walks down the left edge until a point lies on the slider piece; the loop never ends if
        // no row hits it.
        while (!picture.isHit(1, y)) {
            y++;
        }
        // Down, move and up at the same height drag the piece right, from x 1 to gap times scale
        // plus 1.
        touch(picture, MotionEvent.ACTION_DOWN, 1, y);
        touch(picture, MotionEvent.ACTION_MOVE, gap * scale + 1, y);
        touch(picture, MotionEvent.ACTION_UP, gap * scale + 1, y);

        PhoneVerifyInputActivity input = open(PhoneVerifyInputActivity.class);
        EditText code = input.findViewById(ViewIds.verify_code_input);
        // The code sent to that number, read so the test can type a wrong one first and then the
        // right one.
        String sent = NativeSdkStandIn.get().sentVerifyCode("+8613900000009");
        // Clears earlier toasts so toast() sees only the one this code causes.
        ShadowToast.reset();
        // Picks a six-digit code that surely differs from the sent one.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        assertEquals(input.getString(R.string.hwmconf_verification_code_error), await(AnonymousJoinConfActivityTest::toast));
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        ShadowToast.reset();
        code.setText(sent);
        // Waits for the meeting page, which only the right code starts.
        open(InMeetingActivity.class);
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        // The name typed on the join page becomes the guest's name in the meeting.
        assertEquals("Visitor", NativeSDK.getConfStateApi().getSelfName().getName());
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // null when there is no toast yet or the toast has no custom view, which keeps await
        // polling.
        return toast == null || toast.getView() == null ? null
            : ((TextView) toast.getView().findViewById(ViewIds2.toast_text)).getText().toString();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A fresh event per call with meta state 0, recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Waits for the app to start an activity of this type, and builds it from its intent. */
    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = await(() -> {
            // Each call removes an intent from the queue, so activities of other types started
            // meanwhile are dropped while waiting.
            Intent started = shadowOf(app).getNextStartedActivity();
            return started == null || !type.getName().equals(started.getComponent().getClassName()) ? null : started;
        });
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static <T> SdkCallback<T> into(AtomicReference<Object> answer) {
        return new SdkCallback<T>() {
            @Override
            public void onFailed(SDKERR error) {
                answer.set(error);
            }

            @Override
            public void onSuccess(T data) {
                // Null success data becomes "done" so an answer with no data still ends await.
                answer.set(data == null ? "done" : data);
            }
        };
    }

    private static void idle() throws InterruptedException {
        // The supplier never returns a value, so this always runs all 500 rounds, about five
        // seconds of sleeping and looper idling.
        await(() -> null);
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        // At most 500 rounds of 10 ms; a value still null after that is returned as null.
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
