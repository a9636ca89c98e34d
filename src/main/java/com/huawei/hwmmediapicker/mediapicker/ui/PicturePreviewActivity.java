/*
 * Shows a grid of local images and/or videos from one media folder, lets the user pick up to a
 * maximum number of items, and returns the picks to the caller. Setup reads intent extras, then
 * either reuses a media source cached by MediaSourceManager or loads one behind a loading dialog.
 * Load callbacks may arrive off the UI thread, so their results are applied through runOnUiThread
 * and only once viewInited is true. Each grid rebuild creates a new MediaPickerAdapter over the
 * resolved folder and shares the selectPaths list with it. Tapping a cell or the count label opens
 * PictureScanActivity with request code 240, whose result either updates the selection or is
 * passed straight back; the confirm button checks the count against maxCount before sending the
 * selection.
 */
package com.huawei.hwmmediapicker.mediapicker.ui;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.MediaBucket;
import unnamed.MediaBucket.MediaFileType;
import unnamed.MediaConstants;
import unnamed.MediaItem;
import unnamed.MediaObserver;
import unnamed.MediaPickerAdapter;
import unnamed.MediaSourceManager;
import unnamed.LocalMediaLoader;
import unnamed.ViewIds;
import unnamed.ViewIds2;
import unnamed.HwmconfStringIds;
import unnamed.ErrorLogHelper;
import unnamed.FolderListAdapter;
import unnamed.PicturePickerPopup;
import unnamed.ConfDialogBuilder;
import unnamed.FailureCallback;
import unnamed.EventDispatcher;
import unnamed.SelectedPathsEvent;
import unnamed.ToastHelper;
import unnamed.DisplayUtils;
import org.greenrobot.eventbus.EventBus;

public class PicturePreviewActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, MediaPickerAdapter.OnSelectionCountListener {
    private static final String TAG = "PicturePreviewActivity";

    private LocalMediaLoader mediaSource;

    private MediaPickerAdapter imageAdapter;

    private GridView gridView;

    private PicturePickerPopup folderPopup;

    private ListView listviewChooseDir;

    /**
     * Bucket looked up from mediaSource for currentMediaFolder and actually bound to the grid; it
     * keeps its previous value when the chosen folder cannot be found in the source.
     */
    private MediaBucket folderInstance;

    /**
     * Folder the user has chosen, defaulting to the first folder the source returns for
     * mediaFileType; its bucket id is passed to PictureScanActivity.
     */
    private MediaBucket currentMediaFolder;

    private MediaObserver contentObserver;

    /**
     * Whether the full-image option is on; it is sent to PictureScanActivity and read back from
     * its result under select_full_img.
     */
    private boolean selectFullImage;

    private TextView tvChooseDir;

    private ImageView selectFullImageView;

    private TextView tvPicCount;

    private View footerView;

    /**
     * Media kind shown; only TYPE_IMAGE enables the count label and title counter in
     * updateSelectCount and the duration filter in resolveCurrentFolder.
     */
    private MediaFileType mediaFileType = MediaFileType.TYPE_IMAGE_AND_VIDEO;

    /**
     * Current selection, shared with the grid adapter; its elements are read as MediaItem when
     * previewing, and it is replaced wholesale by the list PictureScanActivity returns.
     */
    private List selectPaths;

    private int screenHeight;

    /**
     * String resource for the confirm label, switched to the send text when the intent's
     * media_type extra is send.
     */
    private int completeTextRes = HwmconfStringIds.hwmconf_complete;

    private int maxCount = MediaConstants.DEFAULT_MAX_COUNT;

    /**
     * Set at the end of initView; asynchronous load callbacks check it so they never reach views
     * such as tvChooseDir before those are looked up.
     */
    private boolean viewInited = false;

    private ConfDialogBuilder loadingDialog;

    /**
     * Creates a new dialog on each call, so the field only refers to the latest one; touches
     * outside the dialog do not cancel it.
     */
    private void showLoadingDialog() {
        loadingDialog = new ConfDialogBuilder(this);
        loadingDialog.setCanceledOnTouchOutside(false).show();
    }

    /**
     * An IllegalArgumentException thrown by dismiss is logged instead of propagating, so hiding a
     * dialog whose window is already gone does not crash the activity.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                ErrorLogHelper.logError(TAG, " hideLoadingDialog " + e.toString());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mediapicker_select_sd_card_image;
    }

    @Override
    public void initListeners() {
        // The title bar first gets the album title and the complete label; the back text becomes
        // the folder name only when a named folder is already chosen, otherwise applyMediaSource
        // sets it once loading finishes.
        initNavigationBarWithSubtitle(getString(HwmconfStringIds.hwmconf_album),
                getString(HwmconfStringIds.hwmconf_complete));
        if (navigationBar == null || currentMediaFolder == null || currentMediaFolder.getBucketName() == null) {
            return;
        }
        navigationBar.setBackText(currentMediaFolder.getBucketName());
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void logDestroy() {
        // Unregisters the observer from the content resolver, calls its onEvent with null and
        // drops the reference, so a second call does nothing.
        if (contentObserver != null) {
            this.getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver.onEvent(null);
            contentObserver = null;
        }
    }

    public void setChooseDirSelected(boolean selected) {
        tvChooseDir.setSelected(selected);
    }

    @Override
    public void onSelectionCountChanged(int count) {
        updateSelectCount(count);
    }

    @Override
    public void initData() {
        // Screen height is kept for sizing the folder popup. When parseIntentExtras already
        // adopted a cached source, the grid is filled here; otherwise the loader callback fills it
        // later.
        screenHeight = DisplayUtils.getRealSizeHeight(this);
        registerContentObserver();
        if (mediaSource != null) {
            applyMediaSource(mediaSource);
        }
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        try {
            // Each extra keeps its current default when absent; an exception while reading them
            // only resets the confirm label, leaving whatever maxCount and mediaFileType were
            // already read.
            maxCount = intent.getIntExtra("max_count", maxCount);
            // The type is taken only when the serialized value really is a MediaFileType, so any
            // other value leaves the default TYPE_IMAGE_AND_VIDEO.
            if (intent.hasExtra("mediaFileType")
                    && intent.getSerializableExtra("mediaFileType") instanceof MediaFileType) {
                this.mediaFileType = (MediaFileType) intent.getSerializableExtra("mediaFileType");
            }
            if ("send".equals(intent.getStringExtra("media_type"))) {
                this.completeTextRes = HwmconfStringIds.hwmconf_btn_send;
            } else {
                this.completeTextRes = HwmconfStringIds.hwmconf_complete;
            }
        } catch (Exception e) {
            completeTextRes = HwmconfStringIds.hwmconf_complete;
        }
        // Created here so later code, including initView, can read its size without a null check.
        if (selectPaths == null) {
            selectPaths = new ArrayList();
        }
        LocalMediaLoader source = MediaSourceManager.getInstance().getMediaSource();
        // With no cached source, the loading dialog is shown and a load from the content resolver
        // starts. Otherwise the cached source is reused, its first folder for mediaFileType
        // becomes current, and a reload starts whose result is applied on the UI thread.
        if (source == null) {
            postShowLoadingDialog();
            loadSystemMediaSource();
        } else {
            mediaSource = source;
            mediaSource.updateSdCardNames(this);
            List folders = mediaSource.getFolders(mediaFileType);
            if (folders.size() > 0) {
                currentMediaFolder = (MediaBucket) folders.get(0);
            }
            refreshMediaSource();
        }
    }

    @Override
    public void initObservers() {
    }

    /**
     * Rebuilds the grid from the current folder, then labels the back text and folder chooser with
     * the folder name, using an empty string for a null name. A null source does nothing; a null
     * current folder leaves the labels unchanged.
     */
    public void applyMediaSource(LocalMediaLoader source) {
        if (source == null) {
            return;
        }
        refreshGridData();
        if (currentMediaFolder == null) {
            return;
        }
        String currentBucketName = currentMediaFolder.getBucketName();
        if (navigationBar != null) {
            navigationBar.setBackText(currentBucketName == null ? "" : currentBucketName);
        }
        if (tvChooseDir != null) {
            tvChooseDir.setText(currentBucketName == null ? "" : currentBucketName);
        }
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        footerView = findViewById(ViewIds2.footer);
        tvChooseDir = (TextView) findViewById(ViewIds.tv_choose_dir);
        tvPicCount = (TextView) findViewById(ViewIds.tv_pic_count);
        // The count label starts in the dimmed colour; updateSelectCount brightens it once
        // something is selected in image mode.
        tvPicCount.setTextColor(getResources().getColor(R.color.hwmconf_black_80));
        selectFullImageView = (ImageView) findViewById(ViewIds.select_full_image);
        tvPicCount.setOnClickListener(this);
        selectFullImageView.setOnClickListener(this);
        // Relies on selectPaths having been created by parseIntentExtras.
        updateSelectCount(selectPaths.size());
        if (currentMediaFolder != null && currentMediaFolder.getBucketName() != null) {
            String currentBucketName = currentMediaFolder.getBucketName();
            tvChooseDir.setText(currentBucketName == null ? "" : currentBucketName);
        }

        tvChooseDir.setOnClickListener(this);
        viewInited = true;
    }

    /**
     * Launches the viewer for one item together with the whole selection, the full-image flag,
     * folder id, mode (scan from a grid tap, preview from the count label), max count and label
     * resource; request code 240 routes its result to handlePictureScanResult.
     */
    public void startPictureScanActivity(Activity activity, String path,
                                         List paths, long bucketId, String scanType) {
        Intent intent = new Intent(activity, PictureScanActivity.class);
        intent.putExtra("oldPath", path);
        intent.putExtra("selectpaths", (ArrayList) paths);
        intent.putExtra("select_full_img", selectFullImage);
        intent.putExtra("choose_media", true);
        intent.putExtra("mediaFileType", mediaFileType);
        intent.putExtra("status", 2);
        intent.putExtra("bucket_id", bucketId);

        intent.putExtra("scan_type", scanType);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("media_type", completeTextRes);
        activity.startActivityForResult(intent, 240);
    }

    /**
     * Acts only in TYPE_IMAGE mode. With 3 selected the confirm text becomes the label plus " (3)"
     * and the count label turns black and clickable; with 0 it shows the bare label and the count
     * label is dimmed and disabled.
     */
    public void updateSelectCount(int selectCount) {
        if (mediaFileType != MediaFileType.TYPE_IMAGE) {
            return;
        }
        if (selectCount > 0) {
            tvPicCount.setEnabled(true);
            tvPicCount.setClickable(true);
            tvPicCount.setTextColor(getResources().getColor(R.color.hwmconf_black));
            setTitleBarRightText(getString(completeTextRes) + " (" + selectCount + ")");
        } else {
            setTitleBarRightText(getString(completeTextRes));
            tvPicCount.setTextColor(getResources().getColor(R.color.hwmconf_black_80));
            tvPicCount.setEnabled(false);
            tvPicCount.setClickable(false);
        }
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        // Blocks a selection larger than maxCount: for example 10 picked with maxCount 9 shows a
        // toast with 9 formatted into it and sends nothing.
        if (selectPaths.size() > maxCount) {
            String atmostPicsHint =
                    String.format(getString(R.string.hwmconf_mediapicker_greatest_picture_count), maxCount);
            showToast(atmostPicsHint);
        } else {
            sendPicture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for request 240 or 255 schedules a delayed grid refresh through
        // postRefreshMediaData and does nothing else.
        if (RESULT_OK != resultCode) {
            ErrorLogHelper.logError("", "result not ok , result code = " + resultCode);
            if (255 == requestCode || 240 == requestCode) {
                postRefreshMediaData();
            }
            return;
        }

        if (requestCode == 240) {
            handlePictureScanResult(data);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.tv_choose_dir) {
            setChooseDirSelected(true);
            showChooseDirPopup();
        } else if (id == ViewIds.select_full_image) {
            // Toggles the view's selected state and mirrors it into selectFullImage, which travels
            // to the viewer.
            if (selectFullImageView.isSelected()) {
                selectFullImageView.setSelected(false);
            } else {
                selectFullImageView.setSelected(true);
            }
            selectFullImage = selectFullImageView.isSelected();
        } else if (id == ViewIds.tv_pic_count) {
            // Preview starts at the first selected item; an empty selection only logs.
            if (selectPaths.size() == 0) {
                ErrorLogHelper.logError(TAG, " selectPaths size is 0");
                return;
            }
            // Launching needs a current folder for its bucket id; without one the tap is ignored.
            if (currentMediaFolder != null) {
                startPictureScanActivity(this, ((MediaItem) selectPaths.get(0)).getFilePath(), selectPaths,
                        currentMediaFolder.getBucketId(), "preview");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ErrorLogHelper.logError("", "PicturePreviewActivity onItemClick");
        // The grid cell carries its MediaItem as a tag; cells without one are ignored.
        Object tag = view.getTag(ViewIds.hwmconf_objKey);
        if (!(tag instanceof MediaItem)) {
            return;
        }

        String oldPath = ((MediaItem) tag).getFilePath();
        if (currentMediaFolder != null) {
            startPictureScanActivity(this, oldPath, selectPaths, currentMediaFolder.getBucketId(), "scan");
        }
    }

    private void loadSystemMediaSource() {
        ErrorLogHelper.logError(TAG, "refreshSystemMediaSource");
        // The callback may run off the UI thread: the dialog is hidden through runOnUiThread, the
        // activity state is checked before storing the source, and the grid is filled on the UI
        // thread only after initView has run. A failure only hides the dialog.
        MediaSourceManager.getInstance().loadMediaSource(this, getContentResolver(),
                new FailureCallback<LocalMediaLoader>() {
            public void onMediaSourceLoaded(final LocalMediaLoader source) {
                postHideLoadingDialog();
                if (source == null) {
                    return;
                }

                if (isFinishing() || isActivityDestroyed(PicturePreviewActivity.this)) {
                    return;
                }
                // Stores the source and its first folder before posting, so the posted
                // applyMediaSource sees both.
                mediaSource = source;
                List folders = mediaSource.getFolders(mediaFileType);
                if (folders.size() > 0) {
                    currentMediaFolder = (MediaBucket) folders.get(0);
                }
                runOnUiThread(() -> {
                    if (viewInited) {
                        applyMediaSource(mediaSource);
                    }
                });
            }

            @Override
            public void onSuccess(LocalMediaLoader result) {
                onMediaSourceLoaded(result);
            }

            @Override
            public void onFailed(int failedCode, String failedReason) {
                postHideLoadingDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogHelper.logError("", "onResume");
        // Redraws the existing grid cells when returning to the screen, without building a new
        // adapter.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call creates a new adapter over the resolved folder and hands it the shared selection
     * and limit; nothing is bound when no folder could be resolved.
     */
    private void refreshGridData() {
        gridView = (GridView) findViewById(ViewIds2.gridView);

        resolveCurrentFolder(currentMediaFolder);
        if (folderInstance == null) {
            ErrorLogHelper.logWarning("", "applyGridData error. currentMediaFolder is null");
            return;
        }
        ErrorLogHelper.logError(
                "",
                "items.size = "
                        + folderInstance.getMediaCount(mediaFileType)
                        + " folderInstance "
                        + folderInstance);

        imageAdapter = new MediaPickerAdapter(this, folderInstance, 0, mediaFileType);
        imageAdapter.setSelectedItems(selectPaths);
        imageAdapter.setMaxCount(maxCount);

        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Looks the folder up by bucket id in the source. An id of -1 or one the source does not know
     * keeps the previous folderInstance, sets the back text to the all pictures or all videos
     * string and hides the chooser. A null argument returns folderInstance untouched and
     * unfiltered.
     */
    private MediaBucket resolveCurrentFolder(MediaBucket theFolder) {
        if (theFolder == null) {
            return folderInstance;
        }
        if (theFolder.getBucketId() != -1 && mediaSource != null
                && mediaSource.getFolder(theFolder.getBucketId(), mediaFileType) != null) {
            folderInstance = mediaSource.getFolder(theFolder.getBucketId(), mediaFileType);
            tvChooseDir.setVisibility(View.VISIBLE);
        } else {
            if (navigationBar != null) {
                navigationBar.setBackText(mediaFileType == MediaFileType.TYPE_VIDEO ? getResources()
                        .getString(HwmconfStringIds.hwmconf_all_sd_card_video) : getResources()
                        .getString(HwmconfStringIds.hwmconf_all_sd_card_picture));
                tvChooseDir.setVisibility(View.INVISIBLE);
            }
        }
        // Items with a duration are videos; drop them when only images are shown.
        if (mediaFileType == MediaFileType.TYPE_IMAGE && folderInstance != null) {
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the list.
            Iterator<MediaItem> iterable = folderInstance.getMediaBeanList(mediaFileType).iterator();
            while (iterable.hasNext()) {
                MediaItem value = iterable.next();
                if (value != null && value.getDuration() > 0) {
                    iterable.remove();
                }
            }
        }
        return folderInstance;
    }

    private void refreshMediaData() {
        if (isActivityDestroyed(this)) {
            return;
        }
        // A current folder with no name is replaced: when the source holds more than two folders,
        // for example three, the one at index 1 becomes current and the chooser shows the all
        // pictures or all videos text; with two or fewer it stays. The grid is rebuilt either way.
        if (currentMediaFolder != null && (currentMediaFolder.getBucketName() == null
                || currentMediaFolder.getBucketName().isEmpty())) {
            List folders = copyMediaList(mediaSource);
            if (folders.size() > 2) {
                currentMediaFolder = (MediaBucket) folders.get(1);
                tvChooseDir.setText(mediaFileType == MediaFileType.TYPE_VIDEO ? getResources()
                        .getString(HwmconfStringIds.hwmconf_all_sd_card_video) : getResources()
                        .getString(HwmconfStringIds.hwmconf_all_sd_card_picture));
            }
        }
        refreshGridData();
    }

    /**
     * Copies the folder list into a new list; a null or empty source list yields an empty list,
     * never null.
     */
    private List copyMediaList(LocalMediaLoader source) {
        List result = new ArrayList();
        List folders = source.getFolders(mediaFileType);
        if (folders != null && folders.size() > 0) {
            result.addAll(folders);
        }
        return result;
    }

    private boolean isActivityDestroyed(Activity ac) {
        return ac.isDestroyed();
    }

    private void refreshMediaSource() {
        // Asks the manager to reload the cached source; the result gets refreshed SD card names
        // and is applied on the UI thread only while views exist and the activity is alive. A
        // failure is ignored, leaving the current grid shown.
        MediaSourceManager.getInstance().reloadMediaSource(mediaSource, new FailureCallback<LocalMediaLoader>() {

            @Override
            public void onSuccess(LocalMediaLoader result) {
                onMediaSourceLoaded(result);
            }

            public void onMediaSourceLoaded(final LocalMediaLoader source) {
                if (source == null) {
                    return;
                }
                source.updateSdCardNames(PicturePreviewActivity.this);
                runOnUiThread(() -> {
                    if (viewInited && !isFinishing() && !isActivityDestroyed(PicturePreviewActivity.this)) {
                        applyMediaSource(source);
                    }
                });
            }

            @Override
            public void onFailed(int failedCode, String failedReason) {
            }
        });
    }

    /**
     * Both wrappers move the dialog work onto the UI thread so loader callbacks can call them.
     */
    private void postShowLoadingDialog() {
        runOnUiThread(this::showLoadingDialog);
    }

    private void postHideLoadingDialog() {
        runOnUiThread(this::dismissLoadingDialog);
    }

    /**
     * The refresh is posted on the grid, so it needs a grid already looked up by refreshGridData;
     * without one nothing is scheduled. It runs after one second.
     */
    private void postRefreshMediaData() {
        if (gridView == null) {
            return;
        }
        gridView.postDelayed(() -> refreshMediaData(), 1000L);
    }

    private void handlePictureScanResult(Intent data) {
        // Without an adapter there is no grid to update, so the activity finishes.
        if (imageAdapter == null) {
            ErrorLogHelper.logWarning("", "mImageAdapter is null");
            finish();
            return;
        }
        if (data == null) {
            ErrorLogHelper.logError("", "intent data == null.");
            return;
        }
        boolean sendMessage = false;
        try {
            sendMessage = data.getBooleanExtra("send_message", false);
        } catch (Exception e) {
            // do nothing
        }
        // When the viewer reports it already sent, its result intent is forwarded unchanged as
        // this activity's result and the picker closes.
        if (sendMessage) {
            setResult(RESULT_OK, data);
            onBackPressed();
            return;
        }
        // Extras are read defensively: an unreadable selection leaves the current one in place,
        // and an unreadable full-image flag becomes false.
        List list = null;
        try {
            list = (List) data.getSerializableExtra("selectpaths");
        } catch (Exception e) {
            // do nothing
        }
        try {
            this.selectFullImage = data.getBooleanExtra("select_full_img", false);
        } catch (Exception e) {
            this.selectFullImage = false;
        }
        // The returned list replaces both selectPaths and the adapter's selection, so they stay
        // the same list, and the counters are refreshed.
        if (list != null) {
            selectPaths = list;
            imageAdapter.setSelectedItems(list);
            imageAdapter.notifyDataSetChanged();
            updateSelectCount(selectPaths.size());
        }
    }

    private void setTitleBarRightText(String string) {
        if (navigationBar != null) {
            navigationBar.setSureText(string);
        }
    }

    private void registerContentObserver() {
        ErrorLogHelper.logError(TAG, "registerContentObserver");
    }

    /**
     * Returns the selection twice: as the result intent with send_message set and as a
     * SelectedPathsEvent on the default EventBus, then closes.
     */
    private void sendPicture() {
        ErrorLogHelper.logError(TAG, "sendPicture");
        Intent intent = new Intent();
        intent.putExtra("selectpaths", (ArrayList) selectPaths);
        intent.putExtra("choose_media", true);
        intent.putExtra("send_message", true);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(new SelectedPathsEvent(selectPaths));
        onBackPressed();
    }

    private void showChooseDirPopup() {
        if (isFinishing() || isActivityDestroyed(this)) {
            return;
        }
        // A tap while the popup is open just closes it; otherwise a new popup is built from the
        // current source.
        if (folderPopup != null && folderPopup.isShowing()) {
            folderPopup.dismiss();
            return;
        }
        folderPopup = new PicturePickerPopup(this, mediaSource, mediaFileType);

        // Height is 70 percent of the real screen height, for example 2400 * 7 / 10 = 1680 pixels;
        // multiplying first keeps integer division from losing precision.
        folderPopup.setHeight(screenHeight * 7 / 10);
        listviewChooseDir = (ListView) folderPopup.findViewById(ViewIds.listview_choose_dir);
        // With no list view or no current folder the method returns before the popup is shown.
        if (listviewChooseDir == null || currentMediaFolder == null) {
            return;
        }
        ((FolderListAdapter) listviewChooseDir.getAdapter()).notifyDataSetChanged();

        listviewChooseDir.setOnItemClickListener((parent, view, position, id) -> onDirectoryItemClick(parent, view, position, id));
        folderPopup.setAnimationStyle(R.style.hwmconf_mediapicker_anim_choose_dir_pop);
        // Drops down under the footer, offset two pixels downward.
        folderPopup.showAsDropDown(footerView, 0, 2);
    }

    /**
     * Only MediaBucket rows are accepted. The chosen folder becomes current, the grid is rebuilt
     * with a new adapter, the labels follow the folder name and the popup is closed if still
     * showing.
     */
    private void onDirectoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof MediaBucket)) {
            return;
        }
        MediaBucket folder = (MediaBucket) item;
        ((FolderListAdapter) listviewChooseDir.getAdapter()).notifyDataSetChanged();
        currentMediaFolder = folder;
        tvChooseDir.setText(folder.getBucketName() == null ? "" : folder.getBucketName());
        refreshGridData();
        navigationBar.setBackText(currentMediaFolder.getBucketName());
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        if (!isFinishing() && !isActivityDestroyed(this) && folderPopup != null && folderPopup.isShowing()) {
            folderPopup.dismiss();
        }
    }

    private void showToast(String text) {
        ToastHelper.getInstance().setContext(this).setText(text).setDuration(1).show();
    }
}
