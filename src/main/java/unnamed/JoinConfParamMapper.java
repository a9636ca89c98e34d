/*
 * Turns join options into the SDK's JoinConfByIdParam. Only options that are also PasswordSettings
 * are converted; null or any other type is logged and returns null.
 */
package unnamed;

import com.huawei.hwmsdk.model.param.JoinConfByIdParam;

/**
 * 参会参数的转化
 */
public class JoinConfParamMapper {
    public static JoinConfByIdParam toJoinConfParam(ConferenceJoinOptions joinConfParam) {
        if (joinConfParam == null) {
            ErrorLogHelper.logWarning("JoinConfParamMapper", " transJoinConfParam joinConfParam is null ");
            return null;
        }
        if (joinConfParam instanceof PasswordSettings) {
            JoinConfByIdParam joinConfByIdParam = new JoinConfByIdParam();
            joinConfByIdParam.setConfId(joinConfParam.getConfId());
            joinConfByIdParam.setConfPassword(((PasswordSettings) joinConfParam).getPassword());
            joinConfByIdParam.setIsCamOn(joinConfParam.isCameraOn());
            joinConfByIdParam.setIsMicOn(joinConfParam.isMicOn());
            // Inverted, so speakerOff true becomes SpkOn false.
            joinConfByIdParam.setIsSpkOn(!joinConfParam.isSpeakerOff());
            joinConfByIdParam.setNickname(joinConfParam.getNickname());
            // The extra info string is passed in as the corp trust app id.
            joinConfByIdParam.setCorpTrustAppId(joinConfParam.getExtraInfo());
            // The conflict-conference flag is taken from the password-required flag.
            joinConfByIdParam.setIsStopConflictConf(((PasswordSettings) joinConfParam).isPasswordRequired());
            joinConfByIdParam.setConfPrefix(joinConfParam.getCorpPrefixCode());
            joinConfByIdParam.setIsCascadingMeeting(joinConfParam.isCascadingConf());
            return joinConfByIdParam;
        }
        ErrorLogHelper.logWarning("JoinConfParamMapper", " transJoinConfParam joinConfParam is invalid : " + joinConfParam);
        return null;
    }
}
