package com.huawei.contact;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.cloudlink.login.setting.ServerSettingActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;

/**
 * A user of the job tests of contacts and the Me tab: sets the server in the server setting to
 * the REST stand-in, signs in on the login page and reaches the home page, then taps and opens
 * screens as the app starts them.
 */
public final class AppUser {
    private AppUser() {
    }

    /** Starts the REST stand-in with the accounts of the SDK stand-in, as the run does. */
    public static MeetingServerStandIn startServer() throws Exception {
        ServerStore store = new ServerStore();
        store.seedDemo();
        return MeetingServerStandIn.start(store, 0);
    }

    /** Server setting, then login page, then the home page it opens. */
    public static HomePageActivity signIn(MeetingServerStandIn server, String account, String password)
            throws InterruptedException {
        ServerSettingActivity setting = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.hwmconf_serversetting_server_address_input)).setText(server.getAddress());
        ((EditText) setting.findViewById(R.id.hwmconf_serversetting_server_port_input))
            .setText(String.valueOf(server.getPort()));
        setting.findViewById(R.id.hwmconf_serversetting_save_btn).performClick();
        idle(1000);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.hwmconf_login_password_login).performClick();
        ((EditText) login.findViewById(R.id.hwmconf_login_account_input)).setText(account);
        ((EditText) login.findViewById(R.id.hwmconf_login_password_input)).setText(password);
        login.findViewById(R.id.hwmconf_login_login_btn).performClick();
        return (HomePageActivity) open(HomePageActivity.class);
    }

    /** Waits for the app to start an activity of this type, and builds it from its intent. */
    public static Activity open(Class<? extends Activity> type) throws InterruptedException {
        Intent next = await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started == null || started.getComponent() == null
                || !type.getName().equals(started.getComponent().getClassName()) ? null : started;
        });
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        idle(500);
        return activity;
    }

    /** Taps a view (past the app's one-tap-a-second guards) and lets the app answer. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(1100);
        view.performClick();
        idle(300);
    }

    /** Runs the main looper for a while, as the stand-ins answer from their own threads. */
    public static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until the answer shows, for at most ten seconds. */
    public static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        for (int i = 0; i < 200 && value == null; i++) {
            idle(50);
            value = answer.get();
        }
        return value;
    }

    /** The first shown view of this type under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colour of the placeholder square an image view shows. */
    public static int colour(ImageView square) {
        return ((GradientDrawable) square.getDrawable()).getColor().getDefaultColor();
    }

    /** The text the app's last toast shows, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text == null ? null : text.getText().toString();
    }

    /** The shown text (not an input field) under view with this text, or null. */
    public static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
