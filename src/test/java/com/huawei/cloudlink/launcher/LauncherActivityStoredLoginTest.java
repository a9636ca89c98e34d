package com.huawei.cloudlink.launcher;

import static com.huawei.contact.AppUser.await;
import static com.huawei.contact.AppUser.idle;
import static com.huawei.contact.AppUser.open;
import static com.huawei.contact.AppUser.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.jni.HwmPrivateNativeSDK;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.sdk.NativeSdkStandIn;
import unnamed.AppContext;
import unnamed.DbManager;
import unnamed.KmcClient;
import unnamed.LoginStatusEvent;
import unnamed.LoginStatusHolder;
import unnamed.PreferenceUtil;

/**
 * A link from the web portal signs in with its nonce (a wrong nonce is refused); after a login
 * with the password, a new start of the app signs in from the stored login record without it. A
 * class of its own, so that it runs in a process of its own (surefire forks one per test class).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityStoredLoginTest {

    @Test
    public void nonceLinkSignsInAndNewStartSignsInFromStoredRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The privacy statement was agreed on an earlier start.
        PreferenceUtil.putString("mjet_preferences", "privacy_version", "20191015", app);
        PreferenceUtil.putBoolean("mjet_preferences", "privacy_is_sign", true, app);

        start("cloudlink://welinksoftclient/h5page?page=launch&nonce=0123456789abcdef");
        String refused = app.getString(R.string.hwmconf_login_err_general);
        assertEquals(refused, await(() -> refused.equals(toast()) ? refused : null));
        open(FirstLoginActivity.class);
        start("cloudlink://welinksoftclient/h5page?page=launch&nonce=" + NativeSdkStandIn.get().portalNonce("bob"));
        open(HomePageActivity.class);
        assertEquals("bob", NativeSDK.getLoginApi().getLoginStateInfo().getAccount());

        newProcess();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.hwmconf_login_password_login).performClick();
        ((EditText) login.findViewById(R.id.hwmconf_login_account_input)).setText("alice");
        ((EditText) login.findViewById(R.id.hwmconf_login_password_input)).setText("Alice@2024");
        login.findViewById(R.id.hwmconf_login_login_btn).performClick();
        open(HomePageActivity.class);
        idle(2000); // the login record is saved in the background

        newProcess();
        assertEquals("", NativeSDK.getLoginApi().getLoginStateInfo().getAccount());
        start(null);
        HomePageActivity home = (HomePageActivity) open(HomePageActivity.class);
        assertEquals("alice", await(() -> "alice".equals(NativeSDK.getLoginApi().getLoginStateInfo().getAccount())
            ? "alice" : null));
        assertFalse(home.isFinishing());
    }

    /** The launcher starts, from the home screen or from a link. */
    private static void start(String link) throws InterruptedException {
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        idle(500);
    }

    /**
     * The app's process ends and a new one starts: the library starts again with nobody signed in,
     * and so does the app's login state (no user, no posted login status); the app's data
     * (settings, login records) stays, and the new process's start opens its database and key store
     * again (the app's start does this once a process). The README's run restarts the app so too.
     */
    static void newProcess() throws Exception {
        HwmPrivateNativeSDK.initPrivate(new AndroidAppInfoParamPrivate());
        LoginStatusHolder.logout();
        LoginStatusHolder.setUser(null);
        EventBus.getDefault().removeStickyEvent(LoginStatusEvent.class);
        Application app = RuntimeEnvironment.getApplication();
        DbManager.getInstance().initDBPath(AppContext.getDataPath(app), AppContext.createLogDir(app))
            .flatMap(opened -> KmcClient.getInstance(app).startKmc()).subscribe();
        idle(500);
    }
}
