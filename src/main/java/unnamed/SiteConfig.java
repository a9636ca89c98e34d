package unnamed;

import android.app.Application;

import com.huawei.hwmbiz.IBizOpenApi;
import com.huawei.hwmbiz.contact.api.CorporateContactInfoApi;
import com.huawei.hwmbiz.contact.api.HeadPortraitInfoApi;
import com.huawei.hwmbiz.contact.api.MyAccountInfoApi;
import com.huawei.hwmbiz.feedback.FeedbackApi;
import com.huawei.hwmbiz.login.api.CtdConfigApi;
import com.huawei.hwmbiz.login.api.PrivacyApi;
import com.huawei.hwmbiz.receiver.LocaleChangeReceiver;
import com.huawei.hwmbiz.report.ReportApi;
import com.huawei.hwmbiz.setting.api.PrivateConfigApi;
import com.huawei.hwmbiz.setting.api.UsgConfigApi;
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmconf.sdk.dao.ConfSysDaoApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.model.result.AudioQualityInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * 远程会议各站点构造
 */
public class SiteConfig
{
    private static final String TAG = "nm2";

    private static Application application;

    private static ConfBuilder builder;

    private static IBizOpenApi bizOpenApi;

    private static boolean silent;

    private static BizSdkConfig bizConfig;

    private static ExternalVideoCapture externalCapture;

    /**
     * 获取application
     *
     * @return {@link Application}
     */
    public static synchronized Application getApplication() {
        return application;
    }

    /**
     * 获取 applicationApi
     *
     * @return {@link IBizOpenApi}
     */
    public static synchronized IBizOpenApi getBizOpenApi() {
        return bizOpenApi;
    }

    /**
     * The site settings the app was started with.
     */
    public static synchronized ConfBuilder getSiteApi() {
        return builder;
    }

    /**
     * The outside video source, or null when the app's own camera is used.
     */
    public static synchronized ExternalVideoCapture getExternalCapture() {
        return externalCapture;
    }

    public static synchronized BizSdkConfig getBizConfig() {
        return bizConfig;
    }

    public static synchronized void setBizConfig(BizSdkConfig config) {
        bizConfig = config;
    }

    /**
     * 获取 ConfBuilder 对象
     *
     * @return 重站点获取的 ConfBuilder 对象
     */
    public synchronized static ConfBuilder getBuilder() {
        return builder;
    }

    /**
     * 获取会议中 ui 数据缓存接口
     *
     * @return {@link ConfSysDaoApi}
     */
    public static synchronized ConfSysDaoApi getConfSysDao() {
        return (ConfSysDaoApi) ServiceLocator2.getInstance().getService(ConfSysDaoImpl.class, application, false);
    }

    /**
     * 获取CorporateContactInfoApi，提供接口查询帐号信息和详情
     *
     * @return AccountInfoApi
     */
    public static synchronized CorporateContactInfoApi getContactInfoApi() {
        return (CorporateContactInfoApi) ServiceLocator2.getInstance().getService(ContactInfoApiImpl.class, application, true);
    }

    /**
     * 获取 CtdConfigApi
     *
     * @return 云配置 Api
     */
    public static synchronized CtdConfigApi getCtdConfigApi()
    {
        return (CtdConfigApi) ServiceLocator2.getInstance().getService(CtdConfigImpl.class, application, true);
    }

    /**
     * 用户反馈实现类
     *
     * @return API接口；未初化返回null
     */
    public synchronized static FeedbackApi getFeedbackApi()
    {
        return (FeedbackApi) ServiceLocator2.getInstance().getService(FeedbackManager.class, application, true);
    }

    /**
     * 获取获取用户头像的信息
     *
     * @return HeadPortraitInfoApi
     */
    public static synchronized HeadPortraitInfoApi getHeadPortraitInfoApi() {
        return (HeadPortraitInfoApi) ServiceLocator2.getInstance().getService(HeadPortraitInfoImpl.class, application, true);
    }

    /**
     * 获取鉴权模块
     *
     * @return 鉴权模块
     */
    public static synchronized AuthApi getLoginApi() {
        ErrorLogHelper.logWarning(TAG, " getLoginApi sApplication: " + application);
        return (AuthApi) ServiceLocator2.getInstance().getService(PrivateLoginManager.class, application, true);
    }

    /**
     * 获取 MyAccountInfoApi
     *
     * @return 获取当前登录用户信息
     */
    public static synchronized MyAccountInfoApi getMyAccountInfoApi()
    {
        return (MyAccountInfoApi) ServiceLocator2.getInstance().getService(MyCorpNameFetcher.class, application, true);
    }

    /**
     * 获取PrivacyApi，提供隐私声明的同意接口
     *
     * @return PrivacyApi
     */
    public static synchronized PrivacyApi getPrivacyApi() {
        return (PrivacyApi) ServiceLocator2.getInstance().getService(PrivacyStatementManager.class, application, true);
    }

    /**
     * 获取私有云私有配置接口
     *
     * @return 私有配置接口
     */
    public static synchronized PrivateConfigApi getPrivateConfigApi() {
        return (PrivateConfigApi) ServiceLocator2.getInstance().getService(PrivateConfigImpl.class, application, false);
    }

    /**
     * 获取更新数据库信息的接口
     *
     * @return API
     */
    public static synchronized DbSettingsUpdater getDbSettingsUpdater()
    {
        return (DbSettingsUpdater) ServiceLocator2.getInstance().getService(DbSettingsUpdater.class, application, false);
    }

    /**
     * 获取 ReportApi，提供上报接口
     *
     * @return ReportApi
     */
    public static synchronized ReportApi getReportApi() {
        return (ReportApi) ServiceLocator2.getInstance().getService(FeedbackReportSubmitter.class, false);
    }

    /**
     * 获取获取usg url的接口
     *
     * @return UsgConfigApi usg url的接口
     */
    public static synchronized UsgConfigApi getUsgConfigApi() {
        return (UsgConfigApi) ServiceLocator2.getInstance().getService(UsgConfigImpl.class, application, false);
    }

    /**
     * 初始化
     *
     * @param application 上下文
     * @param builder     构造类
     * @param pServerApi  业务开放接口
     */
    public static synchronized void init(Application application, ConfBuilder builder, IBizOpenApi pServerApi) {
        if (application == null || builder == null) {
            return;
        }
        SiteConfig.application = application;
        SiteConfig.bizOpenApi = pServerApi;
        AppInitializer.getInstance().init(application);
        AppContext.setApplication(application);

        SiteConfig.builder = builder;
        CallConfig2.setCameraEnabled(builder.isAutoStart());
        silent = SiteConfig.builder.isSilent();
        if (UtReporter.getInstance() != null) {
            UtReporter.getReportListener().reportFlush();
        }
        EventDispatcher.addListener(SiteConfig.builder.getListener());
        ApiReporter.setSession(SiteConfig.builder.getSession());
        SdkConfig.setPushApi(SiteConfig.builder.getPushApi());
        PrivateConfigApiHolder.setPrivateConfigApi(UserConfigRepository.getInstance(application));
        // 注册多语言监听
        LocaleChangeReceiver.register(SiteConfig.application);
    }

    public static boolean isSilent()
    {
        return silent;
    }

    public static synchronized void setBizOpenApi(IBizOpenApi pBizOpenApi) {
        bizOpenApi = pBizOpenApi;
    }

    private static final SiteConfig INSTANCE = new SiteConfig();

    /**
     * The site's side of the meeting UI: the notices the UI SDK gives its host (UI state refreshes,
     * resets before a join, login state updates, UT events, UI mode changes) and the host's notify
     * handler. This app is its own host and takes none of the notices, so they change nothing.
     *
     * @return the one instance
     */
    public static SiteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The handler that follows the conference state: the same site instance.
     */
    public static SiteConfig getHandler() {
        return INSTANCE;
    }

    /**
     * Told when the watched share changes: the host's notify handler.
     */
    public static NotifyHandler getShareStatusListener() {
        return INSTANCE.getNotifyHandler();
    }

    /**
     * The host's notify handler; null, as this app, its own host, hands in none.
     */
    public NotifyHandler getNotifyHandler() {
        return null;
    }

    /**
     * Told of conference and meeting info changes: the host's notify handler.
     */
    public NotifyHandler getListener() {
        return getNotifyHandler();
    }

    public void refresh() {
    }

    public void reset() {
    }

    public void update() {
    }

    public void updateMeetingInfo() {
    }

    public void onUtEvent() {
    }

    public void onUiModeChanged() {
    }

    /**
     * Leaves the site once the conference is left: the site holds nothing of its own, so the leave
     * completes at once.
     */
    public void leaveWithCallback(SdkCallback<Void> callback) {
        callback.onSuccess(null);
    }

    /**
     * The host's handler of the meeting's notices.
     */
    public interface NotifyHandler {
        void onConfInfoChanged(SlideMenuHost confInfo);

        void onMeetingInfoChanged(MeetingInfo meetingInfo);

        void onAudioQualityNotify(AudioQualityInfo audioQualityInfo);

        void onShareStatusChanged();
    }

}
