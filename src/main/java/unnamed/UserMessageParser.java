/*
 * Parses a pushed user message: XML text supplies the sender id and message type, and a byte array
 * supplies the payload. Fields change only when the XML parses, so a failed parse keeps the
 * earlier values (initially 0, 0 and null).
 */
package unnamed;

public class UserMessageParser extends BaseResponseCallback {
    private long fromUserId = 0;
    private long msgType = 0;
    private byte[] payload = null;

    public UserMessageParser() {
    }

    @Override
    public void parse(String content, byte[] msgContent) {
        JsonResult parser = new JsonResult();
        if (parser.parseXml(content)) {
            fromUserId = parser.getLong("fromuserid");
            msgType = parser.getLong("msgtype");
            // The payload is stored only after the XML succeeds; binary content that arrives with
            // unparseable XML is dropped.
            setPayload(msgContent);
        }
    }

    public void setPayload(byte[] msgContent){
        if (null != msgContent){
            // Copies the bytes, so later changes to the caller's array do not alter the stored
            // payload. A null argument keeps the previous payload.
            payload = new byte[msgContent.length];
            System.arraycopy(msgContent, 0, payload, 0, msgContent.length);
        }
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public long getMsgType() {
        return msgType;
    }

    public byte[] getPayload() {
        return payload;
    }

}
