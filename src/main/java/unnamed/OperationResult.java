/*
 * Pairs a success flag with an SDKERR code, both set by the constructor and read through getters.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

public class OperationResult {
  boolean success;
  SDKERR error;

  public OperationResult(boolean success, SDKERR error) {
    this.success = success;
    this.error = error;
  }

  public SDKERR getError() {
    return error;
  }

  public boolean isSuccess() {
    return success;
  }
}
