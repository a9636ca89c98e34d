package com.huawei.cloudlink.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.cloudlink.HomePageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceUtil;

/**
 * J4: a start with a stored login. A class of its own, so that this start runs in a process of
 * its own (surefire forks one per test class), as a device starts the app: Robolectric makes a new
 * Application for each test but keeps the classes' static state, which the app sets once a process.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityStoredLoginTest {

    @Test
    public void startWithStoredLoginOpensHomePageThatLogsIn() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putString("mjet_preferences", "privacy_version", "20191015", app);
        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", true, app);

        Robolectric.buildActivity(LauncherActivity.class).setup();
        idle();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The process has just started, so nobody is logged in yet and the home page logs in.
        assertEquals("true", home.getStringExtra("doLoginInHomePage"));
        assertFalse(Robolectric.buildActivity(HomePageActivity.class, home).setup().get().isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
