/*
 * Caches the push configuration as a PushConfigModel, filled from the database and updated from
 * pushed JSON. forceLoad wraps a database read from PushConfigImpl in an Observable that emits one
 * model and completes. It falls back to an empty PushConfigModel on a null parse or a read error,
 * so no error reaches subscribers from this path. setPushConfig parses incoming JSON, updates the
 * in-memory value through saveData, then subscribes to the database save and logs its outcome.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.push.config.PushConfigModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**

 * 推送配置缓存

 */

public class PushConfigCache extends BaseCache<PushConfigModel> {

  private final Application application;

  /**
   * Lookup keyed by this class, with the Application passed along; synchronized so concurrent
   * first calls go through one at a time.
   */
  public static synchronized PushConfigCache getInstance(Application app) {
    return (PushConfigCache) ServiceLocator2.getInstance().getService(PushConfigCache.class, app);
  }

  private static final String TAG = "PushConfigCache";

  public PushConfigCache(Application application) {
    super("PushConfigCache");
    this.application = application;
  }

  /**
   * Each loaded model is forwarded to onConfigChanged, which is an empty hook here for subclasses.
   */
  @Override
  protected void onDataLoaded(PushConfigModel model) {
    onConfigChanged(model);
  }

  protected void onConfigChanged(PushConfigModel value) {
  }

  @Override
  protected Observable forceLoad() {
    ErrorLogHelper.logError(TAG, "forceLoad start, get PushConfig from DB");
    return Observable.create(emitter -> loadPushConfig(emitter));
  }

  //数据库中获取pushConfig,并初始化到内存
  private void loadPushConfig(ObservableEmitter emitter) {
    PushConfigImpl pushConfigImpl = PushConfigImpl.getInstance(application);
    pushConfigImpl.getPushConfig().subscribe(pushConfig ->
            emitPushConfig(emitter, (String) pushConfig),
        throwable -> emitPushConfigError(emitter, (Throwable) throwable));
  }

  //Rx Push数据库存储的数据,通知外部读取
  private static void emitPushConfig(ObservableEmitter emitter, String pushConfig) {
    ErrorLogHelper.logError(TAG, "forceLoad end, getPushConfig isEmpty = " + TextUtils.isEmpty(pushConfig));
    PushConfigModel config = null;
    //gson解析配置信息为entity
    config = GsonUtils.fromJson(pushConfig, PushConfigModel.class);
    // A null parse result is replaced by a default model, so subscribers never receive null.
    emitter.onNext(config == null ? new PushConfigModel() : config);
    emitter.onComplete();
  }

  //读取失败时发送默认配置,通知外部读取
  private static void emitPushConfigError(ObservableEmitter emitter,
      Throwable throwable) {
    ErrorLogHelper.logError(TAG, "forceLoad end, getPushConfig ERROR " + throwable.toString());
    // Read errors become a default model followed by completion, never onError.
    emitter.onNext(new PushConfigModel());
    emitter.onComplete();

  }

  //获取pushConfig
  public PushConfigModel getPushConfig2() {
    return getValue();
  }

  //接收推送配置信息
  public void setPushConfig(String pushConfig) {
    // A null parse result returns early and leaves both memory and the database untouched.
    PushConfigModel pushConfigModelTemp = GsonUtils.fromJson(pushConfig, PushConfigModel.class);
    if (pushConfigModelTemp == null) {
      ErrorLogHelper.logError(TAG, "setPushConfig failed, pushConfigModelTemp is null");
      return;
    }
    //更新内存缓存
    saveData(pushConfigModelTemp);

    //推送数据保存到数据库中
    ErrorLogHelper.logError(TAG, "savePushConfig to DB start");
    // Memory is updated before this save, so getValue already returns the new model even if the
    // database write fails; failures are only logged.
    PushConfigImpl.getInstance(application).savePushConfig(pushConfig)
        .subscribe(result -> logSaveSuccess((Boolean) result),
            throwable -> logSaveFailure((Throwable) throwable));
  }

  private static void logSaveSuccess(Boolean result) {
    ErrorLogHelper.logError(TAG, "savePushConfig to DB end, result is " + result);
  }

  private static void logSaveFailure(Throwable throwable) {
    ErrorLogHelper.logError(TAG, "savePushConfig to DB failed " + throwable.toString());
  }

}
