/*
 * Call lifecycle states, each pairing an integer code from 0 (idle, meeting over) to 5 (recalling)
 * with a Chinese description.
 */
package unnamed;

public enum CallState {
  IDLE(0, "空闲状态（会议结束）"),
  INCOMING(1, "正在来电"),
  CALLING_OUT(2, "正在呼出"),
  WAITING(3, "正在等待"),
  CONNECTED(4, "已接通"),
  RECALLING(5, "正在重呼");

  private final int code;
  private final String desc;

  CallState(int code, String desc) {
    this.code = code;
    this.desc = desc;
  }

  public int getCode() {
    return code;
  }

  public String getDesc() {
    return desc;
  }
}
