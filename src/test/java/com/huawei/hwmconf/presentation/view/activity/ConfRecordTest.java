package com.huawei.hwmconf.presentation.view.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConfRecordTest extends MeetingScreenDriver {
    /**
     * J26: the host starts cloud recording from the "more" menu, pauses and resumes it, and stops it; Bob
     * sees each. Bob then asks for it, and the host starts it from his request.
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
        ShadowDialog.getLatestDialog().findViewById(ViewIds.iv_cloud_record_stop).performClick();
        confirm();
        await(() -> !bob.isRecorded());

        bob.requestRecord(true);
        await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(HwmconfStringIds.hwmconf_do_start)));
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(HwmconfStringIds.hwmconf_do_start)).performClick();
        await(bob::isRecorded);
    }
}
