/*
 * Reacts to a change in corporate configuration. It takes the first common config keyed
 * "pushConfig", stores its value in PushConfigCache and then starts push registration if needed. A
 * null or empty config list, or a missing or empty pushConfig value, ends the call after a log
 * line and leaves the cache unchanged. Registration runs only when push is not yet enabled and the
 * push client reports support for it.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.CommonConfig;

import java.util.Iterator;
import java.util.List;

public class CorpConfigCallback extends PrivateLoginNotifyCallback {
	@Override
	public void onCorpConfigInfoChanged(CorpConfigParam corpConfigParam) {
		ErrorLogHelper.logError("AppPrivateLoginNotifyCallback", "onCorpConfigInfoChanged");
		List commonConfigs = corpConfigParam.getCommonConfigs();
		if (commonConfigs != null && !commonConfigs.isEmpty()) {
			Iterator iterator = commonConfigs.iterator();
			String pushConfig;
			// A linear search for the first entry keyed "pushConfig". Reaching the end without one
			// yields "", so the empty check below also covers a missing key.
			while (true) {
				if (!iterator.hasNext()) {
					pushConfig = "";
					break;
				}
				CommonConfig commonConfig = (CommonConfig) iterator.next();
				if (TextUtils.equals("pushConfig", commonConfig.getKey())) {
					pushConfig = commonConfig.getValue();
					break;
				}
			}
			if (TextUtils.isEmpty(pushConfig)) {
				ErrorLogHelper.logError("AppPrivateLoginNotifyCallback", "onCorpConfigInfoChanged pushConfig is empty");
				return;
			}
			PushConfigCache.getInstance(AppContextUtils.getApplication()).setPushConfig(pushConfig);
			boolean isRegistered = PushClient2.getInstance().isPushEnabled();
			boolean isAsyncRegister = PushClient2.getInstance().isSupported();
			ErrorLogHelper.logError("AppPrivateLoginNotifyCallback", "isRegistered: " + isRegistered + ", isAsyncRegister: " + isAsyncRegister);
			if (!isRegistered && isAsyncRegister) {
				PushClient2.getInstance().registerPush(AppContextUtils.getApplication());
				return;
			}
			return;
		}
		ErrorLogHelper.logError("AppPrivateLoginNotifyCallback", "onCorpConfigInfoChanged commonConfigList is null or empty");
	}
}
