/*
 * Holds one lazily created IWXAPI per process, built from the context of the first getInstance
 * call. Later contexts are ignored, and the synchronized method keeps the holder from being
 * created twice.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiHolder {
  private static WxApiHolder instance;
  private IWXAPI api;

  public WxApiHolder(Context ctx) {
    this.api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID", true);
  }

  public static synchronized WxApiHolder getInstance(Context context) {
    if (instance == null) {
      instance = new WxApiHolder(context);
    }
    return instance;
  }

  /**
   * Appends the current millisecond time to userId, or uses the time alone when userId is null;
   * userId "u1" at time 123 gives "u1123".
   */
  public String buildUniqueId(String userId) {
    String uniqueId;
    if (userId == null) {
      long time = System.currentTimeMillis();
      uniqueId = String.valueOf(time);
    } else {
      long time = System.currentTimeMillis();
      uniqueId = userId + time;
    }

    return uniqueId;
  }

  public IWXAPI getApi() {
    return this.api;
  }

  public void registerApp() {
    IWXAPI api = this.api;
    String appId = "YOUR_WECHAT_APP_ID";
    api.registerApp(appId);
  }
}
