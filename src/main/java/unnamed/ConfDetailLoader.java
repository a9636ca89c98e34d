package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.mmrallplatform.network.NetworkUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * The checks made before a meeting page or a join goes on: is there a network (without one the
 * user is told and false comes back), and is the user logged in.
 */
public final class ConfDetailLoader {
    private static final String TAG = "ConfDetailLoader";

    private static final ConfDetailLoader INSTANCE = new ConfDetailLoader();

    private ConfDetailLoader() {
    }

    public static ConfDetailLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Emits true when a network is connected. Otherwise shows the network error toast and emits
     * false. The activity may be null.
     */
    public Observable<Boolean> checkNetwork(Activity activity) {
        return Observable.fromCallable(() -> {
            Context context = activity != null ? activity : AppContextUtils.getApplication();
            boolean connected = NetworkUtils.getNetworkType(context) != NetworkType.NETWORK_NO;
            if (!connected) {
                ErrorLogHelper.logWarning(TAG, "no network");
                MainThreadHandler.getInstance().post(() -> ToastHelper.showMessage(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error), 0, Gravity.CENTER));
            }
            return connected;
        });
    }

    /**
     * Calls back onSuccess(0) when the user is logged in, else onFailed.
     */
    public void checkLogin(Context context, FailureCallback callback) {
        if (callback == null) {
            return;
        }
        if (LoginStatusHolder.isLoggedIn()) {
            callback.onSuccess(0);
        } else {
            callback.onFailed(LoginStatusHolder.getLoginStatus(), "not logged in");
        }
    }

    /**
     * Gives a running re-login delayMillis to finish, then checks the login.
     */
    public void checkReLogin(long delayMillis, FailureCallback callback) {
        MainThreadHandler.getInstance().postDelayed(() -> checkLogin(AppContextUtils.getApplication(), callback), delayMillis);
    }

    /**
     * With a network, gives a running re-login time to finish and emits whether the user is
     * logged in then; without one, emits false.
     */
    public Observable<Boolean> relogin(Activity activity) {
        return checkNetwork(activity).flatMap(connected -> !connected ? Observable.just(false)
                : Observable.<Boolean>create(emitter -> checkReLogin(1000L, new FailureCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailed(int code, String desc) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                })));
    }

    /**
     * The detail page of a listed meeting is opened only for the logged-in account.
     */
    public void enterConfDetail(String account, FailureCallback callback) {
        if (!TextUtils.isEmpty(account) && !TextUtils.equals(account, LoginStatusHolder.getAccount())) {
            ErrorLogHelper.logWarning(TAG, "account changed");
            callback.onFailed(LoginStatusHolder.getLoginStatus(), "account changed");
            return;
        }
        checkLogin(AppContextUtils.getApplication(), callback);
    }
}
