/*
 * Turns a received conference configuration into app state and exposes the stored configuration as
 * Observables. dealWithUsgConfig first splits the config's dynamic resource list and queues AI
 * model downloads through ModelDownloadManager. While MNN support is unknown, it parks virtual
 * background entries in cachedResources until resumeDownloadVirtualBackground is called. It then
 * stores the config in UsgConfigCache, refreshes static device lists, writes camera and microphone
 * states through addSysConfig and emits true. The getters read UsgConfigCache back, mostly through
 * its observable and for three URLs synchronously through getValue, while the camera, microphone
 * and noise reduction switches merge a corporate value with a user setting. The static helpers
 * read the application stored by the constructor, so an instance must be built before any of them
 * runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.huawei.hwmbiz.setting.api.UsgConfigApi;
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmbiz.util.DomainUtil;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.model.result.AICapability;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import com.huawei.mmrallplatform.network.NetworkUtils;

/**
 * Exposes values from the conference configuration as Observables. Most getters share one shape.
 * On subscription they subscribe to UsgConfigCache's config observable on the sub-thread scheduler,
 * fall back to the default config when the received one is null, and emit one field derived from
 * it. Those getters never call onComplete or onError on their own emitter. A failed config fetch
 * is only logged, so the subscriber then receives nothing at all.
 */
public class UsgConfigImpl implements UsgConfigApi {
    /**
     * Tag passed to every ErrorLogHelper call in this class, including warnings from the getters'
     * error consumers.
     */
    private static final String logTag = "f97";

    /**
     * Static and set by the constructor, so every static fetch and emit method reads it, and each
     * later construction replaces it for all of them. Until an instance is built it is null and
     * UsgConfigCache.getInstance receives null.
     */
    private static Application application;

    /**
     * Starts false and changes only in resumeDownloadVirtualBackground. processDynamicResources
     * reads it to decide whether virtual background entries are downloaded at once or held back in
     * cachedResources.
     */
    private boolean supportMnn;
    /**
     * Holds the virtual background entries taken out of the last config processed while supportMnn
     * was false. resumeDownloadVirtualBackground drains it once MNN support is reported.
     */
    private List<ModuleConfig> cachedResources = new ArrayList<>();

    public UsgConfigImpl(Application application) {
        UsgConfigImpl.application = application;
    }

    /**
     * Emits true and completes once the config has been stored and applied. A null config is only
     * logged by processDynamicResources, then dealWithConfigItem raises IllegalArgumentException,
     * which failUsgConfig passes to this emitter as onError.
     */
    @Override
    public Observable dealWithUsgConfig(UsgConfig configBean) {
        // Dynamic resources are handled synchronously on the subscribing thread before the config
        // items are processed. The items themselves run on the sub-thread scheduler. onNext,
        // errors and completion of the inner observable are passed on.
        return Observable.create(emitter -> {
            // Runs before the config items, so the download queue is built from this config's
            // resources before the config is stored. An exception thrown here goes to the create
            // emitter as onError, because Observable.create routes anything its callback throws to
            // onError, and the config items are then never processed.
            processDynamicResources(configBean);
            // The inner observable emits at most one true and then completes, so the outer
            // subscriber gets the same single value or the error.
            buildConfigObservable(configBean)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(emitter::onNext, e -> failUsgConfig(emitter, e), emitter::onComplete);
        });
    }

    /**
     * Example with supportMnn false and a resource list of [virtual background MMR entry, other
     * entry]: cachedResources becomes [virtual background entry], and only [other entry] goes to
     * downloadDynamicResources. With supportMnn true both go to downloadDynamicResources after the
     * model path update.
     */
    private void processDynamicResources(UsgConfig configBean) {
        // A null config, dynamic config or resource list only logs and returns. No download is
        // queued, but dealWithConfigItem still runs afterwards in dealWithUsgConfig.
        if (configBean == null
            || configBean.getDynamicResConfig() == null
            || configBean.getDynamicResConfig().getResources() == null) {
            ErrorLogHelper.logError(logTag,
                "read config failed, dynamic config is null:" + configBean);
            return;
        }
        ErrorLogHelper.logError(logTag, " preDealWithDynamicModelInfo  isSupportMNN:" + supportMnn);
        List<ModuleConfig> dynamicResConfigList = configBean.getDynamicResConfig().getResources();
        // Once MNN support is known, the virtual background model path is refreshed before
        // downloading, and the whole list, virtual background included, is downloaded in one pass.
        if (supportMnn) {
            ModelDownloadManager.getInstance().updateVirtualBackgroundModelPath();
            downloadDynamicResources(dynamicResConfigList);
        } else {
            // Cleared first, so entries parked from an earlier config are dropped and only this
            // config's virtual background entries can be resumed later.
            cachedResources.clear();
            // An explicit Iterator is used so matching entries can be removed during the loop
            // without a ConcurrentModificationException.
            for (Iterator<ModuleConfig> iterator = dynamicResConfigList.iterator();
                iterator.hasNext(); ) {
                ModuleConfig moduleConfig = iterator.next();
                // Matches on the module name of the virtual background MMR type. Calling equals on
                // the constant keeps a null module from throwing, and such an entry simply stays
                // in the list.
                if (AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName()
                    .equals(moduleConfig.getModule())) {
                    cachedResources.add(moduleConfig);
                    iterator.remove();
                }
            }
            // If every entry was virtual background, the list is now empty, and
            // downloadDynamicResources only logs a warning and returns.
            downloadDynamicResources(dynamicResConfigList);
        }
    }

    /**
     * The flag is stored for later configs even when false. Example: with one entry parked, a call
     * with true queues it and empties the cache, so a second call with true only refreshes the
     * model path. A call with false keeps the parked entries for a later call.
     */
    @Override
    public void resumeDownloadVirtualBackground(boolean isSupportMNN) {
        this.supportMnn = isSupportMNN;
        ErrorLogHelper.logError(logTag,
            "resumeDownloadVirtualBackground isSupportMNN:" + isSupportMNN + " list size: " + cachedResources.size());
        if (isSupportMNN && !cachedResources.isEmpty()) {
            // Only the parked entries are passed in, so downloadDynamicResources can find configs
            // only for those modules and skips every other model type. The cache is cleared after
            // the download call returns.
            downloadDynamicResources(cachedResources);
            cachedResources.clear();
        }
        // Runs whether or not anything was resumed, so the virtual background model path is
        // refreshed on every call.
        ModelDownloadManager.getInstance().updateVirtualBackgroundModelPath();
    }

    /**
     * Has no scheduler of its own. dealWithConfigItem runs on whatever thread subscribes, which in
     * dealWithUsgConfig is the sub-thread scheduler.
     */
    public Observable<Boolean> buildConfigObservable(UsgConfig configBean) {
        return Observable.create(emitter -> dealWithConfigItem(configBean, emitter));
    }

    @Override
    public Observable getOtherLanguageHelpUrl() {
        return Observable.create(
            UsgConfigImpl::fetchOtherLanguageHelpUrl);
    }

    /**
     * Each value the cache observable emits produces one onNext here. An exception thrown inside
     * emitOtherLanguagesHelpUrl reaches the error consumer, because RxJava's lambda observer
     * catches a throwing onNext consumer, disposes and calls the error consumer.
     */
    private static void fetchOtherLanguageHelpUrl(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitOtherLanguagesHelpUrl(emitter, responseConf),
            exception -> logOtherLanguagesHelpUrlError(exception));
    }

    /**
     * The URL goes through DomainUtil.convertDomain before it is emitted, as do the other address
     * getters below that call it. Value fields such as switches and limits are emitted raw.
     */
    private static void emitOtherLanguagesHelpUrl(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        // The default config stands in only when the cache emits null. The default's fields are
        // then read like those of a received config.
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String otherLanguageHelpUrl = responseConf.getAddressConfig().getOtherLanguagesHelpUrl();
        otherLanguageHelpUrl = DomainUtil.convertDomain(otherLanguageHelpUrl);
        emitter.onNext(otherLanguageHelpUrl);
    }

    /**
     * Only logs. The outer emitter is left without onError or onComplete, so the subscriber keeps
     * waiting.
     */
    private static void logOtherLanguagesHelpUrlError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getChineseHelpUrl() {
        return Observable.create(UsgConfigImpl::fetchChineseHelpUrl);
    }

    private static void fetchChineseHelpUrl(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitChineseHelpUrl(emitter, responseConf),
            exception -> logChineseHelpUrlError(exception));
    }

    private static void emitChineseHelpUrl(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String chineseHelpUrl = responseConf.getAddressConfig().getChineseHelpUrl();
        chineseHelpUrl = DomainUtil.convertDomain(chineseHelpUrl);
        emitter.onNext(chineseHelpUrl);
    }

    private static void logChineseHelpUrlError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getOpsAddress() {
        return Observable.create(UsgConfigImpl::fetchOpsAddress);
    }

    private static void fetchOpsAddress(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitOpsAddress(emitter, responseConf),
            exception -> logOpsAddressError(exception));
    }

    /**
     * Reads the feedback-to-ops address from the address config and emits it after domain
     * conversion, in the same way as the other address getters.
     */
    private static void emitOpsAddress(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String opsAddress = responseConf.getAddressConfig().getFeedbackToOpsAddress();
        opsAddress = DomainUtil.convertDomain(opsAddress);
        emitter.onNext(opsAddress);
    }

    private static void logOpsAddressError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getInternetServer() {
        return Observable.create(UsgConfigImpl::fetchInternetServer);
    }

    private static void fetchInternetServer(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitInternetServer(emitter, responseConf),
            exception -> logInternetServerError(exception));
    }

    private static void emitInternetServer(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String internetServer = responseConf.getAddressConfig().getInternetAddress();
        internetServer = DomainUtil.convertDomain(internetServer);
        emitter.onNext(internetServer);
    }

    private static void logInternetServerError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getMiddleServer() {
        return Observable.create(UsgConfigImpl::fetchMiddleServer);
    }

    private static void fetchMiddleServer(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitMiddleAddress(emitter, responseConf),
            exception -> logMiddleAddressError(exception));
    }

    private static void emitMiddleAddress(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String nodeUrl = responseConf.getAddressConfig().getMiddleAddress();
        String middleAddress = DomainUtil.convertDomain(nodeUrl);
        emitter.onNext(middleAddress);
    }

    private static void logMiddleAddressError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    /**
     * The region is chosen once, when this method is called, from the "app_edition" preference in
     * "mjet_preferences". Resubscribing to the returned observable reuses that choice.
     */
    @Override
    public Observable getActivationAddress(DeviceType3 type) {
        String country = PreferenceUtil.getString("mjet_preferences",
            "app_edition", "", application);
        // Either the CN site type description or the literal "China" selects the CN addresses.
        // Anything else, including the empty default when the preference is unset, selects the INT
        // addresses.
        if (country.equals(ResponseData.SITE_TYPE_HEC_CN.getDescription())
            || country.equals("China")) {
            return Observable.create(emitter -> fetchActivationAddressCn(type, emitter));
        } else {
            return Observable.create(emitter -> fetchActivationAddressInt(type, emitter));
        }
    }

    private static void fetchActivationAddressCn(DeviceType3 type, ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitActivationAddressCn(emitter, type, responseConf),
            exception -> logActivationAddressCnError(exception));
    }

    /**
     * Uses the same device split as the INT variant but reads the CN fields.
     */
    private static void emitActivationAddressCn(ObservableEmitter<Object> emitter,
        DeviceType3 type, UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String baseUrl = "";
        // Only IDEAHUB selects the IdeaHub address. Any other type, and also a null type because
        // == is used, falls through to the smart rooms address.
        if (type == DeviceType3.IDEAHUB) {
            baseUrl = responseConf.getAddressConfig().getIdeahubActivationAddressCN();
        } else {
            baseUrl = responseConf.getAddressConfig().getSmartRoomsActivationAddressCN();
        }
        String activationAddressCn = DomainUtil.convertDomain(baseUrl);
        emitter.onNext(activationAddressCn);
    }

    private static void logActivationAddressCnError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    private static void fetchActivationAddressInt(DeviceType3 type, ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitActivationAddressInt(emitter, type, responseConf),
            exception -> logActivationAddressIntError(exception));
    }

    /**
     * Mirror of emitActivationAddressCn reading the INT fields. The device type is compared the
     * same way, so a null type also gets the smart rooms address.
     */
    private static void emitActivationAddressInt(ObservableEmitter<Object> emitter,
        DeviceType3 type,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String url = null;
        if (type == DeviceType3.IDEAHUB) {
            url = responseConf.getAddressConfig().getIdeahubActivationAddressINT();
        } else {
            url = responseConf.getAddressConfig().getSmartRoomsActivationAddressINT();
        }
        String activationAddressInt = DomainUtil.convertDomain(url);
        emitter.onNext(activationAddressInt);
    }

    private static void logActivationAddressIntError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getActivationApplyAddr() {
        return Observable.create(UsgConfigImpl::fetchActivationApplyAddr);
    }

    private static void fetchActivationApplyAddr(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitActivationApplyAddr(emitter, responseConf),
            exception -> logActivationApplyAddrError(exception));
    }

    private static void emitActivationApplyAddr(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String urlActivationApplyAddr = responseConf.getAddressConfig().getActivationApplyAddr();
        urlActivationApplyAddr = DomainUtil.convertDomain(urlActivationApplyAddr);
        emitter.onNext(urlActivationApplyAddr);
    }

    private static void logActivationApplyAddrError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable isLockShareAllowed() {
        return Observable.create(
            UsgConfigImpl::fetchLockShareAllowed);
    }

    private static void fetchLockShareAllowed(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitLockShareAllowed(emitter, responseConf),
            exception -> logLockShareAllowedError(exception));
    }

    /**
     * Emits the sharing-locked value as stored, with no conversion. It is logged at error level
     * before emission so the value appears in the error log.
     */
    private static void emitLockShareAllowed(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        ErrorLogHelper.logError(logTag,
            "sharing locked by configuration：" + responseConf.getSwitchConfig()
                .getSharingLocked());
        emitter.onNext(responseConf.getSwitchConfig().getSharingLocked());
    }

    private static void logLockShareAllowedError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getCloudLiveSwitch() {
        return Observable.create(UsgConfigImpl::fetchCloudLiveSwitch);
    }

    private static void fetchCloudLiveSwitch(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitCloudLiveSwitch(emitter, responseConf),
            exception -> logCloudLiveSwitchError(exception));
    }

    /**
     * Emits the disable-live value from the switch config unchanged. Unlike emitUploadConfKeyLog,
     * it does not turn the value into a boolean here.
     */
    private static void emitCloudLiveSwitch(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        emitter.onNext(responseConf.getSwitchConfig().getDisableLive());
    }

    private static void logCloudLiveSwitchError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable isUploadConfKeyLog() {
        return Observable.create(UsgConfigImpl::fetchUploadConfKeyLog);
    }

    private static void fetchUploadConfKeyLog(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitUploadConfKeyLog(emitter, responseConf),
            exception -> logUploadConfKeyLogError(exception));
    }

    /**
     * The only switch getter here that turns its value into a boolean.
     */
    private static void emitUploadConfKeyLog(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        // Only 1 maps to true. For example 0, 2 and -1 all emit false.
        emitter.onNext(responseConf.getSwitchConfig().getUploadKeyLogSwitch() == 1);
    }

    private static void logUploadConfKeyLogError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getAutoUpgradeSwitch() {
        return Observable.create(UsgConfigImpl::fetchAutoUpgradeSwitch);
    }

    private static void fetchAutoUpgradeSwitch(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitAutoUpgradeSwitch(emitter, responseConf),
            exception -> logAutoUpgradeSwitchError(exception));
    }

    /**
     * Emits the auto-upgrade switch value from the switch config without conversion or domain
     * handling.
     */
    private static void emitAutoUpgradeSwitch(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        emitter.onNext(responseConf.getSwitchConfig().getAutoUpgradeSwitch());
    }

    private static void logAutoUpgradeSwitchError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getPriceAddress(Context context) {
        return Observable.create(emitter -> fetchPriceAddress(context, emitter));
    }

    private static void fetchPriceAddress(Context context, ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitPriceAddress(context, emitter, responseConf),
            exception -> logPriceAddressError(exception));
    }

    /**
     * The saved language picks between the CN and EN price addresses, and the chosen one is
     * domain-converted before it is emitted.
     */
    private static void emitPriceAddress(Context context, ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String urlPrice = "";
        // Compared against full language tags. Locale.SIMPLIFIED_CHINESE gives "zh-CN" and
        // Locale.US gives "en-US", so "en-GB" or "zh-TW" match neither and fall to the CN default
        // below. getSavedLanguage may be called twice in one pass.
        if (LanguageUtil.getSavedLanguage(context).equals(Locale.SIMPLIFIED_CHINESE.toLanguageTag())) {
            urlPrice = responseConf.getAddressConfig().getPriceAddressCN();
        } else if (LanguageUtil.getSavedLanguage(context).equals(Locale.US.toLanguageTag())) {
            urlPrice = responseConf.getAddressConfig().getPriceAddressEN();
        } else {
            // Every tag other than "en-US" ends here or in the first branch, so the CN address is
            // the default.
            urlPrice = responseConf.getAddressConfig().getPriceAddressCN();
        }
        urlPrice = DomainUtil.convertDomain(urlPrice);
        emitter.onNext(urlPrice);
    }

    private static void logPriceAddressError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getInactiveConfMaxDuration() {
        return Observable.create(UsgConfigImpl::fetchInactiveConfMaxDuration);
    }

    private static void fetchInactiveConfMaxDuration(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitInactiveConfMaxDuration(emitter, responseConf),
            exception -> logInactiveConfMaxDurationError(exception));
    }

    /**
     * Emits the conference value from the biz config as stored. Unlike the address getters it is
     * not passed through convertDomain.
     */
    private static void emitInactiveConfMaxDuration(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        emitter.onNext(responseConf.getBizConfig().getConf().getInactiveConfMaxConfLen());
    }

    private static void logInactiveConfMaxDurationError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getVmrUserManualAddress(Context context) {
        return Observable.create(emitter -> fetchVmrUserManualAddress(context, emitter));
    }

    private static void fetchVmrUserManualAddress(Context context, ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitVmrUserManualAddress(context, emitter, responseConf),
            exception -> logVmrUserManualAddressError(exception));
    }

    /**
     * Same language rule as emitPriceAddress: exactly "en-US" selects the EN manual, and every
     * other saved tag selects the CN one.
     */
    private static void emitVmrUserManualAddress(Context context, ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String urlVmrUserManual = "";
        if (LanguageUtil.getSavedLanguage(context).equals(Locale.SIMPLIFIED_CHINESE.toLanguageTag())) {
            urlVmrUserManual = responseConf.getAddressConfig().getVmrUserManualAddressCN();
        } else if (LanguageUtil.getSavedLanguage(context).equals(Locale.US.toLanguageTag())) {
            urlVmrUserManual = responseConf.getAddressConfig().getVmrUserManualAddressEN();
        } else {
            urlVmrUserManual = responseConf.getAddressConfig().getVmrUserManualAddressCN();
        }
        urlVmrUserManual = DomainUtil.convertDomain(urlVmrUserManual);
        emitter.onNext(urlVmrUserManual);
    }

    private static void logVmrUserManualAddressError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getInactiveWebinarMaximumAudiences() {
        return Observable.create(UsgConfigImpl::fetchInactiveWebinarMaxAudiences);
    }

    private static void fetchInactiveWebinarMaxAudiences(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitInactiveWebinarMaxAudiences(emitter, responseConf),
            exception -> logInactiveWebinarMaxAudiencesError(exception));
    }

    /**
     * Reads the audience limit from the biz conference config. emitInactiveWebinarMaxAttendees
     * below reads the attendee limit from the same object.
     */
    private static void emitInactiveWebinarMaxAudiences(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        emitter.onNext(responseConf.getBizConfig().getConf().getAudienceNumberLimit());
    }

    private static void logInactiveWebinarMaxAudiencesError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getInactiveWebinarMaximumAttendees() {
        return Observable.create(UsgConfigImpl::fetchInactiveWebinarMaxAttendees);
    }

    private static void fetchInactiveWebinarMaxAttendees(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitInactiveWebinarMaxAttendees(emitter, responseConf),
            exception -> logInactiveWebinarMaxAttendeesError(exception));
    }

    private static void emitInactiveWebinarMaxAttendees(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        emitter.onNext(responseConf.getBizConfig().getConf().getAttendeeNumberLimit());
    }

    private static void logInactiveWebinarMaxAttendeesError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getCastHelpDetailUrl() {
        return Observable.create(UsgConfigImpl::fetchCastHelpDetailUrl);
    }

    private static void fetchCastHelpDetailUrl(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitCastHelpDetailUrl(emitter, responseConf),
            exception -> logCastHelpDetailUrlError(exception));
    }

    private static void emitCastHelpDetailUrl(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String nodeUrl = responseConf.getAddressConfig().getCastHelpUrl();
        String castHelpUrl = DomainUtil.convertDomain(nodeUrl);
        emitter.onNext(castHelpUrl);
    }

    private static void logCastHelpDetailUrlError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getThirdPartySDKShareUrl() {
        return Observable.create(UsgConfigImpl::fetchThirdPartySdkShareUrl);
    }

    private static void fetchThirdPartySdkShareUrl(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitThirdPartySdkShareUrl(emitter, responseConf),
            exception -> logThirdPartySdkShareUrlError(exception));
    }

    /**
     * Reads the third-party SDK address. The two data-share emitters that follow reuse the local
     * name thirdPartySdkShareUrl for their own different addresses.
     */
    private static void emitThirdPartySdkShareUrl(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String nodeUrl = responseConf.getAddressConfig().getThirdPartySDK();
        String thirdPartySdkShareUrl = DomainUtil.convertDomain(nodeUrl);
        emitter.onNext(thirdPartySdkShareUrl);
    }

    private static void logThirdPartySdkShareUrlError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getPersonalDataShareUrl() {
        return Observable.create(UsgConfigImpl::fetchPersonalDataShareUrl);
    }

    private static void fetchPersonalDataShareUrl(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitPersonalDataShareUrl(emitter, responseConf),
            exception -> logPersonalDataShareUrlError(exception));
    }

    private static void emitPersonalDataShareUrl(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String nodeUrl = responseConf.getAddressConfig().getPersonalDataShare();
        String thirdPartySdkShareUrl = DomainUtil.convertDomain(nodeUrl);
        emitter.onNext(thirdPartySdkShareUrl);
    }

    private static void logPersonalDataShareUrlError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getThirdPartyDataShareUrl() {
        return Observable.create(UsgConfigImpl::fetchThirdPartyDataShareUrl);
    }

    private static void fetchThirdPartyDataShareUrl(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitThirdPartyDataShareUrl(emitter, responseConf),
            exception -> logThirdPartyDataShareUrlError(exception));
    }

    private static void emitThirdPartyDataShareUrl(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String nodeUrl = responseConf.getAddressConfig().getThirdPartyDataShare();
        String thirdPartySdkShareUrl = DomainUtil.convertDomain(nodeUrl);
        emitter.onNext(thirdPartySdkShareUrl);
    }

    private static void logThirdPartyDataShareUrlError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getImTextLimit() {
        return Observable.create(UsgConfigImpl::fetchImTextLimit);
    }

    private static void fetchImTextLimit(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitImTextLimit(emitter, responseConf),
            exception -> logImTextLimitError(exception));
    }

    /**
     * Emits the IM text limit from the biz config unchanged. The value type is whatever
     * getLimitText returns.
     */
    private static void emitImTextLimit(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        emitter.onNext(responseConf.getBizConfig().getIm().getLimitText());
    }

    private static void logImTextLimitError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getLiveWebinarAddress() {
        return Observable.create(UsgConfigImpl::fetchLiveWebinarAddress);
    }

    private static void fetchLiveWebinarAddress(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitLiveWebinarAddress(emitter, responseConf),
            exception -> logLiveWebinarAddressError(exception));
    }

    private static void emitLiveWebinarAddress(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String nodeUrl = responseConf.getAddressConfig().getLiveWebinarAddress();
        String liveWebinarAddress = DomainUtil.convertDomain(nodeUrl);
        emitter.onNext(liveWebinarAddress);
    }

    /**
     * Unlike most error loggers here, it prefixes the message with the getter's name.
     */
    private static void logLiveWebinarAddressError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, "getLiveWebinarAddress failed, " + e.toString());
    }

    /**
     * Both item observables subscribe to the cache separately, and zip waits for one value from
     * each before emitting a two-element list.
     */
    @Override
    public Observable getEnterpriseManagementItems() {
        Observable<String> firstItem = Observable.create(
            UsgConfigImpl::fetchEnterpriseManagementFirstItem);
        Observable<String> secondItem = Observable.create(
            UsgConfigImpl::fetchEnterpriseManagementSecondItem);
        // zip pairs values by index, so the nth list uses the nth value of each side. Because the
        // item observables never complete and swallow errors, the zipped observable never
        // completes, and a failed side means nothing is emitted at all.
        return Observable.zip(firstItem, secondItem, UsgConfigImpl::combineEnterpriseManagementItems);
    }

    private static void fetchEnterpriseManagementFirstItem(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitEnterpriseManagementFirstItem(emitter, responseConf),
            exception -> logEnterpriseManagementFirstItemError(exception));
    }

    private static void emitEnterpriseManagementFirstItem(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String firstItem = "";
        // Lower-cased prefix test rather than a tag match. For example "zh-TW" and "ZH" both
        // select the Chinese text, while "en" or an empty string selects the English text. The
        // free-account emitters below use the same rule.
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            firstItem = responseConf.getBizConfig().getFreeAccountAd().getChineseEnterpriseManagementFirstItem();
        } else {
            firstItem = responseConf.getBizConfig().getFreeAccountAd().getEnglishEnterpriseManagementFirstItem();
        }
        emitter.onNext(firstItem);
    }

    private static void logEnterpriseManagementFirstItemError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    private static void fetchEnterpriseManagementSecondItem(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitEnterpriseManagementSecondItem(emitter, responseConf),
            exception -> logEnterpriseManagementSecondItemError(exception));
    }

    private static void emitEnterpriseManagementSecondItem(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String secondItem = "";
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            secondItem =
                responseConf.getBizConfig().getFreeAccountAd().getChineseEnterpriseManagementSecondItem();
        } else {
            secondItem =
                responseConf.getBizConfig().getFreeAccountAd().getEnglishEnterpriseManagementSecondItem();
        }
        emitter.onNext(secondItem);
    }

    private static void logEnterpriseManagementSecondItemError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    /**
     * Like getEnterpriseManagementItems but with three sources. One list of three strings is
     * emitted per round of values, in first, second, third order.
     */
    @Override
    public Observable getImprovedMeetingExperienceItems() {
        Observable<String> firstItem = Observable.create(
            UsgConfigImpl::fetchImprovedMeetingFirstItem);
        Observable<String> secondItem = Observable.create(
            UsgConfigImpl::fetchImprovedMeetingSecondItem);
        Observable<String> thirdItem = Observable.create(
            UsgConfigImpl::fetchImprovedMeetingThirdItem);
        return Observable.zip(firstItem, secondItem, thirdItem,
            UsgConfigImpl::combineImprovedMeetingItems);
    }

    private static void fetchImprovedMeetingFirstItem(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitImprovedMeetingFirstItem(emitter, responseConf),
            exception -> logImprovedMeetingFirstItemError(exception));
    }

    private static void emitImprovedMeetingFirstItem(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String firstItem = "";
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            firstItem =
                responseConf.getBizConfig().getFreeAccountAd().getChineseImprovedMeetingExperienceFirstItem();
        } else {
            firstItem =
                responseConf.getBizConfig().getFreeAccountAd().getEnglishImprovedMeetingExperienceFirstItem();
        }
        emitter.onNext(firstItem);
    }

    private static void logImprovedMeetingFirstItemError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    private static void fetchImprovedMeetingSecondItem(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitImprovedMeetingSecondItem(emitter, responseConf),
            exception -> logImprovedMeetingSecondItemError(exception));
    }

    private static void emitImprovedMeetingSecondItem(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String secondItem = "";
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            secondItem =
                responseConf.getBizConfig().getFreeAccountAd().getChineseImprovedMeetingExperienceSecondItem();
        } else {
            secondItem =
                responseConf.getBizConfig().getFreeAccountAd().getEnglishImprovedMeetingExperienceSecondItem();
        }
        emitter.onNext(secondItem);
    }

    private static void logImprovedMeetingSecondItemError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    private static void fetchImprovedMeetingThirdItem(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitImprovedMeetingThirdItem(emitter, responseConf),
            exception -> logImprovedMeetingThirdItemError(exception));
    }

    private static void emitImprovedMeetingThirdItem(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String thirdItem = "";
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            thirdItem =
                responseConf.getBizConfig().getFreeAccountAd().getChineseImprovedMeetingExperienceThirdItem();
        } else {
            thirdItem =
                responseConf.getBizConfig().getFreeAccountAd().getEnglishImprovedMeetingExperienceThirdItem();
        }
        emitter.onNext(thirdItem);
    }

    private static void logImprovedMeetingThirdItemError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    /**
     * The first element comes from getOutgoingShowNumber and the second from
     * getOutgoingShowNumberCNAndEN, paired by zip in that order.
     */
    @Override
    public Observable getOutgoingShowNumberList() {
        Observable<String> numberList = Observable.create(
            UsgConfigImpl::fetchOutgoingShowNumber);
        Observable<String> cnAndEn = Observable.create(
            UsgConfigImpl::fetchOutgoingShowNumberCnAndEn);
        Observable<List<String>> observable =
            Observable.zip(numberList, cnAndEn, UsgConfigImpl::combineOutgoingShowNumbers);
        return observable;
    }

    private static void fetchOutgoingShowNumber(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitOutgoingShowNumber(emitter, responseConf),
            exception -> logOutgoingShowNumberError(exception));
    }

    private static void emitOutgoingShowNumber(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String number = responseConf.getBizConfig().getConf().getOutgoingShowNumber();
        emitter.onNext(number);
    }

    private static void logOutgoingShowNumberError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    private static void fetchOutgoingShowNumberCnAndEn(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitOutgoingShowNumberCnAndEn(emitter, responseConf),
            exception -> logOutgoingShowNumberCnAndEnError(exception));
    }

    private static void emitOutgoingShowNumberCnAndEn(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String outgoingShowNumberCNAndEN =
            responseConf.getBizConfig().getConf().getOutgoingShowNumberCNAndEN();
        emitter.onNext(outgoingShowNumberCNAndEN);
    }

    private static void logOutgoingShowNumberCnAndEnError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    /**
     * Keeps zip's source order and adds null values as they are, since ArrayList accepts null. The
     * two combine helpers below follow the same rule.
     */
    private static List<String> combineOutgoingShowNumbers(String first, String second) {
        List<String> numberList = new ArrayList<>();
        numberList.add(first);
        numberList.add(second);
        return numberList;
    }

    private static List<String> combineEnterpriseManagementItems(String firstItem, String secondItem) {
        List<String> itemList = new ArrayList<>();
        itemList.add(firstItem);
        itemList.add(secondItem);
        return itemList;
    }

    private static List<String> combineImprovedMeetingItems(String firstItem, String secondItem,
        String thirdItem) {
        List<String> itemList = new ArrayList<>();
        itemList.add(firstItem);
        itemList.add(secondItem);
        itemList.add(thirdItem);
        return itemList;
    }

    @Override
    public Observable getConfListDayRange() {
        return Observable.create(
            UsgConfigImpl::fetchConfListDayRange);
    }

    private static void fetchConfListDayRange(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitConfListDayRange(emitter, responseConf),
            exception -> logConfListDayRangeError(exception));
    }

    /**
     * Emits the conference list day range as an int read from the biz conference config. The value
     * is not checked or clamped here.
     */
    private static void emitConfListDayRange(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        int confListDayRange = responseConf.getBizConfig().getConf().getConfListDayRange();
        emitter.onNext(confListDayRange);
    }

    private static void logConfListDayRangeError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getCameraSwitch() {
        return Observable.create(UsgConfigImpl::fetchCameraSwitch);
    }

    /**
     * Unlike the config getters, this merges two private config values. The lock comes from the
     * IS_CAMERA_ALLOWED config key and the user switch from the IS_TURN_ON_CAMERA setting key.
     */
    private static void fetchCameraSwitch(ObservableEmitter emitter) {
        ObservableSource<Integer> cameraLock = PrivateConfigManager.getInstance(application).observeInt(
            ConfigKey.IS_CAMERA_ALLOWED.getKey());
        ObservableSource<Integer> cameraSwitch = PrivateConfigManager.getInstance(application).observeInt(
            SettingKey.IS_TURN_ON_CAMERA.getKey());
        // setDisposable ties the zip subscription to the outer emitter, so disposing the outer
        // subscription disposes both sources. Errors and completion are passed through, unlike in
        // the config-cache getters.
        emitter.setDisposable(Observable.zip(cameraLock, cameraSwitch, UsgConfigImpl::mergeCameraSwitch).subscribe(
            emitter::onNext, throwable -> emitter.onError(throwable), () -> emitter.onComplete()));
    }

    /**
     * The lock gives the default: 1 means open and any other value means closed. A user switch of
     * 1 or 0 overrides it. Examples: lock 0 with switch 1 gives true, lock 1 with switch 0 gives
     * false, lock 1 with switch -1 keeps true. Null Integers throw on unboxing, and zip passes
     * that to onError.
     */
    private static Boolean mergeCameraSwitch(Integer cameraLock, Integer cameraSwitch) {
        boolean isOpen = (cameraLock == 1); // 是否开启摄像头功能开关
        if (cameraSwitch == 1) {
            isOpen = true; // 用户打开摄像头开关
        } else if (cameraSwitch == 0) {
            isOpen = false; // 用户关闭摄像头开关
        }
        return isOpen;
    }

    @Override
    public Observable getMicSwitch() {
        return Observable.create(UsgConfigImpl::fetchMicSwitch);
    }

    private static void fetchMicSwitch(ObservableEmitter emitter) {
        ObservableSource<Integer> micLock = PrivateConfigManager.getInstance(application).observeInt(
            ConfigKey.IS_MICROPHONE_ALLOWED.getKey());
        ObservableSource<Integer> micSwitch = PrivateConfigManager.getInstance(application).observeInt(
            SettingKey.IS_TURN_ON_MIC.getKey());
        emitter.setDisposable(Observable.zip(micLock, micSwitch, UsgConfigImpl::mergeMicSwitch).subscribe(emitter::onNext,
            throwable -> emitter.onError(throwable),
            () -> emitter.onComplete()));
    }

    /**
     * Since micLock == 1 also satisfies micLock != 0, the default is open for every lock value
     * except 0. Examples: lock 2 with switch 5 gives true, lock 0 with switch -1 gives false, lock
     * 0 with switch 1 gives true.
     */
    private static Boolean mergeMicSwitch(Integer micLock, Integer micSwitch) {
        // 是否麦克风功能开关
        boolean isOpen = (micLock == 1 || micLock != 0);
        if (micSwitch == 1) {
            isOpen = true; // 用户打开开关
        } else if (micSwitch == 0) {
            isOpen = false; // 用户关闭开关
        }
        return isOpen;
    }

    @Override
    public Observable getIsCameraAllowed() {
        return Observable.create(
            UsgConfigImpl::fetchIsCameraAllowed);
    }

    /**
     * Reads the camera state from the cached config's switch config rather than from the private
     * config merged by getCameraSwitch.
     */
    private static void fetchIsCameraAllowed(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitConfCameraState(emitter, responseConf),
            exception -> logConfCameraStateError(exception));
    }

    private static void emitConfCameraState(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        // The raw int state is emitted. dealWithConfigItem writes this same field to the system
        // config under "cameraState".
        int confCameraState = responseConf.getSwitchConfig().getConfCameraState();
        emitter.onNext(confCameraState);
    }

    private static void logConfCameraStateError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getIsMicrophoneAllowed() {
        return Observable.create(
            UsgConfigImpl::fetchIsMicrophoneAllowed);
    }

    private static void fetchIsMicrophoneAllowed(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitConfMicrophoneState(emitter, responseConf),
            exception -> logConfMicrophoneStateError(exception));
    }

    private static void emitConfMicrophoneState(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        // The raw microphone state int. dealWithConfigItem stores the same field under
        // "microphoneState".
        int confMicState = responseConf.getSwitchConfig().getConfMicrophoneState();
        emitter.onNext(confMicState);
    }

    private static void logConfMicrophoneStateError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    @Override
    public Observable getConfNssAddress() {
        return Observable.create(UsgConfigImpl::fetchConfNssAddress);
    }

    private static void fetchConfNssAddress(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitConfNssAddress(emitter, responseConf),
            exception -> logConfNssAddressError(exception));
    }

    private static void emitConfNssAddress(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String nssUrl = DomainUtil.convertDomain(
            responseConf.getAddressConfig().getConfNssAddress());
        emitter.onNext(nssUrl);
    }

    private static void logConfNssAddressError(Throwable exception) {
        // Prefixes the getter name, so this failure can be told apart from the other address
        // warnings in the log.
        ErrorLogHelper.logWarning(logTag, "getConfNssAddress failed, " + exception.toString());
    }

    @Override
    public Observable getSmartCustomerServiceAddress() {
        return Observable.create(UsgConfigImpl::fetchSmartCustomerServiceAddress);
    }

    private static void fetchSmartCustomerServiceAddress(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitSmartCustomerServiceAddress(emitter, responseConf),
            exception -> logSmartCustomerServiceAddressError(exception));
    }

    /**
     * Unlike the other emitters, this one has no default-config fallback. A null responseConf
     * throws inside the consumer, so the error consumer only logs it and nothing is emitted.
     */
    private static void emitSmartCustomerServiceAddress(ObservableEmitter emitter,
        UsgConfig responseConf) {
        // A missing address config or CN URL gives an empty string rather than no value, so
        // subscribers still receive an item.
        if (responseConf.getAddressConfig() == null
            || responseConf.getAddressConfig().getSmartCustomerServiceUrlCN() == null) {
            emitter.onNext("");
            return;
        }
        String url = DomainUtil.convertDomain(DomainUtil.convertDomain(
            responseConf.getAddressConfig().getSmartCustomerServiceUrlCN()));
        emitter.onNext(url);
    }

    private static void logSmartCustomerServiceAddressError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    /**
     * Synchronous. It reads the cache's current value on the calling thread with no default-config
     * fallback. It returns "" when the config, the address config or the URL is missing, and
     * otherwise the domain-converted URL. The next two getters follow the same steps.
     */
    @Override
    public String getControllerHelpUrlCN() {
        String url = "";
        UsgConfig configConfig = UsgConfigCache.getInstance(application).getValue();
        if (configConfig == null) {
            return url;
        }
        UrlConfig urlConfig = configConfig.getAddressConfig();
        if (urlConfig != null && urlConfig.getControllerHelpUrlCN() != null) {
            url = DomainUtil.convertDomain(urlConfig.getControllerHelpUrlCN());
        }
        return url;
    }

    @Override
    public String getControllerHelpUrlEN() {
        String url = "";
        UsgConfig configConfig = UsgConfigCache.getInstance(application).getValue();
        if (configConfig == null) {
            return url;
        }
        UrlConfig urlConfig = configConfig.getAddressConfig();
        if (urlConfig != null && urlConfig.getControllerHelpUrlEN() != null) {
            url = DomainUtil.convertDomain(urlConfig.getControllerHelpUrlEN());
        }
        return url;
    }

    @Override
    public String getEShareSupportAppDownloadUrl() {
        String url = "";
        UsgConfig configConfig = UsgConfigCache.getInstance(application).getValue();
        if (configConfig == null) {
            return url;
        }
        UrlConfig urlConfig = configConfig.getAddressConfig();
        if (urlConfig != null && urlConfig.getEShareSupportAppDownloadUrl() != null) {
            url = DomainUtil.convertDomain(urlConfig.getEShareSupportAppDownloadUrl());
        }
        return url;
    }

    /**
     * Writes into UsgConfigCache. Observable getters then read this config, and the synchronous
     * getters see it through getValue.
     */
    @Override
    public void setUSGConfig(UsgConfig configBean) {
        UsgConfigCache.getInstance(application).setUSGConfig(configBean);
    }

    /**
     * Walks every AiModelType2 value rather than the list entries, so list entries with no
     * matching type are ignored and each type adds at most one model. The queue is reordered and
     * resumed only when the list is non-empty and the site allows dynamic download.
     */
    public void downloadDynamicResources(List<ModuleConfig> dynamicResConfigList) {
        if (dynamicResConfigList == null || dynamicResConfigList.isEmpty()) {
            ErrorLogHelper.logWarning(logTag,
                "dealWithDynamicModelInfo resource list is empty");
            return;
        }
        // A site-wide gate checked after the empty check. When off, nothing is queued and the
        // manager is not resumed.
        boolean isResourceDynamicDownload = SiteConfig.getSiteApi().isResourceDynamicDownload();
        if (!isResourceDynamicDownload) {
            ErrorLogHelper.logError(logTag,
                "isResourceDynamicDownload = false, so return. ");
            return;
        }
        boolean boolTmp;
        for (AiModelType2 modelType : AiModelType2.values()) {
            // The device check runs before the lookup in the list, so unsupported types are
            // skipped even when the config lists them.
            boolTmp = isModelSupported(modelType);
            if (!boolTmp) {
                ErrorLogHelper.logError(logTag,
                    "Continue because current device doesn't support " + modelType.getName());
                continue;
            }
            // Fill the model info from the matching resource entry, then queue it for download
            DynamicModelInfo curModelInfo = new DynamicModelInfo();
            curModelInfo.setModelName(modelType.getName());
            ModuleConfig curResConfig =
                ModelUtil.findModuleConfig(modelType.getName(), dynamicResConfigList);
            // A type the config does not list is logged and skipped, for example every
            // non-virtual-background type when only parked entries are passed in.
            if (curResConfig == null) {
                ErrorLogHelper.logError(logTag, "can' t find "
                    + modelType.getName()
                    + " model info in DynamicResConfig, Check Resources Config and uiSDKVersion");
                continue;
            }

            // Virtual background needs an extra call-config check. Only when that passes is its
            // module prepared, before the update info is read from it.
            if (modelType == AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR) {
                boolTmp = CallConfig2.isVirtualBackgroundSupported();
                if (!boolTmp) {
                    continue;
                }
                ModelUtil.prepareModule(curResConfig);
            }
            // With no update info, the model is skipped without a log message.
            UpdateInfo updateInfo = ModelUtil.getUpdateInfo(curResConfig);
            if (updateInfo != null) {
                // The download URL goes through domain conversion like the config addresses. The
                // signature is stored as the SHA-256 value of the model.
                curModelInfo.setUrl(DomainUtil.convertDomain(updateInfo.getUrl()));
                curModelInfo.setModelVersion(updateInfo.getVersion());
                curModelInfo.setModelSHA256(updateInfo.getSignature());
                curModelInfo.setModelNameKey(curResConfig.getName());
                curModelInfo.setShowConfirm(updateInfo.isShowConfirm());
                curModelInfo.setDownloadInMeeting(updateInfo.isDownloadInMeeting());
                curModelInfo.setDownloadInWWAN(updateInfo.isDownloadInWWAN());
                // Without a user config, the model level stays whatever DynamicModelInfo starts
                // with.
                if (updateInfo.getUserConfig() != null) {
                    curModelInfo.setModelLevel(
                        CallCpuLevelOption.enumOf(updateInfo.getUserConfig().getClientPerfLevel()));
                }
                // Example: a model with downloadInWWAN false while the device is on mobile data is
                // logged and not queued. With WIFI, or with downloadInWWAN true, it is queued.
                if (!curModelInfo.isDownloadInWWAN()
                    && (NetworkUtils.getNetworkType(AppContextUtils.getApplication()) != NetworkType.NETWORK_WIFI)) {
                    ErrorLogHelper.logError(logTag, "the model cannot download unless in wifi");
                    continue;
                }
                ModelDownloadManager.getInstance().addModel(curModelInfo);
            }
        }
        // Runs after the loop even when no model was added, so the queue is reordered and resumed
        // once per call.
        ModelDownloadManager.getInstance().reorderQueue();
        ModelDownloadManager.getInstance().resume();
    }

    /**
     * Types without a branch below count as supported. For example, any type other than the four
     * checked stays true whenever capability info exists.
     */
    private boolean isModelSupported(AiModelType2 modelType) {
        boolean result = true;
        AICapability aiCapability =
            PrivateSdkApi.getDeviceMgrApi().getAICapability2();
        // Without capability info every type is rejected, including those whose check depends only
        // on the CPU level.
        if (aiCapability == null) {
            ErrorLogHelper.logWarning(logTag,
                "dealWithDynamicModelInfo aiCapability == null");
            return false;
        }
        if (modelType == AiModelType2.SUPER_RESOLUTION) {
            result = aiCapability.getSupportSuperResolution();
        } else if (modelType == AiModelType2.AI_VAD
            || modelType == AiModelType2.HOWLING_REDUCTION) {
            // AI VAD, howling reduction and virtual background need at least the low call CPU
            // level. Super resolution instead uses the SDK's capability flag.
            result = CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_LOW);
        } else if (modelType == AiModelType2.HUAWEI_VIRTUAL_BACKGROUND_MMR) {
            result = CpuLevelChecker.isCpuLevelAtLeast(CpuLevel.CALL_CPU_LEVEL_LOW);
        }
        return result;
    }

    /**
     * Each step runs on the emitter's thread in this order. An exception from any step, for
     * example a null switch config, reaches onError through Observable.create and stops the steps
     * after it.
     */
    private void dealWithConfigItem(UsgConfig configBean, ObservableEmitter emitter) {
        // The message is sent as onError, so dealWithUsgConfig's failUsgConfig logs it and passes
        // it to the outer subscriber.
        if (configBean == null) {
            emitter.onError(
                new IllegalArgumentException("dealWithConfigItem param is null or length is 0 "));
            return;
        }
        // The config is cached first, so the observable getters can see it even if a later step
        // throws.
        setUSGConfig(configBean);
        updateVideoPadHardwareWhiteList(configBean);
        updateFoldDeviceList(configBean);
        updateProjectionWhiteList(configBean);
        checkAutoCollectLogUser(configBean);
        // The write is started here, but its result only reaches the log and never changes what
        // this emitter emits.
        addSysConfigObservable("cameraState",
            String.valueOf(configBean.getSwitchConfig().getConfCameraState()))
            .subscribe(
                result -> logCameraStateResult(result),
                exception -> logCameraStateAddFailure(exception));
        addSysConfigObservable("microphoneState",
            String.valueOf(configBean.getSwitchConfig().getConfMicrophoneState()))
            .subscribe(
                result -> logMicrophoneStateResult(result),
                exception -> logMicrophoneStateAddFailure(exception));

        // Runs after the system config writes are subscribed and before the success signal.
        RemoteErrorChecker.checkErrorConfig(configBean.getErrorConfig());
        // Signals success once the steps have run. The asynchronous parts started above, such as
        // the log-user check and any database writes, report only to the log.
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Replaces the static list's contents only when the config supplies a list. A null list keeps
     * whatever an earlier config or the initial state put there.
     */
    private void updateVideoPadHardwareWhiteList(UsgConfig configBean) {
        List<String> vendorList = configBean.getBizConfig().getConf().getUse16VideoPadHardwareWhiteList();
        if (vendorList != null) {
            DeviceChipInfo.vendorSocsSecond.clear();
            DeviceChipInfo.vendorSocsSecond.addAll(vendorList);
        }
    }

    /**
     * Same replace-if-present rule as the video pad list, and it logs the new size.
     */
    private void updateFoldDeviceList(UsgConfig configBean) {
        List<String> vendorList = configBean.getBizConfig().getConf().getFoldDeviceList();
        if (vendorList != null) {
            ErrorLogHelper.logError(logTag,
                "update fold device list size = " + vendorList.size());
            DisplayUtils.foldDevices.clear();
            DisplayUtils.foldDevices.addAll(vendorList);
        }
    }

    /**
     * Unlike the two lists above, a null projection list resets to defaultVendorSocs instead of
     * keeping the previous contents.
     */
    private void updateProjectionWhiteList(UsgConfig configBean) {
        List<String> vendorList = configBean.getBizConfig().getConf().getProjectionWhiteList();
        if (vendorList != null) {
            ErrorLogHelper.logError(logTag,
                " processProjectionWhiteList " + GsonUtils.toJson(vendorList));
            DeviceChipInfo.vendorSocsFirst.clear();
            DeviceChipInfo.vendorSocsFirst.addAll(vendorList);
        } else {
            ErrorLogHelper.logError(logTag, " processProjectionWhiteList is empty us default ");
            DeviceChipInfo.vendorSocsFirst.clear();
            DeviceChipInfo.vendorSocsFirst.addAll(DeviceChipInfo.defaultVendorSocs);
        }
    }

    /**
     * The key-log upload setting is only changed in the success path. If the lookup fails, the
     * error is logged and the SDK setting is left as it was.
     */
    private void checkAutoCollectLogUser(UsgConfig configBean) {
        SiteConfig.getDbSettingsUpdater().isAutoCollectLogUser().subscribe((isAutoCollectLogUser) -> {
            applyUploadKeyLogSwitch(configBean, isAutoCollectLogUser);
        }, throwable -> {
            logAutoCollectLogUserError(throwable);
        });
    }

    private void applyUploadKeyLogSwitch(UsgConfig configBean, Boolean isAutoCollectLogUser) {
        int uploadKeyLogSwitch = configBean.getSwitchConfig().getUploadKeyLogSwitch();
        ErrorLogHelper.logError(logTag,
            " checkUploadKeyLog uploadKeyLogSwitch : " + uploadKeyLogSwitch + " , isAutoCollectLogUser : "
                + isAutoCollectLogUser);
        // Both conditions must hold. For example, switch 1 with a non-auto-collect user gives
        // false, and switch 0 gives false whatever the user. A null Boolean would throw while
        // unboxing.
        boolean isEnabled = uploadKeyLogSwitch == 1 && isAutoCollectLogUser;
        PrivateSdkApi.getConfMgrApi().setUploadKeyLog2(isEnabled);
    }

    private static void logAutoCollectLogUserError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    /**
     * Cold: nothing is written until it is subscribed, and each subscription writes again. It
     * emits true on success and false on failure and never completes.
     */
    private Observable<Boolean> addSysConfigObservable(String key, String value) {
        return Observable.create(emitter -> addSysConfig2(key, value, emitter));
    }

    private static void logCameraStateResult(Boolean result) {
        ErrorLogHelper.logError(logTag, "addSysConfig cameraState result :" + result);
    }

    /**
     * Reached only when starting the write throws, for example a JSONException from addSysConfig2.
     * A rejected write arrives as false through onNext instead.
     */
    private static void logCameraStateAddFailure(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, "addSysConfig failed.");
    }

    private static void logMicrophoneStateResult(Boolean result) {
        ErrorLogHelper.logError(logTag, "addSysConfig microphoneState result :" + result);
    }

    private static void logMicrophoneStateAddFailure(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, "addSysConfig failed.");
    }

    /**
     * The declared JSONException is allowed because RxJava's subscribe callback may throw, and
     * Observable.create turns it into onError.
     */
    private static void addSysConfig2(String key, String value, ObservableEmitter<Boolean> emitter)
        throws JSONException {
        PublicDbServiceImpl.getInstance(application)
            .addSysConfig(key, value)
            .subscribe(tupResult -> onAddSysConfigSucceeded(emitter, tupResult),
                throwable -> onAddSysConfigFailed(emitter, throwable));
    }

    private static void onAddSysConfigSucceeded(ObservableEmitter<Boolean> emitter,
        TupResult result) {
        ErrorLogHelper.logInfo(logTag, "addSysConfig succeed.");
        emitter.onNext(true);
    }

    /**
     * A failed write becomes false through onNext rather than an error, so the caller's error
     * consumer is not called for it.
     */
    private static void onAddSysConfigFailed(ObservableEmitter<Boolean> emitter,
        Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "addSysConfig failed.");
        emitter.onNext(false);
    }

    /**
     * The error is forwarded before it is logged, so the subscriber is notified even if building
     * the log message fails.
     */
    private static void failUsgConfig(ObservableEmitter<Object> emitter, Throwable e) {
        emitter.onError(e);
        ErrorLogHelper.logWarning(logTag, "dealWithUsgConfig , error=" + e.toString());
    }

    @Override
    public Observable getFreePersonConfResources() {
        return Observable.create(UsgConfigImpl::fetchFreePersonConfResources);
    }

    private static void fetchFreePersonConfResources(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitFreePersonConfResources(emitter, responseConf),
            exception -> logFreePersonConfResourcesError(exception));
    }

    /**
     * Picks the Chinese or English text with the same "zh" prefix rule as the enterprise
     * management items. The three free-account emitters that follow do the same.
     */
    private static void emitFreePersonConfResources(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String freePersonConfResources = "";
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            freePersonConfResources =
                responseConf.getBizConfig().getFreeAccountAd().getChineseFreePersonConfResources();
        } else {
            freePersonConfResources =
                responseConf.getBizConfig().getFreeAccountAd().getEnglishFreePersonConfResources();
        }
        emitter.onNext(freePersonConfResources);
    }

    private static void logFreePersonConfResourcesError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    @Override
    public Observable getFreePersonSingleConfDuration() {
        return Observable.create(UsgConfigImpl::fetchFreePersonSingleConfDuration);
    }

    private static void fetchFreePersonSingleConfDuration(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitFreePersonSingleConfDuration(emitter, responseConf),
            exception -> logFreePersonSingleConfDurationError(exception));
    }

    private static void emitFreePersonSingleConfDuration(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String freePersonSingleConfDuration = "";
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            freePersonSingleConfDuration =
                responseConf.getBizConfig().getFreeAccountAd().getChineseFreePersonSingleConfDuration();
        } else {
            freePersonSingleConfDuration =
                responseConf.getBizConfig().getFreeAccountAd().getEnglishFreePersonSingleConfDuration();
        }
        emitter.onNext(freePersonSingleConfDuration);
    }

    private static void logFreePersonSingleConfDurationError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    @Override
    public Observable getFreeEnterpriseConfResources() {
        return Observable.create(UsgConfigImpl::fetchFreeEnterpriseConfResources);
    }

    private static void fetchFreeEnterpriseConfResources(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitFreeEnterpriseConfResources(emitter, responseConf),
            exception -> logFreeEnterpriseConfResourcesError(exception));
    }

    private static void emitFreeEnterpriseConfResources(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String freeEnterpriseConfResources = "";
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            freeEnterpriseConfResources =
                responseConf.getBizConfig().getFreeAccountAd().getChineseFreeEnterpriseConfResources();
        } else {
            freeEnterpriseConfResources =
                responseConf.getBizConfig().getFreeAccountAd().getEnglishFreeEnterpriseConfResources();
        }
        emitter.onNext(freeEnterpriseConfResources);
    }

    private static void logFreeEnterpriseConfResourcesError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    @Override
    public Observable getFreeEnterpriseSingleConfDuration() {
        return Observable.create(UsgConfigImpl::fetchFreeEnterpriseSingleConfDuration);
    }

    private static void fetchFreeEnterpriseSingleConfDuration(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitFreeEnterpriseSingleConfDuration(emitter, responseConf),
            exception -> logFreeEnterpriseSingleConfDurationError(exception));
    }

    private static void emitFreeEnterpriseSingleConfDuration(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        String freeEnterpriseSingleConfDuration = "";
        if (LanguageUtil.getLanguage2(application).toLowerCase().startsWith("zh")) {
            freeEnterpriseSingleConfDuration = responseConf.getBizConfig().getFreeAccountAd()
                .getChineseFreeEnterpriseSingleConfDuration();
        } else {
            freeEnterpriseSingleConfDuration = responseConf.getBizConfig().getFreeAccountAd()
                .getEnglishFreeEnterpriseSingleConfDuration();
        }
        emitter.onNext(freeEnterpriseSingleConfDuration);
    }

    private static void logFreeEnterpriseSingleConfDurationError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }

    @Override
    public Observable getActivationSwitch() {
        return Observable.create(UsgConfigImpl::fetchActivationSwitch);
    }

    private static void fetchActivationSwitch(ObservableEmitter emitter) {
        UsgConfigCache.getInstance(application).observe().subscribeOn(
            UtReporter.getInstance().getSubThreadSchedule()).subscribe(
            responseConf -> emitActivationSwitch(emitter, responseConf),
            exception -> logActivationSwitchError(exception));
    }

    /**
     * Emits the IdeaHub activation switch from the switch config as stored.
     */
    private static void emitActivationSwitch(ObservableEmitter<Object> emitter,
        UsgConfig responseConf) {
        if (responseConf == null) {
            responseConf = UsgConfigCache.getInstance(application).createDefaultConfig();
        }
        emitter.onNext(responseConf.getSwitchConfig().getIdeahubActivationSwitch());
    }

    private static void logActivationSwitchError(Throwable exception) {
        ErrorLogHelper.logWarning(logTag, exception.toString());
    }

    /**
     * The corporate value is read when this method is called, not on subscription, and through
     * AppContextUtils' application rather than the stored one. A stale observable keeps the
     * corporate value from the time it was created.
     */
    @Override
    public Observable getNoiseReductionSwitch() {
        // Inverts the close switch. A close switch of 0 gives 1, and any other value, for example
        // 1 or 2, gives 0.
        int switchSetByCorp = UsgConfigCache.getInstance(AppContextUtils.getApplication())
            .getUsgSwitchConfig()
            .getCloseNoiseReductionSwitch() == 0 ? 1 : 0;
        ErrorLogHelper.logError(logTag, "switchSetByCorp: " + switchSetByCorp);
        return Observable.create(emitter -> fetchNoiseReductionSwitch(switchSetByCorp, emitter));
    }

    /**
     * The user setting comes from PrivateConfigImpl. On failure it is only logged, and the outer
     * emitter gets neither a value nor an error.
     */
    private static void fetchNoiseReductionSwitch(int switchSetByCorp, ObservableEmitter emitter) {
        PrivateConfigImpl.getInstance(AppContextUtils.getApplication())
            .isOpenNoiseReduction()
            .subscribe(switchSetByUser -> emitNoiseReductionSwitch(switchSetByCorp, emitter,
                    switchSetByUser),
                throwable -> logNoiseReductionSwitchError(throwable));
    }

    private static void emitNoiseReductionSwitch(int switchSetByCorp, ObservableEmitter<Object> emitter,
        Integer switchSetByUser) {
        ErrorLogHelper.logError(logTag, "switchSetByUser: " + switchSetByUser);
        // Any user value other than -1 replaces the corporate one. Example: corporate 1 with user
        // 0 emits 0, and corporate 0 with user -1 emits 0.
        if (switchSetByUser != -1) {
            switchSetByCorp = switchSetByUser;
        }
        ErrorLogHelper.logError(logTag, "noiseReductionSwitch: " + switchSetByCorp);
        emitter.onNext(switchSetByCorp);
    }

    private static void logNoiseReductionSwitchError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, "get switchSetByUser failed, " + e.toString());
    }

    /**
     * Fetches the registered UsgConfigImpl through ServiceLocator2 and casts it to UsgConfigApi.
     * The cast throws ClassCastException if the service is not a UsgConfigApi.
     */
    public static UsgConfigApi getInstance(Application application) {
        return (UsgConfigApi) ServiceLocator2.getInstance()
            .getService(UsgConfigImpl.class, application, false);
    }
}
