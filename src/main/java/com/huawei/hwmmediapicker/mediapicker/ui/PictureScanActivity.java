/*
 * Shows pictures full screen for browsing and picking, and returns the chosen items to the caller.
 * The launch intent decides how it behaves: parseIntentExtras fills the options first, then
 * initView reads the rest of the intent, but only when status is 2. It then builds either a
 * swipeable pager over a media folder or over the current selection, or a single compressed
 * picture in bigHeadView. Every selection change edits the shared selectedPaths list, then
 * refreshes the send button, the thumbnail strip and the check icons together. The confirm button
 * sends the list as the activity result and on the event bus; back returns it only in pager mode.
 */
package com.huawei.hwmmediapicker.mediapicker.ui;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmmediapicker.mediapicker.adapter.HorizontalRecycleViewAdapter;
import com.huawei.hwmmediapicker.mediapicker.adapter.MultiSendAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import unnamed.ViewIds3;
import unnamed.HwmconfStringIds;
import unnamed.MediaItem;
import unnamed.ErrorLogHelper;
import unnamed.MediaConstants;
import unnamed.MediaBucket;
import unnamed.LocalMediaLoader;
import unnamed.EventDispatcher;
import unnamed.SelectedPathsEvent;
import unnamed.MediaSourceManager;
import unnamed.ToastHelper;
import unnamed.ImageCompressor;
import unnamed.HwmconfDrawableIds;
import unnamed.ImageFileHelper;
import unnamed.BitmapUtils;
import unnamed.ExifOrientationUtils;
import unnamed.FileUtil;
import org.greenrobot.eventbus.EventBus;

public class PictureScanActivity extends BaseActivity implements ViewPager.OnPageChangeListener, HorizontalRecycleViewAdapter.OnItemClickListener {
    private static final String TAG = "PictureScanActivity";
    private ViewPager pictureViewPager;
    private RecyclerView selectListView;
    private ZoomImageView bigHeadView;
    private View bottomListView;
    private ImageView chooseCheckView;
    private View bottomLayout;
    private ViewGroup selectLayout;
    private ViewGroup fullImageLayout;
    private ImageView fullImageView;
    /**
     * Path of the picture the screen was opened on; it picks the starting page and, in single
     * picture mode, is the uncompressed source.
     */
    private String oldPath;
    /**
     * Raw list of MediaItem entries forming the selection; in preview mode removed items stay in
     * it flagged as deleted until the result is built.
     */
    private List selectedPaths = null;
    /**
     * True when pictures are paged from a folder or the selection; false shows one picture in
     * bigHeadView.
     */
    private boolean fromChooseMedia = false;
    /**
     * Destination of the compressed copy made in single picture mode; getCurrentPicture returns
     * this path in that mode.
     */
    private String tempFilePath;
    /**
     * Either "scan", where picks are added and removed and the count limit applies, or "preview",
     * where the pager shows the selection and picks toggle a deleted flag; readIntent defaults to
     * "scan".
     */
    private String scanType;
    /**
     * Limit compared with the file length; zero or less turns the check off.
     */
    private long fileMaxSize;
    private int maxCount = MediaConstants.DEFAULT_MAX_COUNT;
    private MediaBucket.MediaFileType mediaFileType;
    /**
     * Most recent decoded bitmap; logDestroy recycles it.
     */
    private Bitmap currentBitmap;
    /**
     * Only the value 2 is acted on: it enables reading the intent, the confirm action, the result
     * on back and toggling the bars.
     */
    private int status;
    private int fromActivity;
    private int alreadySelectedCount;
    /**
     * Whether the full image option is on; toggleFullImage copies it from the current item.
     */
    private boolean selectFullImage;
    /**
     * String resource for the send button label, taken from the media_type extra.
     */
    private int sendButtonTextRes;

    /**
     * Shared by the check and full image views, and also invoked directly in updateChooseMode.
     */
    private final View.OnClickListener clickListener = this::onViewClick;

    /**
     * Adds a picture to the selection after a count check and a size check, and returns whether it
     * did. With maxCount 9 and alreadySelectedCount 0, a pick in scan mode is refused with a toast
     * once the list holds 9.
     */
    private boolean trySelectPicture(MediaItem mediaItem) {
        if (selectedPaths.size() >= maxCount - alreadySelectedCount && ("scan".equals(scanType))) {
            showToast(maxCount == 1 ? getString(HwmconfStringIds.hwmconf_greatest_picture_count_one) :
                    String.format(getString(R.string.hwmconf_mediapicker_greatest_picture_count), maxCount));
            return false;
        }

        // A file over the size limit is refused without a toast, unlike the count check.
        long maxSize = fileMaxSize;
        if (maxSize > 0 && FileUtil.getFile(mediaItem.getFilePath()).length() > maxSize) {
            return false;
        }

        // Preview mode re-marks the entry at the current pager index instead of adding, since the
        // pager pages are the entries of selectedPaths.
        if ("preview".equals(scanType)) {
            ((MediaItem) selectedPaths.get(pictureViewPager.getCurrentItem())).setDel(false);
        } else if ("scan".equals(scanType)) {
            selectedPaths.add(mediaItem);
        }
        ((HorizontalRecycleViewAdapter) selectListView.getAdapter()).selectItem(mediaItem);
        return true;
    }

    /**
     * Closes through super.onBackPressed; calling this.onBackPressed would come back here through
     * handleBack and loop.
     */
    private void returnSelectedResult() {
        // Only this case sets a result. Otherwise the screen closes with no result set.
        if (status == 2 && fromChooseMedia) {
            // Entries flagged deleted during preview are dropped so the caller only receives kept
            // ones.
            if ("preview".equals(scanType)) {
                for (Iterator iterator = selectedPaths.iterator(); iterator.hasNext(); ) {
                    MediaItem mediaItem = (MediaItem) iterator.next();
                    if (mediaItem.isDel()) {
                        iterator.remove();
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("choose_media", true);
            intent.putExtra("selectpaths", (ArrayList) selectedPaths);
            intent.putExtra("select_full_img", selectFullImage);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Flips selection of the visible picture. In scan mode a selected picture is removed; in
     * preview mode it is flagged deleted instead, so list indexes stay aligned with pager pages.
     * The count shown is the number of unflagged entries, e.g. three entries with one flagged
     * gives 2.
     */
    private void toggleChoose() {
        if (selectedPaths == null) {
            selectedPaths = new ArrayList();
        }
        MediaItem currentPicture = getCurrentPicture();
        if (currentPicture == null) {
            ErrorLogHelper.logError("", "don't have file path.");
            return;
        }

        int count = 0;
        if (selectedPaths.contains(currentPicture) && !currentPicture.isDel()) {
            if ("scan".equals(scanType)) {
                selectedPaths.remove(currentPicture);
                count = selectedPaths.size();
            } else if ("preview".equals(scanType)) {
                int currentItem = pictureViewPager.getCurrentItem();
                ((MediaItem) selectedPaths.get(currentItem)).setDel(true);
                for (Iterator iterator = selectedPaths.iterator(); iterator.hasNext(); ) {
                    if (!((MediaItem) iterator.next()).isDel()) {
                        count++;
                    }
                }
            }
        } else {
            // A refused pick leaves the button and icons unchanged.
            boolean b = trySelectPicture(currentPicture);
            if (!b) {
                return;
            }
            for (Iterator iterator = selectedPaths.iterator(); iterator.hasNext(); ) {
                if (!((MediaItem) iterator.next()).isDel()) {
                    count++;
                }
            }
        }
        updateSendButton(count);
        updateCheckState(currentPicture);
    }

    /**
     * Syncs the two check icons with the state. In single picture mode it also points the item at
     * the original file when full image is on and at the compressed copy when off, which decides
     * what file is sent.
     */
    private void updateCheckState(MediaItem mediaItem) {
        if (mediaItem == null) {
            return;
        }
        if (selectFullImage) {
            if (!fromChooseMedia) {
                mediaItem.setFilePath(oldPath);
            }
            fullImageView.setImageResource(HwmconfDrawableIds.hwmconf_mediapicker_contact_checkmark_blue);
        } else {
            if (!fromChooseMedia) {
                mediaItem.setFilePath(tempFilePath);
            }
            fullImageView.setImageResource(HwmconfDrawableIds.hwmconf_mediapicker_contact_checkmark_non);
        }

        if (selectedPaths.contains(mediaItem) && !mediaItem.isDel()) {
            chooseCheckView.setImageResource(HwmconfDrawableIds.hwmconf_mediapicker_pic_selected_click);
        } else {
            chooseCheckView.setImageResource(HwmconfDrawableIds.hwmconf_mediapicker_pic_selected_normal);
        }
    }

    private void onViewClick(View view) {
        if (view.getId() == ViewIds3.chooseCheck) {
            toggleChoose();
        } else if (view.getId() == ViewIds3.full_image) {
            toggleFullImage();
        }
    }

    private void onSelectListClick(View view) {
        this.setBarsVisibleIfChoose(true);
    }

    /**
     * Toggles the full image option for the current picture, selecting the picture first when
     * nothing is selected yet.
     */
    private void toggleFullImage() {
        MediaItem mediaItem = getCurrentPicture();
        if (mediaItem == null) {
            return;
        }
        // In single picture mode getCurrentPicture builds a new item on each call, so the change
        // goes to the first stored entry; get(0) expects the automatic check click in
        // updateChooseMode to have added one.
        if (!fromChooseMedia && tempFilePath.equals(mediaItem.getFilePath())) {
            mediaItem = (MediaItem) selectedPaths.get(0);
        }

        // Turning the option on with an empty selection also selects the picture; a refused pick
        // aborts the toggle.
        if (!mediaItem.isFullImage() && !selectedPaths.contains(mediaItem) && selectedPaths.size() == 0) {
            if (!trySelectPicture(mediaItem)) {
                return;
            }
        }

        mediaItem.setIsFullImage(!mediaItem.isFullImage());
        selectFullImage = mediaItem.isFullImage();
        updateSendButton(selectedPaths.size());
        updateCheckState(mediaItem);
    }

    /**
     * Decodes at the requested size and, on OutOfMemoryError, retries with both sides halved, e.g.
     * 1080x2340 then 540x1170, recursing while decoding runs out of memory.
     */
    private Bitmap decodeBitmap(String decodeType, int reqWidth, int reqoutHeight) {
        try {
            currentBitmap = BitmapUtils.decodeSampledFile(decodeType, reqWidth, reqoutHeight);
        } catch (OutOfMemoryError ex) {
            currentBitmap = decodeBitmap(decodeType, reqWidth / 2, reqoutHeight / 2);
        }
        return currentBitmap;
    }

    /**
     * Decodes the file sized to the screen and shows it with the rotation stored in its EXIF data.
     */
    private void showBitmap(String path, ZoomImageView imageView) {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int deviceWidth = outMetrics.widthPixels;
        int deviceHeight = outMetrics.heightPixels;
        int reqoutHeight;
        int reqWidth;
        // reqoutHeight becomes the shorter screen side and reqWidth the longer; a 1080x2340 screen
        // gives 1080 and 2340 in either orientation.
        if (deviceWidth > deviceHeight) {
            reqoutHeight = deviceHeight;
            reqWidth = deviceWidth;
        } else {
            reqoutHeight = deviceWidth;
            reqWidth = deviceWidth <= deviceHeight ? deviceHeight : deviceWidth;
        }

        // The shorter side goes in as the width argument and the longer as the height.
        currentBitmap = this.decodeBitmap(path, reqoutHeight, reqWidth);
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            imageView.setImageBitmap(currentBitmap);
            // onZoomChanged receives the EXIF rotation; RotateImageView uses it as its drawing
            // angle.
            float degree = ExifOrientationUtils.getRotationDegrees(path);
            imageView.onZoomChanged(degree);
        }
    }

    private void showPicture(String filePath, ZoomImageView imageView) {
        if (filePath == null) {
            return;
        }
        this.showBitmap(filePath, imageView);
    }

    /**
     * Linear search for the first item whose path equals the given path; -1 when there is none or
     * either argument is null.
     */
    private int indexOfPath(String path, List files) {
        if (files == null || path == null) {
            return -1;
        } else {
            for (int i = 0; i < files.size(); ++i) {
                if (path.equals(((MediaItem) files.get(i)).getFilePath())) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Confirm action: builds the final list and sends it, only when status is 2.
     */
    private void prepareSelectedPaths() {
        if (2 != status) {
            return;
        }

        if (selectedPaths == null) {
            selectedPaths = new ArrayList();
        }

        if ("preview".equals(scanType)) {
            for (Iterator iterator = selectedPaths.iterator(); iterator.hasNext(); ) {
                MediaItem mediaItem = (MediaItem) iterator.next();
                if (mediaItem.isDel()) {
                    iterator.remove();
                }
            }
        } else if (fromChooseMedia) {
            MediaItem mediaItem = getPendingPicture();
            if (mediaItem != null) {
                selectedPaths.add(mediaItem);
            }
        } else {
            // Single picture mode appends an entry pointing at the compressed copy.
            MediaItem mediaItem = new MediaItem();
            mediaItem.setFilePath(tempFilePath);
            selectedPaths.add(mediaItem);
        }
        sendResult();
    }

    private void initIntentIfChoose() {
        if (status == 2) {
            this.readIntent();
        }
    }

    /**
     * Lays out one of the two modes: pager mode shows the bottom bar and fills the pager, single
     * picture mode shows bigHeadView and starts compression.
     */
    private void updateChooseMode(boolean isChoose, long directory) {
        ErrorLogHelper.logError("", "isChoose =" + isChoose);
        if (isChoose) {
            bottomLayout.setVisibility(View.VISIBLE);
            if (selectedPaths.size() > 0) {
                bottomListView.setVisibility(View.VISIBLE);
            }

            selectLayout.setVisibility(View.VISIBLE);
            // The full image toggle is shown only for callers from IM chat.
            if (MediaConstants.FromActivity.IM_CHAT.ordinal() == fromActivity) {
                fullImageLayout.setVisibility(View.VISIBLE);
            }
            chooseCheckView.setOnClickListener(clickListener);

            // Preview with a non-empty selection pages through selectedPaths; otherwise the pages
            // come from the bucket, so an empty preview falls back to the folder.
            if ("preview".equals(scanType) && selectedPaths.size() > 0) {
                this.setupPager(selectedPaths, oldPath);
            } else {
                loadDirectory(directory, oldPath);
            }
        } else {
            bigHeadView.setVisibility(View.VISIBLE);
            bigHeadView.setSingleClick(new ZoomImageView.SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    setBarsVisibleIfChoose(false);
                }

                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            loadThumbnailAsync(oldPath, tempFilePath);
            // Runs the check click once so the single picture starts out selected; this branch
            // attaches no listener to the check view.
            clickListener.onClick(chooseCheckView);

            if (MediaConstants.FromActivity.IM_CHAT.ordinal() == fromActivity) {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomListView.setVisibility(View.VISIBLE);
                this.selectLayout.setVisibility(View.GONE);
                this.fullImageLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Compresses oldPath into tempFilePath on AsyncTask's background thread, then shows the copy
     * in bigHeadView on the main thread. If the executor rejects the task, only a warning is
     * logged and nothing is shown.
     */
    private void loadThumbnailAsync(final String oldPath, final String tempFilePath) {
        try {
            AsyncTask imageTask = new AsyncTask() {
                // The raw AsyncTask's doInBackground forwards here; 1280 is passed through to the
                // compressor as given.
                protected Object compressInBackground(Integer... params) {
                    ImageCompressor.compress(oldPath, tempFilePath, ImageFileHelper.getImageFormat(oldPath), 1280);
                    return null;
                }

                @Override
                protected Object doInBackground(Object[] params) {
                    return compressInBackground((Integer[]) params);
                }

                @Override
                protected void onPostExecute(Object result) {
                    showPicture(tempFilePath, bigHeadView);
                }
            };
            imageTask.execute(new Integer[0]);
        } catch (RejectedExecutionException e) {
            ErrorLogHelper.logWarning("", "RejectedExecutionException. ");
        }
    }

    /**
     * Fills the pager from a media bucket. A null path or missing media source leaves the pager
     * unset; a missing folder yields an empty list.
     */
    private void loadDirectory(long bucketId, String path) {
        if (path == null) {
            ErrorLogHelper.logError("", "directory == null || oldPath == null ");
            return;
        }
        LocalMediaLoader localMediaLoader = MediaSourceManager.getInstance().getMediaSource();
        if (localMediaLoader == null) {
            return;
        }

        MediaBucket folder = localMediaLoader.getFolder(bucketId, mediaFileType);
        List files = folder == null ? new ArrayList() : folder.getMediaBeanList(mediaFileType);
        ErrorLogHelper.logError("", "files.size = " + files.size());
        // For video, entries with zero or negative duration are dropped.
        if (MediaBucket.MediaFileType.TYPE_VIDEO == mediaFileType) {
            for (Iterator it = files.iterator(); it.hasNext();) {
                MediaItem mb = (MediaItem) it.next();
                if (mb.getDuration() <= 0) {
                    it.remove();
                }
            }
        }

        this.setupPager(files, path);
    }

    /**
     * Installs a new pager adapter over the list and jumps to the page holding oldPath.
     */
    private void setupPager(List files, String oldPath) {
        if (files != null && oldPath != null) {
            ErrorLogHelper.logError("", "setOnPageChangeListener");
            MultiSendAdapter adapter = new MultiSendAdapter(this, files);
            adapter.setClickListener(this::onSelectListClick);
            // Keeps two pages on each side of the current one alive.
            pictureViewPager.setOffscreenPageLimit(2);
            pictureViewPager.setAdapter(adapter);
            pictureViewPager.setOnPageChangeListener(this);
            int pageIndex = indexOfPath(oldPath, files);
            if (pageIndex >= 0) {
                pictureViewPager.setCurrentItem(pageIndex);
            }

            if (navigationBar != null) {
                // The title is 1-based: a picture at index 3 of 10 shows "4/10".
                navigationBar.setBackText((pageIndex + 1) + "/" + files.size());
            }
            // Called directly because ViewPager reports no selection when the current page does
            // not change, e.g. staying at index 0, which would leave the check icon, strip
            // highlight and title unset.
            this.onPageSelected(this.pictureViewPager.getCurrentItem());
        } else {
            ErrorLogHelper.logError("", "directory == null || oldPath == null ");
        }
    }

    /**
     * Reads the selection extras and builds the chosen mode. Each unreadable extra falls back to
     * null, an empty list or "scan".
     */
    private void readIntent() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }

        try {
            this.oldPath = intent.getStringExtra("oldPath");
        } catch (Exception e) {
            this.oldPath = null;
        }

        // The bucket id is 0 when the extra is absent.
        long bucketId = intent.getLongExtra("bucket_id", 0);
        try {
            this.selectedPaths = (ArrayList) intent.getSerializableExtra("selectpaths");
        } catch (Exception e) {
            this.selectedPaths = null;
        }
        if (this.selectedPaths == null) {
            this.selectedPaths = new ArrayList();
        }

        fromChooseMedia = intent.getBooleanExtra("choose_media", false);
        try {
            this.scanType = intent.getStringExtra("scan_type");
        } catch (Exception e) {
            this.scanType = "scan";
        }
        if (this.scanType == null) {
            this.scanType = "scan";
        }

        fileMaxSize = intent.getLongExtra("fileMaxsize", 0);
        // The strip adapter must exist before updateChooseMode, because setupPager calls
        // onPageSelected and trySelectPicture, both of which cast and use it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectListView.setLayoutManager(linearLayoutManager);

        HorizontalRecycleViewAdapter adapter = new HorizontalRecycleViewAdapter(this, selectedPaths);
        selectListView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Created before updateChooseMode, which compresses into this path in single picture mode.
        tempFilePath = ImageFileHelper.createTempFilePath("jpg");
        updateChooseMode(fromChooseMedia, bucketId);
        // Set up last so its count reflects what updateChooseMode selected.
        initSendButton();
    }

    /**
     * Returns the selection with send_message set, posts it as a SelectedPathsEvent on the default
     * EventBus, and closes through super.onBackPressed so returnSelectedResult does not run and
     * overwrite this result.
     */
    private void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("selectpaths", (ArrayList) selectedPaths);
        intent.putExtra("send_message", true);
        intent.putExtra("choose_media", fromChooseMedia);
        setResult(RESULT_OK, intent);
        ErrorLogHelper.logError(TAG, "sendPicture");
        EventBus.getDefault().post(new SelectedPathsEvent(selectedPaths));
        super.onBackPressed();
    }

    private void showToast(String string) {
        ToastHelper.getInstance().setContext(this).setText(string).setOffsetY(1).show();
    }

    /**
     * Flips the title bar between visible and invisible; with changeBottom the bottom bar is
     * forced visible, and the strip too when something is selected.
     */
    private void toggleTitleBar(boolean changeBottom) {
        int state = (navigationBar.getRootView().getVisibility() == View.VISIBLE) ? View.INVISIBLE : View.VISIBLE;
        navigationBar.getRootView().setVisibility(state);
        if (changeBottom) {
            bottomLayout.setVisibility(View.VISIBLE);
            if (selectedPaths.size() > 0) {
                bottomListView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setBarsVisibleIfChoose(boolean changeBottom) {
        if (status == 2) {
            this.toggleTitleBar(changeBottom);
        }
    }

    /**
     * Sets the label and strip for a selection count, then refreshes both adapters so pages and
     * thumbnails redraw their check state. With count 3 the label is the resource text followed by
     * "(3)"; that text is not set while the current picture is absent or flagged deleted.
     */
    private void updateSendButton(int count) {
        if (navigationBar == null) {
            return;
        }
        if (count <= 0) {
            navigationBar.setSureText(this.getString(sendButtonTextRes));
            // In preview mode the strip stays visible even at zero.
            if (!"preview".equals(this.scanType)) {
                bottomListView.setVisibility(View.GONE);
            }
        } else {
            if (this.getCurrentPicture() != null && !this.getCurrentPicture().isDel()) {
                navigationBar.setSureText(this.getString(sendButtonTextRes) + "(" + count + ")");
            }
            if ("scan".equals(scanType)) {
                bottomListView.setVisibility(View.VISIBLE);
            }
        }
        if (pictureViewPager != null && pictureViewPager.getAdapter() != null) {
            pictureViewPager.getAdapter().notifyDataSetChanged();
        }
        if (selectListView != null && selectListView.getAdapter() != null) {
            selectListView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Reads the label resource from media_type, defaulting to hwmconf_complete, and draws the
     * initial count.
     */
    private void initSendButton() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            sendButtonTextRes = intent.getIntExtra("media_type", HwmconfStringIds.hwmconf_complete);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "[updateSendButton]: " + e.toString());
        }
        if (navigationBar != null) {
            navigationBar.setSureText(getString(sendButtonTextRes));
        }
        if (selectedPaths == null) {
            selectedPaths = new ArrayList();
        }
        updateSendButton(selectedPaths.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mediapicker_picture_scan_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getWindow() != null && getResources() != null) {
            getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.hwmconf_white));
        }
        this.bottomLayout = findViewById(ViewIds3.buttom_layout);
        this.bottomListView = findViewById(ViewIds3.bottom_list);
        this.chooseCheckView = findViewById(ViewIds3.chooseCheck);
        this.selectLayout = findViewById(ViewIds3.select_layout);
        fullImageView = findViewById(ViewIds3.full_image);
        fullImageLayout = findViewById(ViewIds3.full_image_layout);
        fullImageView.setOnClickListener(this.clickListener);
        this.bigHeadView = findViewById(ViewIds3.big_head);
        bigHeadView.setMaxScaleMultiple(3);
        bigHeadView.setMinScaleMultiple(0.3f);
        this.pictureViewPager = findViewById(ViewIds3.picture_viewpager);
        this.selectListView = findViewById(ViewIds3.select_list);
        this.initNavigationBarWithSubtitle("", getString(HwmconfStringIds.hwmconf_complete));
        // Runs after every view is found, since building either mode uses them.
        initIntentIfChoose();
    }

    @Override
    public void initListeners() {
        // Root margins are cleared only when a navigation bar exists.
        if (navigationBar != null) {
            final View root = getWindow().getDecorView();
            final ViewGroup content = root.findViewById(android.R.id.content);
            // Clear the margins of the activity's root layout
            final View contentView = content.getChildAt(0);
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            contentView.setLayoutParams(lp);
        }
    }

    /**
     * Shows or hides the title bar, bottom bar and, when something is selected, the strip. It
     * reads selectedPaths.size(), so the list must already exist.
     */
    public void setBottomVisible(boolean changeBottom) {
        int state = changeBottom ? View.VISIBLE : View.GONE;
        if (navigationBar != null) {
            navigationBar.getRootView().setVisibility(state);
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(state);
        }
        if (selectedPaths.size() > 0 && bottomListView != null) {
            bottomListView.setVisibility(state);
        }
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            status = intent.getIntExtra("status", 0);
        } catch (Exception e) {

            status = 0;
        }
        int defaultValue = MediaConstants.FromActivity.IM_CHAT.ordinal();
        try {
            fromActivity = intent.getIntExtra("from_activity", defaultValue);
        } catch (Exception e) {

            fromActivity = defaultValue;
        }

        try {
            selectFullImage = intent.getBooleanExtra("select_full_img", false);
        } catch (Exception e) {
            selectFullImage = false;
        }
        // mediaFileType stays null unless the extra holds a MediaFileType.
        if (intent.hasExtra("mediaFileType") && intent.getSerializableExtra("mediaFileType") instanceof MediaBucket.MediaFileType) {
            mediaFileType = (MediaBucket.MediaFileType) intent.getSerializableExtra("mediaFileType");
        }

        // Keeps the field default when max_count is absent.
        maxCount = intent.getIntExtra("max_count", maxCount);
    }

    @Override
    public void initObservers() {

    }

    @Override
    protected void logDestroy() {
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        if (pictureViewPager == null) {
            ErrorLogHelper.logWarning("", "low memory. ");
            return;
        }
        androidx.viewpager.widget.PagerAdapter adapter = pictureViewPager.getAdapter();
        if (adapter == null) {
            return;
        }

        if (adapter instanceof MultiSendAdapter) {
            MultiSendAdapter mpPreviewAdapter = (MultiSendAdapter) adapter;
            mpPreviewAdapter.setClickListener(null);
        }
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        prepareSelectedPaths();
    }

    /**
     * Single picture mode returns a new item for the temp path on each call, so contains checks
     * against it depend on MediaItem equality. Pager mode returns the item on the current page
     * with its position stored, which onItemClick later uses; null when there is no
     * MultiSendAdapter or no item.
     */
    public MediaItem getCurrentPicture() {
        if (!fromChooseMedia) {
            MediaItem mediaItem = new MediaItem();
            mediaItem.setFilePath(tempFilePath);
            return mediaItem;
        }
        androidx.viewpager.widget.PagerAdapter currentAdapter = this.pictureViewPager.getAdapter();
        if (currentAdapter != null && currentAdapter instanceof MultiSendAdapter) {
            MultiSendAdapter adapter = (MultiSendAdapter) currentAdapter;
            int position = this.pictureViewPager.getCurrentItem();
            MediaItem picture = adapter.getMediaItem(position);
            if (picture == null) {
                ErrorLogHelper.logError("", "file not exist.");
                return null;
            }
            picture.setPosition(position);
            return picture;
        } else {
            return null;
        }
    }

    /**
     * The visible page item with its position stored, but only while nothing is selected; null
     * otherwise.
     */
    public MediaItem getPendingPicture() {
        if (selectedPaths.size() > 0) {
            return null;
        } else {
            androidx.viewpager.widget.PagerAdapter adapter = pictureViewPager.getAdapter();
            if (!(adapter instanceof MultiSendAdapter)) {
                ErrorLogHelper.logWarning("", "error adapter");
                return null;
            } else {
                MediaItem mediaItem = ((MultiSendAdapter) pictureViewPager.getAdapter()).getMediaItem(pictureViewPager.getCurrentItem());
                if (mediaItem == null) {
                    ErrorLogHelper.logWarning("", "error file");
                    return null;
                }
                mediaItem.setPosition(pictureViewPager.getCurrentItem());
                return mediaItem;
            }
        }
    }

    @Override
    protected void onBackClick() {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.handleBack();
    }

    /**
     * Back through the title bar and the system both end here, in returnSelectedResult.
     */
    protected void handleBack() {
        this.returnSelectedResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key down runs result handling first, and the event still goes on to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                this.returnSelectedResult();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Syncs the screen with a new page: strip highlight, zoom, check icon and title.
     */
    @Override
    public void onPageSelected(int position) {
        androidx.viewpager.widget.PagerAdapter adapter = this.pictureViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        if (adapter instanceof MultiSendAdapter) {
            MultiSendAdapter multiSendAdapter = (MultiSendAdapter) adapter;
            MediaItem mediaItem = multiSendAdapter.getMediaItem(position);
            ((HorizontalRecycleViewAdapter) selectListView.getAdapter()).selectItem(mediaItem);
            // Items with a positive duration are rescaled through the adapter's item object;
            // others are found as the page view whose id equals the position and have their zoom
            // reset.
            if (mediaItem.getDuration() > 0) {
                ErrorLogHelper.logInfo("", "onPageScroll");
                if(multiSendAdapter.getItem(position) != null) {
                    multiSendAdapter.getItem(position).applyScale();
                }
            } else {
                ZoomImageView imageView = (ZoomImageView) pictureViewPager.findViewById(position);
                if (imageView != null) {
                    imageView.resetScale();
                    imageView.applyScale();
                }
            }
            updateCheckState(mediaItem);
            if (this.navigationBar != null) {
                this.navigationBar.setBackText((position + 1) + "/" + multiSendAdapter.getCount());
            }
        }

    }

    /**
     * Strip tap. In preview the strip and the pager are both built from selectedPaths, so the
     * strip position is the page. In scan mode the strip holds only picks, so the page index
     * stored on the item is used. Both jumps skip smooth scrolling.
     */
    @Override
    public void onItemClick(MediaItem item, int position) {
        if ("preview".equals(scanType)) {
            if (selectedPaths.size() > 0) {
                pictureViewPager.setCurrentItem(position, false);
            }
        } else if ("scan".equals(scanType)) {
            pictureViewPager.setCurrentItem(item.getPosition(), false);
        }
    }

    public void scrollToPicture(int position) {
        if (selectListView != null) {
            selectListView.scrollToPosition(position);
        }
    }
}
