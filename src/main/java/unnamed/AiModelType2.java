/*
 * Lists the AI model kinds, each paired with a model name string and a Chinese description.
 */
package unnamed;

public enum AiModelType2 {

  HUAWEI_VIRTUAL_BACKGROUND_MMR("virtualBackgroundModel.mnn", "自研MMR虚拟背景"),
  SUPER_RESOLUTION("SuperResolution", "超分"),
  AI_VAD("AiVad", "AI Vad模型"),
  HOWLING_REDUCTION("HowlingReduction", "啸叫抑制模型"),
  AI_NOISE_REDUCTION("AiNoiseReduction", "AI降噪"),
  VQS_MOS("VqmMosModel", "VqsMos打点数据模型"),
  RING_BACK_TONE("rings", "回铃音"),
  IVW("ivw_models", "语音唤醒模型");

  private String name;

  private String desc;

  AiModelType2(String name, String desc) {
    this.name = name;
    this.desc = desc;
  }

  public String getDesc() {
    return desc;
  }

  /**
   * Returns the constructor's first argument, not Enum.name(); for example AI_VAD gives "AiVad".
   */
  public String getName() {
    return name;
  }

}
