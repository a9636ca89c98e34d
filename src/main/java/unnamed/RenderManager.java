/*
 * Singleton that creates the SurfaceViews for local, virtual-background, main remote, composite,
 * data and grid remote video, and tells the device manager API which render index each uses and
 * how it should be displayed. All render ids come from the renderer handler for the current server
 * type, so initRender sets confServerType before creating views, and unInitRender releases views
 * before resetting that type. Grid handles live in remoteViewIndexes. setGeneralWatchItems
 * rebuilds which of them are taken, and getSurfaceViewForUser hands them out. Surface size changes
 * reach applyAutoAdaptRender, which only sends a render's orientation when it differs from the
 * last one sent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.common.AuxManager;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.enums.PncType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndOrientation;
import com.huawei.hwmsdk.enums.VideoWndType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.VideoControlParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.RemoteVideoRenderInfo;
import com.huawei.hwmsdk.model.result.VideoRenderDisplayModeInfo;
import com.huawei.hwmsdk.model.result.VideoWndBasicInfo;
import com.huawei.media.video.ViERenderer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 视频渲染辅助类
 */
public class RenderManager {

    /**
     * Registered on each created view's holder. It logs the surface lifecycle and, when autoAdapt
     * is set, passes every new size for its render index to the singleton. The view is held
     * weakly, so the callback does not keep a released view reachable.
     */
    private static class SurfaceCallback implements SurfaceHolder.Callback {
        private final int renderIndex;
        private final boolean autoAdapt;
        private final WeakReference<SurfaceView> viewRef;

        public SurfaceCallback(SurfaceView view, int renderIndex, boolean autoAdapt) {
            viewRef = new WeakReference<>(view);
            this.renderIndex = renderIndex;
            this.autoAdapt = autoAdapt;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            ErrorLogHelper.logError("RenderManager", " surfaceCreated " + renderIndex + " surface: " + (holder == null ? "" : holder.getSurface()));
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // If the view has already been collected, pos stays at 0*0 and only the log line is
            // affected.
            int[] pos = new int[2];
            SurfaceView view = viewRef.get();
            if (view != null) {
                view.getLocationOnScreen(pos);
            }
            ErrorLogHelper.logError("RenderManager", " surfaceChanged " + renderIndex + " surface: " + (holder == null ? "" : holder.getSurface()) + " width: " + width + " height: " + height + " locationOnScreen:" + pos[0] + "*" + pos[1]);
            if (autoAdapt) {
                // A static nested class has no outer instance, so it reaches the singleton through
                // getInstance.
                RenderManager.getInstance().applyAutoAdaptRender(width, height, renderIndex);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            ErrorLogHelper.logError("RenderManager", " surfaceDestroyed " + renderIndex + " surface: " + (holder == null ? "" : holder.getSurface()));
        }
    }

    /**
     * 非平板终端远端渲染每行的数目
     */
    private static final int CAMERA_MAX_NUM_PER_ROW = 3;

    /**
     * 平板及SmartRooms远端渲染每行的数目
     */
    private static final int PC_MAX_NUM_PER_ROW = 4;

    /**
     * 视频渲染最大数目
     */
    private static final int CAMERA_MAX_NUM = PC_MAX_NUM_PER_ROW * PC_MAX_NUM_PER_ROW;

    /**
     * 视频流控-视频流控-视频开始发送/接收码流
     */
    private static final int VIDEO_START_ENCODE = 0x04;
    /**
     * 视频流控-视频停止发送/接收码流
     */
    private static final int VIDEO_STOP_ENCODE = 0x08;

    /**
     * RTC 下渲染索引的偏移量
     */
    private static final int RENDER_ID_OFFSET = 10000;

    /**
     * 本地视频窗口类型
     */
    private static final int WND_TYPE_LOCAL = 1;

    /**
     * 远端视频窗口类型
     */
    private static final int WND_TYPE_REMOTE = 0;

    /**
     * Created lazily by getInstance and never cleared, so unInitRender leaves the same instance in
     * place for the next initRender.
     */
    private static RenderManager instance;
    /**
     * Render ids of the grid remote views, in the order initVideoRender created them.
     * assignRemoteHandle scans them in this order, so earlier views are handed out first.
     */
    private final List remoteViewIndexes = new ArrayList();
    /**
     * Grid render ids currently taken. It holds ids without the RTC offset, since
     * setGeneralWatchItems strips it before adding.
     */
    private final List usedRemoteHandles = new LinkedList();
    /**
     * Maps a user id to the grid view already rendering that user. Entries are removed as soon as
     * getSurfaceViewForUser hands the view out.
     */
    private final Map userViewMap = new HashMap();
    /**
     * The last orientation sent by applyAutoAdaptRender for each render index. It is cleared on
     * reset, so the first size change of every render is always sent.
     */
    private final Map renderOrientations = new HashMap();
    /**
     * Set by initVideoRender and set back to null by releaseViews. Before init, getLocalView
     * returns null and getLocalIndex asks the renderer for the id of a null view.
     */
    private SurfaceView localView;
    private SurfaceView virtualBackgroundView;
    private SurfaceView remoteLargeView;

    /**
     * 合成码流显示view
     */
    private SurfaceView compositeView;
    /**
     * Set at the start of initVideoRender so a second call returns early, and cleared by
     * resetState. While it is false, setDisplayMode only stores the modes.
     */
    private boolean videoInited = false;
    /**
     * Only created on the rooms client, by initDataRender. Its presence makes releaseViews release
     * the MCU renderer.
     */
    private SurfaceView dataView;
    private boolean dataInited = false;
    /**
     * Default modes: local video cropped, remote auto adapted. Only setDisplayMode changes them,
     * and resetState does not restore them.
     */
    private VideoWndDisplayMode localDisplayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP;
    private VideoWndDisplayMode remoteDisplayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
    /**
     * Selects the renderer handler for every getCurrentRenderer call. releaseViews relies on it
     * still holding the value used at creation, which is why unInitRender resets it only after
     * releasing.
     */
    private ConfServerType confServerType = ConfServerType.MMR;
    /**
     * 标记数据会议的类型，与普通会议的会议类型可能不同
     */
    private ConfServerType dataConfServerType = ConfServerType.MMR;

    /**
     * Each call looks the handler up again, so changing confServerType immediately redirects all
     * later id and view lookups.
     */
    private VideoViewFactory getCurrentRenderer() {
        return RendererFactory.getHandler(this.confServerType);
    }

    /**
     * 当布局中的SufaceView大小有变化的时候，可以调用此接口通知SDK
     */
    private void applyAutoAdaptRender(int surfaceWidth, int surfaceHeight, int render) {
        int currentWidth = surfaceWidth;
        int currentHeight = surfaceHeight;

        if (render <= 0) {
            ErrorLogHelper.logWarning("RenderManager", " The render is illegal. ");
            return;
        }

        if ((currentWidth <= 0) || (currentHeight <= 0)) {
            ErrorLogHelper.logWarning("RenderManager", " The width or height are illegal. ");
            return;
        }

        if (this.remoteDisplayMode != VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT) {
            return;
        }

        VideoWndOrientation videoWndOrientation;

        if (currentWidth >= currentHeight) {
            videoWndOrientation = VideoWndOrientation.VIDEO_WND_LANDSCAPE;
        } else {
            videoWndOrientation = VideoWndOrientation.VIDEO_WND_PORTRAIT;
        }

        // 横竖屏不变时不设置
        if (renderOrientations.get(render) == videoWndOrientation) {
            return;
        }
        // Recorded before the SDK call, so a failed call is not retried until the orientation
        // flips.
        renderOrientations.put(render, videoWndOrientation);

        RemoteVideoRenderInfo remoteVideoRenderInfo = new RemoteVideoRenderInfo();
        remoteVideoRenderInfo.setRender(render);
        remoteVideoRenderInfo.setOrientation(videoWndOrientation);

        SDKERR ret = PrivateSdkApi.getDeviceMgrApi()
            .setRemoteVideoRender2(remoteVideoRenderInfo);
        if (ret != SDKERR.SDKERR_SUCCESS) {
            ErrorLogHelper.logWarning("RenderManager", " setRemoteVideoRender is failed, currentVideoWndRotation = " + videoWndOrientation + ", render = "
                + render);
        }
    }

    /**
     * 视频流控
     *
     * @param module    指定模块，如：本地编码等
     * @param operation 指定操作，如：开启、停止等
     * @return 返回状态码
     */
    private int videoControl(int module, int operation) {
        VideoControlParam videoControlParam = new VideoControlParam();
        videoControlParam.setModule(module);
        videoControlParam.setOperation(operation);

        // Returns the status code's integer value. The SDKERR itself is not kept.
        return PrivateSdkApi.getDeviceMgrApi()
            .videoControl2(videoControlParam)
            .getValue();
    }

    /**
     * 分配未使用的远端窗口句柄
     *
     * @return 窗口句柄，未找到时返回0
     */
    private int assignRemoteHandle() {
        int findHandle = 0;
        boolean handleFindSuccess = false;
        ErrorLogHelper.logError("RenderManager", "assignRemoteHandle before assign : "  + usedRemoteHandles.toString());
        for (int i = 0; i < remoteViewIndexes.size(); i++) {
            findHandle = (Integer) remoteViewIndexes.get(i);
            // 未被使用的窗口句柄
            if (!usedRemoteHandles.contains(findHandle)) {
                handleFindSuccess = true;
                break;
            }
        }
        // When no id is free, findHandle still holds the last id scanned, so the flag decides the
        // result rather than the value.
        if (!handleFindSuccess) {
            ErrorLogHelper.logError("RenderManager", "assignRemoteHandle not found unused handle ");
            return 0;
        }
        usedRemoteHandles.add(findHandle);
        return findHandle;
    }

    /**
     * 释放合成码流窗口
     */
    private void clearCompositeView() {
        ErrorLogHelper.logError("RenderManager", " clearCompositeSurfaceView ");
        if (compositeView != null) {
            // SmartRooms 下不隐藏多方组合显示窗口
            if (!isSmartRooms()) {
                compositeView.setVisibility(View.GONE);
            }
            compositeView = null;
        }
    }

    /**
     * Gives 16 grid views for the rooms client or a tablet (four rows of four) and 9 otherwise
     * (three rows of three).
     */
    private int getRemoteRenderCount(Context context) {
        if (isSmartRooms()) {
            return CAMERA_MAX_NUM;
        }
        if (DisplayUtils.isTablet(context)) {
            return CAMERA_MAX_NUM;
        }
        return CAMERA_MAX_NUM_PER_ROW * CAMERA_MAX_NUM_PER_ROW;
    }

    private boolean isSmartRooms() {
        return SdkPreInit.getInstance()
            .getClientType() == ClientType.CLIENT_SAMRTROOMS;
    }

    /**
     * Provides the second argument to createRemoteView. It is false only on the rooms client when
     * CallConfig2 reports echo cancellation enabled.
     */
    private boolean isCloudRenderAllowed() {
        if (isSmartRooms()) {
            return !CallConfig2.isEchoCancellationEnabled();
        }
        return true;
    }

    /**
     * Clearing renderOrientations makes the next size change of every render send its orientation
     * again. confServerType returns to MMR for the next initRender.
     */
    private void resetState() {
        videoInited = false;
        dataInited = false;
        renderOrientations.clear();
        confServerType = ConfServerType.MMR;
    }

    /**
     * Hides each view except on the rooms client, then drops the references. The grid loop must
     * run before getCurrentRenderer().release(), because it looks the views up through that same
     * renderer.
     */
    private void releaseViews() {
        if (null != localView) {
            if (!isSmartRooms()) {
                localView.setVisibility(View.GONE);
            }
            localView = null;
        }

        if (null != virtualBackgroundView) {
            if (!isSmartRooms()) {
                virtualBackgroundView.setVisibility(View.GONE);
            }
            virtualBackgroundView = null;
        }

        if (null != remoteLargeView) {
            if (!isSmartRooms()) {
                remoteLargeView.setVisibility(View.GONE);
            }
            remoteLargeView = null;
        }

        clearCompositeView();

        // release remoteSurfaceView
        for (int i = 0; i < remoteViewIndexes.size(); i++) {
            Object item = getCurrentRenderer().getItem((Integer) remoteViewIndexes.get(i));
            if (item instanceof SurfaceView) {
                SurfaceView tempView = (SurfaceView) item;
                if (!isSmartRooms()) {
                    tempView.setVisibility(View.GONE);
                }
            }
        }

        if (null != dataView) {
            // The data view's renderer is released through the MCU handler, whatever type created
            // it.
            RendererFactory.getHandler(ConfServerType.MCU)
                .release();
            dataView = null;
        }

        getCurrentRenderer().release();
        // Emptying the tracking lists last means no handle or user mapping outlives the views it
        // referred to.
        usedRemoteHandles.clear();
        remoteViewIndexes.clear();
        userViewMap.clear();
    }

    /**
     * The composite view auto-adapts to size changes, the same as grid and main remote views.
     */
    private SurfaceView createCompositeView(Context context) {
        SurfaceView view = getCurrentRenderer().createRemoteView(context, true);
        int compositeIndex = getCurrentRenderer().getRenderId(view);
        view.getHolder()
            .addCallback(new SurfaceCallback(view, compositeIndex, true));
        return view;
    }

    /**
     * Both the view and its id come from the handler for dataConfServerType, not confServerType,
     * so initDataRender must resolve that type first. Size changes are only logged.
     */
    private SurfaceView createDataView(Context context) {
        SurfaceView view = RendererFactory.getHandler(dataConfServerType)
            .createRemoteView(context, true);
        int index = RendererFactory.getHandler(dataConfServerType)
            .getRenderId(view);
        view.getHolder()
            .addCallback(new SurfaceCallback(view, index, false));
        return view;
    }

    /**
     * The rooms client gets a renderer local view; other clients get a remote-type view. Both are
     * placed as a media overlay above other video surfaces, and size changes are only logged.
     */
    private SurfaceView createLocalView(Context context) {
        SurfaceView view = null;

        if (isSmartRooms()) {
            view = getCurrentRenderer().createLocalView(context, true);
        } else {
            view = getCurrentRenderer().createRemoteView(context, true);
        }

        view.setZOrderOnTop(false);
        view.setZOrderMediaOverlay(true);

        final int index = getCurrentRenderer().getRenderId(view);
        view.getHolder()
            .addCallback(new SurfaceCallback(view, index, false));
        return view;
    }

    /**
     * Used for the virtual background, the main remote view and every grid view; each one
     * auto-adapts.
     */
    private SurfaceView createRemoteView(Context context) {
        SurfaceView view = getCurrentRenderer().createRemoteView(context, isCloudRenderAllowed());
        final int index = getCurrentRenderer().getRenderId(view);
        view.getHolder()
            .addCallback(new SurfaceCallback(view, index, true));
        return view;
    }

    private ConfServerType resolveDataConfServerType() {
        // A PNC type of NETATE selects MCU for data conferences; any other type selects MMR.
        return getPncType() == PncType.PNC_TYPE_NETATE ? ConfServerType.MCU : ConfServerType.MMR;
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized RenderManager getInstance() {
        if (null == instance) {
            instance = new RenderManager();
        }
        return instance;
    }

    /**
     * 根据选看列表记录已占用的远端窗口
     *
     * @param generalWatchItemParamList 选看列表
     */
    public synchronized void setGeneralWatchItems(List generalWatchItemParamList) {
        if (generalWatchItemParamList == null) {
            ErrorLogHelper.logWarning("RenderManager", "generalWatchItemParamList == null");
            return;
        }

        usedRemoteHandles.clear();

        userViewMap.clear();
        final int remoteRender = getRemoteLargeIndex();
        final int compositeIndex = getCompositeIndex();
        Iterator it = generalWatchItemParamList.iterator();
        while (it.hasNext()) {
            GeneralWatchItemParam generalWatchItemParam = (GeneralWatchItemParam) it.next();
            if (generalWatchItemParam.getWatchType() == GeneralWatchType.WB
                    || generalWatchItemParam.getWatchType() == GeneralWatchType.AUX) {
                continue;
            }
            int render = generalWatchItemParam.getRender();
            // 去掉渲染索引的偏移量
            if (render >= RENDER_ID_OFFSET) {
                final int remoteRenderId = render - RENDER_ID_OFFSET;
                render = remoteRenderId;
            }
            // 远端大窗口占用的render不能被使用
            if (render == remoteRender) {
                continue;
            }
            if (render == compositeIndex) {
                continue;
            }
            usedRemoteHandles.add(render);

            final SurfaceView renderView = (SurfaceView) getCurrentRenderer().getItem(render);
            // If two items name the same user, the later item's view replaces the earlier one in
            // the map, but both renders stay marked as used.
            userViewMap.put(generalWatchItemParam.getUserId(), renderView);
        }
    }

    /**
     * 设置本地渲染surfaceView的索引
     */
    public void setLocalSurfaceView() {
        if (!ViERenderer.isEnablePreviewViaVo()) {
            return;
        }
        int index = getCurrentRenderer().getRenderId(localView);
        ErrorLogHelper.logError("RenderManager", "setLocalSurfaceView index: " + index);
        PrivateSdkApi.getDeviceMgrApi()
            .setVideoPreview2(index);
    }

    /**
     * 设置本地预览是否通过VO渲染
     *
     * @param enable 是否开启
     */
    public void setEnableLocalPreviewViaVo(boolean enable) {
        ErrorLogHelper.logError("RenderManager", "setEnableLocalPreviewViaVo: " + enable);
        ViERenderer.setEnablePreviewViaVo(enable);
    }

    /**
     * 初始化渲染
     */
    public void initRender(Context context, ConfServerType serverType) {

        ErrorLogHelper.logError("RenderManager", " initRender confServerType: " + serverType);

        this.confServerType = serverType;
        initVideoRender(context);
        setVideoWindow();
        setLocalSurfaceView();
    }

    /**
     * 为数据会议分配资源
     */
    public void initDataRender(Context context) {
        if (!isSmartRooms()) {
            return;
        }

        if (dataInited) {
            ErrorLogHelper.logFatal("RenderManager", "initDataRender data render is already init.");
            return;
        }
        dataInited = true;

        dataConfServerType = resolveDataConfServerType();

        dataView = createDataView(context);
        int index = RendererFactory.getHandler(dataConfServerType)
            .getRenderId(dataView);

        setSharePreview();

        ErrorLogHelper.logError("RenderManager", " initDataRender data index: " + index + " , dataConfServerType : " + dataConfServerType);
    }

    /**
     * 初始化SurfaceView
     */
    public void initVideoRender(Context context) {

        if (videoInited) {
            ErrorLogHelper.logFatal("RenderManager", "initVideoRender video render is already init.");
            return;
        }

        ErrorLogHelper.logError("RenderManager", "start initVideoRender ");

        videoInited = true;

        StringBuilder sb = new StringBuilder();
        sb.append("initVideoRender");

        // 本地视频
        localView = createLocalView(context);
        sb.append(" local index: ").append(getLocalIndex());

        // 虚拟背景
        virtualBackgroundView = createRemoteView(context);
        sb.append("cloud virtual background local index: ")
            .append(getVirtualBackgroundIndex());

        // 远端主窗口
        remoteLargeView = createRemoteView(context);
        sb.append(" remote large index: ")
            .append(getRemoteLargeIndex());

        // 多方组合显示窗口
        if (isSmartRooms()) {
            // Only the rooms client gets a composite view; elsewhere getCompositeIndex asks the
            // renderer for the id of a null view.
            compositeView = createCompositeView(context);

            sb.append(" composite index: ")
                .append(getCompositeIndex());
        }

        // 远端多方画面
        int remoteRenders = getRemoteRenderCount(context);
        sb.append(" remote: ");
        for (int i = 0; i < remoteRenders; i++) {
            SurfaceView remoteView = createRemoteView(context);
            int index = getCurrentRenderer().getRenderId(remoteView);
            remoteViewIndexes.add(index);
            sb.append("[index = ")
                .append(index)
                .append("]");
        }
        ErrorLogHelper.logError("RenderManager", sb.toString());

        ErrorLogHelper.logError("RenderManager", "end initVideoRender ");
    }

    /**
     * 反初始化渲染
     */
    public void unInitRender() {
        ErrorLogHelper.logError("RenderManager", "start unInitRender ");
        releaseViews();
        resetState();
        ErrorLogHelper.logError("RenderManager", "end unInitRender ");
    }

    /**
     * 设置视频显示模式
     *
     * @param isLandscape 为0时本地和远端均使用黑边模式
     */
    public void setDisplayModeByFlag(int isLandscape) {
        VideoWndDisplayMode localMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP;
        VideoWndDisplayMode remoteMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
        if (isLandscape == 0) {
            localMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_BLACK_BORDER;
            remoteMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_BLACK_BORDER;
        }

        setDisplayMode(localMode, remoteMode);
    }

    /**
     * A null argument keeps that side's current mode, and two nulls return success without any
     * change. Modes are pushed to the SDK immediately only after video init; otherwise initRender
     * applies them later through updateVideoWindows.
     */
    public SDKERR setDisplayMode(VideoWndDisplayMode localRenderDisPlayMode,
        VideoWndDisplayMode remoteRenderDisPlayMode) {
        ErrorLogHelper.logError("RenderManager", "localRenderDisPlayMode:" + localRenderDisPlayMode
            + " remoteRenderDisPlayMode:" + remoteRenderDisPlayMode);
        if (localRenderDisPlayMode != null || remoteRenderDisPlayMode != null) {
            if (localRenderDisPlayMode != null) {
                localDisplayMode = localRenderDisPlayMode;
            }
            if (remoteRenderDisPlayMode != null) {
                remoteDisplayMode = remoteRenderDisPlayMode;
            }
        } else {
            return SDKERR.SDKERR_SUCCESS;
        }

        if (videoInited) {
            return applyDisplayModes();
        }

        return SDKERR.SDKERR_SUCCESS;
    }

    public void updateLocalWindow() {
        updateVideoWindow(WND_TYPE_LOCAL,
            getLocalIndex(),
            getLocalView(),
            localDisplayMode);
    }

    /**
     * The local mode is applied first, and a failure there returns before the remote mode is
     * tried.
     */
    public SDKERR applyDisplayModes() {
        SDKERR ret = setVideoDisplayMode(WND_TYPE_LOCAL,
            localDisplayMode,
            getLocalIndex());
        if (ret != SDKERR.SDKERR_SUCCESS) {
            return ret;
        }

        return setVideoDisplayMode(WND_TYPE_REMOTE,
            remoteDisplayMode,
            getRemoteLargeIndex());

    }

    /**
     * 刷新视频窗口
     *
     * @param videoWndSizeType 视频窗口类型
     * @param index            渲染索引
     * @param remoteview       视频视图
     * @param displayMode      窗口显示模式
     */
    public void updateVideoWindow(int videoWndSizeType, int index,
        SurfaceView remoteview,
        VideoWndDisplayMode displayMode) {
        ErrorLogHelper.logError("RenderManager",
            "enter updateVideoWindow videoWndType: " + videoWndSizeType + " index: " + index
                + " displayType: " + displayMode);

        if (index == -1) {
            return;
        }

        VideoWndBasicInfo videoWndBasicInfo = new VideoWndBasicInfo();
        videoWndBasicInfo.setDisplayType(displayMode);
        videoWndBasicInfo.setRender(index);
        videoWndBasicInfo.setWndSizeType(videoWndSizeType);

        if (isRtc()) {
            videoWndBasicInfo.setRender(RENDER_ID_OFFSET + index);
            videoWndBasicInfo.setRenderView(remoteview);
        }
        // 刷新视频窗口
        PrivateSdkApi.getDeviceMgrApi()
            .setVideoWindow2(1, videoWndBasicInfo);

        setVideoDisplayMode(videoWndSizeType, displayMode, index);
    }

    /**
     * 刷新所有视频窗口
     */
    public void updateVideoWindows() {
        // 本地画面窗口
        updateVideoWindow(WND_TYPE_LOCAL,
            getLocalIndex(),
            getLocalView(),
            localDisplayMode);
        // 虚拟背景窗口
        updateVideoWindow(WND_TYPE_REMOTE,
            getVirtualBackgroundIndex(),
            getVirtualBackgroundView(),
            remoteDisplayMode);

        // 远端主窗口
        int remoteIndex = getRemoteLargeIndex();
        setVideoDisplayMode(WND_TYPE_REMOTE,
            remoteDisplayMode,
            remoteIndex);
        updateVideoWindow(WND_TYPE_REMOTE,
            remoteIndex,
            getSurfaceView(remoteIndex),
            remoteDisplayMode);

        for (int i = 0; i < remoteViewIndexes.size(); i++) {
            updateVideoWindow(WND_TYPE_REMOTE,
                (Integer) remoteViewIndexes.get(i),
                getSurfaceView((Integer) remoteViewIndexes.get(i)),
                remoteDisplayMode);
        }
    }

    public void setVideoWindow() {
        ErrorLogHelper.logError("RenderManager", " setVideoWindows ");
        updateVideoWindows();
    }

    /**
     * 获取SurfaceView
     *
     * @param index 渲染索引
     * @return SurfaceView
     */
    public SurfaceView getSurfaceView(int index) {
        return (SurfaceView) getCurrentRenderer().getItem(index);
    }

    /**
     * 设置视频窗口显示方式
     *
     * @param videoWndSizeType 视频窗口类型
     * @param displayMode      显示方式
     * @param index            渲染索引
     * @return 返回状态码，参见 {@link SDKERR}
     */
    public SDKERR setVideoDisplayMode(int videoWndSizeType, VideoWndDisplayMode displayMode,
        int index) {
        VideoRenderDisplayModeInfo modeInfo = new VideoRenderDisplayModeInfo();
        VideoWndOrientation videoWndOrientation = null;
        int originalOrientation =
            SdkPreInit.getInstance()
                .getApplication()
                .getResources()
                .getConfiguration().orientation;
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (currentActivity != null && DisplayUtils.isMagicWindowMode(currentActivity)) {
            videoWndOrientation = VideoWndOrientation.VIDEO_WND_LANDSCAPE;
        } else if (originalOrientation == Configuration.ORIENTATION_PORTRAIT) {
            videoWndOrientation = VideoWndOrientation.VIDEO_WND_PORTRAIT;
        } else {
            videoWndOrientation = VideoWndOrientation.VIDEO_WND_LANDSCAPE;
        }

        if (videoWndSizeType == WND_TYPE_LOCAL) {
            modeInfo.setRenderType(VideoWndType.VIDEO_WND_LOCAL);
            modeInfo.setDisplayType(displayMode);
        } else if (videoWndSizeType == WND_TYPE_REMOTE) {
            modeInfo.setRenderType(VideoWndType.VIDEO_WND_REMOTE);
            modeInfo.setDisplayType(displayMode);

            // 其它渲染类型不需要设置旋转
            RemoteVideoRenderInfo remoteVideoRenderInfo = new RemoteVideoRenderInfo();
            remoteVideoRenderInfo.setRender(index);
            remoteVideoRenderInfo.setOrientation(videoWndOrientation);

            SDKERR remoteret = PrivateSdkApi.getDeviceMgrApi()
                .setRemoteVideoRender2(remoteVideoRenderInfo);
            if (remoteret != SDKERR.SDKERR_SUCCESS) {
                ErrorLogHelper.logWarning("RenderManager", "setRemoteVideoRender failed videoWndOrientation = " + videoWndOrientation
                    + " displayType = " + displayMode);
            }
        }

        SDKERR res = PrivateSdkApi.getDeviceMgrApi()
            .setVideoDisplayMode2(modeInfo);

        if (res != SDKERR.SDKERR_SUCCESS) {
            ErrorLogHelper.logWarning("RenderManager", "setVideoDisplayMode failed windowType = " + videoWndSizeType
                + " displayType = " + displayMode);
        }

        return res;
    }

    /**
     * 判断是否是本地视频view，包括虚拟背景
     */
    public boolean isLocalView(SurfaceView surfaceView) {
        return surfaceView == localView || surfaceView == virtualBackgroundView;
    }

    /**
     * 设置共享预览画面
     */
    public void setSharePreview() {
        if (!isSmartRooms()) {
            ErrorLogHelper.logFatal("RenderManager", " setSharePreview not SmartRooms do nothing ");
            return;
        }
        if (AuxManager.getIns()
            .getConfHandle() == 0) {
            ErrorLogHelper.logWarning("RenderManager", " setSharePreview conf handle is 0 ");
            return;
        }
        if (dataView == null) {
            ErrorLogHelper.logFatal("RenderManager", "initDataRender data render is not init.");
            return;
        }

        int rindex = getDataRenderIndex();
        ErrorLogHelper.logError("RenderManager", " setSharePreview dataRenderIndex: " + rindex);

        PrivateSdkApi.getConfShareApi()
            .setSharePreview2(rindex);
    }

    public boolean isVideoInited() {
        return videoInited;
    }

    /**
     * 获取会议服务器类型
     */
    public ConfServerType getConfServerType() {
        return confServerType;
    }

    /**
     * 是否为RTC会议
     */
    public boolean isRtc() {
        return confServerType == ConfServerType.RTC;
    }

    /**
     * 获取数据会议的渲染索引
     *
     * @return 渲染索引
     */
    public int getDataRenderIndex() {
        int dataIndex = RendererFactory.getHandler(dataConfServerType)
            .getRenderId(dataView);

        return dataIndex;
    }

    /**
     * 获取view的渲染索引
     */
    public int getViewIndex(SurfaceView surfaceView) {
        return getCurrentRenderer().getRenderId(surfaceView);
    }

    /**
     * 获取本地视频view
     */
    public SurfaceView getLocalView() {
        return localView;
    }

    public int getLocalIndex() {
        return getCurrentRenderer().getRenderId(localView);
    }

    /**
     * 为用户获取渲染窗口，没有可用窗口时返回null
     */
    public synchronized SurfaceView getSurfaceViewForUser(int userId) {
        SurfaceView view = (SurfaceView) userViewMap.get(userId);
        if (view != null) {
            ErrorLogHelper.logError("RenderManager", "userId already exist, return surface view from map");
            userViewMap.remove(userId);
            return view;
        }

        int handle = assignRemoteHandle();
        if (handle != 0) {
            ErrorLogHelper.logError("RenderManager", "return unused surface view");
            return getSurfaceView(handle);
        } else if (userViewMap.size() != 0) {
            ErrorLogHelper.logError("RenderManager", "no unused surface view, return a used surface view");
            Iterator<Integer> iterator = userViewMap.keySet().iterator();
            Integer key = iterator.next();
            view = (SurfaceView) userViewMap.get(key);
            userViewMap.remove(key);
        } else {
            ErrorLogHelper.logError("RenderManager", "run out of surface view, return null");
        }
        return view;
    }

    /**
     * Returns HRTP unless the call is kept. A kept call in an MCU meeting, or with no meeting info
     * (which defaults to MCU), gives NETATE. Otherwise the corporate data-conference setting is
     * used, defaulting to NETATE when that config is missing.
     */
    public PncType getPncType() {
        if (!PrivateSdkApi.needKeepCall()) {
            return PncType.PNC_TYPE_HRTP;
        }

        ConfServerType confServerType = ConfServerType.MCU;

        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi()
            .getMeetingInfo();
        if (null != confBaseInfo) {
            confServerType = confBaseInfo.getConfServerType();
        }

        if (confServerType == ConfServerType.MCU) {
            return PncType.PNC_TYPE_NETATE;
        }

        PncType pncType = PncType.PNC_TYPE_NETATE;
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi()
            .getCorpConfigInfo();
        if (null != corpConfigParam) {
            pncType = corpConfigParam.getPncTypeDataConf();
        } else {
            ErrorLogHelper.logFatal("RenderManager", "corpConfigParam is null when get pnc type");
        }

        return pncType;
    }

    public int getCompositeIndex() {
        return getCurrentRenderer().getRenderId(compositeView);
    }

    public int getVirtualBackgroundIndex() {
        return getCurrentRenderer().getRenderId(virtualBackgroundView);
    }

    public SurfaceView getVirtualBackgroundView() {
        return virtualBackgroundView;
    }

    public int getRemoteLargeIndex() {
        return getCurrentRenderer().getRenderId(remoteLargeView);
    }

    public SurfaceView getRemoteLargeView() {
        return remoteLargeView;
    }

    public VideoWndDisplayMode getRemoteDisplayMode() {
        return remoteDisplayMode;
    }

    public void setRenderOptions(boolean remoteUseMediaCodecPreview, boolean enableLocalPreviewViaVo,
        Context context) {
        // Only takes effect on the rooms client; elsewhere all three options are ignored.
        if (isSmartRooms()) {
            ViERenderer.setRemoteRenderUseMediaCodecPreview(remoteUseMediaCodecPreview);
            setEnableLocalPreviewViaVo(enableLocalPreviewViaVo);
            ViERenderer.setApplicationContext(context);
        }
    }


    /**
     * 设置视频模块的开启状态
     *
     * @param videoControl 视频模块
     * @param enable       是否开启
     */
    public void setVideoModuleEnabled(int videoControl, boolean enable) {
        int operation = enable ? VIDEO_START_ENCODE : VIDEO_STOP_ENCODE;
        VideoControlParam videoControlParam = new VideoControlParam();
        videoControlParam.setModule(videoControl);
        videoControlParam.setOperation(operation);
        PrivateSdkApi.getDeviceMgrApi()
            .videoControl2(videoControlParam);
    }

    /**
     * 控制视频模块
     *
     * @param module 模块类型
     * @param enable 是否开启
     * @return 返回状态码
     */
    public int controlVideoModule(int module, boolean enable) {
        int operation = enable ? VIDEO_START_ENCODE : VIDEO_STOP_ENCODE;
        return videoControl(module, operation);
    }
}
