/*
 * Tracks the content-audit lifecycle of user-defined virtual background images and moves each item
 * through AuditState values as SDK results come back. Items live in VirtualBackgroundItemsCache; a
 * state change is saved with resaveBackgroundItems and, on most paths, announced with an
 * AuditStateChangedEvent on the default EventBus. The usual path runs from uploadItem through a
 * one-at-a-time upload queue to handleUploadResult, then reportItem and reportAuditTask to
 * handleReportAuditResult, and ends in onAuditResult. onAuditResult is fed either by results
 * pushed to the conference-manager callback or by queryAuditTasks. registerCallbacks hooks up both
 * the cache load that starts initAuditStates and the pushed results; while content audit is
 * disabled, uploadItem, reportItem and queryAuditResults do nothing and the AuditState predicates
 * return false.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.audit.AuditTaskUTModel;
import com.huawei.hwmconf.presentation.audit.VirtualBackgroundItemsCache;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AuditTaskOperation;
import com.huawei.hwmsdk.enums.AuditTaskResultType;
import com.huawei.hwmsdk.enums.ConfServiceUploadAuditFileType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UploadAuditFileResultType;
import com.huawei.hwmsdk.enums.UploadAuditFileType;
import com.huawei.hwmsdk.model.result.AuditTaskResult;
import com.huawei.hwmsdk.model.result.AuditTaskResultList;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfServiceAuditTaskResult;
import com.huawei.hwmsdk.model.result.ReportAuditTaskInfo;
import com.huawei.hwmsdk.model.result.UploadAuditFileInfo;
import com.huawei.hwmsdk.model.result.UploadAuditFileResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.greenrobot.eventbus.EventBus;

public class AuditStateManager {
    /**
     * Keyed by the account id from ConfUIConfig: putCurrentItem stores one item per account,
     * replacing any earlier one, and isSameItemPending reads it back.
     */
    private final Map itemsByConfKey = new HashMap<>();
    /**
     * Items waiting to upload, in arrival order; enqueueUpload adds and processUploadQueue takes
     * one at a time. The queue accepts duplicates, so an item enqueued twice is uploaded twice.
     */
    private final BlockingQueue uploadQueue = new LinkedBlockingQueue<>();
    /**
     * True from the moment processUploadQueue takes an item until onUploadDone runs. It is read
     * and written only inside those two synchronized methods, so no more than one uploadAuditFile
     * call is outstanding at a time.
     */
    private boolean uploadInProgress = false;
    /**
     * Registered with the conference manager by registerCallbacks, and receives audit results the
     * server pushes for files already reported.
     */
    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {

        @Override
        public void onAuditTaskNotify(ConfServiceAuditTaskResult auditTaskResult) {
            // A null notification is logged and dropped.
            if (auditTaskResult == null) {
                ErrorLogHelper.logWarning("AuditStateManager", "onAuditTaskResultNotify auditTaskResult is null");
                return;
            }

            // Only image-type results go on. The result and operation enums are flattened to ints
            // here and turned back with enumOf inside onAuditResult, the same route that query
            // results take.
            if (auditTaskResult.getType() == ConfServiceUploadAuditFileType.CONF_SERVICE_UPLOAD_AUDIT_FILE_IMAGE) {
                dispatchAuditResult(AuditStateManager.this, auditTaskResult.getFileId(),
                        auditTaskResult.getResult().getValue(),
                        auditTaskResult.getOperation().getValue());
            }
        }
    };

    /**
     * SingletonHolder
     */
    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, that is, on the first getInstance
         * call; JVM class-initialisation locking makes that happen once even across threads.
         */
        private static final AuditStateManager INSTANCE = new AuditStateManager();

        /**
         * getInstance
         *
         * @return SingleInstance
         */
        static AuditStateManager get() {
            return INSTANCE;
        }
    }

    /**
     * getInstance
     *
     * @return AuditStateManager
     */
    public static AuditStateManager getInstance() {
        return AuditStateManager.SingletonHolder.get();
    }

    /**
     * The emitted list is not used, because initAuditStates re-reads the items from the cache.
     * Each emission from the cache observable triggers a full startup rescan.
     */
    private void onInitItemsLoaded(List items) {
        ErrorLogHelper.logError("AuditStateManager", "init load virtualBackgroundItems from SP");
        initAuditStates();
    }

    /**
     * The error is only logged, so no startup rescan happens for that load.
     */
    private static void onInitLoadError(Throwable e) {
        ErrorLogHelper.logError("AuditStateManager", "init load virtualBackgroundItems from SP ERROR");
    }

    /**
     * 处理审计结果
     *
     * @param fileId      文件id
     * @param result      审计结果
     * @param auditResult 操作类型
     */
    private void onAuditResult(String fileId, int result, int auditResult) {
        // The item is looked up by server fileId; an unknown fileId is logged and dropped before
        // any statistics are sent.
        VirtualBackgroundItem auditItem = findItemByFileId(fileId);
        if (auditItem == null) {
            ErrorLogHelper.logError("AuditStateManager", "onAuditResult, virtualBackgroundItem not found fileId is " + fileId);
            return;
        }
        // Statistics are sent before the result is interpreted, so AUDITING and unrecognised
        // results are reported too. isBackScan is true when the item is currently in RE_UPLOADING
        // or RE_WAITING_RES.
        AuditTaskUTModel auditTaskUTModel = new AuditTaskUTModel();
        auditTaskUTModel.setResult(result);
        auditTaskUTModel.setConfId(getCurrentConfId());
        auditTaskUTModel.setImgId(auditItem.getUuid());
        auditTaskUTModel.setFileId(fileId);
        auditTaskUTModel.setIsBackScan(isRetryState(auditItem.getAuditStateEnum()));
        auditTaskUTModel.setOperation(auditResult);
        String params = GsonUtils.toJson(auditTaskUTModel);
        UtReporter.getInstance().reportEvent("AuditResult", params);
        ErrorLogHelper.logError("AuditStateManager", "onAuditResult fileId: " + fileId + " ,result: " + result + " ,operation: " + auditResult);
        // Set on every result, including AUDITING, and read by the ten-minute throttle in
        // checkAudit. On the AUDITING path nothing below persists it.
        auditItem.setLastAuditTime(System.currentTimeMillis());

        AuditTaskResultType type = AuditTaskResultType.enumOf(result);
        // The check is still running, so the item keeps its current state until a later push or
        // query delivers another result.
        if (type == AuditTaskResultType.AUDIT_TASK_RESULT_AUDITING) {
            return;
        }

        // A format or size error disables the image whatever operation came with it; the state is
        // saved before the event is posted.
        if (type == AuditTaskResultType.AUDIT_TASK_RESULT_IMAGE_FORMAT_ERROR ||
                type == AuditTaskResultType.AUDIT_TASK_RESULT_IMAGE_SIZE_ERROR) {
            // 图片不符合格式或大小规范或， 更新审计列表的状态为“本地不可用”图片

            auditItem.setAuditState(AuditState.DISABLED);
            persistItems();

            EventBus.getDefault().post(new AuditStateChangedEvent(auditItem));
            return;
        }

        // ACCEPT makes the image usable and, like the branch above, saves before notifying.
        if (type == AuditTaskResultType.AUDIT_TASK_RESULT_ACCEPT) {
            // 允许使用更新审计列表的状态为"可用"状态
            auditItem.setAuditState(AuditState.AVAILABLE);
            persistItems();

            // 通知受影响的item更新其状态
            EventBus.getDefault().post(new AuditStateChangedEvent(auditItem));
            return;
        }

        // Reached only for results other than AUDITING, format or size errors and ACCEPT. For
        // example, REJECT with operation NOOP ends in RE_ILLEGAL, while a non-rejecting result
        // with operation REQUERY re-reports the same fileId.
        AuditTaskOperation operation = AuditTaskOperation.enumOf(auditResult);
        if (isFailedAuditType(type)) {
            // 审计结果不合规
            handleRejectedResult(auditItem, operation);
            return;
        }
        retryAudit(auditItem, operation);
    }

    /**
     * Runs after every upload outcome, success or failure, so the next queued item can start.
     * Clearing the flag before processUploadQueue is what lets that call proceed.
     */
    private synchronized void onUploadDone() {
        uploadInProgress = false;
        processUploadQueue();
    }

    private synchronized void processUploadQueue() {
        // While an upload is outstanding this returns and the item stays queued; onUploadDone
        // calls back in later to pick it up.
        if (uploadInProgress || uploadQueue.isEmpty()) {
            return;
        }
        uploadInProgress = true;
        VirtualBackgroundItem item = (VirtualBackgroundItem) uploadQueue.poll();
        // Guards against poll returning null, and resets the flag so the queue is not left
        // blocked.
        if (item == null) {
            uploadInProgress = false;
            return;
        }

        // The uuid is sent as the SDK task id, and handleUploadResult compares it with the taskId
        // that comes back.
        final String uuid = item.getUuid();
        String filePath = item.getPath();
        UploadAuditFileInfo uploadAuditFileInfo = new UploadAuditFileInfo();
        uploadAuditFileInfo.setTaskId(uuid);
        uploadAuditFileInfo.setFilePath(filePath);
        uploadAuditFileInfo.setType(UploadAuditFileType.UPLOAD_AUDIT_FILE_IMAGE);
        ErrorLogHelper.logError("AuditStateManager", "UploadAuditFile " + uuid);
        // The callback captures item and uuid. Both onSuccess and onFailed end with
        // dispatchUploadDone, so the next queued upload starts only after this one has been
        // settled.
        PrivateSdkApi.getUtilsApi().uploadAuditFile(uploadAuditFileInfo,
                new SdkCallbackWrapper<>(new RemindableSdkCallback<UploadAuditFileResult>() {
                    public void onUploadResult(UploadAuditFileResult result) {
                        // The result is applied before the done signal, so this item's new state
                        // is set before another upload begins.
                        dispatchUploadResult(AuditStateManager.this, uuid, result);
                        dispatchUploadDone(AuditStateManager.this);
                    }

                    @Override
                    public void onRemind(SDKERR sdkerr) {

                    }

                    @Override
                    public void onSuccess(UploadAuditFileResult result) {
                        onUploadResult(result);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        // On failure, an item that was re-uploading for a background rescan
                        // (RE_UPLOADING) returns to AVAILABLE. A first upload ends in UPLOAD_ERR,
                        // which isUploadable and checkAudit treat as ready to upload again. Here
                        // the event is posted before saving, and the done signal comes last.
                        ErrorLogHelper.logWarning("AuditStateManager", "doUpload failed " + item + " , error is " + sdkerr);

                        // 根据之前的状态决定后续的状态
                        final AuditState auditStateAfter = item.getAuditStateEnum() == AuditState.RE_UPLOADING ? AuditState.AVAILABLE : AuditState.UPLOAD_ERR;

                        // 更新item状态
                        item.setAuditState(auditStateAfter);

                        // 通知data状态发生了变化
                        EventBus.getDefault().post(new AuditStateChangedEvent(item));

                        // 持久化
                        dispatchPersist(AuditStateManager.this);

                        dispatchUploadDone(AuditStateManager.this);
                    }
                }));
    }

    /**
     * Saves the whole item list through the cache. Items are changed in place, so any state set
     * beforehand is written out by this call.
     */
    private void persistItems() {
        VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication()).resaveBackgroundItems();
    }

    /**
     * dispatchReportResult
     *
     * @param auditStateManager AuditStateManager
     * @param fileId            fileId
     * @param sdkerr            sdkerr
     */
    static void dispatchReportResult(AuditStateManager auditStateManager, String fileId, SDKERR sdkerr) {
        // Both the success and the failure of reportAuditTask arrive here; success is passed as
        // SDKERR_SUCCESS.
        auditStateManager.handleReportAuditResult(fileId, sdkerr);
    }

    /**
     * dispatchUploadResult
     *
     * @param auditStateManager AuditStateManager
     * @param uuid              uuid
     * @param uploadAuditFileResult uploadAuditFileResult
     */
    static void dispatchUploadResult(AuditStateManager auditStateManager,
                                     String uuid, UploadAuditFileResult uploadAuditFileResult) {
        // Reached only from the success path of an upload; failures are handled inside the upload
        // callback itself.
        auditStateManager.handleUploadResult(uuid, uploadAuditFileResult);
    }

    /**
     * dispatchAuditResult
     *
     * @param auditStateManager AuditStateManager
     * @param fileId            fileId
     * @param result            result
     * @param auditResult       auditResult
     */
    static void dispatchAuditResult(AuditStateManager auditStateManager, String fileId,
                                    int result, int auditResult) {
        // Shared entry for results pushed to confMgrCallback and for each image entry of a query
        // response.
        auditStateManager.onAuditResult(fileId, result, auditResult);
    }

    /**
     * dispatchUploadDone
     *
     * @param auditStateManager AuditStateManager
     */
    static void dispatchUploadDone(AuditStateManager auditStateManager) {
        // Called after both success and failure of an upload to release the queue.
        auditStateManager.onUploadDone();
    }

    /**
     * dispatchPersist
     *
     * @param auditStateManager AuditStateManager
     */
    static void dispatchPersist(AuditStateManager auditStateManager) {
        // Used by the upload failure path, which runs inside an anonymous callback.
        auditStateManager.persistItems();
    }

    /**
     * doQuery
     *
     * @param fileIds fileIds待查询列表
     */
    private void queryAuditTasks(final List fileIds) {
        // Holds one ReportAuditTaskInfo per non-empty fileId. If none remain, no SDK call is made.
        final List uploadAuditFileInfos = new ArrayList<>();

        // For example, input ids A, "" and null send a query for A alone, and log two warnings.
        for (Iterator iterator = fileIds.iterator(); iterator.hasNext(); ) {
            String fileId = (String) iterator.next();
            if (TextUtils.isEmpty(fileId)) {
                ErrorLogHelper.logWarning("AuditStateManager", "doQuery failed, fileId is null or empty");
                continue;
            }
            ReportAuditTaskInfo reportAuditTaskInfo = new ReportAuditTaskInfo();
            reportAuditTaskInfo.setFileId(fileId);
            reportAuditTaskInfo.setType(UploadAuditFileType.UPLOAD_AUDIT_FILE_IMAGE);
            uploadAuditFileInfos.add(reportAuditTaskInfo);
        }

        if (uploadAuditFileInfos.isEmpty()) {
            return;
        }
        ErrorLogHelper.logError("AuditStateManager", "QueryAuditTask");
        PrivateSdkApi.getUtilsApi().queryAuditTask(uploadAuditFileInfos,
                new SdkCallbackWrapper<>(new RemindableSdkCallback<AuditTaskResultList>() {

                    // Each image-type entry is fed to onAuditResult exactly like a pushed result;
                    // entries of other types are skipped.
                    public void onQueryResult(AuditTaskResultList queryResult) {
                        for (AuditTaskResult fileResult : queryResult.getList()) {
                            if (fileResult.getType() == UploadAuditFileType.UPLOAD_AUDIT_FILE_IMAGE) {
                                AuditTaskResultType result = fileResult.getResult();
                                AuditTaskOperation operation = fileResult.getOperation();
                                dispatchAuditResult(AuditStateManager.this, fileResult.getFileId(),
                                        result.getValue(), operation.getValue());
                            }
                        }
                    }

                    @Override
                    public void onRemind(SDKERR sdkerr) {

                    }

                    @Override
                    public void onSuccess(AuditTaskResultList queryResult) {
                        onQueryResult(queryResult);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        // A failed query is only logged. Items that initAuditStates or checkAudit
                        // had set to WAITING_RES stay in that state until a later check.
                        ErrorLogHelper.logWarning("AuditStateManager", " queryAuditTask failed " + sdkerr);
                    }
                }));
    }

    /**
     * reportAuditTask
     *
     * @param fileId     文件id
     * @param isBackScan 是否后台扫描
     */
    private void reportAuditTask(final String fileId, boolean isBackScan) {
        ReportAuditTaskInfo reportAuditTaskInfo = new ReportAuditTaskInfo();
        reportAuditTaskInfo.setFileId(fileId);
        reportAuditTaskInfo.setType(UploadAuditFileType.UPLOAD_AUDIT_FILE_IMAGE);
        reportAuditTaskInfo.setIsBackScan(isBackScan);
        ErrorLogHelper.logError("AuditStateManager", "ReportAuditTask fileId is " + fileId + " ,isBackScan: " + isBackScan);
        // Success and failure both go to handleReportAuditResult with the captured fileId; the
        // info returned on success is not read.
        PrivateSdkApi.getUtilsApi().reportAuditTask(reportAuditTaskInfo,
                new SdkCallbackWrapper<>(new RemindableSdkCallback<ReportAuditTaskInfo>() {
                    @Override
                    public void onRemind(SDKERR sdkerr) {

                    }

                    @Override
                    public void onSuccess(ReportAuditTaskInfo result) {
                        onReportResult(result);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        dispatchReportResult(AuditStateManager.this, fileId, sdkerr);
                    }

                    public void onReportResult(ReportAuditTaskInfo reportAuditTaskInfo) {
                        dispatchReportResult(AuditStateManager.this, fileId, SDKERR.SDKERR_SUCCESS);
                    }
                }));
    }

    /**
     * A null item is logged and dropped; otherwise it is queued and an upload starts if none is
     * running.
     */
    private void enqueueUpload(VirtualBackgroundItem item) {
        if (item == null) {
            ErrorLogHelper.logWarning("AuditStateManager", "doUpload failed, virtualBackgroundItem is null");
            return;
        }

        uploadQueue.add(item);
        processUploadQueue();
    }

    /**
     * Prefers the VMR conference id when it is non-empty and falls back to the plain conference
     * id. It is used only for the statistics reports.
     */
    private static String getCurrentConfId() {
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();

        if (TextUtils.isEmpty(meetingInfo.getVmrConfId())) {
            return meetingInfo.getConfId();
        }
        return meetingInfo.getVmrConfId();
    }

    /**
     * 重新审/再次上传
     *
     * @param auditItem      需要处理的图片信息
     * @param auditOperation 操作类型
     */
    private void retryAudit(VirtualBackgroundItem auditItem, AuditTaskOperation auditOperation) {
        // A null item or operation is logged and leaves the item unchanged.
        if (auditItem == null || auditOperation == null) {
            ErrorLogHelper.logWarning("AuditStateManager", "virtualBackgroundItem or operation is null");
            return;
        }

        // REUPLOAD keeps the background flag when the item was in RE_REPORTING or RE_WAITING_RES. REQUERY reports
        // the existing fileId again. Any other operation ends in AUDIT_ERR, which is persisted.
        switch (auditOperation) {
            case AUDIT_TASK_OPERATION_REUPLOAD:
                // 重新上传图片
                uploadItem(auditItem, AuditState.RE_REPORTING.isEqual(auditItem.getAuditState())
                        || AuditState.RE_WAITING_RES.isEqual(auditItem.getAuditState()));
                break;
            case AUDIT_TASK_OPERATION_REQUERY:
                // 重新上报审计任务
                reportItem(auditItem);
                break;
            default:
                auditItem.setAuditState(AuditState.AUDIT_ERR);
                persistItems();
                break;
        }
    }

    /**
     * handleRejectedResult
     *
     * @param auditItem      需要处理的图片信息
     * @param auditOperation 操作类型
     */
    private void handleRejectedResult(VirtualBackgroundItem auditItem, AuditTaskOperation auditOperation) {
        if (auditItem == null || auditOperation == null) {
            ErrorLogHelper.logWarning("AuditStateManager", "virtualBackgroundItem or operation is null");
            return;
        }
        // NOOP marks RE_ILLEGAL without notifying. Any other operation disables the image and
        // notifies. Both branches persist, and the caller returns right after.
        switch (auditOperation) {
            case AUDIT_TASK_OPERATION_NOOP:
                auditItem.setAuditState(AuditState.RE_ILLEGAL);
                break;
            default:
                auditItem.setAuditState(AuditState.DISABLED);
                EventBus.getDefault().post(new AuditStateChangedEvent(auditItem));
                break;
        }
        persistItems();
    }

    private void handleReportAuditResult(final String fileId, SDKERR sdkerr) {
        // Handles every report outcome for the item that carries this fileId; an unknown fileId is
        // logged in masked form and dropped.
        final VirtualBackgroundItem auditItem = findItemByFileId(fileId);
        // 先把状态发生变化，然后再通知界面状态发生变化了
        if (auditItem == null) {
            ErrorLogHelper.logWarning("AuditStateManager", "handleReportAuditResult failed, Not found user defined item fileId "
                    + ActivityNavigator.mask(fileId));
            return;
        }

        // A repeated image counts as reported. The item moves to waiting, and in the repeat case
        // its existing result is queried at once. For example, RE_REPORTING with SDKERR_SUCCESS
        // becomes RE_WAITING_RES, and any other state with the repeat error becomes WAITING_RES
        // plus a query.
        if (sdkerr == SDKERR.SDKERR_SUCCESS || sdkerr == SDKERR.USG_OBS_UPLOAD_IMAGE_IS_REPETITION) {
            auditItem.setAuditState(
                    AuditState.RE_REPORTING.isEqual(auditItem.getAuditState()) ? AuditState.RE_WAITING_RES : AuditState.WAITING_RES);
            if (sdkerr == SDKERR.USG_OBS_UPLOAD_IMAGE_IS_REPETITION) {
                queryAuditResult(auditItem.getFileId());
            }
        } else if (sdkerr == SDKERR.USG_OBS_UPLOAD_IMAGE_NOT_EXIST) { // obs上的文件被删除,需要重新上传才能上报
            // A background re-report keeps its background flag for the new upload. The early
            // return skips saving and the event here, because uploadItem sets the new state and
            // the upload's own outcome handling saves it later.
            ErrorLogHelper.logError("AuditStateManager", "OBS file deleted, reUpload fileId " + fileId);
            uploadItem(auditItem, AuditState.RE_REPORTING.isEqual(auditItem.getAuditState()));
            return;
        } else {
            // On other errors, a background re-report returns to AVAILABLE and a first report ends
            // in REPORT_ERR. checkAudit re-reports REPORT_ERR, and isUploadable counts it as
            // uploadable.
            final AuditState auditStateAfter = AuditState.RE_REPORTING.isEqual(auditItem.getAuditState())
                    ? AuditState.AVAILABLE
                    : AuditState.REPORT_ERR;
            auditItem.setAuditState(auditStateAfter);
        }

        persistItems();
        EventBus.getDefault().post(new AuditStateChangedEvent(auditItem));
    }

    private void handleUploadResult(final String uuid, UploadAuditFileResult uploadAuditFileResult) {
        // A null result is dropped, but the upload callback still signals done, so the queue moves
        // on. The item keeps its UPLOADING or RE_UPLOADING state.
        if (uploadAuditFileResult == null) {
            ErrorLogHelper.logWarning("AuditStateManager", "handleUploadResult uploadAuditFileResult is null, uuid is " +
                    ActivityNavigator.mask(uuid));
            return;
        }

        final VirtualBackgroundItem auditItem = findItemByUuid(uuid);
        // 先把状态发生变化，然后再通知界面状态发生变化了
        if (auditItem == null) {
            ErrorLogHelper.logWarning("AuditStateManager", "handleUploadResult failed, Not found user defined item uuid "
                    + uuid);
            return;
        }
        // Statistics are sent before the taskId check, so mismatched results are reported too.
        AuditTaskUTModel auditTaskUTModel = new AuditTaskUTModel();
        auditTaskUTModel.setResult(uploadAuditFileResult.getResult().getValue());
        auditTaskUTModel.setConfId(getCurrentConfId());
        auditTaskUTModel.setImgId(uuid);
        auditTaskUTModel.setFileId(uploadAuditFileResult.getFileId());
        auditTaskUTModel.setIsBackScan(isRetryState(auditItem.getAuditStateEnum()));
        String params = GsonUtils.toJson(auditTaskUTModel);
        UtReporter.getInstance().reportEvent("UploadResult", params);
        // A taskId that differs from the uuid the upload was started with is handled like a failed
        // upload. This branch saves the new state itself before returning.
        if (!TextUtils.equals(uploadAuditFileResult.getTaskId(), uuid)) {
            ErrorLogHelper.logFatal("AuditStateManager", "handleUploadResult ignore, taskId not equals uuid " +
                    ", taskId is " + ActivityNavigator.mask(uploadAuditFileResult.getTaskId())
                    + " ,uuid is " + ActivityNavigator.mask(uuid));

            final AuditState auditStateAfter = auditItem.getAuditStateEnum() == AuditState.RE_UPLOADING
                    ? AuditState.AVAILABLE
                    : AuditState.UPLOAD_ERR;
            auditItem.setAuditState(auditStateAfter);
            persistItems();
            EventBus.getDefault().post(new AuditStateChangedEvent(auditItem));
            return;
        }

        UploadAuditFileResultType uploadAuditFileResultType = uploadAuditFileResult.getResult();
        final String fileId = uploadAuditFileResult.getFileId();
        // NEED_AUDIT stores the new fileId and reports it, moving to REPORTING or RE_REPORTING.
        // NOT_NEED_AUDIT stores the fileId and ends in RES_SKIPPED. Any other result is treated
        // like a failed upload, with the same RE_UPLOADING fallback as onFailed.
        switch (uploadAuditFileResultType) {
            case UPLOAD_RESULT_NEED_AUDIT:
                auditItem.setFileId(fileId);
                reportItem(auditItem);
                break;
            case UPLOAD_RESULT_NOT_NEED_AUDIT:
                auditItem.setFileId(fileId);
                auditItem.setAuditState(AuditState.RES_SKIPPED);
                EventBus.getDefault().post(new AuditStateChangedEvent(auditItem));
                break;
            default:
                final AuditState auditStateAfter = auditItem.getAuditStateEnum() == AuditState.RE_UPLOADING
                        ? AuditState.AVAILABLE
                        : AuditState.UPLOAD_ERR;
                auditItem.setAuditState(auditStateAfter);
                EventBus.getDefault().post(new AuditStateChangedEvent(auditItem));
                break;
        }

        // Runs after every case of the switch and saves the fileId and state set above.
        persistItems();
    }

    // API

    public boolean isUploadable(AuditState auditState) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return false;
        }

        // Uploadable means a fresh item, or one whose last upload or report failed.
        return auditState == AuditState.READY
                || auditState == AuditState.UPLOAD_ERR
                || auditState == AuditState.REPORT_ERR;
    }

    public boolean isUploading(AuditState auditState) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return false;
        }

        return auditState == AuditState.UPLOADING;
    }

    public boolean isRetryState(AuditState auditState) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return false;
        }

        // These are the two background-rescan states; the value is also used as the isBackScan
        // flag in statistics reports.
        return auditState == AuditState.RE_UPLOADING
                || auditState == AuditState.RE_WAITING_RES;
    }

    /**
     * True when the stored item for the current account is the same image, matched by uuid or by
     * path, and the given item's state is one that isUserSelectable rejects. With content audit
     * off, isUserSelectable returns false, so any match yields true.
     */
    public boolean isSameItemPending(VirtualBackgroundItem virtualBackgroundItem) {
        if (virtualBackgroundItem == null || itemsByConfKey == null) {
            return false;
        }

        final String accountId = ConfUIConfig.getInstance().getAccountId();

        VirtualBackgroundItem storedItem = (VirtualBackgroundItem) itemsByConfKey.get(accountId);
        if (storedItem == null) {
            return false;
        }

        if (!(TextUtils.equals(storedItem.getUuid(), virtualBackgroundItem.getUuid())
                || TextUtils.equals(storedItem.getPath(), virtualBackgroundItem.getPath()))) {
            return false;
        }

        return !isUserSelectable(virtualBackgroundItem.getAuditStateEnum());
    }

    /**
     * Wraps a single fileId in a list; an empty id is logged and dropped.
     */
    public void queryAuditResult(final String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            ErrorLogHelper.logWarning("AuditStateManager", "queryResult failed, fileId is null or empty");
            return;
        }
        final List fileIds = new ArrayList<>();
        fileIds.add(fileId);
        queryAuditResults(fileIds);
    }

    /**
     * fileIds must be non-null, because isEmpty is called on it directly.
     */
    public void queryAuditResults(List fileIds) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return;
        }

        if (fileIds.isEmpty()) {
            return;
        }

        queryAuditTasks(fileIds);
    }

    /**
     * Replaces whatever item was stored for the current account id.
     */
    public void putCurrentItem(VirtualBackgroundItem virtualBackgroundItem) {
        final String accountId = ConfUIConfig.getInstance().getAccountId();
        itemsByConfKey.put(accountId, virtualBackgroundItem);
    }

    /**
     * The item must be non-null. An item in RE_UPLOADING moves to RE_REPORTING and is reported
     * with isBackScan true; any other state moves to REPORTING and is reported with isBackScan
     * false.
     */
    public void reportItem(VirtualBackgroundItem virtualBackgroundItem) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return;
        }

        if (AuditState.RE_UPLOADING.isEqual(virtualBackgroundItem.getAuditState())) {
            virtualBackgroundItem.setAuditState(AuditState.RE_REPORTING.getValue());
        } else {
            virtualBackgroundItem.setAuditState(AuditState.REPORTING);
        }
        reportAuditTask(virtualBackgroundItem.getFileId(), AuditState.RE_REPORTING.isEqual(virtualBackgroundItem.getAuditState()));
    }

    /**
     * The state is set before queuing, so the failure fallbacks can tell a background re-upload
     * (RE_UPLOADING) from a first upload (UPLOADING). With content audit off the item is left
     * untouched.
     */
    public void uploadItem(VirtualBackgroundItem virtualBackgroundItem, boolean isBackScan) {
        if (virtualBackgroundItem == null) {
            ErrorLogHelper.logError("AuditStateManager", "virtualBackgroundItem is null");
            return;
        }
        if (!AuditConfig.isContentAuditEnabled()) {
            return;
        }

        virtualBackgroundItem.setAuditState(isBackScan ? AuditState.RE_UPLOADING : AuditState.UPLOADING);
        enqueueUpload(virtualBackgroundItem);
    }

    /**
     * Picks the next step from the item's saved state. Accepted or skipped items are re-uploaded
     * in the background at most once per ten minutes. Uploaded or report-failed items are
     * reported, reported or illegal items are queried, and ready or upload-failed items get a
     * first upload. Any other state is only logged.
     */
    public void checkAudit(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        final VirtualBackgroundItem auditItem = findItemByUuid(uuid);
        if (auditItem == null) {
            ErrorLogHelper.logWarning("AuditStateManager", "checkAudit Not found user defined item uuid " +
                    ActivityNavigator.mask(uuid));
            return;
        }
        AuditState auditState = auditItem.getAuditStateEnum();
        if (auditState == null) {
            ErrorLogHelper.logWarning("AuditStateManager", "auditState is null");
            return;
        }
        switch (auditState) {
            case AVAILABLE:
            case SKIPPED:
                // 10 * 60 * 1000 is 600000 ms. For example, with the last audit at t, a check at t
                // + 300000 returns early and one at t + 600000 re-uploads. A last audit time later
                // than now, as after the clock moves back, also returns early.
                if (System.currentTimeMillis() < auditItem.getLastAuditTime()
                        || System.currentTimeMillis() - auditItem.getLastAuditTime() < 10 * 60 * 1000) {
                    // less then 10min after last audit.
                    ErrorLogHelper.logError("AuditStateManager", "less then 10min after last audit. uuid: " + uuid);
                    return;
                }
                uploadItem(auditItem, true);
                break;
            case UPLOADED:
            case REPORT_ERR:
                reportItem(auditItem);
                break;
            case REPORTED:
            case ILLEGAL:
                // The state changes before the query; with content audit off the query is skipped
                // and the item still shows WAITING_RES.
                auditItem.setAuditState(AuditState.WAITING_RES);
                queryAuditResult(auditItem.getFileId());
                break;
            case READY:
            case UPLOAD_ERR:
                uploadItem(auditItem, false);
                break;
            default:
                ErrorLogHelper.logError("AuditStateManager", "checkAudit unSupport AuditState " + auditState);
                break;
        }
    }

    /**
     * Startup rescan over every cached item. Ready or skipped items are uploaded, uploaded items
     * are reported, and reported or illegal items that have a fileId are marked WAITING_RES and
     * queried together. Other states are left alone.
     */
    public void initAuditStates() {
        final List fileIds = new ArrayList<>();
        final VirtualBackgroundItemsCache cache = VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication());

        final List list = cache.getBackgroundItems();
        if (list.isEmpty()) {
            return;
        }

        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            VirtualBackgroundItem item = (VirtualBackgroundItem) iterator.next();
            switch (item.getAuditStateEnum()) {
                case READY:
                case SKIPPED:
                    uploadItem(item, false);
                    break;
                case REPORTED:
                case ILLEGAL:
                    // An item without a fileId cannot be queried and keeps its state.
                    if (!TextUtils.isEmpty(item.getFileId())) {
                        fileIds.add(item.getFileId());
                        item.setAuditState(AuditState.WAITING_RES);
                    } else {
                        ErrorLogHelper.logWarning("AuditStateManager", "doInitAuditCheck queryResult failed, fileId is null or empty");
                    }
                    break;
                case UPLOADED:
                    reportItem(item);
                    break;
                default:
                    break;
            }
        }

        // All collected ids go out in one batched query instead of one call per item.
        if (!fileIds.isEmpty()) {
            queryAuditResults(fileIds);
        }
    }

    /**
     * Linear scan that returns the first item whose fileId matches. TextUtils.equals treats two
     * nulls as equal, so a null argument returns the first item that has no fileId.
     */
    public VirtualBackgroundItem findItemByFileId(String findFileId) {
        final VirtualBackgroundItemsCache cache = VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication());
        final List list = cache.getBackgroundItems();
        if (list.isEmpty()) {
            return null;
        }

        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            VirtualBackgroundItem item = (VirtualBackgroundItem) iterator.next();
            if (TextUtils.equals(findFileId, item.getFileId())) {
                return item;
            }
        }

        return null;
    }

    /**
     * Same scan, matched on uuid; a null argument returns the first item without a uuid.
     */
    public VirtualBackgroundItem findItemByUuid(String findUuid) {
        final VirtualBackgroundItemsCache cache = VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication());
        final List list = cache.getBackgroundItems();
        if (list.isEmpty()) {
            return null;
        }

        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            VirtualBackgroundItem item = (VirtualBackgroundItem) iterator.next();
            if (TextUtils.equals(findUuid, item.getUuid())) {
                return item;
            }
        }

        return null;
    }

    /**
     * Subscribes to the cache on the statistics reporter's background scheduler, so each load runs
     * initAuditStates there. It then adds confMgrCallback so pushed results reach onAuditResult.
     */
    public void registerCallbacks() {
        final VirtualBackgroundItemsCache cache = VirtualBackgroundItemsCache.getInstance(AppContextUtils.getApplication());
        cache.observe()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(items -> onInitItemsLoaded((List) items), error -> onInitLoadError((Throwable) error));
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
    }

    /**
     * 判断审计结果是否为不通过类型
     *
     * @param auditTaskResult 审计结果类型
     * @return 是否不通过
     */
    public boolean isFailedAuditType(AuditTaskResultType auditTaskResult) {
        // Called by onAuditResult only after AUDITING, format or size errors and ACCEPT have
        // already been handled.
        return auditTaskResult == AuditTaskResultType.AUDIT_TASK_RESULT_REJECT ||
                auditTaskResult == AuditTaskResultType.AUDIT_TASK_RESULT_DUBIOUS ||
                auditTaskResult == AuditTaskResultType.AUDIT_TASK_RESULT_VALIDATE;
    }

    /**
     * Whether the item's audit tip may be shown; a new item and a first look at a failed upload
     * keep it quiet.
     */
    public void setShowTip(VirtualBackgroundItem virtualBackgroundItem, boolean isShowTip) {
        // A null item is ignored.
        if (virtualBackgroundItem != null) {
            virtualBackgroundItem.setShowTip(isShowTip);
        }
    }

    public boolean isDisabled(AuditState auditState) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return false;
        }

        return auditState == AuditState.DISABLED;
    }

    public boolean isInAuditFlow(AuditState auditState) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return false;
        }

        // The list is rebuilt on every call, and AUDIT_ERR counts as still in the audit flow.
        List filterStates = new ArrayList<>();
        filterStates.add(AuditState.UPLOADED);
        filterStates.add(AuditState.REPORTING);
        filterStates.add(AuditState.REPORTED);
        filterStates.add(AuditState.WAITING_RES);
        filterStates.add(AuditState.AUDIT_ERR);

        return filterStates.contains(auditState);
    }

    public boolean isHashError(AuditState auditState) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return false;
        }

        return auditState == AuditState.HASH_ERR;
    }

    public boolean isUserSelectable(AuditState auditState) {
        if (!AuditConfig.isContentAuditEnabled()) {
            return false;
        }

        // states are matched by their declaration order in AuditState
        switch (auditState.ordinal()) {
            case 4:
            case 5:
            case 10:
            case 11:
            case 12:
            case 16:
            case 17:
            case 18:
                return false;
            default:
                return true;
        }
    }
}
