/*
 * Reads, stores and applies the app language. A language chosen by the user is kept under
 * "selected_language" in the "mjet_preferences" preferences. When none is saved, the system locale
 * is used, narrowed to Chinese or English for language strings. setLocale saves a language and
 * then writes the matching Locale into the context's resource configuration, using the
 * Configuration API that fits the Android version.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.IllformedLocaleException;
import java.util.List;
import java.util.Locale;

public class LanguageUtil {
    private static final String TAG = "ac4";

    /**
     * Matching ignores case but the original spelling is returned, so "ZH" comes back as "ZH".
     * Anything other than zh or en, including null or "", becomes "en".
     */
    private static String checkSupportLanguage(String language) {
        List supportLanguages = new ArrayList();
        supportLanguages.add("zh");
        supportLanguages.add("en");
        if (!TextUtils.isEmpty(language) && supportLanguages.contains(language.toLowerCase(Locale.ENGLISH))) {
            return language;
        }
        ErrorLogHelper.logError(TAG, "[method:checkSupportLanguage] return default language. language = english");
        return Locale.ENGLISH.getLanguage();
    }

    /**
     * Null only for a null context; a saved value is returned as stored and is not checked against
     * the supported list.
     */
    public static String getLanguage2(Context context) {
        if (context == null) {
            return null;
        }
        String savedLanguage = getSavedLanguage(context);
        if (!TextUtils.isEmpty(savedLanguage)) {
            return savedLanguage;
        }
        ErrorLogHelper.logError(TAG, "[method:getLanguage] get language from preference is null, so get it from system language.");
        return checkSupportLanguage(getSystemLocale(context).getLanguage());
    }

    /**
     * The saved value is parsed as a BCP 47 tag. An underscore form such as "zh_CN" is malformed
     * for Locale.Builder, so it is logged and the system locale is returned instead.
     */
    public static Locale getLocale(Context context) {
        String language = getLanguage2(context);
        if (language != null) {
            try {
                return new Locale.Builder().setLanguageTag(language).build();
            } catch (IllformedLocaleException e) {
                ErrorLogHelper.logError(TAG, e.toString());
            }
        }
        return getSystemLocale(context);
    }

    /**
     * Empty or malformed tags give the system locale, which is null when the context is null.
     */
    public static Locale getLocaleByTag(Context context, String languageTag) {
        Locale systemLocale = getSystemLocale(context);
        if (TextUtils.isEmpty(languageTag)) {
            return systemLocale;
        }
        try {
            return new Locale.Builder().setLanguageTag(languageTag).build();
        } catch (IllformedLocaleException e) {
            ErrorLogHelper.logError(TAG, e.toString());
            return systemLocale;
        }
    }

    /**
     * Only two results: any tag starting with "zh", including "zh-TW", maps to "zh-CN", and
     * everything else, null included, maps to "en-US".
     */
    public static String getLocaleTag(Locale locale) {
        String localeTag = "en-US";
        if (locale == null) {
            return localeTag;
        }
        if (locale.toLanguageTag().startsWith("zh")) {
            localeTag = "zh-CN";
        }
        return localeTag;
    }

    /**
     * Null and empty preference values are both returned as "", which attachLanguage and
     * applyLocaleOnCreate read as no saved language.
     */
    public static String getSavedLanguage(Context context) {
        String selectedLanguage = PreferenceUtil.getString("mjet_preferences", "selected_language", "", context);
        ErrorLogHelper.logError(TAG, "[method:getSystemLanguage] selectedLanguage = " + selectedLanguage);
        return TextUtils.isEmpty(selectedLanguage) ? "" : selectedLanguage;
    }

    public static Locale getSelectedLocale(Context context) {
        // Underscores are turned into hyphens so that "zh_CN" parses as zh-CN; forLanguageTag does
        // not throw on bad tags, unlike Locale.Builder in getLocale.
        String languageTag = PreferenceUtil.getString("mjet_preferences", "selected_language", "", context).replace("_", "-");
        if (TextUtils.isEmpty(languageTag)) {
            return getSystemLocale(context);
        }
        return Locale.forLanguageTag(languageTag);
    }

    /**
     * On Android N and later, LocaleList.getDefault() is preferred over the resource
     * configuration. A null locale, or one lacking language or country, gives "zh-CN".
     */
    public static String getSystemLanguageTag(Context context) {
        Locale locale;
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (LocaleList.getDefault() == null || LocaleList.getDefault().size() <= 0) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = LocaleList.getDefault().get(0);
            }
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        if (locale != null) {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
                return language + "-" + country;
            }
        }
        return "zh-CN";
    }

    /**
     * The preference order is the opposite of getSystemLanguageTag: the resource configuration is
     * read first, and LocaleList.getDefault() only if it has no locale.
     */
    public static Locale getSystemLocale(Context context) {
        Locale locale;
        if (context == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            locale = locales.isEmpty() ? null : locales.get(0);
            if (locale == null) {
                LocaleList localeList = LocaleList.getDefault();
                if (!localeList.isEmpty()) {
                    locale = localeList.get(0);
                    ErrorLogHelper.logError(TAG, "LocaleList.getDefault() locale = " + locale);
                }
            }
        } else {
            locale = context.getResources().getConfiguration().locale;
            ErrorLogHelper.logError(TAG, "getSystemLocale below Android N locale = " + locale);
        }
        if (locale == null) {
            ErrorLogHelper.logError(TAG, "getSystemLocale return default " + Locale.getDefault());
            return Locale.getDefault();
        }
        String localeName = locale.getLanguage() + "_" + locale.getCountry();
        // Returns Locale.SIMPLIFIED_CHINESE only when the locale is exactly zh_CN and its tag has
        // no "hant" script. Any other locale, for example fr_FR, is not returned itself but
        // replaced by Locale.getDefault().
        return (!Locale.SIMPLIFIED_CHINESE.toString().equals(localeName) || locale.toLanguageTag().toLowerCase(Locale.ENGLISH).contains("hant")) ? Locale.getDefault() : Locale.SIMPLIFIED_CHINESE;
    }

    /**
     * Compares against "zh_CN", so a saved "zh-CN" or "zh_CN" counts as Chinese but a plain "zh"
     * does not; a null locale is treated as Chinese.
     */
    public static boolean isSelectedChinese(Context context) {
        Locale selectedLocale = getSelectedLocale(context);
        if (selectedLocale == null) {
            ErrorLogHelper.logFatal(TAG, "LanguageUtil getSelectedLocale is null!");
            return true;
        }
        return Locale.SIMPLIFIED_CHINESE.toString().equals(selectedLocale.toString());
    }

    /**
     * With a saved language, setLocale re-saves it and returns a context built from the updated
     * configuration; otherwise the given context is returned untouched.
     */
    public static Context attachLanguage(Context context) {
        ErrorLogHelper.logError(TAG, "enter onAttach");
        if ("".equals(getSavedLanguage(context))) {
            return context;
        }
        return setLocale(context, getLanguage2(context));
    }

    /**
     * Only the resource update matters here, since the returned context is dropped; below Android
     * N nothing is applied.
     */
    public static void applyLocaleOnCreate(Context context) {
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(getSavedLanguage(context))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocale(context, getLanguage2(context));
            }
        }
    }

    /**
     * Empty input is logged and ignored, leaving any earlier choice in place.
     */
    public static void saveLanguage(String language, Context context) {
        if (TextUtils.isEmpty(language)) {
            ErrorLogHelper.logError(TAG, "[method:saveSystemLanguage] saveSystemLanguage is null.");
            return;
        }
        PreferenceUtil.putString("mjet_preferences", "selected_language", language, context);
        ErrorLogHelper.logError(TAG, "[method:saveLanguage] selectedLanguage = " + language);
    }

    /**
     * An empty language is not saved but is still applied, and getLocaleByTag then falls back to
     * the system locale.
     */
    public static Context setLocale(Context context, String language) {
        ErrorLogHelper.logError(TAG, "setLocale language: " + language);
        saveLanguage(language, context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateConfigurationLocale(context, language);
        }
        return updateLegacyLocale(context, language);
    }

    /**
     * Changes the context's own Resources configuration, including layout direction, through
     * updateConfiguration, and also returns a context created from that configuration.
     */
    private static Context updateConfigurationLocale(Context context, String language) {
        Locale localeByTag = getLocaleByTag(context, language);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(localeByTag);
        configuration.setLayoutDirection(localeByTag);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /**
     * Below Android N only the deprecated locale field is set, and the same context object is
     * returned.
     */
    private static Context updateLegacyLocale(Context context, String language) {
        Locale localeByTag = getLocaleByTag(context, language);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = localeByTag;
        configuration.setLayoutDirection(localeByTag);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
