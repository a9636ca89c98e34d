/*
 * Keeps the CTD call settings in step between local storage and the server, and caches the results
 * through BaseCache. A forced load queries the local config, downloads the server copy, saves it
 * locally and emits it, falling back to the local copy on failure. Uploads and downloads first
 * read the login info for the server address and tokens, then call the same ctds endpoint with
 * POST or GET. Results reach callers through the emitters of Observable.create, not through return
 * values.
 */
package unnamed;

import android.app.Application;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSyncTask extends BaseCache<CtdConfig> {
  private static final String TAG = "sh1";

  Application application;

  public ConfigSyncTask(Application application) {
    super("loadCtdConfigM");
    this.application = application;
  }

  /**
   * Posts the config as JSON, where callType 0 is sent as DirectVoIP and any other value as
   * CallBack, the inverse of parseCtdResponse. The HTTP outcome reaches the emitter only as true
   * or false.
   */
  private static void requestUploadCtd(CtdConfig model, ObservableEmitter emitter, LoginInfoModel token)
      throws JSONException {
    String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/ctds",
        token.getServerUri(), token.getServerPort());

    HttpPostRequest req = HttpClient.postRequest(url);
    req.addHeader("X-Auth-Token", token.getAccessToken());
    req.addHeader("X-JWT-Authorization", token.getJwtToken());
    JSONObject json = new JSONObject().put("country", model.getCountry())
        .put("callMode", model.getCallType() == 0 ? "DirectVoIP" : "CallBack")
        .put("callBackNumber", model.getCallBackNumber());
    req.setBody(json.toString())
        .toObservable()
        .subscribe(response -> onUploadSucceeded(emitter, response),
            throwable -> onUploadFailed(emitter, throwable));
  }

  private static void logUploadError(Throwable throwable) {
    ErrorLogHelper.logWarning(TAG, throwable.toString());
  }

  /**
   * If the login info cannot be read, the failure is only logged and the emitter gets no value.
   */
  private void uploadCtdConfig(CtdConfig model, ObservableEmitter emitter) {
    ErrorLogHelper.logDebug(TAG, "[uploadCTDConfig] ");
    LoginInfoCache.getInstance(application).observe()
        .subscribe(token -> requestUploadCtd(model, emitter, token),
            throwable -> logUploadError(throwable));
  }

  public static synchronized ConfigSyncTask getInstance(Application application) {
    return (ConfigSyncTask) ServiceLocator2.getInstance().getService(ConfigSyncTask.class, application);
  }

  private void downloadCtdConfig(ObservableEmitter emitter) {
    ErrorLogHelper.logDebug(TAG, "[downloadCTDConfig] ");
    LoginInfoCache.getInstance(application).observe()
        .subscribe(token -> requestCtdConfig(emitter, token),
            throwable -> logDownloadError(throwable));
  }

  /**
   * Any callMode other than CallBack maps to callType 0. getString throws JSONException when a key
   * is missing, so all three fields must be present. Example: callMode CallBack, callBackNumber
   * 123 and country x emit CtdConfig(1, 123, x).
   */
  private static void parseCtdResponse(ObservableEmitter emitter, String response)
      throws JSONException {
    ErrorLogHelper.logDebug(TAG, "[downloadCTDConfig] succeed.");
    JSONObject jsonObject = new JSONObject(response);
    String callMode = jsonObject.getString("callMode");
    int callType = callMode.equals("CallBack") ? 1 : 0;
    String callBackNumber = jsonObject.getString("callBackNumber");
    String country = jsonObject.getString("country");
    emitter.onNext(new CtdConfig(callType, callBackNumber, country));
  }

  /**
   * An HTTP status failure becomes a ServerException carrying the status code and the x-request-id
   * response header. Any other failure becomes a generic ApiException.
   */
  private static void handleDownloadError(ObservableEmitter emitter, Throwable throwable) {
    ErrorLogHelper.logWarning(TAG, "[downloadCTDConfig] failed: " + throwable.toString());
    if (throwable instanceof HttpStatusException) {
      HttpStatusException e = (HttpStatusException) throwable;
      emitter.onError(
          new ServerException(e.getStatusCode(), e.getResponseHeaders().getHeader("x-request-id")));
    } else {
      emitter.onError(new ApiException(ServiceErrorCode.Setting_BASIC_UnknownError));
    }
  }

  private static void requestCtdConfig(ObservableEmitter emitter, LoginInfoModel token) {
    String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/ctds", token.getServerUri(),
        token.getServerPort());
    DownloadRequest3 reqInfo = HttpClient.getRequest(url);
    reqInfo.addHeader("X-Auth-Token", token.getAccessToken());
    reqInfo.addHeader("X-JWT-Authorization", token.getJwtToken());
    reqInfo.toObservable()
        .subscribe(response -> parseCtdResponse(emitter, response),
            throwable -> handleDownloadError(emitter, throwable));
  }

  private static void logDownloadError(Throwable throwable) {
    ErrorLogHelper.logWarning(TAG, throwable.toString());
  }

  /**
   * Stores the locally queried config in cache[0] so a later failure can fall back to it. The
   * returned true only feeds the next flatMap.
   */
  private static Boolean recordQueriedConfig(CtdConfig[] cache, CtdConfig model) {
    cache[0] = model;
    return true;
  }

  /**
   * The flag is ignored, so a download starts whatever the query returned.
   */
  private ObservableSource<CtdConfig> downloadAfterQuery(Boolean enabled) {
    return downloadObservable();
  }

  /**
   * cache[1] is set before the save runs, so emitSavedConfig can emit the downloaded config once
   * the save finishes.
   */
  private ObservableSource<Boolean> saveQueriedConfig(CtdConfig[] cache, CtdConfig model) {
    cache[1] = model;
    return CtdConfigImpl.getInstance(application).saveCTDConfig(model);
  }

  /**
   * The saved flag is not checked, so cache[1] is emitted whether the save reports true or false.
   */
  private static void emitSavedConfig(ObservableEmitter emitter, CtdConfig[] cache, Boolean saved) {
    emitter.onNext(cache[1]);
  }

  /**
   * Any failure in the chain emits the locally queried config. If the query itself failed, the
   * original error is passed on instead.
   */
  private static void emitQueriedConfig(ObservableEmitter emitter, CtdConfig[] cache, Throwable e) {
    if (cache[0] != null) {
      emitter.onNext(cache[0]);
    } else {
      emitter.onError(e);
    }
  }

  /**
   * cache[0] holds the locally stored config and cache[1] the downloaded one. The emitter receives
   * onError only if the local query failed, and never onComplete.
   */
  private void queryThenSave(ObservableEmitter emitter) {
    // The array lets the lambdas below share results across chain steps, since captured locals
    // must be effectively final.
    CtdConfig[] cache = new CtdConfig[2];
    CtdConfigImpl.getInstance(application)
        .queryCtdConfig()
        .map(model -> recordQueriedConfig(cache, model))
        .flatMap(ok -> downloadAfterQuery(ok))
        .flatMap(model -> saveQueriedConfig(cache, model))
        .subscribe(saved -> emitSavedConfig(emitter, cache, saved),
            e -> emitQueriedConfig(emitter, cache, e));
  }

  private static void onUploadSucceeded(ObservableEmitter emitter, String response) {
    ErrorLogHelper.logDebug(TAG, "[uploadCTDConfig] succeed.");
    emitter.onNext(true);
  }

  private static void onUploadFailed(ObservableEmitter emitter, Throwable throwable) {
    ErrorLogHelper.logWarning(TAG, "[uploadCTDConfig] failed: " + throwable.toString());
    emitter.onNext(false);
  }

  /**
   * Nothing is sent until the returned Observable is subscribed, and each subscription posts
   * again.
   */
  public Observable uploadObservable(CtdConfig model) {
    return Observable.create(emitter -> uploadCtdConfig(model, emitter));
  }

  /**
   * BaseCache calls this with each loaded value. It forwards to onConfigReceived, which is empty
   * here and protected, so a subclass can react by overriding it.
   */
  @Override
  protected void onDataLoaded(CtdConfig value) {
    onConfigReceived((CtdConfig) value);
  }

  /**
   * Wraps queryThenSave so that each subscription queries, downloads and saves anew.
   */
  @Override
  protected Observable forceLoad() {
    return Observable.create(emitter -> queryThenSave(emitter));
  }

  protected void onConfigReceived(CtdConfig config) {
  }

  /**
   * Emits the parsed server config, or the error mapped by handleDownloadError.
   */
  public Observable downloadObservable() {
    return Observable.create(emitter -> downloadCtdConfig(emitter));
  }

  /**
   * Saves locally only; nothing is uploaded.
   */
  public Observable saveCTDConfig(CtdConfig config) {
    return CtdConfigImpl.getInstance(application).saveCTDConfig(config);
  }
}
