/*
 * Keeps the conference parameter name, read from the stream id through JsonResult.parseXml,
 * together with a private copy of the payload bytes.
 */
package unnamed;

public class ConfParamReceiver extends BaseResponseCallback {
    private String confParamName = null;
    private byte[] paramData = null;


    @Override
    public void parse(String streamId, byte[] data) {
        JsonResult jsonResult = new JsonResult();
        // When the stream id fails to parse, neither the name nor the data changes.
        if (jsonResult.parseXml(streamId)) {
            this.confParamName = jsonResult.getString("confparamname");
            setParamData(data);
        }
    }


    public byte[] getParamData() {
        return this.paramData;
    }


    public String getConfParamName() {
        return this.confParamName;
    }


    public void setParamData(byte[] data) {
        // Null or empty data keeps the earlier payload. Other data is copied, so later writes to
        // the caller's array don't reach this object.
        if (data == null || data.length == 0)
            return;
        this.paramData = new byte[data.length];
        System.arraycopy(data, 0, this.paramData, 0, data.length);
    }
}
