package unnamed;

/**
 * A token notification (3000): who requested, got or released which token, and the result.
 */
public class ExtendTokenMsg extends BaseResponseCallback {
    private int msgType = 0;
    private int tokenType = 0;
    private int userId = 0;
    private int userType = 0;
    private int result = 0;

    @Override
    public void parse(String cookie, byte[] data) {
        JsonResult parser = new JsonResult();
        // A failed parse keeps the previous values, which start at 0. The user id is read as a
        // long and kept as its low 32 bits, so 0xFFFFFFFD becomes -3.
        if (parser.parseXml(cookie)) {
            msgType = parser.getInteger("msgtype");
            tokenType = parser.getInteger("tokentype");
            userId = (int) parser.getLong("userid");
            userType = parser.getInteger("usertype");
            result = parser.getInteger("result");
        }
    }

    public int getMsgType() {
        return msgType;
    }

    public int getTokenType() {
        return tokenType;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public int getResult() {
        return result;
    }
}
