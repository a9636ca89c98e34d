package com.huawei.cloudlink.db;

import com.huawei.hwmbiz.util.DomainUtil;

import java.util.Locale;

import unnamed.AppContextUtils;
import unnamed.LanguageUtil;
import unnamed.UrlConfig;
import unnamed.UsgConfig;
import unnamed.UsgConfigCache;

/**
 * The server's stored configuration, read at once: the help centre's address in the phone's
 * language (Chinese or the other languages' page, as the mine page chooses).
 */
public final class ConfigStore {
    public static final Companion Companion = new Companion();

    private static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    /** Gives the one store. */
    public static final class Companion {
        private Companion() {
        }

        public ConfigStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * "" while the configuration holds no addresses.
     */
    public String getHelpUrl() {
        UsgConfig config = UsgConfigCache.getInstance(AppContextUtils.getApplication()).observe().blockingFirst();
        UrlConfig urls = config.getAddressConfig();
        if (urls == null) {
            return "";
        }
        boolean isChinese = Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()));
        return DomainUtil.convertDomain(isChinese ? urls.getChineseHelpUrl() : urls.getOtherLanguagesHelpUrl());
    }
}
