/*
 * Parses the retCode string with JsonResult and keeps its userid as a long. The value stays 0
 * until a parse succeeds, and a failed parse keeps the earlier value.
 */
package unnamed;

public class UserIdHandler extends BaseResponseCallback {
    private long userId = 0;

    @Override
    public void parse(String retCode, byte[] responseBytes) {
        JsonResult configParser = new JsonResult();
        if (configParser.parseXml(retCode)) {
            this.userId = configParser.getLong("userid");
        }
    }

    public long getUserId() {
        return this.userId;
    }
}
