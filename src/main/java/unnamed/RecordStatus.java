/*
 * Lists recording states, each with a numeric code and a Chinese description; enumOf maps a code
 * back to its constant.
 */
package unnamed;

/** 录入状态枚举 */
public enum RecordStatus {
  /** 未开始录入状态 */
  RECORD_UN_START(0, "未开始录入状态"),
  /** 录入中状态 */
  RECORD_IN_PROGRESS(1, "录入中状态"),
  /** 识别中状态 */
  RECOGNIZING(2, "识别中状态"),
    /** 录入成功 */
  RECORD_SUCCESS(3, "录入成功"),
  /** 录入失败 */
  RECORD_FAILURE(4, "录入失败"),
  /** 停止录入 */
  RECORD_STOP(99, "停止录入");
  private int value;
  private String description;

  RecordStatus(int value, String description) {
    this.value = value;
    this.description = description;
  }

  /**
   * Scans values() in order. A code with no matching constant, such as 5, returns null instead of
   * throwing.
   */
  public static RecordStatus enumOf(int value) {
    for (RecordStatus v : RecordStatus.values()) {
      if (value == v.getValue()) {
        return v;
      }
    }
    return null;
  }

  public String getDescription() {
    return description;
  }

  public int getValue() {
    return value;
  }
}
