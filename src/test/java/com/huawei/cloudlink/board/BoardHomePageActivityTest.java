/*
 * One Robolectric scenario for the board form factor: a landscape 1920x1080 configuration plus the
 * board's maker and model. Setup goes straight through the SDK: sign in, book two meetings, sign
 * out. After that, the server setting and login screens are driven by clicks. The board home page
 * is then built from the intent that login starts and checked for its list, layout, settings
 * entry, refusal of an unknown ID, join by ID and create. The helpers here share one pattern: SDK
 * callbacks write into an AtomicReference through into, and await pumps the main looper until that
 * reference is set.
 */
package com.huawei.cloudlink.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.cloudlink.login.setting.ServerSettingActivity;
import com.huawei.cloudlink.mine.setting.MineSettingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.ServerInfo;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;
import unnamed.AppStateHolder;
import unnamed.HttpClient;
import unnamed.SiteConfig;
import unnamed.ViewIds2;

/**
 * On a room board (a 13.8-inch screen of the board's maker and model), signing in opens the board
 * home page, which lists the user's meetings, opens the settings, refuses a wrong meeting ID, joins by the
 * right one and creates a meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class BoardHomePageActivityTest {

    @Test
    public void signInOnBoardListsJoinsByIdAndCreates() throws Exception {
        // Maker and model are set before any activity is built, so the app takes its board branch;
        // login is expected to start the board home page, not the phone one.
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setModel("IdeaHub");
        Application app = RuntimeEnvironment.getApplication();
        // Microphone and camera are granted up front, so joining and creating a meeting later need
        // no permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ServerStore store = new ServerStore();
        store.seedDemo();
        // Demo data is seeded before the server starts, so the bob account exists for the sign-in
        // below.
        MeetingServerStandIn server = MeetingServerStandIn.start(store, 0);
        NativeSDK.getNetworkApi().setServerAddress(new ServerInfo().setServerAddr(server.getAddress())
            .setServerPort(server.getPort()));
        // The SDK is pointed at the local server's address and port, and certificate checking is
        // turned off for this client before any request is made.
        HttpClient.setCaCertCheckEnabled(false);
        AtomicReference<Object> answer = new AtomicReference<>();
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("bob").setPassword("Bob@2024"),
            into(answer));
        // Whether sign-in succeeded or failed, the reference becomes non-null; only the end of the
        // wait is checked here, not the outcome.
        await(answer::get);
        String confId = null;
        for (String subject : new String[] {"Board review", "Budget"}) {
            // The reference is cleared before each call, so await waits for this call's answer and
            // not the previous one's.
            answer.set(null);
            NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfLen(30).setConfCommonParam(
                new ConfCommonParam().setSubject(subject)), into(answer));
            // On the first pass confId is null, so the booking result is awaited and the ID of the
            // meeting named Board review is kept. On the second pass the ternary keeps that ID and
            // does not evaluate await.
            confId = confId != null ? confId : ((CreateConfResult) await(answer::get)).getConfId();
        }
        answer.set(null);
        // Signing out through the SDK leaves the login screen to perform a fresh sign-in through
        // the UI.
        NativeSDK.getLoginApi().logout(into(answer));
        await(answer::get);

        // The server address is also saved through the settings screen, as a user would enter it,
        // before the login screen is built.
        ServerSettingActivity setting = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.hwmconf_serversetting_server_address_input)).setText(server.getAddress());
        ((EditText) setting.findViewById(R.id.hwmconf_serversetting_server_port_input))
            .setText(String.valueOf(server.getPort()));
        setting.findViewById(R.id.hwmconf_serversetting_save_btn).performClick();
        // 20 rounds of 50 ms give about one second for the save, with the main looper run after
        // each sleep so posted results are delivered.
        for (int i = 0; i < 20; i++) { // the setting is saved on another thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password login mode is selected first, so the account and password fields used next
        // are the ones on screen.
        login.findViewById(R.id.hwmconf_login_password_login).performClick();
        ((EditText) login.findViewById(R.id.hwmconf_login_account_input)).setText("bob");
        ((EditText) login.findViewById(R.id.hwmconf_login_password_input)).setText("Bob@2024");
        login.findViewById(R.id.hwmconf_login_login_btn).performClick();
        // getNextStartedActivity stays null until the login flow starts an activity, so await
        // waits for it.
        Intent home = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(BoardHomePageActivity.class.getName(), home.getComponent().getClassName());

        // The board page is built from the very intent that login started, so it receives the same
        // extras.
        BoardHomePageActivity board = Robolectric.buildActivity(BoardHomePageActivity.class, home).setup().get();
        View page = board.getWindow().getDecorView();
        // The first title is awaited because the meeting list fills after setup; once it is shown,
        // the second title is checked at once.
        assertNotNull(await(() -> find(page, "Board review")));
        assertNotNull(find(page, "Budget"));
        // The meeting list stands beside the join and create column, which fills the page's height (not all in the top-left corner).
        View list = board.findViewById(R.id.board_conf_list_page);
        // At 1920x1080 dp this requires the list's left edge to be at least 640 and its height
        // over 540.
        assertTrue(list.getLeft() >= page.getWidth() / 3 && list.getHeight() > page.getHeight() / 2);
        // Its back and settings entries show their words; settings opens the settings.
        assertNotNull(find(page, board.getString(R.string.hwmconf_board_back)));
        // The settings label is found by text and clicked; the next started activity must be the
        // settings screen.
        find(page, board.getString(R.string.hwmconf_mine_settings)).performClick();
        assertEquals(MineSettingActivity.class.getName(),
            await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());

        EditText id = board.findViewById(R.id.board_conf_id_edit);
        // Putting a 9 in front of the real ID gives an ID that was not booked, which the join must
        // refuse with a toast.
        id.setText("9" + confId);
        board.findViewById(R.id.conf_id_join_conf_btn).performClick();
        Toast told = await(ShadowToast::getLatestToast);
        assertEquals(board.getString(R.string.hwmconf_meeting_not_exist_or_ended),
            ((TextView) told.getView().findViewById(ViewIds2.toast_text)).getText().toString());
        // The refused join must not have entered a meeting.
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        id.setText(confId);
        Thread.sleep(1000); // the board's buttons take one tap a second
        board.findViewById(R.id.conf_id_join_conf_btn).performClick();
        Intent meeting = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(InMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        // A successful join both starts the in-meeting screen and leaves the SDK in a conference.
        assertTrue(NativeSDK.getConfMgrApi().isInConf());

        answer.set(null);
        // Leaving goes through the SDK here, since no in-meeting screen is driven in this test.
        // The create that follows starts from outside any meeting.
        NativeSDK.getEvvoVexApi().leaveConf(into(answer)); // as the in-meeting screen's leave does
        await(answer::get);
        Thread.sleep(1000);
        board.findViewById(R.id.create_conf_btn).performClick();
        meeting = await(() -> shadowOf(app).getNextStartedActivity());
        // Create is recognised by the started intent's action, not by its component.
        assertEquals(AppStateHolder.ACTION_CREATE_CONF, meeting.getAction());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
    }

    /**
     * Depth-first search over the view tree that returns the first TextView whose text equals the
     * given string, in child order; it returns null when none matches. contentEquals compares the
     * characters of any CharSequence, so styled text still matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof check in the loop condition lets leaf views skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Each SDK callback writes its result into the shared reference: the error on failure, the
     * data on success. await can then wait on one reference whatever the call.
     */
    private static <T> SdkCallback<T> into(AtomicReference<Object> answer) {
        return new SdkCallback<T>() {
            @Override
            public void onFailed(SDKERR error) {
                answer.set(error);
            }

            @Override
            public void onSuccess(T data) {
                // A success with null data is stored as done, so void calls such as logout still
                // end await's wait instead of looking like no answer.
                answer.set(data == null ? "done" : data);
            }
        };
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        // At most 500 rounds of 10 ms sleep plus a looper run, so about five seconds or more. When
        // the time runs out, null is returned and the caller's assertion or cast then fails.
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
