/*
 * Holds a snapshot of stream quality for a data conference: rates, size, codec, packet loss,
 * round-trip time, jitter and a capture time. Two factories build it from SDK QoS info or from an
 * ExtendCodecMsg, and copyOf duplicates one. DecodeVersion maps numeric codec versions to display
 * text and back. Several numeric values are stored as strings for display.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.model.result.DataConfQosInfo;
import com.huawei.hwmsdk.model.result.DataConfStatsInfo;

public class DataConfStreamStats {
    private long byteRate;
    private String codecType;
    private String codecVersionDesc;
    /**
     * Frame rate, width and height are stored as text made with string concatenation, so they are
     * ready to display as they are.
     */
    private String frameRate;
    private String height;
    private long jitter;
    private long packetLoss;
    /**
     * Stored as "width*height", for example "1920*1080".
     */
    private String resolution;
    private long rtt;
    private String statsId;
    /**
     * The time the snapshot was built, in milliseconds; copyOf keeps the source's value.
     */
    private long timestamp;
    private String width;

    /**
     * Maps codec version numbers to labels. Versions 0 and 2 share the label "--", and version 1
     * has no entry.
     */
    public enum DecodeVersion {
        CONF_DECODE_VER_1_0(0, "--"),
        CONF_DECODE_VER_BOARD(2, "--"),
        CONF_DECODE_VER_H264(3, "H.264"),
        CONF_DECODE_VER_H265(4, "H.265"),
        CONF_DECODE_VER_H265_SCC(5, "H.265 SCC");
        
        private long decodeVersion;
        private String decodeVersionDesc;

        DecodeVersion(long decodeVersion, String decodeVersionDesc) {
            this.decodeVersion = decodeVersion;
            this.decodeVersionDesc = decodeVersionDesc;
        }

        /**
         * Searches in declaration order and stops at the first match. "--" therefore always gives
         * 0, never 2. An unknown or null description also gives 0, because the search falls back
         * to CONF_DECODE_VER_1_0.
         */
        public static long versionDescToVersion(String desc) {
            DecodeVersion decodeVersion = CONF_DECODE_VER_1_0;
            DecodeVersion[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                DecodeVersion candidate = values[i];
                if (TextUtils.equals(candidate.decodeVersionDesc, desc)) {
                    decodeVersion = candidate;
                    break;
                }
                i++;
            }
            return decodeVersion.decodeVersion;
        }

        /**
         * A version with no entry, such as 1 or 6, falls back to the CONF_DECODE_VER_1_0 label
         * "--". For example, 4 gives "H.265".
         */
        public static String versionToVersionDesc(long version) {
            DecodeVersion decodeVersion = CONF_DECODE_VER_1_0;
            DecodeVersion[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                DecodeVersion candidate = values[i];
                if (candidate.decodeVersion == version) {
                    decodeVersion = candidate;
                    break;
                }
                i++;
            }
            return decodeVersion.decodeVersionDesc;
        }
    }

    /**
     * Returns null when the info is null, has no stream info, or reports no data. Otherwise the
     * stream fields are copied, and the codec version becomes a label.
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
        // The timestamp is when this conversion ran, not a time taken from the SDK info.
        dataConfStreamStats.setTimestamp(System.currentTimeMillis());
        dataConfStreamStats.setStatsId(dataConfStreamStats.getStatsId());
        return dataConfStreamStats;
    }

    /**
     * The argument must not be null, because its getters are called directly. Every field it sets
     * is copied from the source as it is, including the timestamp.
     */
    public static DataConfStreamStats copyOf(DataConfStreamStats dataConfStreamStats) {
        DataConfStreamStats copy = new DataConfStreamStats();
        copy.setFrameRate(dataConfStreamStats.getFrameRate());
        copy.setByteRate(dataConfStreamStats.getByteRate());
        copy.setWidth(dataConfStreamStats.getWidth());
        copy.setHeight(dataConfStreamStats.getHeight());
        copy.setCodecVersionDesc(dataConfStreamStats.getCodecVersionDesc());
        copy.setCodecType(dataConfStreamStats.getCodecType());
        copy.setResolution(dataConfStreamStats.getResolution());
        copy.setPacketLoss(dataConfStreamStats.getPacketLoss());
        copy.setRtt(dataConfStreamStats.getRtt());
        copy.setJitter(dataConfStreamStats.getJitter());
        copy.setTimestamp(dataConfStreamStats.getTimestamp());
        return copy;
    }

    /**
     * Builds the same shape as fromQosInfo, but from codec stats. Only a null argument gives null
     * here, because there is no has-data check.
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

    public void setByteRate(long byteRate) {
        this.byteRate = byteRate;
    }

    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    public void setCodecVersionDesc(String codecVersionDesc) {
        this.codecVersionDesc = codecVersionDesc;
    }

    public void setRtt(long rtt) {
        this.rtt = rtt;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setJitter(long jitter) {
        this.jitter = jitter;
    }

    public void setStatsId(String statsId) {
        this.statsId = statsId;
    }

    public void setPacketLoss(long packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
