/*
 * Drives a first start of the launcher through the upgrade consent page, the welcome pages and the
 * first-login page, then checks the app's log file. Each step builds the next activity from the
 * intent the previous one recorded on the application's shadow, so every hand-off is checked by
 * class name before that page is driven. The main looper only runs when `idle` is called, so each
 * action is followed by an idle long enough for its posted or delayed work.
 */
package com.huawei.cloudlink.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.huawei.cloudlink.launcher.upgrade.UpgradeActivity;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.SdkLogger;
import unnamed.UtReporter;

/** The launcher routes a first start (a start with a stored login: LauncherActivityStoredLoginTest). */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void firstStartShowsUpgradePageThenWelcomePagesThenFirstLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // A zero duration runs only work already due, without moving the clock forward.
        idle(Duration.ZERO);
        Intent upgrade = shadowOf(app).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());

        // The bundled page reports the user's consent through its "webview" bridge.
        UpgradeActivity page = Robolectric.buildActivity(UpgradeActivity.class, upgrade).setup().get();
        // Finds the first visible WebView in the window and fetches the object the page registered
        // under the name "webview".
        Object bridge = shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("webview");
        Method finished = bridge.getClass().getMethod("upgradeFinished");
        assertTrue(finished.isAnnotationPresent(JavascriptInterface.class));
        // Lets the reflective call succeed even when the bridge's class is not public.
        finished.setAccessible(true);
        finished.invoke(bridge);
        idle(Duration.ofSeconds(3));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Robolectric does not send results back by itself, so the upgrade result is handed to the
        // launcher here.
        shadowOf(launcher.get()).receiveResult(upgrade, Activity.RESULT_OK, null);
        idle(Duration.ZERO);
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());

        WelcomeActivity pages = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        idle(Duration.ZERO);
        androidx.viewpager.widget.ViewPager pager = find(pages.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class);
        assertEquals(3, pager.getAdapter().getCount());
        // Without animation the pager moves straight to the third and last page.
        pager.setCurrentItem(2, false);
        idle(Duration.ZERO);
        ViewGroup dots = pages.findViewById(com.huawei.CloudLink.R.id.dot_horizontal);
        // The dot for the current page is coloured differently from the one before it.
        assertNotEquals(dotColor(dots.getChildAt(1)), dotColor(dots.getChildAt(2)));
        // Clicks the first visible Button in the pager, found depth-first.
        find(pager, Button.class).performClick();
        idle(Duration.ofSeconds(1));
        Intent firstLogin = shadowOf(app).getNextStartedActivity();
        assertEquals(FirstLoginActivity.class.getName(), firstLogin.getComponent().getClassName());
        assertTrue(pages.isFinishing());
        assertFalse(Robolectric.buildActivity(FirstLoginActivity.class, firstLogin).setup().get().isFinishing());

        // The app's logger keeps verbose lines out of its info-level log file.
        UtReporter.getJavaLoggerHandler().v("Test", "chatter");
        UtReporter.getJavaLoggerHandler().i("Test", "marker");
        String log = "";
        // The log is written asynchronously, so this polls for up to 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && !log.contains("[Test]marker"); i++) {
            Thread.sleep(50);
            log = Files.readString(Path.of(SdkLogger.getLogger().getFilePath()));
        }
        assertTrue(log.contains("[Test]marker"));
        assertFalse(log.contains("[Test]chatter"));
    }

    /**
     * First moves the clock by `duration`, running tasks that fall due, then runs whatever is
     * still queued.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int dotColor(View dot) {
        // Throws ClassCastException if a dot's background is not a GradientDrawable.
        return ((android.graphics.drawable.GradientDrawable) dot.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Searches depth-first, parent before children, and returns the first match or null. A hidden
     * match is skipped, but its children are still searched.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
