/*
 * Finishes an upgrade-package download started by the version checker and reports the outcome
 * through the stored emitter. Both outcomes first clear the checker's downloading flag and stored
 * disposable, so a new download can start. Both then remove the checker's login notify callback
 * from the SDK login API. On success, the path, start time and URL saved at construction go to the
 * install step. On failure, an IntBox(-1) event is posted and false is emitted.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.rxjava3.core.ObservableEmitter;
import org.greenrobot.eventbus.EventBus;

/**
 * The constructor captures the values needed later, because the SDK calls back with only a Void or
 * an error code.
 */
class DownloadUpgradeCallback implements SdkCallback<Void> {
    private final String apkPath;
    private final long startTime;
    private final String downloadUrl;
    private final VersionChecker checker;
    private final ObservableEmitter emitter;

    DownloadUpgradeCallback(VersionChecker checker, ObservableEmitter emitter,
                            String apkPath, long startTime, String downloadUrl) {
        this.checker = checker;
        this.emitter = emitter;
        this.apkPath = apkPath;
        this.startTime = startTime;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onSuccess(Void entity) {
        ErrorLogHelper.logError(VersionChecker.getTag(), " downloadUpgradeFile onSuccess apkPath : " + apkPath);
        // The flags are reset before installing, so that state already shows no download in
        // progress while the install runs.
        VersionChecker.setDownloading(false);
        VersionChecker.setDownloadDisposable(checker, null);
        // The emitter is passed on, so whatever the install step emits reaches the same subscriber
        // that started the query and download.
        VersionChecker.installAfterDownload(checker, startTime, apkPath, downloadUrl, emitter);
        NativeSDK.getLoginApi().removeLoginNotifyCallback(VersionChecker.getLoginCallback(checker));
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        ErrorLogHelper.logError(VersionChecker.getTag(), " downloadUpgradeFile onFailed error : " + sdkerr);
        VersionChecker.setDownloading(false);
        VersionChecker.setDownloadDisposable(checker, null);
        // IntBox(-1) is posted on the default EventBus to mark failure, separately from the false
        // value emitted to the subscriber.
        EventBus.getDefault().post(new IntBox(-1));
        emitter.onNext(false);
        NativeSDK.getLoginApi().removeLoginNotifyCallback(VersionChecker.getLoginCallback(checker));
    }
}
