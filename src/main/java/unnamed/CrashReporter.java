/*
 * Captures Java, native and ANR crashes through xCrash and uploads the newest saved crash log for
 * the user. onFinished initialises xCrash only when SiteConfig.getPrivacyApi().isSign() is true,
 * and it always registers a one-shot login subscriber. Login success stores a masked user id in
 * maskedUserId and triggers sendAndDeleteCrashLogs, which is also the path that every crash
 * callback takes. That method checks the auto-collect setting and then calls sendPendingCrashLogs,
 * which uses crashLock to gate a scan of the tombstones. processCrashLogFiles uploads one file and
 * blocks on a latch until the upload callback has deleted the log and notified the listener.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hwmbiz.feedback.FeedbackApi;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xcrash.ICrashCallback;
import xcrash.TombstoneManager;
import xcrash.XCrash;

public class CrashReporter implements StatusListener2 {
    private static final String TAG = CrashReporter.class.getSimpleName();

    private final CrashUploadListener listener;
    private final String tombstonePath;
    private final FeedbackApi feedbackApi;
    /**
     * The method references are built once and kept in fields, so every reportCrash call hands
     * xCrash the same callback objects.
     */
    private final ICrashCallback javaCrashCallback = this::onJavaCrash;
    private final ICrashCallback nativeCrashCallback = this::onNativeCrash;
    private final ICrashCallback anrCrashCallback = this::onAnrCrash;
    /**
     * The main-thread login subscriber writes this value, and uploads on the sub thread read it;
     * volatile makes the new value visible there. Before any login, zip names use "Anonymous".
     */
    private volatile String maskedUserId = "Anonymous";
    private final Application application;
    private ActionLock crashLock = new ActionLock("CrashReportHandleLock");

    public CrashReporter(Application application, CrashUploadListener listener) {
        this.application = application;
        this.listener = listener;
        // Crash logs live in a tombstone folder under the app work path. reportCrash gives this
        // directory to xCrash as its log dir.
        tombstonePath = FileUtil.getWorkPath(application) + "/tombstone/";
        feedbackApi = FeedbackManager.getFeedbackManager(application);
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void processCrashLogFiles(File[] files) {
        ErrorLogHelper.logError(TAG, " processCrashLogFileList file length:  " + files.length);
        // An empty array returns here, so files[0] below is never read from an empty array.
        if (files.length < 1) {
            return;
        }
        // Sorts the files newest first by last-modified time. Only files[0] is uploaded on each
        // pass, so older logs stay on disk until they become the newest.
        Arrays.sort(files, (file1, file2) -> Long.compare(file2.lastModified(), file1.lastModified()));
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_feedback");
        File newestFile = files[0];
        try {
            String path = newestFile.getCanonicalPath();
            List<String> paths = new ArrayList<>();
            paths.add(path);
            String formatTime = formatFileTime(newestFile);
            // For the masked id "abcxxxxxxxhij", the name is
            // "abcxxxxxxxhij_android_crash_<yyyy_MM_dd_HH_mm_ss>_confclient.zip", where the time
            // is the file's last-modified time.
            String zipName = maskedUserId + "_android" + "_crash_" + formatTime + "_" + "confclient" + ".zip";
            ErrorLogHelper.logError(TAG, "main id" + Looper.getMainLooper().getThread().getId()
                    + " thread id " + Thread.currentThread().getId());
            ErrorLogHelper.logError(TAG, "to uploadCrashLog crash log file path : " + path);
            // The latch makes this thread wait until onUploadSuccess or onUploadFailure counts
            // down. The upload therefore finishes before onCrashFilesFound goes on to markBusy.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            feedbackApi.uploadCrashLog(paths, zipName).subscribe(
                    success -> onUploadSuccess(path, zipName, countDownLatch, (Boolean) success),
                    error -> onUploadFailure(countDownLatch, (Throwable) error));
            countDownLatch.await();
        } catch (IOException | InterruptedException e) {
            ErrorLogHelper.logWarning(TAG, e.getMessage());
        }
    }

    private void registerLoginStatusListener() {
        ErrorLogHelper.logError(TAG, " registerLoginStatusEventBus ");
        // The subscriber is an anonymous object so that it can unregister just itself, through
        // this, once login succeeds.
        Object registerObject = new Object() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void subscriberLoginStatus(LoginStatusEvent loginStatusEvent) {
                ErrorLogHelper.logError(TAG, "Subscriber loginStatus: " + loginStatusEvent.getStatus());
                // The event carries the state as an int, which is compared with the LOGIN_SUCCESS
                // ordinal. Other states are ignored and leave the subscriber registered.
                if (LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal() == loginStatusEvent.getStatus()) {
                    CrashReporter.this.onStatus(loginStatusEvent.getUuid());
                    // Because the subscriber unregisters after the first success, later login
                    // events do not reach it and do not trigger another upload through this path.
                    EventBus.getDefault().unregister(this);
                    ErrorLogHelper.logError(TAG, "start sendAndDelCrashLog");
                    sendAndDeleteCrashLogs();
                }
            }
        };
        EventBus.getDefault().register(registerObject);
    }

    private void recordCurrentPage(String path) {
        TombstoneManager.appendSection(path, "currentPage", ActivityStackManager.getInstance().getCurrentActivityName());
    }

    private String buildExtraInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("appVersion-").append(DeviceUtils.getVersionName(application)).append(",")
                .append("sdkVersion-").append("Release260830");
        String abiSource;
        String arm64Marker;
        // The 64-bit SDK release is reported when arm64 native libraries are in use
        if (AppContextUtils.getApplication() != null) {
            abiSource = AppContextUtils.getApplication().getApplicationInfo().nativeLibraryDir;
            arm64Marker = "arm64";
        } else {
            abiSource = Arrays.toString(Build.SUPPORTED_ABIS);
            arm64Marker = "arm64-v8a";
        }
        // For example, a nativeLibraryDir ending in "/lib/arm64" contains "arm64", which selects
        // the sdkRelease64 label and its number.
        boolean is64Bit = abiSource.contains(arm64Marker);
        // The result is comma-separated key-value fields that start with "appVersion-<name>,".
        // This is the layout that onUploadSuccess parses back out of a crash log header.
        return builder.append(",").append(is64Bit ? "sdkRelease64-" : "sdkRelease-").append(is64Bit ? "1.0.171" : "1.0.164").append(",").append("ciBuildTime-").append("20260930111721").append(",").append("git-").append("c364bb0").toString();
    }

    public static String formatFileTime(File file) {
        Calendar calendar = Calendar.getInstance();
        final long lastModified = file.lastModified();
        // Calendar and SimpleDateFormat both use the device default time zone. The underscore
        // pattern keeps spaces and colons out of the zip file name.
        DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        calendar.setTimeInMillis(lastModified);
        return dateFormat.format(calendar.getTime());
    }

    private void onCrashFilesFound(File[] files) {
        // A null array from getAllTombstones skips processing but still reaches markBusy below.
        if (files != null) {
            processCrashLogFiles(files);
        }
        crashLock.markBusy();
    }

    private void onCrashFilesError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
        // Scan errors are only logged, and the lock is marked the same way as after a successful
        // scan.
        crashLock.markBusy();
    }

    private void onJavaCrash(String path, String threadName) {
        ErrorLogHelper.logError(TAG, "on java crash logPath : " + path);
        // The current activity name is appended as a currentPage section before
        // sendAndDeleteCrashLogs, so the log already carries it when it is uploaded. The native
        // and ANR callbacks below do the same.
        recordCurrentPage(path);
        sendAndDeleteCrashLogs();
    }

    private void onNativeCrash(String path, String threadName) {
        ErrorLogHelper.logError(TAG, "on native crash logPath : " + path);
        recordCurrentPage(path);
        sendAndDeleteCrashLogs();
    }

    private void onAnrCrash(String path, String threadName) {
        ErrorLogHelper.logError(TAG, "on anr crash logPath : " + path);
        recordCurrentPage(path);
        sendAndDeleteCrashLogs();
    }

    private void onUploadSuccess(String path, String zipName, CountDownLatch latch, Boolean success) {
        // A false or null result only releases the latch. The log is not deleted and stays on disk
        // for a later pass.
        if (!Boolean.TRUE.equals(success)) {
            latch.countDown();
            return;
        }
        String hwmConfClientVersion = FileUtil.readAppVersionHeader(path, "App version:", 20);
        // Example: "appVersion-2.3.1,sdkVersion-x" gives substring(0, 16) = "appVersion-2.3.1",
        // and removing the prefix leaves "2.3.1". A null header gives a null crashVersion.
        String crashVersion = hwmConfClientVersion == null ? null : hwmConfClientVersion.substring(hwmConfClientVersion.indexOf("appVersion-"), hwmConfClientVersion.indexOf(",")).replace("appVersion-", "");
        ErrorLogHelper.logError(TAG, "to delete crash log file path: " + path + ". crashVersion:" + crashVersion);
        // The tombstone is deleted before the listener is told, and the latch is released last, so
        // processCrashLogFiles waits for both steps.
        TombstoneManager.deleteTombstone(path);
        if (listener != null) {
            listener.onCrashLogUploaded(zipName, crashVersion);
        }
        latch.countDown();
    }

    /**
     * On failure only the latch is released. The log is kept and the listener are not called.
     */
    private void onUploadFailure(CountDownLatch latch, Throwable error) {
        latch.countDown();
    }

    public synchronized void sendAndDeleteCrashLogs() {
        // The auto-collect setting is read on the sub thread. Only a true value goes on to
        // sendPendingCrashLogs, and errors are passed to logError.
        SiteConfig.getDbSettingsUpdater().isAutoCollectLogUser()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(autoCollect -> {
                    if (autoCollect) {
                        sendPendingCrashLogs();
                    }
                }, CrashReporter::logError);
    }

    @Override
    public void onStatus(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // At most the first six characters of the id reach the log.
            ErrorLogHelper.logError(TAG, "setUserId " + userId.substring(0, Math.min(userId.length(), 6)) + "xxxxxx");
            // Example: "abcdefghij" (length 10) becomes "abc" + "xxxxxxx" + "hij", and "abc"
            // (length 3) becomes "axxxxxxx". This value prefixes every crash zip name.
            maskedUserId = userId.length() > 6 ? userId.substring(0, 3) + "xxxxxxx" + userId.substring(userId.length() - 3) : userId.charAt(0) + "xxxxxxx";
            return;
        }
        ErrorLogHelper.logWarning(TAG, "setUserId failed with empty userId = " + userId);
    }

    @Override
    public void onFinished() {
        // xCrash is initialised only when the signature check passes. The login subscriber is
        // registered in both cases, so stored logs can still be sent after login.
        if (SiteConfig.getPrivacyApi().isSign()) {
            reportCrash();
        }
        registerLoginStatusListener();
    }

    public synchronized void sendPendingCrashLogs() {
        // Observable.just evaluates getAllTombstones() here on the calling thread. Only the result
        // handling moves to the sub thread.
        if (crashLock.tryAcquire()) {
            Observable.just(TombstoneManager.getAllTombstones()).subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(this::onCrashFilesFound, this::onCrashFilesError);
        } else {
            crashLock.markBusy();
        }
    }

    /**
     * Passes the extra info string, the tombstone directory and the java, native and ANR callbacks
     * to xCrash; logcat lines are left out of the java crash logs.
     */
    public void reportCrash() {
        XCrash.init(application,
                new XCrash.InitParameters()
                        .setAppVersion(buildExtraInfo())
                        .setLogDir(tombstonePath)
                        .setJavaCallback(javaCrashCallback)
                        .setJavaLogcatSystemLines(0)
                        .setJavaLogcatEventsLines(0)
                        .setJavaLogcatMainLines(0)
                        .setNativeCallback(nativeCrashCallback)
                        .setAnrCallback(anrCrashCallback));
    }
}
