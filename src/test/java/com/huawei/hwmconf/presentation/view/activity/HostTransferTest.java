/*
 * Alice, in a meeting with Bob, first checks the host-transfer page's search while Carol is
 * present, then makes Bob host from the participant list and leaves. She rejoins the same meeting
 * through the SDK by ID and password. The test waits for her to get the host role back, checks
 * that Bob lost it and that only one attendee is host, and finds a long toast telling her. The
 * conference ID read at the start is the one the rejoin uses.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.huawei.CloudLink.R;
import com.huawei.contact.AppUser;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class HostTransferTest extends MeetingScreenDriver {
    /** Alice makes Bob host and leaves; back in her own meeting she is its host (a long toast tells her), and Bob no longer: one host. */
    @Test
    public void theCreatorBackTakesTheHostRole() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        String confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        // the transfer page lists Bob and Carol a row each; its search box filters them and its cancel clears it
        Participant carol = NativeSdkStandIn.get().join(confId, "246810", "Carol");
        // The attendee list fills in asynchronously; a count of three means Alice, Bob and Carol
        // are all in before the page is opened.
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 3);
        TransferChairParticipantActivity transfer = Robolectric.buildActivity(TransferChairParticipantActivity.class).setup().get();
        View page = transfer.getWindow().getDecorView();
        await(() -> shows(laidOut(page), "Bob") && shows(page, "Carol"));
        EditText search = transfer.findViewById(ViewIds.conf_search);
        search.requestFocus();
        // "Car" matches Carol only, so Bob's row must disappear while Carol's stays.
        search.setText("Car");
        await(() -> !shows(laidOut(page), "Bob") && shows(page, "Carol"));
        assertTrue(search.getRight() <= transfer.findViewById(ViewIds.conf_cancel_search).getLeft()); // while searching the field ends before Cancel
        row(page, app.getString(HwmconfStringIds.hwmconf_cancel_text)).performClick();
        await(() -> shows(laidOut(page), "Bob"));
        // Carol leaves here so that only Alice and Bob remain; the wait for two attendees after
        // the rejoin depends on it.
        transfer.finish();
        carol.leave();
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 2);
        screen.findViewById(ViewIds.hwmconf_inmeeting_participants_btn).performClick();
        ParticipantActivity list = started(ParticipantActivity.class);
        await(() -> shows(laidOut(list.getWindow().getDecorView()), "Bob"));
        row(list.getWindow().getDecorView(), "Bob").performClick();
        tapListItem(HwmconfStringIds.hwmconf_set_chairman);
        confirm();
        await(() -> bob.getRole() == 1);

        leaveMeeting();
        // Clears the toasts shown so far, so the search below finds one raised by the rejoin.
        ShadowToast.reset();
        NativeSDK.getConfMgrApi().joinConfById((JoinConfByIdParam) new JoinConfByIdParam().setConfPassword("246810")
            .setConfId(confId), new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                // Both callbacks are empty: the rejoin's outcome is read by polling the SDK's
                // state below.
                @Override
                public void onFailed(SDKERR error, JoinConfFailedInfo errorData) {
                }

                @Override
                public void onSuccess(JoinConfResultInfo data) {
                }
            });
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 2);
        await(() -> NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST);
        assertEquals(0, bob.getRole());
        // Counts the ROLE_HOST entries. A count of 1 shows that Alice took the role and no one
        // kept it alongside her.
        int hosts = 0;
        for (AttendeeInfo attendee : NativeSDK.getConfStateApi().getAttendeeList()) {
            hosts += attendee.getRole() == ConfRole.ROLE_HOST ? 1 : 0;
        }
        assertEquals(1, hosts);
        // She is told she is host again, in a long toast.
        String told = app.getString(R.string.hwmconf_role_change_host);
        // await retries until a shown toast's view contains the text; orElse(null) makes it keep
        // polling rather than fail on the first pass.
        Toast toast = AppUser.await(() -> shadowOf(app).getShownToasts().stream()
            .filter(shown -> shows(shown.getView(), told)).findFirst().orElse(null));
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
    }
}
