package unnamed;

public class VoiceSpeakConfig extends BaseResponseCallback {
    private String maxVoiceSpeakUses = null;

    @Override
    public void parse(String config, byte[] data) {
        ConfigParser configParser = new ConfigParser();
        if (configParser.parseXml(config)) {
            maxVoiceSpeakUses = configParser.getString("max_voice_speak_uses");
        }
    }
}
