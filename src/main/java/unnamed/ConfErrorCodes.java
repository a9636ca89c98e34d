/*
 * Groups conference constants: pixel sizes read from dimension resources, small enums for
 * floating-window kind, point-to-point call type, screen rotation, join permission and page type,
 * and a fixed list of SDK error codes. The enums each carry an integer code, and most carry a
 * description. They are plain lookup tables with getters; only P2pConfType derives a value from
 * its inputs.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

import java.util.Arrays;
import java.util.List;

public class ConfErrorCodes {

    /**
     * 常用dp尺寸对应的像素值
     */
    public static class DimensionValues {
        /**
         * These sizes are read once, when the nested class is first loaded, so the application
         * context must already be available then; later resource or density changes are not picked
         * up.
         */
        public static final int dp28Size = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_28);

        public static final int dp30Size = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_30);

        public static final int dp78Size = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_78);

        public static final int dp80Size = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_80);
    }

    /**
     * 会议中的悬浮窗类型
     */
    public enum FloatWindowType {
        /**
         * NONE carries code -1 as the value for an unknown window kind.
         */
        NONE(-1, "悬浮窗类型未知"),
        VIDEO(0, "悬浮窗显示视频"),
        DATA(1, "悬浮窗显示共享"),
        WAIT_ROOM(2, "悬浮窗显示观众等候室"),
        WAIT_BEFORE_CONF(3, "会前等待（普通会议等候室准入、网络研讨会未开启观众观看）"),
        LIVE_WEBINAR(4, "悬浮窗显示直播观众");

        int viewTypeCode;
        String desc;

        FloatWindowType(int viewTypeCode, String desc) {
            this.viewTypeCode = viewTypeCode;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public int getViewTypeCode() {
            return viewTypeCode;
        }
    }

    /**
     * p2p会议类型
     */
    public enum P2pConfType {
        NOT_P2P_CONF(0, "不是P2P会议"),
        VIDEO_P2P_CONF(1, "视频P2P会议"),
        AUDIO_P2P_CONF(2, "语音P2P会议");

        int value;
        String desc;

        P2pConfType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * Point-to-point status decides first: (false, true) gives NOT_P2P_CONF. Only when it is
         * true does the video flag choose, so (true, true) gives VIDEO_P2P_CONF and (true, false)
         * gives AUDIO_P2P_CONF.
         */
        public static P2pConfType getP2PConfType(boolean isP2P, boolean isVideoConf) {
            if (!isP2P) {
                return NOT_P2P_CONF;
            }
            return isVideoConf ? VIDEO_P2P_CONF : AUDIO_P2P_CONF;
        }
    }

    /**
     * 屏幕旋转方向
     */
    public enum ScreenRotation {
        SCREEN_ROTATION_CLOCKWISE(0, "顺时针"),
        SCREEN_ROTATION_ANTICLOCKWISE(1, "逆时针"),
        /**
         * An unknown direction uses code -1, apart from the 0 and 1 of the two real directions.
         */
        SCREEN_ROTATION_UNKNOWN(-1, "未知方向");

        int typeCode;
        String desc;

        ScreenRotation(int typeCode, String desc) {
            this.typeCode = typeCode;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public int getTypeCode() {
            return typeCode;
        }
    }

    /**
     * 入会白名单类型：
     */
    public enum CallPermission {
        /**
         * 任何人都可以呼叫入会
         */
        PERMIT_EVERYONE("PERMIT_EVERYONE", 0, "允许所有人入会"),

        /**
         * The codes are 0, 2 and 3, and no constant here has code 1, so a lookup by code cannot
         * rely on consecutive values.
         */
        PERMIT_ENTERPRISE_USER("PERMIT_ENTERPRISE_USER", 2, "仅允许企业内人员入会"),

        PERMIT_INVITED_USER("PERMIT_INVITED_USER", 3, "仅允许会议邀请人员入会");

        String callType;
        int callTypeCode;
        String desc;

        CallPermission(String callType, int callTypeCode, String desc) {
            this.callType = callType;
            this.callTypeCode = callTypeCode;
            this.desc = desc;
        }

        public String getCallType() {
            return callType;
        }

        public int getCallTypeCode() {
            return callTypeCode;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * 页面类型
     */
    public enum PageType {
        GUEST_PAGE(0),
        AUDIENCE_PAGE(1);

        /**
         * The index is kept for callers through getIndex and matches declaration order here.
         */
        PageType(int index) {
            this.index = index;
        }

        private int index;

        public int getIndex() {
            return index;
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Because of the raw type, contains accepts any object and
     * matches an SDKERR only by equals.
     */
    public static final List CONF_ERRORS = Arrays.asList(SDKERR.CMS_CONF_NOT_ALLOW_ANONYMOUS, SDKERR.CMS_CONF_ONLY_ALLOW_USER_IN_ORG,
            SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED,
            SDKERR.CMS_MMR_PARTICIPANT_REACH_MAX_NUM,
            SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED_AND_USER_IN_ORG,
            SDKERR.CMS_WAITING_USER_LIMIT,
            SDKERR.SDK_SVN_DETECT_FAILED,
            SDKERR.CMS_CONF_USER_EXPIRATION,
            SDKERR.CMS_CONF_ORG_EXPIRATION,
            SDKERR.CMS_CONF_SP_EXPIRATION,
            SDKERR.CMS_LOGIN_ACCOUNT_DISABLED,
            SDKERR.SDK_EVVOVEX_E_ERR_END_EXPIRATION,
            SDKERR.CMS_CONF_FORBID_AUDIENCE_JOIN,
            SDKERR.SDK_CALL_NOT_SUPPORT_MCU_CALL_AND_CONF,
            SDKERR.CMS_OVER_MAX_PARTICIPANT_NUMBER,
            SDKERR.CMS_LOGICRES_PNUM_RESOURCE_NOT_ENOUGH,
            SDKERR.CMS_PARTICIPANT_APPLY_RESOURCE_FAILED,
            SDKERR.CMS_VMR_DATA_NOT_FOUND,
            SDKERR.CMS_CONF_MANAGER_SHARE_VMR_NOT_ENOUGH,
            SDKERR.CMS_CONF_MANAGER_NO_UPSCALE_VMR,
            SDKERR.CMS_CONF_SIZE_OVER_COMMUNAL_VMR_MAXNUM,
            SDKERR.CMS_NOT_SUPPORT_AUX_CONF,
            SDKERR.CMS_SHARE_WEBINAR_NOT_ENOUGH,
            SDKERR.CMS_SHARE_WEBINAR_AUDIENCE_RESOURCE_NOT_ENOURH);
}
