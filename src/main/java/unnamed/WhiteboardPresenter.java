/*
 * Drives a paged list of whiteboard files and the download-and-open flow for a clicked file,
 * pushing results into an ActivityView. List queries go through MeetingFileApiHolder in pages of
 * 20, and AttendeeConverter turns the results into display items. trackWhiteboardList reports each
 * outcome and also records loadedCount and totalCount, which onLoadMore uses as offset and stop
 * condition. A click resolves a per-user path and either opens a complete copy or downloads it
 * first, possibly after a mobile-data dialog. The downloading flag allows one download at a time,
 * and backClicked suppresses the UI once a download ends.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.huawei.CloudLink.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;

/**
 * 白板presenter
 */
public class WhiteboardPresenter {
    private static final String TAG = WhiteboardPresenter.class.getSimpleName();

    /**
     * 后台白板文件总数
     */
    private int totalCount = 0;

    /**
     * 已加载的文件数量
     */
    private int loadedCount = 0;

    /**
     * 是否正在下载状态
     * 如果正在下载pdf，不能下载其他
     */
    private boolean downloading = false;

    /**
     * 是否点击back键退出
     */
    private boolean backClicked = false;

    /**
     * Never reassigned after construction. Most uses check it for null, but onRefresh calls
     * view.getActivity() without a check, and showRefreshError relies on its callers' checks.
     */
    private ActivityView view;

    public WhiteboardPresenter(ActivityView view) {
        ErrorLogHelper.logError(TAG, " WhiteboardPresenter " + this);
        this.view = view;
    }

    /**
     * pdf文件是否已经下载过
     *
     * @param whiteboardFilePath 文件路径
     * @param whiteboardFileSize 文件大小
     * @return true 表示已经下载过
     */
    private boolean isFileDownloaded(String whiteboardFilePath, long whiteboardFileSize) {
        // A file counts as downloaded only when its length matches the expected size exactly. A
        // file of any other size is deleted unless a download is running, so the next download
        // starts at an empty path.
        File whiteboardFile = new File(whiteboardFilePath);
        if (whiteboardFile.exists()) {
            ErrorLogHelper.logError(TAG, " file is exit ");
            long fileLength = whiteboardFile.length();
            if (fileLength == whiteboardFileSize) {
                ErrorLogHelper.logError(TAG, " file size is same ");
                return true;
            }
            if (!downloading) {
                FileUtil.deleteFile(whiteboardFile);
            }
        }
        ErrorLogHelper.logError(TAG, " file is not exist ");
        return false;
    }

    /**
     * Compares canonical paths, which resolve '..' segments and symbolic links, so a name such as
     * ../x that resolves outside the base is rejected. The appended separator stops a sibling with
     * a shared prefix from passing: base /d/u1 accepts /d/u1/a.pdf but not /d/u10/a.pdf. The base
     * itself is also rejected, and a resolution failure counts as outside.
     */
    private static boolean isInsideDirectory(String baseDirectory, String filePath) {
        try {
            String basePath = new File(baseDirectory).getCanonicalPath();
            String targetPath = new File(filePath).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, " resolve file path error " + e.toString());
            return false;
        }
    }

    /**
     * startTime is taken just before the detail query, so deltaTime covers both the detail lookup
     * and the transfer. o is the String emitted by the download chain, which handleDownloadSuccess
     * opens as the file path.
     */
    private void onDownloadSuccess(final int position, final WhiteboardFileInfo2 whiteboardFileDetailModel,
                                   final long startTime, Object o) {
        ErrorLogHelper.logError(TAG, " downloadFile success ");
        long deltaTime = System.currentTimeMillis() - startTime;
        handleDownloadSuccess((String) o, position, whiteboardFileDetailModel, deltaTime);
    }

    private void onDownloadError(int position, WhiteboardFileInfo2 whiteboardFileDetailModel, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " downloadFile onError " + throwable.toString());
        handleDownloadFail(position, whiteboardFileDetailModel, throwable);
    }

    private void onDownloadComplete(int position, WhiteboardFileInfo2 whiteboardFileDetailModel) {
        ErrorLogHelper.logWarning(TAG, " downloadFile onComplete ");
        handleDownloadFail(position, whiteboardFileDetailModel, null);
    }

    private static void onItemClickError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Reporting 0 of 0 resets loadedCount and totalCount. The next onLoadMore therefore takes the
     * all-loaded branch and sets result code 3 instead of retrying.
     */
    private void onLoadMoreError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());

        trackWhiteboardList(0, 0, false);
    }

    private void onRefreshResult(Boolean status) {
        showRefreshResult(status);
    }

    private static void onRefreshError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * finishView runs first on every result. A null model and an empty data list are handled the
     * same way. Each gets showErrorCode(0), where 0 is the value of View.VISIBLE as opposed to
     * View.GONE on success, then an empty list, and its paging state is reset to 0 of 0.
     */
    private void onQueryFileListResult(final WhiteboardFileInfo whiteboardFileInfoResultModel) {
        ErrorLogHelper.logError("TAG", " get queryWhiteboardFileList result ");
        if (view != null) {
            view.finishView();
        }
        if (whiteboardFileInfoResultModel == null) {
            ErrorLogHelper.logWarning(TAG, " whiteboardFileInfoResultModel is null ");
            if (view != null) {
                view.showErrorCode(0);
                view.updateMemberList(Collections.emptyList());
            }
            trackWhiteboardList(0, 0, true);
            return;
        }
        List whiteboardFileDetailModelList = whiteboardFileInfoResultModel.getData();
        if (whiteboardFileDetailModelList == null || whiteboardFileDetailModelList.size() == 0) {
            ErrorLogHelper.logWarning(TAG, " whiteboardFileDetailModelList is null or whiteboardFileDetailModelList size is 0 ");
            if (view != null) {
                view.showErrorCode(0);
                view.updateMemberList(Collections.emptyList());
            }
            trackWhiteboardList(0, 0, true);
            return;
        }
        // Records this first page's size as loadedCount and the server count as totalCount. For
        // example, 20 items of 45 makes the next onLoadMore start at offset 20.
        trackWhiteboardList(whiteboardFileDetailModelList.size(),
                whiteboardFileInfoResultModel.getCount(), true);
        final AttendeeConverter converter = new AttendeeConverter();
        final List memberList = converter.convertList(whiteboardFileDetailModelList);

        if (view != null) {
            view.updateMemberList(memberList);
            view.showErrorCode(View.GONE);
        }
    }

    /**
     * Handles outcomes like onQueryFileListResult, except that refreshView ends the
     * pull-to-refresh state instead of finishView.
     */
    private void onRefreshFileListResult(final WhiteboardFileInfo whiteboardFileInfoResultModel) {
        ErrorLogHelper.logError(TAG, "whiteboardFileInfoResultModel: " + whiteboardFileInfoResultModel);

        if (view != null) {
            view.refreshView();
        }

        List whiteboardFileDetailModelList = whiteboardFileInfoResultModel.getData();
        if (whiteboardFileDetailModelList == null || whiteboardFileDetailModelList.size() == 0) {
            ErrorLogHelper.logWarning(TAG, " whiteboardFileDetailModelList is null or whiteboardFileDetailModelList size is 0 ");
            trackWhiteboardList(0, 0, true);
            if (view != null) {
                view.showErrorCode(0);
                view.updateMemberList(Collections.emptyList());
            }
            return;
        }
        trackWhiteboardList(whiteboardFileDetailModelList.size(),
                whiteboardFileInfoResultModel.getCount(), true);
        final AttendeeConverter converter = new AttendeeConverter();
        final List whiteboardAttendeeModelList
                = converter.convertList(whiteboardFileDetailModelList);

        if (view != null) {
            view.updateMemberList(whiteboardAttendeeModelList);
            view.showErrorCode(View.GONE);
        }
    }

    /**
     * 下拉刷新后，将刷新结果toast在handler中延迟toast
     *
     * @param status 刷新状态
     */
    private void showRefreshResult(Boolean status) {
        // Only a true status schedules delayed work. After 1000 ms on the ConfMessageHandler
        // handler, the view is refreshed and a centered message is shown for 2000 ms. False or
        // null refreshes the view immediately with no message.
        if (view != null) {
            if (status != null && status) {
                ConfMessageHandler.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.refreshView();
                        view.showProgress(
                                AppContextUtils.getContext()
                                        .getString(R.string.hwmconf_refresh_failed),
                                2000, Gravity.CENTER);
                    }
                }, 1000L);
            } else {
                view.refreshView();
            }
        }
    }

    //open downloaded file
    private void openDownloadedFile(final String filePath) {
        // The intent is checked with IntentUtils.isIntentAvailable before starting it. A file with
        // no app to handle it gets a message instead of a launched intent.
        Intent intent = FileUtil.buildOpenFileIntent(AppContextUtils.getApplication(),
                filePath);
        if (IntentUtils.isIntentAvailable(AppContextUtils.getApplication(), intent)) {
            if (view != null) {
                view.startActivityIntent(intent);
            }
        } else {
            ErrorLogHelper.logFatal(TAG, " openFile no app to open.");
            if (view != null) {
                view.showProgress(AppContextUtils.getContext()
                                .getString(R.string.hwmconf_meetingspace_no_view_app_installed),
                        2000, Gravity.CENTER);
            }
        }
    }

    /**
     * 进入页面时查询白板文件列表
     */
    private void queryWhiteboardFileList() {
        // Hides any progress display, then requests the first page at offset 0 with size 20.
        ErrorLogHelper.logError(TAG, " queryWhiteboardFileList ");
        if (view != null) {
            view.hideProgress();
        }

        MeetingFileApiHolder.getMeetingFileApi()
                .queryWhiteboardFileList(0, 20, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQueryFileListResult,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A failed first load resets paging to 0 of 0 and closes the
                                // loading state like an empty result, then chooses a message from
                                // the exception type.
                                ErrorLogHelper.logWarning(TAG,
                                        " whiteboardFileDetailModelList onError " + throwable.toString());

                                trackWhiteboardList(0, 0, false);

                                if (view != null) {
                                    view.finishView();
                                    view.showErrorCode(0);
                                    view.updateMemberList(Collections.emptyList());
                                    showRefreshError(throwable);
                                }
                            }
                        });
    }

    /**
     * 下拉刷新
     */
    private void refreshWhiteboardFileList() {
        ErrorLogHelper.logError(TAG, " refreshWhiteboardFileList ");

        // Re-queries the first page at offset 0, so on success loadedCount restarts from that
        // page's size. Unlike the initial load, the error path leaves the shown list untouched and
        // only refreshes the view and shows a message.
        MeetingFileApiHolder.getMeetingFileApi()
                .queryWhiteboardFileList(0, 20, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshFileListResult,
                        new Consumer() {
                            @Override
                            public void accept(Object o) {
                                Throwable throwable = (Throwable) o;
                                ErrorLogHelper.logWarning(TAG,
                                        " whiteboardFileDetailModelList onError " + throwable.toString());

                                trackWhiteboardList(0, 0, false);

                                if (view != null) {
                                    view.refreshView();
                                    showRefreshError(throwable);
                                }
                            }
                        });
    }

    /**
     * Reports one ut_event_download_result event with the file path passed through
     * ActivityNavigator.mask, the listed size, the elapsed milliseconds and a success or fail
     * label. The only failure caller, handleDownloadFail, passes 0 as the time.
     */
    private void trackDownload(WhiteboardFileInfo2 whiteboardFileDetailModel,
                               long time, boolean success) {
        ErrorLogHelper.logError(TAG, " enter addDownloadTrack ");

        if (success) {
            UtReporter.getInstance().reportEvent("ut_event_download_result", ActivityNavigator.mask(whiteboardFileDetailModel.getFilePath()),
                    Long.toString(whiteboardFileDetailModel.getFileSize()), Long.toString(time), "success");
        } else {
            UtReporter.getInstance().reportEvent("ut_event_download_result", ActivityNavigator.mask(whiteboardFileDetailModel.getFilePath()),
                    Long.toString(whiteboardFileDetailModel.getFileSize()), Long.toString(time), "fail");
        }
    }

    private void trackEvent(String trackEvent) {
        UtReporter.getInstance().reportEvent(trackEvent, null);
    }

    /**
     * 埋点
     *
     * @param count      加载到的文件数
     * @param totalCount 白板文件总数
     * @param result     请求结果
     */
    private void trackWhiteboardList(int count, int totalCount, boolean result) {
        ErrorLogHelper.logError(TAG, " enter addWhiteboardListTrack count: " + count
                + " totalCount: " + totalCount + " result: " + result);
        // This is the only writer of loadedCount and totalCount. Every list outcome, including
        // failures reported as 0 of 0, therefore redefines the paging state that onLoadMore reads.
        this.loadedCount = count;
        this.totalCount = totalCount;
        UtReporter.getInstance().reportEvent("ut_event_whiteboard_list", count, totalCount, result);
    }

    /**
     * 根据文件信息去下载文件
     *
     * @param whiteboardFilePath         白板文件路径
     * @param position                   文件位置信息
     * @param whiteboardFileDetailModel 文件信息
     */
    private void downloadFile(final String whiteboardFilePath,
                              final int position,
                              final WhiteboardFileInfo2 whiteboardFileDetailModel) {
        ErrorLogHelper.logError(TAG, " downloadFile position: " + position);

        // Only one download may run at a time. A click during a download is logged and dropped
        // without any view update.
        if (downloading) {
            ErrorLogHelper.logFatal(TAG, " downloadFile now is downloading return ");
            return;
        }

        if (view != null) {
            view.showProgress(
                    AppContextUtils.getContext().getString(R.string.hwmconf_meetingspace_start_download),
                    2000,
                    Gravity.CENTER);
        }

        // Any existing file at the target path is removed before the transfer, so the download
        // starts at an empty path.
        File whiteboardFile = new File(whiteboardFilePath);
        if (whiteboardFile.exists()) {
            FileUtil.deleteFile(whiteboardFile);
        }

        final long startTime = System.currentTimeMillis();

        // Set only after the guard and the cleanup. handleDownloadSuccess and handleDownloadFail
        // clear it again.
        downloading = true;

        MeetingFileApiHolder.getMeetingFileApi()
                .queryWhiteboardFileDetail(whiteboardFileDetailModel.getFileName())
                .flatMap(new Function<PdfFileInfo, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(
                            final PdfFileInfo pdfFileInfo) {
                        // A missing detail or an empty PDF URL becomes an error, which ends in
                        // onDownloadError and handleDownloadFail.
                        if ((pdfFileInfo == null)
                                || TextUtils.isEmpty(pdfFileInfo.getPdfUrl())) {
                            ErrorLogHelper.logWarning(TAG, " queryWhiteboardFileDetail whiteboardFileDetailModel "
                                    + "is null or pdf url is empty ");
                            return Observable.error(new Throwable("whiteboardFileDetailModel or url is null "));
                        }
                        return HttpClient
                                .forUrl(pdfFileInfo.getPdfUrl())
                                .download(whiteboardFilePath, new Consumer() {
                                    @Override
                                    public void accept(Object o) {
                                        TransferProgress transferProgress = (TransferProgress) o;
                                        int progress = transferProgress.getProgress();
                                        long curSize = transferProgress.getCurSize();

                                        // When the transfer reports a total size of -1, progress
                                        // is derived as a percentage of the file size recorded in
                                        // the list item instead, when that size is positive.
                                        if (transferProgress.getTotalSize() == -1L
                                                && whiteboardFileDetailModel.getFileSize() > 0) {
                                            // Example: 2,500,000 bytes received of a listed size
                                            // of 10,000,000 gives 2,500,000 * 100 / 10,000,000 =
                                            // 25. The multiplication is done in long before the
                                            // cast to int.
                                            progress = (int) (curSize * 100 / whiteboardFileDetailModel.getFileSize());
                                        }
                                        // 524288000 bytes is 500 * 1024 * 1024. The check runs on
                                        // every progress callback, after the progress value is
                                        // computed.
                                        if (curSize >= 524288000L) {
                                            // 文件过大时抛出异常以终止下载
                                            throw new IllegalStateException(" the pdf file is too large ");
                                        }
                                        // Progress is shown for the item only when the view
                                        // reports permission granted for this position.
                                        if (view != null && view.isPermissionGranted(position)) {
                                            view.showMessage(position,
                                                    whiteboardFileDetailModel.getFileName(), progress);
                                        }
                                    }
                                }, AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onDownloadSuccess(position, whiteboardFileDetailModel, startTime, o),
                        throwable -> onDownloadError(position, whiteboardFileDetailModel, throwable),
                        () -> onDownloadComplete(position, whiteboardFileDetailModel));
    }

    /**
     * 处理文件下载失败的逻辑
     */
    private void handleDownloadFail(final int position,
                                    final WhiteboardFileInfo2 whiteboardFileDetailModel,
                                    final Throwable throwable) {
        // Clears downloading first, so a new download can start even when the UI update is skipped
        // because back was pressed. Otherwise the item's progress is reset to 0. An HTTP 429 then
        // gets the join-error toast, and any other failure gets a message formatted with the file
        // path.
        ErrorLogHelper.logError(TAG, " handleDownloadFail ");
        // 表示下载结束了
        downloading = false;

        trackDownload(whiteboardFileDetailModel, 0, false);
        if (backClicked) {
            ErrorLogHelper.logFatal(TAG, " back btn is clicked so return ");
            return;
        }

        if (view != null) {
            view.showMessage(position, whiteboardFileDetailModel.getFileName(), 0);
            if (ServerException.isHttpError429(throwable)) {
                // 请求过于频繁，请稍后再试  http 错误码429
                ToastHelper.getInstance().showJoinErrorToast();
            } else {
                view.showProgress(String.format(
                        AppContextUtils.getContext()
                                .getString(R.string.hwmconf_meetingspace_download_failed),
                        whiteboardFileDetailModel.getFilePath()),
                        2000,
                        Gravity.CENTER);
            }
        }
    }

    /**
     * 处理下载成功的逻辑
     *
     * @param filePath                   下载文件的路径
     * @param position                   文件位置
     * @param whiteboardFileDetailModel 文件具体信息
     */
    private void handleDownloadSuccess(final String filePath, final int position,
                                       final WhiteboardFileInfo2 whiteboardFileDetailModel,
                                       long time) {
        // Clears downloading before anything that can throw. The try block covers reporting, view
        // updates and opening the file, so an exception there is logged instead of reaching the Rx
        // subscriber.
        ErrorLogHelper.logError(TAG, " handleDownloadSuccess ");

        downloading = false;

        try {
            trackDownload(whiteboardFileDetailModel, time, true);
            if (backClicked) {
                ErrorLogHelper.logFatal(TAG, " back btn is clicked so return ");
                return;
            }

            if (view != null) {
                view.showMessage(position, whiteboardFileDetailModel.getFileName(), 0);
                view.showProgress(
                        AppContextUtils.getContext().getString(R.string.hwmconf_meetingspace_end_download),
                        2000, Gravity.CENTER);

                openDownloadedFile(filePath);
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, " handleDownloadSuccess error " + e.toString());
        }
    }

    /**
     * 刷新失败情况下的错误信息
     *
     * @param throwable 下拉刷新接口返回的异常
     */
    private void showRefreshError(final Throwable throwable) {
        // Uses view without a null check; both callers check it first. The tests run in order:
        // timeout, then HTTP 429, then connection failure. Anything else, including a null
        // throwable, gets the generic refresh-failed message.
        if (throwable != null) {
            if (throwable instanceof SocketTimeoutException) {
                view.showProgress(AppContextUtils.getContext().getString(R.string.hwmconf_refresh_failed),
                        2000, Gravity.CENTER);
            } else if (ServerException.isHttpError429(throwable)) {
                // 请求过于频繁，请稍后再试  http 错误码429
                ToastHelper.getInstance().showJoinErrorToast();
            } else if (throwable instanceof ConnectException) {
                view.showProgress(
                        AppContextUtils.getContext().getString(R.string.hwmconf_network_error),
                        2000, Gravity.CENTER);
            } else {
                view.showProgress(AppContextUtils.getContext().getString(R.string.hwmconf_meetingspace_refresh_fail),
                        2000, Gravity.CENTER);
            }
        } else {
            view.showProgress(AppContextUtils.getContext().getString(R.string.hwmconf_meetingspace_refresh_fail),
                    2000, Gravity.CENTER);
        }
    }

    /**
     * 加载白板文件列表
     *
     * @param intent intent
     */
    public void loadWhiteboardList(Intent intent) {
        // Starts the first-page query; the intent is not read.
        queryWhiteboardFileList();
    }

    /**
     * back键点击后
     */
    public void onBackClicked() {
        ErrorLogHelper.logError(TAG, " onClick back btn ");
        // No shown code resets this flag. Once back is pressed, every later download result skips
        // its UI updates for this presenter.
        backClicked = true;
    }

    /**
     * 查看文件时的接口
     *
     * @param position                   点击文件的位置
     * @param whiteboardFileDetailModel 点击文件的具体信息
     */
    public void onItemClicked(final int position, final WhiteboardFileInfo2 whiteboardFileDetailModel) {
        ErrorLogHelper.logError(TAG, " onItemClicked position: " + position);
        // Each uuid emission, delivered on the main thread, resolves the target path and then
        // opens the file, asks for confirmation or starts the download.
        LoginInfoCache.getInstance(AppContextUtils.getApplication()).observeUserUuid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    private static void cancel(Dialog dialog, Button button, int which) {
                        dialog.dismiss();
                    }

                    private void goDownload(String filePath, int position, WhiteboardFileInfo2 whiteboardFileDetailModel, Dialog dialog, Button button, int which){
                        dialog.dismiss();
                        downloadFile(filePath, position, whiteboardFileDetailModel);
                    }

                    @Override
                    public void accept(Object o) {
                        onUuidReceived((String) o);
                    }

                    public void onUuidReceived(final String uuid) {
                        // The list item's file path is used as the file name under the per-user
                        // directory.
                        final String fileName = whiteboardFileDetailModel.getFilePath();
                        final String storageDirectory =
                                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                        ? FileUtil.getExternalFilesPath(AppContextUtils.getApplication())
                                        : FileUtil.getExternalFilesPath(AppContextUtils.getApplication());

                        // Example: storage /ext and uuid u1 give /ext/whiteboard/u1, and file path
                        // a.pdf then gives /ext/whiteboard/u1/a.pdf.
                        final String whiteboardDirectory = storageDirectory
                                + File.separator + "whiteboard"
                                + File.separator + uuid;
                        final String whiteboardFilePath = whiteboardDirectory + File.separator + fileName;

                        // A path that resolves outside the per-user directory ends the click with
                        // only a log entry.
                        if (!isInsideDirectory(whiteboardDirectory, whiteboardFilePath)) {
                            ErrorLogHelper.logWarning(TAG, " invalid whiteboard file path ");
                            return;
                        }

                        final long whiteboardFileSize = whiteboardFileDetailModel.getFileSize();

                        // A copy with exactly the listed size is opened directly. Otherwise
                        // isFileDownloaded may already have deleted a copy of the wrong size.
                        if (isFileDownloaded(whiteboardFilePath, whiteboardFileSize)) {
                            openDownloadedFile(whiteboardFilePath);
                        } else {
                            final Activity topActivity =
                                    ActivityStackManager.getInstance().getCurrentActivity();
                            // 1024 * 1024 * 5 is 5,242,880 bytes. A larger file needs confirmation
                            // when the top activity is alive and on a mobile network. A file of
                            // exactly 5,242,880 bytes, or any file on another network, downloads
                            // at once.
                            if (whiteboardFileSize > 1024 * 1024 * 5
                                    && ActivityStackManager.getInstance().isActivityAlive(topActivity)
                                    && NetworkUtils2.isMobileNetwork(topActivity)) {
                                ErrorLogHelper.logError(TAG, " show download pdf tip using cellular ");
                                new CommonDialogBuilder(topActivity)
                                        .setMessage(AppContextUtils.getContext()
                                                .getString(R.string.hwmconf_using_mobile_traffic))
                                        .setMessageGravity(Gravity.CENTER)
                                        .addButton(AppContextUtils.getContext()
                                                        .getString(R.string.hwmconf_dialog_cancle_btn_str),
                                                R.style.hwmconf_ClBtnGrayNoBg,
                                                (dialog, button, which) -> cancel(dialog, button, which))
                                        .addButton(AppContextUtils.getContext()
                                                        .getString(R.string.hwmconf_go_download),
                                                R.style.hwmconf_ClBtnBlueNoBg,
                                                (dialog, button, which) -> goDownload(whiteboardFilePath, position,
                                                        whiteboardFileDetailModel, dialog, button, which))
                                        .show();
                            } else {
                                downloadFile(whiteboardFilePath, position, whiteboardFileDetailModel);
                            }
                        }
                    }
                }, new Consumer(){
                    @Override
                    public void accept(Object o) {
                        onItemClickError((Throwable) o);
                    }
                });
    }

    /**
     * Handles one appended page. A null or empty page returns without changing paging state or the
     * result code. Otherwise loadedCount grows by the page size (20 loaded plus a page of 20 gives
     * 40), and the items go to showMemberList with result code 2.
     */
    private class LoadMoreConsumer implements Consumer {
        @Override
        public void accept(Object o) {
            onLoadMoreResult((WhiteboardFileInfo) o);
        }

        public void onLoadMoreResult(final WhiteboardFileInfo whiteboardFileInfoResultModel) {
            if (whiteboardFileInfoResultModel == null) {
                return;
            }
            List whiteboardFileDetailModelList = whiteboardFileInfoResultModel.getData();
            if (whiteboardFileDetailModelList == null
                    || whiteboardFileDetailModelList.size() == 0) {
                return;
            }
            trackWhiteboardList(loadedCount + whiteboardFileDetailModelList.size(),
                    whiteboardFileInfoResultModel.getCount(), true);
            final AttendeeConverter converter = new AttendeeConverter();
            final List attendeeList = converter.convertList(whiteboardFileDetailModelList);
            if (view != null) {
                view.setResultCode(2);
                view.showMemberList(attendeeList);
            }
        }
    }

    /**
     * Requests the next page only while loadedCount < totalCount, using loadedCount as the offset.
     * It returns early when the view's request code is 1, the value set here just before querying,
     * so a second call during a pending load sends nothing. When everything is loaded, result code
     * 3 is set if not already set. Example: 40 of 45 queries offset 40; 45 of 45 sets code 3.
     */
    public void onLoadMore() {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " onLoadMore mWhiteboardView is null ");
            return;
        }
        if (loadedCount < totalCount) {
            if (1 == view.getRequestCode()) {
                return;
            }

            view.setResultCode(1);
            trackEvent("ut_event_meeting_space_loading_more");

            MeetingFileApiHolder.getMeetingFileApi()
                    .queryWhiteboardFileList(loadedCount, 20, "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadMoreConsumer(),
                            throwable -> onLoadMoreError(throwable));
        } else {
            if (3 != view.getRequestCode()) {
                view.setResultCode(3);
            }
        }
    }

    /**
     * 下拉更新列表
     */
    public void onRefresh() {
        trackEvent("ut_event_meeting_space_refresh");
        // Compares the stored status with the ordinal of LOGIN_SUCCESS. When not logged in,
        // relogin runs instead of the list query and its Boolean result goes to showRefreshResult;
        // the list is not re-queried on that path.
        if (LoginStatusHolder.getLoginStatus() != LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal()) {
            ErrorLogHelper.logWarning(TAG, "  onRefresh failed not login ");
            ConfDetailLoader.getInstance().relogin(view.getActivity())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onRefreshResult(result),
                            throwable -> onRefreshError(throwable));
        } else {
            refreshWhiteboardFileList();
        }
    }
}
