/*
 * Connects native conference and data-share notifications to the app's annotation, screen-share
 * and whiteboard state, as one process-wide instance. The constructor registers native callbacks
 * that update shared fields: data conference type, sharing user, QoS snapshot and receive
 * bandwidth. The controller built by newDataConfService reports share events back through the
 * ShareEventListener overrides, which update the inherited share type and watching status and fan
 * events out to the inherited listener lists. startJoinDataConf creates the controller lazily and
 * leaveDataConference drops it through clearDataConf; most public operations do nothing or return
 * SDKERR_UNKOWN while it is null. Asynchronous queries park their callbacks in a keyed map, answer
 * them all when the matching reply arrives, and then clear that key.
 */
package com.huawei.hwmsdk.common;

import android.content.Context;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.enums.CastType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.media.data.ConfGLView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CastShareManager;
import unnamed.CastShareState;
import unnamed.AppContextUtils;
import unnamed.AttendeeNameFormatter;
import unnamed.ActivityNavigator;
import unnamed.AnnotationToolType;
import unnamed.ClearMode;
import unnamed.ConferenceClient;
import unnamed.DataConfController;
import unnamed.DataConfStreamStats;
import unnamed.DataConfType;
import unnamed.ErrorLogHelper;
import unnamed.ExtendCodecMsg;
import unnamed.FileUtil;
import unnamed.FileUtils2;
import unnamed.FrameRateConfig;
import unnamed.MainThreadHandler;
import unnamed.SmartRoomsDataConfController;
import unnamed.PenWidth;
import unnamed.PrivateSdkApi;
import unnamed.ShareEventListener;
import unnamed.SubThreadExecutor;
import unnamed.UtReporter;
import unnamed.WhiteboardUtil;

/**
 * Passes itself to the controller it creates in newDataConfService, so the controller's share,
 * annotation and whiteboard events come back through the ShareEventListener methods below.
 */
public class DataConfManager extends BaseDataConfManager implements ShareEventListener {

    private static final String TAG = "DataConfManager";

    /**
     * Written only inside the synchronized getIns; volatile so a thread that reads it sees the
     * fully built instance.
     */
    private static volatile DataConfManager instance;

    /**
     * Null before the first startJoinDataConf and again after clearDataConf; every use below
     * checks for null first, and getUserId, getConfInstance and isWhiteBoardSharing report 0, null
     * or false while it is unset.
     */
    private DataConfController mMultiConfService = null;

    /**
     * Changed only through setDataConfJoined, including the forced false when the conference
     * pauses while this user is in the audience role.
     */
    private boolean mIsDataConfJoined = false;

    private boolean mIsDisconnected = false;

    /**
     * Last annotation state chosen by pen or eraser selection; clearAnnotation applies a temporary
     * state and then restores this one. It starts at 3, the same value setToolTypePen applies.
     */
    private int mAnnotState = 3;

    /**
     * Kept so that setToolWidth and setToolTypePen reapply the colour last passed to setToolColor.
     */
    private int mPenColor = -213169153;

    /**
     * Kept so that setToolColor and setToolTypePen reapply the width last passed to setToolWidth.
     */
    private PenWidth mPenWidthLevel = PenWidth.PEN_WIDTH_LEVEL_THREE;

    /**
     * Together with mShareUserName and mShareUser, describes the other attendee currently sharing;
     * 0, empty and null mean nobody else is sharing.
     */
    private int mShareUserId;

    private String mShareUserName = "";

    private AttendeeInfo mShareUser = null;

    /**
     * Cached stream statistics with their own timestamp; isDataQosInfoValid decides whether they
     * may still be served without a new request.
     */
    private DataConfStreamStats mDataQosInfo = null;

    /**
     * DATA or AUX after a join, null before it and after the conference ends; AUX makes
     * handleAttendeelistUpdate skip the sharing-user scan.
     */
    private DataConfType mDataConfType = null;

    /**
     * Number of entries the extracted annotation resource directory must hold; any other count
     * makes initDataConfRes delete it and extract again.
     */
    private static final int EXPECTED_FILE_LENGTH = 7;

    /**
     * Freshness window in milliseconds for mDataQosInfo, measured from its timestamp.
     */
    private static final long DATA_QOS_INFO_EXPIRATION_TIME = 3000L;

    /**
     * Latest value from the bandwidth notification, or 0 after the conference ends.
     */
    private int maxReceiveBandWidth;

    /**
     * Pending one-shot callbacks, keyed by request name; each list is a CopyOnWriteArrayList, so
     * dispatch can iterate it while another thread adds a callback.
     */
    private final Map<String, List<SdkCallback>> mCallbackMap = new ConcurrentHashMap<>();

    private final PrivateConfShareNotifyCallback mPrivateConfShareNotifyCallback = new PrivateConfShareNotifyCallback() {
        @Override
        public void onJoinConfShareNotify(SDKERR nResult, String desc, int confHandle, boolean bIsVDMShare,
            boolean dataIsAux) {

            ErrorLogHelper.logError(TAG, " onJoinConfShareNotify confHandle: " + confHandle +
                " isAux: " + dataIsAux);
            // A join result flagged as auxiliary switches to AUX, which stops the sharing-user
            // tracking in handleAttendeelistUpdate.
            mDataConfType = dataIsAux ? DataConfType.AUX : DataConfType.DATA;
        }
    };

    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            handleAttendeelistUpdate(attendeeList);
        }

        @Override
        public void onConfIsPausedChanged(boolean isConfPaused) {
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isAudience = (confRole == ConfRole.ROLE_AUDIENCE);

            ErrorLogHelper.logError(TAG, " onConfIsPausedChanged isPaused: " + isConfPaused + " isAudience: " + isAudience);

            // Only audience members leave the data conference on pause; other roles, or a resume,
            // change nothing here.
            boolean notifyTerminateCollaborate = isConfPaused && isAudience;
            if (notifyTerminateCollaborate) {
                DataConfManager.this.setDataConfJoined(false);
                DataConfManager.this.leaveDataConference();
            }
        }

        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            if (meetingInfo == null) {
                return;
            }

            // Collaboration enabled means AUX; when the derived type already matches, the field is
            // left alone.
            DataConfType currentDataConfType = meetingInfo.getEnableCollaborate() ? DataConfType.AUX : DataConfType.DATA;
            if (currentDataConfType == mDataConfType) {
                return;
            }

            mDataConfType = currentDataConfType;
        }
    };

    private final ConfDeviceNotifyCallback mConfDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onGetDataConfQosInfoNotify() {
            // Gets fresh or cached stats through getDataQos and forwards them to the native layer
            // only on success; failures are dropped. Success may come immediately from the cache
            // or later through onAsGetCodecInfo.
            getDataQos(new SdkCallback<DataConfStreamStats>() {
                @Override
                public void onSuccess(DataConfStreamStats statsInfo) {
                    responseToDataConfQosInfoNotify();
                }

                @Override
                public void onFailed(SDKERR error) {

                }
            });
        }
    };

    private final PrivateConfMgrNotifyCallback mPrivateConfMgrNotifyCallback = new PrivateConfMgrNotifyCallback() {
        @Override
        public void onMediaTransModeNotify(int mediaTransMode) {
            // Posted to the main thread; the channel is switched only when a conference instance
            // exists with a nonzero handle, and otherwise the notification is only logged.
            MainThreadHandler.getInstance().post(() -> {
                ErrorLogHelper.logError(TAG, "onMediaTransModeNotify mediaTransMode:" + mediaTransMode);
                if (getConfInstance() != null && getConfInstance().getConfHandle() != 0) {
                    getConfInstance().switchChannel(mediaTransMode);
                } else {
                    ErrorLogHelper.logWarning(TAG, "onMediaTransModeNotify getConfInstance is null or confHandle is 0 ");
                }
            });
        }
    };

    private final ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR nResult, String description, ConfEndInfo confEndInfo) {
            // Conference end resets the bandwidth and the data type, so the next join starts from
            // 0 and null.
            maxReceiveBandWidth = 0;
            mDataConfType = null;
        }
    };

    private final EvvoVexNotifyCallback evvoVexNotifyCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onAppDataMaxRecvBandWidthChange(int bandwidth) {
            ErrorLogHelper.logError(TAG, "onAppDataMaxRecvBandWidthChange bandwidth is " + bandwidth);
            // Stored even when 0, but only a nonzero value is passed on to the conference
            // instance.
            maxReceiveBandWidth = bandwidth;
            if (getConfInstance() != null && maxReceiveBandWidth != 0) {
                getConfInstance().updateRecvMaxBandwidth(maxReceiveBandWidth);
            }
        }
    };

    private DataConfManager() {
        // Runs once, through getIns: it registers the native callbacks and starts resource
        // extraction in the background.
        initialize();
    }

    /**
     * Resets per-conference share and annotation state and removes the media-trans-mode callback
     * added by startJoinDataConf. It leaves mIsDataConfJoined, mDataConfType and the share type as
     * they are.
     */
    private void clearDataConf() {
        ErrorLogHelper.logError(TAG, "clear Data Conf enter.");
        mMultiConfService = null;
        mIsCanDoAnnotation = false;
        mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
        mShareUserId = 0;
        mShareUserName = "";
        mShareUser = null;
        mDataQosInfo = null;
        PrivateSdkApi.getConfMgrApi().removeNotifyCallback(mPrivateConfMgrNotifyCallback);
    }

    /**
     * Each pending QoS callback gets its own copy of the cached stats, or null when nothing is
     * cached. The key is then removed, so this dispatch answers each callback once.
     */
    private void dispatchDataQosInfo() {
        List<SdkCallback> callbackList = mCallbackMap.get("HWMCONF_API_GET_DATA_QOS");
        if (callbackList != null) {
            for (SdkCallback<DataConfStreamStats> listener : callbackList) {
                listener.onSuccess(mDataQosInfo == null ? null : DataConfStreamStats.copyOf(mDataQosInfo));
            }
            removeCallbacks("HWMCONF_API_GET_DATA_QOS");
        }
    }

    /**
     * Wraps the native attendee list; a null result becomes an empty list with size 0, so callers
     * never see a null list.
     */
    private AttendeeList getAttendeeList() {
        List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getAttendeeList();
        AttendeeList attendeeList = new AttendeeList();
        attendeeList.setAttendeeSize(attendeeInfoList == null ? 0 : attendeeInfoList.size());
        attendeeList.setAttendeeInfos(attendeeInfoList == null ? new ArrayList<>() : attendeeInfoList);
        return attendeeList;
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls share one instance and the
     * native callbacks are registered once.
     */
    public static synchronized DataConfManager getIns() {
        if (instance == null) {
            instance = new DataConfManager();
        }
        return instance;
    }

    private void handleAttendeelistUpdate(final AttendeeList attendeeList) {
        if (mDataConfType == DataConfType.AUX) {
            return;
        }
        AttendeeInfo shareUserInfo = null;
        int shareUserId = 0;
        String shareUserName = "";
        // The first non-null attendee flagged as sharing who is not this user wins. For example,
        // [self sharing, user 7 sharing, user 9 sharing] gives userId 7; if only this user shares,
        // the id stays 0.
        if (attendeeList != null && attendeeList.getAttendeeInfos() != null && !attendeeList.getAttendeeInfos().isEmpty()) {
            for (AttendeeInfo info : attendeeList.getAttendeeInfos()) {
                if (info != null && info.getIsSharing() && !info.getIsSelf()) {
                    shareUserId = info.getUserId();
                    shareUserName = AttendeeNameFormatter.format(info);
                    shareUserInfo = info;
                    break;
                }
            }
        }
        // Listeners hear only about real changes of id or formatted name: the same sharer reported
        // twice causes no call, and a rename of the sharer does. When nobody shares they receive
        // an empty AttendeeInfo instead of null.
        if (shareUserId != mShareUserId || !mShareUserName.equals(shareUserName)) {
            this.mShareUserId = shareUserId;
            this.mShareUserName = shareUserName;
            this.mShareUser = shareUserInfo;
            ErrorLogHelper.logError(TAG,
                " onShareUserChanged userId: " + shareUserId + " mShareUserName: " + ActivityNavigator.mask(shareUserName) +
                    " hasRequestAnnotationCapability: " +
                    ((shareUserInfo != null && shareUserInfo.getHasRequestAnnotationCapability()) ? true : false));
            for (IHwmConfShareNotifyCallback shareCallback : mConfShareListenerList) {
                // Each listener's RuntimeException is caught and logged, so one failing listener
                // does not stop the rest from being told.
                try {
                    shareCallback.onSharingUserInfoChanged(mShareUser == null ? new AttendeeInfo() :
                        mShareUser);
                } catch (RuntimeException e) {
                    ErrorLogHelper.logWarning(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Answers every pending getShowAnnotatorName callback with the value that arrived, then drops
     * the key so later replies find nothing to answer.
     */
    private void handleConfDisplayAnnotName(int result) {
        List<SdkCallback> callbackList = mCallbackMap.get("HWMCONF_API_GET_SHOW_ANNOTATOR_NAME");
        if (callbackList != null) {
            for (SdkCallback<Integer> listener : callbackList) {
                listener.onSuccess(result);
            }
            removeCallbacks("HWMCONF_API_GET_SHOW_ANNOTATOR_NAME");
        }
    }

    /**
     * Runs on a worker thread started by initialize. An existing directory with exactly
     * EXPECTED_FILE_LENGTH entries is kept. With any other count, for example 5, it is deleted and
     * AnnoRes.zip is unzipped from the assets again; a missing directory goes straight to
     * extraction. An IOException is only logged, and the count check on a later run decides again.
     */
    private void initDataConfRes(Context context) {
        String unzipTo = FrameRateConfig.getDataConfResPath(context);
        ErrorLogHelper.logError(TAG, " initDataConfRes: " + unzipTo);
        File resFile = new File(unzipTo);
        if (resFile.exists()) {
            File[] files = resFile.listFiles();
            int length = (files == null ? 0 : files.length);
            if (EXPECTED_FILE_LENGTH != length) {
                ErrorLogHelper.logError(TAG, " initDataConfRes delete files ");
                FileUtil.deleteFile(resFile);
            } else {
                ErrorLogHelper.logError(TAG, " initDataConfRes file is exists ");
                return;
            }
        }
        try (InputStream is = context.getAssets().open("AnnoRes.zip")) {
            ErrorLogHelper.logError(TAG, " initDataConfRes unZip file ");
            FileUtils2.unzip(is, unzipTo);
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, " close...Exception->e");
        }
        ErrorLogHelper.logError(TAG, " initDataConfRes end ");
    }

    /**
     * Smart-rooms clients get the SmartRoomsDataConfController variant; every other client type
     * gets the base controller, and both report back to this instance.
     */
    private DataConfController newDataConfService() {
        if (SdkPreInit.getInstance().getClientType()
            == ClientType.CLIENT_SAMRTROOMS) {
            return new SmartRoomsDataConfController(this);
        }
        return new DataConfController(this);
    }

    /**
     * Synchronized with removeCallbacks, so adding to a key's list and removing that key do not
     * interleave. A null callback is ignored; the same callback added twice stays in the list
     * twice and is answered twice.
     */
    private synchronized void putCallback(String key, SdkCallback callback) {
        if (callback == null) {
            return;
        }
        List<SdkCallback> callbackList = mCallbackMap.get(key);
        if (callbackList == null) {
            callbackList = new CopyOnWriteArrayList<>();
        }
        callbackList.add(callback);
        mCallbackMap.put(key, callbackList);
    }

    private void releaseWhiteBoardToken() {
        if (mMultiConfService != null) {
            mMultiConfService.releaseWhiteBoardToken();
        }
    }

    private synchronized void removeCallbacks(String key) {
        mCallbackMap.remove(key);
    }

    /**
     * Stale or missing stats are not sent. Each value is narrowed with an int cast before the
     * native call.
     */
    private void responseToDataConfQosInfoNotify() {
        if (!isDataQosInfoValid(mDataQosInfo)) {
            return;
        }
        int packetLossRate = (int) mDataQosInfo.getPacketLoss();
        int rtt = (int) mDataQosInfo.getRtt();
        int jitter = (int) mDataQosInfo.getJitter();

        NativeSDK.getEvvoVexApi().setShareQosInfo(packetLossRate, rtt, jitter);
    }

    /**
     * The eraser state depends on whether local screen sharing is active. mAnnotState is updated
     * even when the current view is not a ConfGLView and SDKERR_UNKOWN is returned.
     */
    private SDKERR setToolTypeEraser() {
        ErrorLogHelper.logError(TAG, " setToolTypeEraser ");
        if (ScreenShareManager.getInstance().isSharing()) {
            mAnnotState = 12;
        } else {
            mAnnotState = 11;
        }
        // 回调View进行设置笔类型
        if (mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView view = (ConfGLView) mShareView.getCurrentView();
            // The view is given the conference handle, cast to int, as its user id, the same id
            // clearAnnotation passes for the per-user clear modes.
            view.setUserId((int) getUserId());
            view.setAnnotState(mAnnotState);
        } else {
            return SDKERR.SDKERR_UNKOWN;
        }

        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Puts the view into annotation mode, resets mAnnotState to 3 and reapplies the stored colour
     * and width. The pen type is 2 while local screen sharing is active, otherwise
     * getComponentType(). The result of annotSetPen is not checked: success is returned whenever
     * the view is a ConfGLView.
     */
    private SDKERR setToolTypePen() {
        ErrorLogHelper.logError(TAG, " setToolTypePen ");
        // 回调View进行设置画笔类型
        if (mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView view = (ConfGLView) mShareView.getCurrentView();
            view.setMode(ConfGLView.MODE_ANNOT);
            view.setAnnotState(3);
            mAnnotState = 3;
            view.setAnnotType(12, 1, 0);
            if (ScreenShareManager.getInstance().isSharing()) {
                annotSetPen(2, mPenColor, mPenWidthLevel.getLevel());
            } else {
                annotSetPen(getComponentType(), mPenColor, mPenWidthLevel.getLevel());
            }
        } else {
            return SDKERR.SDKERR_UNKOWN;
        }

        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * The controller's int result is mapped to SDKERR through enumOf; without a controller this
     * returns SDKERR_UNKOWN and nothing is sent.
     */
    public SDKERR annotSetParam(long paramType, long value) {
        if (mMultiConfService != null) {
            return SDKERR.enumOf(mMultiConfService.setParam(paramType, value));
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    public SDKERR annotSetPen(int penType, int color, int penWidth) {
        if (mMultiConfService != null) {
            return SDKERR.enumOf(mMultiConfService.annotSetPen(penType, color, penWidth));
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    /**
     * Each mode applies its own temporary state before clearing, then the view is set back to
     * mAnnotState, so the active pen or eraser keeps working. CLEAR_MYSELF and CLEAR_OTHER both
     * pass this user's id and differ only in that state. Any other mode only restores the state
     * and still returns success.
     */
    public SDKERR clearAnnotation(ClearMode clearMode) {
        ErrorLogHelper.logError(TAG, " enter clearAnnotation :" + clearMode);
        if (mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView view = (ConfGLView) mShareView.getCurrentView();
            if (clearMode == ClearMode.CLEAR_ALL) {
                view.setAnnotState(7);
                view.clearAllAnnot();
            } else if (clearMode == ClearMode.CLEAR_MYSELF) {
                view.setAnnotState(8);
                view.clearAllAnnot((int) getUserId());
            } else if (clearMode == ClearMode.CLEAR_OTHER) {
                view.setAnnotState(13);
                view.clearAllAnnot((int) getUserId());
            }
            view.setAnnotState(mAnnotState);
        } else {
            return SDKERR.SDKERR_UNKOWN;
        }
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Returns null with a warning while no controller exists, so callers must check for null, as
     * onMediaTransModeNotify and the bandwidth callback do.
     */
    public ConferenceClient getConfInstance() {
        if (mMultiConfService != null) {
            return mMultiConfService.getConfInstance();
        }
        ErrorLogHelper.logWarning(TAG, "getConfInstance is null");
        return null;
    }

    /**
     * Synchronized with onAsGetCodecInfo so the cache cannot change between the freshness check
     * and dispatch. The callback is queued first. Fresh stats answer every queued callback at
     * once; otherwise a codec-info request goes out and the reply arrives through
     * onAsGetCodecInfo. For example, stats 1000 ms old are served directly, while stats 4000 ms
     * old trigger a new request.
     */
    public synchronized void getDataQos(SdkCallback<DataConfStreamStats> callback) {
        if (callback == null) {
            ErrorLogHelper.logFatal(TAG, " getDataQos callback is null ");
            return;
        }
        if (mMultiConfService == null) {
            ErrorLogHelper.logWarning(TAG, " getDataQos mMultiConfService is null ");
            callback.onFailed(SDKERR.SDKERR_UNKOWN);
            return;
        }

        putCallback("HWMCONF_API_GET_DATA_QOS", callback);

        if (isDataQosInfoValid(mDataQosInfo)) {
            dispatchDataQosInfo();
        } else {
            mMultiConfService.getDataConfCodeInfo();
        }
    }

    public int getMaxReceiveBandWidth() {
        return maxReceiveBandWidth;
    }

    /**
     * Never returns null: an empty AttendeeInfo stands for no other sharer.
     */
    public AttendeeInfo getShareUser() {
        if (mShareUser != null) {
            return mShareUser;
        }
        return new AttendeeInfo();
    }

    /**
     * Queues the callback, then queries property 55. A nonzero return is treated as failure, and
     * the callback is removed and failed at once. A zero return leaves it queued until
     * onDataConfGetParamNotify delivers the value through handleConfDisplayAnnotName.
     */
    public void getShowAnnotatorName(SdkCallback<Integer> callback) {
        if (callback == null) {
            ErrorLogHelper.logFatal(TAG, " askShowAnnotatorName callback is null.");
            return;
        }
        if (mMultiConfService == null) {
            ErrorLogHelper.logWarning(TAG, " askShowAnnotatorName mMultiConfService is null ");
            callback.onFailed(SDKERR.SDKERR_UNKOWN);
            return;
        }

        putCallback("HWMCONF_API_GET_SHOW_ANNOTATOR_NAME", callback);

        // 55: property type for displaying the annotator name
        if (mMultiConfService.getParam(55L) != 0) {
            // The callback is removed before onFailed, so a later property notification cannot
            // also call onSuccess on it.
            List<SdkCallback> pendingList = mCallbackMap.get("HWMCONF_API_GET_SHOW_ANNOTATOR_NAME");
            if (pendingList != null) {
                pendingList.remove(callback);
            }
            callback.onFailed(SDKERR.SDKERR_UNKOWN);
            return;
        }
    }

    /**
     * The conference handle doubles as the user id for annotation; 0 is returned while no
     * controller or conference instance exists.
     */
    public long getUserId() {
        if (mMultiConfService != null && mMultiConfService.getConfInstance() != null) {
            return mMultiConfService.getConfInstance().getConfHandle();
        }
        return 0;
    }

    /**
     * Callbacks are registered before extraction starts. Without a thread-pool handle, extraction
     * is skipped for this run and only a warning is logged.
     */
    public void initialize() {
        ErrorLogHelper.logError(TAG, " initialize " + this);
        setDataConfCallback();
        SubThreadExecutor handle = UtReporter.getThreadpoolHandle();
        if (handle != null) {
            handle.start(() -> {
                initDataConfRes(AppContextUtils.getApplication());
            });
        } else {
            ErrorLogHelper.logWarning(TAG, " initialize exception, IThreadpoolHandle is null! ");
        }
    }

    public boolean isAnnotationAvailable() {
        return canDoAnnotation();
    }

    public boolean isAsComponentLoaded() {
        if (mMultiConfService != null) {
            return mMultiConfService.isAsComponentLoaded();
        } else {
            return false;
        }
    }

    public boolean isDataConfJoined() {
        return mIsDataConfJoined;
    }

    /**
     * Valid only when the timestamp is not in the future and is at most 3000 ms old. With now =
     * 10000: timestamp 7000 is valid (age 3000), 6999 is stale, and 10500 is rejected as lying
     * ahead of the clock.
     */
    public boolean isDataQosInfoValid(DataConfStreamStats dataQosInfo) {
        if (dataQosInfo == null) {
            return false;
        }

        if (System.currentTimeMillis() >= dataQosInfo.getTimestamp() &&
            System.currentTimeMillis() - dataQosInfo.getTimestamp() <= DATA_QOS_INFO_EXPIRATION_TIME) {
            return true;
        }

        return false;
    }

    public boolean isDisconnected() {
        return mIsDisconnected;
    }

    /**
     * Only START and RECV count as watching another user's share; STOP and ERROR do not.
     */
    public boolean isOtherSharing() {
        return mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_START ||
            mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV;
    }

    public boolean isWhiteBoardSharing() {
        return mMultiConfService != null && mMultiConfService.isWbShareRunning();
    }

    /**
     * clearDataConf runs even without a controller, so the share state and the media-trans-mode
     * callback are always reset here.
     */
    public void leaveDataConference() {
        if (mMultiConfService != null) {
            ErrorLogHelper.logError(TAG, "leave DataConfService, multiConfService is not null.");
            mMultiConfService.leaveOrEndConf();
        }
        clearDataConf();
    }

    /**
     * WhiteboardUtil is told before the private listeners, the same order notifyStartScreenShare
     * uses.
     */
    public void notifyCastShareStarted(CastType castType) {
        ErrorLogHelper.logError(TAG, " notifyCastShareStarted castType: " + castType);
        WhiteboardUtil.onShareStarted();
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onCastShareStarted(castType);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    // 停止透传的时候通知
    public void notifyCastShareStopped(SharingStopReason reason) {
        ErrorLogHelper.logError(TAG, " notifyCastShareStopped " + reason);
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onCastShareStopped(reason);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    public void notifyStartScreenShare() {
        ErrorLogHelper.logError(TAG, " notifyStartScreenShare ");
        WhiteboardUtil.onShareStarted();
        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onScreenShareStarted();
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    /**
     * Unlike the start notifications, a stop goes to the share listeners rather than the private
     * data-conference listeners.
     */
    public void notifyStopScreenShare(SharingStopReason reason) {
        ErrorLogHelper.logError(TAG, " notifyStopScreenShare " + reason);
        for (IHwmConfShareNotifyCallback callback : mConfShareListenerList) {
            try {
                callback.onSharingStoppedNotify(reason);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    @Override
    public void onAnnotStateChange(ShareType sharedType, long enable) {
        // Events are dropped when isReceivingScreenShare answers differently for the current and
        // the reported share type.
        if (isReceivingScreenShare(mShareType) != isReceivingScreenShare(sharedType)) {
            ErrorLogHelper.logFatal(TAG, "onAnnotStateChange. sharedType : " + sharedType + " " +
                "current shareType: " + mShareType);
            return;
        }

        ErrorLogHelper.logError(TAG, "onAnnotStateChange action: " + enable + " sharedType: " + sharedType);
        // Only 1 enables annotation; any other value disables it, and a disable stops annotation
        // before the listeners are told.
        mIsCanDoAnnotation = enable == 1;
        if (!mIsCanDoAnnotation) {
            stopAnnotation();
        }

        for (IHwmPrivateDataConfNotifyCallback callback : mPrivateDataConfListenerList) {
            try {
                callback.onAnnotationAvailableChanged(sharedType, mIsCanDoAnnotation);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    @Override
    public void onAsComponentLoaded() {
        // Loading the share component is reported to share listeners as a successful connection,
        // the same status onReconnect sends.
        for (IHwmConfShareNotifyCallback shareCallback : mConfShareListenerList) {
            try {
                shareCallback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_SUCCESS);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    @Override
    public synchronized void onAsGetCodecInfo(ExtendCodecMsg codecInfo) {
        // Replaces the cached stats with the new reply and answers every queued QoS callback,
        // including ones that were queued while the cache was stale.
        mDataQosInfo = DataConfStreamStats.fromStats(codecInfo);
        dispatchDataQosInfo();
    }

    @Override
    public void onCastShareStateChange(CastShareState state) {
        CastShareManager.getInstance().updateCastShare(state);
    }

    @Override
    public void onConfJoin() {
        ErrorLogHelper.logError(TAG, " onConfJoin ");
        // The type is forced to DATA before the scan, so a new join always picks up an attendee
        // who is already sharing, even if the last conference ended as AUX.
        mDataConfType = DataConfType.DATA;
        handleAttendeelistUpdate(getAttendeeList());
    }

    @Override
    public void onConfLeave(int reason) {
        // Only reason 3 while already receiving (RECV) moves the status to ERROR and notifies;
        // START and STOP are left unchanged.
        if (reason == 3) {
            if (mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
                mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_ERROR;
                notifyWatchingShareStatusChanged(mWatchShareStatus);
            }
        }
    }

    @Override
    public void onDataConfGetParamNotify(ExtendCodecMsg codecInfo) {
        if (codecInfo != null) {
            // Only property 55 is handled; replies for any other property are ignored.
            if (codecInfo.getUlPropType() == 55L) {
                ErrorLogHelper.logError(TAG, "onDataConfGetParamNotify UlPorpType: AS_PROP_CONF_DISPLAY_ANNOT_NAME"
                    + ", UlParam1:" + codecInfo.getUlParam1());
                handleConfDisplayAnnotName((int) codecInfo.getUlParam1());
            }
        }
    }

    @Override
    public void onDisconnect() {
        // Every share listener is told the connection failed; onReconnect later sends the success
        // status.
        for (IHwmConfShareNotifyCallback shareCallback : mConfShareListenerList) {
            try {
                shareCallback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_FAILED);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    @Override
    public void onReconnect() {
        for (IHwmConfShareNotifyCallback shareCallback : mConfShareListenerList) {
            try {
                shareCallback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_SUCCESS);
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    @Override
    public void onReconnectTimeout() {
        // A whiteboard share stops the whiteboard receive path; every other type goes to the
        // screen path, which checks the type again itself.
        if (mShareType == ShareType.SHARE_TYPE_WHITEBOARD) {
            onStopReceivingWhiteBoard();
            ErrorLogHelper.logError(TAG, "onReconnectTimeout shareType : ConfDefines.IID_COMPONENT_WB!");
        } else {
            onStopReceivingScreen();
            ErrorLogHelper.logError(TAG, "onReconnectTimeout shareType : ConfDefines.IID_COMPONENT_AS!");
        }
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onReconnectTimeout();
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG, e.toString());
            }
        }
    }

    @Override
    public void onRequestTokenErrorNotify() {
        ErrorLogHelper.logError(TAG, " onRequestTokenErrorNotify ");
        // Null entries are skipped; the token error is always reported as SDKERR_UNKOWN.
        for (IHwmPrivateDataConfNotifyCallback shareCallback : mPrivateDataConfListenerList) {
            if (shareCallback != null) {
                shareCallback.onRequestTokenErrorNotify(SDKERR.SDKERR_UNKOWN);
            }
        }
    }

    @Override
    public void onScreenDataChanged() {
        // Screen frames are ignored while a whiteboard is shared or no controller exists;
        // otherwise the watching status becomes RECV.
        if (mShareType == ShareType.SHARE_TYPE_WHITEBOARD) {
            ErrorLogHelper.logError(TAG, "onDesktopDataRecv enter. shareType is not IID_COMPONENT_AS. shareType : " + mShareType);
            return;
        }

        if (mMultiConfService == null) {
            ErrorLogHelper.logError(TAG, "onScreenDataChanged enter. mMultiConfService is null!");
            return;
        }
        notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
    }

    @Override
    public void onScreenShareStateChange(CastShareState state) {
        ScreenShareManager.getInstance().handleShareEvent(state);
    }

    @Override
    public void onShareTypeChanged(ShareType sharedType) {
        ErrorLogHelper.logError(TAG, "onShareTypeChanged enter, the shareType: " + sharedType);

        this.mShareType = sharedType;

        // These four share types keep the current watching status; any other type forces STOP and
        // notifies the share view.
        if (mShareType == ShareType.SHARE_TYPE_SCREEN || mShareType == ShareType.SHARE_TYPE_PROGRAM ||
            mShareType == ShareType.SHARE_TYPE_WHITEBOARD || mShareType == ShareType.SHARE_TYPE_CAMERA) {
        } else {
            mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
            ErrorLogHelper.logError(TAG, "sharedStatus is: " + mWatchShareStatus + "; shareType is: " + mShareType);
            notifyShareViewStatus(mWatchShareStatus);
        }
    }

    @Override
    public boolean onStartReceivingScreen() {
        ErrorLogHelper.logError(TAG, "onStartShareDesktop enter shareType : " + mShareType);
        // Returns whether the start was accepted for the current share type, and marks START only
        // when it was.
        if (isReceivingScreenShare(mShareType)) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onStartReceivingWhiteBoard() {
        ErrorLogHelper.logError(TAG, "onStartRecvWhiteBoard enter shareType : " + mShareType);
        if (mShareType == ShareType.SHARE_TYPE_WHITEBOARD) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStopReceivingScreen() {
        ErrorLogHelper.logError(TAG, "onStopShareDesktop enter shareType : " + mShareType + " sharedStatus: " + mWatchShareStatus);

        // STOP is sent only for a screen-type share that is not already stopped, so repeated stop
        // events notify once.
        if (isReceivingScreenShare(mShareType)) {
            if (mWatchShareStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
                notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
            }
        }
    }

    @Override
    public void onStopReceivingWhiteBoard() {
        ErrorLogHelper.logError(TAG, "onStopWhiteBoard enter shareType : " + mShareType + " sharedStatus: " + mWatchShareStatus);

        if (mShareType == ShareType.SHARE_TYPE_WHITEBOARD) {
            // Same duplicate guard as the screen path, limited to whiteboard shares.
            if (mWatchShareStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
                notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
            }
        }
    }

    @Override
    public void onWhiteBoardDataChanged() {
        ErrorLogHelper.logError(TAG, "onWhiteBoardChange enter. shareType : " + mShareType);
        if (mShareType == ShareType.SHARE_TYPE_WHITEBOARD) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
        }
    }

    @Override
    public void onWhiteBoardShareStateChange(CastShareState state) {
        // A stop releases the whiteboard token and is reported as TOKEN_SNATCHED. A network error
        // gets its own reason. Any state other than START, STOP and NETWORK_ERROR is also reported
        // as TOKEN_SNATCHED.
        if (state == CastShareState.TYPE_STOP) {
            releaseWhiteBoardToken();
            notifyWhiteboardShareStopped(SharingStopReason.TOKEN_SNATCHED);
        } else if (state == CastShareState.TYPE_START) {
            notifyWhiteboardShareStarted();
        } else if (state == CastShareState.TYPE_NETWORK_ERROR) {
            notifyWhiteboardShareStopped(SharingStopReason.NETWORK_ERROR);
        } else {
            notifyWhiteboardShareStopped(SharingStopReason.TOKEN_SNATCHED);
        }
    }

    @Override
    public void onWhiteboardRecvNotify(byte[] whiteboardContent, int dataLen) {
        notifyWhiteboardRecv(whiteboardContent, dataLen);
    }

    public void releaseScreenShareToken() {
        if (mMultiConfService != null) {
            mMultiConfService.releaseScreenShareToken();
        }
    }

    public void requestScreenShareToken() {
        if (mMultiConfService != null) {
            mMultiConfService.requestScreenShareToken();
        }
    }

    public void sendWhiteboardContent(byte[] whiteboardContent, int dataLen) {
        if (mMultiConfService != null) {
            mMultiConfService.sendWhiteboardContent(whiteboardContent, dataLen);
        }
    }

    public void setDataCodecVersion() {
        if (mMultiConfService != null) {
            mMultiConfService.setDataCodecVersion();
        }
    }

    public void setDataConfCallback() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexNotifyCallback);
        PrivateSdkApi.getConfShareApi().addNotifyCallback(mPrivateConfShareNotifyCallback);
    }

    public void setDataConfJoined(boolean isJoined) {
        this.mIsDataConfJoined = isJoined;
    }

    public void setDisconnected(boolean isDisconnected) {
        this.mIsDisconnected = isDisconnected;
    }

    /**
     * Writes property 55, the same property getShowAnnotatorName reads.
     */
    public SDKERR setShowAnnotatorName(int result) {
        return annotSetParam(55L, result);
    }

    public SDKERR setToolColor(int color) {
        // The colour is stored before the call, so it survives a failed or skipped annotSetPen and
        // is reused by the next pen selection.
        this.mPenColor = color;
        if (ScreenShareManager.getInstance().isSharing()) {
            return annotSetPen(2, color, mPenWidthLevel.getLevel());
        } else {
            return annotSetPen(getComponentType(), color, mPenWidthLevel.getLevel());
        }
    }

    /**
     * Only pen and eraser are supported; every other tool type returns SDKERR_UNKOWN without
     * touching the view.
     */
    public SDKERR setToolType(AnnotationToolType annotationToolType) {
        ErrorLogHelper.logError(TAG, " setToolType annotationToolType: " + annotationToolType);
        // set when annotation type changed
        if (annotationToolType == AnnotationToolType.ANNO_TOOL_TYPE_PEN) {
            return setToolTypePen();
        } else if (annotationToolType == AnnotationToolType.ANNO_TOOL_TYPE_ERASER) {
            return setToolTypeEraser();
        } else {
            return SDKERR.SDKERR_UNKOWN;
        }
    }

    public SDKERR setToolWidth(PenWidth penWidth) {
        this.mPenWidthLevel = penWidth;
        if (ScreenShareManager.getInstance().isSharing()) {
            return annotSetPen(2, mPenColor, penWidth.getLevel());
        } else {
            return annotSetPen(getComponentType(), mPenColor, penWidth.getLevel());
        }
    }

    public SDKERR startAnnotation() {
        ErrorLogHelper.logError(TAG, " startAnnotation ");
        // While local screen sharing is active, ScreenShareManager handles annotation and success
        // is returned directly. Otherwise parameter 27 is set to 1 on the controller, and the
        // result depends on the controller being present.
        if (ScreenShareManager.getInstance().isSharing()) {
            ScreenShareManager.getInstance().beginAnnotation();
            return SDKERR.SDKERR_SUCCESS;
        } else {
            return annotSetParam(27, 1);
        }
    }

    public void startJoinDataConf(JoinShareConfParamInfo joinShareConfParam) {
        ErrorLogHelper.logError(TAG, " startJoinDataConf ");
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_join_data_conf");
        // The controller is created once and reused across joins until clearDataConf drops it.
        if (mMultiConfService == null) {
            mMultiConfService = newDataConfService();
        }

        // Registers the media-trans-mode callback that clearDataConf removes.
        PrivateSdkApi.getConfMgrApi().addNotifyCallback(mPrivateConfMgrNotifyCallback);
        mMultiConfService.startJoinDataConf(joinShareConfParam);
    }

    public void startWhiteboardShare() {
        if (mMultiConfService != null) {
            mMultiConfService.requestWhiteBoardToken();
        }
    }

    public SDKERR stopAnnotation() {
        ErrorLogHelper.logError(TAG, " stopAnnotation ");
        // During local sharing, annotation ends in ScreenShareManager and the share view is
        // cleared. Otherwise the ConfGLView leaves annotation mode, and SDKERR_UNKOWN is returned
        // if the view is of another kind.
        if (ScreenShareManager.getInstance().isSharing()) {
            ScreenShareManager.getInstance().endAnnotation();
            mShareView.clearView();
            return SDKERR.SDKERR_SUCCESS;
        } else {
            if (mShareView.getCurrentView() instanceof ConfGLView) {
                ConfGLView view = (ConfGLView) mShareView.getCurrentView();
                view.setMode(ConfGLView.MODE_NONE);
            } else {
                return SDKERR.SDKERR_UNKOWN;
            }
            return SDKERR.SDKERR_SUCCESS;
        }
    }

    public void stopWhiteboardShare() {
        if (mMultiConfService != null) {
            mMultiConfService.stopWhiteboardShare();
        }
        // Listeners are told the share stopped with TOKEN_SNATCHED even when no controller exists.
        notifyWhiteboardShareStopped(SharingStopReason.TOKEN_SNATCHED);
    }

    @Override
    public void updateAnnotationDrawingView() {
        // Views that are not a ConfGLView are ignored without an error.
        if (mShareView.getCurrentView() instanceof ConfGLView) {
            ConfGLView view = (ConfGLView) mShareView.getCurrentView();
            view.setViewType(2);
            view.update();
        }
    }

    @Override
    public boolean onStartReceivingScreen(boolean canDoAnnotation) {
        ErrorLogHelper.logError(TAG, "onStartShareDesktop enter shareType : " + mShareType
            + " canDoAnnotation: " + canDoAnnotation);

        // Annotation capability is recorded only when the start is accepted; a rejected start
        // leaves mIsCanDoAnnotation unchanged.
        if (isReceivingScreenShare(mShareType)) {
            mIsCanDoAnnotation = canDoAnnotation;
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            return true;
        }

        return false;
    }
}
