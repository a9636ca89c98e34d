package com.huawei.hwmchat.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.MeetingScreenDriver;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConfMsgActivityTest extends MeetingScreenDriver {
    /** J27: chat from the "more" menu; messages go both ways, an empty one is not sent, and back leaves the page. */
    @Test
    public void chatReachesTheOthersButNotAnEmptyMessage() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_chat);
        ConfMsgActivity chat = started(ConfMsgActivity.class);
        TextView input = chat.findViewById(ViewIds.et_txt_input);
        View send = chat.findViewById(ViewIds.hwmconf_confmsg_message_send);

        input.setText("Hello Bob");
        send.performClick();
        await(() -> !bob.getReceivedChat().isEmpty());
        input.setText("   ");
        send.performClick();
        bob.sendChat("Hi Alice");
        await(() -> shows(laidOut(chat.getWindow().getDecorView()), "Hi Alice"));
        assertEquals(Arrays.asList("Alice: Hello Bob"), bob.getReceivedChat());
        assertTrue(shows(chat.getWindow().getDecorView(), "Hello Bob"));

        chat.onBackPressed();
        await(chat::isFinishing);
    }
}
