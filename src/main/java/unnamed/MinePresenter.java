/*
 * Keeps a profile page's MineView in step with EventBus events and backend data. A sticky login
 * event triggers a NativeSDK VMR query whose result sets vmrInfo, vmrInfoList and corpType, and
 * updateEditionView renders these as an edition name, colour, resources and duration. Config and
 * domain-strategy events re-fetch the help URL and the smart customer service address through Rx
 * streams held in one CompositeDisposable, and the getters return the stored values. onDestroy
 * unregisters, clears the subscriptions and drops the view, and several paths return early or skip
 * view calls when view is null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The constructor registers with EventBus. onDestroy must be called to unregister, or the
 * presenter keeps receiving events.
 */
public class MinePresenter {
    private static final String TAG = MinePresenter.class.getSimpleName();

    /**
     * Set only by a successful VMR query and null until then, in which case updateEditionView
     * hides the right card.
     */
    private VmrInfo vmrInfo;

    private VmrInfoList vmrInfoList;

    private LoginCorpType corpType;

    /**
     * Replaced only when a non-empty URL arrives; an empty result keeps the previous value but
     * still hides the help button.
     */
    private String helpUrl;

    /**
     * Same rule as helpUrl: an empty address hides the entry but leaves the old value in place.
     */
    private String smartCustomerServiceAddress;

    private MineView view;

    /**
     * Holds the config Rx subscriptions so onDestroy can cancel them; each initHelpView or
     * initSmartCustomerServiceView call adds one more.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Registering delivers any sticky login, config, domain strategy or upgrade event already
     * posted, so the view must be usable by this point.
     */
    public MinePresenter(MineView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    private void applyHelpUrl(String helpUrl) {
        if (TextUtils.isEmpty(helpUrl)) {
            ErrorLogHelper.logError(TAG, "empty help url");
            view.updateHelpButtonVisibility(View.GONE);
        } else {
            this.helpUrl = helpUrl;
            view.updateHelpButtonVisibility(View.VISIBLE);
        }
    }

    private static void logHelpUrlError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[initHelpView] failed: " + throwable.toString());
    }

    private void applyOtherHelpUrl(String otherHelpUrl) {
        if (TextUtils.isEmpty(otherHelpUrl)) {
            ErrorLogHelper.logError(TAG, "empty help url");
            view.updateHelpButtonVisibility(View.GONE);
        } else {
            this.helpUrl = otherHelpUrl;
            view.updateHelpButtonVisibility(View.VISIBLE);
        }
    }

    private static void logOtherHelpUrlError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[initHelpView] failed: " + throwable.toString());
    }

    private void applySmartCustomerServiceAddress(String serviceAddress) {
        if (TextUtils.isEmpty(serviceAddress)) {
            ErrorLogHelper.logError(TAG, "empty smartCustomerServiceAddress");
            view.updateSmartServiceVisibility(View.GONE);
        } else {
            smartCustomerServiceAddress = serviceAddress;
            view.updateSmartServiceVisibility(View.VISIBLE);
        }
    }

    private static void logSmartCustomerServiceError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[getSmartCustomerServiceAddress] error:" + throwable.toString());
    }

    /**
     * Does nothing unless the event status equals the LOGIN_SUCCESS ordinal, so any other state
     * leaves the earlier vmrInfo and corpType in place. The flag is true only from
     * onClickQueryVmrInfo, so only user-triggered queries post CorpTypeInfo.
     */
    private void queryVmrInfo2(LoginStatusEvent loginStatus, boolean shouldSendCorpTypeEventOnSuccess) {
        if (LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal() == loginStatus.getStatus()) {
            NativeSDK.getConfMgrApi().queryVmrInfo(new SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList>() {
                @Override
                public void onSuccess(VmrInfo param, VmrInfoList param2) {
                    handleSuccess(param, param2);
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logError(TAG, "queryVmrInfo failed: " + error);
                }

                // The fields are written before the view refresh because updateEditionView reads
                // corpType, vmrInfo and vmrInfoList; vrmInfo must be non-null here since
                // getCorpType is called on it.
                public void handleSuccess(VmrInfo vrmInfo, VmrInfoList vrmInfoList) {
                    ErrorLogHelper.logError(TAG, "queryVmrInfo success");

                    MinePresenter.this.vmrInfo = vrmInfo;
                    MinePresenter.this.vmrInfoList = vrmInfoList;
                    MinePresenter.this.corpType = vrmInfo.getCorpType();
                    if (view != null) {
                        view.initMyInfo();
                        updateEditionView();
                    }
                    if (shouldSendCorpTypeEventOnSuccess) {
                        EventBus.getDefault().post(new CorpTypeInfo(corpType));
                    }
                }
            });
        }
    }

    /**
     * Professional and enterprise both show unlimited duration and bought resources, and show the
     * right card only on the China site. Any other non-null type gets the free edition: bought
     * resources hidden, card always shown, and duration taken from the VMR data.
     */
    public void updateEditionView() {
        if (view.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, "activity not exists");
            return;
        }

        LoginCorpType corpType = getCorpType();

        if (corpType == null) {
            view.updateRightCardVisibility(View.GONE);
            return;
        }

        // Read once and used only by the two paid branches.
        boolean isChinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        String edition;
        int color;

        if (getCorpType() == LoginCorpType.LOGIN_CORP_TYPE_PROFESSIONAL) {
            edition = AppContextUtils.getContext().getString(R.string.hwmconf_flexus_edition);
            color = AppContextUtils.getContext().getColor(R.color.hwmconf_0BB8B2);
            view.updateRightName(edition, color);
            view.updateBoughtResourcesVisibility(View.VISIBLE);
            view.updateRightCardVisibility(isChinaSite ? View.VISIBLE : View.GONE);
            view.updateResourcesValue(VmrTextUtils.getCapabilityText(vmrInfo, vmrInfoList));

            String durationText = AppContextUtils.getContext().getString(R.string.hwmconf_unlimited_time);
            view.updateDurationText(durationText);
        } else if (getCorpType() == LoginCorpType.LOGIN_CORP_TYPE_ENTERPRISE) {
            edition = AppContextUtils.getContext().getString(R.string.hwmconf_ultimate_edition);
            color = AppContextUtils.getContext().getColor(R.color.hwmconf_FF8800);
            view.updateRightName(edition, color);
            view.updateBoughtResourcesVisibility(View.VISIBLE);
            view.updateRightCardVisibility(isChinaSite ? View.VISIBLE : View.GONE);
            view.updateResourcesValue(VmrTextUtils.getCapabilityText(vmrInfo, vmrInfoList));

            String durationText = AppContextUtils.getContext().getString(R.string.hwmconf_unlimited_time);
            view.updateDurationText(durationText);
        } else {
            edition = AppContextUtils.getContext().getString(R.string.hwmconf_free_edition);
            color = AppContextUtils.getContext().getColor(R.color.hwmconf_1476FF);
            view.updateRightName(edition, color);
            view.updateBoughtResourcesVisibility(View.GONE);
            view.updateRightCardVisibility(View.VISIBLE);
            view.updateResourcesValue(VmrTextUtils.getCapabilityText(vmrInfo, vmrInfoList));
            view.updateDurationText(VmrTextUtils.getDurationText(vmrInfo, vmrInfoList));
        }
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public LoginCorpType getCorpType() {
        return corpType;
    }

    public String getSmartCustomerServiceAddress2() {
        return smartCustomerServiceAddress;
    }

    public void initHelpView() {
        ErrorLogHelper.logError(TAG, "[initHelpView] start");

        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "mineView is null, return.");
            return;
        }

        // Exact locale equality decides the URL: zh_CN matches and gets the Chinese help URL,
        // while zh_TW or en_US use the other-language URL. Both result handlers run on the main
        // thread via observeOn.
        boolean isLanguageCn = Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()));
        if (isLanguageCn) {
            disposables.add(SiteConfig.getUsgConfigApi().getChineseHelpUrl()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyHelpUrl, MinePresenter::logHelpUrlError));
        } else {
            disposables.add(SiteConfig.getUsgConfigApi().getOtherLanguageHelpUrl()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyOtherHelpUrl, MinePresenter::logOtherHelpUrlError));
        }
    }

    public void initSmartCustomerServiceView() {
        ErrorLogHelper.logError(TAG, "[initSmartCustomerServiceView] start");

        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "mineView is null, return.");
            return;
        }

        disposables.add(SiteConfig.getUsgConfigApi().getSmartCustomerServiceAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applySmartCustomerServiceAddress, MinePresenter::logSmartCustomerServiceError));
    }

    /**
     * Because the subscription is sticky, the latest config change also reaches a newly created
     * presenter; it refreshes both URLs and the edition card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberConfigChangeState(ConfigChangeEvent configChangeEvent) {
        ErrorLogHelper.logError(TAG, "subscriber config change.");

        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "view not exists");
            return;
        }

        initHelpView();
        initSmartCustomerServiceView();
        updateEditionView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberDomainStrategyState(DomainStrategyHolder domainStrategyHolder) {
        // There is no view check here because both init methods check view themselves.
        ErrorLogHelper.logError(TAG, "mine view subscriberDomainStrategyState, mode: " + domainStrategyHolder.getStrategy().getStrategy());
        initSmartCustomerServiceView();
        initHelpView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberHeaderImageUpload(HeaderImageUploadEvent headerImageUploadEvent) {
        ErrorLogHelper.logError(TAG, "mine view subscriberHeaderImageUpload");
        if (view != null) {
            view.initHeaderImage();
        }
    }

    /**
     * Because the subscription is sticky, a presenter created after login still queries VMR info
     * from the last login event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatus(LoginStatusEvent event) {
        ErrorLogHelper.logError(TAG, "Subscriber loginStatus: " + event.getStatus());
        queryVmrInfo2(event, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberSignatureUpload(FlagHolder event) {
        ErrorLogHelper.logError(TAG, "mine view subscriberSignatureUpload");
        if (view != null) {
            view.initMyInfo();
            view.initHeaderImage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberUpgradeState(UpgradeEvent event) {
        ErrorLogHelper.logError(TAG, "mine view  subscriberUpgradeState");

        // Any non-empty download URL counts as a new version, and isUpgradeAvailable is not
        // consulted.
        boolean existNewVersion = !event.getUpgradeInfo().getDownloadUrl().equals("");
        if (view != null) {
            view.updateNewIconVisibility(existNewVersion ? View.VISIBLE : View.GONE);
        }
    }

    public void onClickQueryVmrInfo() {
        // Reuses the last sticky login event; if none was posted, nothing happens.
        LoginStatusEvent loginStatus = EventBus.getDefault().getStickyEvent(LoginStatusEvent.class);
        if (loginStatus != null) {
            ErrorLogHelper.logError(TAG, "onClickQueryVmrInfo loginStatus: " + loginStatus.getStatus());
            queryVmrInfo2(loginStatus, true);
        }
    }

    public void onDestroy() {
        ErrorLogHelper.logError(TAG, "mine page onDestroy");
        // Unregistering first stops further events. clear cancels pending config requests, but the
        // SDK VMR callback is not cancelled, so its view check still matters.
        EventBus.getDefault().unregister(this);
        disposables.clear();
        view = null;
    }
}
