/*
 * Reports each hooked API event to the ConfReportListener given at construction and writes a debug
 * log line. Installing a hook also records a UT index under the API name. onAfterInvoke reports
 * the call as "success", while onBeforeInvoke first turns its third argument into an error code
 * and message.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.model.Api;

public class ApiReportListener implements HookListener {
  private ConfReportListener reporter;

  public ApiReportListener(ConfReportListener reporter) {
    this.reporter = reporter;
  }

  @Override
  public void onHookInstalled(Api api) {
    ErrorLogHelper.logDebug("UT_api", "name: " + api.getApiName() + " start");
    PrivateSdkApi.getUtilsApi().reportUtIndex(api.getApiName());
    reporter.reportApi(api);
  }

  /**
   * An Integer becomes the code, and any Throwable gives its toString as the message. An IdName
   * supplies both. Any other value, null included, leaves both empty but is still reported.
   */
  @Override
  public void onBeforeInvoke(Api api, long start, Object error) {
    String errorCode = "";
    String errorMessage = "";
    if (error instanceof Integer) {
      errorCode = error.toString();
    } else if (error instanceof Throwable) {
      if (error instanceof ServerException) {
        errorMessage = ((ServerException) error).toString();
      } else if (error instanceof ApiException) {
        errorMessage = ((ApiException) error).toString();
      } else {
        errorMessage = error.toString();
      }
    } else if (error instanceof IdName) {
      IdName idName = (IdName) error;
      errorCode = "" + idName.getId();
      errorMessage = idName.getName();
    } else {
      ErrorLogHelper.logInfo("UT_api", " onFailed do nothing ");
    }
    reporter.reportApiCall(api, errorCode, errorMessage);
    ErrorLogHelper.logDebug("UT_api",
        "name: " + api.getApiName() + " failed errorCode: " + errorCode + "erroMsg:" + errorMessage);
  }

  @Override
  public void onAfterInvoke(Api api, long start, Object returnObj) {
    reporter.reportApiCall(api, "success", "");
    ErrorLogHelper.logDebug("UT_api", "name: " + api.getApiName() + " success");
  }
}
