/*
 * Drives the home page's scan flow end to end. Alice is signed in and books a meeting through the
 * SDK callbacks. Each scan opens the capture page, hands the code text to its scanner view and
 * follows the pages the app starts in turn. Because every step answers on another thread or a
 * later looper pass, each read goes through await. That method retries a supplier until it gives
 * something non-null, so callbacks and lookups here return null while nothing has happened yet.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hwmqrcode.CaptureActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import unnamed.HwmconfResourceIds2;
import unnamed.SiteConfig;
import unnamed.ViewIds;

/**
 * Room terminals' QR codes scanned on the home page: a hard terminal's code invites it into a meeting one
 * holds (an unknown one is refused); a room terminal's pair code pairs it and calls it into the meeting, and
 * leaving the pairing ends it; a terminal called twice stands once in the meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteHardTerminalActivityTest {

    @Test
    public void scannedTerminalIsInvitedIntoTheMeeting() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Object> answer = new AtomicReference<>();
        // into stores the error or the result, and "done" when the result is null, so a non-null
        // answer means the login has replied either way.
        SiteConfig.getLoginApi().authByAccount(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(answer));
        await(answer::get);
        // This clears the login's reply so that the await below waits for the booking and does not
        // return at once on the stale value.
        answer.set(null);
        NativeSDK.getConfMgrApi().bookConf(new BookConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Room talk")), into(answer));
        await(answer::get);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();

        // An unknown terminal number ends on the result page with "failure" and a known one with
        // "success". Each call scans, joins the listed meeting and reads the result extra.
        assertEquals("failure", invite(home, "99299999"));
        assertEquals("success", invite(home, "99200001"));

        // validTime is the current time in seconds plus 600, so the code stays valid for ten
        // minutes. For example, 5,000,000 ms gives 5000 + 600 = 5600.
        scan(home, "cloudlink://welinksoftclient/h5page?page=synergism&pairCode=482913&signKey=c2vrzvHvDHN3ETTgx77uTH"
            + "&validTime=" + (System.currentTimeMillis() / 1000 + 600) + "&supportController=false");
        InviteMaxHubActivity pairing = Robolectric.buildActivity(InviteMaxHubActivity.class,
            started(InviteMaxHubActivity.class)).setup().get();
        // findViewById returns null until the meeting row is bound, so await polls until the join
        // button exists before tapping it.
        await(() -> pairing.<View>findViewById(HwmconfResourceIds2.conf_list_item_join_btn)).performClick();
        View paired = pairing.findViewById(HwmconfResourceIds2.invite_success_layout);
        // await only stops on non-null values, so the condition is mapped to View.VISIBLE when it
        // holds and to null otherwise.
        assertEquals(View.VISIBLE, (int) await(() -> paired.getVisibility() == View.VISIBLE ? View.VISIBLE : null));

        // Leaving the pairing, confirmed, ends it and closes the page.
        pairing.onBackPressed();
        // The right button of the dialog raised by the back press is the confirmation; the page
        // should then finish.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.hwmconf_dialog_button_right).performClick();
        assertEquals(Boolean.TRUE, await(() -> pairing.isFinishing() ? true : null));
        // Called by its number, then paired, the terminal stands once in the meeting, as another attendee sees it.
        CreateConfResult booked = (CreateConfResult) answer.get();
        // The terminal was invited by number earlier and then paired, yet it must appear exactly
        // once in the list Bob's client sees after joining with the guest password.
        assertEquals(1, Collections.frequency(NativeSdkStandIn.get().join(booked.getConfId(), booked.getGuestPwd(), "Bob")
            .getAttendeeNames(), "Room 1"));
    }

    /** Scans the terminal's code from the home page, joins it to the listed meeting and reads the result page's answer. */
    private static String invite(HomePageActivity home, String number) throws InterruptedException {
        scan(home, "cloudlink://meeting.example/h5page?page=synergism&corpid=corp-standin&contactInfo=" + number
            + "&contactInfotype=siptrunk");
        // started skips any intents queued before the invite page, such as the scan result of the
        // previous call.
        Intent invite = started(InviteHardTerminalActivity.class);
        InviteHardTerminalActivity page = Robolectric.buildActivity(InviteHardTerminalActivity.class, invite).setup().get();
        View join = await(() -> page.findViewById(HwmconfResourceIds2.conf_list_item_join_btn));
        join.performClick();
        // The join leads to the result page, whose "result" extra carries the outcome string.
        return started(ScanResultActivity.class).getStringExtra("result");
    }

    /** Taps more, then scan, and lets the scanner read the text. */
    private static void scan(HomePageActivity home, String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        home.findViewById(R.id.hwmeeting_more_btn).performClick();
        PopupWindow menu = await(() -> shadowOf(app).getLatestPopupWindow());
        ((View) find(menu.getContentView(), home.getString(R.string.hwmconf_scan)).getParent()).performClick();
        Intent route = started(CaptureActivity.class);
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, route).setup();
        // The scanner view is found anywhere in the capture page's tree and given the text as if
        // it had read the code.
        find(scanner.get().getWindow().getDecorView(), RemoteView.class).deliverResult(text);
        // The capture page is ended so that the home page is the active one again before the next
        // step.
        scanner.pause().stop().destroy();
    }

    /** The next page of this class that the app started, past requests such as the system's permission prompt. */
    private static Intent started(Class<?> page) throws InterruptedException {
        // This drains the started-intent queue, dropping entries without a component (for example
        // the system's permission request) and entries for other classes. A null return makes
        // await run the looper and try again.
        Intent intent = await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && (next.getComponent() == null || !page.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next;
        });
        // On timeout intent is null and the comparison fails with null against the expected class
        // name.
        assertEquals(page.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /**
     * This is a depth-first, pre-order search: the view itself is checked first, then each child
     * subtree in order, and the first match is returned. It returns null if nothing matches.
     */
    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The search has the same shape as the class search. contentEquals compares the label's
     * CharSequence, styled or not, with the wanted text.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The callback writes only into the shared reference. Both success and failure leave a
     * non-null value, which is what callers' await loops wait for.
     */
    private static <T> SdkCallback<T> into(AtomicReference<Object> answer) {
        return new SdkCallback<T>() {
            @Override
            public void onFailed(SDKERR error) {
                answer.set(error);
            }

            @Override
            public void onSuccess(T data) {
                answer.set(data == null ? "done" : data);
            }
        };
    }

    /** Runs the main looper until the answer, which may come from the SDK's own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        // The supplier is checked once before any sleep, then up to 300 times with 10 ms sleeps
        // and a main-looper idle between them, about three seconds in all. The last value is
        // returned, null if nothing showed.
        T value = answer.get();
        for (int i = 0; i < 300 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
