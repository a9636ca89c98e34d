/*
 * Submits a report, optionally with attached files, as a multipart POST to an OPS server and
 * reports the outcome through an RxJava Observable of Boolean. On subscription the report is
 * validated, attached files are zipped, and the OPS address and login info are fetched before the
 * request is sent, while a timer fails the upload if progress stalls. Instance fields hold the
 * current upload's timer, subscription and emitter, so a new submission cancels the previous one.
 * The zip path is also kept in preferences as report_zip_path, so a zip left by an earlier run is
 * deleted before the next is built. Each outcome is tracked as a ut_event_submit_result event.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmbiz.report.ReportApi;
import com.huawei.hwmbiz.report.model.ReportDTO;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import org.greenrobot.eventbus.EventBus;

public class FeedbackReportSubmitter implements ReportApi {
    private static final String TAG = "d76";

    /**
     * Watchdog timer of the upload in progress; null when none runs, which is how cancelTimer
     * leaves it.
     */
    private Timer uploadTimer;

    /**
     * Subscription of the latest upload; disposed when a newer submission starts or the watchdog
     * fires.
     */
    private Disposable uploadDisposable;

    /**
     * Emitter of the latest submission, kept so a newer submission can fail it with
     * CancellationException.
     */
    private ObservableEmitter<Boolean> uploadEmitter;

    /**
     * submit report
     *
     * @param reportDTO report model
     * @param filePaths file path
     * @param isLogNeeded is log needed
     * @return response mode
     */
    @Override
    public Observable<Boolean> submitReport(final ReportDTO reportDTO, final List<String> filePaths, final boolean isLogNeeded) {
        // Nothing runs until subscription, and each subscriber starts its own submission;
        // serialize() lets the HTTP callbacks and the timer thread call the emitter concurrently.
        return Observable.create(e -> doSubmitReport(reportDTO, isLogNeeded, filePaths, e.serialize()));
    }

    /**
     * Returns false when the DTO, the reporter info, the reporter's name or contact, or the report
     * type is missing or empty. Otherwise it rewrites empty optional fields (violator account and
     * name, conference id, description) to null in place, so the DTO that is sent has changed.
     */
    private boolean validateReport(ReportDTO reportDTO) {
        if (reportDTO == null) {
            return false;
        }

        if (reportDTO.getReporterInfo() == null) {
            return false;
        }
        if (TextUtils.isEmpty(reportDTO.getReporterInfo().getName())
                || TextUtils.isEmpty(reportDTO.getReporterInfo().getContact())) {
            return false;
        }
        if (TextUtils.isEmpty(reportDTO.getReportType())) {
            return false;
        }
        //被举报人的信息
        if (reportDTO.getViolatorInfo() != null) {
            if (TextUtils.isEmpty(reportDTO.getViolatorInfo().getAccount())) {
                reportDTO.getViolatorInfo().setAccount(null);
            }
            if (TextUtils.isEmpty(reportDTO.getViolatorInfo().getName())) {
                reportDTO.getViolatorInfo().setName(null);
            }
        }
        if (TextUtils.isEmpty(reportDTO.getConfId())) {
            reportDTO.setConfId(null);
        }
        if (TextUtils.isEmpty(reportDTO.getDescription())) {
            reportDTO.setDescription(null);
        }

        return true;
    }

    /**
     * Writes the zip path into filePath[0] and returns true; with no attached files nothing is
     * zipped, filePath[0] stays null and the upload goes without a file. On false the emitter has
     * already received an error, so the caller only returns.
     */
    private boolean createReportZip(String[] filePath, boolean isLogNeeded, ObservableEmitter<Boolean> e, List<String> filePaths, ReportDTO reportDTO) {
        // 开始生成zip包之前，首先把mjet_preferences中report_zip_path对应的文件删除，
        // 删除完成后，把report_zip_path对应的值置空
        String preReportZipPath = PreferenceUtil.getString("mjet_preferences", "report_zip_path", "", AppContextUtils.getApplication());
        // Deletes a zip left by an earlier submission that never reached cleanup, then clears the
        // stored path.
        if (!TextUtils.isEmpty(preReportZipPath)) {
            FileUtil.deleteFile(preReportZipPath);
            PreferenceUtil.putString("mjet_preferences", "report_zip_path", "", AppContextUtils.getApplication());
        }
        String filePathStr = FileUtil.getWorkPath(AppContextUtils.getApplication()) + "/report";

        File fileDir = new File(filePathStr);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // Attached files are copied into this work-directory folder, which is compressed and then
        // deleted.
        FileUtil.ensureDir(fileDir);

        if (null != filePaths && filePaths.size() > 0) {
            ErrorLogHelper.logError(TAG, "submitReport copy image");
            for (String path : filePaths) {
                File file = new File(path);
                // Each copy keeps only the source's file name inside the report folder.
                FileUtil.copyFile(path, filePathStr + "/" + file.getName());
            }
            // 生成压缩包
            String reportFeedbackFile = SiteConfig.getFeedbackApi().compressFeedbackFile(filePathStr, "", isLogNeeded);
            // The copy folder is removed right after compression; an empty path from
            // compressFeedbackFile counts as failure.
            FileUtil.deleteFile(fileDir);
            if (TextUtils.isEmpty(reportFeedbackFile)) {
                ErrorLogHelper.logWarning(TAG, SDKERR.APP_REPORT_COMPRESS_FAILED.getDescription());
                e.onError(new SdkException2(SDKERR.APP_REPORT_COMPRESS_FAILED));
                e.onComplete();
                trackFailure(reportDTO.getReportType(), String.valueOf(SDKERR.APP_REPORT_COMPRESS_FAILED));
                return false;
            }

            // The limit is 200 MiB, 209,715,200 bytes; a larger zip is deleted and its stored path
            // cleared before the stream fails.
            if (FileUtil.getFileSize(reportFeedbackFile) > 200 * 1024 * 1024) {
                ErrorLogHelper.logWarning(TAG, SDKERR.APP_REPORT_ZIP_SIZE_EXCEED_LIMIT.getDescription());
                e.onError(new SdkException2(SDKERR.APP_REPORT_ZIP_SIZE_EXCEED_LIMIT));
                e.onComplete();
                trackFailure(reportDTO.getReportType(), String.valueOf(SDKERR.APP_REPORT_ZIP_SIZE_EXCEED_LIMIT));

                FileUtil.deleteFile(reportFeedbackFile);
                PreferenceUtil.putString("mjet_preferences", "report_zip_path", "", AppContextUtils.getApplication());
                return false;
            }
            ErrorLogHelper.logError(TAG, "createFeedbackZip success:" + reportFeedbackFile.substring(reportFeedbackFile.lastIndexOf(File.separator) + 1));
            filePath[0] = reportFeedbackFile;

            // Recorded so a later submission can delete this zip if this one never reaches
            // cleanup.
            PreferenceUtil.putString("mjet_preferences", "report_zip_path", filePath[0], AppContextUtils.getApplication());
        }

        return true;
    }

    private void doSubmitReport(ReportDTO reportDTO, boolean isLogNeeded, List<String> filePaths, ObservableEmitter<Boolean> e) {
        // A validation failure ends the stream with APP_REPORT_CHECK_PARAM_FAILED before any file
        // work; a null DTO is tracked with an empty report type.
        boolean isValid = validateReport(reportDTO);
        if (!isValid) {
            ErrorLogHelper.logWarning(TAG, SDKERR.APP_REPORT_CHECK_PARAM_FAILED.toString());
            e.onError(new SdkException2(SDKERR.APP_REPORT_CHECK_PARAM_FAILED));
            e.onComplete();
            String reportType;
            if (reportDTO == null) {
                reportType = "";
            } else {
                reportType = reportDTO.getReportType();
            }
            trackFailure(reportType, String.valueOf(SDKERR.APP_REPORT_CHECK_PARAM_FAILED.getValue()));
            return;
        }

        // 0位置存放的是压缩包文件的完整路径
        final String[] filePath = new String[1];
        // filePath is a one-slot array, so createReportZip can hand the path back and the upload
        // lambdas can read it.
        boolean isZipCreateSuccess = createReportZip(filePath, isLogNeeded, e, filePaths, reportDTO);
        if (!isZipCreateSuccess) {
            ErrorLogHelper.logWarning(TAG, "createReportZipFile failed");
            return;
        }

        // Only one upload runs per submitter: the earlier subscription and timer stop, and the
        // earlier subscriber gets a CancellationException; tryOnError does nothing if that emitter
        // has already finished.
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
            cancelTimer();
            if (uploadEmitter != null) {
                uploadEmitter.tryOnError(new CancellationException());
            }
        }
        uploadEmitter = e;

        uploadDisposable = uploadReport(reportDTO, filePath, e)
            .subscribe(obj -> {
                    // On the first response the subscriber gets true, then the zip and its stored
                    // path are removed and the timer stops before completion.
                    ErrorLogHelper.logError(TAG, "submitReportToOPS succeed");
                    e.onNext(true);
                    FileUtil.deleteFile(filePath[0]);
                    PreferenceUtil.putString("mjet_preferences", "report_zip_path", "", AppContextUtils.getApplication());
                    cancelTimer();
                    trackSuccess(reportDTO);
                    e.onComplete();
                }
                , throwable -> {
                    ErrorLogHelper.logWarning(TAG, "submitReportToOPS failed " + throwable.toString());
                    // 压缩包删除
                    FileUtil.deleteFile(filePath[0]);
                    PreferenceUtil.putString("mjet_preferences", "report_zip_path", "", AppContextUtils.getApplication());

                    cancelTimer();

                    String errorCode = null;
                    if (throwable instanceof HttpStatusException) {
                        HttpStatusException httpStatusException = (HttpStatusException) throwable;
                        errorCode = httpStatusException.getErrorCode();
                        // The OPS code OPS.231000008 is reported as APP_REPORT_EXCEED_LIMIT_DAILY;
                        // other HTTP errors pass through unchanged.
                        if (httpStatusException.getErrorCode().equals("OPS.231000008")) {
                            ErrorLogHelper.logWarning(TAG, SDKERR.APP_REPORT_EXCEED_LIMIT_DAILY.getDescription());
                            e.tryOnError(new SdkException2(SDKERR.APP_REPORT_EXCEED_LIMIT_DAILY));
                        } else {
                            e.tryOnError(throwable);
                        }
                    } else {
                        // A socket timeout is reported the same way as a watchdog stall, as
                        // Common_Network_Disconnected.
                        if (throwable instanceof SocketTimeoutException) {
                            e.tryOnError(new ApiException(ServiceErrorCode.Common_Network_Disconnected));
                        } else {
                            e.tryOnError(throwable);
                        }
                    }

                    e.onComplete();
                    // Tracking prefers the HTTP error code and falls back to the exception
                    // message.
                    trackFailure(reportDTO.getReportType(), TextUtils.isEmpty(errorCode) ? throwable.getMessage() : errorCode);
                });
    }

    // Fails the upload when the progress has not moved between two timer ticks.
    private void startProgressWatchdog(ObservableEmitter<Boolean> obs, int[] currentProgress,
                                       int[] lastProgress, String reportZipFile) {
        // Any earlier timer is stopped first, so at most one watchdog runs.
        cancelTimer();
        final Timer timer = new Timer();
        uploadTimer = timer;
        // Ticks after 20 s and then every 20 s on the Timer's own thread. lastProgress starts at
        // 0, so a first tick with no progress reported yet fails the upload; with 40 at the first
        // tick, lastProgress becomes 40, and a second tick that still sees 40 fails it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ErrorLogHelper.logError(TAG, "[submitReportToOPS] timer lastProgress:" + lastProgress[0]);
                ErrorLogHelper.logError(TAG, "[submitReportToOPS] timer currentProgress:" + currentProgress[0]);
                // Reaching 100 stops the timer instead of failing; uploadReport clamps finished
                // values to 100.
                if (lastProgress[0] == currentProgress[0] && currentProgress[0] != 100) {
                    ErrorLogHelper.logWarning(TAG, "[submitReportToOPS] timer timeout.");
                    timer.cancel();
                    obs.tryOnError(new ApiException(ServiceErrorCode.Common_Network_Disconnected));
                    obs.onComplete();
                    // 压缩包删除
                    FileUtil.deleteFile(reportZipFile);
                    PreferenceUtil.putString("mjet_preferences", "report_zip_path", "", AppContextUtils.getApplication());
                    // Disposing the upload drops any later response, so the success and error
                    // handlers do not run after the timeout.
                    if (uploadDisposable != null) {
                        uploadDisposable.dispose();
                    }
                } else {
                    lastProgress[0] = currentProgress[0];
                    if (currentProgress[0] == 100) {
                        ErrorLogHelper.logError(TAG, "[submitReportToOPS] upload completed. cancel timer.");
                        timer.cancel();
                    }
                }
            }
        }, 20000, 20000);
    }

    private void cancelTimer() {
        if (uploadTimer != null) {
            uploadTimer.cancel();
            uploadTimer = null;
        }
    }

    /**
     * Chains the OPS address lookup into the cached login info, then builds and sends the request;
     * an error anywhere in the chain reaches the error handler in doSubmitReport.
     */
    private Observable<?> uploadReport(ReportDTO reportDTO, String[] filePath, ObservableEmitter<Boolean> e) {
        final String[] opsSrvAddr = new String[1];

        return UsgConfigImpl.getInstance(AppContextUtils.getApplication())
            .getOpsAddress()
            .flatMap(data -> {
                // An empty address aborts the chain with IllegalArgumentException before the
                // watchdog starts.
                if (TextUtils.isEmpty(data)) {
                    throw new IllegalArgumentException("获取ops地址失败");
                }

                // Kept in a one-slot array because the next flatMap stage needs it together with
                // the account info.
                opsSrvAddr[0] = data;
                return LoginInfoCache.getInstance(AppContextUtils.getApplication()).observe();
            })
            .flatMap(accountInfo -> {
                final int[] currentProgress = new int[1];
                currentProgress[0] = 0;
                final int[] lastProgress = new int[1];
                lastProgress[0] = 0;

                // The watchdog runs for uploads without a zip too; nothing then advances
                // currentProgress, so such a request must finish before the first 20 s tick.
                startProgressWatchdog(e, currentProgress, lastProgress, filePath[0]);

                // Locale.ENGLISH keeps the port in ASCII digits; an OPS address A with port 443
                // gives A:443/v1/ops/das/report.
                String url = String.format(Locale.ENGLISH, "%s:%d/v1/ops/das/report", opsSrvAddr[0],
                    accountInfo.getServerPort());
                ErrorLogHelper.logError(TAG, "[report] url " + StringHelper.maskUrl(url));

                // The access token and the JWT from the login info go as headers, and the report
                // travels as a JSON form parameter.
                HttpPostRequest formUploadRequest = HttpClient.post(url)
                    .addHeader("X-Auth-Token", accountInfo.getAccessToken())
                    .addHeader("X-JWT-Authorization", accountInfo.getJwtToken())
                    .addHeader("Content-Type", "multipart/form-data")
                    .enableMultiForm()
                    .addParam("reportDTO", GsonUtils.toJson(reportDTO));

                if (!TextUtils.isEmpty(filePath[0])) {
                    ErrorLogHelper.logError(TAG, "submitReportToOPS with zip");
                    return formUploadRequest.addFile("file", new File(filePath[0]))
                        .observeStrings(value -> {
                            currentProgress[0] = value.getProgress();
                            ErrorLogHelper.logError(TAG, "[submitReportToOPS] report data uploading...process:" + currentProgress[0] + "%");
                            // -1 and values over 100 both count as finished, so the watchdog stops
                            // instead of failing.
                            if (currentProgress[0] == -1 || currentProgress[0] > 100) {
                                currentProgress[0] = 100;
                            }
                            if (currentProgress[0] == 100) {
                                ErrorLogHelper.logError(TAG, "[submitReportToOPS] uploadReportZip success");
                            }
                            // Each progress value is also posted on EventBus as a
                            // ReportProgressEvent.
                            EventBus.getDefault().post(new ReportProgressEvent(currentProgress[0]));
                        });
                }

                ErrorLogHelper.logError(TAG, "submitReportToOPS without zip");

                return formUploadRequest.toObservable();
            });
    }

    /**
     * Records a failed submission with its error code and report type.
     */
    private void trackFailure(String reportType, String errorCode) {
        UtReporter.getInstance().reportEvent("ut_event_submit_result", "fail", errorCode, reportType);
    }

    private void trackSuccess(ReportDTO reportDTO) {
        UtReporter.getInstance().reportEvent("ut_event_submit_result", "success", null, reportDTO.getReportType());
    }
}
