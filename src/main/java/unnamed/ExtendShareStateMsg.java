/*
 * Keeps the "action" number from a response string. It stays 0 when parseXml reports failure, and
 * the byte payload is not read.
 */
package unnamed;

public class ExtendShareStateMsg extends BaseResponseCallback {
    private long actionValue = 0;

    @Override
    public void parse(String s, byte[] bytes) {
        JsonResult configParser = new JsonResult();
        if (configParser.parseXml(s)) {
            this.actionValue = configParser.getLong("action");
        }
    }

    public long getActionValue() {
        return this.actionValue;
    }
}
