/*
 * Implements the upgrade API. checkUpgrade asks the native SDK for the latest version, using the
 * saved server address, the port and a user id. It turns the reply into an UpgradeInfo that is
 * filled only when the server version is higher and the device API level is high enough.
 * downloadUpgradeFile registers the progress callback and starts an SDK download into the work
 * directory. It then passes this instance, the emitter, the expected file path, the start time and
 * the URL to a DownloadUpgradeCallback. A second static pair records the installed version name
 * and code, and hasVersionChanged must run before saveVersion, because saveVersion only writes
 * what hasVersionChanged stored.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hwmbiz.login.api.UpgradeApi;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.DownloadProgressInfo;
import com.huawei.hwmsdk.model.result.DownloadUpgradeInfo;
import com.huawei.hwmsdk.model.result.QueryVersionInfoResult;
import com.huawei.hwmsdk.model.result.VersionInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import org.greenrobot.eventbus.EventBus;

/**
 * 版本号校验
 *
 * Upgrade flow: ask the server for a newer version, download the package through NativeSDK, then
 * verify and install it. The downloading flag is static, so every instance shares it.
 */
public class VersionChecker implements UpgradeApi {
    private static final String TAG = "z17";
    /**
     * Set to true just before an SDK download is requested, and cleared by stopDownloadFile or
     * through setDownloading.
     */
    private static boolean downloading = false;

    /**
     * Assigned only by hasVersionChanged when it sees a change, and read by saveVersion. Until
     * then the name stays null and the code 0, which saveVersion treats as nothing to save.
     */
    private static String savedVersionName;

    private static int savedVersionCode;

    /**
     * Supplies the work directory, the version name, package lookups and the install target. It is
     * set once, by the constructor.
     */
    private Application application;
    /**
     * Lets stopDownloadFile dispose the running download. It is assigned only through
     * setDownloadDisposable and reset to null after disposal.
     */
    private Disposable downloadDisposable;

    /**
     * Registered only while a download runs. It turns SDK progress reports into a percent posted
     * on EventBus. A total size of 0 is rejected here, so calcPercent never divides by zero.
     */
    private final LoginNotifyCallback loginNotifyCallback = new LoginNotifyCallback() {

        @Override
        public void onDownloadUpgradeFileProgressNotify(SDKERR sdkerr, DownloadProgressInfo progressInfo) {
            if (progressInfo == null || progressInfo.getTotalFileSize() == 0) {
                ErrorLogHelper.logWarning(TAG, " onDownloadUpgradeFileProgressNotify invalid progressInfo ");
                return;
            }
            long total = progressInfo.getTotalFileSize();
            long cur = progressInfo.getCurFileSize();
            // With a total of 2,000,000 bytes and 500,000 received, percent is 25. It is posted as
            // an IntBox, the same event type the failure paths post with -1.
            int percent = calcPercent(total, cur);
            ErrorLogHelper.logError(TAG, " onDownloadUpgradeFileProgressNotify curSize : " + cur
                    + " , totalSize : " + total + " , percent : " + percent);
            EventBus.getDefault().post(new IntBox(percent));
        }

    };

    public VersionChecker(Application application) {
        this.application = application;
    }

    /**
     * Any exception from the package manager is logged and turned into null, which
     * hasVersionChanged counts as a change.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    16384);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "Get package info error.");
        }
        return packageInfo;
    }

    /**
     * check version changed
     *
     * @param context context
     * @return version changed
     */
    public static boolean hasVersionChanged(Context context) {
        // Without a context no comparison is possible, so the method answers false and stores
        // nothing.
        if (context == null) {
            return false;
        }
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            // Missing package info counts as a change but does not update the saved name and code.
            return true;
        }
        // A non-empty custom version name from UtReporter takes precedence over the package's
        // versionName.
        String versionName =
                TextUtils.isEmpty(UtReporter.getCustomVersionName())
                        ? packageInfo.versionName
                        : UtReporter.getCustomVersionName();
        int versionCode = packageInfo.versionCode;
        SharedPreferences sp = context.getSharedPreferences("SP_VERSION",
                Activity.MODE_PRIVATE);
        // On a first run the stored values read as null and -1, so a change is reported. Example:
        // stored "5.1.0" and 510 against installed "5.2.0" and 520 returns true and keeps the new
        // pair for saveVersion. A null versionName skips the name test and leaves the decision to
        // the code.
        if (((versionName != null) && !versionName.equals(
                sp.getString("LAST_VERSION_NAME", null)))
                || versionCode != sp.getInt("LAST_VERSION_CODE", -1)) {
            savedVersionName = versionName;
            savedVersionCode = versionCode;
            return true;
        }
        return false;
    }

    /**
     * save version info
     *
     * @param context context
     */
    public static void saveVersion(Context context) {
        // Does nothing until hasVersionChanged has stored a non-empty name and a non-zero code.
        // apply() writes the pair in the background.
        if (context == null || TextUtils.isEmpty(savedVersionName) || savedVersionCode == 0) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences("SP_VERSION",
                Activity.MODE_PRIVATE);
        sp.edit()
                .putString("LAST_VERSION_NAME", savedVersionName)
                .putInt("LAST_VERSION_CODE", savedVersionCode)
                .apply();
    }

    /**
     * These package-private static helpers let other classes in the package reach the tag, the
     * shared downloading flag, an instance's disposable, its installApk step and its progress
     * callback.
     */
    static String getTag() {
        return TAG;
    }

    static void setDownloading(boolean isDownloading) {
        downloading = isDownloading;
    }

    static void setDownloadDisposable(VersionChecker checker, Disposable disposable) {
        checker.downloadDisposable = disposable;
    }

    /**
     * Delegates to installApk, which verifies the file, emits the result on the given emitter when
     * one is passed, and may install it.
     */
    static void installAfterDownload(VersionChecker checker, long startTime, String apkPath, String downloadUrl,
                                     ObservableEmitter emitter) {
        checker.installApk(startTime, apkPath, downloadUrl, emitter);
    }

    static LoginNotifyCallback getLoginCallback(VersionChecker checker) {
        return checker.loginNotifyCallback;
    }

    @Override
    public Observable checkUpgrade(final boolean... isCheckedFromTV) {
        ErrorLogHelper.logError(TAG, "checkUpgrade: start");
        // The query starts only when the returned Observable is subscribed, and each subscription
        // starts a fresh query.
        return Observable.create(emitter -> {
            queryUpgradeInfo().subscribe(
                    upgradeInfoModel -> {
                        //发送出去，其他地方可以监听此事件
                        EventBus.getDefault().post(new UpgradeEvent(upgradeInfoModel, isCheckedFromTV.length == 0 || isCheckedFromTV[0]));
                        emitter.onNext(upgradeInfoModel);
                    }
                    , throwable -> {
                        ErrorLogHelper.logWarning(TAG, "checkUpgrade error:" + throwable.toString());
                        // Every query failure is replaced by Upgrade_Query_Error, so the original
                        // cause appears only in the log.
                        emitter.onError(new ApiException(ServiceErrorCode.Upgrade_Query_Error));
                    });
        });
    }

    @Override
    public Observable downloadUpgradeFile(String downloadUrl, boolean isKeepDownload) {
        ErrorLogHelper.logError(TAG, "downloadUpgradeFile: start");
        return Observable.create(emitter -> {
            boolean keepDownload = isKeepDownload;
            // An empty URL fails before the flag is set or any callback is registered.
            if (TextUtils.isEmpty(downloadUrl)) {
                ErrorLogHelper.logWarning(TAG, "downloadUpgradeFile: downloadUrl is null");
                emitter.onError(new ApiException(ServiceErrorCode.Upgrade_Download_Illegal_Argument));
                return;
            }

            downloading = true;

            String appHwmeetingDirectory = FileUtil.getWorkPath(application);
            String replaceDownloadUrl = downloadUrl.replaceAll("//", "/");
            String apkFileName = replaceDownloadUrl.isEmpty() ? "" : replaceDownloadUrl.substring(replaceDownloadUrl.lastIndexOf("/") + 1);
            String filePath = appHwmeetingDirectory + "/" + apkFileName;

            long fileSize = 0;
            // A resume sends the existing file's size as the local size. A size of 0 or less turns
            // the request into a fresh download.
            if (keepDownload) {
                // 续传时获取已下载文件的大小
                fileSize = FileUtil.getFileSize(filePath);
                ErrorLogHelper.logError(TAG, "downloadUpgradeFile: keep download, file size= " + fileSize);
                if (fileSize <= 0) {
                    keepDownload = false;
                }
            }

            // The progress callback is registered before the download is requested, so progress
            // reports from the start reach it.
            NativeSDK.getLoginApi().addLoginNotifyCallback(loginNotifyCallback);

            long startDownloadTimeStamp = System.currentTimeMillis();
            DownloadUpgradeInfo downloadUpgradeInfo = new DownloadUpgradeInfo();
            downloadUpgradeInfo.setVersionPath(downloadUrl);
            downloadUpgradeInfo.setKeepDownload(keepDownload);
            downloadUpgradeInfo.setDownloadTimeout(300);
            downloadUpgradeInfo.setFilePath(FileUtil.getWorkPath(AppContextUtils.getApplication()));
            downloadUpgradeInfo.setLocalFileSize((int) fileSize);
            // The arguments passed to the callback are the same ones installAfterDownload takes,
            // so the start time and the original URL can later feed the install report.
            NativeSDK.getLoginApi().downloadUpgradeFile(downloadUpgradeInfo,
                    new DownloadUpgradeCallback(this, emitter, filePath, startDownloadTimeStamp, downloadUrl));
        });
    }

    @Override
    public Observable downloadUpgradeFileAgain() {
        ErrorLogHelper.logError(TAG, "downloadUpgradeFileAgain: start");

        // Each subscription queries the server again, then downloads with keepDownload true, which
        // falls back to a fresh download when no partial file exists.
        return Observable.create(emitter -> {
            /*
             * 重新查询升级的文件,获取下载路径和版本号
             *   如果没有下载路径,那么直接返回不会执行
             *   成功返回true,失败返回false,其余异常直接 onError 返回
             */
            queryUpgradeInfo()
                    .filter(upgradeInfo ->
                    {
                        // An empty download URL means no usable newer version. The -1 IntBox tells
                        // progress listeners the download failed, and the outer stream completes
                        // without a value.
                        if (!upgradeInfo.getDownloadUrl().equals("")) {
                            return true;
                        } else {
                            //升级信息为空，发送失败，返回
                            EventBus.getDefault().post(new IntBox(-1));
                            emitter.onComplete();
                            return false;
                        }
                    })
                    .flatMap(upgradeInfoModel -> {
                        //埋点，传输给Ut 下载前的版本和要下载的版本
                        UtReporter
                                .getReportListener()
                                .reportArrayEvent(
                                        "ut_event_common_upgrade",
                                        null,
                                        DeviceUtils.getVersionName(application.getApplicationContext()),
                                        upgradeInfoModel.getDownloadVersion()
                                );
                        //下载新版本
                        return downloadUpgradeFile(upgradeInfoModel.getDownloadUrl(), true);
                    })
                    .subscribe(
                            bean -> emitter.onNext(bean)
                            , throwable -> {
                                // Any error from the query or the download, including
                                // UPGRADE_APK_INVALID raised by installApk, is replaced by
                                // Upgrade_Download_Error after -1 is posted.
                                EventBus.getDefault().post(new IntBox(-1));
                                ErrorLogHelper.logWarning(TAG, "downloadUpgradeFileAgain error:" + throwable.toString());
                                emitter.onError(new ApiException(ServiceErrorCode.Upgrade_Download_Error));
                            }
                            , () -> ErrorLogHelper.logError(TAG, "downloadUpgradeFileAgain complete"));
        });
    }

    @Override
    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public void stopDownloadFile() {
        ErrorLogHelper.logError(TAG, " stopDownloadFile isDownloading : "
                + downloading + " , downloadDisposable : " + (downloadDisposable == null));
        // Acts only when a download was started and a disposable was handed over. The flag and the
        // disposable are cleared before the SDK is asked to cancel, so a second call does nothing
        // even if that cancel fails.
        if (downloading && downloadDisposable != null) {
            downloading = false;
            downloadDisposable.dispose();
            downloadDisposable = null;
            NativeSDK.getLoginApi().cancelDownloadUpgrade(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void object) {
                    ErrorLogHelper.logError(TAG, "Cancel download success");
                }

                @Override
                public void onFailed(SDKERR errorInfo) {
                    ErrorLogHelper.logWarning(TAG, "Cancel download failed : " + errorInfo.getDescription());
                }
            });
        }
    }

    //----------------------------------------------------------------------------------------------
    //--请求升级信息，下载路径，版本号详细信息等
    //----------------------------------------------------------------------------------------------
    private Observable<UpgradeInfo> queryUpgradeInfo() {
        ErrorLogHelper.logError(TAG, "queryUpgradeInfo: start");

        // Filled by the zip step of doQueryUpgrade with the address, the port text and the uuid.
        // The array is created once per queryUpgradeInfo call and shared by every subscription of
        // the returned Observable.
        final String[] queryParams = {null, null, null};
        // The version name is read when queryUpgradeInfo is called, not when the Observable is
        // subscribed.
        final String currentVersionName = DeviceUtils.getVersionName(application.getApplicationContext());

        // 先加入触发条件，获取登录配置和用户 UUID ，再进行发起查询流程
        return Observable.create(emitter -> {
            doQueryUpgrade(queryParams, currentVersionName, emitter);
        });
    }

    private void doQueryUpgrade(String[] queryParams, String currentVersionName, ObservableEmitter emitter) {
        // zip waits for the login setting and the uuid and pairs their first values. The combined
        // value is just true, because the data travels through queryParams.
        Observable.zip(LoginSettingCache.getInstance(application).queryLoginSetting(),
                observeUuid(), (setting, uuid) -> {
                    queryParams[0] = setting.getServerAddress();
                    queryParams[1] = setting.getServerPort();
                    queryParams[2] = uuid;
                    return true;
                })
                .flatMap(aBoolean -> {
                    int port = 0;
                    try {
                        // A missing or non-numeric port is logged and sent as 0 rather than
                        // failing the query.
                        port = Integer.parseInt(queryParams[1]);
                    } catch (NumberFormatException e) {
                        ErrorLogHelper.logWarning(TAG, " NumberFormatException " + e.toString());
                    }
                    return observeVersionInfo(queryParams[0], port, queryParams[2], currentVersionName);
                })
                .subscribe(o -> {
                    //根据 QueryVersionInfoResult 的值，给 UpgradeInfoModel 赋值
                    QueryVersionInfoResult queryVersionInfoResult = (QueryVersionInfoResult) o;
                    UpgradeInfo updateInfoModel = new UpgradeInfo();
                    // When the result is consistent, or when the newer version fails either check
                    // below, the emitted UpgradeInfo keeps its defaults, and no download URL is
                    // set.
                    if (!queryVersionInfoResult.getIsConsistent()) {

                        // Both checks must pass before any field is copied. For example, current
                        // 5.2.0 against server 5.10.0 passes, because the parts compare as numbers
                        // and 10 is greater than 2.
                        if (!isHigherVersion(currentVersionName, queryVersionInfoResult.getUpgradingVersion())
                                || !isPlatformVersionOk(queryVersionInfoResult.getMinPlatformVersion())) {
                            // do nothing
                        } else {
                            updateInfoModel.setDownloadUrl(queryVersionInfoResult.getVersionPath());
                            updateInfoModel.setDownloadVersion(queryVersionInfoResult.getUpgradingVersion());
                            updateInfoModel.setWhatsNewCHN(queryVersionInfoResult.getVersionDescription());
                            updateInfoModel.setWhatsNewENG(queryVersionInfoResult.getVersionDescriptionEn());
                            // The boolean force flag is stored as 1 or 0.
                            updateInfoModel.setForceUpdate(queryVersionInfoResult.getIsForceUpgrade() ? 1 : 0);
                            updateInfoModel.setTrialVersion(queryVersionInfoResult.getIsTrialVersion());
                        }
                    } else {
                        ErrorLogHelper.logError(TAG, "queryUpgradeInfo: queryVersionInfo result is consistent");
                    }
                    ErrorLogHelper.logError(TAG, "UpgradeInfoModel: " + updateInfoModel.toString());
                    emitter.onNext(updateInfoModel);
                }, emitter::onError);
    }

    //----------------------------------------------------------------------------------------------
    //--获取UUID
    //----------------------------------------------------------------------------------------------
    private Observable<String> observeUuid() {
        // Observable.create defers the uuid lookup until subscription.
        return Observable.create(emitter -> loadUuid(emitter));
    }

    private void loadUuid(final ObservableEmitter emitter) {
        LoginInfoCache.getInstance(application)
                .observeCachedUserUuid()
                .subscribe(s -> resolveUuid(emitter, s), emitter::onError);
    }

    /**
     * Uses the cached uuid first, then the first login record with a non-empty account. If records
     * exist but every account is empty, "" is emitted. If there are no records, "" is
     * emitted.
     */
    private void resolveUuid(ObservableEmitter emitter, String s) {
        if (TextUtils.isEmpty(s)) {
            LoginSettingImpl.getInstance(application)
                    .queryAllLoginRecord()
                    .subscribe(list -> {
                        if (null != list && !list.isEmpty()) {
                            for (LoginInfo info : list) {
                                if (TextUtils.isEmpty(info.getAccount())) {
                                    continue;
                                }
                                emitter.onNext(info.getAccount());
                                ErrorLogHelper.logError(TAG, "getUUidForCheckUpdate by loginRecord");
                                return;
                            }
                            emitter.onNext("");
                        } else {
                            ErrorLogHelper.logWarning(TAG, "loginRecords isEmpty");
                            emitter.onNext("");
                        }
                    }, emitter::onError);
        } else {
            ErrorLogHelper.logError(TAG, "getUUidForCheckUpdate by login");
            emitter.onNext(s);
        }
    }

    //----------------------------------------------------------------------------------------------
    //--获取服务端最新版本信息
    //----------------------------------------------------------------------------------------------
    private Observable<QueryVersionInfoResult> observeVersionInfo(String serverAddr, int serverPort, String uuid, String currentVersionName) {
        ErrorLogHelper.logError(TAG, "queryVersionInfo: start, serverAddr: " + serverAddr + " ,serverPort: " + serverPort);
        return Observable.create(emitter -> {
            queryVersionInfoWithEmitter(serverAddr, currentVersionName, serverPort, uuid, emitter);
        });
    }

    private void queryVersionInfoWithEmitter(String serverAddr, String currentVersionName, int serverPort, String uuid, ObservableEmitter emitter) {
        // Requires a server address and a current version name. An empty uuid is still sent as the
        // user account.
        if (!TextUtils.isEmpty(serverAddr)
                && !TextUtils.isEmpty(currentVersionName)
                && !TextUtils.isEmpty("cloudlink-android")) {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.setCurrentVersion(currentVersionName);
            versionInfo.setLastestLoginedType(2);
            versionInfo.setServerPort(serverPort);
            versionInfo.setServerUrl(serverAddr);
            versionInfo.setSoftwareType("cloudlink-android");
            versionInfo.setUserAccount(uuid);
            // The callback receives this instance and the emitter the query result is meant for.
            NativeSDK.getLoginApi().queryVersionInfo(versionInfo, new QueryVersionCallback(this, emitter));
        } else {
            emitter.onError(new IllegalArgumentException("queryVersionInfo: param is null"));
        }
    }

    //----------------------------------------------------------------------------------------------
    //--Utils
    //----------------------------------------------------------------------------------------------
    private int calcPercent(double total, double cur) {
        int percent = 0;
        // A zero or negative size gives 0, and the result is truncated, so 999 of 1000 bytes gives
        // 99.
        if (total > 0 && cur > 0) {
            percent = (int) (cur / total * 100);
        }
        return percent;
    }

    /**
     * A valid package emits true and then installs, unless a conference is running; in that case
     * install is skipped after true was already emitted. An invalid package emits false, posts -1,
     * raises UPGRADE_APK_INVALID and posts a sticky UpgradeStatus.
     */
    private void installApk(final long startDownloadTimeStamp, String apkPath, String downloadUrl, ObservableEmitter emitter) {
        File apkFile = new File(apkPath);
        // Package and application info feed only the report at the end. If either is missing, the
        // report is skipped but the install is not.
        PackageInfo packageInfo = DeviceUtils.getPackageArchiveInfo2(application, apkPath);
        ApplicationInfo applicationInfo = DeviceUtils.getApplicationInfo(application, apkPath);
        boolean isApkVaild = DeviceUtils.verifyApk(application, apkPath);
        String resultCode;
        if (isApkVaild) {
            resultCode = "success";
            // Each use of the emitter is null-checked, so installApk also runs when there is no
            // stream to notify.
            if (emitter != null) {
                emitter.onNext(true);
            }
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                DeviceUtils.installApk(application, apkPath);
            } else {
                ErrorLogHelper.logWarning(TAG, "installApk failed, is in conf.");
            }
        } else {
            resultCode = "fail";

            if (emitter != null) {
                emitter.onNext(false);
            }
            EventBus.getDefault().post(new IntBox(-1));
            if (emitter != null) {
                emitter.onError(new ApiException(ServiceErrorCode.UPGRADE_APK_INVALID));
            }
            // A sticky post means subscribers that register later still receive this
            // UpgradeStatus.
            EventBus.getDefault().postSticky(new UpgradeStatus(1000));
        }

        // Elapsed time is counted from the download start passed in. A file length of -1 means the
        // file is missing. The min SDK fields are -1 below API 24, where ApplicationInfo has no
        // minSdkVersion.
        if (applicationInfo != null && packageInfo != null) {
            UtReporter.getInstance().reportEvent("ut_event_call_summary", resultCode,
                    Long.toString(System.currentTimeMillis() - startDownloadTimeStamp),
                    downloadUrl,
                    apkFile.exists() ? apkFile.length() : -1,
                    packageInfo.packageName,
                    application.getPackageName(),
                    packageInfo.versionName,
                    DeviceUtils.getVersionName(application),
                    applicationInfo.targetSdkVersion,
                    application.getApplicationInfo().targetSdkVersion,
                    (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.N)) ? applicationInfo.minSdkVersion : -1,
                    (Build.VERSION.SDK_INT >= (Build.VERSION_CODES.N)) ? application.getApplicationInfo().minSdkVersion : -1);
        }
    }

    /**
     * Compares dot-separated numeric parts left to right and treats missing parts as 0. So 5.2
     * against 5.2.1 compares 0 with 1 and returns true, while 5.10 against 5.9 returns false. Any
     * non-numeric part, such as "5.2-beta", makes the answer false.
     */
    private boolean isHigherVersion(String currentVersion, String newVersion) {
        if (!isDifferentVersion(currentVersion, newVersion)) {
            return false;
        }

        String[] curVersions = currentVersion.split("[.]");
        String[] newVersions = newVersion.split("[.]");
        int maxLen = Math.max(curVersions.length, newVersions.length);
        try {
            for (int i = 0; i < maxLen; i++) {
                int newpre = 0;
                if (i < newVersions.length) {
                    newpre = Integer.parseInt(newVersions[i]);
                }
                int curNum = 0;
                if (i < curVersions.length) {
                    curNum = Integer.parseInt(curVersions[i]);
                }
                if (newpre > curNum) {
                    return true;
                } else if (newpre < curNum) {
                    return false;
                } else {
                    ErrorLogHelper.logError(TAG, "isHighVersion run else");
                }
            }
        } catch (NumberFormatException ex) {
            ErrorLogHelper.logWarning(TAG, "NumberFormatException : " + ex.toString());
            return false;
        }
        return false;
    }

    /**
     * An empty string on either side and two identical strings both count as not different, which
     * makes isHigherVersion return false at once.
     */
    private boolean isDifferentVersion(String currentVersion, String newVersion) {
        if (currentVersion.equals("") || newVersion.equals("")) {
            ErrorLogHelper.logError(TAG, "isHighVersion: same version");
            return false;
        }

        if (currentVersion.equals(newVersion)) {
            ErrorLogHelper.logError(TAG, "isHighVersion: same version");
            return false;
        }

        return true;
    }

    /**
     * Returns false only when the minimum parses and is above the device API level. For example, a
     * minimum of 26 on an API 24 device gives false. A null or unparsable minimum counts as met.
     */
    private boolean isPlatformVersionOk(String minPlatformVersionStr) {
        boolean isPlatformVersionOk = true;

        try {
            int minPlatformVersion = Integer.parseInt(minPlatformVersionStr);
            if (minPlatformVersion > Build.VERSION.SDK_INT) {
                isPlatformVersionOk = false;
                ErrorLogHelper.logError(TAG, "current platform version is less than minPlatformVersion");
            } else {
                ErrorLogHelper.logError(TAG, "current platform version is greater than minPlatformVersion");
            }

        } catch (NumberFormatException e) {
            ErrorLogHelper.logFatal(TAG, "parseInt failed: " + minPlatformVersionStr);
            isPlatformVersionOk = true;
        }

        return isPlatformVersionOk;
    }

    public static synchronized UpgradeApi getInstance(Application application) {
        // Returns whatever ServiceLocator2 provides for this class with the given application,
        // cast to UpgradeApi.
        return (UpgradeApi) ServiceLocator2.getInstance().getService(VersionChecker.class, application, true);
    }
}
