/*
 * Walks carol's forgotten-password flow with Robolectric-built activities, each started from the
 * intent the step before queued. The flow goes from login to the identity check, the slider
 * dialog, code entry and the new password, and ends on the home page with the SDK's login state on
 * carol. It then enters a number with a one-digit country code and checks that NativeSdkStandIn
 * holds a slider gap for 2025550100. The touch helper sends single motion events, and await idles
 * the main looper so callbacks posted from SDK threads run.
 */
package com.huawei.cloudlink.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity;
import com.huawei.hwmcommonui.ui.view.verifycode.PictureVerifyView;
import com.huawei.hwmsdk.NativeSDK;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import unnamed.ViewIds3;

/** Forgot password: the slider check, the code sent to the phone, a new password, signed in with it. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAuthActivityTest {

    @Test
    public void resetPasswordAfterSliderAndCodeThenSignsInWithNewPassword() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.hwmconf_login_password_login).performClick();
        login.findViewById(R.id.hwmconf_login_forget_password).performClick();
        // Each started intent is read from the application shadow and built into the next activity
        // by hand with Robolectric.buildActivity.
        Intent authPage = await(() -> shadowOf(app).getNextStartedActivity());
        IdentityAuthActivity auth = Robolectric.buildActivity(IdentityAuthActivity.class, authPage).setup().get();
        ((EditText) auth.findViewById(R.id.identity_auth_input_info)).setText("carol");
        auth.findViewById(R.id.identity_auth_next_step).performClick();

        // The user drags the piece onto the gap of the picture.
        Dialog slider = await(() -> ShadowDialog.getLatestDialog());
        PictureVerifyView picture = await(() -> slider.findViewById(ViewIds3.conf_verifyView));
        // The gap from NativeSdkStandIn is multiplied by this ratio to get a view x; a
        // 600-pixel-wide view gives 2, so a gap of 100 becomes 201 with the extra pixel.
        float scale = picture.getWidth() / 300f;
        int gap = NativeSdkStandIn.get().sliderGap("carol");
        int y = 0;
        // Scans y upward from 0 at x 1 for the first point isHit accepts, which becomes the start
        // of the drag.
        while (!picture.isHit(1, y)) {
            y++;
        }
        // Down, move and up all use the same y, so the piece moves only sideways, ending one pixel
        // past the scaled gap to match the start at x 1.
        touch(picture, MotionEvent.ACTION_DOWN, 1, y);
        touch(picture, MotionEvent.ACTION_MOVE, gap * scale + 1, y);
        touch(picture, MotionEvent.ACTION_UP, gap * scale + 1, y);
        Intent codePage = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CheckVerificationCodeActivity.class.getName(), codePage.getComponent().getClassName());

        CheckVerificationCodeActivity check = Robolectric.buildActivity(CheckVerificationCodeActivity.class, codePage).setup().get();
        ((EditText) check.findViewById(R.id.verify_code_input)).setText(NativeSdkStandIn.get().sentVerifyCode("carol"));
        // Only the code text is set and no button is tapped, so entering the code alone must move
        // on to the reset page.
        Intent resetPage = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ResetPasswordActivity.class.getName(), resetPage.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, resetPage).setup().get();
        ((EditText) reset.findViewById(R.id.reset_pwd_new_pwd)).setText("Carol@2025");
        ((EditText) reset.findViewById(R.id.reset_pwd_confirm_new_pwd)).setText("Carol@2025");
        reset.findViewById(R.id.reset_pwd_login_btn).performClick();
        Intent home = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(home);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The SDK's login state shows the sign-in used carol's account, not merely that the home
        // page started.
        assertEquals("carol", NativeSDK.getLoginApi().getLoginStateInfo().getAccount());

        // A number whose country code is one digit keeps all its digits.
        auth = Robolectric.buildActivity(IdentityAuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.identity_auth_input_info)).setText("+12025550100");
        auth.findViewById(R.id.identity_auth_next_step).performClick();
        // With the one-digit +1 code removed, all ten following digits must remain as the key
        // 2025550100; any other key leaves await returning null.
        assertNotNull(await(() -> NativeSdkStandIn.get().sliderGap("2025550100")));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, meta state is 0, and the event goes straight to
        // the view; it is recycled after dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        // One check runs before any sleep, then up to 500 rounds of a 10 ms sleep plus a main
        // looper idle, about 5 s, after which null is returned if nothing showed.
        T value = answer.get();
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
