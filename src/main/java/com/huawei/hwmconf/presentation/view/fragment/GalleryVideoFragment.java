/*
 * Shows one page of a gallery video grid. Each page holds a list of tile presenters, one per
 * attendee plus empty slots up to the getCpuLevel() count, bound by index to the frame views
 * frame0 to frame15. When the page is visible and is the host's current page, it activates the
 * tiles and sends one native watch request for every attendee's surface, at a resolution chosen
 * from the grid's column count. updatePagerInfo swaps in a new attendee list, lays the grid out
 * again, reassigns user ids to the existing tiles and rescans only when the ids changed.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.FlowVideoLayout;
import com.huawei.hwmconf.presentation.view.component.VideoView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStackManager;
import unnamed.AttendeeEntity;
import unnamed.BreakoutConfUiState;
import unnamed.BundleHandler;
import unnamed.CallbackHost;
import unnamed.ConfMessageHandler;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.FloatWindowManager;
import unnamed.GalleryLayoutType;
import unnamed.LocalVideoInfoListener;
import unnamed.MainThreadHandler;
import unnamed.MeetingView3;
import unnamed.NormalVideoWatcher;
import unnamed.PrivateSdkApi;
import unnamed.RenderManager;
import unnamed.UserVideoPresenter;
import unnamed.UtReporter;
import unnamed.ViewIds;
import unnamed.ViewMode;
import unnamed.WindowFactory;

public class GalleryVideoFragment extends BaseFragment implements CallbackHost {
    private static final String TAG = GalleryVideoFragment.class.getSimpleName();

    private View contentView;

    private RelativeLayout rootLayout;

    private FlowVideoLayout flowVideoLayout;

    private int pagerNo;

    /**
     * Sets how many tiles initVideoEntities creates: missing slots are padded with empty tiles of
     * user id -1. For example, 3 attendees and a value of 4 give 3 user tiles and one empty tile;
     * with more attendees than this value there is simply one tile per attendee.
     */
    private int maxVideoCount = BreakoutConfUiState.getInstance().getCpuLevel();

    /**
     * Index-aligned with attendeeList: tile i shows attendee i, and bindVideoViews uses the same
     * index i as the key into frameResIds.
     */
    private List videoViews = new ArrayList();

    /**
     * Refilled in place with clear and addAll in updatePagerInfo, never reassigned.
     */
    private final List attendeeList = new ArrayList();

    /**
     * volatile because setUserVisibleHint writes it and onCreateView reads it. It starts true, so
     * a page created before any hint counts as visible.
     */
    private volatile boolean isUserVisible = true;

    /**
     * Set in onActivityCreated and cleared in onDestroy. setUserVisibleHint starts tiles and
     * scanning only while this is true, so hints that arrive before the view exists do not touch
     * unbound tiles.
     */
    private boolean isViewInitFinished = false;

    private GalleryLayoutType galleryMode = GalleryLayoutType.FOUR_VIDEO_CONTAINS_SELF;

    private BundleHandler modeHelper;

    /**
     * Maps tile index to frame view id for 16 indexes, 0 to 15. bindVideoViews stops at the first
     * tile index with no entry, so at most 16 tiles get a frame.
     */
    private Map frameResIds = new HashMap() {
        {
            put(0, ViewIds.frame0);
            put(1, ViewIds.frame1);
            put(2, ViewIds.frame2);
            put(3, ViewIds.frame3);
            put(4, ViewIds.frame4);
            put(5, ViewIds.frame5);
            put(6, ViewIds.frame6);
            put(7, ViewIds.frame7);
            put(8, ViewIds.frame8);
            put(9, ViewIds.frame9);
            put(10, ViewIds.frame10);
            put(11, ViewIds.frame11);
            put(12, ViewIds.frame12);
            put(13, ViewIds.frame13);
            put(14, ViewIds.frame14);
            put(15, ViewIds.frame15);
        }
    };

    /**
     * Looks up frames in contentView, so it must run after inflation; onCreateView calls it each
     * time, which rebinds the same presenters to the current frames.
     */
    private void bindVideoViews() {
        ErrorLogHelper.logError(TAG, "createVideoViews:" + videoViews.size());
        for (int index = 0; index < videoViews.size(); index++) {
            if (index >= frameResIds.size()) {
                return;
            }
            UserVideoPresenter videoView = (UserVideoPresenter) videoViews.get(index);
            videoView.setVideoView((VideoView) contentView.findViewById((Integer) frameResIds.get(index)));
        }
    }

    private void releaseVideoViews() {
        for (int index = 0; index < videoViews.size(); index++) {
            UserVideoPresenter videoView = (UserVideoPresenter) videoViews.get(index);
            videoView.destroy();
        }
    }

    /**
     * The local user's tile uses the surface from WindowFactory's window, while a remote user gets
     * a per-user view from the render API; the caller handles a null result.
     */
    private static SurfaceView obtainSurfaceView(AttendeeEntity userEntity) {
        if (userEntity.isSelf()) {
            return WindowFactory.getWindow().getSurfaceView();
        }
        return NativeSDK.getRenderApi().getRemoteNormalView(userEntity.getUserId());
    }

    /**
     * Linear search over the tiles: with duplicate ids the first tile wins, and empty tiles carry
     * -1. When nothing matches it logs and returns null.
     */
    private UserVideoPresenter getVideoViewByUserId(int userId) {
        if (videoViews != null) {
            for (UserVideoPresenter videoView : (List<UserVideoPresenter>) videoViews) {
                if (videoView.getUserId() == userId) {
                    return videoView;
                }
            }
        }
        ErrorLogHelper.logFatal(TAG, " getVideoViewByUserId not find videoView by userId ");
        return null;
    }

    /**
     * The checks run in order: host alive, then in a conference. Surfaces are released before the
     * layout check, so an invalid layout still leaves every tile released. The grid is then sized
     * for the current attendee count and laid out for landscape or portrait.
     */
    private void handleConfigurationChanged() {
        FragmentActivity hostActivity = getActivity();
        if (!ActivityStackManager.getInstance().isActivityAlive(hostActivity)) {
            ErrorLogHelper.logWarning(TAG, " handleConfigurationChanged hostActivity is dead ");
            return;
        }
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, " handleConfigurationChanged not in conf ");
            return;
        }
        releaseVideoSurfaces();
        if (flowVideoLayout == null || flowVideoLayout.getLayoutParams() == null) {
            ErrorLogHelper.logWarning(TAG, " handleConfigurationChanged invalid flowVideoLayout ");
            return;
        }
        flowVideoLayout.initGridData(attendeeList.size());
        flowVideoLayout.updateLayout(hostActivity, DisplayUtils.getOrientation(hostActivity) == Configuration.ORIENTATION_LANDSCAPE, contentView, frameResIds);
        updateVideoViewsInfo();
    }

    /**
     * Activates every tile, refreshes the tile toolbars, then, only while attached, dispatches
     * message 900003 with TRUE through ConfMessageHandler.
     */
    private void initViews() {
        ErrorLogHelper.logError(TAG, " initViews pagerNo: " + pagerNo + "size: " + attendeeList.size());
        setVideoViewsActive(true);
        updateVideoViewsInfo();
        if (getActivity() != null) {
            ConfMessageHandler.getInstance().dispatchMessage(900003, Boolean.TRUE);
        }
    }

    /**
     * Returns false while the video float window is shown, so that window handles watch requests.
     * The flowVideoLayout check covers calls made before onCreateView has found it.
     */
    private boolean canSendScanRequest() {
        if (FloatWindowManager.getInstance().isVideoFloatWindowShown()) {
            ErrorLogHelper.logError(TAG, "now isVideoFloatMode, do not send ScanRequest, let float window deal with it");
            return false;
        }
        if (attendeeList == null) {
            ErrorLogHelper.logWarning(TAG, "mAttendeeList is null");
            return false;
        }
        if (flowVideoLayout == null) {
            ErrorLogHelper.logWarning(TAG, "flowVideoLayout is null");
            return false;
        }
        return true;
    }

    /**
     * Compares user ids position by position. A null or empty new list counts as unchanged, and a
     * size difference counts as changed without comparing ids; for example [1,2,3] against a new
     * [1,3,2] is changed.
     */
    private boolean isAttendeeListChanged(List newAttendeeList) {
        boolean flag = false;
        if (newAttendeeList != null && !newAttendeeList.isEmpty()) {
            if (newAttendeeList.size() != attendeeList.size()) {
                flag = true;
            } else {
                for (int index = 0; index < newAttendeeList.size(); index++) {
                    if (((AttendeeEntity) attendeeList.get(index)).getUserId()
                            != ((AttendeeEntity) newAttendeeList.get(index)).getUserId()) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    private static void onRootClick(View v) {
        ConfMessageHandler.getInstance().dispatchMessage(900002, null);
    }

    /**
     * Acts only when the host is InMeetingActivity. It does the same relayout as
     * handleConfigurationChanged but without the alive and in-conference checks and without
     * releasing surfaces.
     */
    private void refreshInMeetingLayout() {
        FragmentActivity hostActivity = getActivity();
        if (!(hostActivity instanceof InMeetingActivity)) {
            return;
        }
        if (flowVideoLayout == null || flowVideoLayout.getLayoutParams() == null) {
            return;
        }
        flowVideoLayout.initGridData(attendeeList.size());
        flowVideoLayout.updateLayout(hostActivity, DisplayUtils.getOrientation(hostActivity) == Configuration.ORIENTATION_LANDSCAPE, contentView, frameResIds);
        updateVideoViewsInfo();
    }

    public GalleryVideoFragment() {
    }

    /**
     * Tiles and the mode helper are created here, before the fragment is attached; a fragment made
     * with the no-arg constructor has no tiles and a null modeHelper, which onCreate and onDestroy
     * check for.
     */
    public static GalleryVideoFragment newInstance(List attendees, int pagerNo, GalleryLayoutType mode) {
        GalleryVideoFragment videoFragment = new GalleryVideoFragment();
        videoFragment.initVideoEntities(attendees, pagerNo, mode);
        videoFragment.initModeHelper();
        return videoFragment;
    }

    /**
     * The self tile is a LocalVideoInfoListener and every other tile a NormalVideoWatcher; allNum
     * is the attendee count and is given to empty tiles too.
     */
    private UserVideoPresenter createVideoView(int index, boolean isSelf, int userId, int allNum) {
        return isSelf ? new LocalVideoInfoListener(index, userId, allNum) : new NormalVideoWatcher(index, userId, allNum);
    }

    private void initVideoEntities(List attendees, int pagerNo, GalleryLayoutType mode) {
        galleryMode = mode;
        if (attendees != null) {
            attendeeList.addAll(attendees);
        }
        this.pagerNo = pagerNo;
        for (int index = 0; index < attendeeList.size(); index++) {
            AttendeeEntity attendeeEntity = (AttendeeEntity) attendeeList.get(index);
            UserVideoPresenter videoView = createVideoView(index, attendeeEntity.isSelf(),
                    attendeeEntity.getUserId(), attendeeList.size());
            videoViews.add(videoView);
        }
        // Pads with empty tiles of user id -1 up to maxVideoCount; when attendees already fill it,
        // this loop adds nothing.
        for (int index = attendeeList.size(); index < maxVideoCount; index++) {
            UserVideoPresenter videoView = createVideoView(index, false, -1, attendeeList.size());
            videoViews.add(videoView);
        }
    }

    private void setVideoViewsActive(boolean active) {
        for (UserVideoPresenter videoView : (List<UserVideoPresenter>) videoViews) {
            videoView.setUserVisibleHint(active);
        }
    }

    /**
     * Reuses existing tiles rather than creating new ones: a tile whose id differs from the
     * attendee at the same index gets that attendee's id, and later tiles up to maxVideoCount get
     * -1. For example, old ids [5,6,7] with a new list [5,8] give tile 1 the id 8 and tile 2 the
     * id -1.
     */
    private void refreshVideoViews(GalleryLayoutType mode) {
        galleryMode = mode;
        for (int index = 0; index < attendeeList.size(); index++) {
            if (index >= videoViews.size()) {
                break;
            }
            if (((AttendeeEntity) attendeeList.get(index)).getUserId()
                    != ((UserVideoPresenter) videoViews.get(index)).getUserId()) {
                UserVideoPresenter videoView = (UserVideoPresenter) videoViews.get(index);
                videoView.setUserId(((AttendeeEntity) attendeeList.get(index)).getUserId());
            }
        }
        for (int index = attendeeList.size(); index < maxVideoCount; index++) {
            if (index >= videoViews.size()) {
                break;
            }
            UserVideoPresenter videoView = (UserVideoPresenter) videoViews.get(index);
            videoView.setUserId(-1);
        }
    }

    /**
     * isFullScreen is read from the host's toolbar flags through isVideoOn when the host is a
     * MeetingView3, and is false for any other host. flowVideoLayout must be non-null here, since
     * every tile reads it.
     */
    private void updateVideoViewsInfo() {
        boolean isFullScreen;
        FragmentActivity activity = getActivity();
        if (activity instanceof MeetingView3) {
            MeetingView3 hostActivity = (MeetingView3) activity;
            isFullScreen = hostActivity.getToolbarStateFlags().isVideoOn();
        } else {
            isFullScreen = false;
        }
        for (UserVideoPresenter videoView : (List<UserVideoPresenter>) videoViews) {
            videoView.setThreshold(attendeeList.size());
            videoView.setToolbarEnabled(flowVideoLayout.isFitsInParent());
            videoView.updateToolbar(isFullScreen);
        }
    }

    /**
     * Releases each tile's surface but keeps the tile presenters; tiles are destroyed only in
     * releaseVideoViews from onDestroyView.
     */
    private void releaseVideoSurfaces() {
        if (videoViews == null) {
            return;
        }
        for (int index = 0; index < videoViews.size(); index++) {
            UserVideoPresenter viewEntity = (UserVideoPresenter) videoViews.get(index);
            if (viewEntity != null) {
                viewEntity.release();
            }
        }
    }

    @Override
    public void onPresenterReady() {
        startMultiStreamScan();
    }

    @Override
    public void startMultiStreamScan() {
        if (!canSendScanRequest()) {
            return;
        }
        ErrorLogHelper.logError(TAG, " startMultiStreamScanRequest. " + attendeeList.toString());
        SurfaceView surface;
        UserVideoPresenter videoView;
        List generalWatchItems = new ArrayList();
        // Fewer columns mean larger tiles, so a higher resolution is requested
        GeneralWatchResolutionLevel defaultResolutionLevel;
        int columnNum = flowVideoLayout.getColumnNum();
        if (columnNum == 1) {
            defaultResolutionLevel = GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH;
        } else if (columnNum == 2) {
            defaultResolutionLevel = GeneralWatchResolutionLevel.WATCH_RESOLUTION_STANDARD;
        } else if (columnNum == 3) {
            defaultResolutionLevel = GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH;
        } else {
            // With four or more columns, FUZZ is used when meeting info reports 90p support or is
            // missing; if meeting info reports no 90p support, the level falls back to SMOOTH.
            defaultResolutionLevel = GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ;
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if (meetingInfo != null) {
                ErrorLogHelper.logError(TAG, "isSupport 90p:" + meetingInfo.getIsSupport90P());
                if (!meetingInfo.getIsSupport90P()) {
                    defaultResolutionLevel = GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH;
                }
            }
        }
        for (int index = 0; index < attendeeList.size(); index++) {
            AttendeeEntity userEntity = (AttendeeEntity) attendeeList.get(index);
            if (userEntity == null) {
                continue;
            }
            surface = obtainSurfaceView(userEntity);
            // A missing surface ends the whole scan with no request sent, so one attendee without
            // a surface stops watching for every tile on the page.
            if (surface == null) {
                ErrorLogHelper.logWarning(TAG, "can't get a normal surface view from render manager");
                return;
            }
            ErrorLogHelper.logError(TAG, "get a normal surface view " + surface.hashCode() +
                    " handle " + RenderManager.getInstance().getViewIndex(surface));
            videoView = getVideoViewByUserId(userEntity.getUserId());
            if (videoView != null) {
                ErrorLogHelper.logError(TAG, "bind surface view " + surface.hashCode()
                        + " to video entity " + videoView.hashCode());
                videoView.setSurfaceView(surface);
            }
            // Remote users always get a watch item. The local user gets one only once its window
            // reports video ready, though its surface is already bound to its tile above.
            if (!userEntity.isSelf() || WindowFactory.getWindow().isVideoReady()) {
                GeneralWatchItemParamEx watchItem = new GeneralWatchItemParamEx();
                watchItem.setUserId(userEntity.getUserId());
                watchItem.setResolutionLevel(defaultResolutionLevel);
                watchItem.setSurfaceView(surface);
                watchItem.setWatchType(GeneralWatchType.NORMAL);

                generalWatchItems.add(watchItem);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (GeneralWatchItemParamEx p : (List<GeneralWatchItemParamEx>) generalWatchItems) {
            stringBuilder.append("GeneralWatch userId: ");
            stringBuilder.append(p.getUserId());
            stringBuilder.append(" surfaceView: ");
            stringBuilder.append(p.getSurfaceView().hashCode());
            stringBuilder.append(" resolutionLevel: ");
            stringBuilder.append(p.getResolutionLevel());
            stringBuilder.append(" watchType: ");
            stringBuilder.append(p.getWatchType());
        }
        ErrorLogHelper.logError(TAG, stringBuilder.toString());
        // One generalWatch call carries the whole page. Then the data-share watch parameter is set
        // with false at FUZZ, and the chosen level and the item count are reported.
        NativeSDK.getEvvoVexApi().generalWatch(generalWatchItems);
        PrivateSdkApi.getEvvoVexApi().setDataShareWatchParam(false, GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ);
        UtReporter.getInstance().reportEvent("ut_event_watch_info", defaultResolutionLevel.getValue(), generalWatchItems.size(), ViewMode.VIEW_MODE_GALLERY.getValue());
    }

    public void initModeHelper() {
        this.modeHelper = new BundleHandler(this);
    }

    public void updatePagerInfo(List attendees, GalleryLayoutType mode) {
        // Tiles are never added after creation, so a list longer than the tile list is rejected
        // and reported along with the conference id, if any.
        if (attendees != null && attendees.size() > videoViews.size()) {
            ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            String confID = confBaseInfo != null ? confBaseInfo.getConfId() : null;
            UtReporter.getInstance().reportEvent("ut_event_gallery_page_num_crash_observer", null, confID);
            ErrorLogHelper.logWarning(TAG, "updatePagerInfo invalid do not update");
            return;
        }
        // Must run before attendeeList is cleared, since it compares the new list against the old
        // one.
        boolean isAttendeeChanged = isAttendeeListChanged(attendees);
        attendeeList.clear();
        attendeeList.addAll(attendees);
        // The layout is redone and surfaces released before ids are reassigned. A new watch
        // request is sent only when the ids changed, so a rotation-only update keeps the current
        // watch.
        handleConfigurationChanged();
        refreshVideoViews(mode);
        if (isAttendeeChanged) {
            startMultiStreamScan();
        }
        ErrorLogHelper.logError(TAG, " updatePagerInfo is called, mPagerNo=" + pagerNo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, "enter onActivityCreated ");
        super.onActivityCreated(savedInstanceState);
        isViewInitFinished = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ErrorLogHelper.logError(TAG, " onConfigurationChanged orientation = " + newConfig.orientation +
                " mPagerNo: " + pagerNo);
        // Runs handleConfigurationChanged 100 ms later on the main thread instead of inside this
        // callback.
        MainThreadHandler.getInstance().postDelayed(this::handleConfigurationChanged, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreate  pagerNo = " + pagerNo +
                " mGalleryVideoMode: " + galleryMode);
        super.onCreate(savedInstanceState);
        if (modeHelper != null) {
            modeHelper.handleResult(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView, rootLayout and flowVideoLayout are looked up only on the first call; later
        // calls reuse them.
        if (contentView == null) {
            contentView = inflater.inflate(
                    R.layout.hwmconf_fragment_gallery_video_layout, container, false);
            rootLayout = contentView.findViewById(ViewIds.root_layout);
            rootLayout.setOnClickListener(v -> onRootClick(v));

            flowVideoLayout = contentView.findViewById(ViewIds.flow_video_layout);
        }
        bindVideoViews();
        int orientation = DisplayUtils.getOrientation(getActivity());
        if (flowVideoLayout != null && !attendeeList.isEmpty()) {
            flowVideoLayout.initGridData(attendeeList.size());
        }
        // Posted rather than called directly, so the relayout runs after onCreateView has returned
        // the view.
        MainThreadHandler.getInstance().post(this::handleConfigurationChanged);
        ErrorLogHelper.logError(TAG, " onCreateView savedInstanceState flag = " + pagerNo +
                " getUserVisibileHint = " + getUserVisibleHint() + " orientation = " + orientation);
        // Only the page whose pagerNo equals the host's getVideoMode() activates tiles and scans;
        // with no activity the current page defaults to 1. The host is cast to MeetingView3
        // without a check, so a host of any other type throws ClassCastException here.
        if (isUserVisible) {
            int mCurrPagerNo = 1;
            if (getActivity() != null) {
                MeetingView3 conf = (MeetingView3) getActivity();
                mCurrPagerNo = conf.getVideoMode();
            }
            ErrorLogHelper.logError(TAG, " onCreateView currPagerNo = " + mCurrPagerNo +
                    " pagerNo = " + pagerNo);
            if (mCurrPagerNo == pagerNo) {
                initViews();
                startMultiStreamScan();
            }
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isViewInitFinished = false;
        ErrorLogHelper.logError(TAG, " onDestroy pagerNo: " + pagerNo);
        if (modeHelper != null) {
            modeHelper.onComplete();
        }
    }

    @Override
    public void onDestroyView() {
        ErrorLogHelper.logError(TAG, " onDestroyView pagerNo: " + pagerNo);
        super.onDestroyView();
        // Tiles are destroyed with the view, but the list is kept, so the next onCreateView binds
        // the same presenters to new frames.
        releaseVideoViews();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        ErrorLogHelper.logError(TAG, " onMultiWindowModeChanged isInMultiWindowMode : " + isInMultiWindowMode);
        // Only entering multi-window mode triggers a relayout; leaving it does nothing here.
        if (isInMultiWindowMode) {
            MainThreadHandler.getInstance().post(this::refreshInMeetingLayout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        ErrorLogHelper.logError(TAG, " isViewInitFinished: " + isViewInitFinished +
                " isVisibleToUser: " + isVisibleToUser + " mPageNo: " + pagerNo);
        // Needs both a visible page and a finished onActivityCreated. Hiding the page only
        // deactivates the tiles and sends no new watch request.
        if (isViewInitFinished && isUserVisible) {
            initViews();
            startMultiStreamScan();
        }
        if (!isVisibleToUser) {
            setVideoViewsActive(false);
        }
    }
}
