package unnamed;

/**
 * Answer to a screen-share parameter query (notification 2160): the queried property and its
 * value, and for the codec property the stream's codec statistics. The XML tags follow the query
 * that ConferenceClient.getAsParam sends.
 */
public class ExtendCodecMsg extends BaseResponseCallback {
    private long ulPropType = 0;
    private long ulParam1 = 0;
    private long frameRate = 0;
    private long byteRate = 0;
    private long width = 0;
    private long height = 0;
    private long codecVersion = 0;
    private long codecType = 0;
    private long pktLoss = 0;
    private long rtt = 0;
    private long jitter = 0;

    @Override
    public void parse(String cookie, byte[] data) {
        JsonResult parser = new JsonResult();
        // A failed parse keeps the previous values, which start at 0.
        if (parser.parseXml(cookie)) {
            ulPropType = parser.getLong("ulPorpType");
            ulParam1 = parser.getLong("ulParam1");
            frameRate = parser.getLong("frameRate");
            byteRate = parser.getLong("byteRate");
            width = parser.getLong("width");
            height = parser.getLong("height");
            codecVersion = parser.getLong("codecVersion");
            codecType = parser.getLong("codecType");
            pktLoss = parser.getLong("pktLoss");
            rtt = parser.getLong("rtt");
            jitter = parser.getLong("jitter");
        }
    }

    /**
     * The queried property, under the name the codec query uses (35 is the codec information).
     */
    public long getCodecId() {
        return ulPropType;
    }

    public long getUlPropType() {
        return ulPropType;
    }

    public long getUlParam1() {
        return ulParam1;
    }

    public long getFrameRate() {
        return frameRate;
    }

    public long getByteRate() {
        return byteRate;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getCodecVersion() {
        return codecVersion;
    }

    public long getCodecType() {
        return codecType;
    }

    public long getPktLoss() {
        return pktLoss;
    }

    public long getRtt() {
        return rtt;
    }

    public long getJitter() {
        return jitter;
    }
}
