/*
 * Abstract holder of the settings used to join a conference: the conference id, nickname and
 * account aliases, the starting camera, microphone and speaker states, and the extra, cascade,
 * prefix-code and extended fields. Callers read all of them through getters. The setters in this
 * class cover only the conference id, nickname, camera and microphone. Each setter returns this
 * for chaining, but typed as Object. toString builds a log line with the personal fields masked.
 */
package unnamed;

public abstract class ConferenceJoinOptions {
    /**
     * Conference identifier; toString prints it unmasked.
     */
    private String confId;

    /**
     * 入会昵称
     */
    private String nickname;

    /**
     * 帐号中文名
     */
    private String aliasCN;

    /**
     * 帐号英文名
     */
    private String aliasEN;

    /**
     * 入会时是否开启摄像头
     */
    private boolean cameraOn;

    /**
     * 入会时是否开启麦克风
     */
    private boolean micOn;

    /**
     * 入会时是否关闭扬声器
     */
    private boolean speakerOff;

    /**
     * 额外信息
     */
    private String extraInfo;

    /**
     * 入会时是否级联入会
     */
    private boolean cascadingConf;

    /**
     * 企业前缀码
     */
    private String corpPrefixCode;

    /**
     * 扩展字段
     */
    private String extendedField;

    public String getAliasCN() {
        return aliasCN;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public String getConfId() {
        return confId;
    }

    public String getCorpPrefixCode() {
        return corpPrefixCode;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getExtendedField() {
        return extendedField;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isCascadingConf() {
        return cascadingConf;
    }

    public boolean isMicOn() {
        return micOn;
    }

    /**
     * True means the speaker starts off, which is the opposite sense of the camera and microphone
     * flags, where true means on.
     */
    public boolean isSpeakerOff() {
        return speakerOff;
    }

    public Object setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
        return this;
    }

    /**
     * Returns this typed as Object, so a chained call must first cast back to the concrete
     * subclass.
     */
    public Object setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public Object setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }

    public Object setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    @Override
    public String toString() {
        // Nickname, both aliases and the extended field are masked before logging.
        // confId and corpPrefixCode are printed as they are, and extraInfo is left out.
        return " confId: " + confId + " nickname: " + ActivityNavigator.mask(nickname) + " aliasCN: "
            + ActivityNavigator.mask(aliasCN) + " aliasEN: " + ActivityNavigator.mask(aliasEN) + " isCameraOn: " + cameraOn
            + " isMicOn: " + micOn + " isSpeakerOff: " + speakerOff + " isCascadingConf: " + cascadingConf
            + " corpPrefixCode: " + corpPrefixCode + " extendedField: " + ActivityNavigator.mask(extendedField);
    }
}
