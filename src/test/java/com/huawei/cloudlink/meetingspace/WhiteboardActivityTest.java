package com.huawei.cloudlink.meetingspace;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J44: the meeting space's whiteboard folder lists the enterprise's saved whiteboard files. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardActivityTest {

    @Test
    public void whiteboardFolderListsTheSavedFiles() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_whiteboardactivity_whiteboard_note));
        View folder = AppUser.open(WhiteboardActivity.class).getWindow().getDecorView();
        assertNotNull(AppUser.await(() -> AppUser.text(folder, "Quarterly review.pdf")));
    }
}
