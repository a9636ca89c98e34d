package unnamed;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.SDKERR;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The language one speaks in meetings, which speech recognition takes as its source language. It
 * is kept in the preferences and handed to the SDK during a meeting.
 */
public final class SpeakingLanguageManager extends InterpretManagerBase {
    private static final String TAG = "SpeakingLanguageManager";

    private static final String KEY_SPEAKING_LANGUAGE = "speaking_language";

    private static final SpeakingLanguageManager INSTANCE = new SpeakingLanguageManager();

    private static final Map<ConfSupportLanguageType, Integer> LANGUAGE_NAME_MAP = new LinkedHashMap<>();

    static {
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_CN, HwmconfStringIds.hwmconf_chinese);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN, HwmconfStringIds.hwmconf_english);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_FR, HwmconfStringIds.hwmconf_french);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_DE, HwmconfStringIds.hwmconf_german);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_RU, HwmconfStringIds.hwmconf_russian);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ES, HwmconfStringIds.hwmconf_spanish);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_PT, HwmconfStringIds.hwmconf_portuguese);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_JA, HwmconfStringIds.hwmconf_japanese);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_KO, HwmconfStringIds.hwmconf_korean);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_AR, HwmconfStringIds.hwmconf_arabic);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_IT, HwmconfStringIds.hwmconf_italian);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_TH, HwmconfStringIds.hwmconf_thai);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ID, HwmconfStringIds.hwmconf_indonesian);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_MS, HwmconfStringIds.hwmconf_malay);
        LANGUAGE_NAME_MAP.put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_TR, HwmconfStringIds.hwmconf_turkish);
    }

    private ConfSupportLanguageType speakingLanguage;

    private SpeakingLanguageManager() {
    }

    public static SpeakingLanguageManager getInstance() {
        return INSTANCE;
    }

    @Override
    protected Map<ConfSupportLanguageType, Integer> getLanguageNameMap() {
        return LANGUAGE_NAME_MAP;
    }

    public void init() {
        loadSpeakingLanguage();
    }

    /**
     * Chinese when the app shows Chinese, else English.
     */
    private static ConfSupportLanguageType defaultLanguage() {
        String lang = LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase(Locale.ROOT);
        return lang.startsWith("zh") ? ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_CN
                : ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN;
    }

    public void loadSpeakingLanguage() {
        int saved = PreferenceUtil.getInt("mjet_preferences", KEY_SPEAKING_LANGUAGE, 0, AppContextUtils.getApplication());
        ConfSupportLanguageType type = ConfSupportLanguageType.enumOf(saved);
        speakingLanguage = type != null && LANGUAGE_NAME_MAP.containsKey(type) ? type : defaultLanguage();
    }

    public void saveSpeakingLanguage(ConfSupportLanguageType type) {
        if (type == null) {
            return;
        }
        PreferenceUtil.putInt("mjet_preferences", KEY_SPEAKING_LANGUAGE, type.getValue(), AppContextUtils.getApplication());
    }

    public void setSpeakingLanguage(ConfSupportLanguageType type) {
        if (type != null) {
            speakingLanguage = type;
        }
    }

    /**
     * Hands the language to speech recognition of the current meeting; outside a meeting nothing
     * is sent.
     */
    public void syncSpeakingLanguage(ConfSupportLanguageType type) {
        if (type == null || !NativeSDK.getConfMgrApi().isInConf()) {
            return;
        }
        SDKERR result = NativeSDK.getEvvoVexApi().setAsrSrcLanguage(type);
        ErrorLogHelper.logError(TAG, "setAsrSrcLanguage " + type + " result " + result);
    }

    /**
     * Takes the saved language again (the default when none is saved), so a page that refreshes shows the choice.
     */
    public void reset() {
        loadSpeakingLanguage();
    }

    public String getCurrentLanguageName() {
        if (speakingLanguage == null) {
            loadSpeakingLanguage();
        }
        return getLanguageName(speakingLanguage);
    }

    public List<PopWindowItem> getLanguageItems() {
        List<PopWindowItem> items = new ArrayList<>();
        for (ConfSupportLanguageType type : LANGUAGE_NAME_MAP.keySet()) {
            PopWindowItem item = new PopWindowItem(AppContextUtils.getApplication(), getLanguageName(type));
            item.setTag(type);
            items.add(item);
        }
        return items;
    }

    public void reportSelectedLanguage(ConfSupportLanguageType type) {
        if (type == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject().put("language", type.getValue());
            UtReporter.getInstance().reportEvent("InMeeting", "speaking_language", json);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "reportSelectedLanguage JSONException");
        }
    }
}
