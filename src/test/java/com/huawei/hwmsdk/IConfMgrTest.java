/*
 * Exercises meetings through NativeSDK and PrivateSdkApi. Each test signs in, creates a meeting
 * with a guest password, and tracks attendee-list changes through a notify callback. It then
 * checks that another participant added by NativeSdkStandIn joins and sees the app's user, that
 * joining an unknown ID is refused, and that muting travels both ways. await polls the main looper
 * because answers come from the SDK's own thread, and into turns any SdkCallback into a value in
 * an AtomicReference. After each test, any meeting is left and the account logged out.
 */
package com.huawei.hwmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.PrivateSdkApi;

/**
 * Meetings through the SDK façades, held by the native-SDK stand-in: the app creates one, a second
 * participant joins it from another client (added through the stand-in), and what one side does
 * reaches the other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IConfMgrTest {
    /**
     * Holds the latest list from onAttendeeListChanged; it stays null until the first
     * notification, and seen reads it on every poll.
     */
    private final AtomicReference<AttendeeList> attendees = new AtomicReference<>();

    /** Runs the main looper until the condition holds; the SDK answers from its own thread. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 500 rounds of 10 ms, roughly five seconds, running the main looper each
        // round.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After a timeout the test fails here instead of going on with missing data.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Being generic, this one helper fits callbacks of any result type.
     */
    private static <T> SdkCallback<T> into(AtomicReference<Object> answer) {
        return new SdkCallback<T>() {
            @Override
            public void onFailed(SDKERR error) {
                answer.set(error);
            }

            @Override
            public void onSuccess(T data) {
                // Void and other null results store "done", so the reference still becomes
                // non-null and await stops; failures store the SDKERR.
                answer.set(data == null ? "done" : data);
            }
        };
    }

    /**
     * Returns the first attendee whose name matches exactly in the last notified list, or null
     * when there is no match or no list yet.
     */
    private AttendeeInfo seen(String name) {
        AttendeeList list = attendees.get();
        // An empty list stands in for a missing notification, so callers can poll seen before any
        // list arrives.
        for (AttendeeInfo info : list == null ? List.<AttendeeInfo>of() : list.getAttendeeInfos()) {
            if (name.equals(info.getName())) {
                return info;
            }
        }
        return null;
    }

    /** Signs in as alice, creates a meeting and returns what createConf answered. */
    private CreateConfResult createMeeting() throws InterruptedException {
        // Only waits for some answer; the login result itself is not checked.
        AtomicReference<Object> login = new AtomicReference<>();
        PrivateSdkApi.getLoginApi().loginByAccount2(new AccountAuthInfo().setAccount("alice").setPassword("Alice@2024"),
            into(login));
        await(() -> login.get() != null);
        // Registered before createConf, so list changes caused by creating the meeting and by
        // later joins are all recorded.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new ConfStateNotifyCallback() {
            @Override
            public void onAttendeeListChanged(AttendeeList attendeeList) {
                attendees.set(attendeeList);
            }
        });
        AtomicReference<Object> created = new AtomicReference<>();
        NativeSDK.getConfMgrApi().createConf(new CreateConfParam().setConfCommonParam(
            new ConfCommonParam().setSubject("Weekly review").setGuestPwd("246810")), into(created));
        await(() -> created.get() != null);
        // The cast assumes success; a failed creation stores an SDKERR, and the cast then throws
        // ClassCastException.
        return (CreateConfResult) created.get();
    }

    @After
    public void leaveAndSignOut() throws InterruptedException {
        // A test may already have left the meeting, so leaving happens only when still in one;
        // logout always runs.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            AtomicReference<Object> left = new AtomicReference<>();
            NativeSDK.getEvvoVexApi().leaveConf(into(left));
            await(() -> left.get() != null);
        }
        AtomicReference<Object> out = new AtomicReference<>();
        NativeSDK.getLoginApi().logout(into(out));
        await(() -> out.get() != null);
    }

    @Test
    public void createdMeetingIsJoinedBySecondParticipant() throws InterruptedException {
        CreateConfResult meeting = createMeeting();
        // The guest password set at creation comes back in the result.
        assertEquals("246810", meeting.getGuestPwd());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());

        Participant bob = NativeSdkStandIn.get().join(meeting.getConfId(), "246810", "Bob");
        // Waits for the notify callback to list the new name; the count check after it relies on
        // this.
        await(() -> seen("Bob") != null);
        // Two entries: the signed-in user plus the participant who just joined.
        assertEquals(2, NativeSDK.getConfStateApi().getAttendeeList().size());
        // The other side's own list must contain the signed-in user's display name.
        assertTrue(bob.getAttendeeNames().contains("Alice"));
    }

    @Test
    public void joinWithUnknownIdIsRefused() throws InterruptedException {
        // A meeting is created only to get a real ID, then left so the app is free to join again.
        CreateConfResult meeting = createMeeting();
        AtomicReference<Object> left = new AtomicReference<>();
        NativeSDK.getEvvoVexApi().leaveConf(into(left));
        await(() -> left.get() != null);

        AtomicReference<SDKERR> refused = new AtomicReference<>();
        // Prefixing "1" gives an ID that differs from the created one; for example, 123 becomes
        // 1123.
        NativeSDK.getConfMgrApi().joinConfById((JoinConfByIdParam) new JoinConfByIdParam().setConfPassword("246810")
                .setConfId("1" + meeting.getConfId()),
            new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                @Override
                public void onFailed(SDKERR error, JoinConfFailedInfo errorData) {
                    refused.set(error);
                }

                @Override
                public void onSuccess(JoinConfResultInfo data) {
                }
            });
        await(() -> refused.get() != null);
        assertEquals(SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST, refused.get());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    @Test
    public void muteReachesTheOtherSide() throws InterruptedException {
        CreateConfResult meeting = createMeeting();
        Participant bob = NativeSdkStandIn.get().join(meeting.getConfId(), "246810", "Bob");
        await(() -> seen("Bob") != null);

        AtomicReference<Object> muted = new AtomicReference<>();
        // The userId comes from the app's notified list, not from the other participant.
        NativeSDK.getEvvoVexApi().muteAttendee(seen("Bob").getUserId(), true, into(muted));
        await(() -> muted.get() != null);
        assertTrue(bob.isMuted());

        bob.muteSelf(false);
        // The other side unmutes itself, and seen re-reads the latest list on each poll until the
        // change arrives.
        await(() -> !seen("Bob").getIsMute());
    }
}
