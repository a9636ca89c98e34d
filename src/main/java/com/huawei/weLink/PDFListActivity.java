/*
 * Lets the user pick a PDF from shared storage, preview it and share it into a meeting. Once
 * storage permission is held, the media store is queried for paths ending in .pdf. Four parallel
 * lists (path, name, size text, date text) are filled at the same index for the list adapter.
 * Tapping a row copies its path into selectedPath and shows the first page in a ReaderView; the
 * share button then disables itself and asks WeLinkActivity.instance to start the BFCP send. The
 * outcome arrives through onShareResult, which on success stores the path with SharingManager and
 * closes the activity, while onCallClosed closes it when the call ends.
 */
package com.huawei.weLink;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.CloudLink.R;
import com.huawei.reader.PdfPageAdapter;
import com.huawei.reader.ReaderView;
import com.huawei.weLink.meeting.MeetingManager;

import com.huawei.hwmconf.presentation.ShareStateManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import unnamed.ActivityStackManager;
import unnamed.ErrorLogHelper;

public class PDFListActivity extends BaseActivity implements View.OnClickListener, com.huawei.weLink.widget.BfcpShareListener {
    private ListView listView;
    private FrameLayout previewContainer;
    private TextView shareButton;
    private TextView chooseButton;
    private View backButton;
    private PdfAdapter adapter;
    /**
     * filePaths, fileNames, fileSizes and fileDates are parallel: entry i of each describes the
     * same file, and the adapter reads all four at the same position.
     */
    private ArrayList<String> filePaths;
    private ArrayList<String> fileNames;
    private ArrayList<String> fileSizes;
    private ArrayList<String> fileDates;
    private SimpleDateFormat dateFormat;
    /**
     * Holds the chosen path; it is cleared and refilled in place rather than replaced, and this
     * same object is handed to SharingManager on a successful share.
     */
    private final StringBuffer selectedPath = new StringBuffer();
    private com.huawei.reader.doc.PdfDocument pdfDocument;
    /**
     * One toast is reused for both the unreadable-file and the share-failure messages, with its
     * text swapped before each show.
     */
    private Toast toast;
    private ReaderView readerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_pdf_list);
        listView = (ListView)findViewById(R.id.pdf_list);
        previewContainer = (FrameLayout)findViewById(R.id.pdf_preview_view);
        shareButton = (TextView)findViewById(R.id.pdf_share_btn);
        chooseButton = (TextView)findViewById(R.id.pdf_choose_file);

        // Hidden until a preview succeeds; hidePdfPreview hides it again.
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(this);
        backButton = findViewById(R.id.pdf_back_ic);
        backButton.setOnClickListener(this);

        dateFormat = new SimpleDateFormat("yyyy年MM月dd");

        filePaths = new ArrayList();
        fileNames = new ArrayList();
        fileSizes = new ArrayList();
        fileDates = new ArrayList();

        adapter = new PdfAdapter();

        // Must run after the four lists and the adapter exist, because it scans and refreshes at
        // once when permission is already held.
        requestStoragePermission();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reset before appending so the buffer holds only this row's path.
                selectedPath.setLength(0);
                selectedPath.append(filePaths.get(position));
                ErrorLogHelper.logDebug("PDFListActivity", "send Pdf path : " + selectedPath.toString());
                showPdfPreview(selectedPath);
                chooseButton.setText(R.string.pdf_acticity_preview);
            }
        });

        toast = Toast.makeText(PDFListActivity.this, R.string.pdf_acticity_error_type_toast, Toast.LENGTH_SHORT);
        // The view state is set to 6 on entry and to 3 when back leaves the list; the observer
        // registered on the next line is removed in onDestroy.
        MeetingManager.getInstance().setViewState(6);
        WeLinkActivity.instance.registerObserver(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults)  {
        // Request code 100 matches requestStoragePermission. Any denied permission finishes the
        // activity at once, and the scan runs only when none is denied.
        switch (requestCode) {
            case 100:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        ErrorLogHelper.logInfo("PDFListActivity", "Permissions --> Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        ErrorLogHelper.logInfo("PDFListActivity", "Permissions --> Permission Denied: " + permissions[i]);
                        finish();
                        return;
                    }
                }
                scanPdfFiles(".pdf");
                refreshList();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pdf_back_ic:
                ErrorLogHelper.logDebug("PDFListActivity", "pdf_back_ic clicked");
                // Back first closes an open preview and leaves the screen only when the list is
                // showing; onBackPressed follows the same rule.
                if (previewContainer.getVisibility() == View.VISIBLE) {
                    hidePdfPreview();
                } else {
                    ActivityStackManager.getInstance().finishActivity(PDFListActivity.this);
                }
                break;
            case R.id.pdf_share_btn:
                ErrorLogHelper.logDebug("PDFListActivity", "pdf_share_btn clicked");
                startBfcpShare();
                break;
        }
    }

    /**
     * Matches rows of the external files table whose _data path ends with the extension, so .pdf
     * becomes the LIKE pattern %.pdf. Results are appended to filePaths without clearing it, and
     * the returned list is that same field.
     */
    public ArrayList<String> scanPdfFiles(String extension) {
        String[] columns = { "_data"};
        Cursor cursor = getContentResolver().query(Uri.parse("content://media/external/file"), columns, "_data like ? ",new String[] { "%" + extension }, null);

        // A null cursor or an empty result leaves all four lists unchanged.
        if ((cursor != null) && (cursor.moveToFirst())) {
            int columnIndex = cursor.getColumnIndex("_data");
            do {
                String filePath = cursor.getString(columnIndex);
                if (isValidFile(filePath)) {
                    filePaths.add(filePath);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return filePaths;
    }

    /**
     * The short-circuit order matters: addFileInfo runs only for a non-null path that is not a
     * directory. It appends to the three info lists before filePaths gets the path, so in the
     * normal case all four lists grow by one together.
     */
    private boolean isValidFile(String path) {
        return (path != null) && !new File(path).isDirectory() && !addFileInfo(path);
    }

    /**
     * Records name, size and date of the file and tells whether it is a directory.
     */
    private boolean addFileInfo(String path) {
        // Returns true only for an existing directory, so for the ordinary files passed in by
        // isValidFile it returns false.
        boolean isdir = true;
        File tmp = new File(path);

        fileNames.add(tmp.getName());
        // The size is converted to kilobytes first. Below 1,000,000 bytes it shows as rounded KB
        // (500,000 bytes gives 488KB). Below 1,000,000,000 bytes it shows as MB with two decimals
        // (5,242,880 gives 5.00MB), and beyond that as GB (2,147,483,648 gives 2.00GB). The
        // decimal separator follows the default locale.
        double fileSize = tmp.length() / 1024.0;
        if (tmp.length() < 1000000L) {
            fileSizes.add(Math.round(fileSize) + "KB");
        } else if ((tmp.length() >= 1000000L) && (tmp.length() < 1000000000L)) {
            fileSizes.add(String.format("%.2f", new Object[] { Double.valueOf(fileSize / 1024.0) }) + "MB");
        } else {
            fileSizes.add(String.format("%.2f", new Object[] { Double.valueOf(fileSize / 1024.0 / 1024.0) }) + "GB");
        }
        // The date pattern stops at the day number, so the day suffix is appended here. A missing
        // file yields length 0 and modification time 0.
        fileDates.add(dateFormat.format(new Date(tmp.lastModified())) + "日");

        return (!tmp.exists() || !tmp.isDirectory()) ? false : isdir;
    }

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both write and read storage are checked, and only the missing ones are requested,
            // under code 100.
            boolean storagePermission1 = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") ==  PackageManager.PERMISSION_GRANTED;
            boolean storagePermission2 = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") ==  PackageManager.PERMISSION_GRANTED;
            List<String> permissionNeedToGrant = new ArrayList<>();
            if (!storagePermission1) {
                permissionNeedToGrant.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (!storagePermission2) {
                permissionNeedToGrant.add("android.permission.READ_EXTERNAL_STORAGE");
            }

            if (!permissionNeedToGrant.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissionNeedToGrant.toArray(new String[0]), 100);
            } else {// 查询PDF文件更新到fileList上面显示
                scanPdfFiles(".pdf");
                refreshList();
            }
        }
    }

    /**
     * function : bfcp Share,Pdf Document to Bfcp / Discuss
     */
    private void startBfcpShare() {
        ErrorLogHelper.logDebug("PDFListActivity", "[BFCP] enter pdfListActStartBfcpSend");
        // Stays disabled until onShareResult re-enables it, so one tap starts one send.
        shareButton.setEnabled(false);
        WeLinkActivity.instance.startBfcpSend();
    }

    private void showPdfPreview(StringBuffer path) {
        ErrorLogHelper.logDebug("PDFListActivity", "[BFCP] enter showPdfPreviewView");
        // A page count of zero or less is treated as an unreadable or non-PDF file.
        pdfDocument = new com.huawei.reader.doc.PdfDocument(this, path.toString());
        if (pdfDocument.countPages() <= 0) {
            ErrorLogHelper.logDebug("PDFListActivity", "[BFCP] readDoc error");
            toast.setText(R.string.pdf_acticity_error_type_toast);
            toast.show();
        } else {
            readerView = new ReaderView(this);
            readerView.setAdapter(new PdfPageAdapter(this, pdfDocument));
            // Opens at the first page, index 0.
            readerView.setDisplayView(0);
            addViewToContainer(readerView, previewContainer);
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always returns false; both callers ignore the value.
     */
    private boolean hidePdfPreview() {
        ErrorLogHelper.logDebug("PDFListActivity", "[BFCP] enter pdfPreviewBack");
        chooseButton.setText(R.string.pdf_acticity_choose);
        previewContainer.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logDebug("PDFListActivity", "[BFCP] enter onDestroy unregisterObserver");
        // Balances the registerObserver call in onCreate.
        WeLinkActivity.instance.unregisterObserver(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ErrorLogHelper.logDebug("PDFListActivity", "[BFCP] enter onBackPressed");
        if (previewContainer.getVisibility() == View.VISIBLE) {
            ErrorLogHelper.logDebug("PDFListActivity", "[BFCP] Back to pdf List");
            hidePdfPreview();
        } else {
            MeetingManager.getInstance().setViewState(3);
            super.onBackPressed();
        }
    }

    @Override
    public void onCallClosed() {
        ErrorLogHelper.logDebug("PDFListActivity", "[BFCP] enter onCallClosed finish PdfListActivity");
        // Closes the screen when the call ends, whether or not a preview is open.
        ActivityStackManager.getInstance().finishActivity(this);
    }

    /**
     * @param result whether the share succeeded
     */
    @Override
    public void onShareResult(boolean result) {
        // Re-enabled first, so a failed share can be retried from the same preview.
        shareButton.setEnabled(true);
        if (result) {
            WeLinkActivity.instance.onBfcpSendSuccess();
            // Stores the chosen path and marks sharing on before the list closes.
            SharingManager.getInstance().setSharePath(selectedPath);
            ShareStateManager.getInstance().setSharing(true);
            ActivityStackManager.getInstance().finishActivity(this);
        } else {
            toast.setText(R.string.bfcp_send_failed_toast);
            toast.show();
        }
    }

    private class PdfAdapter
            extends BaseAdapter {
        /**
         * Initialized with the adapter, so the inflater is fetched once per adapter.
         */
        private LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

        public PdfAdapter() {}

        /**
         * The row count follows filePaths; the other three lists must be at least as long, because
         * getView reads them at the same position.
         */
        public int getCount() {
            return filePaths.size();
        }

        public Object getItem(int position) {
            return filePaths.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered; otherwise the holder cached
            // in the tag avoids repeated findViewById calls.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_pdf_list, null);
                viewHolder.nameView = ((TextView)convertView.findViewById(R.id.tv_name));
                viewHolder.timeSizeView = ((TextView)convertView.findViewById(R.id.tv_time_size));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            viewHolder.nameView.setText((CharSequence)fileNames.get(position));
            // Shows the date text, two spaces, then the size text, such as 488KB.
            viewHolder.timeSizeView.setText(fileDates.get(position) + "  " + fileSizes.get(position));

            return convertView;
        }

        class ViewHolder {
            private TextView nameView;
            private TextView timeSizeView;

            ViewHolder() {}
        }
    }
}
