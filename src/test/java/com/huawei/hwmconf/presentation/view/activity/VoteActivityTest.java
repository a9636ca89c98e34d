package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfStringIds;

@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest extends MeetingScreenDriver {
    /**
     * The host opens the meeting's vote page from the "more" menu, signed in as host by a
     * one-time nonce; the page's "vote" bridge closes it; opened again it gets a new nonce, and back
     * with no page history closes it.
     */
    @Test
    public void hostOpensAndClosesTheVotePage() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        String confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_vote_guest_button);
        await(() -> shadowOf(app).peekNextStartedActivity() != null); // after the nonce's answer
        VoteActivity vote = started(VoteActivity.class);
        Uri page = Uri.parse(vote.getIntent().getStringExtra("requestUrl"));
        assertTrue(page.getPath().endsWith("/vote/" + confId));
        assertTrue("1".equals(page.getQueryParameter("role")) && !page.getQueryParameter("nonce").isEmpty());
        WebView web = AppUser.find(vote.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/vote/" + confId));
        ((VoteActivity.ExitJsBridge) shadowOf(web).getJavascriptInterface("vote")).exit();
        assertTrue(vote.isFinishing());

        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_vote_guest_button);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        VoteActivity again = started(VoteActivity.class);
        Uri second = Uri.parse(again.getIntent().getStringExtra("requestUrl"));
        assertNotEquals(page.getQueryParameter("nonce"), second.getQueryParameter("nonce"));
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
