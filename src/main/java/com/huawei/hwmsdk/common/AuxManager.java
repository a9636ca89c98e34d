/*
 * Tracks who is sharing in the current data conference, which sharer the local user is watching,
 * and the annotation and whiteboard tools for that share, all through one process-wide instance.
 * The constructor builds three SDK callbacks and registers them. Each screen-share or whiteboard
 * notification is merged with the cached sharers of the other kind and passed to
 * handleAuxSharersChanged. That method reconciles prevAuxSharerList and currentAuxSharer, then
 * fans events out to the private listeners. updateSharerInfo chooses which sharer is watched, the
 * annotation setters act on the ConfGLView held by mShareView, and clear() resets everything when
 * the conference ends.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DefaultViewShareOrderType;
import com.huawei.hwmsdk.enums.MultiShareType;
import com.huawei.hwmsdk.enums.PenStyle;
import com.huawei.hwmsdk.enums.PenWidthLevelType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.enums.StartAnnotationResult;
import com.huawei.hwmsdk.enums.StopShareReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.DataConfQosInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.PenInfo;
import com.huawei.hwmsdk.model.result.ScreenShareInfo;
import com.huawei.hwmsdk.model.result.ScreenShareInfoList;
import com.huawei.hwmsdk.model.result.StopShareInfo;
import com.huawei.hwmsdk.model.result.WhiteBoardInfo;
import com.huawei.mediaaux.data.ConfGLView;
import com.huawei.mediaaux.data.Conference;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.AnnotationMode;
import unnamed.AnnotationToolType;
import unnamed.AttendeeNameFormatter;
import unnamed.ByteArrayConsumer;
import unnamed.CallConfig2;
import unnamed.CastShareManager;
import unnamed.CastShareState;
import unnamed.ClearMode;
import unnamed.ConfInstance;
import unnamed.ConfEvent;
import unnamed.ConfMsgListener;
import unnamed.ConfOtherResponse;
import unnamed.DataConfStreamStats;
import unnamed.DataConfType;
import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;
import unnamed.PrivateSdkApi;
import unnamed.RenderManager;
import unnamed.WhiteboardUtil;

/**
 * Implements ConfMsgListener so confInstance can forward conference messages; confMsgNotify
 * reposts them to the main thread before handling.
 */
public class AuxManager implements ConfMsgListener {
    /**
     * Pen width level used by setToolColor and setToolTypePen, so every pen set from here gets the
     * same width.
     */
    private static final PenWidthLevelType PEN_WIDTH_LEVEL = PenWidthLevelType.PEN_WIDTHLEVEL_3;
    /**
     * Cap for forceGetAnnotationBg retries. failCount starts at 0, so a failing request runs once
     * plus five timed retries, six attempts in all, and then failCount goes back to 0.
     */
    private static final int MAX_RETRY_COUNT = 5;
    private static final String TAG = "AuxManager";
    /**
     * Read and written only inside the synchronized getIns.
     */
    private static volatile AuxManager instance;
    /**
     * Created once and never replaced. Its conf handle is set in onJoinConfShareNotify and set
     * back to 0 in clear.
     */
    private final ConfInstance confInstance;
    /**
     * 0 until onJoinConfShareNotify arrives. clear uses it as the key to remove the Conference
     * callback before zeroing it.
     */
    private int mConfHandle = 0;
    /**
     * null until join or meeting info sets it; getDataConfType reports null as DATA.
     */
    private DataConfType mDataConfType = null;
    /**
     * Counts remote frames reported by onScreenDataChangedNotify; it is used only to thin the log,
     * and clear resets it.
     */
    private long mFrameCount = 0;
    /**
     * Last annotation tool state chosen by setToolType. clearAnnotation puts it back after a
     * temporary clear state. The initial 3 is the same value setToolTypePen applies.
     */
    private int mAnnotState = 3;
    /**
     * Remembered so that switching back to the pen in setToolTypePen reuses the color last given
     * to setToolColor.
     */
    private int mPenColor = 0xF34B4BFF;

    /**
     * Retry counter for forceGetAnnotationBg. getAnnotationBg sets it to 0 so each new request
     * gets the full budget.
     */
    private int failCount = 0;
    // 单独标记是否白板共享
    private boolean isStartWhiteBoardShare = false;
    /**
     * The sharer being watched, mutated in place by copy and reset; a user id of 0 means none.
     * Listeners always receive a newInstance copy, never this object.
     */
    private final AuxSharer currentAuxSharer;
    /**
     * Attendee record of the watched sharer, or null when there is none; getShareUser turns null
     * into an empty AttendeeInfo.
     */
    private AttendeeInfo sharerDetailInfo;
    /**
     * Updated from meeting info; listeners hear about it only when the value flips.
     */
    private boolean isEnableMultiSharing;
    private boolean isSupportMultiSharing;
    private final ShareView mShareView;
    /**
     * Remote sharers with the local user removed, sorted by share timestamp, earliest first. It is
     * mutated only by the handlers and exposed read-only through getSharerList.
     */
    private final List<AuxSharer> prevAuxSharerList;
    // 本端 userId
    private int selfUserId;
    // 本端 ConfRole
    private ConfRole selfConfRole;

    /**
     * null means not yet known; getViewShareOrderType fills it lazily from meeting info.
     */
    private DefaultViewShareOrderType defaultViewShareOrderType;
    /**
     * Public listeners, added without duplicates or nulls.
     */
    private final CopyOnWriteArrayList<IHwmConfShareNotifyCallback> mConfShareListenerList;
    /**
     * Receive every notify* event below. A CopyOnWriteArrayList lets the loops iterate a snapshot
     * while listeners are added or removed from other threads.
     */
    private final CopyOnWriteArrayList<IHwmPrivateDataConfNotifyCallback> mPrivateDataConfListenerList;

    /**
     * 共享相关的内部callback
     */
    private final PrivateConfShareNotifyCallback mPrivateConfShareNotifyCallback;
    /**
     * 会议状态callback, 用以刷新与会者信息
     */
    private final ConfStateNotifyCallback mConfStateNotifyCallback;

    /**
     * 监听会议结束事件
     */
    private final ConfMgrNotifyCallback mConfMgrNotifyCallback;

    /**
     * Fields are set first and initialize runs last, because it registers the three callback
     * objects built here.
     */
    private AuxManager() {
        mDataConfType = null;
        mFrameCount = 0;
        confInstance = new ConfInstance();
        mShareView = new ShareView();
        currentAuxSharer = new AuxSharer();
        isEnableMultiSharing = false;
        isSupportMultiSharing = false;
        prevAuxSharerList = new ArrayList<>();
        selfUserId = 0;
        selfConfRole = ConfRole.ROLE_ATTENDEE;
        defaultViewShareOrderType = null;
        sharerDetailInfo = null;
        mConfShareListenerList = new CopyOnWriteArrayList<>();
        mPrivateDataConfListenerList = new CopyOnWriteArrayList<>();
        mPrivateConfShareNotifyCallback = new PrivateConfShareNotifyCallback() {
            @Override
            public void onAuxAnnoStatusChange(int shareUserId, boolean isOpenAnnotation) {
                ErrorLogHelper.logError(TAG,
                    " onAuxAnnoStatusChange shareUserId: " + shareUserId + " isOpenAnnotation: " + isOpenAnnotation);
                // The cached list entry is updated for any sharer. The watched sharer additionally
                // gets its flag propagated, annotation is stopped when it closes, and the
                // annotation background is requested when it opens on a non-whiteboard share.
                updateSharersAnnotStatus(shareUserId, isOpenAnnotation);
                if (currentAuxSharer.getUserId() == shareUserId) {
                    onCurrentSharerAnnotStateChanged(currentAuxSharer.getShareType(), isOpenAnnotation);
                    if (isOpenAnnotation && currentAuxSharer.getShareType() != ShareType.SHARE_TYPE_WHITEBOARD) {
                        getAnnotationBg();
                    }
                }
            }

            @Override
            public void onAuxDataSharingNotify(ScreenShareInfoList infoList) {
                // This notification carries only screen sharers.
                List<AuxSharer> auxSharers = AuxSharer.transform(infoList);
                ErrorLogHelper.logError(TAG, " onDataSharingNotify auxSharers: " + auxSharers);
                // Whiteboard sharers from the cache are appended so removeOldAuxSharers does not
                // drop them. Example: the cache holds whiteboard W and screen A, and the
                // notification brings A and B; the merged list A, B, W keeps W.
                List<AuxSharer> whiteBoardShareSharers = getWhiteBoardShareSharers();
                if (!whiteBoardShareSharers.isEmpty()) {
                    auxSharers.addAll(whiteBoardShareSharers);
                }
                handleAuxSharersChanged(auxSharers);
            }

            @Override
            public void onAuxStartAnnotationNotify(StartAnnotationResult result, int userId) {
                ErrorLogHelper.logError(TAG,
                    " onAuxStartAnnotationNotify result: " + result + " userId: " + userId);
                notifyAuxStartAnnoResult(result, userId);
            }

            @Override
            public void onDataShareErrorNotify(boolean isSender, SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG,
                    " onDataShareErrorNotify isSender: " + isSender + " errorCode: " + sdkerr);
            }

            @Override
            public void onJoinConfShareNotify(
                SDKERR sdkerr, String errDesc, int confHandle, boolean isDataConf, boolean isAux) {
                ErrorLogHelper.logError(TAG,
                    " onJoinConfShareNotify confHandle: " + confHandle + " isAux: " + isAux);
                // The handle and the conference kind come from the join result and must be stored
                // before confInstance is registered under that handle.
                mConfHandle = confHandle;
                // 入会消息中,自己本身就知道是自己加入的是音视频数据会议
                mDataConfType = isAux ? DataConfType.AUX : DataConfType.DATA;
                confInstance.setConfHandle(mConfHandle);
                // By the time this callback runs, getIns has already assigned the instance, so
                // confInstance reports back to this same object.
                confInstance.setListener(AuxManager.getIns());
                Conference.getInstance().addCallback(mConfHandle, confInstance);

                // Data-conference setup runs only after the callback registration above; clear
                // later undoes it with auxConfUnInit.
                Conference.getInstance().auxConfInit();
                confInstance.clearMultiCallback();

                RenderManager.getInstance().setSharePreview();
            }

            @Override
            public void onReceiveWhiteBoardNotify(WhiteBoardInfo wbInfo) {

                // A null info is ignored rather than treated as an empty list, so existing sharers
                // are kept.
                if (wbInfo == null) {
                    ErrorLogHelper.logWarning(TAG, " onReceiveWhiteBoardNotify wbInfo is null ");
                    return;
                }
                // The one whiteboard sharer from this notification is combined with the cached
                // screen sharers. Any earlier whiteboard sharer is therefore replaced by this one.
                List<AuxSharer> auxSharers = new ArrayList<>();
                auxSharers.add(AuxSharer.transform(wbInfo));
                ErrorLogHelper.logError(TAG, " onReceiveWhiteBoardNotify auxSharers: " + auxSharers);
                List<AuxSharer> screenShareSharers = getScreenShareSharers();
                if (!screenShareSharers.isEmpty()) {
                    auxSharers.addAll(screenShareSharers);
                }
                handleAuxSharersChanged(auxSharers);
            }

            @Override
            public void onRecvDataShareFailedNotify() {
                ErrorLogHelper.logError(TAG, " onRecvDataShareFailedNotify ");
            }

            @Override
            public void onRecvKeyFrameNotify(int userId) {
                ErrorLogHelper.logError(TAG, " onRecvKeyFrameNotify userId: " + userId);
                // Only a key frame from the watched sharer matters; it moves the status to RECV,
                // and listeners get a copy.
                if (currentAuxSharer.getUserId() == userId) {
                    currentAuxSharer.setWatchingStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
                    notifyCurrentAuxSharerChanged(AuxSharer.newInstance(currentAuxSharer));
                }
            }

            @Override
            public void onScreenDataChangedNotify(int oldSize, int currentSize) {
                // Whiteboard shares are redrawn through onWhiteBoardRenderNotify instead.
                if (currentAuxSharer.getShareType() == ShareType.SHARE_TYPE_WHITEBOARD) {
                    ErrorLogHelper.logFatal(TAG,
                        "onScreenDataChangedNotify enter. shareType is whiteboard return ");
                    return;
                }

                // While the local user is sharing, the local GL view is redrawn with view type 2.
                // Otherwise a frame counts only if a remote sharer is being watched and not
                // stopped.
                if (ScreenShareManager.getInstance().isSharing()) {
                    if (mShareView.getCurrentView() instanceof ConfGLView) {
                        ConfGLView confGLView = (ConfGLView) mShareView.getCurrentView();
                        confGLView.setViewType(2);
                        confGLView.update();
                    }
                } else {
                    if (currentAuxSharer.getUserId() == 0
                        || currentAuxSharer.getWatchingStatus() == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
                        return;
                    }
                    // Logs on frames 0, 100, 200 and so on, to avoid one log line per frame.
                    if (mFrameCount % 100 == 0) {
                        ErrorLogHelper.logError(TAG,
                            "recv onScreenDataChangedNotify mFrameCount: " + mFrameCount);
                    }
                    mFrameCount++;
                    notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
                }
            }

            @Override
            public void onShareStoppedNotify(StopShareInfo stopShareInfo) {
                if (stopShareInfo == null) {
                    return;
                }
                ErrorLogHelper.logError(TAG, " onShareStoppedNotify isSender: "
                    + stopShareInfo.getIsSender() + " , stopShareReason : " + stopShareInfo.getStopShareReason());
                // Only the sender side is acted on; a receiver stop is handled through the sharer
                // list notifications.
                if (stopShareInfo.getIsSender()) {
                    // A stop caused by rejoining updates the audio switch first, but only for
                    // client types other than CLIENT_SAMRTROOMS.
                    if (stopShareInfo.getStopShareReason() == StopShareReason.STOP_SHARE_BY_REJOIN_CONF
                        && SdkPreInit.getInstance().getClientType() != ClientType.CLIENT_SAMRTROOMS) {
                        ScreenShareManager.getInstance().updateRejoinAudioSwitch();
                    }

                    // Routes to CastShareManager for CLIENT_SAMRTROOMS clients and to
                    // ScreenShareManager for all others.
                    changeCastShareState(CastShareState.TYPE_PASSIVE_STOP);
                }
            }

            @Override
            public void onStartDataShareNotify(SDKERR sdkerr, String errDesc, ScreenShareInfo screenShareInfo) {
                ErrorLogHelper.logError(TAG, " onStartDataShareNotify result: " + sdkerr);
                // A failed start reaches listeners as a token error; a success moves the cast
                // share state to TYPE_START.
                if (sdkerr != SDKERR.SDKERR_SUCCESS) {
                    notifyStartDataShareFailed(sdkerr);
                } else {
                    // 开始共享
                    changeCastShareState(CastShareState.TYPE_START);
                }
            }

            @Override
            public void onStartWhiteBoardNotify(SDKERR sdkerr, String errDesc, WhiteBoardInfo whiteBoardInfo) {
                ErrorLogHelper.logError(TAG, " onStartWhiteBoardNotify result: " + sdkerr);
                // 白板标志
                if (sdkerr == SDKERR.SDKERR_SUCCESS) {
                    // The flag is set only here, on a successful start; stopWhiteboardShare,
                    // onStopWhiteBoardNotify and clear reset it.
                    isStartWhiteBoardShare = true;
                    notifyWhiteboardShareStarted();
                } else {
                    notifyWhiteboardShareStartFailed(sdkerr, errDesc, whiteBoardInfo);
                }
            }

            @Override
            public void onStopWhiteBoardNotify(boolean isSender) {
                ErrorLogHelper.logError(TAG, " onStopWhiteBoardNotify isSender: " + isSender);
                // The sender clears its flag and reports TOKEN_SNATCHED. A receiver rebuilds the
                // list from the cached screen sharers alone, which removes every whiteboard
                // sharer.
                if (isSender) {
                    // 标志复位
                    isStartWhiteBoardShare = false;
                    notifyWhiteboardShareStopped(SharingStopReason.TOKEN_SNATCHED);
                } else {
                    handleAuxSharersChanged(getScreenShareSharers());
                }
            }

            @Override
            public void onWhiteBoardRenderNotify() {
                // With external annotation the render event is not used here.
                if (CallConfig2.getAnnotationType() == AnnotationMode.EXTERNAL_ANNOTATION) {
                    return;
                }
                ErrorLogHelper.logError(TAG,
                    " onWhiteBoardRenderNotify shareType: " + currentAuxSharer.getShareType());
                if (currentAuxSharer.getShareType() != ShareType.SHARE_TYPE_WHITEBOARD) {
                    return;
                }
                notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
            }
        };
        mConfStateNotifyCallback = new ConfStateNotifyCallback() {
            @Override
            public void onAttendeeListChanged(AttendeeList attendeeList) {
                handleAttendeeListUpdate(attendeeList);
            }

            @Override
            public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
                // A null meeting info is ignored. Collaboration enabled maps to AUX. The three
                // updates below notify listeners only when a value actually changes.
                if (meetingInfo != null) {
                    DataConfType dataConfType =
                        meetingInfo.getEnableCollaborate() ? DataConfType.AUX : DataConfType.DATA;
                    if (dataConfType != mDataConfType) {
                        mDataConfType = dataConfType;
                        ErrorLogHelper.logError(TAG,
                            " onMeetingInfoChanged mDataConfType: " + mDataConfType);
                    }
                    setDefaultViewShareOrderType(meetingInfo.getDefaultViewSharePolicy());
                    updateSupportMultiSharingStatus(meetingInfo.getSupportMultiShare());
                    updateEnableMultiSharingStatus(meetingInfo.getMultiShareType()
                        == MultiShareType.MULTI_SHARE_TYPE_MULTI);
                }
            }

            @Override
            public void onSelfRoleChanged(ConfRole role) {
                // Read by sendWhiteboardContent to keep audience members from sending.
                selfConfRole = role;
            }
        };
        mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
            @Override
            public void onConfEndedNotify(SDKERR sdkerr, String desc, ConfEndInfo confEndInfo) {
                // Resets all conference state but keeps registered listeners.
                clear();
            }
        };
        initialize();
    }

    /**
     * The first call constructs the instance, which registers the SDK callbacks; later calls
     * return that same object.
     */
    public static synchronized AuxManager getIns() {
        if (instance == null) {
            instance = new AuxManager();
        }
        return instance;
    }

    private void changeCastShareState(CastShareState state) {
        if (SdkPreInit.getInstance().getClientType() == ClientType.CLIENT_SAMRTROOMS) {
            CastShareManager.getInstance().updateCastShare(state);
        } else {
            ScreenShareManager.getInstance().handleShareEvent(state);
        }
    }

    /**
     * Runs only while the watched sharer allows annotation and is not a whiteboard. A result of 0
     * ends it, and any other result schedules another attempt.
     */
    private void forceGetAnnotationBg() {
        ErrorLogHelper.logError(TAG, " forceGetAnnotationBg start");
        if (!currentAuxSharer.isCanDoAnnotation()
            || currentAuxSharer.getShareType() == ShareType.SHARE_TYPE_WHITEBOARD) {
            ErrorLogHelper.logError(TAG, " forceGetAnnotationBg not Annot return ");
            return;
        }
        int nErr = confInstance.sendEmptyRequest();
        ErrorLogHelper.logError(TAG, " forceGetAnnotationBg end result: " + nErr);
        if (nErr == 0) {
            return;
        }
        // 失败后每秒重试, 超过最大次数后放弃
        if (failCount < MAX_RETRY_COUNT) {
            // Observable.timer emits on RxJava's computation scheduler by default, so a retry runs
            // off the caller's thread after one second.
            Observable.timer(1, TimeUnit.SECONDS).subscribe(aLong -> {
                forceGetAnnotationBg();
            }, throwable -> {
                ErrorLogHelper.logWarning(TAG, "forceGetAnnotationBg fail:" + throwable.toString());
            });
            failCount++;
        } else {
            failCount = 0;
        }
    }

    /**
     * Skipped in MEETING_ANNOTATION mode. Resetting failCount here gives each request a fresh set
     * of retries.
     */
    private void getAnnotationBg() {
        if (CallConfig2.getAnnotationType() == AnnotationMode.MEETING_ANNOTATION) {
            return;
        }
        failCount = 0;
        forceGetAnnotationBg();
    }

    /**
     * Linear search that skips null entries; it returns null for a missing or empty list or when
     * no id matches.
     */
    private AttendeeInfo getAttendeeInfoByUserId(int userId, AttendeeList attendeeList) {
        if (attendeeList == null
            || attendeeList.getAttendeeInfos() == null || attendeeList.getAttendeeInfos().isEmpty()) {
            return null;
        }
        for (AttendeeInfo attendeeInfo : attendeeList.getAttendeeInfos()) {
            if (attendeeInfo != null && attendeeInfo.getUserId() == userId) {
                return attendeeInfo;
            }
        }
        return null;
    }

    /**
     * 直接通过sdk层接口getAttendeeByUserId查询与会者信息, 获取共享人昵称
     */
    private String getAuxSharerNameFromSdk(int userId) {
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
        if (attendeeInfo != null) {
            return AttendeeNameFormatter.format(attendeeInfo);
        }
        return "";
    }

    /**
     * Skips nulls, the local user and sharers already cached (as matched by AuxUtil), and names
     * each remaining one from the SDK. Those names are written onto the objects of the list passed
     * in.
     */
    private List<AuxSharer> getNewAuxSharers(List<AuxSharer> sharerList) {
        List<AuxSharer> newAuxSharers = new ArrayList<>();
        if (sharerList == null || sharerList.isEmpty()) {
            return newAuxSharers;
        }
        for (AuxSharer auxSharer : sharerList) {
            if (auxSharer == null
                || auxSharer.getUserId() == selfUserId
                || AuxUtil.isAuxSharerExists(auxSharer, prevAuxSharerList)) {
                continue;
            }
            auxSharer.setName(getAuxSharerNameFromSdk(auxSharer.getUserId()));
            newAuxSharers.add(auxSharer);
        }
        return newAuxSharers;
    }

    private long getUserId() {
        return 0;
    }

    /**
     * 获取屏幕共享的与会者
     */
    private List<AuxSharer> getScreenShareSharers() {
        List<AuxSharer> screenShareSharers = new ArrayList<>();
        for (AuxSharer auxSharer : prevAuxSharerList) {
            if (auxSharer.isScreenShare()) {
                screenShareSharers.add(auxSharer);
            }
        }
        return screenShareSharers;
    }

    /**
     * Returns the id of the first attendee marked as self, or 0 when the list is null or has none.
     */
    private int getSelfUserId(AttendeeList attendeeList) {
        if (attendeeList != null && attendeeList.getAttendeeInfos() != null) {
            for (AttendeeInfo attendeeInfo : attendeeList.getAttendeeInfos()) {
                if (attendeeInfo != null && attendeeInfo.getIsSelf()) {
                    return attendeeInfo.getUserId();
                }
            }
        }
        return 0;
    }

    /**
     * 获取白板共享的与会者
     */
    private List<AuxSharer> getWhiteBoardShareSharers() {
        List<AuxSharer> whiteBoardShareSharers = new ArrayList<>();
        for (AuxSharer auxSharer : prevAuxSharerList) {
            if (auxSharer.isWhiteBoardShare()) {
                whiteBoardShareSharers.add(auxSharer);
            }
        }
        return whiteBoardShareSharers;
    }

    private void handleAttendeeListUpdate(AttendeeList attendeeList) {
        // Refreshed on every attendee list update, so self-filtering in the sharer handlers
        // depends on a list having arrived first.
        selfUserId = getSelfUserId(attendeeList);
        // 处理当前共享人
        if (currentAuxSharer.getUserId() != 0) {
            AttendeeInfo attendeeInfo = getAttendeeInfoByUserId(currentAuxSharer.getUserId(), attendeeList);
            String sharerName = AttendeeNameFormatter.format(attendeeInfo);
            if (sharerName != null && !sharerName.equals(currentAuxSharer.getName())) {
                sharerDetailInfo = attendeeInfo;
                currentAuxSharer.setName(sharerName);
                notifyCurrentAuxSharerChanged(AuxSharer.newInstance(currentAuxSharer));
            }
        }
        // 标志更新与会者昵称的列表, 会同步更新数据
        boolean isAuxSharerInfoChanged = false;
        // 处理所有共享人
        for (AuxSharer auxSharer : prevAuxSharerList) {
            AttendeeInfo attendeeInfo = getAttendeeInfoByUserId(auxSharer.getUserId(), attendeeList);
            String sharerName = AttendeeNameFormatter.format(attendeeInfo);
            if (sharerName != null && !sharerName.equals(auxSharer.getName())) {
                auxSharer.setName(sharerName);
                isAuxSharerInfoChanged = true;
            }
        }
        // Sent once after the loop, however many sharers were renamed.
        if (isAuxSharerInfoChanged) {
            notifyAllSharerListInfoChanged(Collections.unmodifiableList(prevAuxSharerList));
        }
    }

    private void handleAuxSharersChanged(List<AuxSharer> newAuxSharers) {
        // Removes the local user's entry, records its user number and sorts, before any comparison
        // with the cache.
        preProcessAuxSharerList(newAuxSharers);
        // 是否有共享
        boolean isOldAuxSharersExist = !prevAuxSharerList.isEmpty();
        // 共享列表是否有变化
        boolean hasAuxSharerListChanged = AuxUtil.isAuxSharerListChanged(prevAuxSharerList, newAuxSharers);
        // Order matters: drop departed sharers, refresh those that stay, append new ones, re-sort,
        // and only then update the watched sharer against the new list.
        removeOldAuxSharers(newAuxSharers);
        refreshSharers(newAuxSharers);
        List<AuxSharer> addedAuxSharers = getNewAuxSharers(newAuxSharers);
        prevAuxSharerList.addAll(addedAuxSharers);
        sortAuxSharerList(prevAuxSharerList);
        refreshCurrentSharer(newAuxSharers);
        // Size-change listeners fire only on a real change, while info listeners fire on every
        // notification.
        if (hasAuxSharerListChanged) {
            notifySharerListChanged(Collections.unmodifiableList(prevAuxSharerList));
        }
        notifyAllSharerListInfoChanged(Collections.unmodifiableList(prevAuxSharerList));
        // Example: the cache holds A with timestamp 10 and B with timestamp 20 is added. The
        // merged first is A, which differs from B, so arrival is notified. If B instead had
        // timestamp 5, the merged first would be B and nothing is sent.
        if (isOldAuxSharersExist && !addedAuxSharers.isEmpty()) {
            // 该操作会修改addedAuxSharers本身, 后续不能再使用原来的数据
            sortAuxSharerList(addedAuxSharers);

            // The same list as prevAuxSharerList, already merged and sorted, not a copy of the
            // earlier state.
            List<AuxSharer> oldAuxShares = prevAuxSharerList;

            if (!oldAuxShares.isEmpty()
                && !oldAuxShares.get(0).isSameSharer(addedAuxSharers.get(0))) {
                notifyNewSharersArriving(addedAuxSharers);
            }
        }
    }

    private void handleConfMsg(ConfEvent msg, ByteArrayConsumer confExtendMsg) {
        if (msg == null) {
            ErrorLogHelper.logError(TAG, "msg is null.");
            return;
        }
        // Only event id 2833 with a ConfOtherResponse payload is handled; its bytes go to
        // listeners, and a null byte array is dropped.
        if (msg.getEventId() == 2833) {
            if (confExtendMsg instanceof ConfOtherResponse) {
                ConfOtherResponse confOtherResponse = (ConfOtherResponse) confExtendMsg;

                byte[] data = confOtherResponse.getData();
                if (data != null) {
                    notifyWhiteboardRecv(data, data.length);
                }
            }
        }
    }

    /**
     * 初始化callback, 若不做此操作, 客户端将访问不到回调
     */
    private void initialize() {
        ErrorLogHelper.logError(TAG, " initialize " + this);
        // Registers the three callbacks built in the constructor; without this no SDK event
        // reaches this class.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        PrivateSdkApi.getConfShareApi().addNotifyCallback(mPrivateConfShareNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
    }

    private void notifyAllSharerListInfoChanged(List<AuxSharer> auxSharers) {
        // Each listener call is wrapped so that a RuntimeException from one listener is logged and
        // the rest are still called; the other notify methods follow the same pattern.
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onSharerListInfoChanged(auxSharers);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifyAllSharerListInfoChanged error: " + e);
            }
        }
    }

    private void notifyAuxStartAnnoResult(StartAnnotationResult result, int userId) {
        ErrorLogHelper.logError(TAG, " notifyAuxStartAnnoResult ");
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onStartAnnotationResult(result, userId);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifyAuxStartAnnoResult error : " + e);
            }
        }
    }

    private void notifyCurrentAuxSharerChanged(AuxSharer auxSharer) {
        ErrorLogHelper.logError(TAG, " notifyCurrentAuxSharerChanged auxSharer: " + auxSharer);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onCurrentSharerInfoChanged(auxSharer);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifyCurrentAuxSharerChanged error: " + e);
            }
        }
    }

    private void notifyCurrentAuxSharerResolutionChanged(AuxSharer auxSharer) {
        ErrorLogHelper.logError(TAG,
            " notifyCurrentAuxSharerResolutionChanged auxSharer: " + auxSharer);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onCurrentSharerResolutionChanged(auxSharer);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG,
                    " notifyCurrentAuxSharerResolutionChanged error: " + e);
            }
        }
    }

    private void notifyCurrentSharerStoppedActively(AuxSharer auxSharer) {
        ErrorLogHelper.logError(TAG, " notifyCurrentSharerStoppedActively " + auxSharer);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onCurrentSharerStoppedActively(auxSharer);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifyCurrentSharerStoppedActively error: " + e);
            }
        }
    }

    private void notifyEnableMultiSharingStatusChanged(boolean isEnableMultiSharing) {
        ErrorLogHelper.logError(TAG,
            " notifyEnableMultiSharingStatusChanged isEnableMultiSharing: " + isEnableMultiSharing);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onEnableMultiSharingStatusChanged(isEnableMultiSharing);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG,
                    " notifyEnableMultiSharingStatusChanged error: " + e);
            }
        }
    }

    private void notifyNewSharersArriving(List<AuxSharer> newAuxSharers) {
        ErrorLogHelper.logError(TAG, " notifyNewSharersArriving auxSharers: " + newAuxSharers);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onNewSharersArriving(newAuxSharers);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifyNewSharersArriving error: " + e);
            }
        }
    }

    private void notifyShareViewStatus(ShareWatchingStatus watchingStatus) {
        // STOP withdraws annotation from the watched sharer. RECV redraws the GL view with the
        // component type of the current share. Any other status does nothing.
        if (watchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
            //窗口渲染停止时, 会删除反控
            currentAuxSharer.setCanDoAnnotation(false);
        } else if (watchingStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV
            && mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView confGLView = (ConfGLView) mShareView.getCurrentView();
            confGLView.setViewType(getComponentType());
            confGLView.update();
        }
    }

    private void notifySharerListChanged(List<AuxSharer> auxSharers) {
        ErrorLogHelper.logError(TAG, " notifySharerListSizeChanged auxSharers: " + auxSharers);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onSharerListSizeChanged(auxSharers);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifySharerListSizeChanged error: " + e);
            }
        }
    }

    private void notifyStartDataShareFailed(SDKERR result) {
        // Calls onRequestTokenErrorNotify on each registered listener, skipping null entries.
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            if (callback != null) {
                callback.onRequestTokenErrorNotify(result);
            }
        }
    }

    private void notifySupportMultiSharingStatusChanged(boolean isSupportMultiSharing) {
        ErrorLogHelper.logError(TAG,
            " notifySupportMultiSharingStatusChanged isSupportMultiSharing: "
                + isSupportMultiSharing);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onSupportMultiSharingStatusChanged(isSupportMultiSharing);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG,
                    " notifySupportMultiSharingStatusChanged error: " + e);
            }
        }
    }

    private void notifyWhiteboardRecv(byte[] data, int length) {
        ErrorLogHelper.logError(TAG, " notifyWhiteboardRecv length: " + length);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onWhiteboardRecvNotify(data, length);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, "notifyWhiteboardRecv error: " + e);
            }
        }
    }

    private void notifyWhiteboardShareStartFailed(SDKERR result, String desc, WhiteBoardInfo whiteBoardInfo) {
        ErrorLogHelper.logError(TAG, " notifyWhiteboardShareStartFailed ");
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onWhiteboardShareStartFailed(result, desc, whiteBoardInfo);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifyWhiteboardShareStartFailed error : " + e);
            }
        }
    }

    private void notifyWhiteboardShareStarted() {
        ErrorLogHelper.logError(TAG, " notifyWhiteboardShareStarted ");
        // Whiteboard utility state is updated before listeners hear of the start.
        WhiteboardUtil.onShareStarted();
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onWhiteboardShareStarted();
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifyWhiteboardShareStarted error: " + e);
            }
        }
    }

    private void notifyWhiteboardShareStopped(SharingStopReason reason) {
        ErrorLogHelper.logError(TAG, " notifyWhiteboardShareStopped " + reason);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onWhiteboardShareStopped(reason);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, " notifyWhiteboardShareStopped error: " + e);
            }
        }
    }

    private void onCurrentSharerAnnotStateChanged(ShareType shareType, boolean isCanDoAnnotation) {
        ErrorLogHelper.logError(TAG, " onCurrentSharerAnnotStateChanged shareType: " + shareType
            + " isCanDoAnnotation: " + isCanDoAnnotation);
        // Turning annotation off also stops the local annotation tool before listeners receive the
        // updated copy.
        currentAuxSharer.setCanDoAnnotation(isCanDoAnnotation);
        if (!currentAuxSharer.isCanDoAnnotation()) {
            stopAnnotation();
        }
        notifyCurrentAuxSharerChanged(AuxSharer.newInstance(currentAuxSharer));
    }

    /**
     * 对于刚创建的列表, 做些预处理: 移除本端共享并记录其userNo到confInstance, 然后排序
     */
    private void preProcessAuxSharerList(List<AuxSharer> auxSharers) {
        if (auxSharers == null) {
            return;
        }
        Iterator<AuxSharer> iterator = auxSharers.iterator();
        while (iterator.hasNext()) {
            AuxSharer auxSharer = iterator.next();
            if (auxSharer != null && auxSharer.getUserId() == selfUserId) {
                confInstance.setSharerUserNo(auxSharer.getShareUserNo());
                iterator.remove();
            }
        }
        sortAuxSharerList(auxSharers);
    }

    private void refreshCurrentSharer(List<AuxSharer> newAuxSharers) {
        // 之前有共享, 现在无共享
        if (currentAuxSharer.getUserId() != 0
            && !AuxUtil.isAuxSharerExists(currentAuxSharer, newAuxSharers)) {
            currentAuxSharer.setWatchingStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
            notifyCurrentSharerStoppedActively(AuxSharer.newInstance(currentAuxSharer));
            return;
        }
        if (currentAuxSharer.getUserId() != 0) {
            // 刷新current指针, 防止找不到, 程序崩溃
            AuxSharer auxSharer = AuxUtil.getAuxSharerFromList(currentAuxSharer, newAuxSharers);
            if (auxSharer == null) {
                ErrorLogHelper.logWarning(TAG, " refreshCurrentSharer error sharer is null ");
                return;
            }
            currentAuxSharer.setPageId(auxSharer.getPageId());
            currentAuxSharer.setDocId(auxSharer.getDocId());
            // 共享类型发生变化, 刷新ShareType
            currentAuxSharer.setShareType(auxSharer.getShareType());
            confInstance.setShareInfo(currentAuxSharer.getDocId(), currentAuxSharer.getPageId());
            // 共享尺寸发生变化
            if (auxSharer.getHeight() != currentAuxSharer.getHeight()
                || auxSharer.getWidth() != currentAuxSharer.getWidth()) {
                currentAuxSharer.setWidth(auxSharer.getWidth());
                currentAuxSharer.setHeight(auxSharer.getHeight());
                notifyCurrentAuxSharerResolutionChanged(AuxSharer.newInstance(currentAuxSharer));
            }
        }
    }

    /**
     * An empty or null list returns early; removeOldAuxSharers has already emptied the cache in
     * that case.
     */
    private void refreshSharers(List<AuxSharer> newAuxSharers) {
        if (newAuxSharers == null || newAuxSharers.isEmpty()) {
            return;
        }
        // 刷新共享信息
        for (AuxSharer auxSharer : prevAuxSharerList) {
            AuxSharer newAuxSharer = AuxUtil.getAuxSharerFromList(auxSharer, newAuxSharers);
            // 以下两种情况: 1.删除, 2.连续的增减没有刷新为空 均不用管
            if (newAuxSharer == null || newAuxSharer.getUserId() == 0) {
                continue;
            }
            // 用户ID不变 更新其他数据
            String name = auxSharer.getName();
            boolean isCanDoAnnotation = auxSharer.isCanDoAnnotation();
            auxSharer.copy(newAuxSharer);
            // 不能拷贝的数据
            auxSharer.setCanDoAnnotation(isCanDoAnnotation);
            auxSharer.setName(name);
        }
    }

    private void removeOldAuxSharers(List<AuxSharer> auxSharers) {
        // Removal goes through the iterator because the list is modified while it is being
        // traversed.
        Iterator<AuxSharer> sharerIterator = prevAuxSharerList.iterator();
        while (sharerIterator.hasNext()) {
            AuxSharer nextAuxSharer = sharerIterator.next();
            if (!AuxUtil.isAuxSharerExists(nextAuxSharer, auxSharers)) {
                sharerIterator.remove();
            }
        }
    }

    private void setDefaultViewShareOrderType(DefaultViewShareOrderType viewShareOrderType) {
        if (defaultViewShareOrderType != viewShareOrderType) {
            ErrorLogHelper.logError(TAG,
                " setDefaultViewShareOrderType defaultViewShareOrderType: "
                    + viewShareOrderType);
            defaultViewShareOrderType = viewShareOrderType;
        }
    }

    /**
     * State 12 applies while the local user is sharing and 11 otherwise, but only when the current
     * view is a ConfGLView; any other view returns SDKERR_UNKOWN.
     */
    private SDKERR setToolTypeEraser() {
        ErrorLogHelper.logError(TAG, " setToolTypeEraser ");
        if (ScreenShareManager.getInstance().isSharing()) {
            mAnnotState = 12;
        } else {
            mAnnotState = 11;
        }
        if (mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView glView = (ConfGLView) mShareView.getCurrentView();
            glView.setUserId((int) getUserId());
            glView.setAnnotState(mAnnotState);
            return SDKERR.SDKERR_SUCCESS;
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    /**
     * Sets the view into annotation mode with state 3 and reapplies the stored color. The
     * component type is 2 while the local user is sharing, otherwise it comes from the watched
     * share.
     */
    private SDKERR setToolTypePen() {
        ErrorLogHelper.logError(TAG, " setToolTypePen ");
        if (mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView glView = (ConfGLView) mShareView.getCurrentView();
            glView.setMode(ConfGLView.MODE_ANNOT);
            glView.setAnnotState(3);
            mAnnotState = 3;
            glView.setAnnotType(12, 1, 0);
            if (ScreenShareManager.getInstance().isSharing()) {
                annotSetPen(2, mPenColor, PEN_WIDTH_LEVEL);
            } else {
                annotSetPen(getComponentType(), mPenColor, PEN_WIDTH_LEVEL);
            }
            return SDKERR.SDKERR_SUCCESS;
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    /**
     * 共享列表按照共享时间戳排序, 共享时间戳最小（共享时间最早）的排第一
     */
    private void sortAuxSharerList(List<AuxSharer> auxSharers) {
        // Lists of zero or one entry are left as they are. Nulls sort last and the rest sort by
        // ascending timestamp, for example 30, null, 10 becomes 10, 30, null. Collections.sort is
        // stable, so equal timestamps keep their order.
        if (auxSharers != null && auxSharers.size() > 1) {
            Collections.sort(auxSharers, (obj1, obj2) -> {
                if (obj1 == null && obj2 == null) {
                    return 0;
                }
                if (obj1 == null) {
                    return 1;
                }
                if (obj2 == null) {
                    return -1;
                }
                return Long.compare(obj1.getTimeStamp(), obj2.getTimeStamp());
            });
        }
    }

    private void updateEnableMultiSharingStatus(boolean isEnableMultiSharing) {
        if (this.isEnableMultiSharing != isEnableMultiSharing) {
            this.isEnableMultiSharing = isEnableMultiSharing;
            notifyEnableMultiSharingStatusChanged(isEnableMultiSharing);
        }
    }

    /**
     * Only the first entry with that user id is updated.
     */
    private void updateSharersAnnotStatus(int shareUserId, boolean isCanDoAnnotation) {
        for (AuxSharer auxSharer : prevAuxSharerList) {
            if (auxSharer.getUserId() == shareUserId) {
                auxSharer.setCanDoAnnotation(isCanDoAnnotation);
                break;
            }
        }
    }

    private void updateSupportMultiSharingStatus(boolean isSupportMultiSharing) {
        if (this.isSupportMultiSharing != isSupportMultiSharing) {
            this.isSupportMultiSharing = isSupportMultiSharing;
            notifySupportMultiSharingStatusChanged(isSupportMultiSharing);
        }
    }

    /**
     * Null and already registered listeners are ignored.
     */
    public synchronized void addListener(IHwmConfShareNotifyCallback listener) {
        if (listener != null && !mConfShareListenerList.contains(listener)) {
            mConfShareListenerList.add(listener);
        }
    }

    public synchronized void addPrivateListener(IHwmPrivateDataConfNotifyCallback listener) {
        if (listener != null && !mPrivateDataConfListenerList.contains(listener)) {
            mPrivateDataConfListenerList.add(listener);
        }
    }

    /**
     * Builds a solid pen whose numeric width is taken from the given level, then applies it
     * through the private share API.
     */
    public SDKERR annotSetPen(int nComponentType, int nColor, PenWidthLevelType width) {
        PenInfo penInfo = new PenInfo();
        penInfo.setStyle(PenStyle.PEN_STYLE_SOLID);
        penInfo.setColor(nColor);
        penInfo.setWidth(width.getValue());
        penInfo.setWidthLevel(width);

        return PrivateSdkApi.getConfShareApi().setPen2(penInfo);
    }

    /**
     * Uses selfUserId, which stays 0 until an attendee list marking the local user has arrived.
     */
    public SDKERR asBeginAnnot() {
        return PrivateSdkApi.getConfShareApi().startDataShareAnnotation2(selfUserId);
    }

    public SDKERR asEndAnnot() {
        return PrivateSdkApi.getConfShareApi().stopDataShareAnnotation2(selfUserId);
    }

    /**
     * false when nobody is being watched, otherwise the watched sharer's own flag.
     */
    public boolean canDoAnnotation() {
        if (currentAuxSharer.getUserId() == 0) {
            return false;
        }
        return currentAuxSharer.isCanDoAnnotation();
    }

    public void clear() {
        ErrorLogHelper.logError(TAG, " clear ");
        mDataConfType = null;
        mFrameCount = 0;
        // Removal must use the old handle, so it comes before the handle is zeroed.
        Conference.getInstance().removeCallback(mConfHandle);
        mConfHandle = 0;
        confInstance.setConfHandle(0);
        clearAuxSharersInfo();
        selfUserId = 0;
        selfConfRole = ConfRole.ROLE_ATTENDEE;
        Conference.getInstance().auxConfUnInit();
        isEnableMultiSharing = false;
        isSupportMultiSharing = false;
        defaultViewShareOrderType = null;
        isStartWhiteBoardShare = false;
    }

    /**
     * Applies a temporary state for the chosen mode, clears, then restores mAnnotState so the pen
     * or eraser stays active. CLEAR_OTHER passes 0, and any other mode only restores the state.
     */
    public SDKERR clearAnnotation(ClearMode clearMode) {
        ErrorLogHelper.logError(TAG, " enter clearAnnotation :" + clearMode);
        if (mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView confGLView = (ConfGLView) mShareView.getCurrentView();
            if (clearMode == ClearMode.CLEAR_ALL) {
                confGLView.setAnnotState(7);
                confGLView.clearAllAnnot();
            } else if (clearMode == ClearMode.CLEAR_MYSELF) {
                confGLView.setAnnotState(8);
                confGLView.clearAllAnnot((int) getUserId());
            } else if (clearMode == ClearMode.CLEAR_OTHER) {
                confGLView.setAnnotState(13);
                confGLView.clearAllAnnot(0);
            }
            confGLView.setAnnotState(mAnnotState);
            return SDKERR.SDKERR_SUCCESS;
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    public void clearAuxSharersInfo() {
        // Resets sharer state only; handle, flags and listeners are untouched.
        currentAuxSharer.reset();
        prevAuxSharerList.clear();
        sharerDetailInfo = null;
    }

    @Override
    public void confMsgNotify(final ConfEvent msg, final ByteArrayConsumer confExtendMsg) {
        // Posting moves handling to the main thread, which also orders it with other main-thread
        // work that touches the same fields.
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                handleConfMsg(msg, confExtendMsg);
            }
        });
    }

    public int getComponentType() {
        // 2 for program, screen and camera shares, 512 for anything else, including whiteboard and
        // no share.
        if (currentAuxSharer.getShareType() == ShareType.SHARE_TYPE_PROGRAM
            || currentAuxSharer.getShareType() == ShareType.SHARE_TYPE_SCREEN
            || currentAuxSharer.getShareType() == ShareType.SHARE_TYPE_CAMERA) {
            return 2;
        }
        return 512;
    }

    public int getConfHandle() {
        return mConfHandle;
    }

    public ConfInstance getConfInstance() {
        return confInstance;
    }

    public AuxSharer getCurrentAuxSharer() {
        return AuxSharer.newInstance(currentAuxSharer);
    }

    public DataConfType getDataConfType() {
        return mDataConfType == null ? DataConfType.DATA : mDataConfType;
    }

    /**
     * The SDK is queried even when callback is null, but nothing is reported then. The stats label
     * becomes the watched sharer's name only when the stream's user id matches, and the callback
     * can receive null.
     */
    public synchronized void getDataQos(SdkCallback<DataConfStreamStats> callback) {
        DataConfQosInfo qosInfo = NativeSDK.getConfStateApi().getDataConfQOSInfo();
        DataConfStreamStats statsInfo = null;
        if (callback != null) {
            statsInfo = DataConfStreamStats.fromQosInfo(qosInfo);
            if (statsInfo != null
                && qosInfo != null
                && qosInfo.getDataConfStreamInfo() != null
                && qosInfo.getDataConfStreamInfo().getUserId() == currentAuxSharer.getUserId()) {
                statsInfo.setStatsId(currentAuxSharer.getName());
            }
            callback.onSuccess(statsInfo);
        }
    }

    /**
     * Never returns null, so callers always get an object.
     */
    public AttendeeInfo getShareUser() {
        if (sharerDetailInfo != null) {
            return sharerDetailInfo;
        }
        return new AttendeeInfo();
    }

    public ShareView getShareView() {
        return mShareView;
    }

    public List<AuxSharer> getSharerList() {
        return Collections.unmodifiableList(prevAuxSharerList);
    }

    public void getShowAnnotatorName(SdkCallback<Integer> callback) {
        // The SDK flag becomes 1 for true and 0 for false.
        boolean isShowAnnotatorName = PrivateSdkApi.getConfShareApi().isShowAnnotatorName2();
        int resultInt;
        if (isShowAnnotatorName) {
            resultInt = 1;
        } else {
            resultInt = 0;
        }
        if (callback != null) {
            callback.onSuccess(resultInt);
        }
    }

    public DefaultViewShareOrderType getViewShareOrderType() {
        // A null meeting info caches VIEW_FIRST_SHARE. A meeting info with no policy leaves the
        // field null, so the next call queries again, and this call still returns
        // VIEW_FIRST_SHARE.
        if (defaultViewShareOrderType == null) {
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            defaultViewShareOrderType = meetingInfo != null
                ? meetingInfo.getDefaultViewSharePolicy() : DefaultViewShareOrderType.VIEW_FIRST_SHARE;
        }
        return defaultViewShareOrderType == null
            ? DefaultViewShareOrderType.VIEW_FIRST_SHARE : defaultViewShareOrderType;
    }

    public ShareWatchingStatus getWatchShareStatus() {

        // STOP whenever nobody is being watched, whatever status the reset object holds.
        if (currentAuxSharer.getUserId() == 0) {
            return ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
        }
        return currentAuxSharer.getWatchingStatus();
    }

    public ShareType getWatchingShareType() {
        return currentAuxSharer.getShareType();
    }

    public boolean isEnableMultiSharing() {
        return isEnableMultiSharing;
    }

    public boolean isSupportMultiSharing() {
        return isSupportMultiSharing;
    }

    public boolean isWhiteBoardSharing() {
        return isStartWhiteBoardShare;
    }

    public void onStopReceivingShare() {
        ErrorLogHelper.logError(TAG, "onStopReceivingShare enter shareType: "
            + currentAuxSharer.getShareType() + " sharedStatus: " + currentAuxSharer.getWatchingStatus());
        // No-op when nobody is watched or already stopped. Listeners receive the stopped copy
        // before reset, so they still see who was watched.
        if (currentAuxSharer.getUserId() != 0
            && currentAuxSharer.getWatchingStatus() != ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
            currentAuxSharer.setWatchingStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
            currentAuxSharer.setCanDoAnnotation(false);
            notifyCurrentAuxSharerChanged(AuxSharer.newInstance(currentAuxSharer));
            currentAuxSharer.reset();
        }
    }

    public synchronized void removeListener(IHwmConfShareNotifyCallback listener) {
        mConfShareListenerList.remove(listener);
    }

    public synchronized void removePrivateListener(IHwmPrivateDataConfNotifyCallback listener) {
        mPrivateDataConfListenerList.remove(listener);
    }

    /**
     * Sends with user number 0 while the local user's whiteboard share is active, otherwise with
     * the watched sharer's user number.
     */
    public void sendWhiteboardContent(byte[] content, int length) {
        // 观众不发
        if (selfConfRole == ConfRole.ROLE_AUDIENCE) {
            ErrorLogHelper.logError(TAG,
                " sendWhiteboardContent audience no need length: " + length);
            return;
        }

        ConfInstance instance = getConfInstance();
        if (instance != null) {
            long sharerUserNo = isStartWhiteBoardShare ? 0 : currentAuxSharer.getShareUserNo();
            ErrorLogHelper.logError(TAG,
                " sendWhiteboardContent userNo: " + sharerUserNo + " length: " + length);
            instance.sendWhiteBoardContent(sharerUserNo, length, content);
        }

    }

    public SDKERR setShowAnnotatorName(int showAnnotator) {
        // Only 1 turns the names on; any other value turns them off.
        return PrivateSdkApi.getConfShareApi().setShowAnnotatorName2(showAnnotator == 1);
    }

    public SDKERR setToolColor(int nColor) {
        // The color is stored first so a later switch back to the pen reuses it; component type 2
        // applies while the local user is sharing.
        mPenColor = nColor;
        if (ScreenShareManager.getInstance().isSharing()) {
            return annotSetPen(2, mPenColor, PEN_WIDTH_LEVEL);
        }
        return annotSetPen(getComponentType(), mPenColor, PEN_WIDTH_LEVEL);
    }

    /**
     * Only the pen and eraser are handled; any other tool returns SDKERR_UNKOWN without touching
     * the view.
     */
    public SDKERR setToolType(AnnotationToolType annotationToolType) {
        ErrorLogHelper.logError(TAG,
            " setToolType annotationToolType: " + annotationToolType);
        if (annotationToolType == AnnotationToolType.ANNO_TOOL_TYPE_PEN) {
            return setToolTypePen();
        } else if (annotationToolType == AnnotationToolType.ANNO_TOOL_TYPE_ERASER) {
            return setToolTypeEraser();
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    public void startWhiteboardShare() {
        ErrorLogHelper.logError(TAG, " startWhiteboardShare ");
        // The result arrives in onStartWhiteBoardNotify, which sets isStartWhiteBoardShare only on
        // success.
        PrivateSdkApi.getConfShareApi().startWhiteBoard2(0, 0, true, false, false);
    }

    /**
     * While the local user is sharing, annotation ends in ScreenShareManager and the view is
     * cleared. Otherwise the GL view is set to MODE_NONE, and with no GL view the call returns
     * SDKERR_UNKOWN.
     */
    public SDKERR stopAnnotation() {
        ErrorLogHelper.logError(TAG, " stopAnnotation ");
        if (ScreenShareManager.getInstance().isSharing()) {
            ScreenShareManager.getInstance().endAnnotation();
            mShareView.clearView();
            return SDKERR.SDKERR_SUCCESS;
        }
        if (mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView confGLView = (ConfGLView) mShareView.getCurrentView();
            confGLView.setMode(ConfGLView.MODE_NONE);
            return SDKERR.SDKERR_SUCCESS;
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    public void stopWhiteboardShare() {
        ErrorLogHelper.logError(TAG, " stopWhiteboardShare ");
        // The flag is cleared and listeners are told immediately, without waiting for an SDK
        // callback.
        isStartWhiteBoardShare = false;
        PrivateSdkApi.getConfShareApi().stopDataWhiteBoard2();
        notifyWhiteboardShareStopped(SharingStopReason.TOKEN_SNATCHED);
    }

    /**
     * Chooses the watched sharer from the cached entry matching the argument; choosing the one
     * already watched does nothing.
     */
    public void updateSharerInfo(AuxSharer newAuxSharer) {
        AuxSharer auxSharer = AuxUtil.getAuxSharerFromList(newAuxSharer, prevAuxSharerList);

        int userId = auxSharer != null ? auxSharer.getUserId() : 0;
        ErrorLogHelper.logError(TAG, " updateSharerInfo userId: "
            + userId + " shareType: " + (auxSharer != null ? auxSharer.getShareType() : null));
        if (auxSharer != null && auxSharer.isSameSharer(currentAuxSharer)) {
            return;
        }
        // 无共享
        if (userId == 0) {
            if (currentAuxSharer.getUserId() != 0) {
                currentAuxSharer.setWatchingStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
                // 现在无共享人, 将是否反控置为false
                currentAuxSharer.setCanDoAnnotation(false);
                AuxSharer tempSharer = AuxSharer.newInstance(currentAuxSharer);
                sharerDetailInfo = null;
                currentAuxSharer.reset();
                notifyCurrentAuxSharerChanged(tempSharer);
            }
        } else {
            AttendeeInfo sharerAttendee = NativeSDK.getConfStateApi().getAttendeeByUserId(userId);
            currentAuxSharer.copy(auxSharer);
            if (sharerAttendee != null) {
                currentAuxSharer.setName(AttendeeNameFormatter.format(sharerAttendee));
            }
            confInstance.setShareInfo(currentAuxSharer.getDocId(), currentAuxSharer.getPageId());
            confInstance.setSharerUserNo(currentAuxSharer.getShareUserNo());
            // A whiteboard starts as RECV. Other shares start as START until onRecvKeyFrameNotify
            // moves them to RECV.
            if (currentAuxSharer.isWhiteBoardShare()) {
                currentAuxSharer.setWatchingStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
            } else {
                currentAuxSharer.setWatchingStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            }
            sharerDetailInfo = sharerAttendee;
            notifyCurrentAuxSharerChanged(AuxSharer.newInstance(currentAuxSharer));
        }
    }
}
