package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.AppStateHolder;
import unnamed.PrivateSdkApi;
import unnamed.ViewIds;
import unnamed.ViewIds3;

/**
 * Drives the meeting screen for the in-meeting tests as a user does: Alice creates a
 * meeting, Bob's client joins it through the SDK stand-in, and Alice works the meeting screen; Bob
 * sees what she does. One job a test class: each class runs in a process of its own, as the app does.
 */
public abstract class MeetingScreenDriver {
    protected final Application app = RuntimeEnvironment.getApplication();

    protected Participant bob;

    /** The meeting screen that enterMeeting opened, for the system to end it. */
    protected ActivityController<InMeetingActivity> meetingScreen;

    /** Runs the main looper until the condition holds; the SDK answers from its own thread. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The app leaves the meeting it is in, if any, and the SDK answers. */
    protected static void leaveMeeting() throws InterruptedException {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            AtomicReference<Object> left = new AtomicReference<>();
            NativeSDK.getEvvoVexApi().leaveConf(into(left));
            await(() -> left.get() != null);
        }
    }

    protected static <T> SdkCallback<T> into(AtomicReference<Object> answer) {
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

    protected static AttendeeInfo attendee(String name) {
        for (AttendeeInfo info : NativeSDK.getConfStateApi().getAttendeeList()) {
            if (name.equals(info.getName())) {
                return info;
            }
        }
        return null;
    }

    /** Alice signs in and creates a meeting (with cloud recording as her corp allows), Bob joins, the screen opens. */
    protected InMeetingActivity enterMeeting() throws InterruptedException {
        return enterMeeting(false);
    }

    /** As enterMeeting, a video meeting when video is set. */
    protected InMeetingActivity enterMeeting(boolean video) throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AtomicReference<Object> login = new AtomicReference<>();
        PrivateSdkApi.getLoginApi().loginByAccount2(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(login));
        await(() -> login.get() != null);
        AtomicReference<Object> created = new AtomicReference<>();
        NativeSDK.getConfMgrApi().createConf(new CreateConfParam().setConfCommonParam(new ConfCommonParam()
            .setSubject("Weekly review").setGuestPwd("246810").setRecordMode(ConfRecordMode.CONF_RECORD_RECORD)
            .setConfMediaType(video ? ConfMediaType.CONF_MEDIA_VIDEO : ConfMediaType.CONF_MEDIA_AUDIO)),
            into(created));
        await(() -> created.get() != null);
        bob = NativeSdkStandIn.get().join(((CreateConfResult) created.get()).getConfId(), "246810", "Bob");
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 2);

        // The screen opens as AppStateHolder.onConfCreated opens it.
        Intent intent = new Intent(AppStateHolder.ACTION_CREATE_CONF).setClass(app, InMeetingActivity.class)
            .putExtra("subject", "Weekly review").putExtra("isVideo", video)
            .putExtra("isOpenCamera", false).putExtra("isOpenMic", true);
        meetingScreen = Robolectric.buildActivity(InMeetingActivity.class, intent).setup();
        InMeetingActivity screen = meetingScreen.get();
        await(() -> NativeSDK.getDeviceMgrApi().getMicState());
        return screen;
    }

    /** Alice signs in and answers Bob's call to his meeting (Bob's client is bob); the meeting screen opens. */
    protected InMeetingActivity answerBobsCall() throws InterruptedException {
        signIn();
        bob = NativeSdkStandIn.get().call("bob", "Planning", false);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        InMeetingActivity screen = started(InMeetingActivity.class);
        screen.findViewById(ViewIds.conf_accept_btn).performClick();
        await(() -> bob.getAttendeeNames().contains("Alice"));
        waitASecond();
        return screen;
    }

    /** Alice signs in, as the login page does, and stays on the home page: no meeting yet. */
    protected void signIn() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AtomicReference<Object> login = new AtomicReference<>();
        PrivateSdkApi.getLoginApi().loginByAccount2(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(login));
        await(() -> login.get() != null);
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    protected static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** The item with the given text in the list popup that is open, scrolled to, or null. */
    protected View listItem(int textRes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(ViewIds3.hwmconf_popupdialog_recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            laidOut(list);
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && shows(row, app.getString(textRes))) {
                return row;
            }
        }
        return null;
    }

    /** Taps the item with the given text in the list popup that is open, scrolling to it. */
    protected void tapListItem(int textRes) throws InterruptedException {
        View row = listItem(textRes);
        if (row == null) {
            throw new AssertionError("no menu item " + app.getString(textRes));
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Opens the screen's "more" menu and taps the item with the given text. */
    protected void tapMoreItem(InMeetingActivity screen, int textRes) throws InterruptedException {
        screen.findViewById(ViewIds.hwmconf_inmeeting_more_btn).performClick();
        tapListItem(textRes);
    }

    /** Lets a second pass on both clocks: the screens take one tap a second. */
    protected static void waitASecond() throws InterruptedException {
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Confirms the dialog that is open. */
    protected static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.hwmconf_dialog_button_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable row that shows the text: the nearest clickable view around the text. */
    protected static View row(View root, String text) {
        laidOut(root);
        for (Deque<View> queue = new ArrayDeque<>(Collections.singleton(root)); !queue.isEmpty(); ) {
            View view = queue.poll();
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                while (!view.hasOnClickListeners()) {
                    view = (View) view.getParent();
                }
                return view;
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                queue.add(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Builds the activity the app started last, as the system would. */
    protected <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
