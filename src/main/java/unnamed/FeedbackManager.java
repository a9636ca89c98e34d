/*
 * Implements the feedback API by assembling a feedback directory, zipping it and uploading it. The
 * directory holds a description text, copies of the chosen images and, when logs are wanted, a
 * log.zip. The upload target comes from TupLoginApiImpl.getUploadInfo, which is asked once more at
 * a redirect address when the server answers with code 38. The zip is then posted either to the
 * returned upload URL or, for forward feedback with a known ops account, as a multipart form. Each
 * public method returns a cold RxJava Observable whose lambdas share paths, user info, flags and
 * progress through one-element arrays. Several helpers block their thread on CountDownLatch until
 * cached login and user data arrive.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hwmbiz.GenerateProxyResult;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.feedback.FeedbackApi;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Obtained through getFeedbackManager. Apart from the lazily filled outputPath, the instance keeps
 * no state between calls; per-call state lives in arrays captured by the lambdas of each chain.
 */
public class FeedbackManager implements FeedbackApi {

    /**
     * Log tag passed to every ErrorLogHelper call in the class, including the calls made from the
     * timer task in startUploadTimeoutTimer.
     */
    private static final String TAG = "w72";
    /**
     * Used for every cache, repository and files-path lookup; it is set once in the constructor
     * and never reassigned.
     */
    private Application application;
    /**
     * An empty value means the output folder has not been resolved yet; getFeedbackOutputPath
     * fills it on first use. zipLogDir declares a local of the same name and does not touch this
     * field.
     */
    private String outputPath = "";
    /**
     * Orders map entries by their Long value, largest first, with null entries last.
     * collectDataConfLogs uses it to visit dataconf logs from the newest timestamp down.
     */
    private Comparator<Map.Entry<String, Long>> entryComparator = (Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) ->
            compareByValueDesc(o1, o2);

    /**
     * FeedbackManager
     *
     * @param application Application
     */
    public FeedbackManager(Application application) {
        this.application = application;
    }

    /**
     * The chain runs: read server settings, make the first upload-info request, then let
     * handleUploadInfoResponse pass the reply on, fail it, or replace it with a second request to
     * the redirect address. redirectFlag is written inside that handler and read by
     * checkUploadInfoResult, so the final step knows which reply it holds. Only the explicit
     * emitter.onError calls in the handlers reach the subscriber; an error raised by the chain
     * itself goes to logUploadInfoError.
     */
    private void requestUploadInfo(String uuid, boolean hasLogin, String zipPath,
                                   boolean[] redirectFlag, int[] processes, ObservableEmitter<TupResult> emitter) {
        ServerRepository.getInstance(application)
                .observe()
                .flatMap((LoginSetting serverParm) ->
                        buildUploadInfoObservable(serverParm, uuid, hasLogin, zipPath))
                .flatMap((TupResult result) ->
                        handleUploadInfoResponse(emitter, redirectFlag, zipPath, processes, hasLogin,
                                uuid, result))
                .subscribe((TupResult result) ->
                        checkUploadInfoResult(redirectFlag, emitter, result), (Throwable error) ->
                        logUploadInfoError(error));
    }

    private static void logUploadInfoError(Throwable error) {
        ErrorLogHelper.logError(TAG, "[getUploadInfo] failed:" + error.toString());
    }

    /**
     * Builds the first upload-info request from the server settings. Only the file name of zipPath
     * is sent, so a trimmed path ending in "/outputFile/a.zip" sends "a.zip". The second argument
     * is 0 here, whereas the redirect request passes process[0]. Login state travels as 1 or 0.
     */
    private static Observable<TupResult> buildUploadInfoObservable(LoginSetting serverParm, String uuid,
                                                                       boolean hasLogin, String zipPath) {
        // Despite the local's name, this holds the server address from LoginSetting.
        String account = serverParm.getServerAddress();
        String portStr = serverParm.getServerPort();
        int port;
        try {
            // A port such as "443" becomes 443; an empty or non-numeric string is logged and falls
            // back to 0, and the request is still made.
            port = Integer.parseInt(portStr);
        } catch (NumberFormatException e) {
            ErrorLogHelper.logError(TAG, "parseInt failed NumberFormatException " + e.toString());
            port = 0;
        }
        return TupLoginApiImpl.getInstance().getUploadInfo(new File(zipPath.trim()).getName(),
                0, hasLogin ? 1 : 0, uuid, account, port);
    }

    /**
     * validateUploadInfoResult runs first, so everything below may read param and its "result"
     * field. Code 0 passes the reply unchanged; code 38 with a redirect URL triggers a second
     * request; code 60 and every other non-zero code fail. Code 38 without "redirect_url" lands in
     * the generic non-zero branch. After each emitter.onError the method returns
     * Observable.empty(), so the flatMap emits nothing further.
     */
    private static ObservableSource<TupResult> handleUploadInfoResponse(ObservableEmitter<TupResult> emitter,
                                                                            boolean[] redirectFlag, String zipPath, int[] process, boolean hasLogin, String uuid,
                                                                            TupResult result) {
        // The exception is sent to the outer emitter rather than thrown, so the downstream
        // subscribe never sees it.
        ApiException exception = validateUploadInfoResult(result);
        if (exception != null) {
            emitter.onError(exception);
            return Observable.empty();
        }

        JSONObject param = result.getParam();
        int paramCode = param.optInt("result");
        JSONObject uploadInfoResult = param.optJSONObject("upload_info_result");

        // 38: the server asks to request the upload info again at the redirect address
        if (paramCode == 38 && uploadInfoResult.has("redirect_url")) {
            // The flag is set before the URL checks. The redirected reply does not pass through
            // validateUploadInfoResult, and the flag makes emitUploadInfo run its own null checks
            // on that reply.
            redirectFlag[0] = true;

            String url = uploadInfoResult.optString("redirect_url");
            if (TextUtils.isEmpty(url)) {
                ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupParamRedirectUrlEmpty.toString());
                emitter.onError(new ApiException(
                        ServiceErrorCode.Feedback_GetUploadInfo_TupParamRedirectUrlEmpty));
                return Observable.empty();
            }

            // parseRedirectUrl always returns four entries: scheme, IP with its leading colon,
            // host name, and the ":digits" port part.
            List<String> parsedUrl = parseRedirectUrl(url);

            // The port entry keeps its leading colon, which substring(1) strips: ":8443" gives
            // "8443" and then 8443. An empty entry keeps "0". A repeated match such as ":1:2"
            // leaves "1:2", which fails parseInt and falls back to 0.
            String portString = "0";
            if (!TextUtils.isEmpty(parsedUrl.get(3))) {
                portString = parsedUrl.get(3).substring(1);
            }
            int port;
            try {
                port = Integer.parseInt(portString);
            } catch (NumberFormatException e) {
                ErrorLogHelper.logError(TAG, "parseInt failed exception " + e.toString());
                port = 0;
            }

            String hostname;
            // The IP entry wins over the host-name entry when both are present. As matched, the IP
            // entry begins with ':'.
            if (!TextUtils.isEmpty(parsedUrl.get(1))) {
                hostname = parsedUrl.get(1);
            } else {
                hostname = parsedUrl.get(2);
            }

            // The redirect request sends the same bare file name as the first request.
            File file = new File(zipPath.trim());
            String newName = file.getName();

            return TupLoginApiImpl.getInstance()
                    .getUploadInfo(newName, process[0], hasLogin ? 1 : 0, uuid, hostname, port);

        } else if (paramCode == 60) {
            // Code 60 is reported as the maximum-upload error instead of the generic result error.
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_UpToMaxUploadError.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_GetUploadInfo_UpToMaxUploadError));
            return Observable.empty();
        } else if (paramCode != 0) {
            // Any other non-zero code, including 38 without a "redirect_url" key, ends up here.
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupParamResultError.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_GetUploadInfo_TupParamResultError));
            return Observable.empty();
        }

        // Code 0: the first reply goes downstream unchanged, and the redirect flag stays false.
        return Observable.just(result);
    }

    /**
     * Returns null when the reply is usable, otherwise an ApiException for the first failed check.
     * The checks run in this order: null reply, non-zero transport result, missing param, missing
     * "result", the upload-times-exceeded code, missing "upload_info_result". The exceeded code is
     * tested before the block check, so it is reported even when that block is absent.
     */
    private static ApiException validateUploadInfoResult(TupResult result) {
        if (result == null) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupResultEmpty.toString());
            return new ApiException(ServiceErrorCode.Feedback_GetUploadInfo_TupResultEmpty);
        }
        if (result.getResult() != 0) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupResultError.toString());
            return new ApiException(ServiceErrorCode.Feedback_GetUploadInfo_TupResultError);
        }

        JSONObject param = result.getParam();
        if (param == null) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupParamEmpty.toString());
            return new ApiException(ServiceErrorCode.Feedback_GetUploadInfo_TupParamEmpty);
        }

        if (!param.has("result")) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupParamResultEmpty.toString());
            return new ApiException(ServiceErrorCode.Feedback_GetUploadInfo_TupParamResultEmpty);
        }

        int paramCode = param.optInt("result");

        if (paramCode == ServiceErrorCode.Feedback_USG_Log_Upload_Times_Exceed.getCode()) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_USG_Log_Upload_Times_Exceed.toString());
            return new ApiException(ServiceErrorCode.Feedback_USG_Log_Upload_Times_Exceed);
        }

        if (!param.has("upload_info_result")) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty.toString());
            // The transport result is attached as detail text; by this point it is 0, because the
            // non-zero case returned earlier.
            return new ApiException(
                    ServiceErrorCode.Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty, "",
                    "result: " + result.getResult());
        }

        return null;
    }

    /**
     * Reads the flag only when the final reply arrives, so it sees the value written earlier in
     * handleUploadInfoResponse.
     */
    private static void checkUploadInfoResult(boolean[] redirectFlag, ObservableEmitter<TupResult> emitter,
                                              TupResult result) {
        emitUploadInfo(redirectFlag[0], emitter, result);
    }

    /**
     * Without a redirect, the reply already passed validateUploadInfoResult and is emitted as is.
     * After a redirect, only null reply, null param and a missing upload block are checked; the
     * redirected reply's "result" code is not examined here.
     */
    private static void emitUploadInfo(boolean redirectFlag, ObservableEmitter<TupResult> emitter, TupResult result) {
        if (redirectFlag) {
            if (result == null) {
                ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupResultEmpty.toString());
                emitter.onError(new ApiException(ServiceErrorCode.Feedback_GetUploadInfo_TupResultEmpty));
                return;
            }

            if (result.getParam() == null) {
                ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupParamEmpty.toString());
                emitter.onError(new ApiException(ServiceErrorCode.Feedback_GetUploadInfo_TupParamEmpty));
                return;
            }

            JSONObject uploadInfoResult = result.getParam().optJSONObject("upload_info_result");
            if (uploadInfoResult == null) {
                ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty.toString());
                emitter.onError(new ApiException(
                        ServiceErrorCode.Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty, "",
                        "result: " + result.getResult()));
                return;
            }
        }

        ErrorLogHelper.logDebug(TAG, "getUploadInfo success");
        emitter.onNext(result);
    }

    /**
     * Nothing runs until subscription; submitFeedbackWithUserInfo then drives the whole zip,
     * user-info and upload chain.
     */
    private Observable<Boolean> submitFeedbackInternal(FeedbackModel feedbackModel) {
        ErrorLogHelper.logDebug(TAG, "[submitFeedback] start.");
        return Observable.create(emitter -> submitFeedbackWithUserInfo(feedbackModel, emitter));
    }

    private static void logLoginError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    /**
     * The model's fields are read now, at assembly time. optUserDesc is used only for the
     * emptiness check, getFeedbackDesc is the text written to feedback.txt, and needZip becomes
     * the isManual switch of zipLogDir.
     */
    private Observable<String> createFeedbackZipObservable(FeedbackModel model, boolean needZip) {
        String feedbackDesc = model.optUserDesc();
        String plainDesc = model.getFeedbackDesc();
        List<String> imagePaths = model.optImagesPath();
        boolean uploadLog = model.isNeedUploadLog();
        return Observable.create(emitter ->
                createFeedbackZip(model, imagePaths, feedbackDesc, uploadLog, plainDesc, needZip, emitter));
    }

    /**
     * Despite the name, this emits the path of the feedback directory, ending in "/feedback/", not
     * a zip file. Feedback with no images and an empty user description is rejected only when logs
     * are not requested; for example, zero images, an empty description and uploadLog true still
     * yields a directory holding just log.zip. The image size limit is checked before anything is
     * written to disk.
     */
    private void createFeedbackZip(FeedbackModel feedbackModel, List<String> imagePaths,
                                   String feedbackContent, boolean uploadLog,
                                   String feedbackDesc, boolean needDir,
                                   ObservableEmitter<String> emitter) {
        String tag = TAG;
        ErrorLogHelper.logDebug(tag, "createFeedbackZip start. feedbackModel:" + feedbackModel.toString());
        if (imagePaths.size() == 0 && TextUtils.isEmpty(feedbackContent)) {
            if (!uploadLog) {
                ErrorLogHelper.logError(tag, ServiceErrorCode.Feedback_CreateFeedbackZip_ContentEmpty.toString());
                emitter.onError(new ApiException(ServiceErrorCode.Feedback_CreateFeedbackZip_ContentEmpty));
                return;
            }
        }
        if (FileSizeChecker.exceedsLimit(imagePaths)) {
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_UploadFeedbackFile_FileSizeExceedLimit));
            return;
        }
        // The same directory is reused on every run; createFeedbackFile empties it first.
        String feedbackFilePath2 = AppUtils.getFilesPath(application) + "/feedback/";
        if (!createFeedbackFile(feedbackDesc, imagePaths, feedbackFilePath2)) {
            ErrorLogHelper.logError(tag, ServiceErrorCode.Feedback_CreateFeedbackZip_FeedbackFileCreateFailed.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_CreateFeedbackZip_FeedbackFileCreateFailed));
            return;
        }
        if (uploadLog) {
            if (!zipLogDir(feedbackFilePath2, feedbackModel, needDir)) {
                ErrorLogHelper.logError(tag, ServiceErrorCode.Feedback_CreateFeedbackZip_HandleLogFailed.toString());
                emitter.onError(new ApiException(ServiceErrorCode.Feedback_CreateFeedbackZip_HandleLogFailed));
                return;
            }
            // zipLogDir leaves an intermediate log.zip in the log folder. It is deleted once
            // copied, and the copy in the feedback directory stays.
            File zipFile = new File(UtReporter.getLogPathProvider().getLogPath() + "log.zip");
            zipFile.delete();
        } else {
            ErrorLogHelper.logDebug(tag, "createFeedbackZip no need uploadLog");
        }
        ErrorLogHelper.logDebug(tag, "createFeedback Dir success:" + feedbackFilePath2);
        emitter.onNext(feedbackFilePath2);
    }

    /**
     * Creates the directory if needed and clears any earlier contents. It then writes feedback.txt
     * when a description exists and copies each image under its own file name, so two images with
     * the same name overwrite each other. Only RuntimeException is caught, and it turns into
     * false.
     */
    private static boolean createFeedbackFile(String feedbackDesc, List<String> imagePaths, String path) {
        String tag = TAG;
        ErrorLogHelper.logDebug(tag, "createFeedbackFile start");
        try {
            FileUtil.ensureDir(path);
            AppUtils.cleanDir(path);
            if (!TextUtils.isEmpty(feedbackDesc)) {
                // Converts newlines to CRLF, so "a\nb" becomes "a\r\nb"; text that already holds
                // "\r\n" becomes "\r\r\n".
                String value = feedbackDesc.replaceAll("\\n", "\r\n");
                ErrorLogHelper.logDebug(tag, "createFeedbackFile write feedbackDesc");
                FileUtil.writeFile(path, "feedback.txt", value);
            } else {
                ErrorLogHelper.logDebug(tag, "createFeedbackFile feedbackDesc is null");
            }
            if (imagePaths.size() != 0) {
                ErrorLogHelper.logDebug(tag, "createFeedbackFile copy image");
                for (String filePath : imagePaths) {
                    FileUtil.copyFile(filePath, path + new File(filePath).getName());
                }
            }
            return true;
        } catch (RuntimeException e) {
            ErrorLogHelper.logError(TAG, "zipFeedbackFile makeDir exception = " + e);
            return false;
        }
    }

    /**
     * Compresses the logs into log.zip inside the log folder and copies it to filePath. In manual
     * mode only the selected files are zipped, and an empty selection fails. Otherwise the whole
     * log folder is zipped and the collected list is not used, though collectLogFiles still runs
     * its cleanup. Returns false for an empty log path, a failed zip or a failed copy.
     */
    private boolean zipLogDir(String filePath, FeedbackModel feedbackModel, boolean isManual) {
        String tag = TAG;
        ErrorLogHelper.logDebug(tag, "checkLogsDir start");
        // This local hides the outputPath field; here it is the log folder, not the feedback
        // output folder.
        String outputPath = UtReporter.getLogPathProvider().getLogPath();
        if (TextUtils.isEmpty(outputPath)) {
            return false;
        }
        List<String> logFiles = collectLogFiles(outputPath, feedbackModel, isManual);
        ErrorLogHelper.logDebug(tag, "log compress start");
        String logFilePath = outputPath + "log.zip";
        boolean zipSuccess;
        if (!isManual) {
            zipSuccess = AppUtils.zipDirectory(outputPath, logFilePath);
        } else {
            if (logFiles.isEmpty()) {
                ErrorLogHelper.logError(tag, "log compress failed");
                return false;
            }
            zipSuccess = AppUtils.zipFiles(logFiles, outputPath, "log.zip", null);
        }
        if (zipSuccess) {
            if (!FileUtil.copyFile(logFilePath, filePath + "log.zip")) {
                return false;
            }
        } else {
            ErrorLogHelper.logError(tag, "log compress failed");
            return false;
        }
        return true;
    }

    /**
     * Cleanup runs first in both modes: logs older than 15 days go, then files whose extension is
     * not in getLogSuffixes. An IOException from deleteExpiredLogs skips everything after it, so
     * the list comes back empty. In manual mode the list is built from matching rtc files, four
     * fixed subfolder paths and dataconf logs.
     */
    private List<String> collectLogFiles(String logPath, FeedbackModel feedbackModel, boolean isManual) {
        List<String> logFiles = new LinkedList<>();
        try {
            deleteExpiredLogs(logPath);
            deleteUnwantedFiles(logPath, getLogSuffixes());
            if (isManual) {
                collectRtcLogs(logPath, logFiles, feedbackModel.isQuickFeedback());
                // These four subfolder paths are added without checking that they exist.
                logFiles.add(logPath + "rtc");
                logFiles.add(logPath + "rtc2");
                logFiles.add(logPath + "mmr");
                logFiles.add(logPath + "eshare");
                collectDataConfLogs(logPath, logFiles);
            } else {
                // Non-manual mode records only the root folder; zipLogDir then zips that folder as
                // a whole.
                logFiles.add(logPath);
            }
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "IOException");
        }
        return logFiles;
    }

    /**
     * Extensions are matched exactly and case-sensitively; note the mixed-case "keystoreBak".
     */
    private Set<String> getLogSuffixes() {
        HashSet<String> suffixes = new HashSet<>();
        suffixes.add("log");
        suffixes.add("log_bak");
        suffixes.add("txt");
        suffixes.add("ini");
        suffixes.add("zip");
        suffixes.add("dmp");
        suffixes.add("exc");
        suffixes.add("idx");
        suffixes.add("keystore");
        suffixes.add("keystoreBak");
        return suffixes;
    }

    /**
     * The uuid and login state are resolved when this method is called, not on subscription, and
     * the calling thread blocks until they arrive. process starts at {0} and nothing here changes
     * it, so a redirect request sends 0.
     */
    private Observable<TupResult> getUploadInfo(String zipPath) {
        ErrorLogHelper.logDebug(TAG, "getUploadInfo start");
        int[] process = {0};
        boolean[] redirectFlag = {false};

        Map<String, String> result = getUuidAndLoginState();
        String uuid = result.get("uuid");
        // The map holds "true" or "false", so Boolean.valueOf restores the flag exactly.
        boolean hasLogin = Boolean.valueOf(result.get("hasLogin"));

        return Observable.create(emitter -> requestUploadInfo(uuid, hasLogin, zipPath, redirectFlag, process, emitter));
    }

    /**
     * Runs inside the observeUserLogin subscriber. When the user is logged in, it blocks until the
     * cached uuid arrives or fails, then releases the outer latch. Only this callback counts that
     * latch down; the error path in getUuidAndLoginState only logs.
     */
    private void onLoginStateResolved(boolean[] loginState, String[] uuid, CountDownLatch latch, Boolean hasLogin) throws InterruptedException {
        loginState[0] = hasLogin;
        if (hasLogin) {
            CountDownLatch secondLatch = new CountDownLatch(1);
            LoginInfoCache.getInstance(application).observeCachedUserUuid()
                    .subscribe(userUuid -> onUuidFetched(uuid, secondLatch, userUuid),
                            error -> {
                                logError(error);
                                secondLatch.countDown();
                            });
            // Waits here, so uuid[0] is set, or left at "" on error, before the outer latch opens.
            secondLatch.await();
        } else {
            ErrorLogHelper.logDebug(TAG, "getUploadInfo user has not login");
        }
        latch.countDown();
    }

    /**
     * Returns "uuid", which is "" when not logged in or when the lookup fails, and "hasLogin" as a
     * string. It blocks on the latch until onLoginStateResolved finishes.
     */
    private Map<String, String> getUuidAndLoginState() {
        Map<String, String> result = new HashMap<>();

        String[] uuid = {""};
        boolean[] loginState = new boolean[1];

        CountDownLatch latch = new CountDownLatch(1);

        LoginInfoCache dataRepository = LoginInfoCache.getInstance(application);
        dataRepository.observeUserLogin()
                .subscribe((Boolean hasLogin) ->
                        onLoginStateResolved(loginState, uuid, latch, hasLogin), (Throwable error) ->
                        logLoginError(error));
        try {
            latch.await();
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "[getUploadInfo] await exception:" + e.toString());
        }

        // The arrays exist so the lambdas can write results that are read after await returns.
        result.put("uuid", uuid[0]);
        result.put("hasLogin", String.valueOf(loginState[0]));
        return result;
    }

    /**
     * Stores the fetched uuid before releasing the latch, so the waiting thread reads the new
     * value.
     */
    private static void onUuidFetched(String[] uuid, CountDownLatch latch, String userUuid) {
        uuid[0] = userUuid;
        latch.countDown();
    }

    // Fails the upload when the progress has not moved between two timer ticks.
    private static void startUploadTimeoutTimer(ObservableEmitter<Boolean> emitter,
                                                int[] process, int[] currentProcess) {
        // A new Timer thread per upload. The first check runs after 20,000 ms, then every 20,000
        // ms. Example: progress 35 at the first tick differs from the stored 0, so 35 is stored;
        // still 35 at the second tick, so the upload fails. Progress still at 0 at the first tick
        // fails at once.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ErrorLogHelper.logDebug(FeedbackManager.TAG, "[submitFeedback] timer lastProgress:" + currentProcess[0]);
                ErrorLogHelper.logDebug(FeedbackManager.TAG, "[submitFeedback] timer currentProgress:" + process[0]);
                if (currentProcess[0] == process[0] && process[0] != 100) {
                    ErrorLogHelper.logError(FeedbackManager.TAG, "[submitFeedback] timer timeout.");
                    timer.cancel();
                    emitter.onError(new ApiException(ServiceErrorCode.Common_Network_Disconnected));
                    // After onError the create emitter is disposed, so this onComplete has no
                    // effect.
                    emitter.onComplete();
                } else {
                    // Remembers this tick's progress for the next comparison; reaching 100 stops
                    // the timer for good.
                    currentProcess[0] = process[0];
                    if (process[0] == 100) {
                        ErrorLogHelper.logDebug(FeedbackManager.TAG, "[submitFeedback] upload completed. cancel timer.");
                        timer.cancel();
                    }
                }
            }
        }, 20000L, 20000L);
    }

    /**
     * Quick-feedback route. It builds a zip with manual log selection, fetches upload info for it
     * and uploads it to the returned URL. obsZipPath is filled when the upload-info step starts,
     * so both final handlers can delete the zip. includeImages is fixed before the chain runs.
     */
    private void submitFeedbackToObsInternal(FeedbackModel feedbackModel, ObservableEmitter<Boolean> emitter) {
        final String[] obsZipPath = new String[1];
        boolean includeImages = !feedbackModel.optImagesPath().isEmpty();

        // subscribeOn moves zip creation and the blocking login lookups in getUploadInfo off the
        // caller's thread.
        Observable<Boolean> obsObservable = getLogInfoObservable(feedbackModel, true)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(zipPath -> getUploadInfoForPath(obsZipPath, zipPath))
                .flatMap(result -> uploadFeedbackZipStep2(feedbackModel, obsZipPath, result));

        obsObservable.subscribe(result -> onSubmitSuccess(obsZipPath, feedbackModel, includeImages, emitter, result),
                error -> onSubmitFailure(obsZipPath, feedbackModel, includeImages, emitter, error));
    }

    /**
     * Records the zip path in the shared holder before the request, for the cleanup handlers.
     */
    private ObservableSource<TupResult> getUploadInfoForPath(String[] path, String zipPath) {
        path[0] = zipPath;
        return getUploadInfo(zipPath);
    }

    /**
     * Reads the path recorded earlier by getUploadInfoForPath.
     */
    private ObservableSource<Boolean> uploadFeedbackZipStep2(FeedbackModel feedbackModel, String[] zipPath, TupResult result) {
        return uploadFeedbackZip(feedbackModel, result, zipPath[0]);
    }

    /**
     * Only logs. The emitter in uploadZipFile is completed by onZipUploadProgress, not by the
     * response.
     */
    private static void onZipUploadSuccess(String result) {
        ErrorLogHelper.logDebug(TAG, "uploadFeedbackZip success");
    }

    /**
     * Every failure is wrapped as the zip-upload error, with the throwable and its cause joined
     * into the detail text.
     */
    private static void onZipUploadError(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed.toString()
                + "     reason: " + error.toString());
        emitter.onError(new ApiException(ServiceErrorCode.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed,
                null, error.toString() + error.getCause()));
    }

    /**
     * A user who is not logged in, or feedback marked anonymous, gets a placeholder whose show
     * account is "Anonymous"; buildFeedbackDesc checks for that value.
     */
    private ObservableSource<MyInfoModel> resolveUserModel(FeedbackModel feedbackModel, Boolean hasLogin) {
        if (!hasLogin || feedbackModel.isAnonymous()) {
            MyInfoModel userModel = new MyInfoModel();
            userModel.setShowAccount("Anonymous");
            return Observable.just(userModel);
        }
        return MyInfoCache.getInstance(application).observe();
    }

    /**
     * Produces three lines: the user description; then the phone on the China site or the email
     * elsewhere; then the account. Example on the China site: "No audio\nFeedback
     * phone:123\nFeedback account:abc". The text is stored in the model before
     * submitFeedbackInternal, whose zip step writes getFeedbackDesc to feedback.txt.
     */
    private ObservableSource<Boolean> buildFeedbackDesc(String[] accountName, FeedbackModel feedbackModel, MyInfoModel myInfo) {
        accountName[0] = myInfo.getShowAccount();
        LoginStateInfo loginStateInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        // Without login state info the uuid falls back to "".
        String account = loginStateInfo != null ? loginStateInfo.getUuid() : "";

        StringBuilder content = new StringBuilder();
        content.append(feedbackModel.optUserDesc()).append("\n");
        if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            content.append("Feedback phone:").append(feedbackModel.getPhone());
        } else {
            content.append("Feedback email:").append(feedbackModel.getEmail());
        }
        content.append("\n");
        // For the "Anonymous" placeholder the login uuid is shown; otherwise the show account is
        // used.
        content.append("Feedback account:").append("Anonymous".equals(accountName[0]) ? account : accountName[0]);

        feedbackModel.setFeedbackDesc(content.toString());
        return submitFeedbackInternal(feedbackModel);
    }

    /**
     * Removes all whitespace, so "Meeting Room 3" becomes "MeetingRoom3". An empty account name
     * falls back to the device name; if that is empty too, nickName keeps its previous value.
     */
    private static void applyAccountName(String[] nickName, String accountName) {
        if (TextUtils.isEmpty(accountName)) {
            String deviceName = DeviceUtils.getDeviceName(AppContext.getApplication());
            if (!TextUtils.isEmpty(deviceName)) {
                nickName[0] = deviceName.replaceAll("\\s*", "");
            }
        } else {
            nickName[0] = accountName.replaceAll("\\s*", "");
        }
    }

    /**
     * Stores the user model in the holder, because the next steps receive only the nickname and
     * the ops address.
     */
    private ObservableSource<String> fetchNickName(MyInfoModel[] myInfo, MyInfoModel userModel) {
        myInfo[0] = userModel;
        return ConfSysDaoImpl.getInstance(application).getNickName();
    }

    /**
     * Only the anonymous placeholder gets a display name: the nickname, or the device name when
     * the nickname is empty. A real user keeps the name from the cache.
     */
    private ObservableSource<String> fetchOpsAddress(MyInfoModel[] myInfo, String nickName) {
        if (myInfo[0].getShowAccount().equals("Anonymous")) {
            if (TextUtils.isEmpty(nickName)) {
                nickName = DeviceUtils.getDeviceName(AppContext.getApplication());
            }
            myInfo[0].setName(nickName);
        }
        return UsgConfigImpl.getInstance(application).getOpsAddress();
    }

    /**
     * Keeps the text after the last '/'. "x/y/z" gives "z". No slash, or a trailing slash as in
     * "x/y/", leaves the holder null, which makes buildAndSendFeedback take the upload-info route.
     */
    private ObservableSource<LoginInfoModel> parseOpsAddress(String[] opsServerAccount, String opsServerUrl) {
        int lastSlashIndex = opsServerUrl.lastIndexOf("/");
        if (lastSlashIndex >= 0 && lastSlashIndex + 1 < opsServerUrl.length()) {
            opsServerAccount[0] = opsServerUrl.substring(lastSlashIndex + 1);
        }
        ErrorLogHelper.logDebug(TAG, "ops addr is empty:" + TextUtils.isEmpty(opsServerAccount[0]));
        return LoginInfoCache.getInstance(application).observe();
    }

    /**
     * Chooses between two upload routes. With an ops account, the zip is posted as a multipart
     * form to that account's feedback endpoint on the login server port. Without one, upload info
     * is fetched and the zip goes to the returned URL. In both routes the zip is deleted and the
     * result reported by the respective handlers.
     */
    private void buildAndSendFeedback(FeedbackModel feedbackModel, MyInfoModel[] myInfo, String[] opsServerAccount,
                                      ObservableEmitter<Boolean> emitter, String[] zipPathHolder,
                                      boolean includeImages, LoginInfoModel serverAddress) {
        // The description carries a fixed label and the user text; the terminal entry carries
        // "SOFT" and the device model.
        ParticipantDetails participantDetails = new ParticipantDetails();
        participantDetails.setDescription(new ParticipantDetails.DescriptionInfo(
                "\u7528\u6237\u4e3b\u52a8\u53cd\u9988", feedbackModel.optUserDesc()));
        participantDetails.setTerminalInfo(new ParticipantDetails.TerminalDetails("SOFT", Build.MODEL));
        participantDetails.setUserInfo(new ParticipantDetails.UserDetails(
                myInfo[0].getName(), myInfo[0].getAccount(), feedbackModel.getPhone(), myInfo[0].getEmail()));

        if (!TextUtils.isEmpty(opsServerAccount[0])) {
            // Locale.ENGLISH keeps the %d port in ASCII digits; port 443 yields
            // ":443/v1/ops/das/feedback" after the account.
            String serverUrl = String.format(Locale.ENGLISH, "https://%s:%d/v1/ops/das/feedback",
                    opsServerAccount[0], serverAddress.getServerPort());
            // The header is built from the direct URL, while the request goes to the proxy URL
            // when one is generated.
            Pair<String, String> headerPair = buildObsProxyHeader(serverUrl);
            String proxyUrl = getObsProxyUrl(serverUrl);
            HttpPostRequest request = HttpClient.post(proxyUrl)
                    .addHeader(headerPair.first, headerPair.second);
            postFeedbackFile(feedbackModel, emitter, zipPathHolder[0], includeImages, request, serverAddress, participantDetails);
        } else {
            FeedbackManager manager = this;
            // getUploadInfo blocks this subscriber's thread while it resolves login state.
            getUploadInfo(zipPathHolder[0])
                    .flatMap(result -> manager.uploadFeedbackZipStep(feedbackModel, zipPathHolder, result))
                    .subscribe(result -> onFeedbackUploadSuccess(emitter, zipPathHolder, feedbackModel, includeImages, result),
                            error -> onFeedbackUploadError(emitter, zipPathHolder, feedbackModel, includeImages, error));
        }
    }

    /**
     * Starts the no-progress timer and shares the progress holder with it. Records the target as
     * the request URL plus the file name, then posts the tokens, the participant JSON and the zip
     * as a multipart form. Success goes to onLogCleanupSuccess; a failure marks progress 100 and
     * goes to onFeedbackPostError.
     */
    private void postFeedbackFile(FeedbackModel feedbackModel, ObservableEmitter<Boolean> emitter,
                                  String zipPath, boolean includeImages, HttpPostRequest request,
                                  LoginInfoModel serverAddress, ParticipantDetails participantDetails) {
        int[] process = {0};
        // The second array holds the progress seen at the previous tick and starts at 0.
        startUploadTimeoutTimer(emitter, process, new int[]{0});

        int index = zipPath.lastIndexOf(File.separator);
        if (zipPath.length() > index) {
            // substring(index) keeps the separator, so "/a/b/c.zip" appends "/c.zip" to the URL.
            String fileName = zipPath.substring(index);
            String obsUrl = request.url + fileName;
            feedbackModel.setObsUrl(obsUrl);
        }

        // The tokens come from the cached login info; the zip is sent under "file" and the
        // participant details as JSON under "feedbackDTO".
        request.addHeader("X-Auth-Token", serverAddress.getAccessToken())
                .addHeader("X-JWT-Authorization", serverAddress.getJwtToken())
                .addHeader("Content-Type", "multipart/form-data")
                .addParam("feedbackDTO", GsonUtils.toJson(participantDetails))
                .addFile("file", new File(zipPath))
                .enableMultiForm()
                .observeStrings((Consumer<TransferProgress>) progress -> onUploadProgress(process, progress))
                .subscribe((String response) -> onLogCleanupSuccess(emitter, zipPath, feedbackModel, includeImages, response),
                        (Throwable error) -> {
                            // Marks the upload as finished so the timer stops at its next tick.
                            process[0] = 100;
                            onFeedbackPostError(zipPath, feedbackModel, includeImages, emitter, error);
                        });
    }

    /**
     * Deletes the zip and reports the failure before emitting. A 429 passes through as is; an
     * HttpStatusException with the upload-limit code becomes the maximum-upload error; any other
     * HTTP error or unknown throwable becomes the zip-upload error; a socket timeout becomes the
     * network-disconnected error.
     */
    private void onFeedbackPostError(String zipPath, FeedbackModel feedbackModel, boolean includeImages,
                                     ObservableEmitter<Boolean> emitter, Throwable error) {
        ServiceErrorCode errorCode = ServiceErrorCode.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed;
        ErrorLogHelper.logError(TAG, errorCode.toString() + "     reason: " + error.toString());
        FileUtil.deleteFile(zipPath);
        reportFeedbackFailure(feedbackModel, includeImages, error);
        // A 429 is passed through unwrapped; every other error is mapped to a
        // ApiException.
        if (ServerException.isHttpError429(error)) {
            // Passed through so callers can react to the 429 status directly.
            emitter.onError(error);
        } else if (error instanceof HttpStatusException) {
            // the server reports that the upload limit has been reached
            if (((HttpStatusException) error).getErrorCode().equals("OPS.231000005")) {
                ServiceErrorCode maxUploadError = ServiceErrorCode.Feedback_GetUploadInfo_UpToMaxUploadError;
                ErrorLogHelper.logDebug(TAG, maxUploadError.toString());
                emitter.onError(new ApiException(maxUploadError));
            } else {
                emitter.onError(new ApiException(errorCode, null, error.toString() + error.getCause()));
            }
        } else if (error instanceof SocketTimeoutException) {
            // A timeout is reported like a lost connection, the same code the no-progress timer
            // uses.
            emitter.onError(new ApiException(ServiceErrorCode.Common_Network_Disconnected));
        } else {
            emitter.onError(new ApiException(errorCode, null, error.toString() + error.getCause()));
        }
    }

    /**
     * logFilePath is the feedback directory from createFeedbackZip. It is added to the caller's
     * crash log list itself, then everything is zipped into the output folder under the name
     * logPrefix with no extension added. On failure the outer emitter gets an error, and a
     * placeholder TupResult goes downstream.
     */
    private ObservableSource<TupResult> compressCrashLogs(String[] logFile, List<String> pathList,
                                                              String logPrefix, String[] zipPath,
                                                              ObservableEmitter emitter, String logFilePath) throws JSONException {
        logFile[0] = logFilePath;
        pathList.add(logFilePath);
        if (AppUtils.zipFiles(pathList, getFeedbackOutputPath(), logPrefix, null)) {
            zipPath[0] = getFeedbackOutputPath() + logPrefix;
            return getUploadInfo(zipPath[0]);
        } else {
            ErrorLogHelper.logError(TAG, "[uploadCrashLog] compress failed");
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_CreateFeedbackZip_FeedbackFileCompressFailed));
            // The placeholder keeps the flatMap chain typed; zipPath[0] stays unset in this case.
            return Observable.just(new TupResult(""));
        }
    }

    /**
     * Reads the zip path written by compressCrashLogs.
     */
    private ObservableSource<Boolean> uploadCrashZip(FeedbackModel model, String[] zipPath, TupResult result) {
        return uploadFeedbackZip(model, result, zipPath[0]);
    }

    /**
     * Passes the feedback directory recorded in logFile to FileUtil.deleteFile before emitting;
     * the image flag is true when the model has any image paths.
     */
    private static void onCrashUploadSuccess(String[] logFile, ObservableEmitter emitter,
                                             FeedbackModel model, Boolean result) {
        ErrorLogHelper.logDebug(TAG, "[uploadCrashLog] success:" + result);
        FileUtil.deleteFile(new File(logFile[0]));
        emitter.onNext(result);
        reportFeedbackSuccess(model, model.optImagesPath().isEmpty() ? false : true);
    }

    /**
     * Cleans up as on success, then forwards the error unchanged.
     */
    private static void onCrashUploadError(String[] logFile, ObservableEmitter emitter,
                                           FeedbackModel model, Throwable error) {
        ErrorLogHelper.logError(TAG, "[uploadCrashLog] error:" + error.toString());
        FileUtil.deleteFile(new File(logFile[0]));
        emitter.onError(error);
        reportFeedbackFailure(model, model.optImagesPath().isEmpty() ? false : true, error);
    }

    /**
     * The raw value is logged; -1 and anything above 100 are then stored as 100. The stored value
     * is shared with the timer, and each call posts a non-sticky UploadProgressEvent.
     */
    private static void onUploadProgress(int[] process, TransferProgress progress) {
        process[0] = progress.getProgress();
        ErrorLogHelper.logDebug(TAG, "[submitFeedback] feedback data uploading...process:" + process[0] + "%");
        if (process[0] == -1 || process[0] > 100) {
            process[0] = 100;
        }
        if (process[0] == 100) {
            ErrorLogHelper.logDebug(TAG, "[submitFeedback] uploadFeedbackZip success");
        }
        EventBus.getDefault().post(new UploadProgressEvent(process[0]));
    }

    /**
     * Deletes the zip, reports success, then emits.
     */
    private static void onSubmitSuccess(String[] zipPath, FeedbackModel model,
                                        boolean includeImages, ObservableEmitter emitter, Boolean result) {
        FileUtil.deleteFile(zipPath[0]);
        reportFeedbackSuccess(model, includeImages);
        emitter.onNext(result);
    }

    /**
     * Deletes the zip and reports the failure before emitting it.
     */
    private static void onSubmitFailure(String[] zipPath, FeedbackModel model,
                                        boolean includeImages, ObservableEmitter emitter, Throwable error) {
        FileUtil.deleteFile(zipPath[0]);
        reportFeedbackFailure(model, includeImages, error);
        emitter.onError(error);
    }

    /**
     * Treats -1 or any value of 100 and above as finished: emits true and completes there, not on
     * the HTTP response. Events are posted sticky, so a subscriber registering later still gets
     * the last progress.
     */
    private static void onUploadProgressAlt(ObservableEmitter<Boolean> emitter, TransferProgress progress) {
        int process = progress.getProgress();
        ErrorLogHelper.logDebug(TAG, "feedback data uploading...process:" + process + "%");
        if (process == -1 || process >= 100) {
            process = 100;
        }
        if (process == 100) {
            ErrorLogHelper.logDebug(TAG, "uploadFeedbackZip success");
            emitter.onNext(true);
            emitter.onComplete();
        }
        EventBus.getDefault().postSticky(new UploadProgressEvent(process));
    }

    /**
     * Same completion rule as onUploadProgressAlt, but no progress event is posted.
     */
    private static void onZipUploadProgress(ObservableEmitter<Boolean> emitter, TransferProgress progress) {
        int process = progress.getProgress();
        if (process == -1 || process > 100 || process == 100) {
            ErrorLogHelper.logDebug(TAG, "uploadFeedbackZip success");
            emitter.onNext(true);
            emitter.onComplete();
        }
    }

    /**
     * Blocks the caller until fetchLogShowNameStep has filled the holders. Only that step releases
     * the latch; the login error path only logs.
     */
    private void fetchLogShowName(boolean isAnonymous, String[] showAccount, String[] account,
                                  String[] nickName) {
        CountDownLatch latch = new CountDownLatch(1);
        LoginInfoCache.getInstance(application).observeUserLogin()
                .subscribe(hasLogin -> fetchLogShowNameStep(isAnonymous, showAccount, account, nickName, latch, hasLogin),
                        error -> logShowNameError(error));
        try {
            latch.await();
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "[getLogShowName] await exception:" + e.toString());
        }
    }

    /**
     * Three cases. Anonymous feedback fetches the nickname whatever the login state. A logged-in,
     * non-anonymous user fetches the show account and account. Not logged in and not anonymous
     * fetches nothing and leaves all holders at "". Either way it waits for its own latch before
     * releasing the outer one.
     */
    private void fetchLogShowNameStep(boolean isAnonymous, String[] showAccount, String[] account,
                                      String[] nickName, CountDownLatch latch, Boolean hasLogin) {
        CountDownLatch secondLatch = new CountDownLatch(1);
        if (!hasLogin || isAnonymous) {
            if (isAnonymous) {
                ConfSysDaoImpl.getInstance(application).getNickName()
                        .subscribe(name -> onNickNameFetched(nickName, secondLatch, name),
                                error -> onNickNameError(secondLatch, error));
            } else {
                secondLatch.countDown();
            }
        } else {
            // Both callbacks of each lookup count secondLatch down, so the wait ends on success
            // and on error.
            MyInfoCache.getInstance(application).observe()
                    .subscribe(userInfo -> onUserInfoFetched(showAccount, account, secondLatch, userInfo),
                            error -> onUserInfoError(secondLatch, error));
        }
        try {
            secondLatch.await();
        } catch (InterruptedException e) {
            ErrorLogHelper.logError(TAG, "[getLogShowName] await exception:" + e.toString());
        }
        latch.countDown();
    }

    private static void onNickNameFetched(String[] nickName, CountDownLatch latch, String name) {
        applyAccountName(nickName, name);
        latch.countDown();
    }

    private static void onUserInfoFetched(String[] showAccount, String[] account, CountDownLatch latch, MyInfoModel userInfo) {
        applyShowAccount(showAccount, account, userInfo);
        latch.countDown();
    }

    /**
     * Both holders change only when the show account is non-empty; whitespace is stripped from the
     * show account only, not from the account.
     */
    private static void applyShowAccount(String[] showAccount, String[] account, MyInfoModel userInfo) {
        if (userInfo != null) {
            String userShowAccount = userInfo.getShowAccount();
            if (!TextUtils.isEmpty(userShowAccount)) {
                showAccount[0] = userShowAccount.replaceAll("\\s*", "");
                account[0] = userInfo.getAccount();
            }
        }
    }

    private static void onNickNameError(CountDownLatch latch, Throwable error) {
        ErrorLogHelper.logError(TAG, "[getLogShowName] getNickName failed: " + error.toString());
        latch.countDown();
    }

    private static void onUserInfoError(CountDownLatch latch, Throwable error) {
        ErrorLogHelper.logError(TAG, "[getLogShowName] get my info failed:" + error.toString());
        latch.countDown();
    }

    private static void logShowNameError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    /**
     * Only acts in SdkConfig debug mode. A directory named in IgnoredLogDirs.dirs
     * holding more than 10 MiB (10,485,760 bytes) is removed. Returns true only when it was
     * removed.
     */
    private static boolean deleteOversizedIgnoredDir(File dir) {
        // Outside debug mode, or for a null or non-directory file, nothing is checked and nothing
        // is deleted.
        if (!SdkConfig.isDebugMode() || dir == null || !dir.isDirectory()) {
            return false;
        }
        // Names are matched exactly; the folder size is computed only for a listed name.
        for (final String dirName : (List<String>) IgnoredLogDirs.dirs) {
            if (TextUtils.equals(dirName, dir.getName())) {
                final long dirSize = AppUtils.getSize(dir);
                ErrorLogHelper.logDebug(TAG, " deleteSmartRoomsIgnoredLogDir dirName : " + dirName + " , totalSize : " + dirSize);
                if (dirSize > 10 * 1024 * 1024) {
                    FileUtil.deleteFile(dir);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The class lock serializes lookups. The instance comes from ServiceLocator2, keyed by this
     * class and given the application.
     */
    public static synchronized FeedbackApi getFeedbackManager(Application application) {
        return (FeedbackApi) ServiceLocator2.getInstance().getService(FeedbackManager.class, application, true);
    }

    /**
     * Deletes the zip first; a 429 is forwarded unchanged and any other error is wrapped as the
     * zip-upload error.
     */
    private static void onUploadZipError(String filePath, ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed.toString()
                + "     reason: " + error.toString());
        FileUtil.deleteFile(filePath);
        if (ServerException.isHttpError429(error)) {
            emitter.onError(error);
        } else {
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed,
                    null, error.toString() + error.getCause()));
        }
    }

    /**
     * Runs when the HTTP response arrives: empties the fr_exception file in the log folder and
     * deletes the uploaded zip.
     */
    private static void onExceptionLogUploaded(String logFilePath, String result) {
        AppUtils.clearFile(AppUtils.toFile(UtReporter.getLogPathProvider().getLogPath() + "fr_exception"));
        FileUtil.deleteFile(logFilePath);
    }

    /**
     * Builds a zip with manual log selection from a new FeedbackModel(true) on the sub-thread
     * scheduler, then emits whether the mail share helper accepted it.
     */
    @Override
    public Observable submitEmailFeedback(Activity activity, String logShowName) {
        ErrorLogHelper.logDebug(TAG, "submitEmailFeedback start.");
        return getLogInfoObservable(new FeedbackModel(true), true)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(str -> createEmailLogObservable(activity, logShowName, str));
    }

    private ObservableSource<Boolean> createEmailLogObservable(Activity activity, String logShowName, String zipPath) {
        return createLogObservable(zipPath, activity, logShowName);
    }

    /**
     * Handles a successful multipart post: emits true, empties fr_exception, deletes the zip and
     * reports success. The emitter is not completed here.
     */
    private static void onLogCleanupSuccess(ObservableEmitter<Boolean> emitter, String outputPath, FeedbackModel feedbackModel,
                                            boolean hasLogExtra, String logPath) {
        emitter.onNext(true);
        AppUtils.clearFile(AppUtils.toFile(UtReporter.getLogPathProvider().getLogPath() + "fr_exception"));
        FileUtil.deleteFile(outputPath);
        reportFeedbackSuccess(feedbackModel, hasLogExtra);
    }

    private static void logError(Throwable error) {
        ErrorLogHelper.logError(TAG, error.toString());
    }

    /**
     * The subject joins the show name and the model with no space between them: show name "x",
     * model "M1" and release "13" give "xM1 Android 13".
     */
    private static void emitLogInfo(String logShowName, Context context, String zipPath, ObservableEmitter<Boolean> emitter) {
        emitter.onNext(MailShareHelper.shareFileByMail(logShowName, logShowName + Build.MODEL + " "
                + "Android" + " " + Build.VERSION.RELEASE, context, zipPath));
    }

    private Observable<Boolean> createLogObservable(String zipPath, Context context, String logShowName) {
        return Observable.create(emitter -> emitLogInfo(logShowName, context, zipPath, emitter));
    }

    @Override
    public Observable submitForwardlyFeedback(FeedbackModel feedback) {
        ErrorLogHelper.logDebug(TAG, "submitForwardlyFeedback start.");
        // The index is reported when the method is called, even if the Observable is never
        // subscribed.
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_feedback");
        return Observable.create((ObservableEmitter<Boolean> emitter) -> submitForwardly(feedback, emitter));
    }

    /**
     * Fails fast without a network. Otherwise: login state, then user model, then description
     * text, then the full submit chain, whose result is forwarded. account receives the show
     * account inside buildFeedbackDesc.
     */
    private void submitForwardly(FeedbackModel feedbackModel, ObservableEmitter<Boolean> emitter) {
        if (!DeviceUtils.isNetworkAvailable(application)) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Common_Network_Disconnected.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Common_Network_Disconnected));
            return;
        }

        String[] account = new String[1];

        LoginInfoCache dataRepository = LoginInfoCache.getInstance(application);
        dataRepository.observeUserLogin()
                .flatMap(hasLogin -> resolveUserModel(feedbackModel, hasLogin))
                .flatMap(myInfo -> buildFeedbackDesc(account, feedbackModel, myInfo))
                .subscribe(feedback -> emitter.onNext(feedback), error -> emitter.onError(error));
    }

    /**
     * The conference id becomes the zip file name passed to zipFiles; the model exists only to
     * give the report its feedback type.
     */
    @Override
    public Observable submitConfKeyLog(String conferenceId, String filePath) {
        ErrorLogHelper.logDebug(TAG, "submitConfKeyLog start.");
        FeedbackModel model = new FeedbackModel();
        model.setFeedbackType(FeedbackType.FEEDBACK_CONF_KEY_LOG);
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_feedback");
        return Observable.create((ObservableEmitter<Boolean> emitter) ->
                submitConfKeyLogInternal(filePath, model, conferenceId, emitter));
    }

    /**
     * The source log is deleted on every outcome: no network, failed compression, upload success
     * and upload failure. The zip path comes from the fourth argument of zipFiles and is cleared
     * on failure.
     */
    private void submitConfKeyLogInternal(String logPath, final FeedbackModel feedbackModel,
                                          String logShowName, ObservableEmitter<Boolean> emitter) {
        if (!DeviceUtils.isNetworkAvailable(application)) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Common_Network_Disconnected.toString());
            FileUtil.deleteFile(AppUtils.toFile(logPath));
            reportFeedbackFailure(feedbackModel, false, new ApiException(ServiceErrorCode.Common_Network_Disconnected));
            emitter.onError(new ApiException(ServiceErrorCode.Common_Network_Disconnected));
            return;
        }

        final String[] zipFilePath = new String[1];
        ErrorLogHelper.logDebug(TAG, "submitConfKeyLog compress start");
        List<String> filePaths = new ArrayList<>();
        filePaths.add(logPath);
        if (!AppUtils.zipFiles(filePaths, getFeedbackOutputPath(), logShowName, zipFilePath)) {
            ErrorLogHelper.logError(TAG, "compress file failed");
            zipFilePath[0] = "";
            FileUtil.deleteFile(AppUtils.toFile(logPath));
            // A compression failure is reported with the empty-zip-path code, the same code
            // uploadZipFile uses for a missing path.
            ServiceErrorCode error = ServiceErrorCode.Feedback_UploadFeedbackZip_ZipPathEmpty;
            reportFeedbackFailure(feedbackModel, false, new ApiException(error));
            emitter.onError(new ApiException(error));
            return;
        }

        // getUploadInfo blocks this thread while it resolves login state; the upload then goes
        // through uploadZipFile.
        getUploadInfo(zipFilePath[0])
                .flatMap(result -> uploadConfKeyLogZipStep(feedbackModel, zipFilePath, result))
                .subscribe(result -> onConfKeyLogSuccess(logPath, zipFilePath, emitter, feedbackModel, result),
                        error -> onConfKeyLogError(logPath, zipFilePath, emitter, feedbackModel, error));
    }

    private ObservableSource<Boolean> uploadConfKeyLogZipStep(FeedbackModel feedbackModel, String[] zipFilePath, TupResult result) {
        return uploadConfKeyLogZip(feedbackModel, result, zipFilePath[0]);
    }

    /**
     * Deletes the source log and the zip, emits, then reports success without images.
     */
    private void onConfKeyLogSuccess(String logPath, String[] zipFilePath, ObservableEmitter<Boolean> emitter,
                                     FeedbackModel feedbackModel, Boolean result) {
        ErrorLogHelper.logDebug(TAG, "[submitConfKeyLog] success.");
        FileUtil.deleteFile(AppUtils.toFile(logPath));
        FileUtil.deleteFile(zipFilePath[0]);
        emitter.onNext(result);
        reportFeedbackSuccess(feedbackModel, false);
    }

    /**
     * Same cleanup as on success; the error is forwarded and then reported.
     */
    private void onConfKeyLogError(String logPath, String[] zipFilePath, ObservableEmitter<Boolean> emitter,
                                   FeedbackModel feedbackModel, Throwable error) {
        ErrorLogHelper.logDebug(TAG, "[submitConfKeyLog] uploadZip failed. error:" + error.toString());
        FileUtil.deleteFile(AppUtils.toFile(logPath));
        FileUtil.deleteFile(zipFilePath[0]);
        emitter.onError(error);
        reportFeedbackFailure(feedbackModel, false, error);
    }

    /**
     * Zips the single given path, in practice the feedback directory, into the output folder under
     * a name from buildZipFileName. Returns the created path, or "" when compression fails. It can
     * block while the show name is looked up.
     */
    @Override
    public String compressFeedbackFile(String outputFile, String logShowName, boolean isAnonymous) {
        ErrorLogHelper.logDebug(TAG, "feedbackFile compress start");
        String zipFileName = buildZipFileName(logShowName, isAnonymous);
        List<String> filePaths = new ArrayList<>();
        filePaths.add(outputFile);
        String[] zipFilePath = new String[1];
        if (AppUtils.zipFiles(filePaths, getFeedbackOutputPath(), zipFileName, zipFilePath)) {
            return zipFilePath[0];
        }
        ErrorLogHelper.logError(TAG, "compress file failed");
        return "";
    }

    private static void onZipCreateError(ObservableEmitter<?> emitter, Throwable error) {
        emitter.onError(error);
    }

    private String buildZipFileName(String logShowName, boolean isAnonymous) {
        // Millisecond timestamps keep names from repeated runs apart.
        String timeStr = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.getDefault())
                .format(Calendar.getInstance().getTime());
        String zipFileName;
        // The suffix depends on the access token value: "android_smart" adds "_Tv", "android_box"
        // adds "_Android_SmartRoom", anything else adds nothing before ".zip".
        if ("android_smart".equals(CallConfig2.getAccessToken())) {
            zipFileName = buildLogShowName(logShowName, isAnonymous) + "_" + timeStr + "_Tv" + ".zip";
        } else if ("android_box".equals(CallConfig2.getAccessToken())) {
            zipFileName = buildLogShowName(logShowName, isAnonymous) + "_" + timeStr + "_Android_SmartRoom" + ".zip";
        } else {
            zipFileName = buildLogShowName(logShowName, isAnonymous) + "_" + timeStr + ".zip";
        }
        return zipFileName;
    }

    /**
     * Picks the first non-empty of: masked show account, raw account, nickname (only when not
     * anonymous), and falls back to "Anonymous". A non-empty logShowName is appended with "_".
     * Example: show account "abcdefgh" and logShowName "kw" give "abxxxxgh_kw".
     */
    private String buildLogShowName(String logShowName, boolean isAnonymous) {
        ErrorLogHelper.logDebug(TAG, "[getLogShowName] start.");
        String[] showAccount = {""};
        String[] account = {""};
        String[] nickName = {""};
        fetchLogShowName(isAnonymous, showAccount, account, nickName);
        String result = "Anonymous";
        if (!TextUtils.isEmpty(logShowName)) {
            if (!TextUtils.isEmpty(showAccount[0])) {
                result = maskName(showAccount[0]) + "_" + logShowName;
            } else if (!TextUtils.isEmpty(account[0])) {
                result = account[0] + "_" + logShowName;
            } else if (!TextUtils.isEmpty(nickName[0]) && !isAnonymous) {
                result = nickName[0] + "_" + logShowName;
            } else {
                // The fallback joins without an underscore: "kw" gives "Anonymouskw".
                result = "Anonymous" + logShowName;
            }
            return result;
        } else if (!TextUtils.isEmpty(showAccount[0])) {
            result = maskName(showAccount[0]);
            return result;
        } else if (!TextUtils.isEmpty(account[0])) {
            result = account[0];
            return result;
        } else if (!TextUtils.isEmpty(nickName[0]) && !isAnonymous) {
            result = nickName[0];
            return result;
        } else {
            return result;
        }
    }

    // Keeps the first and last quarter of the name and replaces the middle with "x".
    private String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int length = name.length();
        // One or two characters keep only the first one: "ab" gives "ax".
        if (length <= 2) {
            return name.substring(0, 1) + "x";
        }
        // The quarter is rounded half up. Length 6: 1.5 rounds to 2, so "abcdef" gives "abxxef".
        // Length 5: 1.25 rounds to 1, so "abcde" gives "axxxe".
        int prefixLength = Math.round((float) length / 4);
        int suffixStart = length - prefixLength;
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < suffixStart - prefixLength; i++) {
            mask.append("x");
        }
        return name.substring(0, prefixLength) + mask + name.substring(suffixStart, length);
    }

    /**
     * The index is reported at call time; the model is built from the type and text and sent by
     * the route in submitFeedbackToObsInternal.
     */
    @Override
    public Observable submitQuickFeedback(FeedbackType feedbackType, String desc) {
        ErrorLogHelper.logDebug(TAG, "submitQuickFeedback start.");
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_feedback");
        FeedbackModel feedbackModel = new FeedbackModel(feedbackType, desc, true);
        return submitFeedbackToObs(feedbackModel);
    }

    /**
     * Nothing runs until subscription.
     */
    private Observable<Boolean> submitFeedbackToObs(FeedbackModel feedbackModel) {
        ErrorLogHelper.logDebug(TAG, "submitFeedbackToOBS start.");
        return Observable.create(emitter -> submitFeedbackToObsInternal(feedbackModel, emitter));
    }

    /**
     * Crash zips left in the output folder are removed now, at call time, before any subscription.
     */
    @Override
    public Observable uploadCrashLog(List crashLogs, String crashMd5) {
        File outputDir = new File(getFeedbackOutputPath());
        if (outputDir.exists()) {
            deleteCrashLogs(outputDir);
        }
        return Observable.create((ObservableEmitter<Boolean> emitter) -> uploadCrashLogs(crashLogs, crashMd5, emitter));
    }

    /**
     * A null or empty list fails with IllegalArgumentException. Otherwise the feedback directory
     * is built with manual log selection, then zipped together with the crash logs under the md5
     * name, then uploaded. Both outcomes clean up and report.
     */
    private void uploadCrashLogs(List<String> crashLogsPath, String md5, ObservableEmitter<Boolean> emitter) {
        if (crashLogsPath == null || crashLogsPath.isEmpty()) {
            emitter.onError(new IllegalArgumentException("pathList is null"));
            return;
        }

        final String[] logFile = new String[1];
        final String[] zipPath = new String[1];

        final FeedbackModel feedbackModel = new FeedbackModel(true);
        feedbackModel.setFeedbackType(FeedbackType.CRASH_FEEDBACK);
        // This fixed text is what createFeedbackZip writes to feedback.txt.
        feedbackModel.setFeedbackDesc("Keywords:crash");

        createFeedbackZipObservable(feedbackModel, true)
                .flatMap(logFilePath -> compressCrashLogs(logFile, crashLogsPath, md5, zipPath, emitter, logFilePath))
                .flatMap(result -> uploadCrashZip(feedbackModel, zipPath, result))
                .subscribe(result -> onCrashUploadSuccess(logFile, emitter, feedbackModel, result),
                        error -> onCrashUploadError(logFile, emitter, feedbackModel, error));
    }

    /**
     * Both fixed substrings must occur in the file name, and case matters.
     */
    private boolean isCrashLog(String fileName) {
        return fileName.contains("crash") && fileName.contains("huaweimeeting");
    }

    private void deleteCrashLogs(File outputDir) {
        File[] files = outputDir.listFiles();
        // Only regular files are deleted; subfolders are skipped.
        for (File file : files) {
            if (file.isFile() && isCrashLog(file.getName())) {
                file.delete();
            }
        }
    }

    /**
     * Errors from the zip, user-info or ops steps are logged and forwarded unchanged.
     */
    private static void onSubmitError(ObservableEmitter<Boolean> emitter, Throwable error) {
        ErrorLogHelper.logError(TAG, "submitFeedback failed:" + error.toString());
        emitter.onError(error);
    }

    /**
     * Turns the directory from createFeedbackZip into a named zip; errors from building the
     * directory pass through unchanged.
     */
    private void createFeedbackZipFlow(FeedbackModel feedbackModel, boolean includeLog, ObservableEmitter<String> emitter) {
        createFeedbackZipObservable(feedbackModel, includeLog)
                .subscribe(path -> onFeedbackZipCreated(feedbackModel, emitter, path),
                        error -> onZipCreateError(emitter, error));
    }

    private void onFeedbackZipCreated(FeedbackModel feedbackModel, ObservableEmitter<String> emitter, String zipPath) {
        String outputFile = compressFeedbackFile(zipPath, feedbackModel.getKeyword(), feedbackModel.isAnonymous());
        // The directory is deleted whether or not compression worked.
        FileUtil.deleteFile(new File(zipPath));
        if (TextUtils.isEmpty(outputFile)) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_CreateFeedbackZip_FeedbackFileCompressFailed.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_CreateFeedbackZip_FeedbackFileCompressFailed));
            return;
        }
        // The limit is 104,857,600 bytes; a larger zip is reported, deleted and never emitted.
        if (FileUtil.getFileSize(outputFile) > 100 * 1024 * 1024) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_UploadFeedbackZip_ZipSizeExceedLimit.toString());
            ApiException error = new ApiException(ServiceErrorCode.Feedback_UploadFeedbackZip_ZipSizeExceedLimit);
            emitter.onError(error);
            boolean hasExtra = !feedbackModel.optImagesPath().isEmpty();
            reportFeedbackFailure(feedbackModel, hasExtra, error);
            FileUtil.deleteFile(outputFile);
        } else {
            ErrorLogHelper.logDebug(TAG, "createFeedbackZip success:" + outputFile.substring(outputFile.lastIndexOf(File.separator) + 1));
            emitter.onNext(outputFile);
            // Stored in KiB with integer division: 1,536,000 bytes becomes 1500.
            feedbackModel.setLogSize(FileUtil.getFileSize(outputFile) / 1024);
        }
    }

    /**
     * Breadth-first walk, using the list as a queue. A listFiles result of null ends the entire
     * walk, not just the current folder. Oversized ignored folders are deleted and not entered;
     * other folders are queued.
     */
    private void deleteUnwantedFiles(String logPath, Set<String> suffixes) {
        List<File> dirs = new ArrayList<>();
        File rootDir = new File(logPath);
        dirs.add(rootDir);
        while (!dirs.isEmpty()) {
            File currentDir = dirs.get(0);
            File[] files = currentDir.listFiles();
            dirs.remove(0);
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (deleteOversizedIgnoredDir(file)) {
                    continue;
                }
                if (!file.isDirectory()) {
                    String fileName = file.getName();
                    // The text after the last dot: "a.log.1" yields "1" and is deleted, while
                    // "x.log_bak" is kept. A name without a dot yields the whole name.
                    String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                    if (!suffixes.contains(extension)) {
                        FileUtil.deleteFile(file);
                    }
                } else {
                    dirs.add(file);
                }
            }
        }
    }

    private void deleteExpiredLogs(String logPath) throws IOException {
        ErrorLogHelper.logDebug(TAG, "deleteExpiredLog start");
        Map<String, Long> fileMap = AppUtils.loadFileMap(logPath, new HashMap());
        for (Map.Entry<String, Long> entry : fileMap.entrySet()) {
            long fileTime = entry.getValue();
            // 1,296,000,000 ms is 15 × 86,400,000 ms; the current time is read again for each
            // entry. Any IOException from loadFileMap propagates to collectLogFiles.
            long fileAge = Calendar.getInstance().getTimeInMillis() - fileTime;
            // older than 15 days
            if (fileAge > 1296000000L) {
                ErrorLogHelper.logDebug(TAG, "deleteExpiredLog, file path = " + entry.getKey() + ", interval = " + fileAge);
                FileUtil.deleteFile(new File(entry.getKey()));
            }
        }
    }

    // Keeps the ten newest dataconf logs plus the oper/agent logs.
    private void collectDataConfLogs(String logPath, List<String> pathList) {
        String dataConfPath = logPath + "dataconf";
        try {
            // Sorted newest first, so the count keeps the ten newest files named "dataconf…". Oper
            // and agent files also start with "dataconf", so they may be among the ten; once ten
            // are taken, the second branch still adds them.
            Set<Map.Entry<String, Long>> entrySet = AppUtils.loadFileMap(dataConfPath, new HashMap()).entrySet();
            LinkedList<Map.Entry<String, Long>> list = new LinkedList<>(entrySet);
            Collections.sort(list, entryComparator);
            int count = 0;
            for (Map.Entry<String, Long> entry : list) {
                String filePath = entry.getKey();
                String fileName = new File(filePath).getName();
                if (fileName.startsWith("dataconf") && count < 10) {
                    pathList.add(filePath);
                    count++;
                } else if (fileName.contains("dataconf_oper_0") || fileName.contains("dataconf_agent_0")) {
                    pathList.add(filePath);
                }
            }
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "[cutDataConfLog]");
        }
    }

    /**
     * Only files directly in the log folder are checked. Each file is judged by the first
     * LogFileType in enum order whose log name prefixes it. Full feedback keeps every match; quick
     * feedback keeps HME_UI and HME_UI_1 plus types whose name contains neither "hme" nor "HME".
     */
    private void collectRtcLogs(String logPath, List<String> pathList, boolean isQuickFeedback) {
        File logDir = new File(logPath);
        File[] files = logDir.listFiles();
        if (files == null) {
            return;
        }
        LogFileType[] logTypes = LogFileType.values();
        for (File file : files) {
            String fileName = file.getName();
            for (LogFileType type : logTypes) {
                if (fileName != null && fileName.startsWith(type.getLogName())) {
                    if (!isQuickFeedback) {
                        pathList.add(file.getPath());
                    } else if (type == LogFileType.HME_UI || type == LogFileType.HME_UI_1
                            || !type.getLogName().contains("hme") && !type.getLogName().contains("HME")) {
                        pathList.add(file.getPath());
                    }
                    // Stops at the first matching type, so a later type with an overlapping prefix
                    // never decides.
                    break;
                }
            }
        }
    }

    /**
     * The boolean becomes the isManual switch in zipLogDir: true zips the selected files, false
     * zips the whole log folder.
     */
    private Observable<String> getLogInfoObservable(FeedbackModel feedbackModel, boolean WindRichExtra) {
        return Observable.create(emitter -> createFeedbackZipFlow(feedbackModel, WindRichExtra, emitter));
    }

    /**
     * The order matters: build the zip, load user info, fetch the nickname, fetch the ops address,
     * parse it, then send. Each step fills a holder that buildAndSendFeedback reads. The zip is
     * built without manual selection. Everything up to sending runs on the sub-thread scheduler.
     */
    private void submitFeedbackWithUserInfo(FeedbackModel feedbackModel, ObservableEmitter<Boolean> emitter) {
        final String[] zipPath = new String[1];
        boolean includeImages = !feedbackModel.optImagesPath().isEmpty();

        final MyInfoModel[] myInfo = new MyInfoModel[1];
        final String[] opsServerAccount = new String[1];

        getLogInfoObservable(feedbackModel, false)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(filePath -> resolveAccountInfo(zipPath, feedbackModel, filePath))
                .flatMap(userModel -> fetchNickName(myInfo, userModel))
                .flatMap(nickName -> fetchOpsAddress(myInfo, nickName))
                .flatMap(opsUrl -> parseOpsAddress(opsServerAccount, opsUrl))
                .subscribe(serverAddress -> buildAndSendFeedback(feedbackModel, myInfo, opsServerAccount,
                                emitter, zipPath, includeImages, serverAddress),
                        error -> onSubmitError(emitter, error));
    }

    /**
     * Records the zip path, then loads the cached user info unless the feedback is anonymous.
     * Unlike resolveUserModel, this does not check login state.
     */
    private ObservableSource<MyInfoModel> resolveAccountInfo(String[] zipPath, FeedbackModel feedbackModel, String zipPathValue) {
        zipPath[0] = zipPathValue;
        if (!feedbackModel.isAnonymous()) {
            return MyInfoCache.getInstance(application).observe();
        }
        MyInfoModel userModel = new MyInfoModel();
        userModel.setShowAccount("Anonymous");
        return Observable.just(userModel);
    }

    /**
     * Emits first, then deletes the zip and reports success.
     */
    private static void onFeedbackUploadSuccess(ObservableEmitter emitter, String[] zipPath,
                                                FeedbackModel feedbackModel, boolean includeImages, Boolean result) {
        ErrorLogHelper.logDebug(TAG, "[submitFeedback] uploadFeedbackZip success.");
        emitter.onNext(result);
        FileUtil.deleteFile(zipPath[0]);
        reportFeedbackSuccess(feedbackModel, includeImages);
    }

    /**
     * Emits the error, then deletes the zip and reports the failure.
     */
    private static void onFeedbackUploadError(ObservableEmitter emitter, String[] zipPath,
                                              FeedbackModel feedbackModel, boolean includeImages, Throwable error) {
        ErrorLogHelper.logDebug(TAG, "[submitFeedback] uploadFeedbackZip failed. error:" + error.toString());
        emitter.onError(error);
        FileUtil.deleteFile(zipPath[0]);
        reportFeedbackFailure(feedbackModel, includeImages, error);
    }

    /**
     * Reads the path recorded earlier by resolveAccountInfo.
     */
    private ObservableSource<Boolean> uploadFeedbackZipStep(FeedbackModel feedbackModel, String[] zipPath, TupResult result) {
        return uploadFeedbackZip(feedbackModel, result, zipPath[0]);
    }

    /**
     * A fresh FeedbackModel takes the size and URL writes; nothing reports it afterwards.
     */
    private ObservableSource<Boolean> uploadMediaZip(String zipPath, TupResult result) {
        return uploadFeedbackZip(new FeedbackModel(), result, zipPath);
    }

    @Override
    public Observable uploadMediaTraceLog(List pathList) {
        return Observable.create((ObservableEmitter<Boolean> emitter) -> uploadMediaTrace(pathList, emitter));
    }

    /**
     * A null or empty list fails with an argument error. Otherwise the paths are zipped under
     * "<show name>_MediaTrace_<time>.zip" and uploaded; uploadZipFileAlt deletes the zip on
     * response or error.
     */
    private void uploadMediaTrace(List<String> pathList, ObservableEmitter<Boolean> emitter) {
        if (pathList == null || pathList.isEmpty()) {
            ErrorLogHelper.logError(TAG, "uploadMediaTraceLog param is null or empty");
            emitter.onError(new ApiException(ServiceErrorCode.Common_Api_ArgsError));
        } else {
            ErrorLogHelper.logDebug(TAG, "uploadMediaTraceLog start, pathList=" + pathList);
            String timeStr = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(Calendar.getInstance().getTime());
            // With a null logShowName the bare account, nickname or "Anonymous" is used; this call
            // can block while login data loads.
            String zipName = buildLogShowName(null, false) + "_MediaTrace_" + timeStr + ".zip";
            // No path holder is passed here, so the zip path is rebuilt from the output folder and
            // the name.
            if (AppUtils.zipFiles(pathList, getFeedbackOutputPath(), zipName, null)) {
                String zipPath = getFeedbackOutputPath() + zipName;

                getUploadInfo(zipPath)
                        .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                        .flatMap(result -> uploadMediaZip(zipPath, result))
                        .subscribe(result -> emitter.onNext(result), error -> emitter.onError(error));
            } else {
                emitter.onError(new ApiException(ServiceErrorCode.Feedback_CreateFeedbackZip_FeedbackFileCompressFailed));
            }
        }
    }

    /**
     * The header value is only scheme and host, without port or path. A malformed URL still yields
     * the header, with an empty value.
     */
    private static Pair<String, String> buildObsProxyHeader(String url) {
        try {
            URL urlInstance = new URL(url);
            String value = urlInstance.getProtocol() + "://" + urlInstance.getHost();
            ErrorLogHelper.logDebug(TAG, " getObsProxyHeader key : x-real-upstream , value : " + value);
            return new Pair<>("x-real-upstream", value);
        } catch (MalformedURLException e) {
            ErrorLogHelper.logError(TAG, " getObsHeaderValue error : " + e);
            return new Pair<>("x-real-upstream", "");
        }
    }

    /**
     * Keeps serverUrl unless ProxyUrlGenerator returns a non-empty proxy URL, and logs only the
     * masked form.
     */
    private String getObsProxyUrl(String serverUrl) {
        String obsProxyUrl = serverUrl;
        GenerateProxyResult generateObsProxy = ProxyUrlGenerator.generateObsProxy(serverUrl);
        if (!TextUtils.isEmpty(generateObsProxy.getResult())) {
            obsProxyUrl = generateObsProxy.getResult();
        }
        ErrorLogHelper.logDebug(TAG, " getObsProxyUrl obsProxyUrl : " + StringHelper.maskUrl(obsProxyUrl));
        return obsProxyUrl;
    }

    /**
     * Used for conference key logs. It checks the path and the zip, records the size in KiB and
     * stores the upload URL without its query (anything before '?'), then posts the file under
     * "file_path" with the content type from the reply. Completion comes from onZipUploadProgress;
     * the HTTP response is only logged.
     */
    private void uploadZipFile(String zipPath, FeedbackModel feedbackModel, TupResult result, ObservableEmitter<Boolean> emitter) {
        if (TextUtils.isEmpty(zipPath)) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_UploadFeedbackZip_ZipPathEmpty.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_UploadFeedbackZip_ZipPathEmpty));
            return;
        }
        if (!AppUtils.isZipValid(zipPath)) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_UploadFeedbackZip_ZipNotValid.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_UploadFeedbackZip_ZipNotValid));
            return;
        }
        if (feedbackModel != null) {
            feedbackModel.setLogSize(FileUtil.getFileSize(zipPath) / 1024);
        }
        JSONObject param = result.getParam();
        JSONObject uploadInfo = param.optJSONObject("upload_info_result");
        String serverUrl = uploadInfo.optString("upload_server_url");
        if (feedbackModel != null) {
            // serverUrl comes from optString, which returns "" when the key is missing, so the
            // null test never decides the outcome here.
            feedbackModel.setObsUrl(serverUrl != null && serverUrl.contains("?")
                    ? serverUrl.substring(0, serverUrl.indexOf("?")) : serverUrl);
            ErrorLogHelper.logDebug(TAG, " upload_server_url: " + feedbackModel.getObsUrl());
        }
        Pair<String, String> headerPair = buildObsProxyHeader(serverUrl);
        HttpClient.post(getObsProxyUrl(serverUrl))
                .addHeader("Content-Type", uploadInfo.optString("content_type"))
                .addHeader(headerPair.first, headerPair.second)
                .addFile("file_path", new File(zipPath))
                .setScheduler(UtReporter.getInstance().getSubThreadSchedule())
                .observeStrings((Consumer<TransferProgress>) progress -> onZipUploadProgress(emitter, progress))
                .subscribe(response -> onZipUploadSuccess(response),
                        error -> onZipUploadError(emitter, error));
    }

    /**
     * Nothing runs until subscription; then uploadZipFile does the work.
     */
    private Observable<Boolean> uploadConfKeyLogZip(FeedbackModel feedbackModel, TupResult result, String zipPath) {
        ErrorLogHelper.logDebug(TAG, "uploadConfKeyLogZip start");
        return Observable.create(emitter -> uploadZipFile(zipPath, feedbackModel, result, emitter));
    }

    /**
     * Nothing runs until subscription; then uploadZipFileAlt does the work.
     */
    private Observable<Boolean> uploadFeedbackZip(FeedbackModel feedbackModel, TupResult result, String zipPath) {
        ErrorLogHelper.logDebug(TAG, "uploadFeedbackZip start");
        return Observable.create(emitter -> uploadZipFileAlt(zipPath, feedbackModel, result, emitter));
    }

    /**
     * Same checks and request as uploadZipFile. Progress here posts sticky events and completes
     * through onUploadProgressAlt. The response empties fr_exception and deletes the zip; a
     * failure deletes the zip and maps the error in onUploadZipError.
     */
    private void uploadZipFileAlt(String zipPath, FeedbackModel feedbackModel, TupResult result, ObservableEmitter<Boolean> emitter) {
        if (TextUtils.isEmpty(zipPath)) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_UploadFeedbackZip_ZipPathEmpty.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_UploadFeedbackZip_ZipPathEmpty));
            return;
        }
        if (!AppUtils.isZipValid(zipPath)) {
            ErrorLogHelper.logError(TAG, ServiceErrorCode.Feedback_UploadFeedbackZip_ZipNotValid.toString());
            emitter.onError(new ApiException(ServiceErrorCode.Feedback_UploadFeedbackZip_ZipNotValid));
            return;
        }
        if (feedbackModel != null) {
            feedbackModel.setLogSize(FileUtil.getFileSize(zipPath) / 1024);
        }
        JSONObject param = result.getParam();
        JSONObject uploadInfo = param.optJSONObject("upload_info_result");
        String serverUrl = uploadInfo.optString("upload_server_url");
        if (feedbackModel != null) {
            feedbackModel.setObsUrl(serverUrl != null && serverUrl.contains("?")
                    ? serverUrl.substring(0, serverUrl.indexOf("?")) : serverUrl);
            ErrorLogHelper.logDebug(TAG, " upload_server_url: " + feedbackModel.getObsUrl());
        }
        Pair<String, String> headerPair = buildObsProxyHeader(serverUrl);
        HttpClient.post(getObsProxyUrl(serverUrl))
                .addHeader("Content-Type", uploadInfo.optString("content_type"))
                .addHeader(headerPair.first, headerPair.second)
                .addFile("file_path", new File(zipPath))
                .setScheduler(UtReporter.getInstance().getSubThreadSchedule())
                .observeStrings((Consumer<TransferProgress>) progress -> onUploadProgressAlt(emitter, progress))
                .subscribe(response -> onExceptionLogUploaded(zipPath, response),
                        error -> onUploadZipError(zipPath, emitter, error));
    }

    // Splits the redirect address into scheme, IP, host name and port.
    private static List<String> parseRedirectUrl(String url) {
        List<String> result;
        // Empty or overlong input yields four empty strings, so the caller's get(1) to get(3) stay
        // in range.
        if (TextUtils.isEmpty(url) || url.length() > 10240) {
            result = Arrays.asList("", "", "", "");
            return result;
        } else {
            result = new ArrayList<>();
        }
        // Each pattern adds one entry in this order. group() returns the whole match, so the IP
        // and port entries include their colon. The host pattern's lookahead uses ^ without
        // MULTILINE, so it matches only a host name starting at index 0 in a string of 3 to 255
        // characters.
        List<String> regexList = Arrays.asList("(https\\:\\/\\/)", ":(\\d+\\.\\d+\\.\\d+\\.\\d+)",
                "(?=^.{3,255}$)[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+",
                "(?:\\:(\\d+))+");
        for (final String regex : regexList) {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                result.add(matcher.group());
            } else {
                result.add("");
            }
        }
        return result;
    }

    private String getFeedbackOutputPath() {
        // When the files path is empty, outputPath stays "", "" is returned, and the next call
        // tries again.
        if (TextUtils.isEmpty(outputPath) && !TextUtils.isEmpty(AppUtils.getFilesPath(application))) {
            outputPath = AppUtils.getFilesPath(application) + "/outputFile/";
            ErrorLogHelper.logDebug(TAG, "get outputFile Path:" + outputPath);
        }
        return outputPath;
    }

    /**
     * A null error marks the event as a success. The contact field is the phone on the China site
     * and the email elsewhere; size and URL are whatever the model holds now.
     */
    private static void reportFeedbackSuccess(FeedbackModel feedbackModel, boolean WindRichExtra) {
        UtReporter.getInstance().reportEvent("ut_event_feedback", feedbackModel.getFeedbackType().getType(),
                feedbackModel.isNeedUploadLog(), feedbackModel.optUserDesc(), WindRichExtra,
                SiteConfig.getDbSettingsUpdater().isChinaSite() ? feedbackModel.getPhone() : feedbackModel.getEmail(),
                null, feedbackModel.getLogSize(), feedbackModel.getObsUrl());
    }

    /**
     * Same fields as reportFeedbackSuccess, with the throwable attached to mark the failure.
     */
    private static void reportFeedbackFailure(FeedbackModel feedbackModel, boolean WindRichExtra, Throwable error) {
        UtReporter.getInstance().reportEvent("ut_event_feedback", feedbackModel.getFeedbackType().getType(),
                feedbackModel.isNeedUploadLog(), feedbackModel.optUserDesc(), WindRichExtra,
                SiteConfig.getDbSettingsUpdater().isChinaSite() ? feedbackModel.getPhone() : feedbackModel.getEmail(),
                error, feedbackModel.getLogSize(), feedbackModel.getObsUrl());
    }

    /**
     * Larger values come first: 300 sorts before 100. Null entries sort last, and equal values
     * compare as 0.
     */
    private static int compareByValueDesc(Map.Entry<String, Long> o1, Map.Entry<String, Long> o2) {
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null) {
            return 1;
        } else if (o2 == null) {
            return -1;
        } else {
            if (o1.getValue() > o2.getValue()) {
                return -1;
            } else if (o1.getValue() < o2.getValue()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
