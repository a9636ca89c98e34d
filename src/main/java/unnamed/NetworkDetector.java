/*
 * Runs the SDK's three-stage network detection (internet, server, firewall) and hands the
 * collected results to a caller-supplied callback. startDetecting stores the request, then runs
 * detectNetwork on an IO thread, which clears the shared DetectResult, registers
 * netDetectCallback, starts the SDK detection and blocks on a latch of three. The SDK callback
 * fills one result per finished stage and counts the latch down, while also posting progress on
 * EventBus and reporting each notification. Success, a 15-second timeout or an error all end on
 * the main thread by unregistering the callback and passing detectResult to the stored callback if
 * it is still set.
 */
package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.login.api.NetworkDetectionApi;
import com.huawei.hwmsdk.callback.simple.PrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.enums.UtilsNetDetectQos;
import com.huawei.hwmsdk.model.result.UtilsNetDetectResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import com.huawei.mmrallplatform.network.NetworkUtils;

public class NetworkDetector implements NetworkDetectionApi {
    public static final String TAG = NetworkDetectionApi.class.getSimpleName();

    private String host;

    private int detectType;

    /**
     * Set by startDetecting and cleared by cancelDetecting; null means the outcome is dropped.
     */
    private FailureCallback callback;

    private final Application appContext;

    /**
     * Recreated for each detection run; the SDK callback counts it down once per finished stage.
     */
    private CountDownLatch detectLatch;

    /**
     * Shared between the SDK callback, which fills it, and the completion handlers, which deliver
     * it; the same instance is reused across runs.
     */
    private DetectResult detectResult = new DetectResult();

    private PrivateUtilsNotifyCallback netDetectCallback = new PrivateUtilsNotifyCallback() {
        @Override
        public void onNetDetectInfoNotify(UtilsNetDetectResult detectResult) {
            if (detectResult == null) {
                return;
            }

            NetDetectInfo info = new NetDetectInfo();
            info.currentState = detectResult.getCurrentState();
            info.averageDelay = detectResult.getAverageDelay();
            info.result = detectResult.getResult();

            // Posts the current and total stage numbers for every notification, including stages
            // not matched below, so listeners can track progress.
            EventBus.getDefault().post(new IntPair(detectResult.getCurrentState(), detectResult.getTotalState()));

            // Only the internet, server and firewall stages store a result and count down; once
            // all three have reported, the waiting detectNetwork call wakes.
            if (detectResult.getCurrentState() == NetworkDetectionType.INTERNET_DETECTION.getCode()) {
                if (NetworkDetector.this.detectResult != null) {
                    NetworkDetector.this.detectResult.setInternetResult(info);
                }
                if (detectLatch != null) {
                    detectLatch.countDown();
                }
            } else if (detectResult.getCurrentState() == NetworkDetectionType.SERVER_DETECTION.getCode()) {
                if (NetworkDetector.this.detectResult != null) {
                    NetworkDetector.this.detectResult.setServerResult(info);
                }
                if (detectLatch != null) {
                    detectLatch.countDown();
                }
            } else if (detectResult.getCurrentState() == NetworkDetectionType.FIREWALL_DETECTION.getCode()) {
                if (NetworkDetector.this.detectResult != null) {
                    NetworkDetector.this.detectResult.setFirewallResult(info);
                }
                if (detectLatch != null) {
                    detectLatch.countDown();
                }
            }

            // Locks the callback object so log lines from concurrent notifications are not
            // interleaved.
            synchronized (this) {
                ErrorLogHelper.logError(TAG, "getAverage_delay: " + detectResult.getAverageDelay());
                ErrorLogHelper.logError(TAG, "getCurrent_state: " + detectResult.getCurrentState());
                ErrorLogHelper.logError(TAG, "getTotal_state: " + detectResult.getTotalState());
                ErrorLogHelper.logError(TAG, "getDiscard: " + detectResult.getDiscard());
                ErrorLogHelper.logError(TAG, "getIs_proxy: " + detectResult.getIsProxy());
                ErrorLogHelper.logError(TAG, "getIs_return: " + detectResult.getIsReturn());
                ErrorLogHelper.logError(TAG, "getSn: " + detectResult.getSn());
                ErrorLogHelper.logError(TAG, "name: " + detectResult.getResult().name());
            }

            // Every notification is reported with the requested type and host, whether or not its
            // stage stored a result.
            UtReporter.getInstance().reportEvent("ut_event_network_detection", detectType, host, detectResult.getResult().name(),
                    detectResult.getCurrentState(), detectResult.getAverageDelay(), detectResult.getMaxDelay(),
                    detectResult.getMinDelay(), detectResult.getDiscard());
        }
    };

    public NetworkDetector(Application appContext) {
        this.appContext = appContext;
    }

    public static synchronized NetworkDetectionApi getInstance(Application application) {
        return (NetworkDetectionApi) ServiceLocator2.getInstance().getService(NetworkDetector.class, application, true);
    }

    @Override
    public void cancelDetecting() {
        // Dropping the callback is the only cancellation: the SDK detection and background wait
        // keep running, but the completion handlers then deliver nothing.
        callback = null;
    }

    private Boolean detectNetwork() {
        // Clears results from an earlier run so a stage that does not report this time stays null.
        DetectResult.assignServerResult(detectResult, null);
        DetectResult.assignInternetResult(detectResult, null);
        DetectResult.assignFirewallResult(detectResult, null);
        // one count each for the internet, server and firewall detection results
        detectLatch = new CountDownLatch(3);

        // With no network the detection is not started; the exception reaches onDetectFail, which
        // still delivers the cleared result.
        if (NetworkUtils.getNetworkType(appContext) == NetworkType.NETWORK_NO) {
            throw new IllegalArgumentException("no network!");
        } else {
            PrivateSdkApi.getUtilsApi().addNotifyCallback(netDetectCallback);
            PrivateSdkApi.getUtilsApi().startNetDetect(0, null);
            try {
                // Blocks the IO thread until the three stages report; if the 15-second timeout set
                // in startDetecting fires first, the failure path runs instead.
                detectLatch.await();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and the method still returns true, so whatever
                // results arrived go to onDetectSucceed.
                ErrorLogHelper.logFatal(TAG, "InterruptedException");
            }
        }

        return true;
    }

    private void onDetectSucceed(Boolean success) {
        ErrorLogHelper.logError(TAG, "network detecting succeed");
        PrivateSdkApi.getUtilsApi().removeNotifyCallback(netDetectCallback);
        // The FailureCallback is held as a SuccessCallback, so only onSuccess is used; reading it
        // into a local keeps a concurrent cancelDetecting from nulling it between the check and
        // the call.
        SuccessCallback successCallback = callback;
        if (successCallback != null) {
            successCallback.onSuccess(detectResult);
        }
    }

    private void onDetectFail(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "network detecting fail: " + throwable.getMessage());
        PrivateSdkApi.getUtilsApi().removeNotifyCallback(netDetectCallback);
        // Failures deliver the same way as success, with whatever stages completed before the
        // error or timeout.
        SuccessCallback successCallback = callback;
        if (successCallback != null) {
            successCallback.onSuccess(detectResult);
        }
    }

    @Override
    public void startDetecting(int type, String host, FailureCallback callback) {
        detectType = type;
        this.host = host;
        this.callback = callback;
        LocalIpManager.INSTANCE.setLocalIpAndRegisterNetworkObserver(AppContextUtils.getApplication());
        // detectNetwork runs on an IO thread and blocks; the timeout turns a run longer than 15
        // seconds into onDetectFail, and both handlers run on the main thread.
        Observable.fromCallable(this::detectNetwork)
                .subscribeOn(Schedulers.io())
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetectSucceed, this::onDetectFail);
    }

    /**
     * The static assign methods let detectNetwork reset all three fields, including
     * firewallResult, which has no getter here.
     */
    public static class DetectResult {
        private NetDetectInfo serverResult;

        private NetDetectInfo internetResult;

        private NetDetectInfo firewallResult;

        public NetDetectInfo getInternetResult() {
            return internetResult;
        }

        public NetDetectInfo getServerResult() {
            return serverResult;
        }

        public void setFirewallResult(NetDetectInfo firewallResult) {
            this.firewallResult = firewallResult;
        }

        public void setInternetResult(NetDetectInfo internetResult) {
            this.internetResult = internetResult;
        }

        public void setServerResult(NetDetectInfo serverResult) {
            this.serverResult = serverResult;
        }

        static void assignInternetResult(DetectResult detectResult, NetDetectInfo netDetectInfo) {
            detectResult.internetResult = netDetectInfo;
        }

        static void assignServerResult(DetectResult detectResult, NetDetectInfo netDetectInfo) {
            detectResult.serverResult = netDetectInfo;
        }

        static void assignFirewallResult(DetectResult detectResult, NetDetectInfo netDetectInfo) {
            detectResult.firewallResult = netDetectInfo;
        }
    }

    /**
     * Per-stage copy of the SDK result fields: the stage code, the average delay and the outcome.
     */
    public static class NetDetectInfo implements Serializable {
        private static final long serialVersionUID = -4234101834288700207L;

        public int averageDelay;

        public int currentState;

        public UtilsNetDetectQos result;
    }
}
