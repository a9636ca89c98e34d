package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.VoiceprintFeature;

/**
 * Voiceprint identification and enrollment; every call reports its outcome as an SDKERR value.
 */
public interface VoiceprintManager {

    /**
     * 启动声纹辨认
     *
     * @param voiceprintCallback 声纹识别回调接口
     * @return 枚举，SDK启动声纹辨认的结果
     */
    SDKERR startIdentify(ProjectionCallback voiceprintCallback);

    /**
     * 停止声纹辨认
     *
     * @param voiceprintCallback 声纹识别回调接口
     * @return 枚举，SDK停止声纹辨认的结果
     */
    SDKERR stopIdentify(ProjectionCallback voiceprintCallback);

    /**
     * 注册声纹接口
     *
     * @param voiceprintFeatures 声纹注册列表
     * @param callBack SDK回调接口
     * @return 枚举，SDK注册声纹的结果
     */
    SDKERR enroll(VoiceprintFeature voiceprintFeatures, SdkCallback callBack);

    /**
     * 清除声纹信息
     *
     * @return 枚举，SDK清除声纹的结果
     */
    SDKERR clearAll();

    /**
     * Records the voiceprint while the user speaks in the meeting.
     */
    SDKERR startAutoRecord(ProjectionCallback voiceprintCallback);

    /**
     * Records the voiceprint while the user reads the given text.
     */
    SDKERR startManualRecord(ProjectionCallback voiceprintCallback);

    SDKERR stopRecord();
}
