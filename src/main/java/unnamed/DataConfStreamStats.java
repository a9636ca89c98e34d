package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.model.result.DataConfQosInfo;
import com.huawei.hwmsdk.model.result.DataConfStatsInfo;

/**
 * One snapshot of data-conference stream quality. Frame rate, width and height are kept as
 * strings. The timestamp is the wall-clock time the snapshot was built, not a value from the
 * source.
 */
public class DataConfStreamStats {
    private long byteRate;
    private String codecType;
    private String codecVersionDesc;
    private String frameRate;
    private String height;
    private long jitter;
    private long packetLoss;
    private String resolution;
    private long rtt;
    private String statsId;
    private long timestamp;
    private String width;

    /**
     * Maps numeric codec versions to display labels. Unknown values fall back to
     * CONF_DECODE_VER_1_0, i.e. 0 and "--". Two entries share "--", so the round trip is lossy: 2
     * becomes "--", which maps back to 0.
     */
    public enum DecodeVersion {
        CONF_DECODE_VER_1_0(0, "--"),
        CONF_DECODE_VER_BOARD(2, "--"),
        CONF_DECODE_VER_H264(3, "H.264"),
        CONF_DECODE_VER_H265(4, "H.265"),
        CONF_DECODE_VER_H265_SCC(5, "H.265 SCC");
        
        private long decodeVersion;
        private String decodeVersionDesc;

        DecodeVersion(long j, String str) {
            this.decodeVersion = j;
            this.decodeVersionDesc = str;
        }

        /**
         * The first matching label in declaration order wins; null or unknown labels give 0.
         * Example: "H.265 SCC" gives 5.
         */
        public static long versionDescToVersion(String str) {
            DecodeVersion decodeVersion = CONF_DECODE_VER_1_0;
            DecodeVersion[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                DecodeVersion decodeVersion2 = values[i];
                if (TextUtils.equals(decodeVersion2.decodeVersionDesc, str)) {
                    decodeVersion = decodeVersion2;
                    break;
                }
                i++;
            }
            return decodeVersion.decodeVersion;
        }

        /**
         * Example: 4 gives "H.265"; 1 or any other undefined value gives "--".
         */
        public static String versionToVersionDesc(long j) {
            DecodeVersion decodeVersion = CONF_DECODE_VER_1_0;
            DecodeVersion[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                DecodeVersion decodeVersion2 = values[i];
                if (decodeVersion2.decodeVersion == j) {
                    decodeVersion = decodeVersion2;
                    break;
                }
                i++;
            }
            return decodeVersion.decodeVersionDesc;
        }
    }

    /**
     * Returns null when the info or its stream info is null, or getHasData() is false. Resolution
     * joins width and height with "*", e.g. 1280 and 720 give "1280*720".
     */
    public static DataConfStreamStats fromQosInfo(DataConfQosInfo dataConfQosInfo) {
        if (dataConfQosInfo == null || dataConfQosInfo.getDataConfStreamInfo() == null) {
            return null;
        }
        if (!dataConfQosInfo.getHasData()) {
            return null;
        }
        DataConfStatsInfo dataConfStreamInfo = dataConfQosInfo.getDataConfStreamInfo();
        DataConfStreamStats dataConfStreamStats = new DataConfStreamStats();
        dataConfStreamStats.setFrameRate("" + dataConfStreamInfo.getFrameRate());
        dataConfStreamStats.setByteRate(dataConfStreamInfo.getByteRate());
        dataConfStreamStats.setWidth("" + dataConfStreamInfo.getWidth());
        dataConfStreamStats.setHeight("" + dataConfStreamInfo.getHeight());
        dataConfStreamStats.setCodecVersionDesc(DecodeVersion.versionToVersionDesc(dataConfStreamInfo.getCodecVersion()));
        dataConfStreamStats.setCodecType("" + dataConfStreamInfo.getCodecType());
        dataConfStreamStats.setResolution(dataConfStreamInfo.getWidth() + "*" + dataConfStreamInfo.getHeight());
        dataConfStreamStats.setPacketLoss(dataConfStreamInfo.getPktLoss());
        dataConfStreamStats.setRtt(dataConfStreamInfo.getRtt());
        dataConfStreamStats.setJitter(dataConfStreamInfo.getJitter());
        dataConfStreamStats.setTimestamp(System.currentTimeMillis());
        dataConfStreamStats.setStatsId(dataConfStreamStats.getStatsId());
        return dataConfStreamStats;
    }

    /**
     * Input must be non-null. Every field except statsId is copied, so the copy's statsId is null.
     * The timestamp is kept rather than renewed.
     */
    public static DataConfStreamStats copyOf(DataConfStreamStats dataConfStreamStats) {
        DataConfStreamStats dataConfStreamStats2 = new DataConfStreamStats();
        dataConfStreamStats2.setFrameRate(dataConfStreamStats.getFrameRate());
        dataConfStreamStats2.setByteRate(dataConfStreamStats.getByteRate());
        dataConfStreamStats2.setWidth(dataConfStreamStats.getWidth());
        dataConfStreamStats2.setHeight(dataConfStreamStats.getHeight());
        dataConfStreamStats2.setCodecVersionDesc(dataConfStreamStats.getCodecVersionDesc());
        dataConfStreamStats2.setCodecType(dataConfStreamStats.getCodecType());
        dataConfStreamStats2.setResolution(dataConfStreamStats.getResolution());
        dataConfStreamStats2.setPacketLoss(dataConfStreamStats.getPacketLoss());
        dataConfStreamStats2.setRtt(dataConfStreamStats.getRtt());
        dataConfStreamStats2.setJitter(dataConfStreamStats.getJitter());
        dataConfStreamStats2.setTimestamp(dataConfStreamStats.getTimestamp());
        return dataConfStreamStats2;
    }

    /**
     * Same mapping as fromQosInfo but with no has-data check, and statsId is never set. Null input
     * gives null.
     */
    public static DataConfStreamStats fromStats(ExtendCodecMsg extendCodecMsg) {
        if (extendCodecMsg == null) {
            return null;
        }
        DataConfStreamStats dataConfStreamStats = new DataConfStreamStats();
        dataConfStreamStats.setFrameRate("" + extendCodecMsg.getFrameRate());
        dataConfStreamStats.setByteRate(extendCodecMsg.getByteRate());
        dataConfStreamStats.setWidth("" + extendCodecMsg.getWidth());
        dataConfStreamStats.setHeight("" + extendCodecMsg.getHeight());
        dataConfStreamStats.setCodecVersionDesc(DecodeVersion.versionToVersionDesc(extendCodecMsg.getCodecVersion()));
        dataConfStreamStats.setCodecType("" + extendCodecMsg.getCodecType());
        dataConfStreamStats.setResolution(extendCodecMsg.getWidth() + "*" + extendCodecMsg.getHeight());
        dataConfStreamStats.setPacketLoss(extendCodecMsg.getPktLoss());
        dataConfStreamStats.setRtt(extendCodecMsg.getRtt());
        dataConfStreamStats.setJitter(extendCodecMsg.getJitter());
        dataConfStreamStats.setTimestamp(System.currentTimeMillis());
        return dataConfStreamStats;
    }

    public long getByteRate() {
        return this.byteRate;
    }

    public String getCodecType() {
        return this.codecType;
    }

    public String getCodecVersionDesc() {
        return this.codecVersionDesc;
    }

    public long getRtt() {
        return this.rtt;
    }

    public String getFrameRate() {
        return this.frameRate;
    }

    public String getHeight() {
        return this.height;
    }

    public long getJitter() {
        return this.jitter;
    }

    public String getStatsId() {
        return this.statsId;
    }

    public long getPacketLoss() {
        return this.packetLoss;
    }

    public String getResolution() {
        return this.resolution;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getWidth() {
        return this.width;
    }

    public void setByteRate(long j) {
        this.byteRate = j;
    }

    public void setCodecType(String str) {
        this.codecType = str;
    }

    public void setCodecVersionDesc(String str) {
        this.codecVersionDesc = str;
    }

    public void setRtt(long j) {
        this.rtt = j;
    }

    public void setFrameRate(String str) {
        this.frameRate = str;
    }

    public void setHeight(String str) {
        this.height = str;
    }

    public void setJitter(long j) {
        this.jitter = j;
    }

    public void setStatsId(String str) {
        this.statsId = str;
    }

    public void setPacketLoss(long j) {
        this.packetLoss = j;
    }

    public void setResolution(String str) {
        this.resolution = str;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setWidth(String str) {
        this.width = str;
    }
}
