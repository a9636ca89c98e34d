/*
 * Lets the user browse local media from one bucket in a grid, pick items, preview them, and either
 * hand the selection back to the caller or share it over BFCP during a meeting. restoreData reads
 * the launch extras and registers with WeLinkActivity.mediaBridge. initData then builds the views
 * and calls releaseImmersionBar, which fills the shared items list through loadPictures and
 * attaches a PictureAdapter. The selection lives in selectedPaths: it goes to the scan screens as
 * an extra and comes back through onActivityResult, which replaces it. Media-change callbacks
 * refresh the grid, either through the throttler or by reloading in onPhotoOrVideoReady.
 */
package com.huawei.weLink.media.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.cloudlink.R;
import com.huawei.cloudlink.common.bfcp.BfcpFile;
import com.huawei.cloudlink.common.bfcp.BfcpFileHelper;
import com.huawei.cloudlink.openapi.CloudLinkApi;
import com.huawei.cloudlink.utils.common.DeviceUtils;
import com.huawei.cloudlink.utils.common.FileUtils;
import com.huawei.weLink.ActivityStack;
import com.huawei.weLink.ExBaseActivity;
import com.huawei.weLink.MediaObserver;
import com.huawei.weLink.ShareStateManager;
import com.huawei.weLink.SharedPictureManager;
import com.huawei.weLink.ThrottleListener;
import com.huawei.weLink.Throttler;
import com.huawei.weLink.WeLinkActivity;
import com.huawei.weLink.media.MediaLoader;
import com.huawei.weLink.media.MediaManager;
import com.huawei.weLink.media.MediaModel.MediaItem;
import com.huawei.weLink.media.adapter.ChooseDirAdapter;
import com.huawei.weLink.media.adapter.PictureAdapter;
import com.huawei.weLink.meeting.MeetingManager;
import com.huawei.weLink.widget.BfcpSendListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.ErrorLogHelper;

public class PicturePreviewActivity extends ExBaseActivity implements View.OnClickListener,
    AdapterView.OnItemClickListener, PictureAdapter.SelectionListener, BfcpSendListener, MediaObserver {
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the returning screens
     * apart by comparing against them.
     */
    private static final int REQUEST_OPEN_SELECTED_MEDIA = 192;
    private static final int REQUEST_REOPEN_SELECTED_MEDIA = 254;
    private static final int REQUEST_PREVIEW = 240;
    private static final int REQUEST_BFCP_PIC = 253;
    private static final int REQUEST_CODE_VIDEO_SCAN = 255;
    /**
     * Value put in the "status" extra when a picture scan screen is opened; SCAN_VIDEO plays the
     * same role for the video player.
     */
    private static final int SCAN_PICTURE = 2;
    private static final int SCAN_VIDEO = 4;

    /**
     * Grid contents for the current bucket. loadPictures clears and refills this same list in
     * place instead of replacing it, and then the adapter is notified.
     */
    private ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Current selection. It is never null after restoreData, and it is replaced wholesale by
     * results from the scan screens.
     */
    private ArrayList<MediaItem> selectedPaths;
    /**
     * Holds at most one entry, the bucket last picked in the directory popup. It is created lazily
     * on the first pick.
     */
    private ArrayList<MediaItem> chooseDirSelectedPaths;
    private MediaItem directory;
    private String type; //视频、照片、所有
    private boolean isAllType;
    private boolean isVideo = false;
    private boolean needRefresh = false;
    private boolean selectFullImage;
    private int fromActivity;
    private GridView gridView;
    private ImageView selectFullImageView;
    private int topicPicSelected;
    private ListView chooseDirListView;
    private boolean pictureSend = false;
    /**
     * Files confirmed for BFCP sharing. collectBfcpPictures only appends new ones, so entries from
     * earlier calls stay in the list.
     */
    private List<BfcpFile> bfcpSendItems = new ArrayList<>(3);
    /**
     * Buffer that BfcpFileHelper.loadFiles fills before the selected paths are looked up.
     */
    private List<BfcpFile> bfcpPendingItems = new ArrayList<>(100);
    private String accountName;
    /**
     * 调用方传入的媒体类型
     */
    private String mediaType;
    private String oldPath;
    private TextView picCountText;
    private TextView sendButton;
    private ProgressDialog loadingDialog;
    private TextView chooseDirText;
    private ChooseDirPopup chooseDirPopup;
    private RelativeLayout footer;
    private int screenHeight;
    /**
     * 最大的文件大小
     */
    private long fileMaxSize;
    private Toast toast;
    private TextView titleText;
    private MediaLoader mediaLoader;
    private PictureAdapter pictureAdapter;

    /**
     * 右上角按钮展示文案的资源id
     */
    private int sendButtonTextId;

    /**
     * Debounces media-change notifications from onMediaChanged with a 300 ms delay. onResume sets
     * the delay back to the same value.
     */
    private final Throttler throttler = new Throttler(300L);

    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sendSelectedPictures();
        }
    };

    @Override
    public void restoreData() {
        // Cached so that showChooseDirPopup can size the popup as a fraction of the screen height.
        screenHeight = DeviceUtils.getScreenHeight(CloudLinkApi.getContext());
        setMiuiStatusBarDarkFont(true);

        // The dialog is created here and must exist before initData runs, because loadPictures
        // shows it and onDestroy dismisses it.
        loadingDialog = new ProgressDialog(this);
        // 设置风格：旋转
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置提示文字
        loadingDialog.setMessage(getResources().getString(R.string.progress_loading));
        // 设置进度
        loadingDialog.setProgress(100);
        // 设置是否不明确
        loadingDialog.setIndeterminate(true);
        // 设置ProgressDialog 是否可以按退回按键取消
        loadingDialog.setCancelable(false);

        // Each extra read below falls back to a default if a NullPointerException occurs. A
        // missing "type" extra gives null, not "", so isAllType is then false.
        try {
            type = getIntent().getStringExtra("type");
        }
        catch (NullPointerException e) {
            type = "";
        }
        isAllType = "all".equals(type);
        try {
            accountName = getIntent().getStringExtra("account_name");
        }
        catch (NullPointerException e) {
            accountName = null;
        }

        try {
            isVideo = getIntent().getBooleanExtra("is_video", false);
        }
        catch (NullPointerException e) {
            isVideo = false;
        }

        try {
            pictureSend = getIntent().getBooleanExtra("picturesend", false);
        }
        catch (NullPointerException e) {
            pictureSend = false;
        }
        // Only a BFCP share session registers for send results and changes the meeting state.
        // exitActivity changes the state again when the user leaves.
        if (pictureSend) {
            WeLinkActivity.mediaBridge.addBfcpSendListener((BfcpSendListener) this);
            MeetingManager.getInstance().setState(6);
        }
        toast = Toast.makeText(this, R.string.bfcp_send_failed_toast, Toast.LENGTH_SHORT);

        // Registers for media change and ready callbacks. onDestroy removes this observer and the
        // BFCP listener unconditionally.
        WeLinkActivity.mediaBridge.addMediaObserver((MediaObserver) this);
        try {
            fileMaxSize = getIntent().getLongExtra("fileMaxsize", 0L);
        }
        catch (NullPointerException e) {
            fileMaxSize = 0L;
        }

        try {
            topicPicSelected = getIntent().getIntExtra("topic_pic_selected", 0);
        }
        catch (NullPointerException e) {
            topicPicSelected = 0;
        }
        try {
            directory = (MediaItem) getIntent().getSerializableExtra("directory");
        }
        catch (NullPointerException e) {
            directory = null;
        }
        try {
            selectedPaths = (ArrayList<MediaItem>) getIntent().getSerializableExtra("selectpaths");
        }
        catch (NullPointerException e) {
            selectedPaths = null;
        }
        // Guarantees a non-null selection, so later code can call size() and iterate without
        // checks.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<>();
        }
        ErrorLogHelper.logInfo("PicturePreviewActivity", "type == " + type);
        mediaLoader = MediaManager.getInstance().getMediaLoader(getContentResolver());
    }

    @Override
    public void initData() {
        setContentView(R.layout.select_sd_card_image);
        titleText = (TextView) findViewById(R.id.title_text);

        // The title and the directory label are each capped at a third of the display width.
        int maxWidth = getWindowManager().getDefaultDisplay().getWidth() / 3;
        titleText.setMaxWidth(maxWidth);
        if (directory != null) {
            titleText.setText(directory.getBucketName());
        }
        titleText.setVisibility(View.VISIBLE);

        footer = (RelativeLayout) findViewById(R.id.footer);

        chooseDirText = (TextView) findViewById(R.id.tv_choose_dir);
        chooseDirText.setMaxWidth(maxWidth);

        picCountText = (TextView) findViewById(R.id.tv_pic_count);
        picCountText.setTextColor(getResources().getColor(R.color.black_80));

        selectFullImageView = (ImageView) findViewById(R.id.select_full_image);

        picCountText.setOnClickListener(this);
        selectFullImageView.setOnClickListener(this);

        sendButton = (TextView) findViewById(R.id.right_btn);
        // The send button is hidden for video browsing, except when type is "all", which forces it
        // visible just below.
        sendButton.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        // 所有类型时始终显示发送按钮
        if ("all".equals(type)) {
            sendButton.setVisibility(View.VISIBLE);
        }
        sendButtonTextId = R.string.btn_send;
        try {
            mediaType = getIntent().getStringExtra("media_type");
        }
        catch (Exception e) {
            mediaType = null;
        }
        // Label choice: "complete" from the caller takes priority, then the BFCP share label,
        // otherwise the default send text. updateSendButton reuses this id when it appends the
        // count.
        if ("complete".equals(mediaType)) {
            sendButtonTextId = R.string.btn_complete;
        }
        else if (pictureSend) {
            // BFCP分享时按钮为分享
            sendButtonTextId = R.string.pdf_acticity_share;
        }
        sendButton.setText(getString(sendButtonTextId));
        sendButton.setOnClickListener(this);

        // Sets the initial enabled state and count from the selection passed in at launch.
        updateSendButton(selectedPaths.size());

        releaseImmersionBar();

        if (directory != null && directory.getBucketName() != null) {
            chooseDirText.setText(directory.getBucketName() == null ? "" : directory.getBucketName());
        }
        chooseDirText.setOnClickListener(this);
        // Each listener added here refreshes the grid adapter when the throttler fires.
        throttler.addListener(new DataChangeListener());
        throttler.addListener(new DataChangeListener());
        throttler.addListener(new DataChangeListener());
    }

    /**
     * 销毁监听
     */
    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that its window does not outlive the
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        WeLinkActivity.mediaBridge.removeBfcpSendListener((BfcpSendListener) this);
        WeLinkActivity.mediaBridge.removeMediaObserver((MediaObserver) this);
        // Clears the bridge's media-selecting flag whatever way the screen is left.
        WeLinkActivity.mediaBridge.setMediaSelecting(false);
        ErrorLogHelper.logInfo("PicturePreviewActivity", "onDestroy");
    }


    /**
     * 初始化图片网格
     */
    private void releaseImmersionBar() {
        // Builds a new PictureAdapter on every call, loading the current directory first. The
        // directory popup and scheduleRefresh call this again to switch or reload the grid.
        gridView = (GridView) findViewById(R.id.gridView);
        loadPictures(directory, needRefresh);
        ErrorLogHelper.logInfo("PicturePreviewActivity", "items.size = " + items.size());

        pictureAdapter = new PictureAdapter(this, items, topicPicSelected);
        pictureAdapter.setPictureSend(pictureSend);
        pictureAdapter.setFileMaxSize(fileMaxSize);
        pictureAdapter.setSelectedPaths(selectedPaths);
        gridView.setAdapter(pictureAdapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * 按目录加载媒体列表
     */
    private ArrayList<MediaItem> loadPictures(MediaItem paramMediaItem, boolean paramBoolean) {
        // Falls back to the "all pictures" or "all videos" title and hides the directory label
        // when there is no bucket, the bucket id is -1, there is no loader, or the loader has no
        // list for the bucket.
        items.clear();
        if (paramMediaItem == null || paramMediaItem.getBucketId() == -1L || mediaLoader == null
                || mediaLoader.getItems(paramMediaItem.getBucketId(), isAllType) == null) {
            titleText.setText(isVideo ? getResources().getString(R.string.all_sd_card_video)
                : getResources().getString(R.string.all_sd_card_picture));
            chooseDirText.setVisibility(View.INVISIBLE);
        }
        else {
            items.addAll(mediaLoader.getItems(paramMediaItem.getBucketId(), isAllType));
            chooseDirText.setVisibility(View.VISIBLE);
        }
        // Unless type is "all", entries with a positive duration are dropped. For example, 5
        // loaded entries of which 2 have durations leave 3 in the grid.
        if (!"all".equals(type)) {
            Iterator<MediaItem> mediaItemIterator = items.iterator();
            MediaItem mediaItem;
            while (mediaItemIterator.hasNext()) {
                mediaItem = mediaItemIterator.next();
                if (mediaItem != null && mediaItem.getDuration() > 0L) {
                    mediaItemIterator.remove();
                }
            }
        }
        // An empty list raises the non-cancelable loading dialog while MediaLoader is still
        // loading; only onPhotoOrVideoReady dismisses it, and only once MediaLoader is no longer
        // loading.
        if (items.size() == 0 && MediaLoader.isLoading() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return items;
    }

    /**
     * 获取全部目录列表
     */
    private ArrayList<MediaItem> loadPictureList(MediaLoader paramMediaLoader, boolean paramBoolean) {
        // Returns a new list of the loader's directories for the current type. The result is empty
        // rather than null when the loader has none.
        ArrayList<MediaItem> items = new ArrayList<>();

        if (paramMediaLoader.getDirectories(isAllType) != null
                && paramMediaLoader.getDirectories(isAllType).size() > 0) {
            items.addAll(paramMediaLoader.getDirectories(isAllType));
        }
        return items;
    }

    /**
     * 延迟刷新列表
     */
    private void scheduleRefresh() {
        if (gridView == null) {
            return;
        }
        // Runs one second later on the grid's handler and does nothing if the activity has been
        // destroyed by then.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 已经销毁直接返回
                if (isActivityDestroyed(PicturePreviewActivity.this))
                    return;
                MediaManager.getInstance().getMediaLoader(getContentResolver());
                // With no named directory, picks the second entry of the directory list, but only
                // when the list has more than two entries. For example, with 3 directories,
                // directory becomes index 1.
                if (directory == null || directory.getBucketName() == null
                        || directory.getBucketName().isEmpty()) {
                    ArrayList<MediaItem> pictureItems =
                        loadPictureList(mediaLoader,
                            needRefresh);
                    if (pictureItems != null && pictureItems.size() > 2) {
                        directory = pictureItems.get(1);
                        chooseDirText.setText(isVideo ? getResources().getString(R.string.all_sd_card_video)
                            : getResources().getString(R.string.all_sd_card_picture));
                    }
                }
                // Rebuilds the grid for whichever directory is now current.
                releaseImmersionBar();
            }
        }, 1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogHelper.logInfo("PicturePreviewActivity", "onResume");
        throttler.setDelay(300L);
        // Redraws cells so that selection changes made on other screens show when the user
        // returns.
        if (pictureAdapter != null) {
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 退出
     */
    @Override
    protected void exitActivity() {
        // 目录弹窗显示时先关闭弹窗
        if (chooseDirPopup != null && chooseDirPopup.isShowing()) {
            chooseDirPopup.dismiss();
        }
        else {
            // 退出BFCP预览图页时更新会议状态
            if (pictureSend) {
                MeetingManager.getInstance().setState(3);
            }
            super.exitActivity();
        }
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * 消息回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result still reloads the grid after a delay for the video and
        // preview screens, since media may have changed while they were open.
        if (Activity.RESULT_OK != resultCode) {
            ErrorLogHelper.logInfo("PicturePreviewActivity", "result not ok , result code = " + resultCode);
            if (REQUEST_CODE_VIDEO_SCAN == requestCode || REQUEST_PREVIEW == requestCode) {
                scheduleRefresh();
            }
            return;
        }
        if (requestCode == REQUEST_OPEN_SELECTED_MEDIA || requestCode == REQUEST_REOPEN_SELECTED_MEDIA) {
            openSelectedMedia();
        }
        else if (requestCode == REQUEST_PREVIEW) {
            handlePreviewResult(data);
        }
        else if (requestCode == REQUEST_CODE_VIDEO_SCAN) {
            handleVideoResult(data);
        }
        else if (requestCode == REQUEST_BFCP_PIC) {
            // A BFCP scan result first adopts the selection returned by the scan screen, then
            // sends that selection.
            handleSelectedPaths(data);
            startBfcpPicSend();
        }
    }

    /**
     * 处理视频播放页返回的结果
     *
     * @param data 返回的数据
     */
    private void handleVideoResult(Intent data) {
        // Passes the video screen's data up to the caller with the browsed path and video flag
        // added, then clears the media cache and closes.
        if (data == null) {
            ErrorLogHelper.logWarning("PicturePreviewActivity", "something error.");
        }
        else {
            data.putExtra("oldPath", oldPath);
            data.putExtra("is_video", isVideo);
            setResult(Activity.RESULT_OK, data);
            finishWithResult();
        }
    }

    /**
     * 带处理结果的完成页面
     */
    private void finishWithResult() {
        // Clears the MediaManager cache for this media kind and type before the activity is
        // finished through ActivityStack.
        MediaManager.getInstance().clearCache(isVideo, type);
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * 预处理页面的结果处理
     *
     * @param data 从Intent中获取一些信息
     */
    private void handlePreviewResult(Intent data) {
        if (data == null) {
            ErrorLogHelper.logDebug("PicturePreviewActivity", "intent data == null.");
            return;
        }
        // A "send_message" flag means the user sent from the preview screen, so its data becomes
        // this screen's result. Otherwise only the selection and full-image flag are taken back.
        boolean res = false;
        try {
            res = data.getBooleanExtra("send_message", false);
        }
        catch (Exception e) {

        }
        if (res) {
            setResult(Activity.RESULT_OK, data);
            ActivityStack.getInstance().finishActivity(this);
        }
        else {
            //更新界面
            ArrayList<MediaItem> paths = null;
            try {
                paths = (ArrayList<MediaItem>) data.getSerializableExtra("selectpaths");
            }
            catch (Exception e) {

            }
            try {
                selectFullImage = data.getBooleanExtra("select_full_img", false);
            }
            catch (Exception e) {
                selectFullImage = false;
            }
            // The adapter and the send button are updated only when a list actually came back, so
            // a missing extra keeps the current selection.
            if (paths != null) {

                selectedPaths = paths;
                pictureAdapter.setSelectedPaths(selectedPaths);
                pictureAdapter.notifyDataSetChanged();
                updateSendButton(selectedPaths.size());
            }
        }
    }

    /**
     * 打开选中的媒体文件
     */
    private void openSelectedMedia() {
        // Requires a non-null path that resolves, through FileUtils.getRealPath, to an existing
        // non-empty file. It then opens the video player or the picture scan screen according to
        // isVideo.
        if (oldPath == null) {
            ErrorLogHelper.logError("PicturePreviewActivity", "mediaPath null, please check.");
            return;
        }
        String newPath = FileUtils.getRealPath(oldPath);

        File file = new File(newPath);
        if (!file.exists()) {
            ErrorLogHelper.logError("PicturePreviewActivity", "file not exist");
            return;
        }
        if (file.length() == 0L) {
            ErrorLogHelper.logDebug("PicturePreviewActivity", "file is empty");
            return;
        }
        if (isVideo) {
            startVideoPlayer(this, oldPath, false, fromActivity, false);
        }
        else {
            startPictureScanActivity(accountName, oldPath, false);
        }
    }

    /**
     * 启动图片的scan
     */
    private void startPictureScanActivity(String account,
        String pictureFilePath, boolean isChatPreviewSend) {
        Intent intent = new Intent(this, PictureScanActivity.class);
        intent.putExtra("oldPath", pictureFilePath);
        intent.putExtra("choose_media", isChatPreviewSend);
        intent.putExtra("oppoAccount", account);
        intent.putExtra("status", SCAN_PICTURE);
        intent.putExtra("from_activity", fromActivity);
        intent.putExtra("topic_pic_selected", topicPicSelected);
        intent.putExtra("type", type);
        intent.putExtra("is_bfcp_send_picture", pictureSend);
        // In share mode the scan result comes back as REQUEST_BFCP_PIC and starts a send.
        // Otherwise it comes back as REQUEST_PREVIEW and updates the selection.
        if (pictureSend) {
            startActivityForResult(intent, REQUEST_BFCP_PIC);
        }
        else {
            startActivityForResult(intent, REQUEST_PREVIEW);
        }
    }

    @Override
    public void onMediaChanged() {
        // Change notifications are not handled here directly; the throttler delays them before the
        // DataChangeListeners refresh the adapter.
        throttler.trigger();
    }

    /**
     * 更新发送按钮状态
     *
     * @param size 已选数量
     */
    public void updateSendButton(int size) {
        // Video browsing leaves the button and count text untouched.
        if (isVideo) {
            return;
        }
        // With a selection, the label gains the count, for example the chosen label followed by
        // "(3)" for three items. With none, both views are disabled and greyed.
        if (size > 0) {
            sendButton.setEnabled(true);
            sendButton.setClickable(true);
            picCountText.setEnabled(true);
            picCountText.setClickable(true);
            picCountText.setTextColor(getResources().getColor(R.color.black));
            sendButton.setText(getString(sendButtonTextId) + "(" + String.valueOf(size) + ")");
        }
        else {
            sendButton.setText(getString(sendButtonTextId));
            picCountText.setTextColor(getResources().getColor(R.color.black_80));
            sendButton.setEnabled(false);
            sendButton.setClickable(false);
            picCountText.setEnabled(false);
            picCountText.setClickable(false);
        }
    }

    /**
     * Opens the video player for result. The "type" extra always comes from this activity's field,
     * whichever activity starts it.
     */
    public void startVideoPlayer(Activity act, String path, boolean choose_mode, int from_act,
        boolean delete_flag) {
        Intent intent = new Intent(act, VideoPlayerActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("choose_media", choose_mode);
        intent.putExtra("status", SCAN_VIDEO);
        intent.putExtra("from_activity", from_act);
        intent.putExtra("delete_flag", delete_flag);
        intent.putExtra("type", type);
        act.startActivityForResult(intent, REQUEST_CODE_VIDEO_SCAN);
    }

    /**
     * Carries the whole selection context to the scan screen: the current selection, the
     * full-image flag, the size limit, the directory and the media type. scanType is "scan" from a
     * grid tap and "preview" from the count text.
     */
    public void startPictureScanFromActivity(Activity act, String account, String oldPath, ArrayList<MediaItem> selectpaths,
        MediaItem directory, String scanType) {
        Intent intent = new Intent(act, PictureScanActivity.class);
        intent.putExtra("oldPath", oldPath);
        intent.putExtra("selectpaths", selectpaths);
        intent.putExtra("select_full_img", selectFullImage);
        intent.putExtra("choose_media", true);
        intent.putExtra("fileMaxsize", fileMaxSize);
        intent.putExtra("status", SCAN_PICTURE);
        intent.putExtra("directory", directory);
        intent.putExtra("from_activity", fromActivity);
        intent.putExtra("topic_pic_selected", topicPicSelected);
        intent.putExtra("is_bfcp_send_picture", pictureSend);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("scan_type", scanType);
        intent.putExtra("type", type);
        if (pictureSend) {
            act.startActivityForResult(intent, REQUEST_BFCP_PIC);
        }
        else {
            act.startActivityForResult(intent, REQUEST_PREVIEW);
        }
    }

    /**
     * 图片列表中列表点击
     *
     * @param parent list
     * @param view focus
     * @param position 具体item的下标
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns early when isRapidClick reports a rapid repeat, so one tap cannot open the scan
        // screen twice.
        if (isRapidClick()) {
            return;
        }
        ErrorLogHelper.logDebug("PicturePreviewActivity", "PicturePreviewActivity onItemClick");

        // The tapped MediaItem is read from the cell's tag under R.id.objKey, not from the
        // position. Cells without a MediaItem tag are ignored.
        Object itemObject = view.getTag(R.id.objKey);
        if (!(itemObject instanceof MediaItem)) {
            return;
        }
        MediaItem item = (MediaItem) itemObject;
        String path = item.getFilePath();
        // A broken still image only triggers a toast; the scan screen is still opened for it.
        if (item.getDuration() <= 0L && item.isBroken()) {
            showToast(getString(R.string.broken_picture));
        }
        WeLinkActivity.mediaBridge.reportEvent("PicturePreviewActivity", "button_toScan_picture");
        startPictureScanFromActivity(this, accountName, path, selectedPaths, directory, "scan");
    }

    /**
     * 点击响应事件
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.right_btn) {
            ErrorLogHelper.logDebug("PicturePreviewActivity", "[BFCP] R.id.right_btn clicked isPictureSend : " + pictureSend);
            if (isRapidClick()) {
                return;
            }
            // In share mode the button stays disabled until onSendResult re-enables it.
            if (pictureSend) {
                // 防止重复点击发送按钮
                sendButton.setEnabled(false);
                startBfcpPicSend();
                return;
            }
            WeLinkActivity.mediaBridge.reportEvent("PicturePreviewActivity", "button_send_picture");
            sendSelectedPictures();
        }
        else if (i == R.id.tv_choose_dir) {
            WeLinkActivity.mediaBridge.reportEvent("PicturePreviewActivity", "button_showChooseDirPop");
            setChooseDirSelected(true);
            showChooseDirPopup();
        }
        else if (i == R.id.select_full_image) {
            if (selectFullImageView.isSelected()) {
                selectFullImageView.setSelected(false);
            }
            else {
                selectFullImageView.setSelected(true);
            }
        }
        else if (i == R.id.tv_pic_count) {
            // Opens the preview at the first selected item. It relies on updateSendButton having
            // left the count text clickable only when at least one item is selected.
            startPictureScanFromActivity(this, "",
                selectedPaths.get(0).getFilePath(), selectedPaths, directory, "preview");
        }
    }

    /**
     * 展示弹出的对话框
     */
    private void showChooseDirPopup() {
        if (isFinishing() || isActivityDestroyed(PicturePreviewActivity.this)) {
            return;
        }
        // A second tap on the directory label closes the popup instead of opening a new one.
        if (chooseDirPopup != null && chooseDirPopup.isShowing()) {
            chooseDirPopup.dismiss();
            return;
        }

        MediaLoader imageManager = MediaManager.getInstance().getMediaLoader(getContentResolver());
        chooseDirPopup = new ChooseDirPopup(PicturePreviewActivity.this, imageManager, type);

        // Popup height is 70% of the screen, for example 1400 px on a 2000 px screen.
        chooseDirPopup.setHeight(screenHeight * 7 / 10);
        chooseDirListView = (ListView) chooseDirPopup.findView(R.id.listview_choose_dir);
        ((ChooseDirAdapter) chooseDirListView.getAdapter()).setSelectedDirs(chooseDirSelectedPaths);
        chooseDirListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WeLinkActivity.mediaBridge.reportEvent("PicturePreviewActivity",
                    "button_click_ChooseDirPop,position =" + position);
                Object itemObj = parent.getItemAtPosition(position);
                if (!(itemObj instanceof MediaItem)) {
                    return;
                }
                MediaItem item = (MediaItem) itemObj;

                // Single selection: the list is cleared and given only the tapped bucket, then
                // handed back to the adapter so the mark moves.
                if (chooseDirSelectedPaths == null) {
                    chooseDirSelectedPaths = new ArrayList<>();
                }
                chooseDirSelectedPaths.clear();
                chooseDirSelectedPaths.add(item);
                ((ChooseDirAdapter) chooseDirListView.getAdapter()).setSelectedDirs(chooseDirSelectedPaths);

                // Switching directory rebuilds the grid for the new bucket and updates both the
                // title and the label before the popup closes.
                directory = item;
                chooseDirText.setText(item.getBucketName() == null ? "" : item.getBucketName());

                releaseImmersionBar();
                titleText.setText(directory.getBucketName());
                if (pictureAdapter != null) {
                    pictureAdapter.notifyDataSetChanged();
                }

                // Skips dismissing the popup when the activity is already finishing or destroyed.
                if (isFinishing() || isActivityDestroyed(PicturePreviewActivity.this)) {
                    return;
                }
                if (chooseDirPopup != null && chooseDirPopup.isShowing()) {
                    chooseDirPopup.dismiss();
                }
            }
        });

        chooseDirPopup.setAnimationStyle(R.style.anim_choose_dir_pop);
        // Drops down from the footer with a 2 px vertical offset.
        chooseDirPopup.showAsDropDown(footer, 0, 2);
    }

    public void setChooseDirSelected(boolean value) {
        chooseDirText.setSelected(value);
    }

    /**
     * sendMessage 发送选中的图片
     */
    private void sendSelectedPictures() {
        // Hands the selection back to the caller with the send flag set and finishes without
        // clearing the media cache.
        Intent data = new Intent();
        data.putExtra("selectpaths", selectedPaths);
        data.putExtra("choose_media", true);
        data.putExtra("send_message", true);
        setResult(Activity.RESULT_OK, data);
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    public void onSelectionCountChanged(int size) {
        updateSendButton(size);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isActivityDestroyed(Activity activity) {
        return activity.isDestroyed();
    }

    @Override
    public void onCallClosed() {
        ErrorLogHelper.logDebug("PicturePreviewActivity", "[BFCP] onCallClosed finish PicturePreviewActivity");
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    public void onSendResult(boolean isSendSuccess) {
        ErrorLogHelper.logDebug("PicturePreviewActivity", "[BFCP] onSendResult isSuccess " + isSendSuccess);
        // Re-enables the send button that onClick disabled. A failed send keeps the screen open so
        // the user can retry.
        sendButton.setEnabled(true);
        if (!isSendSuccess) {
            showToast(getString(R.string.bfcp_send_failed_toast));
            return;
        }
        // On success the bridge is told, the shared files are recorded, the shared state is set,
        // and the screen closes.
        WeLinkActivity.mediaBridge.onBfcpSendSuccess();
        SharedPictureManager.getInstance().setSharedPictures(bfcpSendItems);
        ShareStateManager.getInstance().setShared(true);
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * 读取预览页返回的已选列表
     */
    private void handleSelectedPaths(Intent data) {
        if (data == null) {
            ErrorLogHelper.logDebug("PicturePreviewActivity", "intent data == null.");
            return;
        }
        ArrayList<MediaItem> paths = null;
        try {
            paths = (ArrayList<MediaItem>) data.getSerializableExtra("selectpaths");
        }
        catch (Exception e) {

        }
        // Keeps the current selection when the extra is missing or unreadable.
        if (paths != null) {
            selectedPaths = paths;
        }
    }

    /**
     * Collects the matching BFCP files before telling the bridge to start, so the send sees the
     * current selection.
     */
    private void startBfcpPicSend() {
        ErrorLogHelper.logDebug("PicturePreviewActivity", "[BFCP] enter previewActStartBfcpPicSend");
        collectBfcpPictures();
        WeLinkActivity.mediaBridge.startBfcpPictureSend();
    }

    /**
     * 收集待分享的图片
     */
    private void collectBfcpPictures() {
        BfcpFileHelper.loadFiles(bfcpPendingItems);
        // Selected paths with no BFCP file are skipped, and a file already in bfcpSendItems is not
        // added again.
        for (MediaItem item : selectedPaths) {
            ErrorLogHelper.logInfo("PicturePreviewActivity", "[BFCP] item.getFilePath() : " + item.getFilePath());
            BfcpFile bfcpItem = BfcpFileHelper.findByPath(item.getFilePath());
            ErrorLogHelper.logInfo("PicturePreviewActivity", "[BFCP] item : " + bfcpItem);
            if (bfcpItem == null) {
                continue;
            }
            if (!bfcpSendItems.contains(bfcpItem)) {
                bfcpSendItems.add(bfcpItem);
            }
        }
    }

    /**
     * 展示TOAST
     */
    private void showToast(String message) {
        // Reuses one Toast created in restoreData, so a new message replaces the one already
        // showing instead of stacking.
        if (toast != null) {
            toast.setText(message);
            toast.show();
        }
    }

    @Override
    public void onPhotoOrVideoReady() {
        ErrorLogHelper.logInfo("PicturePreviewActivity", "onPhotoOrVideoReady");
        // Gets the loader again, then reloads the current bucket. The dialog that loadPictures may
        // have shown is closed only after loading has finished.
        mediaLoader = MediaManager.getInstance().getMediaLoader(getContentResolver());
        loadPictures(directory, needRefresh);
        if (loadingDialog.isShowing() && !MediaLoader.isLoading()) {
            loadingDialog.dismiss();
        }
        if (pictureAdapter != null) {
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Throttled listener that just redraws the grid. It does not reload items, unlike
     * onPhotoOrVideoReady.
     */
    private final class DataChangeListener implements ThrottleListener {
        @Override
        public void onDataChanged(Object context) {
            if (pictureAdapter != null) {
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }
}
