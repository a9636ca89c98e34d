/*
 * Stores max_voice_speak_uses from the config string when parseXml succeeds, ignoring data;
 * otherwise the field keeps its previous value, null at first.
 */
package unnamed;

public class VoiceSpeakConfig extends BaseResponseCallback {
    private String maxVoiceSpeakUses = null;

    @Override
    public void parse(String config, byte[] data) {
        JsonResult configParser = new JsonResult();
        if (configParser.parseXml(config)) {
            maxVoiceSpeakUses = configParser.getString("max_voice_speak_uses");
        }
    }
}
