/*
 * Wraps three asynchronous TUP login-module operations as RxJava Observables: downloading an
 * upgrade file, fetching log upload info, and listening for server log-collection requests. Each
 * Observable starts work only on subscribe. A start method then builds a JSON request, registers
 * callbacks with TupCallbackRegistry that capture that subscription's emitter, and passes the
 * request to TupManager. Result callbacks only report failure through onError, while data reaches
 * the subscriber as parsed TupResult values through notify callbacks. No path in this class
 * completes a stream. The nested enums supply the command and notify codes along with their
 * descriptions.
 */
package unnamed;

import com.huawei.cloudlink.tup.TupLoginApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

public class TupLoginApiImpl implements TupLoginApi {
    private static final String TAG = "ey6";

    /**
     * In registerServerCollectLogListener, decides whether a new subscription registers its notify
     * callback.
     */
    private ActionLock registerLock = new ActionLock("registerServerCollectLogLock");

    public static TupLoginApi getInstance() {
        return (TupLoginApi) ServiceLocator2.getInstance().getService(TupLoginApiImpl.class, false);
    }

    // tup执行下载升级文件进程，返回下载结果
    private static void onDownloadUpgradeFileResult(ObservableEmitter emitter, int callId, String jsonString) {
        ErrorLogHelper.logError(TAG, " downloadUpgradeFile end ");
        TupResult tupResult = TupResult.parse(jsonString);
        // A zero result emits nothing here, because download data and progress arrive through the
        // two notify callbacks. Any non-zero code fails the stream, with the command description
        // in the message.
        if (tupResult.getResult() != 0) {
            String logTag = TAG;
            String desc = TupLoginCommand.descriptionOf(TupLoginCommand.DOWNLOAD_UPGRADE_FILE);
            ErrorLogHelper.logWarning(logTag, desc + " call failed");
            emitter.onError(new IllegalArgumentException(desc
                    + " call failed"));
        }
    }

    // tup通知下载升级文件结果，返回通知内容
    private static void onDownloadUpgradeFileNotify(ObservableEmitter emitter, int callId, String jsonString) {
        emitter.onNext(TupResult.parse(jsonString));
    }

    // tup通知下载升级文件进度，返回下载进度
    private static void onDownloadProgressNotify(ObservableEmitter emitter, int callId, String jsonString) {
        emitter.onNext(TupResult.parse(jsonString));
    }

    private static void startDownloadUpgradeFile(String versionPath, String filePath, boolean keepDownload,
            long localFileSize, ObservableEmitter emitter) throws JSONException {

        // These fields are nested under download_info. keep_download and local_file_size are
        // passed as given, and download_timeout is fixed at 300.
        JSONObject downloadInfo = new JSONObject().put("download_timeout", 300)
                .put("version_path", versionPath)
                .put("file_path", filePath)
                .put("keep_download", keepDownload)
                .put("local_file_size", localFileSize);

        TupRequest tupRequest = TupRequest.create(TupLoginCommand.cmdOf(TupLoginCommand.DOWNLOAD_UPGRADE_FILE),
                TupLoginCommand.descriptionOf(TupLoginCommand.DOWNLOAD_UPGRADE_FILE),
                new JSONObject().put("download_info", downloadInfo));

        TupCallback result = (callId, jsonString) -> onDownloadUpgradeFileResult(emitter, callId, jsonString);
        // The result callback is keyed by this request's call id, while the notify callbacks below
        // are keyed by notify type, not by request.
        TupCallbackRegistry.getInstance().registerResultCallback(tupRequest.getCallId(), result);

        TupCallback notify = (callId, jsonString) -> onDownloadUpgradeFileNotify(emitter, callId, jsonString);
        TupCallbackRegistry.getInstance().registerNotifyCallback(
                TupNotifyType.notifyOf(TupNotifyType.DOWNLOAD_UPGRADE_FILE), notify);

        TupCallback notifyProgress = (callId, jsonString) -> onDownloadProgressNotify(emitter, callId, jsonString);
        TupCallbackRegistry.getInstance().registerNotifyCallback(
                TupNotifyType.notifyOf(TupNotifyType.DOWNLOAD_UPGRADE_FILE_PROGRESS), notifyProgress);

        // Sent last, after every callback is registered, so each reply already has a handler. The
        // request is passed as a string here, unlike in startGetUploadInfo.
        TupManager.getInstance().postLog(5, tupRequest.toString());
    }

    @Override
    public Observable downloadUpgradeFile(String versionPath, String filePath, boolean keepDownload,
            long localFileSize) {
        ErrorLogHelper.logError(TAG, " downloadUpgradeFile start ");
        // Nothing is sent until subscription. Each subscriber triggers a new request and new
        // callback registrations.
        return Observable.create(emitter -> {
            startDownloadUpgradeFile(versionPath, filePath, keepDownload, localFileSize, emitter);
        });
    }

    // tup执行获取上传信息进程，返回获取结果
    private static void onGetUploadInfoResult(ObservableEmitter emitter, int callId, String jsonString) {
        ErrorLogHelper.logError(TAG, " getUploadInfo end ");
        TupResult tupResult = TupResult.parse(jsonString);
        // Any non-zero code fails the stream. A zero code emits nothing, and the upload info
        // arrives through the notify callback.
        if (tupResult.getResult() != 0) {
            ErrorLogHelper.logWarning(TAG, "call tup failed, check the params");
            emitter.onError(new IllegalArgumentException("call tup failed, check the params"));
        }
    }

    // tup通知上传信息，返回通知内容
    private static void onGetUploadInfoNotify(ObservableEmitter emitter, int callId, String jsonString) {
        emitter.onNext(TupResult.parse(jsonString));
    }

    private static void startGetUploadInfo(String fileName, int logLevel, String userId,
            String serverAddr, int serverPort, ObservableEmitter emitter) throws JSONException {
        // The logLevel argument is sent as the file_type field, and is_logined is always true.
        TupRequest tupRequest = TupRequest.create(TupLoginCommand.cmdOf(TupLoginCommand.GET_UPLOAD_INFO),
                TupLoginCommand.descriptionOf(TupLoginCommand.GET_UPLOAD_INFO),
                new JSONObject().put("req_info", new JSONObject()
                        .put("file_name", fileName)
                        .put("file_type", logLevel)
                        .put("is_logined", true)
                        .put("user_id", userId)
                        .put("server_addr", serverAddr)
                        .put("server_port", serverPort)
                ));

        TupCallback result = (callId, jsonString) -> onGetUploadInfoResult(emitter, callId, jsonString);
        TupCallbackRegistry.getInstance().registerResultCallback(tupRequest.getCallId(), result);

        TupCallback notify = (callId, jsonString) -> onGetUploadInfoNotify(emitter, callId, jsonString);
        TupCallbackRegistry.getInstance().registerNotifyCallback(
                TupNotifyType.notifyOf(TupNotifyType.GET_UPLOAD_INFO), notify);

        // Passes the TupRequest object itself, not its string form.
        TupManager.getInstance().logEvent(5, tupRequest);
    }

    // 获取日志上传信息
    @Override
    public Observable getUploadInfo(String fileName, int logLevel, int fileType, String userId,
            String serverAddr, int serverPort) {
        ErrorLogHelper.logError(TAG, " getUploadInfo start serverAddr "
                + StringHelper.maskUrl(serverAddr) + " serverPort: " + serverPort);
        return Observable.create(emitter -> {
            startGetUploadInfo(fileName, logLevel, userId, serverAddr, serverPort, emitter);
        });
    }

    // 服务器主动收集日志通知，返回日志信息
    private static void onServerCollectLogNotify(ObservableEmitter emitter, int callId, String jsonString) {
        ErrorLogHelper.logError(TAG, " registerServerCollectLog end ");
        TupResult tupResult = TupResult.parse(jsonString);
        // Two checks end the stream with an error: first a non-zero result code, then a null
        // param. Only a notify that passes both is emitted.
        if (tupResult.getResult() != 0) {
            ErrorLogHelper.logWarning(TAG, "Tup notify callback failed");
            emitter.onError(new IllegalArgumentException("Tup notify callback failed"));
            return;
        }
        if (tupResult.getParam() == null) {
            ErrorLogHelper.logWarning(TAG, "Tup notify callback. param is empty");
            emitter.onError(new IllegalArgumentException(
                    "Tup notify callback. param is empty"));
            return;
        }
        emitter.onNext(tupResult);
    }

    private void registerServerCollectLogListener(ObservableEmitter emitter) {
        // The lambda captures this subscription's emitter, so only a subscription whose callback
        // gets registered receives events from it.
        TupCallback notify = (callId, jsonString) ->
                onServerCollectLogNotify(emitter, callId, jsonString);
        // 通知回调只注册一次
        if (registerLock.tryAcquire()) {
            TupCallbackRegistry.getInstance().registerNotifyCallback(
                    TupNotifyType.notifyOf(TupNotifyType.SERVER_COLLECT_LOG), notify);
            ErrorLogHelper.logError(TAG, "registerServerCollectLog success.");
        } else {
            // Nothing is registered on this branch, so this emitter gets no server-collect-log
            // events from this call.
            ErrorLogHelper.logError(TAG, "serverCollectLog has registered.");
        }
        // markBusy runs on both branches, after the registration or after the skip.
        registerLock.markBusy();
    }

    // 监听服务器主动收集日志回调
    @Override
    public Observable registerServerCollectLog() {
        ErrorLogHelper.logError(TAG, " registerServerCollectLog start ");
        return Observable.create(emitter -> registerServerCollectLogListener(emitter));
    }

    // tup登录模块命令字
    public enum TupLoginCommand {
        /**
         * Command codes go into requests through cmdOf. The descriptions name the request and
         * appear in error messages.
         */
        GET_UPLOAD_INFO(327729, "tup_login_get_upload_info"),
        QUERY_VERSION_INFO(327726, "tup_login_query_version_info"),
        DOWNLOAD_UPGRADE_FILE(327727, "tup_login_download_upgrade_file");

        private int cmd;
        private String description;

        TupLoginCommand(int cmd, String description) {
            this.cmd = cmd;
            this.description = description;
        }

        static int cmdOf(TupLoginCommand command) {
            return command.cmd;
        }

        static String descriptionOf(TupLoginCommand command) {
            return command.description;
        }

        public int getCmd() {
            return cmd;
        }

        public String getDescription() {
            return description;
        }
    }

    public enum TupNotifyType {
        /**
         * Notify codes serve as registry keys through notifyOf. Several descriptions repeat the
         * matching TupLoginCommand description.
         */
        GET_UPLOAD_INFO(360491, "tup_login_get_upload_info"),
        SERVER_COLLECT_LOG(360500, "tup_server_collect_log"),
        QUERY_VERSION_INFO(360487, "tup_login_query_version_info"),
        DOWNLOAD_UPGRADE_FILE(360489, "tup_login_download_upgrade_file"),
        DOWNLOAD_UPGRADE_FILE_PROGRESS(360488, "tup_login_download_upgrade_file_progress");

        private int notify;
        private String description;

        TupNotifyType(int notify, String description) {
            this.notify = notify;
            this.description = description;
        }

        static int notifyOf(TupNotifyType type) {
            return type.notify;
        }

        public String getDescription() {
            return description;
        }
    }
}
