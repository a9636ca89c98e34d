/*
 * Applies the cached login server address, port and certificate verify mode to the native network
 * layer, and reports the outcome through an RxJava Observable. Each subscription to
 * createServerInfoObservable queries the login settings. A null application emits false. Each
 * setting delivered is logged with its address and port masked, then applied, and true is emitted.
 * A query error is only logged as a warning, and nothing is emitted for it.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ServerInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class ServerInfoManager {
    private static volatile ServerInfoManager instance;
    private static final String TAG = "hf6";

    /**
     * Lazy singleton. The method is synchronized, so only one instance is created even when
     * several threads call it.
     */
    public static synchronized ServerInfoManager getInstance() {
        if (instance == null) {
            instance = new ServerInfoManager();
        }
        return instance;
    }

    private static void subscribeServerInfo(Application application, ObservableEmitter<Boolean> observableEmitter) {
        if (application == null) {
            observableEmitter.onNext(false);
            return;
        }
        LoginSettingCache.getInstance(application).queryLoginSetting().subscribe(loginSetting -> {
            applyServerInfo(observableEmitter, loginSetting);
        }, throwable -> onApplyError(throwable));
    }

    private static void onApplyError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[setServerInfo]: " + throwable.toString());
    }

    private static void applyServerInfo(ObservableEmitter<Boolean> observableEmitter, LoginSetting loginSetting) {
        String tag = TAG;
        ErrorLogHelper.logError(tag, "setServerInfo addr: " + StringHelper.maskGeneric(loginSetting.getServerAddress()) + ", port: " + StringHelper.maskGeneric(loginSetting.getServerPort()));
        ErrorLogHelper.logError(tag, "setServerInfo caCertCheck: " + loginSetting.getCaCertCheck());
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(loginSetting.getServerAddress());
        // The port from the setting is converted with StringHelper.parseInt. The address is
        // applied before the verify mode, and true is emitted only after both calls return.
        serverInfo.setServerPort(StringHelper.parseInt(loginSetting.getServerPort()));
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);
        PrivateSdkApi.getNetworkApi().setVerifyMode(SdkConfig.getVerifyMode());
        observableEmitter.onNext(true);
    }

    public Observable<Boolean> createServerInfoObservable(Application application) {
        return Observable.create(emitter -> subscribeServerInfo(application, emitter));
    }
}
