/*
 * Extracts a track id from a response string via JsonResult.parseXml, keeping raw byte data
 * separately through setData.
 */
package unnamed;

public class TrackIdCallback extends BaseResponseCallback {
    private byte[] data = null;
    private int trackId = 0;

    @Override
    public void parse(String response, byte[] data) {
        JsonResult xmlStr = new JsonResult();
        // If parsing fails, trackId keeps its earlier value, which is 0 for a new instance.
        if (xmlStr.parseXml(response)) {
            trackId = xmlStr.getInteger("track_id");
        }
    }

    public byte[] getData() {
        return this.data;
    }


    public int getTrackId() {
        return trackId;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
