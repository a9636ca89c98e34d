/*
 * Holds conference settings as a Serializable bean. Numeric fields start with defaults, the list
 * and string fields start null, and several getters substitute a fallback when the stored value is
 * unset. Setters store values as given with no range checks, so any defaulting happens only on
 * read.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConferenceConfig implements Serializable {
    /**
     * Kept fixed so serialized instances stay readable after compatible field changes. Changing it
     * makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -7282674181983060084L;

    /**
     * Null means unset. In that case getHideNewFuctionTips returns
     * DeviceChipInfo.vendorSocsThird.
     */
    private List<String> hideNewFuctionTips;

    /**
     * 参会者人数阈值
     */
    private int attendeeNumberLimit = 5;

    /**
     * 旁听者人数阈值
     */
    private int audienceNumberLimit = 10;

    private int inactiveConfMaxConfLen = 45;

    private int smartRooms360PVideoCountLimit = 9;

    private int smartRooms360pMaxDecodeFrameRate = 15;

    /**
     * 近期会议列表天数
     */
    private int confListDayRange = 30;

    /**
     * B3 投屏4K帧率
     */
    private int b3ScreenShareFrameRateFor4K = 3;

    /**
     * B3投屏1080p帧率
     */
    private int b3ScreenShareFrameRateFor1080P = 15;

    /**
     * 媒体合成要求的最小内存
     */
    private int compositeRenderMinMemory = 12;

    /**
     * Unlike resetAudioDeviceList, this list, projectionWhiteList and foldDeviceList have no
     * fallback. Their getters return null until a value is set, so callers must handle null.
     */
    private List<String> use16VideoPadHardwareWhiteList;

    private List<String> projectionWhiteList;

    private List<String> foldDeviceList;

    private List<String> resetAudioDeviceList;

    /**
     * 本地网络质差提示信息的最大间隔时间
     */
    private int localPoorNetworkTipMaxInterval = 300;

    /**
     * outgoing show number，外发呼叫显号
     */
    private String outgoingShowNumber;

    /**
     * Paired with outgoingShowNumber. The built-in defaults of both getters apply only while both
     * fields are null.
     */
    private String outgoingShowNumberCNAndEN;

    /**
     * server codec
     */
    private String serverCodec;

    /**
     * simultaneous share tips
     */
    private String simultaneousShareTipsCN;

    private String simultaneousShareTipsEN;


    public int getAttendeeNumberLimit() {
        return attendeeNumberLimit;
    }

    public void setAttendeeNumberLimit(int attendeeNumberLimit) {
        this.attendeeNumberLimit = attendeeNumberLimit;
    }

    public int getAudienceNumberLimit() {
        return audienceNumberLimit;
    }

    public void setAudienceNumberLimit(int audienceNumberLimit) {
        this.audienceNumberLimit = audienceNumberLimit;
    }

    public int getInactiveConfMaxConfLen() {
        return inactiveConfMaxConfLen;
    }

    public void setInactiveConfMaxConfLen(int inactiveConfMaxConfLen) {
        this.inactiveConfMaxConfLen = inactiveConfMaxConfLen;
    }

    public int getSmartRooms360PVideoCountLimit() {
        return smartRooms360PVideoCountLimit;
    }

    public void setSmartRooms360PVideoCountLimit(int smartRooms360PVideoCountLimit) {
        this.smartRooms360PVideoCountLimit = smartRooms360PVideoCountLimit;
    }

    public int getSmartRooms360pMaxDecodeFrameRate() {
        return smartRooms360pMaxDecodeFrameRate;
    }

    public void setSmartRooms360pMaxDecodeFrameRate(int smartRooms360pMaxDecodeFrameRate) {
        this.smartRooms360pMaxDecodeFrameRate = smartRooms360pMaxDecodeFrameRate;
    }

    public int getConfListDayRange() {
        return confListDayRange;
    }

    public void setConfListDayRange(int confListDayRange) {
        this.confListDayRange = confListDayRange;
    }

    public int getB3ScreenShareFrameRateFor4K() {
        return b3ScreenShareFrameRateFor4K;
    }

    public void setB3ScreenShareFrameRateFor4K(int b3ScreenShareFrameRateFor4K) {
        this.b3ScreenShareFrameRateFor4K = b3ScreenShareFrameRateFor4K;
    }

    public int getB3ScreenShareFrameRateFor1080P() {
        return b3ScreenShareFrameRateFor1080P;
    }

    public void setB3ScreenShareFrameRateFor1080P(int b3ScreenShareFrameRateFor1080P) {
        this.b3ScreenShareFrameRateFor1080P = b3ScreenShareFrameRateFor1080P;
    }

    public int getCompositeRenderMinMemory() {
        // Zero is treated as unset and read as 12, so setting 0 cannot lower the value. Negative
        // values are returned as stored.
        if (compositeRenderMinMemory == 0) {
            return 12;
        }
        return compositeRenderMinMemory;
    }

    public void setCompositeRenderMinMemory(int compositeRenderMinMemory) {
        this.compositeRenderMinMemory = compositeRenderMinMemory;
    }

    public List<String> getUse16VideoPadHardwareWhiteList() {
        return use16VideoPadHardwareWhiteList;
    }

    public void setUse16VideoPadHardwareWhiteList(List<String> use16VideoPadHardwareWhiteList) {
        this.use16VideoPadHardwareWhiteList = use16VideoPadHardwareWhiteList;
    }

    public List<String> getProjectionWhiteList() {
        return projectionWhiteList;
    }

    public void setProjectionWhiteList(List<String> projectionWhiteList) {
        this.projectionWhiteList = projectionWhiteList;
    }

    public List<String> getFoldDeviceList() {
        return foldDeviceList;
    }

    public void setFoldDeviceList(List<String> foldDeviceList) {
        this.foldDeviceList = foldDeviceList;
    }

    public List<String> getHideNewFuctionTips() {
        if (hideNewFuctionTips == null) {
            return DeviceChipInfo.vendorSocsThird;
        }
        return hideNewFuctionTips;
    }

    public void setHideNewFuctionTips(List<String> hideNewFuctionTips) {
        this.hideNewFuctionTips = hideNewFuctionTips;
    }

    public List<String> getResetAudioDeviceList() {
        // Lazily creates a one-entry default list and stores it, so later calls return that same
        // list. Setting null restores the default on the next read.
        if (resetAudioDeviceList == null) {
            resetAudioDeviceList = new ArrayList<>();
            resetAudioDeviceList.add("NCO-AL00");
        }
        return resetAudioDeviceList;
    }

    public void setResetAudioDeviceList(List<String> resetAudioDeviceList) {
        this.resetAudioDeviceList = resetAudioDeviceList;
    }

    public int getLocalPoorNetworkTipMaxInterval() {
        return this.localPoorNetworkTipMaxInterval;
    }

    public void setLocalPoorNetworkTipMaxInterval(int localPoorNetworkTipMaxInterval) {
        this.localPoorNetworkTipMaxInterval = localPoorNetworkTipMaxInterval;
    }

    public String getOutgoingShowNumber() {
        // The default is returned only when both numbers are null. If only
        // outgoingShowNumberCNAndEN is set, this returns an empty string instead: for example,
        // fields (null, "x") give "".
        if (outgoingShowNumber == null && outgoingShowNumberCNAndEN == null) {
            return "0100-55500001";
        }
        return outgoingShowNumber == null ? "" : outgoingShowNumber;
    }

    public void setOutgoingShowNumber(String outgoingShowNumber) {
        this.outgoingShowNumber = outgoingShowNumber;
    }

    public String getOutgoingShowNumberCNAndEN() {
        // Mirrors getOutgoingShowNumber. If both are null this getter's own default is returned,
        // and if only the other field is set an empty string is returned.
        if (outgoingShowNumber == null && outgoingShowNumberCNAndEN == null) {
            return "010-55500002";
        }
        return outgoingShowNumberCNAndEN == null ? "" : outgoingShowNumberCNAndEN;
    }

    public void setOutgoingShowNumberCNAndEN(String outgoingShowNumberCNAndEN) {
        this.outgoingShowNumberCNAndEN = outgoingShowNumberCNAndEN;
    }

    public String getServerCodec() {
        // Null and empty strings both read as "disable". Any other value, including whitespace, is
        // returned unchanged.
        if (TextUtils.isEmpty(serverCodec)) {
            return "disable";
        }
        return serverCodec;
    }

    public void setServerCodec(String serverCodec) {
        this.serverCodec = serverCodec;
    }

    public String getSimultaneousShareTipsCN() {
        return simultaneousShareTipsCN;
    }

    public void setSimultaneousShareTipsCN(String simultaneousShareTipsCN) {
        this.simultaneousShareTipsCN = simultaneousShareTipsCN;
    }

    public String getSimultaneousShareTipsEN() {
        return simultaneousShareTipsEN;
    }

    public void setSimultaneousShareTipsEN(String simultaneousShareTipsEN) {
        this.simultaneousShareTipsEN = simultaneousShareTipsEN;
    }
}
