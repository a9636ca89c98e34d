/*
 * Lists four conference kinds, each with a numeric id and a Chinese description.
 */
package unnamed;

/**
 * 会议类型
 *
 */
public enum ConferenceType2 {

  CONF_AUDIO(0, "语音会议"),

  CONF_VIDEO(1, "视频会议"),

  CONF_AUDIO_AND_DATA(2, "语音数据会议"),

  CONF_VIDEO_AND_DATA(3, "视频数据会议");

  /**
   * 每种会议类型对应一个id
   */
  private int id;

  /**
   * 每种会议类型的描述
   */
  private String description;

  /**
   * Ids 0 to 3 follow declaration order, so getId matches ordinal() for every constant.
   */
  ConferenceType2(int id, String description) {
    this.id = id;
    this.description = description;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * @return the id
   */
  public int getId() {
    return id;
  }

}
