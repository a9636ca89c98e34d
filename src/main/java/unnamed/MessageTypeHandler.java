/*
 * Parses a response string and keeps its integer "type" value. When parseXml returns false, type
 * keeps its previous value, which starts at 0.
 */
package unnamed;

public class MessageTypeHandler extends BaseResponseCallback {
    int type;

    @Override
    public void parse(String resp, byte[] data) {
        JsonResult cfg = new JsonResult();
        if (cfg.parseXml(resp)) {
            this.type = cfg.getInteger("type");
        }
    }


    public int getType() {
        return this.type;
    }
}
