/*
 * Drives both popups under Robolectric and checks what lands in their views and window. The menu
 * test lays the dialog's RecyclerView out through row() and reads each row's jump icon and
 * unread-count view before tapping a row. The content test hands PopupDialogHelper a ContentView
 * whose height and orientation it controls, then checks the window's gravity and height across a
 * turn to landscape and a release.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The meeting's menus: the list popup marks checked items, shows an arrow on items
 * that open a page and the unread count on the chat item, and reports the tapped item; the
 * content popup (dial pad, breakout list) sits at the bottom in portrait and at the right in
 * landscape.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupDialogTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextUtils.setApplication(activity.getApplication());
    }

    /**
     * Measures the list at exactly 1000 wide and at most 2000 high and lays it out, so rows are
     * bound before the lookup; a position that was not laid out gives null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The drawable resource id Robolectric records for the row's jump icon, or 0 when it has none,
     * which is how a row without an arrow shows up in the assertions.
     */
    private static int jumpIconRes(View row) {
        ImageView jumpIcon = row.findViewById(ViewIds3.more_item_can_jump);
        return jumpIcon.getDrawable() == null ? 0 : shadowOf(jumpIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsItemStatesAndReportsTheTappedItem() {
        // Mute is checked with a right mark, invite has a badge and chat is marked; the assertions
        // below pair each of these with its row's icon.
        PopWindowItem mute = new PopWindowItem(activity, "Mute", 1);
        mute.setChecked(true);
        mute.setHasRightMark(true);
        PopWindowItem invite = new PopWindowItem(activity, "Invite", 2);
        invite.setHasBadge(true);
        PopWindowItem chat = new PopWindowItem(activity, "Chat", 3);
        chat.setMarked(true);
        List<PopWindowItem> tapped = new ArrayList<>();

        MeetingPopupLayout menu = new MeetingPopupLayout(activity, R.style.hwmconf_popupLayout_dialog,
                Arrays.asList(mute, invite, chat))
                .setItemClickListener((item, position) -> tapped.add(item))
                .setGravity(Gravity.BOTTOM);
        // The builder chain returns no dialog, so the latest one Robolectric recorded is taken.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(ViewIds3.hwmconf_popupdialog_recyclerview);
        row(list, 0);
        menu.setMessageNum(3);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(DrawableResourceIds2.hwmconf_menu_allow, jumpIconRes(row(list, 0)));
        assertEquals(DrawableResourceIds2.hwmconf_ic_forward, jumpIconRes(row(list, 1)));
        // Chat, the marked row, has no jump icon but shows the unread-count view that invite's row
        // keeps gone.
        assertEquals(0, jumpIconRes(row(list, 2)));
        assertEquals(View.GONE, row(list, 1).findViewById(ViewIds3.more_chat_message_number).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(ViewIds3.more_chat_message_number).getVisibility());

        // Tapping row 1 reports its item, invite, to the listener and closes the dialog.
        row(list, 1).performClick();
        assertEquals(Arrays.asList(invite), tapped);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void contentPopupFollowsTheOrientation() {
        ContentView content = new ContentView(activity);
        // Portrait is set before show(), so the window opens at the bottom with the 600 height
        // that ContentView.getContentHeight gives.
        PopupDialogHelper helper = new PopupDialogHelper(activity, content).setLandscape(false);
        ContextSafeDialog dialog = helper.show();

        assertTrue(dialog.isShowing());
        assertSame(content, dialog.findViewById(ViewIds.hwmconf_inmeeting_dial_btn));
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals(600, dialog.getWindow().getAttributes().height);

        helper.setLandscape(true);
        assertTrue(content.landscape);
        assertEquals(Gravity.RIGHT, dialog.getWindow().getAttributes().gravity);

        // Dismiss and release close the dialog and take the content view out of its parent.
        helper.dismiss();
        helper.release();
        assertFalse(dialog.isShowing());
        assertEquals(null, content.getParent());
    }

    /**
     * A fixed 600 height and a recorded orientation let the test see what PopupDialogHelper reads
     * and passes on; its id makes it findable inside the dialog.
     */
    private static class ContentView extends FrameLayout implements ContentLayout {
        boolean landscape;

        ContentView(Activity activity) {
            super(activity);
            setId(ViewIds.hwmconf_inmeeting_dial_btn);
        }

        @Override
        public void setLandscape(boolean isLandscape) {
            landscape = isLandscape;
        }

        @Override
        public int getContentHeight() {
            return 600;
        }
    }
}
