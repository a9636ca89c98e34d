package com.huawei.cloudlink.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.AppContext;

/**
 * Runs the app in Robolectric, the way a user's first start goes: the Application from the
 * manifest, then the launcher, then each screen the app opens, printed with its visible texts.
 * Where a screen waits, it does what happens there: on a bundled web page, the calls the page's
 * script makes to the app (Robolectric runs no script); on a pager, a user's swipes through the
 * pages and a tap on its button. Where nothing more opens, it stops.
 * Not a test (surefire skips it): run it with main(), see README.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRunner {
    private static final int MAX_SCREENS = 12;

    private static final String ASSET_URL = "file:///android_asset/";

    private final Set<Object> printed = new HashSet<>();

    private int toasts;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchRunner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The REST side of the server, on the port of the app's own server setting, with the
        // accounts of the native SDK stand-in.
        ServerStore store = new ServerStore();
        store.seedDemo();
        MeetingServerStandIn server = MeetingServerStandIn.start(store,
                Integer.parseInt(AppContext.ServerConfig.getInstance().getServerPort()));
        System.out.println("Server stand-in: https://" + server.getAddress() + ":" + server.getPort());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, LauncherActivity.class.getName());
        List<ActivityController<? extends Activity>> open = new ArrayList<>();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            ActivityController<? extends Activity> from = open.isEmpty() ? null : open.get(open.size() - 1);
            if (from != null && !from.get().isFinishing()) {
                from.pause();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            open.add(controller);
            idle(Duration.ZERO);
            if (from != null) {
                from.stop();
            }
            System.out.println();
            System.out.println("== Screen " + screen + ": " + type.getName());
            printNew(controller.get());
            actAsUser(controller.get());
            intent = shadowOf(app).getNextStartedActivity();
            intent = deliverResults(open, intent);
        }
        System.out.println();
        System.out.println(intent == null ? "(no further screen opens: the app waits for the user)" : "(stopped after " + MAX_SCREENS + " screens)");
    }

    /**
     * A screen that finished with a result hands it to the screen below, which comes back.
     */
    private Intent deliverResults(List<ActivityController<? extends Activity>> open, Intent next) {
        for (int i = open.size() - 1; i > 0; i--) {
            Activity done = open.get(i).get();
            if (!done.isFinishing() || printed.contains(done.getClass() + "#result")) {
                continue;
            }
            printed.add(done.getClass() + "#result");
            open.get(i).pause().stop().destroy();
            ActivityController<? extends Activity> below = open.get(i - 1);
            if (!below.get().isFinishing() && shadowOf(done).getResultCode() != Activity.RESULT_CANCELED) {
                System.out.println("   [" + done.getClass().getSimpleName() + " returns its result]");
                below.restart();
                shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                below.resume();
                idle(Duration.ZERO);
                printNew(below.get());
                if (next == null) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
        }
        return next;
    }

    private void actAsUser(Activity activity) throws Exception {
        WebView webView = find(activity.getWindow().getDecorView(), WebView.class);
        String pageUrl = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
        if (pageUrl != null && pageUrl.startsWith(ASSET_URL)) {
            // Robolectric runs no page script: the runner makes the bridge calls that the bundled
            // page's script makes, in its order.
            Object bridge = shadowOf(webView).getJavascriptInterface("webview");
            String html;
            try (InputStream in = activity.getAssets().open(pageUrl.substring(ASSET_URL.length()))) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher call = Pattern.compile("window\\.webview\\.(\\w+)\\((?:\"([^\"]*)\")?\\)").matcher(html);
            while (bridge != null && call.find()) {
                System.out.println("   [page script: webview." + call.group(1) + "(" + (call.group(2) == null ? "" : call.group(2)) + ")]");
                for (Method method : bridge.getClass().getMethods()) {
                    if (method.isAnnotationPresent(JavascriptInterface.class) && method.getName().equals(call.group(1))) {
                        method.setAccessible(true);
                        method.invoke(bridge, call.group(2) == null ? new Object[0] : new Object[] {call.group(2)});
                    }
                }
            }
            idle(Duration.ofSeconds(4));
            return;
        }
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        if (pager != null && pager.getAdapter() != null) {
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                System.out.println("   [user swipes to page " + (page + 1) + "]");
                pager.setCurrentItem(page, false);
                idle(Duration.ZERO);
                printNew(activity);
            }
            Button button = find(pager, Button.class);
            if (button != null) {
                System.out.println("   [user taps \"" + button.getText() + "\"]");
                button.performClick();
                idle(Duration.ofSeconds(1));
            }
        }
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void printNew(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("   " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && printed.add(dialog)) {
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("   dialog: " + String.join(" | ", dialogTexts));
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager keeps its neighbouring pages attached beside the one on screen.
                boolean offScreen = group.getWidth() > 0 && (child.getRight() - group.getScrollX() <= 0
                        || child.getLeft() - group.getScrollX() >= group.getWidth());
                if (!offScreen) {
                    collectTexts(child, texts);
                }
            }
        }
    }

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
