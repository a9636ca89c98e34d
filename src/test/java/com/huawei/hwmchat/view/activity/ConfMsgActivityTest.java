package com.huawei.hwmchat.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.MeetingScreenDriver;
import com.huawei.hwmsdk.NativeSDK;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ConfMsgActivityTest extends MeetingScreenDriver {
    /**
     * Chat from the "more" menu; messages go both ways, an empty one is not sent, one picked attendee gets a
     * private message (the chat so far stays on the page, which names him), and back leaves the page.
     */
    @Test
    public void chatReachesTheOthersButNotAnEmptyMessage() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_chat);
        ConfMsgActivity chat = started(ConfMsgActivity.class);
        TextView input = chat.findViewById(ViewIds.et_txt_input);
        View send = chat.findViewById(ViewIds.hwmconf_confmsg_message_send);
        assertEquals("Everyone", ((TextView) chat.findViewById(ViewIds.private_chat_name)).getText().toString());

        input.setText("Hello Bob");
        send.performClick();
        await(() -> !bob.getReceivedChat().isEmpty());
        input.setText("   ");
        send.performClick();
        bob.sendChat("Hi Alice");
        await(() -> shows(laidOut(chat.getWindow().getDecorView()), "Hi Alice"));
        assertEquals(Arrays.asList("Alice: Hello Bob"), bob.getReceivedChat());
        assertTrue(shows(chat.getWindow().getDecorView(), "Hello Bob"));

        // Privately to Bob, picked on the select page: Carol, who joined, does not get it.
        Participant carol = NativeSdkStandIn.get().join(NativeSDK.getConfStateApi().getMeetingInfo().getConfId(),
            "246810", "Carol");
        await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 3);
        chat.findViewById(ViewIds.ll_select).performClick();
        await(() -> row(chat, "Bob") != null);
        row(chat, "Bob").performClick();
        await(() -> chat.findViewById(ViewIds.et_txt_input) != null);
        waitASecond();
        await(() -> shows(laidOut(chat.getWindow().getDecorView()), "Hi Alice")); // the chat so far shows again
        assertEquals("Bob", ((TextView) chat.findViewById(ViewIds.private_chat_name)).getText().toString());
        ((TextView) chat.findViewById(ViewIds.et_txt_input)).setText("Only for Bob");
        chat.findViewById(ViewIds.hwmconf_confmsg_message_send).performClick();
        await(() -> bob.getReceivedChat().size() == 2);
        assertEquals("Alice: Only for Bob", bob.getReceivedChat().get(1));
        assertTrue(carol.getReceivedChat().isEmpty());

        chat.onBackPressed();
        await(chat::isFinishing);
    }

    /** The row of the attendee of that name on the private chat's select page, once it shows. */
    private static View row(ConfMsgActivity chat, String name) {
        RecyclerView list = laidOut(chat.getWindow().getDecorView()).findViewById(ViewIds.chat_select_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
