/*
 * Keeps a singleton queue of AI model downloads and one background thread that fetches them one at
 * a time, checks each archive's SHA-256, unpacks it into a per-model directory under the app work
 * path and passes the installed file or directory to the native SDK. Callers queue models with
 * addModel and start work with resume. The thread waits on a shared lock while the paused flag is
 * set, which is its starting state, and network and conference callbacks change that flag.
 * Progress callbacks run checkInterrupted, which aborts a transfer on pause, or on a user cancel
 * of a model that needs confirmation. Shared preferences keep a downloading version per model,
 * used to resume a partial temp file with an HTTP Range request, and a downloaded version, used to
 * skip models that are already current; init starts the thread and loads models already on disk
 * into the SDK.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.AiModelLoadType;
import com.huawei.hwmsdk.enums.AiModelType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundModelPaths;
import com.huawei.mmrallplatform.network.NetworkUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态模型下载管理器。
 *
 */
public class ModelDownloadManager implements Runnable {

    private static final String LOG_TAG = "gv1";

    /**
     * Used as the level segment when getVirtualBackgroundDir gets a null level, so the path then
     * ends in a bare separator like the other model directories.
     */
    private static final String EMPTY_PATH = "";

    /**
     * Filled with a model name and a level; with an empty level the result ends in "/", e.g.
     * "/<name>/", so callers can append a file name such as VAD_MODEL_FILE_NAME directly.
     */
    private static final String DIR_FORMAT = "/%s/%s";

    /**
     * Where the finished temp file is renamed to before its hash is checked and it is unzipped;
     * relative to FileUtil.getWorkPath.
     */
    private static final String FILE_PATH_FORMAT = "/download/%s/model.zip";

    /**
     * Partial download target for one model; its length is the resume offset when the same version
     * is fetched again.
     */
    private static final String TEMP_FILE_PATH_FORMAT = "/download/%s/model.temp";

    private static final String AI_NR_MODEL_FILE_NAME = "AinrModel.bin";

    private static final String HOWLING_MODEL_FILE_NAME = "howlingModel.bin";

    private static final String VAD_MODEL_FILE_NAME = "HwAiVadModel.bin";

    private static final String VQS_MOS_MODEL_FILE_NAME = "vqmmosModel.bin";

    /**
     * Pending models in priority order. run() only peeks at the head, so a model stays queued
     * while it downloads and leaves only on success, on its final failure, or through addModel,
     * reorderQueue or clear.
     */
    private LinkedBlockingQueue<DynamicModelInfo> modelQueue = new LinkedBlockingQueue<>();

    /**
     * Optional UI listener; every use checks it for null first.
     */
    private DownloadListener callback;

    private static Thread downloadThread;

    /**
     * Monitor the download thread waits on while paused; resume notifies it after clearing the
     * flag.
     */
    private final Object lock = new Object();

    /**
     * Starts true, so the thread created in init blocks until the first successful resume.
     */
    private final AtomicBoolean paused = new AtomicBoolean(true);

    /**
     * Set by cancel and cleared when a conference ends; while set, models that need confirmation
     * are aborted mid-transfer and skipped during a conference.
     */
    private final AtomicBoolean canceled = new AtomicBoolean(false);

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * The model most recently handed to startDownload; read by isDownloading to tell a newly
     * attached listener what is in progress.
     */
    private DynamicModelInfo currentModel;

    private static ModelDownloadManager instance = new ModelDownloadManager();

    private ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo info) {
            // resume still checks for an empty queue and for a network, so this only restarts the
            // thread when there is work and connectivity.
            ModelDownloadManager.this.resume();
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String reason, ConfEndInfo info) {
            // Clearing the flag at conference end lets confirm-required models be fetched again
            // later.
            ModelDownloadManager.this.canceled.set(false);
        }
    };

    private NetworkStateListener networkCallback = new NetworkStateListener() {
        @Override
        public void onNetworkConnected(NetworkType networkType) {
            // An unknown network type is treated like no network, matching the check in resume.
            if (networkType == NetworkType.NETWORK_UNKNOWN) {
                ModelDownloadManager.this.pause();
                return;
            }
            ErrorLogHelper.logError(LOG_TAG, " onNetworkConnected resume");
            ModelDownloadManager.this.resume();
        }

        @Override
        public void onNetworkDisconnected() {
            ErrorLogHelper.logError(LOG_TAG, " onNetworkDisconnected pause");
            ModelDownloadManager.this.pause();
        }
    };

    private ModelDownloadManager() {
    }

    public static ModelDownloadManager getInstance() {
        return instance;
    }

    /**
     * The thread starts paused, so nothing downloads until resume. The calls after registration
     * only load model files already on disk into the SDK, each doing nothing when its file or
     * directory is missing.
     */
    public void init() {
        downloadThread = new Thread(this, "DynamicDownloadThread");
        downloadThread.start();
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(this.confMgrCallback);
        NetworkChangeReceiver.addListener(this.networkCallback);
        this.enableSuperResolution();
        this.initHowlingModel();
        this.updateVadModel();
        this.initAiNoiseReduction();
        this.updateVqsMosModel();
    }

    /**
     * Splits the queue into three groups and keeps their relative order: in-meeting models that
     * need confirmation stay in place at the front, in-meeting models without confirmation follow,
     * and models not allowed in a meeting go last. Example: [A(not in meeting), B(in meeting,
     * confirm), C(in meeting, no confirm)] becomes [B, C, A].
     */
    public void reorderQueue() {
        ErrorLogHelper.logError(LOG_TAG, "before reorderQueue dynamicModelInfos " + this.modelQueue);
        LinkedList takeModels = new LinkedList();
        LinkedList tailModels = new LinkedList();
        Iterator iterator = this.modelQueue.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo model = (DynamicModelInfo) iterator.next();
            if (model.isDownloadInMeeting()) {
                // Confirm-required in-meeting models are neither removed nor copied, so they
                // remain ahead of both re-added groups.
                if (!model.isShowConfirm()) {
                    takeModels.add(model);
                    iterator.remove();
                }
                continue;
            }
            tailModels.add(model);
            iterator.remove();
        }
        this.modelQueue.addAll(takeModels);
        this.modelQueue.addAll(tailModels);
        ErrorLogHelper.logError(LOG_TAG, "after reorderQueue dynamicModelInfos  " + this.modelQueue);
    }

    /**
     * True when any queued model is both allowed in a meeting and needs confirmation; this is the
     * inverse of isDownloadFinished without its logging.
     */
    public boolean hasDownloadingModel() {
        Iterator iterator = this.modelQueue.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo model = (DynamicModelInfo) iterator.next();
            if (!model.isDownloadInMeeting() || !model.isShowConfirm()) {
                continue;
            }
            return true;
        }
        return false;
    }
    public void updateVirtualBackgroundModelPath() {
        ErrorLogHelper.logError(LOG_TAG, "updateVirtualBackgroundModelPath");
        // Default used when the checker reports a level other than the three mapped below.
        CallCpuLevelOption paramLevel = CallCpuLevelOption.MIDDLE;
        // 根据算力等档获取虚拟背景模型路径，并判断该路径是否存在
        CpuLevel cpuLevel = CpuLevelChecker.getCpuLevel();
        if (cpuLevel == CpuLevel.CALL_CPU_LEVEL_HIGH) {
            paramLevel = CallCpuLevelOption.HIGH;
        } else if (cpuLevel == CpuLevel.CALL_CPU_LEVEL_MIDDLE) {
            paramLevel = CallCpuLevelOption.MIDDLE;
        } else if (cpuLevel == CpuLevel.CALL_CPU_LEVEL_LOW) {
            paramLevel = CallCpuLevelOption.LOW;
        }
        String vbModelPath = ModelDownloadManager.getVirtualBackgroundDir(paramLevel);
        AiModelType2 type = AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR;
        String vbModelName = type.getName();
        int version;
        // A non-empty directory for the device's own level wins; otherwise only the middle level
        // is tried. If that is empty too, nothing is set in the SDK and no state is reported.
        if (!FileUtil.isEmptyDir(vbModelPath)) {
            ErrorLogHelper.logError(LOG_TAG, "updateVirtualBackgroundModelPath Model level match device performance level, using " + paramLevel);
            // -1 here means no downloaded version was ever saved for this level and name.
            int outVersion = PreferenceUtil.getInt("mjet_preferences", ModelUtil.buildPrefKey(paramLevel, vbModelName, "_downloaded_model_version"), -1, AppContextUtils.getApplication());
            version = outVersion;
        } else {
            paramLevel = CallCpuLevelOption.MIDDLE;
            vbModelPath = ModelDownloadManager.getVirtualBackgroundDir(paramLevel);
            if (FileUtil.isEmptyDir(vbModelPath)) {
                ErrorLogHelper.logError(LOG_TAG, "updateVirtualBackgroundModelPath No model exist!");
                return;
            }
            ErrorLogHelper.logError(LOG_TAG, "updateVirtualBackgroundModelPath Model level not match device performance level, using middle level");
            int outVersion = PreferenceUtil.getInt("mjet_preferences", ModelUtil.buildPrefKey(paramLevel, vbModelName, "_downloaded_model_version"), -1, AppContextUtils.getApplication());
            version = outVersion;
        }
        // getVirtualBackgroundDir with a level has no trailing separator, so one is added before
        // the model file name.
        vbModelPath += File.separator + "segment_model.mnn";
        VirtualBackgroundModelPaths pathModelParam = new VirtualBackgroundModelPaths();
        pathModelParam.setMnnModelPath(vbModelPath);
        // 设置所选模型path到sdk
        PrivateSdkApi.getDeviceMgrApi().setVirtualBackGroundModelPath2(pathModelParam);
        // Reports the device's CPU level even when the middle-level model was chosen as fallback,
        // together with the version saved for the level actually used.
        ModelStateParam param = new ModelStateParam(NativeSDK.getDeviceMgrApi().getAlgoAbility().getValue(), cpuLevel.getValue(), vbModelName, version);
        ModelUtil.reportModelState(param);
    }

    /**
     * Only sets the flag. A transfer in progress stops at its next progress callback, when
     * checkInterrupted throws, and run() waits before its next model.
     */
    public void pause() {
        ErrorLogHelper.logError(LOG_TAG, "pause invoked");
        this.paused.set(true);
    }

    /**
     * Does nothing when the queue is empty or there is no usable network, so callers can invoke it
     * freely after addModel or on connectivity events.
     */
    public void resume() {
        if (this.modelQueue.size() == 0) {
            ErrorLogHelper.logError(LOG_TAG, "failed to resume, dynamicModelInfos is empty");
            return;
        }
        NetworkType networkType = NetworkUtils.getNetworkType(AppContextUtils.getApplication());
        if (networkType == NetworkType.NETWORK_NO || networkType == NetworkType.NETWORK_UNKNOWN) {
            ErrorLogHelper.logError(LOG_TAG, "failed to resume, no network");
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, "resume invoked");
        // The flag must be cleared before notifyAll; the waiting thread re-checks it in its while
        // loop and would go back to waiting otherwise.
        this.paused.set(false);
        // keep going after pause
        synchronized (lock) {
            this.lock.notifyAll();
        }
    }

    /**
     * When a confirm-required in-meeting model is already downloading, the new listener is told
     * its name key at once instead of waiting for the next model.
     */
    public void setCallback(DownloadListener callback) {
        this.callback = callback;
        if (this.isDownloading() && callback != null) {
            callback.onModelUpdate(this.currentModel.getModelNameKey());
        }
    }

    /**
     * Any queued entry with the same name is removed before validation, so the new info replaces
     * it; an invalid or already current model therefore also drops the old entry. Adding does not
     * start the thread; resume must follow.
     */
    public void addModel(DynamicModelInfo dynamicModelInfo) {
        Iterator iterator = this.modelQueue.iterator();
        while (iterator.hasNext()) {
            if (!((DynamicModelInfo) iterator.next()).getModelName().equals(dynamicModelInfo.getModelName())) {
                continue;
            }
            iterator.remove();
        }
        ErrorLogHelper.logError(LOG_TAG, "addDynamicModelInfo " + dynamicModelInfo.getModelName());
        if (!this.isModelInfoValid(dynamicModelInfo)) {
            ErrorLogHelper.logWarning(LOG_TAG, "checkDynamicModelParam failed, so return");
            return;
        }
        // Skipped only when the files exist and the version is not newer. Example: downloaded
        // version 3 and incoming version 3 is skipped, incoming 4 is queued; a missing directory
        // queues any version.
        if (this.isModelExist(dynamicModelInfo) && !this.isNewerVersion(dynamicModelInfo)) {
            ErrorLogHelper.logWarning(LOG_TAG, dynamicModelInfo.getModelName() + " model is exist or not a new version, so return");
            return;
        }
        this.modelQueue.add(dynamicModelInfo);
    }

    /**
     * onFinish is sent at once. The transfer of a confirm-required model stops at its next
     * progress tick with MessageException; models without confirmation continue.
     */
    public void cancel() {
        ErrorLogHelper.logError(LOG_TAG, "cancel invoked");
        this.canceled.set(true);
        if (this.callback != null) {
            this.callback.onFinish();
        }
    }

    /**
     * Pauses first, so the thread parks instead of reading the emptied queue; a transfer in
     * progress aborts on its next progress tick.
     */
    public void clear() {
        ErrorLogHelper.logError(LOG_TAG, "clear invoked");
        this.pause();
        this.modelQueue.clear();
    }

    /**
     * Result ends in a separator because the level argument is empty; callers append
     * AI_NR_MODEL_FILE_NAME directly.
     */
    public static String getNoiseReductionDir() {
        return FileUtil.getWorkPath(AppContextUtils.getApplication()) + String.format(DIR_FORMAT, AiModelType2.AI_NOISE_REDUCTION.getName(), "");
    }

    public static String getHowlingDir() {
        return FileUtil.getWorkPath(AppContextUtils.getApplication()) + String.format(DIR_FORMAT, AiModelType2.HOWLING_REDUCTION.getName(), "");
    }

    public static String getSuperResolutionDir() {
        return FileUtil.getWorkPath(AppContextUtils.getApplication()) + String.format(DIR_FORMAT, AiModelType2.SUPER_RESOLUTION.getName(), "");
    }

    public static String getVadDir() {
        return FileUtil.getWorkPath(AppContextUtils.getApplication()) + String.format(DIR_FORMAT, AiModelType2.AI_VAD.getName(), "");
    }

    public static String getVqsMosDir() {
        return FileUtil.getWorkPath(AppContextUtils.getApplication()) + String.format(DIR_FORMAT, AiModelType2.VQS_MOS.getName(), "");
    }

    public static String getRingBackToneDir() {
        return FileUtil.getWorkPath(AppContextUtils.getApplication()) + String.format(DIR_FORMAT, AiModelType2.RING_BACK_TONE.getName(), "");
    }

    /**
     * A directory that does not exist gives null from listFiles, which is treated like an empty
     * directory.
     */
    public static boolean isSuperResolutionModelExist() {
        String modelPath = ModelDownloadManager.getSuperResolutionDir();
        if (TextUtils.isEmpty(modelPath)) {
            return false;
        }
        File dir = new File(modelPath);
        File[] files = dir.listFiles();
        return files != null && files.length > 0;
    }

    /**
     * Each CPU level gets its own subdirectory, e.g. "<work>/<name>/<level>"; a null level yields
     * "<work>/<name>/".
     */
    public static String getVirtualBackgroundDir(CallCpuLevelOption level) {
        String levelStr = level != null ? level.getLevel() : EMPTY_PATH;
        return FileUtil.getWorkPath(AppContextUtils.getApplication()) + String.format(DIR_FORMAT, AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName(), levelStr);
    }

    /**
     * On low-tier devices neither the model nor audio TNR is set up. Otherwise TNR is switched on
     * even when updateAiNoiseReductionModel found no file, since its result is ignored.
     */
    private void initAiNoiseReduction() {
        CpuLevel cupLevel = CpuLevelChecker.getCpuLevel();
        if (cupLevel == CpuLevel.CALL_CPU_LEVEL_LOW) {
            ErrorLogHelper.logError(LOG_TAG, "Low level device not support NR, no need init NoiseReduction.");
            return;
        }
        ModelDownloadManager.updateAiNoiseReductionModel();
        PrivateSdkApi.getDeviceMgrApi().setUpAudioTnr2(true);
    }

    /**
     * Returns CMS_FAILED without touching the SDK when the model file is missing; otherwise
     * returns the SDK's result for loading the file.
     */
    public static SDKERR updateAiNoiseReductionModel() {
        String noiseReductionModelFilePath = ModelDownloadManager.getNoiseReductionDir() + AI_NR_MODEL_FILE_NAME;
        boolean fileExists = FileUtil.fileExists(noiseReductionModelFilePath);
        if (!fileExists) {
            ErrorLogHelper.logWarning(LOG_TAG, AI_NR_MODEL_FILE_NAME + " not exist");
            return SDKERR.CMS_FAILED;
        }
        AiModelParam paramAiNr = new AiModelParam();
        paramAiNr.setConfServerType(ConfServerType.MMR);
        paramAiNr.setAiModelType(AiModelType.HWM_AI_MODEL_TYPE_AUDIO_AINR);
        paramAiNr.setLoadType(AiModelLoadType.HWM_AI_MODEL_LOAD_TYPE_LOAD);
        paramAiNr.setModelPath(noiseReductionModelFilePath);
        ErrorLogHelper.logError(LOG_TAG, "updateAiNoiseReductionModel setAiModelParam done");
        return PrivateSdkApi.getDeviceMgrApi().setAiModelParam2(paramAiNr);
    }

    /**
     * The switch value 0 means noise reduction stays open. The server-side setting runs
     * asynchronously and its outcome is only logged, while the local SDK call below runs right
     * away and its result is returned.
     */
    public static SDKERR syncNoiseReduction() {
        boolean open = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getCloseNoiseReductionSwitch() == 0;
        SiteConfig.getPrivateConfigApi().setOpenNoiseReduction(open).subscribe(ret -> ModelDownloadManager.onNoiseReductionSet(open, ret), error -> ModelDownloadManager.onNoiseReductionError(error));
        return PrivateSdkApi.getDeviceMgrApi().setUpAudioTnr2(open);
    }

    /**
     * True only when a partial download of exactly this version was recorded, which is what lets
     * startDownload reuse the temp file's length as the resume offset.
     */
    private boolean isDownloadingSameVersion(DynamicModelInfo dynamicModelInfo) {
        String name = dynamicModelInfo.getModelName();
        CallCpuLevelOption levelOption = dynamicModelInfo.getModelLevel();
        String key = "_downloading_model_version";
        int downloadingVersion = PreferenceUtil.getInt("mjet_preferences", ModelUtil.buildPrefKey(levelOption, name, key), -1, AppContextUtils.getApplication());
        if (downloadingVersion == -1) {
            ErrorLogHelper.logError(LOG_TAG, name + " model downloading version is empty");
            return false;
        }
        return dynamicModelInfo.getModelVersion() == downloadingVersion;
    }

    /**
     * Finished means no queued model is both allowed in a meeting and in need of confirmation;
     * models without confirmation do not hold back onFinish.
     */
    private boolean isDownloadFinished() {
        ErrorLogHelper.logError(LOG_TAG, "isDialogResourceFinish " + this.modelQueue.toString());
        Iterator iterator = this.modelQueue.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo model = (DynamicModelInfo) iterator.next();
            if (!model.isDownloadInMeeting() || !model.isShowConfirm()) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Decides whether run() should pause during a conference rather than rotate the queue. After a
     * cancel, only in-meeting models without confirmation still count as work; otherwise any
     * in-meeting model counts. Example: not canceled, queue [A(not in meeting), B(in meeting)] is
     * unfinished, so A is moved behind B.
     */
    private boolean isQueueFinished() {
        ErrorLogHelper.logError(LOG_TAG, "check finish isCancel:" + this.canceled.get() + " list: " + this.modelQueue);
        if (this.canceled.get()) { // user click cancel(when download model with confirm)
            Iterator iterator = this.modelQueue.iterator();
            while (iterator.hasNext()) {
                DynamicModelInfo dynamicModelInfo = (DynamicModelInfo) iterator.next();
                if (dynamicModelInfo.isShowConfirm() || !dynamicModelInfo.isDownloadInMeeting()) continue;
                return false;
            }
            return true;
        }
        // normal download
        Iterator iterator = this.modelQueue.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo dynamicModelInfo = (DynamicModelInfo) iterator.next();
            if (!dynamicModelInfo.isDownloadInMeeting()) continue;
            return false;
        }
        return true;
    }

    /**
     * Unknown model names map to an empty directory and so always count as missing, which lets
     * addModel queue them.
     */
    private boolean isModelExist(DynamicModelInfo dynamicModelInfo) {
        String modelPath = this.getModelDir(dynamicModelInfo);
        if (TextUtils.isEmpty(modelPath)) {
            ErrorLogHelper.logError(LOG_TAG, dynamicModelInfo.getModelName() + "isModelExist: false " + "modelPath is empty");
            return false;
        }
        String type = AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName();
        // The virtual background model is checked by whether its per-level path exists, while the
        // others need at least one file in their directory.
        if (TextUtils.equals(type, dynamicModelInfo.getModelName())) {
            boolean result = FileUtil.fileExists(modelPath);
            ErrorLogHelper.logError(LOG_TAG, dynamicModelInfo.getModelName() + " ,isVirtualModelExist: " + result);
            return result;
        }
        File dir = new File(modelPath);
        File[] files = dir.listFiles();
        boolean exist = files != null && files.length > 0;
        ErrorLogHelper.logError(LOG_TAG, dynamicModelInfo.getModelName() + " ,isModelExist: " + exist);
        return exist;
    }

    /**
     * Strictly greater counts as newer; a model with no saved version (-1) always counts as newer.
     */
    private boolean isNewerVersion(DynamicModelInfo dynamicModelInfo) {
        String name = dynamicModelInfo.getModelName();
        CallCpuLevelOption levelOption = dynamicModelInfo.getModelLevel();
        String key = "_downloaded_model_version";
        int oldVersionCode = PreferenceUtil.getInt("mjet_preferences", ModelUtil.buildPrefKey(levelOption, name, key), -1, AppContextUtils.getApplication());
        if (oldVersionCode == -1) {
            ErrorLogHelper.logError(LOG_TAG, " Old version is empty, just download");
            return true;
        }
        return dynamicModelInfo.getModelVersion() > oldVersionCode;
    }

    /**
     * Runs on every progress event, so progress is reported before any abort. AppException (pause)
     * makes onDownloadFailed return without counting a failure; MessageException (cancel) is
     * reported as a user cancel. In both cases the model stays queued and its downloading version
     * stays recorded for a later resume.
     */
    private void checkInterrupted(DynamicModelInfo dynamicModelInfo, TransferProgress progress) throws MessageException, AppException {
        if (this.callback != null) {
            this.callback.onProgress(progress.getProgress());
        }
        if (this.paused.get()) {
            throw new AppException("Paused exception!");
        }
        if (this.canceled.get() && dynamicModelInfo.isShowConfirm()) {
            throw new MessageException("User canceled exception!");
        }
    }

    private void onDownloadNext(DynamicModelInfo dynamicModelInfo, String tempPath) {
        this.onDownloadSuccess(dynamicModelInfo, tempPath);
    }

    private void onDownloadError(DynamicModelInfo dynamicModelInfo, Throwable throwable) {
        this.onDownloadFailed(dynamicModelInfo, throwable);
    }

    private static void onNoiseReductionSet(boolean open, Boolean ret) {
        ErrorLogHelper.logError(LOG_TAG, "setOpenNoiseReduction open: " + open);
    }

    private static void onNoiseReductionError(Throwable th) {
        ErrorLogHelper.logWarning(LOG_TAG, "setOpenNoiseReduction error: " + th.toString());
    }

    /**
     * getModelSHA256 is non-empty because addModel validated it. A mismatch deletes the zip;
     * onDownloadSuccess has already cleared the downloading version, so the next attempt starts
     * from offset 0.
     */
    private boolean verifyModelSha256(DynamicModelInfo dynamicModelInfo, File downloadFile) {
        String hashCode = FileHasher.sha256OfFile(downloadFile.getPath());
        if (!dynamicModelInfo.getModelSHA256().equalsIgnoreCase(hashCode)) {
            ErrorLogHelper.logWarning(LOG_TAG, " verify " + dynamicModelInfo.getModelName() + " model sha256 failed! ");
            downloadFile.delete();
            return false;
        }
        return true;
    }

    /**
     * Removing the old directory first keeps files from an earlier unzip out of this model's copy.
     */
    private void recreateDir(String tmpPath) {
        File tmpDir = new File(tmpPath);
        if (tmpDir.exists()) {
            FileUtil.deleteFile(tmpDir);
        }
        tmpDir.mkdirs();
    }

    /**
     * Steps run in a fixed order: rename the temp file to model.zip, verify its hash, unzip into a
     * shared tmp directory, delete the zip, copy into the model directory, delete tmp. Any failure
     * before the copy leaves the installed model directory untouched.
     */
    private boolean installModelFile(DynamicModelInfo dynamicModelInfo, String content) {
        String filePath = String.format(FILE_PATH_FORMAT, dynamicModelInfo.getModelName());
        filePath = FileUtil.getWorkPath(AppContextUtils.getApplication()) + filePath;
        File downloadFile = new File(filePath);
        // rename temp file to *.zip file
        File tmpFile = new File(content);
        tmpFile.renameTo(downloadFile);
        if (!this.verifyModelSha256(dynamicModelInfo, downloadFile)) {
            return false;
        }
        // unzip new model to a tmp dir first
        filePath = FileUtil.getWorkPath(AppContextUtils.getApplication()) + String.format("/download/tmp/");
        this.recreateDir(filePath);
        try (InputStream inputStream = new FileInputStream(downloadFile)) {
            ErrorLogHelper.logError(LOG_TAG, " unzip " + dynamicModelInfo.getModelName() + " model file ");
            FileUtils2.unzip(inputStream, filePath);
        } catch (IOException e) {
            ErrorLogHelper.logWarning(LOG_TAG, " unzip failed ");
            FileUtil.deleteFile(new File(filePath));
            downloadFile.delete();  // unzip failed, delete zip file as well
            return false;
        }
        // delete zip if unzip success
        downloadFile.delete();
        // copy unzip files to model dir
        FileUtil.copyDirectory(filePath, this.getModelDir(dynamicModelInfo));
        FileUtil.deleteFile(new File(filePath));
        return true;
    }

    /**
     * Removing the record stops the next download of this model from resuming its temp file.
     */
    private void clearDownloadingVersion(DynamicModelInfo dynamicModelInfo) {
        String name = dynamicModelInfo.getModelName();
        CallCpuLevelOption levelOption = dynamicModelInfo.getModelLevel();
        String key = "_downloading_model_version";
        PreferenceUtil.remove("mjet_preferences", ModelUtil.buildPrefKey(levelOption, name, key), AppContextUtils.getApplication());
    }

    /**
     * Read back by isNewerVersion and updateVirtualBackgroundModelPath; keys include the level, so
     * each virtual background level has its own version.
     */
    private void saveDownloadedVersion(DynamicModelInfo dynamicModelInfo, int version) {
        String name = dynamicModelInfo.getModelName();
        CallCpuLevelOption levelOption = dynamicModelInfo.getModelLevel();
        String key = "_downloaded_model_version";
        PreferenceUtil.putInt("mjet_preferences", ModelUtil.buildPrefKey(levelOption, name, key), version, AppContextUtils.getApplication());
    }

    private void saveDownloadingVersion(DynamicModelInfo dynamicModelInfo, int version) {
        String name = dynamicModelInfo.getModelName();
        CallCpuLevelOption levelOption = dynamicModelInfo.getModelLevel();
        String key = "_downloading_model_version";
        PreferenceUtil.putInt("mjet_preferences", ModelUtil.buildPrefKey(levelOption, name, key), version, AppContextUtils.getApplication());
    }

    /**
     * True only for an in-meeting model that needs confirmation, the kind the listener is told
     * about.
     */
    private boolean isDownloading() {
        return this.currentModel != null && this.currentModel.isDownloadInMeeting() && this.currentModel.isShowConfirm();
    }

    private void onVirtualBackgroundDownloaded(DynamicModelInfo dynamicModelInfo) {
        ErrorLogHelper.logError(LOG_TAG, "Download complete, set Huawei model path to sdk. Level :" + dynamicModelInfo.getModelLevel());
        // Uses the downloaded model's own level rather than the device level, so a newly fetched
        // level takes effect at once.
        String vbModelPath = ModelDownloadManager.getVirtualBackgroundDir(dynamicModelInfo.getModelLevel());
        vbModelPath += File.separator + "segment_model.mnn";
        VirtualBackgroundModelPaths pathModelParam = new VirtualBackgroundModelPaths();
        pathModelParam.setMnnModelPath(vbModelPath);
        // 设置所选模型path到sdk
        PrivateSdkApi.getDeviceMgrApi().setVirtualBackGroundModelPath2(pathModelParam);
        ModelStateParam param = new ModelStateParam(NativeSDK.getDeviceMgrApi().getAlgoAbility().getValue(), dynamicModelInfo.getModelLevel().toCpuLevel().getValue(), dynamicModelInfo.getModelName(), dynamicModelInfo.getModelVersion());
        ModelUtil.reportModelState(param);
    }

    /**
     * Passes the file path to the SDK only when the file exists; otherwise it just logs.
     */
    private void updateVadModel() {
        String vadModelFilePath = ModelDownloadManager.getVadDir() + VAD_MODEL_FILE_NAME;
        boolean fileExists = FileUtil.fileExists(vadModelFilePath);
        if (!fileExists) {
            ErrorLogHelper.logWarning(LOG_TAG, VAD_MODEL_FILE_NAME + " not exist");
            return;
        }
        AiModelParam paramVad = new AiModelParam();
        paramVad.setConfServerType(ConfServerType.MMR);
        paramVad.setAiModelType(AiModelType.HWM_AI_MODEL_TYPE_AUDIO_VAD);
        paramVad.setLoadType(AiModelLoadType.HWM_AI_MODEL_LOAD_TYPE_LOAD);
        paramVad.setModelPath(vadModelFilePath);
        PrivateSdkApi.getDeviceMgrApi().setAiModelParam2(paramVad);
        ErrorLogHelper.logError(LOG_TAG, "updateHwAiVadModel setAiModelParam done");
    }

    /**
     * Activates a freshly installed model by name. Names without a branch, such as the ring back
     * tone, are only placed on disk.
     */
    private void onModelDownloaded(DynamicModelInfo dynamicModelInfo) {
        if (dynamicModelInfo == null || dynamicModelInfo.getModelName() == null) {
            ErrorLogHelper.logError(LOG_TAG, "dynamicModelInfo is null");
            return;
        }
        // Super resolution gets its directory, not a single file, unlike the audio models.
        if (dynamicModelInfo.getModelName().equals(AiModelType2.SUPER_RESOLUTION.getName())) {
            String superResolutionModePath = ModelDownloadManager.getSuperResolutionDir();
            PrivateSdkApi.getDeviceMgrApi().setSuperResolutionModelPath2(superResolutionModePath);
        } else if (dynamicModelInfo.getModelName().equals(AiModelType2.AI_VAD.getName())) {
            this.updateVadModel();
        } else if (dynamicModelInfo.getModelName().equals(AiModelType2.HOWLING_REDUCTION.getName())) {
            this.initHowlingModel();
        } else if (dynamicModelInfo.getModelName().equals(AiModelType2.AI_NOISE_REDUCTION.getName())) {
            this.initAiNoiseReduction();
        } else if (dynamicModelInfo.getModelName().equals(AiModelType2.VQS_MOS.getName())) {
            this.updateVqsMosModel();
        } else if (dynamicModelInfo.getModelName().equals(AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName())) {
            this.onVirtualBackgroundDownloaded(dynamicModelInfo);
        }
    }

    /**
     * Returns "" for a null model, a null name or a name with no mapping; isModelExist treats that
     * as not present.
     */
    private String getModelDir(DynamicModelInfo dynamicModelInfo) {
        String modelDir = "";
        if (dynamicModelInfo != null && dynamicModelInfo.getModelName() != null) {
            if (dynamicModelInfo.getModelName().equals(AiModelType2.SUPER_RESOLUTION.getName())) {
                modelDir = ModelDownloadManager.getSuperResolutionDir();
            } else if (dynamicModelInfo.getModelName().equals(AiModelType2.AI_VAD.getName())) {
                modelDir = ModelDownloadManager.getVadDir();
            } else if (dynamicModelInfo.getModelName().equals(AiModelType2.HOWLING_REDUCTION.getName())) {
                modelDir = ModelDownloadManager.getHowlingDir();
            } else if (dynamicModelInfo.getModelName().equals(AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName())) {
                modelDir = ModelDownloadManager.getVirtualBackgroundDir(dynamicModelInfo.getModelLevel());
            } else if (dynamicModelInfo.getModelName().equals(AiModelType2.AI_NOISE_REDUCTION.getName())) {
                modelDir = ModelDownloadManager.getNoiseReductionDir();
            } else if (dynamicModelInfo.getModelName().equals(AiModelType2.VQS_MOS.getName())) {
                modelDir = ModelDownloadManager.getVqsMosDir();
            } else if (dynamicModelInfo.getModelName().equals(AiModelType2.RING_BACK_TONE.getName())) {
                modelDir = ModelDownloadManager.getRingBackToneDir();
            }
        }
        return modelDir;
    }

    /**
     * Same pattern as updateVadModel: load only if the file exists.
     */
    private void updateVqsMosModel() {
        String vqsMosModelFilePath = ModelDownloadManager.getVqsMosDir() + VQS_MOS_MODEL_FILE_NAME;
        boolean fileExists = FileUtil.fileExists(vqsMosModelFilePath);
        if (!fileExists) {
            ErrorLogHelper.logWarning(LOG_TAG, VQS_MOS_MODEL_FILE_NAME + " not exist");
            return;
        }
        AiModelParam paramVqsMos = new AiModelParam();
        paramVqsMos.setConfServerType(ConfServerType.MMR);
        paramVqsMos.setAiModelType(AiModelType.HWM_AI_MODEL_TYPE_AUDIO_MOS);
        paramVqsMos.setLoadType(AiModelLoadType.HWM_AI_MODEL_LOAD_TYPE_LOAD);
        paramVqsMos.setModelPath(vqsMosModelFilePath);
        PrivateSdkApi.getDeviceMgrApi().setAiModelParam2(paramVqsMos);
        ErrorLogHelper.logError(LOG_TAG, "updateVqsMosModel setAiModelParam done");
    }

    public void initHowlingModel() {
        // Devices reported below the low level never load the howling model.
        if (!CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_LOW)) {
            ErrorLogHelper.logError(LOG_TAG, "initAiHowlingModel low level");
            return;
        }
        String howlingModelFilePath = ModelDownloadManager.getHowlingDir() + HOWLING_MODEL_FILE_NAME;
        boolean fileExists = FileUtil.fileExists(howlingModelFilePath);
        if (!fileExists) {
            ErrorLogHelper.logWarning(LOG_TAG, HOWLING_MODEL_FILE_NAME + " not exist");
            return;
        }
        AiModelParam paramHowling = new AiModelParam();
        paramHowling.setConfServerType(ConfServerType.MMR);
        paramHowling.setAiModelType(AiModelType.HWM_AI_MODEL_TYPE_AUDIO_HC);
        paramHowling.setLoadType(AiModelLoadType.HWM_AI_MODEL_LOAD_TYPE_LOAD);
        paramHowling.setModelPath(howlingModelFilePath);
        PrivateSdkApi.getDeviceMgrApi().setAiModelParam2(paramHowling);
        ErrorLogHelper.logError(LOG_TAG, "initAiHowlingModel setAiModelParam done");
    }

    /**
     * Builds a JSON payload of result, error message, model name and version and sends it as an
     * indexed usage event; if building the JSON fails, the event is still sent with whatever
     * fields were added.
     */
    private void reportDownloadUt(String status, String errMsg, DynamicModelInfo dynamicModelInfo) {
        String dialogId = "ut_index_dynamic_download";
        String detailTag = "ut_event_common_dynamic_download";
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(MonitorEventType.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2(detailTag);
        JSONObject json = new JSONObject();
        try {
            json.put("result", status);
            json.put("errorMsg", errMsg);
            json.put("content", dynamicModelInfo.getModelName());
            json.put("modelVersion", dynamicModelInfo.getModelVersion());
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "[addUTDownload] failed");
        }
        utilSpecialParam.setArgs(json.toString());
        PrivateSdkApi.getUtilsApi().addUtEventWithIndex(dialogId, utilSpecialParam);
    }

    /**
     * All three fields are needed: the name picks directories and preference keys, the URL is
     * fetched and the hash verifies the archive.
     */
    private boolean isModelInfoValid(DynamicModelInfo dynamicModelInfo) {
        return !TextUtils.isEmpty(dynamicModelInfo.getModelName()) && !TextUtils.isEmpty(dynamicModelInfo.getUrl()) && !TextUtils.isEmpty(dynamicModelInfo.getModelSHA256());
    }

    private void onDownloadSuccess(DynamicModelInfo dynamicModelInfo, String tempPath) {
        ErrorLogHelper.logError(LOG_TAG, " onNext download model success");
        // Cleared before installing, so a failed install cannot leave a record that resumes from a
        // stale temp file.
        this.clearDownloadingVersion(dynamicModelInfo);
        boolean install = this.installModelFile(dynamicModelInfo, tempPath);
        // Removes this model from the queue if it is still queued. The model leaves the queue
        // even when install fails, and then no downloaded version is saved.
        this.modelQueue.remove(dynamicModelInfo);
        if (install) {
            ErrorLogHelper.logError(LOG_TAG, "process model zip success");
            this.saveDownloadedVersion(dynamicModelInfo, dynamicModelInfo.getModelVersion());
            this.onModelDownloaded(dynamicModelInfo);
        }

        // The listener hears about every completed model; onFinish follows only once no
        // confirm-required in-meeting models remain.
        if (this.callback != null) {
            this.callback.onModelUpdate(dynamicModelInfo.getModelNameKey());
            if (this.isDownloadFinished()) {
                this.callback.onFinish();
            }
        }
        this.reportDownloadUt("success", "", dynamicModelInfo);
    }

    /**
     * Only failures that are neither a pause nor a cancel count as errors. Those models stay at
     * the queue head, so run() retries them immediately.
     */
    private void onDownloadFailed(DynamicModelInfo dynamicModelInfo, Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
        if (throwable instanceof MessageException) {
            this.reportDownloadUt("fail", "User cancel", dynamicModelInfo);
            return;
        }
        if (throwable instanceof AppException) {
            return;
        }
        int failTimes = dynamicModelInfo.getFailTimes();
        ErrorLogHelper.logError(LOG_TAG, dynamicModelInfo.getModelName() + " failed " + failTimes + " times");
        // The count is raised while below 5; once it reaches 5 the next error drops the model. A
        // model starting at 0 is removed on its sixth failure.
        if (failTimes < 5) {
            dynamicModelInfo.setFailTimes(++failTimes);
        } else {
            this.modelQueue.remove(dynamicModelInfo);
            this.handleDownloadError(dynamicModelInfo, throwable);
            this.reportDownloadUt("fail", throwable.toString(), dynamicModelInfo);
            if (this.isDownloadFinished() && this.callback != null) {
                this.callback.onFinish();
            }
        }
    }

    /**
     * HTTP 416 means the requested byte range cannot be served, typically because the resume
     * offset is past the file's end. Removing the downloading version and the temp file makes the
     * next queued attempt for this model start from zero.
     */
    private void handleDownloadError(DynamicModelInfo dynamicModelInfo, Throwable throwable) {
        if (throwable instanceof HttpStatusException) {
            String statusCode = ((HttpStatusException) throwable).getStatusCode();
            if ("416".equals(statusCode)) {
                ErrorLogHelper.logError(LOG_TAG, dynamicModelInfo.getModelName() + " handleDownloadModelError 416, remove downloadingModelVersion and temp path");
                this.clearDownloadingVersion(dynamicModelInfo);
                String temp = String.format(TEMP_FILE_PATH_FORMAT, dynamicModelInfo.getModelName());
                temp = FileUtil.getWorkPath(AppContextUtils.getApplication()) + temp;
                File tempFile = new File(temp);
                if (tempFile.exists()) {
                    FileUtil.deleteFile(tempFile);
                }
            }
        }
    }

    /**
     * Blocks the download thread until the transfer completes or fails, so only one model is in
     * flight. Success and failure are both handled in the subscribe callbacks, so no result
     * escapes.
     */
    private void startDownload(DynamicModelInfo dynamicModelInfo) {
        ErrorLogHelper.logError(LOG_TAG, " start downloading: " + dynamicModelInfo.getModelName());
        currentModel = dynamicModelInfo;

        if (this.isDownloading() && this.callback != null) {
            this.callback.onModelUpdate(this.currentModel.getModelNameKey());
        }

        String tempPath = String.format(TEMP_FILE_PATH_FORMAT, dynamicModelInfo.getModelName());
        tempPath = FileUtil.getWorkPath(AppContextUtils.getApplication()) + tempPath;
        long offset = 0;
        // The temp file's length is reused only when the recorded downloading version equals this
        // one; otherwise the offset stays 0.
        if (this.isDownloadingSameVersion(dynamicModelInfo)) {
            offset = new File(tempPath).length();
            ErrorLogHelper.logError(LOG_TAG, " breakpoint downloading model offset: " + offset);
        }
        // Recorded before the request, so a download cut short by pause, cancel or a crash can be
        // resumed later from the temp file.
        this.saveDownloadingVersion(dynamicModelInfo, dynamicModelInfo.getModelVersion());
        String dialogId = "ut_index_dynamic_download";
        PrivateSdkApi.getUtilsApi().reportUtIndex(dialogId);
        HttpClient request = HttpClient.get(dynamicModelInfo.getUrl());
        // Standard open-ended range, e.g. an offset of 1048576 sends "bytes=1048576-".
        if (offset > 0) {
            request.addHeader("Range", "bytes=" + offset + "-");
        }
        ((DownloadRequest3) request)
                .download(tempPath, offset, (Consumer<TransferProgress>) progress -> checkInterrupted(dynamicModelInfo, progress), null)
                .blockingSubscribe(content -> onDownloadNext(dynamicModelInfo, content), throwable -> onDownloadError(dynamicModelInfo, throwable));
    }

    @Override
    public void run() {
        // Never exits; idle time is spent waiting on lock rather than polling.
        while (true) {
            synchronized (lock) {
                while (paused.get()) {
                    ErrorLogHelper.logError(LOG_TAG, " thread paused!");
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        ErrorLogHelper.logWarning(LOG_TAG, " error: " + e);
                    }
                }
            }
            // peek rather than poll: the model is removed later by the success or final-failure
            // path, so a paused or failed transfer is retried.
            DynamicModelInfo dynamicModelInfo = this.modelQueue.peek();
            // An empty queue pauses the thread; addModel followed by resume wakes it again.
            if (dynamicModelInfo == null) {
                ErrorLogHelper.logError(LOG_TAG, "list is empty, pausing");
                this.pause();
                continue;
            }
            ErrorLogHelper.logError(LOG_TAG, " get a new model: " + dynamicModelInfo.toString());
            // Models that are not allowed in a meeting are skipped while in a conference. The
            // thread pauses only once isQueueFinished() finds nothing left to fetch; otherwise the
            // head is moved to the tail so the next model is checked.
            if (NativeSDK.getConfMgrApi().isInConf() && !dynamicModelInfo.isDownloadInMeeting()) {
                ErrorLogHelper.logError(LOG_TAG, "current model can't download in meeting, pausing");
                if (this.isQueueFinished()) {
                    this.pause();
                } else if (this.modelQueue.remove(dynamicModelInfo)) {
                    this.modelQueue.add(dynamicModelInfo);
                }
                continue;
            }
            // Confirm-required models are also skipped in a conference after a user cancel, using
            // the same pause-or-rotate rule.
            if (NativeSDK.getConfMgrApi().isInConf() && this.canceled.get() && dynamicModelInfo.isShowConfirm()) {
                ErrorLogHelper.logError(LOG_TAG, "user canceled download, pausing");
                if (this.isQueueFinished()) {
                    this.pause();
                } else if (this.modelQueue.remove(dynamicModelInfo)) {
                    this.modelQueue.add(dynamicModelInfo);
                }
                continue;
            }
            try {
                this.startDownload(dynamicModelInfo);
            } catch (Exception e) {
                ErrorLogHelper.logWarning(LOG_TAG, e.toString());
            }
        }
    }

    private void enableSuperResolution() {
        // 判断设备是否支持超分，如果不支持直接return
        // 判断超分辨率模型是否已下载，如果没下载，直接return
        AICapability aiCapability = PrivateSdkApi.getDeviceMgrApi().getAICapability2();
        if (aiCapability == null || !aiCapability.getSupportSuperResolution() || !ModelDownloadManager.isSuperResolutionModelExist()) {
            ErrorLogHelper.logWarning(LOG_TAG, "aiCapability is null or SupportSuperResolution is false or SuperResolutionModel is not exist ");
            return;
        }
        // The directory is passed, as in onModelDownloaded, not a single model file.
        String modelPath = ModelDownloadManager.getSuperResolutionDir();
        PrivateSdkApi.getDeviceMgrApi().setSuperResolutionModelPath2(modelPath);
    }

    /**
     * onModelUpdate gets the model's name key when a download starts or ends, onProgress gets each
     * progress value before any pause or cancel check, and onFinish is called on cancel or once no
     * confirm-required in-meeting models remain.
     */
    public static interface DownloadListener {
        public void onModelUpdate(String modelNameKey);

        public void onProgress(int progress);

        public void onFinish();
    }

}
