package unnamed;

import com.huawei.hwmbiz.util.DomainUtil;

import java.util.Locale;

/**
 * The introduction video of an experience meeting: its address comes from the cached USG address
 * config, in Chinese or English after the system language.
 */
public class ExperienceConfVideoHolder {
    private static final ExperienceConfVideoHolder INSTANCE = new ExperienceConfVideoHolder();

    public static ExperienceConfVideoHolder getInstance() {
        return INSTANCE;
    }

    /**
     * An empty string when no config is cached.
     */
    public String getVideoUrl() {
        UsgConfig usgConfig = UsgConfigCache.getInstance(SiteConfig.getApplication()).getValue();
        if (usgConfig == null) {
            return "";
        }
        UrlConfig urlConfig = usgConfig.getAddressConfig();
        String url = Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())
            ? urlConfig.getExperienceConfVideoUrlCN() : urlConfig.getExperienceConfVideoUrlEN();
        return url == null ? "" : DomainUtil.convertDomain(url);
    }
}
