/*
 * Builds the GeneralWatchItemParamEx items that decide which video to subscribe to: the local
 * camera, a remote main stream, a shared aux or whiteboard stream, or an AVC picture share. A
 * remote item follows a fixed priority: the pending lock user from ConfUIConfig, AVC share,
 * broadcast, roll call, then a P2P peer or AUTO_MAX_SPEAKER. checkResolutionLevel then adjusts its
 * resolution. The aux sharer is the locked sharer, then the broadcast sharer, then the first or
 * last sharer by the default view order. All inputs are read live from NativeSDK, DataConfSDK,
 * ConfUIConfig and RenderManager, and no fields are kept here.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.common.AuxUtil;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.DefaultViewShareOrderType;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.BroadcastAuxPicInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;

import java.util.List;

public class WatchStrategyHelper {
    /**
     * 获取辅流订阅参数item
     */
    static GeneralWatchItemParamEx getShareWatchItemParam() {
        AuxSharer toWatchAuxSharer = WatchStrategyHelper.getToWatchAuxSharer();
        // Null means no aux stream should be watched, for example when self is sharing or no one
        // shares. A list built from this call can then hold null, which processWatchList removes.
        if (toWatchAuxSharer == null) {
            return null;
        }
        // A whiteboard share maps to WB and any other share to AUX, keyed by the sharer's user id.
        // No surface or resolution is set on this item.
        GeneralWatchItemParamEx result = createWatchItemParam(toWatchAuxSharer.getShareType() == ShareType.SHARE_TYPE_WHITEBOARD
            ? GeneralWatchType.WB : GeneralWatchType.AUX, toWatchAuxSharer.getUserId());
        return result;
    }

    /**
     * The standby main stream: the same remote choice as the main item, at the other resolution.
     */
    static GeneralWatchItemParamEx buildStandbyWatchItem(GeneralWatchResolutionLevel resolutionLevel) {
        // Delegates unchanged, so the standby item follows exactly the same priority rules and
        // differs from the main item only by the level the caller passes.
        return buildRemoteGeneralWatchItemParam(resolutionLevel);
    }

    /**
     * Drops the items that could not be built (no sharer to watch) before the list is sent.
     */
    static void processWatchList(List<GeneralWatchItemParamEx> list) {
        // removeIf edits the given list in place, so the list must be mutable; an immutable list
        // throws UnsupportedOperationException.
        list.removeIf(item -> item == null);
    }

    /**
     * 获取末端图片共享订阅参数item
     */
    static GeneralWatchItemParamEx buildAvcPictureWatchItemParam() {
        // Uses user id -1 with AVC_PICTURE, matching the AVC branch of
        // buildRemoteGeneralWatchItemParam.
        GeneralWatchItemParamEx result = createWatchItemParam(GeneralWatchType.AVC_PICTURE, -1);
        result.setSurfaceView(RenderManager.getInstance().getRemoteLargeView());
        result.setResolutionLevel(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH); // 末端图片共享分辨率固定高清
        return result;
    }

    /**
     * 构造订阅参数
     *
     * @param type 订阅类型
     * @param userId 订阅人
     * @return GeneralWatchItemParamEx
     */
    private static GeneralWatchItemParamEx createWatchItemParam(GeneralWatchType type, int userId) {
        // Sets only type and user id; each caller adds the surface and resolution it needs.
        GeneralWatchItemParamEx result = new GeneralWatchItemParamEx();
        result.setWatchType(type);
        result.setUserId(userId);
        return result;
    }

    /**
     * 构造本端视频订阅参数
     *
     * @param resolutionLevel 订阅分辨率
     * @return GeneralWatchItemParamEx
     */
    static GeneralWatchItemParamEx buildLocalGeneralWatchItemParam(GeneralWatchResolutionLevel resolutionLevel) {
        GeneralWatchItemParamEx result = createWatchItemParam(GeneralWatchType.NORMAL, ConfRoleUtil.getSelfUserId());
        result.setSurfaceView(WindowFactory.getWindow().getSurfaceView());
        // Unlike the remote builders, the local level is taken as given, without
        // checkResolutionLevel.
        result.setResolutionLevel(resolutionLevel);
        ErrorLogHelper.logError("WatchStrategyHelper", " buildLocalGeneralWatchItemParamEx" + " userId : "
            + result.getUserId() + " realResolutionLevel : " + result.getResolutionLevel() + " watchType : "
            + result.getWatchType() + " surfaceView index :" + RenderManager.getInstance().getViewIndex(result.getSurfaceView())
            + " surfaceView :" + result.getSurfaceView());
        return result;
    }

    /**
     * 构造默认订阅参数
     * 处理普通会议指定人锁定>自动最大说话人
     * 已经封装为只订阅一个，直接返回item
     *
     * @param resolutionLevel 订阅分辨率
     * @return GeneralWatchItemParamEx
     */
    static GeneralWatchItemParamEx buildDefaultWatchItemParam(GeneralWatchResolutionLevel resolutionLevel) {
        GeneralWatchItemParamEx result;

        // A non-zero pending lock user wins outright. This builder skips the AVC, broadcast and
        // roll-call checks made by buildRemoteGeneralWatchItemParam.
        int watchLockUserId = ConfUIConfig.getInstance().getPendingRequests();
        if (watchLockUserId != 0) {
            result = createWatchItemParam(GeneralWatchType.SPECIFIED_SELECTION, watchLockUserId);
        } else {
            watchLockUserId = WatchStrategyHelper.getAutoMaxSpeakerUserId();
            // A P2P peer id turns the type into SPECIFIED_SELECTION; id 0 gives AUTO_MAX_SPEAKER
            // with user 0.
            GeneralWatchType watchType = watchLockUserId == 0 ? GeneralWatchType.AUTO_MAX_SPEAKER
                : GeneralWatchType.SPECIFIED_SELECTION;
            result = createWatchItemParam(watchType, watchLockUserId);
        }
        result.setSurfaceView(RenderManager.getInstance().getRemoteLargeView());
        // The resolution is checked after the user id is set, because checkResolutionLevel
        // downgrades FUZZ when that id is 0.
        result.setResolutionLevel(checkResolutionLevel(resolutionLevel, result));
        return result;
    }

    /**
     * 构造远端视频订阅参数
     *
     * @param resolutionLevel 订阅分辨率
     * @return GeneralWatchItemParamEx
     */
    static GeneralWatchItemParamEx buildRemoteGeneralWatchItemParam(GeneralWatchResolutionLevel resolutionLevel) {
        boolean isBroadcast = NativeSDK.getConfStateApi().getConfModeType() == ConfModeType.MODE_TYPE_BROADCAST;
        boolean isRollCalling = NativeSDK.getConfStateApi().getConfModeType() == ConfModeType.MODE_TYPE_ROLLCALL;
        boolean isAVCShare = ContentShareUtil.isAvcShare(); // 是否在末端图片共享中
        // Both ids are 0 when their mode is inactive or its info is missing, so the branches below
        // need both the mode flag and a non-zero id.
        int broadcastUserId = getBroadcastUserId(isBroadcast);
        int rollCalledUserId = getRollCalledUserId(isRollCalling);

        GeneralWatchItemParamEx result = new GeneralWatchItemParamEx();
        result.setSurfaceView(RenderManager.getInstance().getRemoteLargeView());

        // 组合订阅规则，按优先级排序
        int watchLockUserId = ConfUIConfig.getInstance().getPendingRequests();
        ErrorLogHelper.logError("WatchStrategyHelper", " buildRemoteGeneralWatchItemParamEx" + " watchLockUserId : "
            + watchLockUserId + " isBroadcast : " + isBroadcast + " broadcastUserId : " + broadcastUserId
            + " isRollCalling : " + isRollCalling + " rollCalledUserId : " + rollCalledUserId);
        // The first matching branch wins. Example: no lock, no AVC share, broadcast mode with
        // watch user 0. The broadcast test fails, roll call is false in broadcast mode, and the
        // max-speaker branch decides.
        if (watchLockUserId != 0) { // 普通会议指定人锁定
            result.setWatchType(GeneralWatchType.SPECIFIED_SELECTION);
            result.setUserId(watchLockUserId);
        } else if (isAVCShare) {
            result.setUserId(-1);
            result.setWatchType(GeneralWatchType.AVC_PICTURE); // 末端图片共享
        } else if (isBroadcast && broadcastUserId != 0) { // 广播会场
            result.setWatchType(GeneralWatchType.SPECIFIED_SELECTION);
            result.setUserId(broadcastUserId);
        } else if (isRollCalling && rollCalledUserId != 0) { // 点名会场
            result.setWatchType(GeneralWatchType.SPECIFIED_SELECTION);
            result.setUserId(rollCalledUserId);
        } else { // 自动最大说话人
            int maxSpeakerId = getAutoMaxSpeakerUserId();
            GeneralWatchType watchType = maxSpeakerId == 0 ? GeneralWatchType.AUTO_MAX_SPEAKER
                : GeneralWatchType.SPECIFIED_SELECTION;
            result.setWatchType(watchType);
            result.setUserId(maxSpeakerId);
        }

        // The order matters: FUZZ is first checked against the chosen user, and an AVC picture
        // item is then forced to HIGH whatever the check returned.
        result.setResolutionLevel(checkResolutionLevel(resolutionLevel, result));
        if (result.getWatchType() == GeneralWatchType.AVC_PICTURE) {
            result.setResolutionLevel(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH); // 末端图片共享分辨率固定高清
        }

        return result;
    }

    /**
     * 配置参数中如果设置分辨率模糊，且会议不支持90P或订阅人为0，则分辨率调为流畅
     *
     * @param configParam 配置的订阅分辨率
     * @param generalWatchItemParam 订阅参数
     * @return 实际订阅分辨率
     */
    private static GeneralWatchResolutionLevel checkResolutionLevel(GeneralWatchResolutionLevel configParam, GeneralWatchItemParamEx generalWatchItemParam) {
        GeneralWatchResolutionLevel result = configParam;
        // Only FUZZ is ever changed. If meeting info is null, FUZZ is kept. Example: FUZZ with an
        // AUTO_MAX_SPEAKER item (user 0) becomes SMOOTH even when 90P is supported.
        if (configParam == GeneralWatchResolutionLevel.WATCH_RESOLUTION_FUZZ) {
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if (meetingInfo != null) {
                boolean isSupport90P = meetingInfo.getIsSupport90P();
                ErrorLogHelper.logError("WatchStrategyHelper", " checkIsSupport90P : " + isSupport90P);
                if (!isSupport90P || generalWatchItemParam.getUserId() == 0) {
                    result = GeneralWatchResolutionLevel.WATCH_RESOLUTION_SMOOTH;
                }
            }
        }
        return result;
    }

    /**
     * Find the broadcast attendee's AuxSharer
     *
     * @return AuxSharer
     */
    public static AuxSharer getBroadcastAuxSharer() {
        List auxSharers = DataConfSDK.getPrivateDataConfApi().getAuxSharerList();
        return findBroadcastAuxSharer(auxSharers);
    }

    /**
     * Find the broadcast attendee's AuxSharer
     *
     * @param auxSharers The AuxSharer List
     * @return AuxSharer
     */
    private static AuxSharer findBroadcastAuxSharer(List auxSharers) {
        // Reads the broadcast aux picture from SDK conference state; findBroadcastAuxSharerFromUI
        // reads the same field from ConfUIConfig instead.
        BroadcastAuxPicInfo broadcastAuxPicInfo = NativeSDK.getConfStateApi().getBroadcastAuxPicInfo();
        if (broadcastAuxPicInfo == null) {
            return null;
        }

        int broadcastedUserId = broadcastAuxPicInfo.getBroadcastedAuxPicUserId();
        // The broadcast user id is matched against the given sharer list by AuxUtil.getAuxSharer.
        return AuxUtil.getAuxSharer(broadcastedUserId, auxSharers);
    }

    /**
     * Find the broadcast attendee's AuxSharer from the UI config
     *
     * @param auxSharers AuxSharer List
     * @return AuxSharer
     */
    private static AuxSharer findBroadcastAuxSharerFromUI(List auxSharers) {
        BroadcastAuxPicInfo broadcastAuxPicInfo = ConfUIConfig.getInstance().getBroadcastAuxPicInfo();
        if (broadcastAuxPicInfo == null) {
            return null;
        }

        int broadcastedUserId = broadcastAuxPicInfo.getBroadcastedAuxPicUserId();
        return AuxUtil.getAuxSharer(broadcastedUserId, auxSharers);
    }

    /**
     * 获取最大说话人
     * 远端线路数大于2或视频参会人多于2个时返回0，否则返回第一个不是自己的视频参会人
     *
     * @return (user id)用户ID,0表示没有最大说话人
     */
    static int getAutoMaxSpeakerUserId() {
        // A peer is only chosen in a P2P call that is no webinar. Otherwise the result is
        // always 0.
        if (ConfUIConfig.getInstance().isP2pCall()
            && !ConfUIConfig.getInstance().isWebinar()) {
            // More than two counted attendees, or more than two video attendees, yields 0, so the caller uses
            // AUTO_MAX_SPEAKER.
            if (ConfUIConfig.getInstance().getAttendeeSize() > 2) {
                return 0;
            }
            // The attendee-size check and this video list check are separate: either one above 2
            // gives 0, and a null list also gives 0.
            List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getVideoAttendeeList();
            if (attendeeList == null || attendeeList.size() > 2) {
                return 0;
            }
            // In a list of self and one peer, the peer's id is returned. A list holding only self,
            // or only null entries, falls through to 0.
            for (AttendeeInfo attendeeInfo : attendeeList) {
                // 另一端参会人不为空且不是自己
                if (attendeeInfo != null && !attendeeInfo.getIsSelf()) {
                    return attendeeInfo.getUserId();
                }
            }
        }
        return 0;
    }

    /**
     * 根据复合共享模式计算当前应当观看的最终辅流
     * 辅流列表中一定包含该辅流共享人，否则返回null
     * 如果辅流列表为空或自己共享则返回null
     * <p>
     * 协同白板当做辅流一样处理
     *
     * @return AuxSharer
     */
    public static AuxSharer getToWatchAuxSharer() {
        return WatchStrategyHelper.getToWatchAuxSharerByFlag(false);
    }

    /**
     * 根据复合共享模式计算当前应当观看的最终辅流
     *
     * @param fromUA 是否从界面配置获取广播辅流信息
     * @return AuxSharer
     */
    public static AuxSharer getToWatchAuxSharerByFlag(boolean fromUA) {
        List auxSharers = DataConfSDK.getPrivateDataConfApi().getAuxSharerList();
        AuxSharer watchLockedAuxSharer = ConfUIConfig.getInstance().getAuxSharer();
        ErrorLogHelper.logError("WatchStrategyHelper", " getToWatchAuxSharer watchLockedAuxSharer : "
            + watchLockedAuxSharer);
        // A locked sharer is returned only if it is still in the current list. This check runs
        // before the self-sharing test, so a lock wins even while self is sharing.
        if (watchLockedAuxSharer != null && AuxUtil.isAuxSharerExists(watchLockedAuxSharer, auxSharers)) {
            return watchLockedAuxSharer;
        }
        boolean isSelfSharing = NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        ErrorLogHelper.logError("WatchStrategyHelper", " getToWatchAuxSharer auxSharers size : "
            + (auxSharers == null ? 0 : auxSharers.size()) + " , selfNotSharing : " + !isSelfSharing);
        // Null is returned when the list is null or empty, or when self is sharing.
        if (auxSharers == null || auxSharers.isEmpty() || isSelfSharing) {
            return null;
        }
        // 优先观看被广播的辅流
        AuxSharer result = fromUA ? findBroadcastAuxSharerFromUI(auxSharers) : findBroadcastAuxSharer(auxSharers);
        // The broadcast sharer is checked against the list again before it is used; otherwise the
        // default order decides.
        if (result != null && AuxUtil.isAuxSharerExists(result, auxSharers)) {
            return result;
        }

        // 会议默认观看规则.
        DefaultViewShareOrderType defaultViewShareOrderType = DataConfSDK.getPrivateDataConfApi().getDefaultViewShareOrderType();
        ErrorLogHelper.logError("WatchStrategyHelper",
            " getToWatchAuxSharer " + " watchOrder : " + defaultViewShareOrderType);
        // With three sharers, VIEW_FIRST_SHARE picks the first one, and any other order value,
        // null included, picks the third.
        if (defaultViewShareOrderType == DefaultViewShareOrderType.VIEW_FIRST_SHARE) {
            return (AuxSharer) auxSharers.get(0);
        }
        // 默认观看最后一个人
        return (AuxSharer) auxSharers.get(auxSharers.size() - 1);
    }

    /**
     * 获取广播会场id
     *
     * @param isBroadcast 是否为广播模式
     * @return (user id)用户ID,0表示没有广播会场
     */
    private static int getBroadcastUserId(boolean isBroadcast) {
        // Returns 0 when not in broadcast mode, and also when the broadcast info is null, after
        // logging a warning.
        if (isBroadcast) {
            BroadcastInfo broadcastInfo = NativeSDK.getConfStateApi().getConfBroadcastInfo();
            if (broadcastInfo != null) {
                return broadcastInfo.getWatchUserId();
            } else {
                ErrorLogHelper.logWarning("WatchStrategyHelper", " handleBroadcastId broadcastInfo is null ");
            }
        }
        return 0;
    }

    /**
     * 获取点名会场id
     *
     * @param isRollCalling 是否为点名模式
     * @return (user id)用户ID,0表示没有点名会场
     */
    private static int getRollCalledUserId(boolean isRollCalling) {
        // Returns 0 when not roll calling, and also when the roll-call info is null, after logging
        // a warning.
        if (isRollCalling) {
            RollCallInfo rollCallInfo = NativeSDK.getConfStateApi().getConfRollCallInfo();
            if (rollCallInfo != null) {
                return rollCallInfo.getWatchUserId();
            } else {
                ErrorLogHelper.logWarning("WatchStrategyHelper", " handleRollCalledId rollCallInfo is null ");
            }
        }
        return 0;
    }

    /**
     * 合成 generalWatchItemParams 订阅 items 中的信息.
     * 打印日志
     */
    static void printGeneralWatchItemParams(List generalWatchItemParams) {
        // A null or empty list is logged as empty and nothing more is done.
        if (generalWatchItemParams == null || generalWatchItemParams.isEmpty()) {
            ErrorLogHelper.logError("WatchStrategyHelper", " printGeneralWatchItemParams empty generalWatchItemParams ");
            return;
        }
        StringBuilder logInfo = new StringBuilder();
        // The raw list is cast unchecked. Null items are skipped in the text but still counted in
        // the logged size.
        for (GeneralWatchItemParamEx item : (List<GeneralWatchItemParamEx>) generalWatchItemParams) {
            if (item != null) {
                logInfo.append(" [userId: ");
                logInfo.append(item.getUserId());
                logInfo.append(" realResolutionLevel: ");
                logInfo.append(item.getResolutionLevel());
                logInfo.append(" watchType: ");
                logInfo.append(item.getWatchType());
                logInfo.append("] ");
            }
        }
        ErrorLogHelper.logError("WatchStrategyHelper", " printGeneralWatchItemParams size : "
            + generalWatchItemParams.size() + logInfo);
    }
}
