package com.huawei.cloudlink.cast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.login.setting.LoginSettingActivity;
import com.huawei.hwmcommonui.ui.view.verifycode.PictureVerifyView;
import com.huawei.hwmconf.presentation.view.activity.ControllerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import unnamed.ViewIds3;

/**
 * Before signing in, the room board's Settings pairs it as the controller of a room terminal by the code
 * the terminal shows (a code that no terminal shows is refused), then opens the controller page with the nonce of
 * the pairing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class ControllerPairTest {

    @Test
    public void settingsPairsByTheTerminalsCodeThenOpensTheControllerPage() throws InterruptedException {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setModel("IdeaHub");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LoginSettingActivity> settings = Robolectric.buildActivity(LoginSettingActivity.class).setup();
        settings.get().findViewById(R.id.hwmconf_pair_smart_screen).performClick();
        // Not paired yet: the pairing page asks for the terminal's code.
        Intent pairing = CastJobs.await(() -> shadowOf(app).getNextStartedActivity());
        settings.pause();
        CastMainActivity cast = CastJobs.openCastPage(pairing);
        pairBy(cast, "12345678"); // no terminal shows this code
        assertEquals(cast.getString(R.string.hwmconf_pair_code_error_input_again), CastJobs.await(CastJobs::toast));
        pairBy(cast, "48291357"); // the code that the room terminal shows

        settings.resume().get().findViewById(R.id.hwmconf_pair_smart_screen).performClick();
        Intent controller = CastJobs.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ControllerActivity.class.getName(), controller.getComponent().getClassName());
        assertTrue(controller.getStringExtra("URL").matches(".*/controller/auth\\?.*&nonce=[0-9a-f]{32}&.*"));
    }

    /** Types the code on the pairing page's keys and drags the slider's piece onto the gap; the pairing then answers. */
    private static void pairBy(CastMainActivity cast, String code) throws InterruptedException {
        cast.findViewById(R.id.tv_main_connect_123).performClick();
        CastJobs.type(cast, code);
        PictureVerifyView picture = CastJobs.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog.findViewById(ViewIds3.conf_verifyView) : null;
        });
        float x = NativeSdkStandIn.get().controllerSliderGap() * picture.getWidth() / 280f + 1;
        int y = 0;
        while (!picture.isHit(1, y)) {
            y++;
        }
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 1 : x, y, 0));
        }
        View bar = cast.findViewById(R.id.controller_pairing_bar);
        CastJobs.await(() -> !picture.isShown() && bar.getVisibility() == View.GONE ? "answered" : null);
    }
}
