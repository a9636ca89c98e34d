/*
 * Drives the hybrid web page end to end under Robolectric. open() asks the manager to start the
 * page, builds the activity from the intent it started and checks that the web view loaded the
 * URL. Each test then either inspects the web view's settings and client, or plays the page's
 * script by calling the JsBridge registered under the name "webView". Bridge answers come back as
 * evaluated JavaScript of the form callback(json); answer() waits for the call naming a given
 * callback and parses its argument. await() sleeps and idles the main looper in turns because SDK
 * answers arrive on another thread, and the two find() helpers walk view trees depth first.
 */
package com.huawei.hwmclink.webview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmclink.hybrid.bridge.JsBridge;

import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GalaxyHybridManager;
import unnamed.SiteConfig;

/**
 * A hybrid page opens in the web container, with scripts only for the allowed hosts, and its
 * script calls the app's JS APIs through the page's interface.
 */
@RunWith(RobolectricTestRunner.class)
public class GalaxyHybridActivityTest {

    /**
     * Goes through the manager rather than starting the activity directly, so the intent under
     * test is the one the app builds; the caller is a plain activity whose started intents its
     * shadow records.
     */
    private static GalaxyHybridActivity open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GalaxyHybridManager.getInstance().openGalaxyHybrid(caller, new GHConfigModel(url));
        // Takes the intent off the shadow's queue of started activities; it is null if the manager
        // started none, and the next line then throws.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(GalaxyHybridActivity.class.getName(), intent.getComponent().getClassName());
        GalaxyHybridActivity page = Robolectric.buildActivity(GalaxyHybridActivity.class, intent).setup().get();
        // The page loads its URL through posted work, so the looper must drain before the last
        // loaded URL can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(webViewOf(page)).getLastLoadedUrl());
        return page;
    }

    private static WebView webViewOf(Activity page) {
        // Searches the whole window, so it finds the first WebView however deep the layout nests
        // it.
        return find(page.getWindow().getDecorView());
    }

    @Test
    public void allowedPageLoadsWithScripts() {
        GalaxyHybridActivity page = open("http://127.0.0.1:8080/help?lang=en");
        assertTrue(webViewOf(page).getSettings().getJavaScriptEnabled());
        // The title bar keeps its 48dp: its back and refresh are a finger's height.
        float bar = 48 * page.getResources().getDisplayMetrics().density;
        assertTrue(page.findViewById(R.id.title_bar_left).getHeight() >= bar);
        assertTrue(page.findViewById(R.id.title_bar_refresh).getHeight() >= bar);
    }

    @Test
    public void otherPageLoadsWithoutScriptsAndHandsOtherSchemesToTheSystem() {
        // An https host outside the allowed set, so the page opens with JavaScript off.
        WebView webView = webViewOf(open("https://example.org/page"));
        assertFalse(webView.getSettings().getJavaScriptEnabled());
        Application app = RuntimeEnvironment.getApplication();
        // true means the client claims the URL and the web view does not load it; the app instead
        // starts an activity whose data is the same tel URI, read back from the application's
        // queue.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:12345"));
        assertEquals("tel:12345", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedInUsersPageCallsTheAppThroughItsInterface() throws Exception {
        // Holds either the SDK error or the string "done", so await stops at whichever comes
        // first.
        AtomicReference<Object> login = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            new SdkCallback<Object>() {
                @Override
                public void onFailed(SDKERR error) {
                    login.set(error);
                }

                @Override
                public void onSuccess(Object data) {
                    login.set("done");
                }
            });
        // The page calls below need a user, so sign-in must have finished first.
        assertEquals("done", await(login::get));
        GalaxyHybridActivity page = open("http://127.0.0.1:8080/help?lang=en");
        WebView webView = webViewOf(page);
        // Robolectric runs no script: the test calls the page's interface as the script would.
        JsBridge script = (JsBridge) shadowOf(webView).getJavascriptInterface("webView");

        // The arguments are module, method, JSON params and the name of the page function that
        // gets the answer.
        script.call("user", "getUserInfo", "{}", "onUser");
        assertEquals("alice", answer(webView, "onUser").getJSONObject("result").getString("account"));

        // The signed-in user's states are sticky events: the watcher gets them as it registers.
        script.call("user", "registerStateWatcher", "{\"id\":\"page\"}", "onState");
        // Code 0 marks success in the bridge's answers, as -1 marks failure further down.
        assertEquals(0, answer(webView, "onState").getInt("code"));

        script.call("foundation", "getLocale", "", "onLocale");
        assertTrue(answer(webView, "onLocale").getString("result").startsWith("en"));

        // Opening another page asks the user first; the confirm dialog must be clicked before any
        // activity starts.
        script.call("router", "open", "{\"requestURL\":\"http://127.0.0.1:8080/next\"}", "onOpen");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is found by its label text, since the dialog is searched as a plain
        // view tree.
        find(confirm.getWindow().getDecorView(), page.getString(R.string.hwmconf_dialog_confirm_btn_str)).performClick();
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        // The new page gets its URL inside the serialized config extra, possibly encoded, hence
        // the decode.
        GHConfigModel nextPage = (GHConfigModel) next.getSerializableExtra("config_model");
        assertEquals("http://127.0.0.1:8080/next", Uri.decode(nextPage.getRequestURL()));
        // Delivering the result to the page sends its resultData string back to the onOpen
        // callback.
        shadowOf(page).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("resultData", "picked"));
        assertEquals("picked", answer(webView, "onOpen").getString("result"));

        // A component call: the page's edit dialog keeps its OK button off until something is typed.
        script.call("component", "showEditDialog",
            "{\"id\":\"name\",\"buttons\":{\"leftBtn\":{\"title\":\"No\"},\"rightBtn\":{\"title\":\"OK\"}}}", "onEdit");
        // The dialog is shown through posted work, so the looper runs before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(edit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) ((ViewGroup) edit.findViewById(android.R.id.custom)).getChildAt(0)).setText("Bob");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject typed = answer(webView, "onEdit").getJSONObject("result");
        assertEquals("name", typed.getString("id"));
        // The right button, clicked here as the positive button, reports index 1.
        assertEquals(1, typed.getInt("index"));
        assertEquals("Bob", typed.getString("input"));

        // An unknown method still answers, with code -1, instead of leaving the callback
        // unanswered.
        script.call("user", "noSuchMethod", "{}", "onNone");
        assertEquals(-1, answer(webView, "onNone").getInt("code"));

        // The user denies a permission that the page asks for: the page's call fails.
        script.call("permission", "requestPermission", "{\"type\":\"CAMERA_PERMISSION\"}", "onAsk");
        // The request goes through a fragment added under the activity's class name; it appears
        // only after the looper runs, hence the wait.
        android.app.Fragment asking = await(() -> page.getFragmentManager().findFragmentByTag(page.getClass().getName()));
        // A grant result of -1 is PackageManager.PERMISSION_DENIED; 101 is the request code handed
        // back to the fragment.
        asking.onRequestPermissionsResult(101, new String[] {"android.permission.CAMERA"}, new int[] {-1});
        assertEquals(-1, answer(webView, "onAsk").getInt("code"));
    }

    @Test
    public void pageCopyIsAnswered() throws Exception {
        WebView webView = webViewOf(open("http://127.0.0.1:8080/help?lang=en"));
        JsBridge script = (JsBridge) shadowOf(webView).getJavascriptInterface("webView");
        script.call("foundation", "doCopy", "{\"message\":\"Room 12\"}", "onCopy");
        assertEquals(0, answer(webView, "onCopy").getInt("code"));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("Room 12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pageIsToldWhetherItsFolderWasMade() throws Exception {
        WebView webView = webViewOf(open("http://127.0.0.1:8080/help?lang=en"));
        JsBridge script = (JsBridge) shadowOf(webView).getJavascriptInterface("webView");
        // Neither the folder nor its parent "page" exists yet in the app's files directory.
        String dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page/notes").getPath();

        // Without the recursive flag a folder whose parent is missing is not made.
        script.call("file", "mkDir", new JSONObject().put("dirPath", dir).put("recursive", false).toString(), "onMkDir");
        // -1 because the parent is missing and recursive is false, so nothing was made.
        assertEquals(-1, answer(webView, "onMkDir").getInt("code"));
        script.call("file", "mkDir", new JSONObject().put("dirPath", dir).put("recursive", true).toString(), "onMkDirs");
        assertEquals(0, answer(webView, "onMkDirs").getInt("code"));
        // The file goes into the folder the recursive call made, so a successful write shows that
        // folder exists.
        script.call("file", "writeFile", new JSONObject().put("filePath", dir + "/a.txt").put("data", "hi")
            .put("encoding", "utf-8").put("isAppend", false).toString(), "onWrite");
        assertEquals(0, answer(webView, "onWrite").getInt("code"));
        assertTrue(new File(dir, "a.txt").exists());
    }

    @Test
    public void pageCopiesOnlyItsOwnFilesAndIsToldWhenACopyFails() throws Exception {
        WebView webView = webViewOf(open("http://127.0.0.1:8080/help?lang=en"));
        JsBridge script = (JsBridge) shadowOf(webView).getJavascriptInterface("webView");
        Application app = RuntimeEnvironment.getApplication();
        File note = new File(app.getFilesDir(), "note.txt");
        Files.write(note.toPath(), "hi".getBytes(StandardCharsets.UTF_8));
        File db = app.getDatabasePath("meeting.db");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "rows".getBytes(StandardCharsets.UTF_8));
        // One destination serves all three copies, so its final content shows which copy wrote it.
        String copy = new File(app.getFilesDir(), "copy.txt").getPath();

        script.call("file", "copyFile", new JSONObject().put("srcPath", note.getPath()).put("destPath", copy)
            .toString(), "onCopy");
        assertEquals(0, answer(webView, "onCopy").getInt("code"));
        // The app's databases stay out of the page's reach, and a missing file is not reported copied.
        script.call("file", "copyFile", new JSONObject().put("srcPath", db.getPath()).put("destPath", copy)
            .toString(), "onCopyDb");
        // The source is the app's database file, which exists, so this -1 comes from where the
        // file lives and not from its absence.
        assertEquals(-1, answer(webView, "onCopyDb").getInt("code"));
        script.call("file", "copyFile", new JSONObject().put("srcPath", note.getPath() + ".old").put("destPath", copy)
            .toString(), "onCopyMissing");
        assertEquals(-1, answer(webView, "onCopyMissing").getInt("code"));
        // Still "hi" from the first copy: neither refused copy wrote to the destination.
        assertEquals("hi", new String(Files.readAllBytes(new File(copy).toPath()), StandardCharsets.UTF_8));
    }

    /** The answer the page's callback function got last, as the bridge sent it to the page. */
    private static JSONObject answer(WebView webView, String callback) throws Exception {
        // Bridge answers may be posted to the main thread; draining first lets a prompt answer
        // show without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        String script = await(() -> {
            String last = shadowOf(webView).getLastEvaluatedJavascript();
            // Only a script calling this callback counts; a later answer to another callback
            // yields null and keeps await polling.
            return last != null && last.startsWith(callback + "(") ? last : null;
        });
        // Strips "callback(" and the closing parenthesis: for onUser({"code":0}) the cut starts at
        // 6 plus 1, index 7, and leaves {"code":0}.
        return new JSONObject(script.substring(callback.length() + 1, script.length() - 1));
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        // At most 500 rounds of 10 ms, about five seconds; if the value is still null then, null
        // is returned and the caller's next use of it fails.
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so a styled label matches its
        // plain text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the condition skips the loop for leaf views; children are
        // searched depth first in order, so the first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // null when no TextView under this view shows exactly that text.
        return null;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null when the tree holds no WebView.
        return null;
    }
}
