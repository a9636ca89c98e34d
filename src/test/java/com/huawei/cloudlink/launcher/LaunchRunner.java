package com.huawei.cloudlink.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hwmbiz.push.huawei.HuaweiPushReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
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
import java.util.List;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.media.MediaStoreStandIn;
import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.AppContext;
import unnamed.PushPlatform2;

/**
 * Runs the app in Robolectric, the way a user's first start goes: the Application from the
 * manifest, then the launcher, then each screen the app opens, printed with its visible texts.
 * Where a screen waits, it does what happens there: on a bundled web page, the calls the page's
 * script makes to the app (Robolectric runs no script); on a pager, a user's swipes through the
 * pages and a tap on its button. Where nothing more opens, it reads the user's actions, one a line,
 * from standard input (README), follows the screens they open and prints what the user sees.
 * Not a test (surefire skips it): run it with main(), see README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LaunchRunner.SystemRecord.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaunchRunner {
    private static final int MAX_SCREENS = 12;

    private static final String ASSET_URL = "file:///android_asset/";

    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    /** Activities the app started and the run has not opened yet, in the order the app started them. */
    private final List<Intent> toOpen = new ArrayList<>();

    /** What the user's calls to the stand-ins gave, by name. */
    private final Map<String, Object> named = new HashMap<>();

    private EditText typed;

    /**
     * The system's permission dialogs that the app asked for, the last on top, each with the part
     * of the screen that its answer goes to and its request code (the system's record below).
     */
    private static final Deque<Object[]> PERMISSIONS_ASKED = new ArrayDeque<>();

    /** The services that the app binds, which Robolectric runs itself (and lists as started too). */
    private static final List<Intent.FilterComparison> BOUND = new ArrayList<>();

    private ShadowActivity.IntentForResult systemAsked;

    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    private String pageAnswer;

    private String pageLoaded;

    private int screens;

    private int toasts;

    /** The app's screen that the user left for the phone's home screen. */
    private ActivityController<? extends Activity> away;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchRunner.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Installs an app on the run's phone whose activity takes the intents of the filter (in the default category). */
    private static void addApp(Application app, ComponentName activity, IntentFilter filter) throws Exception {
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void run() throws Exception {
        // The device that the app starts on (README: -Ddevice), before the Application is made.
        String device = System.getProperty("device", "phone");
        if (device.equals("board") || device.equals("maker")) {
            ShadowBuild.setManufacturer("HUAWEI");
        }
        if (device.equals("board")) {
            ShadowBuild.setModel("IdeaHub");
            RuntimeEnvironment.setQualifiers("w1920dp-h1080dp-land-mdpi");
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The REST side of the server, on the port of the app's own server setting, with the
        // accounts of the native SDK stand-in.
        ServerStore store = new ServerStore();
        store.seedDemo();
        MeetingServerStandIn server = MeetingServerStandIn.start(store,
                Integer.parseInt(AppContext.ServerConfig.getInstance().getServerPort()));
        named.put("store", store);
        named.put("server", server);
        System.out.println("Server stand-in: https://" + server.getAddress() + ":" + server.getPort());
        // The device: an arm64 phone on Wi-Fi with a back and a front camera, a proximity sensor, the system's screen-capture
        // dialog and media store (Robolectric's own has no ABI, a mobile network, no camera, no such dialog and
        // no media store), whose system runs the app's own services when the app binds them.
        MediaStoreStandIn.register();
        // The manifest's provider (of the lifecycle library) that tells the app when it comes to the front or leaves.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                app.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent().getComponent());
        // A PDF viewer app, which opens the files that the app downloads (the whiteboard files).
        addApp(app, new ComponentName("com.standin.pdfviewer", "com.standin.pdfviewer.ViewerActivity"),
                new IntentFilter(Intent.ACTION_VIEW, "application/pdf"));
        // A mail app, which takes the app's mailto: shares (for Share → Email).
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        addApp(app, new ComponentName("com.standin.mail", "com.standin.mail.ComposeActivity"), mailto);
        // A phone app, which dials the numbers that the app hands it (for dial by mobile).
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        addApp(app, new ComponentName("com.standin.dialer", "com.standin.dialer.DialActivity"), dial);
        System.setProperty("robolectric.bindRealServices", "true");
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"arm64-v8a"});
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(proximity);
        network(true);
        openApp();
        follow(true);
        System.out.println();
        System.out.println("(no further screen opens: the app waits for the user)");
        // Then the user: one action a line from standard input, until its end or "quit".
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            List<String> words = words(line.trim());
            if (words.isEmpty() || words.get(0).startsWith("#")) {
                continue;
            }
            System.out.println();
            System.out.println("> " + line.trim());
            try {
                act(words);
            } catch (Exception | AssertionError e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                System.out.println("   cannot: " + cause);
            }
            settle(1500);
            int before = screens;
            follow(false);
            if (open.isEmpty()) {
                System.out.println("   (the app has no screen open)");
                continue;
            }
            reportPageLoaded();
            printPageAnswer();
            frame(false);
            // The screen draws, as a device does after each change.
            for (View root : windows()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
            if (screens == before && !words.get(0).equals("show")) {
                printTop(false);
            }
        }
    }

    /** The phone's Wi-Fi connects, or the phone loses its network: the app's network callbacks hear of it. */
    private static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            if (on) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            } else {
                callback.onLost(ShadowNetwork.newInstance(1));
            }
        }
    }

    /** The user opens the app from the home screen. */
    private static void openApp() {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, LauncherActivity.class.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * One action of the user (README): tap, hold, type, enter, back, wait, show, scan, start, call, restart.
     */
    private void act(List<String> words) throws Exception {
        String what = words.get(0);
        String arg = words.size() > 1 ? words.get(1) : "";
        switch (what) {
            case "tap":
            case "hold":
                View view = findOnTop(arg, View.class);
                Thread.sleep(1100);
                idle(Duration.ofMillis(1100));
                click(view, what.equals("hold"));
                break;
            case "drag":
                // From one point to another, in the view's own pixels, as a finger moves.
                View track = findOnTop(arg, View.class);
                float[] at = {Float.parseFloat(words.get(2)), Float.parseFloat(words.get(3)),
                    Float.parseFloat(words.get(4)), Float.parseFloat(words.get(5))};
                long down = SystemClock.uptimeMillis();
                track.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
                for (int step = 1; step <= 10; step++) {
                    track.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 30, MotionEvent.ACTION_MOVE,
                            at[0] + (at[2] - at[0]) * step / 10, at[1] + (at[3] - at[1]) * step / 10, 0));
                }
                track.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, at[2], at[3], 0));
                break;
            case "type":
                typed = findOnTop(arg, EditText.class);
                typed.requestFocus();
                typed.setText(String.join(" ", words.subList(2, words.size())));
                break;
            case "enter":
                int action = typed.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                typed.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            case "back":
                View root = windows().get(0);
                if (root == top().get().getWindow().getDecorView()) {
                    top().get().onBackPressed();
                } else {
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                settle(Long.parseLong(arg) * 1000);
                break;
            case "show":
                printTop(true);
                break;
            case "scan":
                findOnTop(null, RemoteView.class).deliverResult(arg);
                break;
            case "start":
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), arg)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                for (String extra : words.subList(2, words.size())) {
                    String[] pair = extra.split("=", 2);
                    intent.putExtra(pair[0], pair[1]);
                }
                RuntimeEnvironment.getApplication().startActivity(intent);
                break;
            case "allow":
            case "deny":
                if (PERMISSIONS_ASKED.isEmpty()) {
                    // Another of the system's dialogs that the app asked for (screen capture, drawing over other apps).
                    if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(systemAsked.intent.getAction())) {
                        ShadowSettings.setCanDrawOverlays(what.equals("allow"));
                    }
                    shadowOf(top().get()).receiveResult(systemAsked.intent,
                            what.equals("allow") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
                    break;
                }
                // The system's permission dialog on top, which the top screen asked for.
                Object[] asked = PERMISSIONS_ASKED.pop();
                String[] names = ((Intent) asked[0]).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] grants = new int[names.length];
                Arrays.fill(grants, what.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (what.equals("allow")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                }
                ReflectionHelpers.callInstanceMethod(shadowOf(top().get()), "internalCallDispatchActivityResult",
                        ClassParameter.from(String.class, (String) asked[1]), ClassParameter.from(int.class, (int) asked[2]),
                        ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants)));
                break;
            case "open":
                RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arg))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "pick":
                // The system's picker, which the app asked for, hands back this file.
                shadowOf(top().get()).receiveResult(systemAsked.intent, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(arg))));
                break;
            case "call":
                call(words.subList(1, words.size()));
                break;
            case "home":
                // The user goes to the phone's home screen: the app's screen stops.
                leaveFront(top(), true);
                away = top();
                break;
            case "network":
                network(arg.equals("on"));
                break;
            case "near":
            case "far":
                // The user holds the phone to the ear, or takes it away: the proximity sensor reports.
                SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                        sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY), new float[] {what.equals("near") ? 0 : 5}).build());
                break;
            case "push":
                // The server pushes to the app's device that registered its push kit's token; the kit hands the app
                // the message (JSON data) with a notification.
                if (((ServerStore) named.get("store")).pushDevices.values().stream()
                        .noneMatch(device -> device.optString("pushType").equals(PushPlatform2.HUAWEI.getValue()))) {
                    throw new IllegalStateException("no device of the app has registered the push kit's token");
                }
                Robolectric.buildService(HuaweiPushReceiver.class).create().get()
                        .onMessageReceived(new RemoteMessage(arg, new RemoteMessage.Notification(7)));
                break;
            case "broadcast":
                // The system sends a broadcast with its extras (whole numbers as numbers); a phone state's "state"
                // is the phone's call state then, which the app reads from the system too.
                Intent broadcast = new Intent(arg);
                for (String extra : words.subList(2, words.size())) {
                    String[] pair = extra.split("=", 2);
                    if (pair[1].matches("-?\\d{1,9}")) {
                        broadcast.putExtra(pair[0], Integer.parseInt(pair[1]));
                    } else {
                        broadcast.putExtra(pair[0], pair[1]);
                    }
                }
                if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(arg)) {
                    String state = broadcast.getStringExtra(TelephonyManager.EXTRA_STATE);
                    shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                            .setCallState(TelephonyManager.EXTRA_STATE_RINGING.equals(state) ? TelephonyManager.CALL_STATE_RINGING
                            : TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) ? TelephonyManager.CALL_STATE_OFFHOOK
                            : TelephonyManager.CALL_STATE_IDLE, broadcast.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                }
                RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
                break;
            case "notification":
                // The user taps the app's latest notification.
                List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
                shown.get(shown.size() - 1).contentIntent.send();
                break;
            case "restart":
            case "kill":
                // The app's process ends and a new one starts, its data kept (settings, login records):
                // its screens and services end, then the new process as the stored-login test starts
                // it, and (restart) the user opens the app.
                open.forEach(screen -> screen.get().finish());
                closeFinished();
                services.values().forEach(ServiceController::destroy);
                services.clear();
                away = null;
                PERMISSIONS_ASKED.clear();
                LauncherActivityStoredLoginTest.newProcess();
                if (what.equals("restart")) {
                    openApp();
                }
                break;
            default:
                System.out.println("   actions: tap TEXT|#id, hold TEXT|#id, drag TEXT|#id X1 Y1 X2 Y2, type TEXT|#id WORDS, enter, back, wait SECONDS,"
                        + " show, allow, deny, pick FILE, scan TEXT, open LINK, start CLASS [KEY=VALUE...], call [NAME =] TARGET.METHOD [ARG...], restart,"
                        + " kill, home, near, far, network on|off, push JSON, notification, broadcast ACTION [KEY=VALUE...]");
        }
    }

    /**
     * Plays the other side through a stand-in: a static method, a method of the stand-in's get(),
     * or of a result kept under a name.
     */
    private void call(List<String> words) throws Exception {
        boolean kept = words.size() > 2 && words.get(1).equals("=");
        String keep = kept ? words.get(0) : "it";
        List<String> rest = kept ? words.subList(2, words.size()) : words;
        String target = rest.get(0).substring(0, rest.get(0).lastIndexOf('.'));
        String name = rest.get(0).substring(target.length() + 1);
        List<String> args = rest.subList(1, rest.size());
        Object self = named.get(target);
        Class<?> type = self != null ? self.getClass() : standInClass(target);
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.size()) {
                continue;
            }
            if (self == null && !Modifier.isStatic(method.getModifiers())) {
                self = type.getMethod("get").invoke(null);
            }
            Object[] values = new Object[args.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = value(method.getParameterTypes()[i], args.get(i));
            }
            Object result = method.invoke(self, values);
            if (result != null) {
                named.put(keep, result);
                System.out.println("   = " + result + " (kept as " + keep + ")");
            }
            return;
        }
        throw new NoSuchMethodException(type.getName() + "." + name + " with " + args.size() + " arguments");
    }

    private static Class<?> standInClass(String name) throws ClassNotFoundException {
        for (String pkg : new String[] {"standin.sdk.", "standin.server.", "standin.cast.", "standin.media.", "standin.account.", ""}) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static Object value(Class<?> type, String text) {
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        }
        if (type == long.class || type == Long.class) {
            return Long.parseLong(text);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        }
        if (type == List.class) {
            return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split(","));
        }
        if (type == Map.class) {
            // ROOM=NAME,NAME;ROOM=NAME
            Map<String, List<String>> map = new LinkedHashMap<>();
            for (String entry : text.split(";")) {
                String[] pair = entry.split("=", 2);
                map.put(pair[0], Arrays.asList(pair[1].split(",")));
            }
            return map;
        }
        return text;
    }

    private static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        Matcher word = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (word.find()) {
            words.add(word.group(1) != null ? word.group(1) : word.group(2));
        }
        return words;
    }

    /**
     * Follows the app: opens each activity it starts, and closes each that finishes, handing its
     * result to the screen below, which comes back.
     */
    private void follow(boolean firstStart) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int step = 0; step < MAX_SCREENS; step++) {
            idle(Duration.ZERO);
            startServices();
            // Robolectric hands back the latest start first; a phone opens them in the order they were started.
            int at = toOpen.size();
            for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null;
                    intent = shadowOf(app).getNextStartedActivity()) {
                toOpen.add(at, intent);
            }
            Intent next = toOpen.isEmpty() ? null : toOpen.remove(0);
            if (next != null) {
                openScreen(next, firstStart);
            } else if (!closeFinished()) {
                return;
            }
        }
    }

    /** The system runs each of the app's own services that the app starts. */
    @SuppressWarnings("unchecked")
    private void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (BOUND.remove(new Intent.FilterComparison(started))) {
                continue;
            }
            try {
                Class<?> type = Class.forName(started.getComponent().getClassName());
                ServiceController<? extends Service> running = services.get(type);
                if (running == null) {
                    running = Robolectric.buildService((Class<? extends Service>) type, started).create();
                    services.put(type, running);
                }
                running.withIntent(started).startCommand(0, services.size());
                System.out.println("   [the system runs " + type.getSimpleName() + "]");
            } catch (Exception | LinkageError e) {
                System.out.println("   [the system cannot run " + started + ": " + e + "]");
            }
        }
    }

    private void openScreen(Intent intent, boolean firstStart) throws Exception {
        ResolveInfo resolved = intent.getComponent() != null ? null
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String className = intent.getComponent() != null ? intent.getComponent().getClassName()
                : resolved == null ? null : resolved.activityInfo.name;
        Class<?> type = null;
        try {
            type = className == null ? null : Class.forName(className);
        } catch (ClassNotFoundException e) {
            // not this app's screen
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            shadowOf(top().get()).getNextStartedActivityForResult();
            System.out.println("   [the system asks the user to allow "
                    + Arrays.toString(intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "]");
            return;
        }
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            System.out.println("   [the app asks the system to open " + intent + (intent.getExtras() == null ? "" : " " + intent.getExtras()) + "]");
            systemAsked = shadowOf(top().get()).getNextStartedActivityForResult();
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            open.forEach(screen -> screen.get().finish());
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int below = open.size() - 1;
            while (below >= 0 && open.get(below).get().getClass() != type) {
                below--;
            }
            for (int i = Math.max(below, 0); below >= 0 && i < open.size(); i++) {
                open.get(i).get().finish();
            }
        }
        ActivityController<? extends Activity> running = openInstance(type);
        if (running != null) {
            for (int i = open.indexOf(running) + 1; i < open.size(); i++) {
                open.get(i).get().finish();
            }
            running.newIntent(intent);
            System.out.println("   [the system hands the intent to the open " + type.getSimpleName() + "]");
            return;
        }
        ActivityController<? extends Activity> from = open.isEmpty() || top() == away ? null : top();
        if (from != null) {
            leaveFront(from, false);
        }
        away = null;
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) type, intent);
        // The first of the app's screens is its task's root; the others open over it in its task.
        shadowOf(controller.get()).setIsTaskRoot(open.stream().allMatch(screen -> screen.get().isFinishing()));
        controller.setup();
        open.add(controller);
        idle(Duration.ZERO);
        reportPageLoaded();
        if (from != null) {
            from.stop();
        }
        System.out.println();
        System.out.println("== Screen " + (++screens) + ": " + type.getName());
        printScreen();
        if (firstStart) {
            actAsUser(controller.get());
        } else {
            runPageScript(controller.get());
        }
    }

    /**
     * Closes the screens that finished; the one that comes back on top gets the result of the
     * one above it. Says whether any closed.
     */
    private boolean closeFinished() {
        boolean closed = false;
        for (int i = open.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> done = open.get(i);
            if (!done.get().isFinishing()) {
                continue;
            }
            closed = true;
            boolean wasTop = i == open.size() - 1;
            open.remove(i);
            leaveFront(done, true);
            done.destroy();
            if (!wasTop || open.isEmpty() || top().get().isFinishing()) {
                continue;
            }
            ActivityController<? extends Activity> below = top();
            below.restart();
            try {
                shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
                System.out.println("   [" + done.get().getClass().getSimpleName() + " returns its result]");
            } catch (RuntimeException notForResult) {
                // started without asking for a result
            }
            below.resume();
            System.out.println("   [back on " + below.get().getClass().getName() + "]");
        }
        return closed;
    }

    /** The open screen that a singleTask screen (or a singleTop one on top) brings back rather than a second one. */
    private ActivityController<? extends Activity> openInstance(Class<?> type) throws Exception {
        int launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), type.getName()), 0).launchMode;
        for (int i = open.size() - 1; i >= 0; i--) {
            boolean sameType = open.get(i).get().getClass() == type && !open.get(i).get().isFinishing();
            if (sameType && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && i == open.size() - 1)) {
                return open.get(i);
            }
        }
        return null;
    }

    /** The screen leaves the front (and, with stop, is hidden), as on a device: only a resumed one pauses, only a started one stops. */
    private static void leaveFront(ActivityController<? extends Activity> screen, boolean stop) {
        Lifecycle.State state = screen.get() instanceof LifecycleOwner
                ? ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState() : Lifecycle.State.RESUMED;
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            screen.pause();
        }
        if (stop && state.isAtLeast(Lifecycle.State.STARTED)) {
            screen.stop();
        }
    }

    private ActivityController<? extends Activity> top() {
        return open.get(open.size() - 1);
    }

    /**
     * Robolectric runs no page script: on a bundled page, the runner makes the bridge calls that
     * the page's script makes, in its order. Says whether the screen shows such a page.
     */
    private boolean runPageScript(Activity activity) throws Exception {
        WebView webView = match(activity.getWindow().getDecorView(), null, WebView.class);
        String pageUrl = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
        if (pageUrl == null || !pageUrl.startsWith(ASSET_URL)) {
            return false;
        }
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
        return true;
    }

    private void actAsUser(Activity activity) throws Exception {
        if (runPageScript(activity)) {
            return;
        }
        ViewPager pager = match(activity.getWindow().getDecorView(), null, ViewPager.class);
        if (pager != null && pager.getAdapter() != null) {
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                System.out.println("   [user swipes to page " + (page + 1) + "]");
                pager.setCurrentItem(page, false);
                idle(Duration.ZERO);
                printScreen();
            }
            Button button = match(pager, null, Button.class);
            if (button != null) {
                System.out.println("   [user taps \"" + button.getText() + "\"]");
                button.performClick();
                idle(Duration.ofSeconds(1));
            }
        }
    }

    /**
     * Sets each window's drawing time to the clock's, as a device's frame does (Robolectric draws none, so its drawing time
     * stays 0 and a view's animation stays at its first frame); with draw, the window draws that frame too, as a device
     * draws its frames while the app runs (settle), so an animation moves on at each frame and ends.
     */
    private void frame(boolean draw) throws ReflectiveOperationException {
        for (View root : windows()) {
            Object attached = ReflectionHelpers.getField(root, "mAttachInfo");
            if (attached == null) {
                continue;
            }
            ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
            if (draw && root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /**
     * Lets the stand-ins answer from their threads while the main looper runs; the top screen's windows draw a frame at
     * once and every 50 ms, as a device's do, so an animation that an action starts ends within it, and what its end
     * posts runs then too.
     */
    private void settle(long millis) throws InterruptedException, ReflectiveOperationException {
        for (long waited = 0; waited < millis; waited += 50) {
            if (!open.isEmpty()) {
                frame(true);
            }
            Thread.sleep(50);
            idle(Duration.ofMillis(50));
        }
    }

    /** The windows the user sees on the top screen (its own, its dialogs and popups), the top first. */
    private List<View> windows() throws ReflectiveOperationException {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = new ArrayList<>();
        Activity top = top().get();
        for (Object root : new ArrayList<>((List<?>) views.get(global))) {
            View view = (View) root;
            Context context = view.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            boolean decor = open.stream().anyMatch(screen -> screen.get().getWindow().getDecorView() == view);
            if (view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE && !decor
                    && (context == top || !(context instanceof Activity))) {
                shown.add(0, view);
            }
        }
        // The screen's own window lies under its dialogs and popups, whenever they were added.
        shown.add(top.getWindow().getDecorView());
        return shown;
    }

    /** The view the user means: #id, or a shown text, hint or description; on the top window that has it. */
    private <T extends View> T findOnTop(String spec, Class<T> type) throws ReflectiveOperationException {
        for (View root : windows()) {
            T found = match(root, spec, type);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName() + " \"" + spec + "\" on the screen");
    }

    private static <T extends View> T match(View view, String spec, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && (spec == null || spec.equals(describe(view, true)) || spec.equals(describe(view, false))
                || spec.equals("@" + view.getClass().getSimpleName()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = match(((ViewGroup) view).getChildAt(i), spec, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A view's #id, or its text (an empty field's hint), or its description. */
    private static String describe(View view, boolean byId) {
        if (byId) {
            return view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                    ? "#" + view.getResources().getResourceEntryName(view.getId()) : null;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (view instanceof EditText && (text == null || text.length() == 0)) {
            text = ((EditText) view).getHint();
        }
        if (text == null || text.toString().trim().isEmpty()) {
            text = view.getContentDescription();
        }
        return text == null || text.toString().trim().isEmpty() ? null : text.toString().trim();
    }

    /** Taps as a finger would: the nearest view that takes taps, a list's row, else a touch on its middle. */
    private static void click(View view, boolean hold) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (hold ? at.isLongClickable() : at.isClickable()) {
                if (!at.isEnabled()) {
                    System.out.println("   (not enabled: the tap does nothing)");
                } else {
                    // A finger presses the view, then lets it go; a field that takes focus on touch takes it.
                    if (!hold && at.isFocusableInTouchMode()) {
                        at.requestFocus();
                    }
                    at.setPressed(true);
                    if (hold) {
                        at.performLongClick();
                    } else {
                        at.performClick();
                    }
                    at.setPressed(false);
                }
                return;
            }
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        int[] where = new int[2];
        view.getLocationInWindow(where);
        float x = where[0] + view.getWidth() / 2f;
        float y = where[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The top window's texts; with ids of what can be tapped or typed in, when asked. */
    private void printTop(boolean withIds) throws ReflectiveOperationException {
        printWindow(windows().get(0), withIds);
        printToast();
    }

    /** A window's texts, named by its screen, or as lying over it. */
    private void printWindow(View root, boolean withIds) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts, withIds);
        String kind = root == top().get().getWindow().getDecorView() ? top().get().getClass().getSimpleName() : "over it";
        System.out.println("   " + kind + ": " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
    }

    private WebView topWebView() {
        return match(top().get().getWindow().getDecorView(), null, WebView.class);
    }

    /** The top screen's web page has loaded, as a device's WebView reports (Robolectric's reports nothing). */
    private void reportPageLoaded() {
        WebView webView = topWebView();
        String url = webView == null ? null : shadowOf(webView).getLastLoadedUrl();
        if (url != null && !url.equals(pageLoaded) && shadowOf(webView).getWebChromeClient() != null) {
            pageLoaded = url;
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
            idle(Duration.ZERO);
        }
    }

    /** What the app's code last handed to the top screen's web page (a bridge call's answer). */
    private void printPageAnswer() {
        WebView webView = topWebView();
        String script = webView == null ? null : shadowOf(webView).getLastEvaluatedJavascript();
        if (script != null && !script.equals(pageAnswer)) {
            pageAnswer = script;
            System.out.println("   [page gets: " + script + "]");
        }
    }

    private void printToast() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            List<String> texts = new ArrayList<>();
            if (toast.getView() != null) {
                collectTexts(toast.getView(), texts, false);
            }
            System.out.println("   toast: " + (texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts)));
        }
    }

    private void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top screen's texts, then each dialog or popup over it. */
    private void printScreen() throws ReflectiveOperationException {
        for (View root : windows()) {
            printWindow(root, false);
        }
        printToast();
    }

    private static void collectTexts(View view, List<String> texts, boolean withIds) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView || withIds ? describe(view, false) : null;
        if (text != null && view instanceof EditText && ((EditText) view).length() == 0) {
            text = "[" + text + "]";
        } else if (text != null && view instanceof TextView && ((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod) {
            text = "\u2022".repeat(text.length());
        }
        if (text != null && view instanceof CompoundButton) {
            text += ((CompoundButton) view).isChecked() ? " (on)" : " (off)";
        }
        String id = withIds && (view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton)
                ? describe(view, true) : null;
        if (text != null || id != null) {
            texts.add(text == null ? id : id == null ? text : text + " " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A pager keeps its neighbouring pages attached beside the one on screen.
                boolean offScreen = group.getWidth() > 0 && (child.getRight() - group.getScrollX() <= 0
                        || child.getLeft() - group.getScrollX() >= group.getWidth());
                if (!offScreen) {
                    collectTexts(child, texts, withIds);
                }
            }
        }
    }


    /**
     * The system's record of whom each permission request answers to (Robolectric's own keeps
     * only the last of equal requests, as when several parts of a screen ask at once), and of the
     * services bound.
     */
    @Implements(Instrumentation.class)
    public static class SystemRecord extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                String target, Intent intent, int requestCode, Bundle options) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                PERMISSIONS_ASKED.push(new Object[] {intent, target, requestCode});
            }
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            BOUND.add(new Intent.FilterComparison(intent));
            return super.bindService(intent, connection, flags);
        }
    }
}
