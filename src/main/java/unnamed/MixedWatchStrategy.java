/*
 * Builds lists of video watch items and sends each list to the native SDK in one generalWatch
 * call. The two speaker methods add a main stream when a remote large view exists, and an aux
 * stream when asked for and the data conference is connected. startWatch can also add a standby
 * main stream at the other resolution. The start methods pass their list through
 * WatchStrategyHelper.processWatchList before sending, except startMultiPicWatch. When a main item
 * was built, startMaxSpeakerWatch and startWatch report its resolution afterwards.
 */
package unnamed;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MixedWatchStrategy {

    /**
     * Reports nothing when no main item was built (for example, no remote large view) or when it
     * carries no resolution level. The mode is FLOAT while the video float window is shown,
     * otherwise PIP.
     */
    private static void applyWatchResolution(GeneralWatchItemParamEx main) {
        if (main != null && main.getResolutionLevel() != null) {
            ViewMode mode = FloatWindowManager.getInstance().isVideoFloatWindowShown() ? ViewMode.VIEW_MODE_FLOAT : ViewMode.VIEW_MODE_PIP;
            UtReporter.getInstance().reportEvent("ut_event_watch_resolution", main.getResolutionLevel().getValue(), 1, mode.getValue());
        }
    }

    /**
     * 发起最大发言人订阅请求
     */
    public static void startMaxSpeakerWatch(GeneralWatchResolutionLevel resolution, VideoType... types) {
        ErrorLogHelper.logError("MixedWatchStrategy", " startMaxSpeakerWatchRequest ");
        GeneralWatchItemParamEx main = null;
        List<GeneralWatchItemParamEx> list = new ArrayList<>();
        // 端侧主视频源
        if (types == null || types.length == 0 || Arrays.asList(types).contains(VideoType.TYPE_MAIN)) {
            // Without a remote large view, main stays null. The request may then be sent with an
            // empty list, and nothing is reported.
            if (RenderManager.getInstance().getRemoteLargeView() != null) {
                main = WatchStrategyHelper.buildDefaultWatchItemParam(resolution);
                // 加入主视频列表
                list.add(main);
            } else {
                ErrorLogHelper.logWarning("MixedWatchStrategy",
                        " startMaxSpeakerWatchRequest getRemoteLargeSurfView() == null ");
            }
        }

        // 端侧辅流视频源
        if (types != null && Arrays.asList(types).contains(VideoType.TYPE_AUX) && DataConfSDK.getPrivateDataConfApi()
                .isDataConfConnected()) {
            // 加入辅流订阅视频列表
            list.add(WatchStrategyHelper.getShareWatchItemParam());
        }
        // Runs on the complete list, after both streams are decided and before the list is sent.
        WatchStrategyHelper.processWatchList(list);
        NativeSDK.getEvvoVexApi().generalWatch(list);

        // 订阅参数上报
        applyWatchResolution(main);
    }

    /**
     * 发起订阅请求
     */
    public static void startWatch(GeneralWatchResolutionLevel resolution, VideoType... types) {
        ErrorLogHelper.logError("MixedWatchStrategy", " startWatchRequest ");
        GeneralWatchItemParamEx main = null;
        List<GeneralWatchItemParamEx> list = new ArrayList<>();
        // 端侧主视频源
        if (types == null || types.length == 0 || Arrays.asList(types).contains(VideoType.TYPE_MAIN)) {
            if (RenderManager.getInstance().getRemoteLargeView() != null) {
                // 加入主视频列表
                main = WatchStrategyHelper.buildRemoteGeneralWatchItemParam(resolution);
                list.add(main);
                // 加入备用主流视频源
                if (WindowFactory.isStandbyStreamEnabled()) {
                    GeneralWatchResolutionLevel standbyResolution;
                    // The standby stream takes the other level: HIGH gives SMOOTH, and any other
                    // level, SMOOTH included, gives HIGH.
                    if (resolution == GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH) {
                        standbyResolution = GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH;
                    } else {
                        standbyResolution = GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH;
                    }
                    // 加入备用主视频列表
                    list.add(WatchStrategyHelper.buildStandbyWatchItem(standbyResolution));
                }
            } else {
                ErrorLogHelper.logWarning("MixedWatchStrategy",
                        " startWatchRequest getRemoteLargeSurfView() == null ");
            }
        }

        // 端侧辅流视频源
        if (types != null && Arrays.asList(types).contains(VideoType.TYPE_AUX) && DataConfSDK.getPrivateDataConfApi()
                .isDataConfConnected()) {
            // 加入辅流订阅视频列表
            list.add(WatchStrategyHelper.getShareWatchItemParam());
        }

        WatchStrategyHelper.processWatchList(list);
        NativeSDK.getEvvoVexApi().generalWatch(list);

        // 订阅参数上报
        applyWatchResolution(main);
    }

    /**
     * Watches only the self view, on the local window.
     */
    public static void startLocalWatch(GeneralWatchResolutionLevel resolution) {
        ErrorLogHelper.logError("MixedWatchStrategy", " startLocalWatchRequest ");
        List<GeneralWatchItemParamEx> list = new ArrayList<>();
        // A single local item, so no main item exists and no resolution is reported.
        list.add(WatchStrategyHelper.buildLocalGeneralWatchItemParam(resolution));
        WatchStrategyHelper.processWatchList(list);
        NativeSDK.getEvvoVexApi().generalWatch(list);
    }

    /**
     * Watches the picture the server composes, on the large remote view.
     */
    public static void startMultiPicWatch() {
        ErrorLogHelper.logError("MixedWatchStrategy", " startMultiPicWatchRequest ");
        List<GeneralWatchItemParamEx> list = new ArrayList<>();
        // Sent without passing through processWatchList, unlike the other start methods.
        list.add(WatchStrategyHelper.buildAvcPictureWatchItemParam());
        NativeSDK.getEvvoVexApi().generalWatch(list);
    }

    /**
     * Ends every watch: the request carries no item.
     */
    public static void stopWatch() {
        ErrorLogHelper.logError("MixedWatchStrategy", " stopWatchRequest ");
        NativeSDK.getEvvoVexApi().generalWatch(new ArrayList<>());
    }
}
