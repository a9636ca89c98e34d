package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertTrue;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CloudLiveStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConfRecordTest extends MeetingScreenDriver {
    /** The SDK keeps its meeting from one test to the next (one process): the app leaves it. */
    @After
    public void leave() throws InterruptedException {
        leaveMeeting();
    }

    /**
     * The host starts cloud recording from the "more" menu, pauses and resumes it, and stops it; Bob
     * sees each. Bob then asks for it, and the host starts it from his request, and lets him record
     * locally, then lets everyone record locally. The host streams the meeting live and stops it.
     */
    @Test
    public void hostStartsAndStopsCloudRecording() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_record_menu_item);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_record_state_btn).performClick();
        confirm();
        await(bob::isRecorded);

        for (boolean recorded : new boolean[] {false, true}) {
            waitASecond();
            tapMoreItem(screen, HwmconfStringIds.hwmconf_record_menu_item);
            ShadowDialog.getLatestDialog().findViewById(ViewIds.iv_cloud_record_pause).performClick();
            await(() -> bob.isRecorded() == recorded);
        }

        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_record_menu_item);
        // the record panel's stop shows its word
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(ViewIds.iv_cloud_record_stop), app.getString(HwmconfStringIds.hwmconf_record_stop)));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.iv_cloud_record_stop).performClick();
        confirm();
        await(() -> !bob.isRecorded());

        bob.requestRecord(true);
        tapText(HwmconfStringIds.hwmconf_do_start); // the host consented when starting it first
        await(bob::isRecorded);

        bob.requestRecord(false);
        tapText(HwmconfStringIds.hwmconf_agree_request);
        await(() -> bob.getNotices().contains("may record locally"));

        // The host lets everyone record locally from the record panel; the panel then names that choice.
        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_record_menu_item);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.ll_local_record_container).performClick();
        tapListItem(HwmconfStringIds.hwmconf_record_everyone);
        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_record_menu_item);
        await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
            app.getString(HwmconfStringIds.hwmconf_record_everyone)));
        ShadowDialog.getLatestDialog().dismiss();

        for (int button : new int[] {HwmconfStringIds.hwmconf_live_start, HwmconfStringIds.hwmconf_live_stop}) {
            waitASecond();
            tapMoreItem(screen, HwmconfStringIds.hwmconf_live);
            tapText(button);
            await(() -> (NativeSDK.getConfStateApi().getConfCloudLive() == CloudLiveStatus.CLOUD_LIVE_RUNNING)
                == (button == HwmconfStringIds.hwmconf_live_start));
        }
    }

    /**
     * Bob, Carol and Dave ask for cloud recording one after another while Bob's request is open; the
     * host rejects Bob's, and the next request shown is Carol's, not Dave's.
     */
    @Test
    public void queuedCloudRecordRequestsShowInTurn() throws InterruptedException {
        enterMeeting();
        String confId = bob.getConfId();
        Participant carol = NativeSdkStandIn.get().join(confId, "246810", "Carol");
        Participant dave = NativeSdkStandIn.get().join(confId, "246810", "Dave");
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 4);

        bob.requestRecord(true);
        await(() -> showsRequestOf("Bob"));
        carol.requestRecord(true);
        dave.requestRecord(true);
        waitASecond();
        tapText(HwmconfStringIds.hwmconf_reject);
        await(() -> bob.getNotices().contains("cloud record request rejected"));
        await(() -> showsRequestOf("Carol"));
    }

    private boolean showsRequestOf(String name) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(HwmconfStringIds.hwmconf_recv_request_start_cloudrecord, name));
    }

    /** Taps the button with this text in the dialog that opens. */
    private void tapText(int textRes) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null
            && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(textRes)));
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(textRes)).performClick();
    }
}
