/*
 * Shows the pictures, or videos, of one album in a grid, lets the user pick up to a maximum count,
 * and returns the picks. readIntent reads the options and any earlier selection from the launching
 * Intent. initView and initGridView bind the grid to the shared images list through
 * PictureGridAdapter. initData then refreshes the media store on a worker thread and watches it
 * for later changes. Tapping a cell or the count text opens PictureScanActivity with request code
 * 240, and its result either closes this screen or replaces selectedPaths. Clicks pass through
 * join points and a debounce aspect before reaching the static aroundBody methods.
 */
package com.huawei.hwmcommonui.media.mediapicker.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.ui.R;
import com.huawei.common.ThreadUtil;
import com.huawei.common.aop.click.ProxyTest;
import com.huawei.common.util.ScreenUtil;
import com.huawei.hwmcommonui.media.MediaConst;
import com.huawei.hwmcommonui.media.data.Debouncer;
import com.huawei.hwmcommonui.media.data.MediaChangeCallback;
import com.huawei.hwmcommonui.media.data.MediaContentObserver;
import com.huawei.hwmcommonui.media.data.MediaDataSource;
import com.huawei.hwmcommonui.media.data.MediaInfoHolder;
import com.huawei.hwmcommonui.media.data.MediaInfoHolder.MediaItem;
import com.huawei.hwmcommonui.media.data.MediaManager;
import com.huawei.hwmcommonui.media.event.SelectedPathsEvent;
import com.huawei.hwmcommonui.media.view.adapter.DirAdapter;
import com.huawei.hwmcommonui.media.view.adapter.PictureGridAdapter;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import unnamed.ToastHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Iterator;
import unnamed.ErrorLogHelper;

/**
 * 图库图片选择界面
 */
public class PicturePreviewActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, PictureGridAdapter.SelectCountListener {
    private static final String TAG = PicturePreviewActivity.class.getSimpleName();

    /**
     * Screen height in pixels, read in initData and used to size the album popup to seven tenths
     * of the screen.
     */
    private int screenHeight;

    /**
     * Footer bar that the album popup drops down below.
     */
    private RelativeLayout footer;

    // 显示相册的TextView
    private TextView dirText;

    /**
     * Count text that is enabled and clickable only while at least one item is selected; tapping
     * it previews the selection starting from its first item.
     */
    private TextView countText;

    /**
     * Full-image toggle whose selected state flips on each tap.
     */
    private ImageView fullImageCheck;

    /**
     * Full-image flag echoed back by the scan screen in handleResult and sent to it again as
     * "select_full_img" on the next launch.
     */
    private boolean refreshFullImage;

    // 文件夹对话框
    private PairConfListener dirPopup;

    /**
     * List inside the album popup, looked up again each time a popup is created.
     */
    private ListView dirListView;

    private GridView picGrid;

    /**
     * Adapter built over the images list and selectedPaths; initGridView replaces it each time it
     * runs.
     */
    private PictureGridAdapter adapter;

    // 当前选中的相册
    private MediaItem currentDirectory;

    // 当前相册显示的图片
    private ArrayList<MediaInfoHolder.MediaItem> images = new ArrayList<MediaItem>();

    // 已经选中图片的文件夹 dirListView使用
    private ArrayList<MediaItem> selectedDirs;

    /**
     * Source loaded in readIntent and queried for the media of one bucket or of all buckets.
     */
    private MediaDataSource mediaDataSource;

    // 选中的图片
    private ArrayList<MediaInfoHolder.MediaItem> selectedPaths;

    // 是否显示全部媒体类型
    private boolean allMediaType;

    // 支持选择的图片个数
    private int maxCount = MediaConst.DEFAULT_MAX_COUNT;

    // 文件大小上限
    private long maxFileSize;

    // 调用本地图库的类型
    private String type;

    // 图库显示视频还是图片
    private boolean isVideo = false;

    /**
     * String resource used for the action text; a "send" media_type switches it to the send label.
     */
    private int btnTextRes = com.huawei.cloudlink.R.string.hwmconf_complete;

    /**
     * Index passed through to the adapter and to the scan screen, read from "topic_pic_selected"
     * with 0 as the default.
     */
    private int topicSelectedIndex;

    /**
     * Started with a 300 interval in onResume and stopped in onPause; its callbacks notify the
     * current adapter.
     */
    private final Debouncer refreshDebouncer = new Debouncer(300);

    /**
     * Observer registered on the image and video store URIs in initData and unregistered in
     * releaseResources.
     */
    private MediaContentObserver mediaObserver;

    /**
     * Static description of onItemClick, built once in the static initializer and used to make
     * each item-click join point.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint;

    /**
     * Static description of onClick, built the same way and used to make each click join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void initNavigation() {
        // Starts the action text as the plain complete label; updateSendButton later adds the
        // selected count to it.
        setNavigationTitles(getString(com.huawei.cloudlink.R.string.hwmconf_album),
                getString(com.huawei.cloudlink.R.string.hwmconf_complete));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        // Needs readIntent to have run, because currentDirectory feeds the title and selectedPaths
        // must be non-null for updateSendButton.
        if (presenter != null && currentDirectory != null) {
            presenter.setTitle(currentDirectory.getBucketName());
        }

        footer = (RelativeLayout) findViewById(R.id.footer);
        dirText = (TextView) findViewById(R.id.tv_choose_dir);
        countText = (TextView) findViewById(R.id.tv_pic_count);
        countText.setTextColor(getResources().getColor(R.color.black_80));
        fullImageCheck = (ImageView) this.findViewById(R.id.select_full_image);

        // countText must be looked up before updateSendButton touches it, and dirText before
        // initGridView, because loadDirImages changes its visibility.
        countText.setOnClickListener(this);
        fullImageCheck.setOnClickListener(this);
        updateSendButton(selectedPaths.size());
        initGridView();

        if (currentDirectory != null && currentDirectory.getBucketName() != null) {
            dirText.setText(currentDirectory.getBucketName() == null ? "" : currentDirectory.getBucketName());
        }

        dirText.setOnClickListener(this);

        // Each callback only calls notifyDataSetChanged on whatever adapter is current at that
        // moment.
        refreshDebouncer.addCallback(new MediaChangeListener());
        refreshDebouncer.addCallback(new MediaChangeListener());
        refreshDebouncer.addCallback(new MediaChangeListener());

    }

    @Override
    public void readIntent(Bundle bundle) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Each group of extras is read in its own try block, so a bad extra falls back to its
        // default without losing the others; for example, type "all" keeps videos in the grid,
        // while any other value or null filters them out.
        try {
            type = intent.getStringExtra("type");
            allMediaType = "all".equals(type);
            isVideo = intent.getBooleanExtra("is_video", false);
            // A missing extra keeps DEFAULT_MAX_COUNT.
            maxCount = intent.getIntExtra("max_count", maxCount);
            if ("send".equals(intent.getStringExtra("media_type"))) {
                btnTextRes = com.huawei.cloudlink.R.string.hwmconf_btn_send;
            } else {
                btnTextRes = com.huawei.cloudlink.R.string.hwmconf_complete;
            }
        } catch (Exception e) {
            btnTextRes = com.huawei.cloudlink.R.string.hwmconf_complete;
        }

        try {
            // Defaults to 0 when the extra is absent; the value goes to the adapter as the file
            // size limit.
            maxFileSize = intent.getLongExtra("fileMaxsize", 0);
        } catch (Exception e1) {
            maxFileSize = 0;
        }

        try {
            topicSelectedIndex = intent.getIntExtra("topic_pic_selected", 0);
        } catch (Exception e) {
            topicSelectedIndex = 0;
        }

        try {
            currentDirectory = (MediaInfoHolder.MediaItem) intent.getSerializableExtra("directory");
        } catch (Exception e1) {
            currentDirectory = null;
        }

        ErrorLogHelper.logInfo("", "type == " + type);
        try {
            selectedPaths = (ArrayList<MediaItem>) intent.getSerializableExtra("selectpaths");
        } catch (Exception e) {
            selectedPaths = null;
        }
        // Guarantees a non-null selection, since later code calls size, isEmpty and get on it
        // without checks.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<MediaItem>();
        }

        // The source comes from MediaManager; refreshSystemMedia later refreshes the manager's
        // current source.
        mediaDataSource = MediaManager.getInstance().loadDataSource(this, this.getContentResolver());
    }

    @Override
    public void initData() {
        // Loads the current album right away, then starts a background refresh whose UI-thread
        // step reloads the same album, and finally watches the store for changes.
        screenHeight = ScreenUtil.getScreenHeight(this);

        loadDirImages(currentDirectory);
        refreshSystemMedia();
        registerMediaObserver();
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_sd_card_image;
    }

    /**
     * Refills the shared images list in place, so the adapter built over it sees the new contents
     * on its next notify. A valid album (bucket id not -1, with media) fills the list from that
     * bucket and shows the album selector. Otherwise the list stays empty and the title becomes
     * the all-pictures or all-videos label, with the selector hidden only when presenter exists.
     * Returns that same list object.
     */
    private ArrayList<MediaItem> loadDirImages(MediaItem mediaItem) {
        images.clear();
        if (mediaItem != null && mediaItem.getBucketId() != -1 && (mediaDataSource != null)
                && mediaDataSource.getBucketMedia(mediaItem.getBucketId(), allMediaType) != null) {
            images.addAll(mediaDataSource.getBucketMedia(mediaItem.getBucketId(), allMediaType));
            dirText.setVisibility(View.VISIBLE);
        } else {
            if (presenter != null) {
                presenter.setTitle(isVideo ? getResources().getString(com.huawei.cloudlink.R.string.hwmconf_all_sd_card_video)
                        : getResources().getString(com.huawei.cloudlink.R.string.hwmconf_all_sd_card_picture));
                dirText.setVisibility(View.INVISIBLE);
            }
        }
        // Example: with type "image", an item with duration 5000 is removed while an item with
        // duration 0 stays; the iterator's remove avoids a concurrent modification error.
        if (!"all".equals(type)) {
            // 非全部类型时只选照片，过滤视频
            Iterator<MediaItem> iterator = images.iterator();
            while (iterator.hasNext()) {
                MediaItem item = iterator.next();
                if (item != null && item.getDuration() > 0) {
                    iterator.remove();
                }
            }
        }
        return images;
    }

    /**
     * Copies all media of the current kind into a new list, and returns an empty list when the
     * source reports none.
     */
    private ArrayList<MediaInfoHolder.MediaItem> getAllImages(MediaDataSource mediaDataSource) {
        ArrayList<MediaItem> imageItems = new ArrayList<MediaItem>();
        if (mediaDataSource.getAllMedia(allMediaType) != null && mediaDataSource.getAllMedia(allMediaType).size() > 0) {
            imageItems.addAll(mediaDataSource.getAllMedia(allMediaType));
        }
        return imageItems;
    }

    /**
     * Rebuilds the adapter on each call instead of only notifying, so album switches and the
     * delayed refresh both get a fresh adapter carrying the current size limit, selection and
     * maximum count.
     */
    private void initGridView() {
        picGrid = (GridView) this.findViewById(R.id.gridView);
        loadDirImages(currentDirectory);

        ErrorLogHelper.logInfo("", "items.size = " + images.size());
        adapter = new PictureGridAdapter(this, images, topicSelectedIndex);
        adapter.setMaxFileSize(maxFileSize);
        adapter.setSelectedItems(selectedPaths);
        adapter.setMaxCount(maxCount);
        picGrid.setAdapter(adapter);
        picGrid.setOnItemClickListener(this);
    }

    /**
     * Runs when the scan screen returns without RESULT_OK: after one second it rebuilds the grid.
     * If the current album has no name and all-media has more than two items, it switches to the
     * item at index 1 and shows the all-pictures or all-videos label; for example, with 5 items
     * currentDirectory becomes items.get(1), while with 2 items nothing changes.
     */
    private void refreshDirDelayed() {

        // The delay is posted on the grid's handler, so there is nothing to post on before the
        // grid exists.
        if (picGrid == null) {
            return;
        }
        picGrid.postDelayed(() -> {
            // 延迟期间Activity可能已被销毁，需要先判断是否处于destroy状态
            if (isActivityDestroyed(PicturePreviewActivity.this)) {
                return;
            }
            if (currentDirectory != null
                    && (currentDirectory.getBucketName() == null || currentDirectory.getBucketName().isEmpty())) {
                ArrayList<MediaItem> items = getAllImages(mediaDataSource);
                if (items != null && items.size() > 2) {
                    currentDirectory = items.get(1);
                    dirText.setText(isVideo ? getResources().getString(com.huawei.cloudlink.R.string.hwmconf_all_sd_card_video)
                            : getResources().getString(com.huawei.cloudlink.R.string.hwmconf_all_sd_card_picture));
                }
            }

            initGridView();
        }, 1000);
    }

    private void refreshSystemMedia() {
        ErrorLogHelper.logInfo(TAG, "refreshSystemMediaSource");
        // On the ThreadUtil pool it refreshes the existing data source, or loads one from the
        // application context, and then reloads the current album on the UI thread; the observer
        // also calls this on each store change.
        ThreadUtil.getInstance().execute(() -> {
            Log.i(TAG, "start load system media");
            if (MediaManager.getInstance().getCurrentDataSource() != null) {
                MediaManager.getInstance().getCurrentDataSource().refresh();
            } else {
                MediaManager.getInstance().loadDataSource(getApplication(), getApplication().getContentResolver());
            }
            // Skips the UI step once the activity is finishing or destroyed.
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(() -> loadDirImages(currentDirectory));
            }
        });
    }

    private void registerMediaObserver() {
        // The no-argument Handler binds to the calling thread's looper, so change callbacks are
        // delivered there; both URIs share one observer, and with notifyForDescendants false only
        // changes to those exact URIs notify it.
        mediaObserver = new MediaContentObserver(new UiHandler());
        mediaObserver.setOnChangeListener(() -> refreshSystemMedia());
        Uri pic = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri video = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        getContentResolver().registerContentObserver(video, false, mediaObserver);
        getContentResolver().registerContentObserver(pic, false, mediaObserver);
    }

    public void startScanActivity(final Activity activity, String previewPath, ArrayList<MediaItem> selectedPaths,
                                  MediaItem currDirectory, String type) {
        // Packs the current state into the Intent and starts the scan screen for code 240, which
        // onActivityResult sends to handleResult. The type argument goes as "scan_type" ("scan"
        // for a tapped cell, "preview" for the count text), while the field type goes as "type".
        Intent intent = new Intent(activity, PictureScanActivity.class);
        intent.putExtra("oldPath", previewPath);
        intent.putExtra("selectpaths", selectedPaths);
        intent.putExtra("select_full_img", refreshFullImage);
        intent.putExtra("choose_media", true);
        intent.putExtra("fileMaxsize", maxFileSize);
        intent.putExtra("status", 2);
        intent.putExtra("directory", currDirectory);
        intent.putExtra("topic_pic_selected", topicSelectedIndex);
        intent.putExtra("scan_type", type);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("media_type", btnTextRes);
        intent.putExtra("type", this.type);
        activity.startActivityForResult(intent, 240);
    }

    static final void onItemClick_aroundBody0(PicturePreviewActivity activity, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint) {
        // Body of the item click: it reads the MediaItem stored on the cell under R.id.objKey,
        // ignores cells without one, and opens the scan screen at the tapped file with the whole
        // current selection.
        ErrorLogHelper.logError("", "PicturePreviewActivity onItemClick");
        Object object = view.getTag(R.id.objKey);
        if (!(object instanceof MediaItem)) {
            return;
        }

        MediaItem imageItem = (MediaItem) object;
        String previewPath = imageItem.getFilePath();
        activity.startScanActivity(activity, previewPath, activity.selectedPaths, activity.currentDirectory, "scan");
    }

    public void setDirTextSelected(boolean isSelected) {
        // Called just before the album popup is shown.
        this.dirText.setSelected(isSelected);
    }

    /**
     * 更新图库显示时确定按钮
     */
    public void updateSendButton(int num) {
        // In video mode neither the action text nor the count text changes.
        if (isVideo) {
            return;
        }
        // Example: with 3 items selected the action text reads the button label followed by "(3)"
        // and the count text turns black; with 0 it shows the bare label and is greyed and
        // disabled.
        if (num > 0) {
            countText.setEnabled(true);
            countText.setClickable(true);
            countText.setTextColor(getResources().getColor(R.color.black));
            setTitleText(getString(btnTextRes) + "(" + String.valueOf(num) + ")");
        } else {
            setTitleText(getString(btnTextRes));
            countText.setTextColor(getResources().getColor(R.color.black_80));
            countText.setEnabled(false);
            countText.setClickable(false);

        }
    }

    /**
     * isDestroyed needs API level 17; the annotation only marks the method for that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isActivityDestroyed(Activity activity) {
        return activity.isDestroyed();
    }

    private void setTitleText(String text) {
        // The action text changes only when a presenter exists.
        if (presenter != null) {
            presenter.setActionText(text);
        }
    }

    private void showToast(String text) {
        ToastHelper.getInstance().setContext(this).setText(text).setDuration(1).show();
    }

    @Override
    public void onSelectCountChanged(int num) {
        updateSendButton(num);
    }

    /**
     * Adds nothing to the default handling; it only gives the media observer a thread to deliver
     * on.
     */
    private static class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    // 刷新图片列表
    private final class MediaChangeListener implements MediaChangeCallback {

        @Override
        public void onChanged(Object object) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onNavBackClicked() {
        // The navigation back button follows the same path as the system back key.
        onBackPressed();
    }

    @Override
    protected void onNavActionClicked() {
        // The navigation action returns the current selection.
        sendPicture();
    }

    private void sendPicture() {
        // Example: with maxCount 9 and 10 items selected, only a toast formatted with 9 appears.
        // Otherwise the result carries the selection with choose_media and send_message set, the
        // same list is posted as a SelectedPathsEvent on EventBus, and the screen closes.
        if (selectedPaths.size() > maxCount) {
            showToast(String.format(getString(com.huawei.cloudlink.R.string.hwmconf_greatest_picture_count), maxCount));
        } else {
            ErrorLogHelper.logInfo(TAG, "sendPicture");
            Intent intent = new Intent();
            intent.putExtra("selectpaths", selectedPaths);
            intent.putExtra("choose_media", true);
            intent.putExtra("send_message", true);
            setResult(Activity.RESULT_OK, intent);
            org.greenrobot.eventbus.EventBus.getDefault().post(new SelectedPathsEvent(selectedPaths));
            onBackPressed();
        }
    }

    /**
     * If the scan screen set send_message, its Intent becomes this screen's result unchanged and
     * the screen closes. Otherwise its selection replaces selectedPaths and the grid and title are
     * refreshed; a missing selection leaves them as they are, though the full-image flag is still
     * updated.
     */
    private void handleResult(Intent data) {
        if (data == null) {
            ErrorLogHelper.logError("", "intent data == null.");
            return;
        }
        boolean sendMessage = false;
        // A failed read leaves send_message false, so the selection branch runs.
        try {
            sendMessage = data.getBooleanExtra("send_message", false);
        } catch (Exception e) {
        }
        if (sendMessage) {
            setResult(Activity.RESULT_OK, data);
            onBackPressed();
        } else {
            ArrayList<MediaInfoHolder.MediaItem> items = null;
            try {
                items = (ArrayList<MediaItem>) data.getSerializableExtra("selectpaths");
            } catch (Exception e) {
            }
            try {
                refreshFullImage = data.getBooleanExtra("select_full_img", false);
            } catch (Exception e) {
                refreshFullImage = false;
            }
            if (items != null) {
                selectedPaths = items;
                adapter.setSelectedItems(selectedPaths);
                adapter.notifyDataSetChanged();
                updateSendButton(selectedPaths.size());
            }
        }
    }

    /**
     * Works as a toggle: a tap while the popup is showing only dismisses it. Each opening builds a
     * new popup from the MediaManager source, sized to seven tenths of the screen; for example,
     * 2000 px gives 1400 px.
     */
    private void showDirPopup() {
        if (isFinishing() || isActivityDestroyed(this)) {
            return;
        }
        if (dirPopup != null && dirPopup.isShowing()) {
            dirPopup.dismiss();
            return;
        }
        MediaDataSource mediaDataSource = MediaManager.getInstance().loadDataSource(this, this.getContentResolver());
        dirPopup = new PairConfListener(this, mediaDataSource, type);
        dirPopup.setHeight(screenHeight * 7 / 10);

        dirListView = (ListView) dirPopup.findPopupView(R.id.listview_choose_dir);
        if (dirListView == null) {
            return;
        }
        ((DirAdapter) dirListView.getAdapter()).setSelectedDirs(selectedDirs);
        // Choosing an album makes it the only selected album, updates the label, rebuilds the grid
        // through initGridView, sets the title and dismisses the popup.
        dirListView.setOnItemClickListener((parent, view, position, id) -> {
            Object object = parent.getItemAtPosition(position);
            if (!(object instanceof MediaItem)) {
                return;
            }
            MediaItem directory = (MediaItem) object;
            if (selectedDirs == null) {
                selectedDirs = new ArrayList<>();
            }
            // Only one album is kept selected, so the list is cleared before the new one is added.
            selectedDirs.clear();
            selectedDirs.add(directory);
            ((DirAdapter) dirListView.getAdapter()).setSelectedDirs(selectedDirs);
            currentDirectory = directory;
            dirText.setText(directory.getBucketName() == null ? "" : directory.getBucketName());
            initGridView();

            presenter.setTitle(currentDirectory.getBucketName());

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The popup is not dismissed once the activity is finishing or destroyed.
            if (isFinishing() || isActivityDestroyed(PicturePreviewActivity.this)) {
                return;
            }
            if (dirPopup != null && dirPopup.isShowing()) {
                dirPopup.dismiss();
            }
        });

        dirPopup.setAnimationStyle(R.style.anim_choose_dir_pop);
        // Anchored to the footer with a vertical offset of 2 pixels.
        dirPopup.showAsDropDown(footer, 0, 2);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops debounced grid refreshes while the screen is not in the foreground.
        refreshDebouncer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogHelper.logInfo("", "onResume");
        // Restarts the debouncer and refreshes the grid so that selection changes made on other
        // screens show up.
        refreshDebouncer.start(300);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void releaseResources() {
        // Removes the observer and clears its listener so later store changes no longer reach
        // refreshSystemMedia.
        if (mediaObserver != null) {
            getContentResolver().unregisterContentObserver(mediaObserver);
            mediaObserver.setOnChangeListener(null);
            mediaObserver = null;
        }
    }

    // 点击事件交由切面处理，实际逻辑在 onItemClick_aroundBody0 中
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Builds a join point with the boxed position and id, wraps the call in a closure, and
            // lets controlDebounce decide whether onItemClick_aroundBody0 runs.
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ProxyTest.aspectOf().controlDebounce(new ItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unchanged through sneakyThrow, so checked exceptions
            // escape without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // 点击事件交由切面处理，实际逻辑在 onClick_aroundBody2 中
    @Override
    public void onClick(View v) {
        try {
            // Same path as onItemClick, with the closure leading to onClick_aroundBody2.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ProxyTest.aspectOf().controlDebounce(new ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody2(PicturePreviewActivity activity, View v, JoinPoint joinPoint) {
        // Dispatches by view id: the album text toggles the popup, the full-image view flips its
        // selected state, and the count text opens a preview of the first selected item only when
        // the selection is not empty.
        if (v.getId() == R.id.tv_choose_dir) {
            activity.setDirTextSelected(true);
            activity.showDirPopup();
        } else if (v.getId() == R.id.select_full_image) {
            if (activity.fullImageCheck.isSelected()) {
                activity.fullImageCheck.setSelected(false);
            } else {
                activity.fullImageCheck.setSelected(true);
            }
        } else if (v.getId() == R.id.tv_pic_count && !activity.selectedPaths.isEmpty()) {
            activity.startScanActivity(activity, activity.selectedPaths.get(0).getFilePath(), activity.selectedPaths, activity.currentDirectory, "preview");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for code 240 or 255 schedules the delayed grid rebuild; an OK result for
        // 240 goes to handleResult, while 192 and other codes are ignored.
        if (Activity.RESULT_OK != resultCode) {
            ErrorLogHelper.logInfo("", "result not ok , result code = " + resultCode);
            if (255 == requestCode || 240 == requestCode) {
                refreshDirDelayed();
            }
            return;
        }
        switch (requestCode) {
            case 192:
                break;
            case 240:
                // 从预览界面的返回
                handleResult(data);
                break;
            default:
                break;
        }
    }

    /**
     * The cast to T is erased, so the compiler does not check the throw; it never returns
     * normally, and the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, before any click, so both join point descriptions exist
        // when the handlers use them.
        ajc$preClinit();
    }

    /**
     * Describes onItemClick and onClick as public void methods with their parameter types and
     * names.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PicturePreviewActivity.java", PicturePreviewActivity.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.huawei.hwmcommonui.media.mediapicker.ui.PicturePreviewActivity", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 481);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmcommonui.media.mediapicker.ui.PicturePreviewActivity", "android.view.View", "v", "", "void"), 494);
    }
}
