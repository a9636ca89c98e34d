/*
 * Turns conference state into a four-layer description of a large and a small video window, and
 * hands each new description to a listener together with the previous one. Callers send update
 * events through onFactorEvent. The synchronized handler first refreshes the tracked self or
 * remote user ID, then confirmDisplayMode rebuilds the whole mode from live SDK and ConfUIConfig
 * state. Layer 1 chooses between the large window alone and both windows; getLocalStatus places
 * the local and remote sources into large and small; layer 2 chooses video or avatar for each
 * window; layer 3 holds the sources; layer 4 marks which sources just changed user. The change
 * flags and lastMode persist across events, and computing the local status can also write back to
 * ConfUIConfig and restart video watching.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

public class DisplayLayerController implements DisplayStrategy {

    private static final String TAG = "jc4";

    /**
     * 大小画面显示方式
     */
    public enum DisplayLayout {
        MODE_ONLY_LARGE(0, "只显示大画面"),
        MODE_LARGE_AND_SMALL(1, "大小画面都显示");

        private int type;

        private String description;

        /**
         * 大小画面显示方式
         *
         * @param description 描述
         * @param type 类型
         */
        DisplayLayout(int type, String description) {
            this.type = type;
            this.description = description;
        }

        /**
         * 获取返回描述信息.
         *
         * @return 返回描述信息.
         */
        public String getDescription() {
            return description;
        }

        /**
         *
         * 获取消息类型.
         *
         * @return 消息类型.
         */
        public int getType() {
            return type;
        }

    }

    /**
     * 内容源
     */
    public enum LayerSource {
        /**
         * The -1 value marks an empty slot; getLocalStatus puts it in the small position whenever
         * only one view exists.
         */
        MODE_LOCAL(0, "显示本端"),
        MODE_REMOTE(1, "显示远端"),
        MODE_DISPLAY_NULL(-1, "不显示");

        private int type;

        private String description;

        /**
         * 内容源
         *
         * @param description 描述
         * @param type 类型
         */
        LayerSource(int type, String description) {
            this.type = type;
            this.description = description;
        }

        /**
         * 获取返回描述信息.
         *
         * @return 返回描述信息.
         */
        public String getDescription() {
            return description;
        }

        /**
         *
         * 获取消息类型.
         *
         * @return 消息类型.
         */
        public int getType() {
            return type;
        }

    }

    /**
     * 下一层内容变化
     */
    public enum LayerChange {
        /**
         * Layer 4 uses MODE_CHANGE when the user behind a view differs from the last emitted mode.
         * MODE_DISPLAY_NULL fills the small slot when that view is hidden.
         */
        MODE_SAME(0, "显示内容不变"),
        MODE_CHANGE(1, "显示内容变化"),
        MODE_DISPLAY_NULL(-1, "不显示");

        private int type;

        private String description;

        /**
         * 下一层内容变化
         *
         * @param description 描述
         * @param type 类型
         */
        LayerChange(int type, String description) {
            this.type = type;
            this.description = description;
        }

        /**
         * 获取返回描述信息.
         *
         * @return 返回描述信息.
         */
        public String getDescription() {
            return description;
        }

        /**
         *
         * 获取消息类型.
         *
         * @return 消息类型.
         */
        public int getType() {
            return type;
        }
    }

    /**
     * 画面类型
     */
    public enum ViewType {
        /**
         * 数据分享区域
         */
        TYPE_DATA,
        /**
         * 视频区域
         */
        TYPE_VIDEO
    }

    /**
     * 下一层显示
     */
    public enum LayerContent {
        /**
         * Layer 2 picks one of these for each view, and the small slot gets MODE_DISPLAY_NULL when
         * only the large view is shown.
         */
        MODE_DISPLAY_VIDEO(0, "显示视频"),
        MODE_DISPLAY_AVATAR(1, "显示头像"),
        MODE_DISPLAY_NULL(-1, "不显示");

        private int type;

        private String description;

        /**
         * 下一层显示
         *
         * @param description 描述
         * @param type 类型
         */
        LayerContent(int type, String description) {
            this.type = type;
            this.description = description;
        }

        /**
         * 获取返回描述信息.
         *
         * @return 返回描述信息.
         */
        public String getDescription() {
            return description;
        }

        /**
         * 获取消息类型.
         *
         * @return 消息类型.
         */
        public int getType() {
            return type;
        }
    }

    /**
     * 混合界面更新事件
     */
    public enum UpdateEvent {
        /**
         * handleFactorEvent treats an Integer payload as the remote user ID only for events 1, 2,
         * 4, 7 and 8. All other events ignore the payload and just recompute the mode.
         */
        MODE_ONLINE_ATTENDEE_UPDATE(0, "在线与会者更新"),
        MODE_WINDOW_SWITCH(1, "用户切换大小画面"),
        MODE_WATCH_NOTIFY(2, "选看上报"),
        MODE_VIEW_INIT(3, "界面初始化"),
        MODE_COVER_IMAGE_CHANGED(4, "覆盖默认头像状态变化"),
        MODE_P2P_OR_VIDEO_SWITCHED(5, "点对点通话接通或者音频转视频成功"),
        MODE_RTC_SPEAK_AUDIENCE_STATUS_CHANGED(6, "RTC会议中，观众发言状态改变导致的大小画面布局变化"),
        MODE_REMOTE_NAME_CHANGED(7, ""),
        MODE_REMOTE_MUTE_CHANGED(8, "静音状态变化"),
        MODE_SIM_CALL_STATE(9, "SIM卡来电状态变化");

        private String description;
        private int type;

        /**
         * 混合界面更新事件
         *
         * @param type 混合界面更新事件类型
         * @param description 混合界面更新事件描述
         */
        UpdateEvent(int type, String description) {
            this.type = type;
            this.description = description;
        }

        /**
         * 获取返回描述信息.
         *
         * @return 返回描述信息.
         */
        public String getDescription() {
            return description;
        }

        /**
         *
         * 获取消息类型.
         *
         * @return 消息类型.
         */
        public int getType() {
            return type;
        }
    }

    /**
     * The previous emitted mode, passed to the listener as the old value. It is null before the
     * first emission and after MODE_VIEW_INIT or clearLastMode.
     */
    private LargeViewDisplayMode lastMode = null;

    private ConfEventListener4 listener = null;

    /**
     * The last remote user ID taken from an event payload, with 0 until one arrives.
     * getSecondLayerRemoteMode queries the stream type for this ID.
     */
    private int remoteUserId = 0;

    /**
     * Set when the latest payload carried a different remote ID, and cleared only after a mode has
     * been emitted.
     */
    private boolean remoteChanged = false;

    /**
     * Fetched from the SDK once and kept afterwards; 0 means it is not yet known.
     */
    private int selfUserId = 0;

    /**
     * True only for the event on which selfUserId first becomes non-zero.
     */
    private boolean selfChanged = false;

    /**
     * Fixed at construction; it decides which video types are re-watched when getLocalStatus
     * resets the window switch.
     */
    private final ViewType viewType;

    /**
     * 视频交互布局控制器
     *
     * @param viewType 画面类型
     */
    public DisplayLayerController(ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * The same ID clears the flag and a new ID sets it. For example, 0 then 5 sets it to true, and
     * 5 again sets it to false.
     */
    private void updateRemoteUserId(int userId) {
        if (remoteUserId != userId) {
            remoteChanged = true;
            remoteUserId = userId;
        } else {
            remoteChanged = false;
        }
    }

    /**
     * In every pair, first is the large view and second is the small view. The first layer is
     * computed before the local status because getLocalStatus may reset the window-switch flag and
     * restart watching. If a layer cannot be built, the method returns without notifying and
     * leaves lastMode and both change flags as they were.
     */
    private void confirmDisplayMode() {
        LargeViewDisplayMode mode = new LargeViewDisplayMode();
        DisplayLayout firstLayer = getFirstLayerMode();
        mode.setLayer1(firstLayer);
        ObjectPair localStatus = getLocalStatus();
        ErrorLogHelper.logError(TAG, "confirmDisplayMode firstLayerMode = " + firstLayer
                + ", localStatus: largeViewMode = " + localStatus.getFirst()
                + ", smallViewMode = " + localStatus.getSecond()
                + ", isRemoteContentChanged = " + remoteChanged);
        ObjectPair secondLayer = getSecondLayerMode(firstLayer, localStatus);
        if (null == secondLayer) {
            ErrorLogHelper.logWarning(TAG, "getSecondLayerMode error");
            return;
        }
        mode.setLayer2(secondLayer);
        ObjectPair thirdLayer = getThirdLayerMode(firstLayer, localStatus);
        if (null == thirdLayer) {
            ErrorLogHelper.logWarning(TAG, "getThirdLayerMode error");
            return;
        }
        mode.setLayer3(thirdLayer);
        ObjectPair fourthLayer = getFourthLayerMode(firstLayer, localStatus);
        if (null == fourthLayer) {
            ErrorLogHelper.logWarning(TAG, "getFourthLayerMode error");
            return;
        }
        mode.setLayer4(fourthLayer);
        if (null != listener) {
            // On the first emission, or after a reset, the listener receives null as the old mode.
            listener.onDisplayModeChanged(lastMode, mode);
        }
        // Clearing the flags after notifying makes the next event without an ID change report
        // MODE_SAME for both views.
        lastMode = mode;
        selfChanged = false;
        remoteChanged = false;
    }

    private DisplayLayout getFirstLayerMode() {

        // When this full-screen flag is false, only the large view is shown, whatever the attendee
        // count.
        boolean isOpenPip = ConfUIConfig.getInstance().isFullScreenMode();

        ErrorLogHelper.logError(TAG,"getFirstLayerMode isOpenPip = " + isOpenPip);

        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        // A null size info counts as 0 attendees. One more is added while isAudienceSpeaking() is true; for
        // example, 1 video attendee plus 1 gives 2, which shows large and small.
        int attendCount = (attendeeSizeInfo == null ? 0 : attendeeSizeInfo.getVideoAttendeeSize()) + (ConfUIConfig.getInstance().isAudienceSpeaking() ? 1 : 0);
        // A disconnected conference always gives only the large view. When connected with the flag
        // on and not in multi-picture, 1 counted attendee gives large only and 2 give both views.
        if (NativeSDK.getConfStateApi().getConfIsConnected() && isOpenPip) {
            if (attendCount > 1 || ContentShareUtil.isInMultiPic()) {
                return DisplayLayout.MODE_LARGE_AND_SMALL;
            } else {
                return DisplayLayout.MODE_ONLY_LARGE;
            }
        } else {
            return DisplayLayout.MODE_ONLY_LARGE;
        }
    }

    /**
     * Maps each view's source to its change flag. With remote in the large view, remoteChanged
     * true and selfChanged false, the result is (MODE_CHANGE, MODE_SAME); with local in the large
     * view the two flags swap positions.
     */
    private ObjectPair getFourthLayerMode(DisplayLayout firstLayerMode, ObjectPair localStatus) {
        ObjectPair fourth = new ObjectPair();
        if (firstLayerMode == DisplayLayout.MODE_LARGE_AND_SMALL) {
            if (localStatus.getFirst() == LayerSource.MODE_REMOTE) {
                fourth.setFirst(remoteChanged ? LayerChange.MODE_CHANGE : LayerChange.MODE_SAME);
                fourth.setSecond(selfChanged ? LayerChange.MODE_CHANGE : LayerChange.MODE_SAME);
            } else {
                fourth.setFirst(selfChanged ? LayerChange.MODE_CHANGE : LayerChange.MODE_SAME);
                fourth.setSecond(remoteChanged ? LayerChange.MODE_CHANGE : LayerChange.MODE_SAME);
            }
            return fourth;
        } else if (firstLayerMode == DisplayLayout.MODE_ONLY_LARGE) {
            if (localStatus.getFirst() == LayerSource.MODE_REMOTE) {
                fourth.setFirst(remoteChanged ? LayerChange.MODE_CHANGE : LayerChange.MODE_SAME);
            } else {
                fourth.setFirst(selfChanged ? LayerChange.MODE_CHANGE : LayerChange.MODE_SAME);
            }
            fourth.setSecond(LayerChange.MODE_DISPLAY_NULL);
            return fourth;
        }
        // Reached only when firstLayerMode matches neither layout, for example null;
        // confirmDisplayMode then stops without notifying.
        return null;
    }

    /**
     * Decides which source fills the large view and which fills the small one. If not connected,
     * local fills the large view and the small one is empty. If connected with 3 counted attendees
     * and no switch, remote fills the large view and local the small one. If connected with 1
     * attendee, not in multi-picture and switched, the switch flag is reset, local fills the large
     * view and watching restarts at high resolution.
     */
    private ObjectPair getLocalStatus() {
        ObjectPair localStatus = new ObjectPair();
        boolean isSwitch = ConfUIConfig.getInstance().isWindowSwitched();
        ErrorLogHelper.logError(TAG,"getLocalStatus isSwitch = " + isSwitch);
        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
            int attendCount = (attendeeSizeInfo == null ? 0 : attendeeSizeInfo.getVideoAttendeeSize()) + (ConfUIConfig.getInstance().isAudienceSpeaking() ? 1 : 0);
            ErrorLogHelper.logError(TAG,"getLocalStatus attendCount = " + attendCount);
            // The threshold mirrors the count test in getFirstLayerMode, but without the
            // full-screen check, so sources are still split when that flag is off.
            if (attendCount < 2 && !ContentShareUtil.isInMultiPic()) {
                boolean switchChanged = false;
                // With a single view there is nothing to swap. Clearing the flag means that when a
                // second view appears, setLocalAndRemote starts with remote in the large view.
                if (isSwitch) {
                    ConfUIConfig.getInstance().setWindowSwitched(false);
                    switchChanged = true;
                }
                localStatus.setFirst(LayerSource.MODE_LOCAL);
                localStatus.setSecond(LayerSource.MODE_DISPLAY_NULL);
                if (switchChanged) {
                    ErrorLogHelper.logError(TAG,"getLocalStatus switchChanged");
                    // A data-sharing view re-watches both the main and the auxiliary video types;
                    // a video view calls startWatch with only the resolution.
                    if (viewType == ViewType.TYPE_DATA) {
                        MixedWatchStrategy.startWatch(
                                GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH,VideoType.TYPE_MAIN, VideoType.TYPE_AUX);
                    } else {
                        MixedWatchStrategy.startWatch(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
                    }
                }
            } else {
                setLocalAndRemote(localStatus);
            }
        } else {
            setLocalOnly(localStatus);
        }
        return localStatus;
    }

    /**
     * Both contents are always computed, then ordered so the first entry describes whichever
     * source getLocalStatus put in the large view. Any first source other than MODE_LOCAL puts the
     * remote content first.
     */
    private ObjectPair getSecondLayerLargeAndSmall(ObjectPair localStatus) {
        ObjectPair secondAndThree = new ObjectPair();
        LayerContent localContent = getSecondLayerLocalMode();
        LayerContent remoteContent = getSecondLayerRemoteMode();
        if (localStatus.getFirst() == LayerSource.MODE_LOCAL) {
            secondAndThree.setFirst(localContent);
            secondAndThree.setSecond(remoteContent);
        } else {
            secondAndThree.setFirst(remoteContent);
            secondAndThree.setSecond(localContent);
        }
        return secondAndThree;
    }

    /**
     * Only the large view's content is queried; the small slot is filled with MODE_DISPLAY_NULL.
     */
    private ObjectPair getSecondLayerOnlyLarge(ObjectPair localStatus) {
        ObjectPair secondAndThree = new ObjectPair();
        if (localStatus.getFirst() == LayerSource.MODE_LOCAL) {
            LayerContent localContent = getSecondLayerLocalMode();
            secondAndThree.setFirst(localContent);
            secondAndThree.setSecond(LayerContent.MODE_DISPLAY_NULL);
            return secondAndThree;
        } else {
            LayerContent remoteContent = getSecondLayerRemoteMode();
            secondAndThree.setFirst(remoteContent);
            secondAndThree.setSecond(LayerContent.MODE_DISPLAY_NULL);
            return secondAndThree;
        }
    }

    /**
     * Both conditions are read live from SimCallCameraHelper and the SDK on every call, not
     * cached.
     */
    private LayerContent getSecondLayerLocalMode() {
        boolean isInSimCall = SimCallCameraHelper.isInSimCall();
        ErrorLogHelper.logError(TAG, "getSecondLayerLocalMode isInSimCall " + isInSimCall);

        boolean isLocalCoverImage = NativeSDK.getConfStateApi().getLocalVideoIsCoverImage();
        ErrorLogHelper.logError(TAG, "getSecondLayerLocalMode isLocalCoverImage = " + isLocalCoverImage);
        // A cover image or a SIM call shows the avatar instead of live video.
        if (isLocalCoverImage || isInSimCall) {
            return LayerContent.MODE_DISPLAY_AVATAR;
        } else {
            return LayerContent.MODE_DISPLAY_VIDEO;
        }
    }

    private ObjectPair getSecondLayerMode(DisplayLayout firstLayerMode, ObjectPair localStatus) {
        if (firstLayerMode == DisplayLayout.MODE_LARGE_AND_SMALL) {
            return getSecondLayerLargeAndSmall(localStatus);
        } else if (firstLayerMode == DisplayLayout.MODE_ONLY_LARGE) {
            return getSecondLayerOnlyLarge(localStatus);
        }
        return null;
    }

    /**
     * For example, when not in multi-picture and the SDK reports STREAM_TYPE_VIDEO for
     * remoteUserId, the view shows video, while STREAM_TYPE_PICTURE gives an avatar. In
     * multi-picture with remoteUserId still 0, the result is video without asking for the stream
     * type.
     */
    private LayerContent getSecondLayerRemoteMode() {

        int specialAttendId = NativeSDK.getConfStateApi().getMajorVideoUserId();
        ErrorLogHelper.logError(TAG, "getSecondLayerRemoteMode isInMultiPic = " + ContentShareUtil.isInMultiPic()
                + ", mRemoteUserId = " + remoteUserId + ", specialUserId = " + specialAttendId);

        // 已指定远端与主视频用户，或不在多画面时，按远端流类型决定显示内容
        if((remoteUserId > 0 && specialAttendId > 0) || !ContentShareUtil.isInMultiPic()){
            StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(remoteUserId, true);
            // The call status is only logged and does not affect the result.
            TelCallStatusType statusType = NativeSDK.getConfStateApi().getVideoCallStatusByUserId(remoteUserId);
            ErrorLogHelper.logError(TAG,"getSecondLayerRemoteMode streamType = " + streamType.getValue() + ", telCallStatusType " + statusType);
            switch (streamType) {
                case STREAM_TYPE_AUDIO_PICTURE:
                case STREAM_TYPE_PICTURE:
                case STREAM_TYPE_NONE:
                    return LayerContent.MODE_DISPLAY_AVATAR;
                case STREAM_TYPE_VIDEO:
                    return LayerContent.MODE_DISPLAY_VIDEO;
                // Stream types not listed fall back to the avatar and log a warning.
                default:
                    ErrorLogHelper.logWarning(TAG,"unknown streamType");
                    return LayerContent.MODE_DISPLAY_AVATAR;
            }
        }else {
            return LayerContent.MODE_DISPLAY_VIDEO;
        }
    }

    /**
     * For large and small, the same localStatus object is returned, so layer 3 and the computed
     * status are one instance. For large only, a new pair keeps the large source and blanks the
     * small one.
     */
    private ObjectPair getThirdLayerMode(DisplayLayout firstLayerMode, ObjectPair localStatus) {
        ObjectPair three = new ObjectPair();
        if (firstLayerMode == DisplayLayout.MODE_LARGE_AND_SMALL) {
            return localStatus;
        } else if (firstLayerMode == DisplayLayout.MODE_ONLY_LARGE) {
            three.setFirst((LayerSource) localStatus.getFirst());
            three.setSecond(LayerSource.MODE_DISPLAY_NULL);
            return three;
        }
        return null;
    }

    /**
     * The ID is fetched only while still 0. For example, the first attendee update whose SDK info
     * carries ID 42 stores 42 and sets selfChanged; later updates leave the ID and reset the flag
     * to false.
     */
    private void updateSelfUserId() {
        selfChanged = false;
        if (selfUserId == 0) {
            SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
            if (selfConstantInfo != null) {
                this.selfUserId = selfConstantInfo.getUserId();
            }
            if (selfUserId != 0) {
                selfChanged = true;
            }
        }
    }

    /**
     * Synchronized so that ID updates and the mode rebuild for one event do not interleave with
     * another event's. Every handled event ends in confirmDisplayMode; only the default branch
     * returns early without recomputing.
     */
    private synchronized void handleFactorEvent(DisplayLayerController.UpdateEvent type, Object obj) {
        ErrorLogHelper.logError(TAG, "handleFactorEvent type = " + type + ", obj = " + obj);
        int specialId = 0;
        switch (type) {
            case MODE_ONLINE_ATTENDEE_UPDATE:
                updateSelfUserId();
                break;
            case MODE_VIEW_INIT:
                // Dropping the previous mode makes the next listener call receive null as the old
                // mode.
                this.lastMode = null;
                break;
            case MODE_SIM_CALL_STATE:
            case MODE_RTC_SPEAK_AUDIENCE_STATUS_CHANGED:
            case MODE_P2P_OR_VIDEO_SWITCHED:
                break;
            case MODE_WATCH_NOTIFY:
            case MODE_COVER_IMAGE_CHANGED:
            case MODE_WINDOW_SWITCH:
            case MODE_REMOTE_NAME_CHANGED:
            case MODE_REMOTE_MUTE_CHANGED:
                // A payload that is not an Integer leaves remoteUserId and remoteChanged
                // untouched. For example, Integer 7 while remoteUserId is 3 sets remoteChanged.
                if (obj instanceof Integer) {
                    specialId = (int)obj;
                    this.updateRemoteUserId(specialId);
                }
                break;
            default:
                ErrorLogHelper.logWarning(TAG, "unknown event");
                return;
        }
        this.confirmDisplayMode();
    }

    /**
     * When the windows are switched, local takes the large view and remote the small one;
     * otherwise remote is large and local is small.
     */
    private void setLocalAndRemote(ObjectPair localStatus) {
        if (ConfUIConfig.getInstance().isWindowSwitched()) {

            localStatus.setFirst(LayerSource.MODE_LOCAL);
            localStatus.setSecond(LayerSource.MODE_REMOTE);
        } else {
            localStatus.setFirst(LayerSource.MODE_REMOTE);
            localStatus.setSecond(LayerSource.MODE_LOCAL);
        }
    }

    private void setLocalOnly(ObjectPair localStatus) {
        localStatus.setFirst(LayerSource.MODE_LOCAL);
        localStatus.setSecond(LayerSource.MODE_DISPLAY_NULL);
    }

    /**
     * 设置画面布局发生变化时的监听器
     *
     * @param listeners 画面布局发生变化时的监听器
     */
    @Override
    public void setListener(final ConfEventListener4 listeners) {
        // A null listener is accepted; modes are then computed but not delivered.
        listener =listeners;
    }

    /**
     * 清空之前保存的画面布局数据模型
     */
    @Override
    public void clearLastMode() {
        lastMode = null;
    }

    @Override
    public void onFactorEvent(UpdateEvent type, Object obj) {
        // Delegates to the synchronized handler, so all state changes go through one lock.
        handleFactorEvent(type, obj);
    }
}
