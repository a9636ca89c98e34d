/*
 * Drives PDFListActivity under Robolectric, using app, await, enterMeeting and into from
 * MeetingScreenDriver. The first test is one ordered sequence. A screen opened before any PDF
 * exists lists nothing and finishes on back. Two PDFs are then written to the public Downloads
 * folder, and a second screen lists, previews and shares one, first outside and then inside a
 * meeting. A third screen is closed by leaving the conference. The second test grants write
 * storage only and inspects the permission request.
 */
package com.huawei.weLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmconf.presentation.ShareStateManager;
import com.huawei.hwmconf.presentation.view.activity.MeetingScreenDriver;
import com.huawei.hwmsdk.NativeSDK;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.media.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class PDFListActivityTest extends MeetingScreenDriver {
    /**
     * The PDF list shows no file, then the two downloaded ones; one is previewed, its share
     * fails outside a meeting and goes through once the user is in one; the meeting's end closes the list.
     */
    @Test
    public void listsPreviewsAndSharesAPdfIntoTheMeeting() throws Exception {
        // MediaStoreStandIn is registered under the "media" authority before any screen is built,
        // so every screen created afterwards resolves that authority to it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PDFListActivity empty = Robolectric.buildActivity(PDFListActivity.class).setup().get();
        assertEquals(0, ((ListView) empty.findViewById(R.id.pdf_list)).getAdapter().getCount());
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        // The files are written only after the empty screen was checked, so the next screen's
        // count of 2 comes from these two PDFs.
        File slides = pdf("slides.pdf", 3);
        File notes = pdf("notes.pdf", 1);
        PDFListActivity screen = Robolectric.buildActivity(PDFListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.pdf_list);
        assertEquals(2, list.getAdapter().getCount());
        // The test does not fix the list order, so the first item is matched against either path
        // and then kept as the expected share path.
        String first = (String) list.getAdapter().getItem(0);
        assertTrue(Arrays.asList(slides.getPath(), notes.getPath()).contains(first));
        // A null convertView makes the adapter build a fresh row, whose tv_name must show the bare
        // file name without its folder.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(new File(first).getName(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        shadowOf(list).performItemClick(0);
        // Clicking row 0 shows the preview; the image in its first child must hold a drawable, and
        // the title switches to the preview text.
        ViewGroup preview = screen.findViewById(R.id.pdf_preview_view);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertNotNull(((ImageView) ((ViewGroup) preview.getChildAt(0)).getChildAt(0)).getDrawable());
        assertEquals(app.getString(R.string.pdf_acticity_preview),
            ((TextView) screen.findViewById(R.id.pdf_choose_file)).getText().toString());
        View share = screen.findViewById(R.id.pdf_share_btn);
        share.performClick();
        // Waiting until the button is enabled again lets the share attempt complete before the
        // toast is read.
        await(share::isEnabled);
        assertEquals(app.getString(R.string.bfcp_send_failed_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Once in a meeting the same press succeeds: the screen finishes and SharingManager holds
        // the previewed path.
        enterMeeting();
        share.performClick();
        await(screen::isFinishing);
        assertEquals(first, SharingManager.getInstance().getSharePath());
        assertTrue(ShareStateManager.getInstance().isSharing());

        // A fresh screen is opened so that leaving the conference through the native API has an
        // open list to close.
        PDFListActivity open = Robolectric.buildActivity(PDFListActivity.class).setup().get();
        NativeSDK.getEvvoVexApi().leaveConf(into(new AtomicReference<>()));
        await(open::isFinishing);
    }

    /** With only write storage granted, the list asks for the missing read permission. */
    @Test
    public void asksForTheMissingReadPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PDFListActivity screen = Robolectric.buildActivity(PDFListActivity.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
            .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    /**
     * Writes a blank PDF with the given page count into Downloads, creating the folder first;
     * try-with-resources closes the document after saving.
     */
    private File pdf(String name, int pages) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file;
    }
}
