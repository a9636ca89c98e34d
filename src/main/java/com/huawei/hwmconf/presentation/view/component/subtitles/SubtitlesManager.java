/*
 * Keeps one shared subtitle state for a conference: whether subtitles are supported and switched
 * on, which language is subscribed, the bilingual preference, and the subtitle records received so
 * far. Three SDK callbacks, added by registerCallbacks, drive it. Conference-state events turn
 * support on or off. Live subtitle events go to the subtitle store and to listeners. Record events
 * are de-duplicated by message id, turned into TranslationResult entries and passed to listeners.
 * Connect and end events clear records and the timer. The chosen language and bilingual flag are
 * saved in preferences and read back when support arrives.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.CommonConfig;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfSubtitleLanguageInfoList;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.hwmsdk.model.result.SubtitleRecordInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.AttendeeNameFormatter;
import unnamed.BreakoutConfUiState;
import unnamed.CircleTimer;
import unnamed.HwmconfStringIds;
import unnamed.ErrorLogHelper;
import unnamed.LanguageConfigManager;
import unnamed.MeetingView3;
import unnamed.PreferenceUtil;
import unnamed.RealTimeSubtitleProcessor;
import unnamed.TranslationResult2;
import unnamed.SiteConfig;
import unnamed.TranslationResult;
import unnamed.UtReporter;

/**
 * Fields are touched from SDK callbacks, UI calls and the timer task. listeners is copy-on-write
 * so the notify loops can run while listeners are added or removed, and pendingSubtitleIds is
 * synchronized because the timer task clears it.
 */
public class SubtitlesManager {
    private static final String TAG = "SubtitlesManager";

    /**
     * Display name string resources of the subtitle languages.
     */
    private static final Map<TargetLanguageType, Integer> languageNameResIds = new HashMap<TargetLanguageType, Integer>() {{
        // Languages not in this map, such as SUBTITLE_LANGUAGE_DEFAULT, get the no-translation
        // label from getLanguageName and are never returned by getLanguageTypeByName.
        put(TargetLanguageType.SUBTITLE_LANGUAGE_CN, HwmconfStringIds.hwmconf_chinese);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_EN, HwmconfStringIds.hwmconf_english);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_GE, HwmconfStringIds.hwmconf_german);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_FR, HwmconfStringIds.hwmconf_french);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_RU, HwmconfStringIds.hwmconf_russian);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_JA, HwmconfStringIds.hwmconf_japanese);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_KO, HwmconfStringIds.hwmconf_korean);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_ES, HwmconfStringIds.hwmconf_spanish);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_PT, HwmconfStringIds.hwmconf_portuguese);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_AR, HwmconfStringIds.hwmconf_arabic);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_IT, HwmconfStringIds.hwmconf_italian);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_TH, HwmconfStringIds.hwmconf_thai);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_ID, HwmconfStringIds.hwmconf_indonesian);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_MS, HwmconfStringIds.hwmconf_malay);
        put(TargetLanguageType.SUBTITLE_LANGUAGE_TR, HwmconfStringIds.hwmconf_turkish);
    }};
    /**
     * Fallback returned by getLanguageList when no language list has been loaded or the loaded
     * list is empty.
     */
    private static final List<TargetLanguageType> supportedLanguages = new ArrayList<TargetLanguageType>() {{
        add(TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT);
        add(TargetLanguageType.SUBTITLE_LANGUAGE_CN);
        add(TargetLanguageType.SUBTITLE_LANGUAGE_EN);
    }};
    private final CopyOnWriteArrayList<SubtitleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Record history in arrival order. getSubtitleRecords returns this list itself, and it is
     * cleared on conference connect and on reset.
     */
    private final List<TranslationResult> subtitleRecords = new ArrayList<>();
    /**
     * Message ids already added to subtitleRecords, checked by addSubtitleRecord to drop repeats.
     * It is cleared together with subtitleRecords so the two stay in step.
     */
    private final List<String> receivedMsgIds = new ArrayList<>();
    /**
     * Ids seen since the last flush. They are only logged and then cleared by
     * clearPendingSubtitleIds.
     */
    private final List<String> pendingSubtitleIds = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Non-null only between a successful open and the next stopReceiveSubtitlesTimer call.
     */
    private CircleTimer receiveSubtitlesTimer = null;
    /**
     * Last language accepted by subscribeSubtitleLanguage or set through setTargetLanguage;
     * resetSubtitleState leaves it unchanged.
     */
    private TargetLanguageType targetLanguage = TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT;
    private final RealTimeSubtitleProcessor subtitleStore = new RealTimeSubtitleProcessor();
    private boolean subtitleEnabled;
    /**
     * Last support value from the state callback, kept only to spot changes; isSubtitleSupported
     * asks the SDK instead.
     */
    private boolean subtitleSupported;
    /**
     * Null until loaded and again after reset; getLanguageList then falls back to
     * supportedLanguages.
     */
    private List<TargetLanguageType> availableLanguages;
    /**
     * Boxed, but every assignment in this class gives a non-null value, so isBilingualSubtitle can
     * unbox it.
     */
    private Boolean bilingualSubtitle = false;
    /**
     * Set from outside. While true, closing subtitles skips the SDK call in
     * setSubtitleEnabledWithCallback.
     */
    private boolean subscribingSubtitle;
    private boolean hasDelayedTwoSeconds;

    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsSupportSubtitleChanged(boolean isSupportSubtitle) {
            ErrorLogHelper.logError(TAG, "onConfIsSupportSubtitleChanged:" + isSupportSubtitle);
            // Acts only on a real change, so a repeated value does nothing. True reloads the
            // bilingual and language settings, and false clears all session state through
            // resetSubtitleState.
            if (subtitleSupported != isSupportSubtitle) {
                subtitleSupported = isSupportSubtitle;
                if (isSupportSubtitle) {
                    onConfSubtitleSupported();
                } else {
                    resetSubtitleState();
                }
            }
        }

        @Override
        public void onConfSubtitleLanguageDstChanged(ConfSubtitleLanguageInfoList confSubtitleLanguageInfoList) {
            // The count is only logged; the language list is read again from
            // LanguageConfigManager, not taken from the event.
            final int languageNum = confSubtitleLanguageInfoList == null ? 0 : confSubtitleLanguageInfoList.getLanguageChannelNum();
            ErrorLogHelper.logError(TAG, "onConfSubtitleLanguageDstChanged, language num = " + languageNum);
            availableLanguages = loadSupportedLanguages();
        }
    };

    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle) {
            if (null != realTimeSubtitle) {
                // Drops events whose text for the current mode is empty. For example, with
                // bilingual off and a translated language, a null translated message gives "" and
                // the event is skipped even if the original text is present.
                if (TextUtils.isEmpty(extractSubtitleText(realTimeSubtitle))) {
                    return;
                }
                subtitleStore.onSubtitle(realTimeSubtitle);
                notifyRealTimeSubtitle(realTimeSubtitle);
            } else {
                ErrorLogHelper.logWarning(TAG, "onRealTimeSubtitleInfoNotify realTimeSubtitle is null!");
            }
        }

        @Override
        public void onSubtitleRecordNotify(SubtitleRecordInfo subtitleInfo) {
            if (subtitleInfo == null || subtitleInfo.getRealTimeSubtitle() == null) {
                ErrorLogHelper.logWarning(TAG, "subtitleInfo or realTimeSubtitle is null!");
                return;
            }
            RealTimeSubtitle realTimeSubtitle = subtitleInfo.getRealTimeSubtitle();

            if (TextUtils.isEmpty(extractSubtitleText(realTimeSubtitle))) {
                return;
            }
            // The id is queued before the duplicate check in addSubtitleRecord, so repeated ids
            // still show up in the pending log.
            pendingSubtitleIds.add(subtitleInfo.getMsgId());
            addSubtitleRecord(subtitleInfo);
        }

    };

    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {

        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            ErrorLogHelper.logError(TAG, "onConfConnectedNotify");
            // A new connection starts an empty history. The enabled flag and the live subtitle
            // store are left as they are.
            subtitleRecords.clear();
            receivedMsgIds.clear();
            stopReceiveSubtitlesTimer();
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String s, ConfEndInfo confEndInfo) {
            resetSubtitleState();
        }
    };

    /**
     * Picks the language to subscribe. If the saved language is not in a non-empty available list,
     * the first entry replaces it and is saved. For example, a saved language missing from [EN,
     * CN] becomes EN. With an empty list, the saved value is used as it is.
     */
    private void loadLanguageSettings() {
        availableLanguages = loadSupportedLanguages();
        TargetLanguageType savedLanguage = TargetLanguageType.enumOf(getSavedLanguageValue());
        if (availableLanguages != null && !availableLanguages.isEmpty() && !availableLanguages.contains(savedLanguage)) {
            savedLanguage = availableLanguages.get(0);
            saveSubtitleLanguage(savedLanguage);
        }
        // If the SDK rejects this while in a conference, targetLanguage stays as it was, although
        // the preference may already have been rewritten above.
        subscribeSubtitleLanguage(savedLanguage);
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance exactly once.
     */
    private static class SingletonHolder {
        private static final SubtitlesManager instance = new SubtitlesManager();

        private static SubtitlesManager getInstance() {
            return instance;
        }
    }

    public static SubtitlesManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private SubtitlesManager() {
        ErrorLogHelper.logError(TAG, " new SubtitlesManager " + this);
    }

    /**
     * 获取会议字幕语言名称
     *
     * @param languageType TargetLanguageType
     * @return languageName
     */
    public String getLanguageName(TargetLanguageType languageType) {
        // Used for null and for any type not in languageNameResIds, DEFAULT included.
        String defaultName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_auto_no_translation);
        if (languageType == null) {
            return defaultName;
        }
        Integer nameResId = languageNameResIds.get(languageType);
        return nameResId == null ? defaultName : AppContextUtils.getContext().getString(nameResId);
    }

    /**
     * Only EN gives the English label. CN, GE, null and every other type give the no-translation
     * label.
     */
    public String getTranslationLabel(TargetLanguageType languageType) {
        if (languageType == null) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_auto_no_translation);
        }
        switch (languageType) {
            case SUBTITLE_LANGUAGE_CN:
            case SUBTITLE_LANGUAGE_GE:
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_auto_no_translation);
            case SUBTITLE_LANGUAGE_EN:
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_english);
            default:
                return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_auto_no_translation);
        }
    }

    /**
     * 根据字幕语言名称获取会议字幕语言类型
     *
     * @param languageName 字幕语言名称
     */
    public TargetLanguageType getLanguageTypeByName(String languageName) {
        // Reverse of getLanguageName. It compares strings localised in the current locale, so a
        // name from another locale, or an unknown name, maps to DEFAULT.
        if (TextUtils.isEmpty(languageName)) {
            return TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT;
        }

        for (Map.Entry<TargetLanguageType, Integer> entry : languageNameResIds.entrySet()) {
            if (AppContextUtils.getContext().getString(entry.getValue()).equals(languageName)) {
                return entry.getKey();
            }
        }

        return TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT;
    }

    /**
     * Must run before events can reach this manager. Each call adds the three callbacks to their
     * SDK APIs.
     */
    public void registerCallbacks() {
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(this.evvoVexCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(this.confMgrCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(this.confStateCallback);
    }

    /**
     * Reloads the saved bilingual flag, then the language list, and subscribes the chosen
     * language.
     */
    public void onConfSubtitleSupported() {
        bilingualSubtitle = loadBilingualSetting();
        loadLanguageSettings();
    }

    public boolean isBilingualSubtitle() {
        return bilingualSubtitle;
    }

    public boolean isSubtitleSupported() {
        // Webinar audience members outside an enabled breakout always get false. Everyone else
        // gets the SDK's current value, not the cached subtitleSupported.
        if (ConfUIConfig.getInstance().isWebinarAudience() && !BreakoutConfUiState.getInstance().isBreakoutEnabled()) {
            return false;
        }
        return NativeSDK.getConfStateApi().getConfIsSupportSubtitle();
    }

    public boolean isCorpSubtitleEnabled() {
        // Reads the corporate setting. A null config, an empty list or a missing key gives false.
        // Otherwise the first matching key decides, and only a case-insensitive "true" value gives
        // true.
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam == null) {
            ErrorLogHelper.logError(TAG, "corpConfigParam is null");
            return false;
        }
        List<CommonConfig> commonConfigs = corpConfigParam.getCommonConfigs();
        if (commonConfigs == null || commonConfigs.isEmpty()) {
            ErrorLogHelper.logError(TAG,"commonConfigs is null or empty");
            return false;
        }
        String CORP_ENABLE_REAL_TIME_SUBTITLE = "corpEnableRealTimeSubtitle";
        for (CommonConfig commonConfig : commonConfigs) {
            if (CORP_ENABLE_REAL_TIME_SUBTITLE.equals(commonConfig.getKey())) {
                return Boolean.parseBoolean(commonConfig.getValue());
            }
        }
        return false;
    }

    public boolean hasDelayedTwoSeconds() {
        return hasDelayedTwoSeconds;
    }

    public boolean isSubtitleEnabled() {
        return subtitleEnabled;
    }

    public void setSubtitleEnabled(boolean isOpen) {
        setSubtitleEnabledWithCallback(isOpen, null);
    }

    public void setSubtitleEnabledWithCallback(final boolean isOpen, final RemindableSdkCallback listener) {
        // The state is set and listeners are told before the SDK call. onFailed stops the timer
        // and restores the previous state when the SDK rejects it.
        final boolean previousEnabled = subtitleEnabled;
        setSubtitleEnabledState(isOpen);
        // Closing while a subscription is flagged makes no SDK call. The caller is told it
        // succeeded, and a resumed MeetingView3 gets its page index changed.
        if (!isOpen && subscribingSubtitle) {
            ErrorLogHelper.logError(TAG, "close subtitle, subscribingSubtitle is true");
            if (listener != null) {
                listener.onSuccess(Boolean.TRUE);
            }
            final Activity activity = ActivityStackManager.getInstance().getResumeActivity();
            if (activity instanceof MeetingView3) {
                ((MeetingView3) activity).setPageIndex(8);
            }
            return;
        }
        // Resubscribes the current language before both opening and closing.
        subscribeCurrentLanguage();
        NativeSDK.getEvvoVexApi().openSubtitle(isOpen, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            @Override
            public void onRemind(SDKERR sdkerr) {
                if (listener != null) {
                    listener.onRemind(sdkerr);
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                ErrorLogHelper.logError(TAG, "openSubtitle onSuccess isOpen : " + isOpen);
                if (isOpen) {
                    // The flush timer starts only after the SDK confirms the open.
                    createReceiveSubtitlesTimer();
                } else {
                    stopReceiveSubtitlesTimer();
                }
                if (listener != null) {
                    listener.onSuccess(aBoolean);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logWarning(TAG, "openSubtitle onFailed isOpen :" + isOpen + " error :" + sdkerr);
                stopReceiveSubtitlesTimer();
                // Restores the state from before the request, which notifies listeners a second
                // time.
                setSubtitleEnabledState(previousEnabled);
                if (listener != null) {
                    listener.onFailed(sdkerr);
                }
            }
        }));
    }

    public void removeListener(SubtitleListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Clears session state while keeping listeners, targetLanguage and subscribingSubtitle. The
     * enabled flag is written directly, so listeners are not notified, unlike with
     * setSubtitleEnabledState.
     */
    public void resetSubtitleState() {
        stopReceiveSubtitlesTimer();
        subtitleEnabled = false;
        subtitleSupported = false;
        subtitleRecords.clear();
        receivedMsgIds.clear();
        bilingualSubtitle = false;
        subtitleStore.reset();
        availableLanguages = null;
        setHasDelayedTwoSeconds(false);
    }

    public void subscribeCurrentLanguage() {
        subscribeSubtitleLanguage(targetLanguage);
    }

    public void setBilingualSubtitle(boolean isBilingualSubtitle) {
        ErrorLogHelper.logError(TAG, "setBilingualSubtitle: " + isBilingualSubtitle);
        // Takes effect at once for later events through extractSubtitleText, and is also saved for
        // the next load.
        bilingualSubtitle = isBilingualSubtitle;
        PreferenceUtil.putBoolean("mjet_preferences", "bilingual_subtitle", isBilingualSubtitle, AppContextUtils.getApplication());
    }

    public void setHasDelayedTwoSeconds(boolean hasDelayedTwoSeconds) {
        ErrorLogHelper.logError(TAG, " setHasDelayedTwoSeconds: " + hasDelayedTwoSeconds);
        this.hasDelayedTwoSeconds = hasDelayedTwoSeconds;
    }

    public void setSubscribingSubtitle(boolean subscribingSubtitle) {
        this.subscribingSubtitle = subscribingSubtitle;
    }

    public void setSubtitleEnabledState(boolean isSubtitleEnabled) {
        // SiteConfig is refreshed only on a real change, but listeners are notified on every call,
        // even when the value is unchanged.
        if (subtitleEnabled != isSubtitleEnabled) {
            if (SiteConfig.getInstance() != null) {
                SiteConfig.getInstance().refresh();
            }
        }
        subtitleEnabled = isSubtitleEnabled;
        notifySubtitleState(subtitleEnabled);
    }

    public void saveSubtitleLanguage(TargetLanguageType targetLanguageType) {
        ErrorLogHelper.logError(TAG, "setSubtitlesLanguage: " + targetLanguageType);
        // Null is stored as 0, which is also the default read back by getSavedLanguageValue.
        PreferenceUtil.putInt("mjet_preferences", "subtitles_language", targetLanguageType == null ? 0 : targetLanguageType.getValue(), AppContextUtils.getApplication());
    }

    public void subscribeSubtitleLanguage(TargetLanguageType targetLanguageType) {
        if (targetLanguageType == null) {
            ErrorLogHelper.logWarning(TAG, "targetLanguageType is null!");
            return;
        }
        SDKERR result = SDKERR.SDKERR_SUCCESS;
        // Outside a conference no SDK call is made and result stays success. The language is then
        // stored and saved, so it is used by the next subscribe.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            result = NativeSDK.getEvvoVexApi().subscribeSubtitleLang(targetLanguageType);
            ErrorLogHelper.logError(TAG, "subscribeSubtitleLang:" + targetLanguageType + ", result =" + result);
        }
        // In a conference, a failed subscribe leaves both targetLanguage and the saved preference
        // unchanged.
        if (result == SDKERR.SDKERR_SUCCESS) {
            targetLanguage = targetLanguageType;
            saveSubtitleLanguage(targetLanguage);
        }
    }

    /**
     * Neither saves the language nor subscribes to it.
     */
    public void setTargetLanguage(TargetLanguageType targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    private String extractSubtitleText(RealTimeSubtitle realTimeSubtitle) {
        String text = "";
        if (realTimeSubtitle == null) {
            return text;
        }
        // The original text is shown when the subtitle is not translated or when bilingual mode is
        // on. Otherwise the translated text is used, and null becomes "".
        if (realTimeSubtitle.getTranslateLanguage() == TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT || bilingualSubtitle) {
            text = realTimeSubtitle.getOriginalMsg();
        } else {
            text = realTimeSubtitle.getTranslatedMsg();
        }
        if (null == text) {
            text = "";
        }
        return text;
    }

    private static String getSpeakerName(RealTimeSubtitle realTimeSubtitle) {
        if (realTimeSubtitle == null) {
            return "";
        }
        String text = AttendeeNameFormatter.format(realTimeSubtitle);
        if (TextUtils.isEmpty(text)) {
            text = AttendeeNameFormatter.format(realTimeSubtitle);
        }
        return text;
    }

    private void addSubtitleRecord(SubtitleRecordInfo subtitleInfo) {
        // A repeated message id is logged and ignored, so each id adds at most one record.
        if (receivedMsgIds.contains(subtitleInfo.getMsgId())) {
            ErrorLogHelper.logWarning(TAG, "duplicate message, msgId:" + subtitleInfo.getMsgId());
            return;
        }

        TranslationResult subtitleRecord = new TranslationResult();
        subtitleRecord.setType(subtitleInfo.getRealTimeSubtitle().getUserId());
        subtitleRecord.setLocaleTag(subtitleInfo.getMsgId());
        subtitleRecord.setText(getSpeakerName(subtitleInfo.getRealTimeSubtitle()));
        subtitleRecord.setSubtitle(subtitleInfo.getRealTimeSubtitle().getAliasCN());
        subtitleRecord.setTranslatedText(subtitleInfo.getRealTimeSubtitle().getAliasEN());
        subtitleRecord.setTargetLanguage(subtitleInfo.getRealTimeSubtitle().getOriginalMsg());
        subtitleRecord.setTranslation(subtitleInfo.getRealTimeSubtitle().getTranslatedMsg());
        subtitleRecord.setLanguageType(subtitleInfo.getRealTimeSubtitle().getTranslateLanguage());
        subtitleRecord.setDuration(subtitleInfo.getTimeStamp());
        // The record and its id are stored before listeners are notified, so a listener that reads
        // getSubtitleRecords already sees it.
        subtitleRecords.add(subtitleRecord);
        receivedMsgIds.add(subtitleInfo.getMsgId());

        notifySubtitleRecord(subtitleRecord);
    }

    private void notifyRealTimeSubtitle(RealTimeSubtitle realTimeSubtitle) {
        // Iterates a snapshot of the copy-on-write list, so a listener removing itself here does
        // no harm.
        for (SubtitleListener listener : listeners) {
            listener.onRealTimeSubtitleInfoNotify(realTimeSubtitle);
        }
    }

    private void notifySubtitleRecord(TranslationResult translationResult) {
        for (SubtitleListener listener : listeners) {
            listener.onSubtitleRecord(translationResult);
        }
    }

    private void notifySubtitleState(boolean isSubtitleEnabled) {
        for (SubtitleListener listener : listeners) {
            listener.onSubtitleEnabledChanged(isSubtitleEnabled);
        }
    }

    public void addListener(SubtitleListener listener) {
        if (listener != null) {
            // A listener is added only once; repeated calls are ignored.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void reportSelectedLanguage(TargetLanguageType languageType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", languageType);
            UtReporter mUtReporter = UtReporter.getInstance();
            mUtReporter.reportEvent("subtitle_setting_page", "select_subtitle_language", jsonObject);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " JSON Exception : " + e);
        }
    }

    public void reportUtClick(String utSign, boolean isOpen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", isOpen ? "1" : "0");
            // Strips every "hwmconf_" from the sign, so "hwmconf_subtitle" is reported as
            // "subtitle", with status "1" for open and "0" for closed.
            UtReporter.getInstance().reportEvent("InMeeting", utSign.replace("hwmconf_", ""), jsonObject);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "addUTUiUserClickWithStatus JSONException");
        }
    }

    public boolean loadBilingualSetting() {
        return PreferenceUtil.getBoolean("mjet_preferences", "bilingual_subtitle", false, AppContextUtils.getApplication());
    }

    public List<PopWindowItem> getLanguagePopItems(boolean needIgnoreCnAndGe) {
        List<PopWindowItem> languageNameListItems = new ArrayList<>();
        // Uses the same list as getLanguageList. The items carry display names that
        // getLanguageTypeByName can map back to types.
        for (TargetLanguageType language : getInstance().getLanguageList()) {
            if (language == null) {
                continue;
            }
            if (needIgnoreCnAndGe) {
                // When asked, CN and GE are left out of the menu.
                if (language == TargetLanguageType.SUBTITLE_LANGUAGE_CN || language == TargetLanguageType.SUBTITLE_LANGUAGE_GE) {
                    continue;
                }
            }
            languageNameListItems.add(new PopWindowItem(AppContextUtils.getApplication(), this.getLanguageName(language)));
        }
        return languageNameListItems;
    }

    public List<TranslationResult2> getSubtitleStoreItems() {
        // Items come from the store fed by live subtitle events and emptied by resetSubtitleState.
        return subtitleStore.getSubtitles();
    }

    public List<TranslationResult> getSubtitleRecords() {
        return subtitleRecords;
    }

    public int getSavedLanguageValue() {
        return PreferenceUtil.getInt("mjet_preferences", "subtitles_language", 0, AppContextUtils.getApplication());
    }

    private List<TargetLanguageType> loadSupportedLanguages() {
        List<TargetLanguageType> languages = LanguageConfigManager.getInstance().getLanguages();
        // A null list becomes an empty one, which loadLanguageSettings treats as no restriction
        // and getLanguageList treats as "use the fallback".
        return languages == null ? new ArrayList<TargetLanguageType>() : languages;
    }

    public List<TargetLanguageType> getLanguageList() {
        // The loaded list is returned as it is; only the fallback is wrapped unmodifiable.
        if (availableLanguages != null && !availableLanguages.isEmpty()) {
            return availableLanguages;
        }

        return Collections.unmodifiableList(supportedLanguages);
    }

    private void createReceiveSubtitlesTimer() {
        // Stopping first keeps at most one timer alive and flushes ids from the previous run.
        stopReceiveSubtitlesTimer();
        ErrorLogHelper.logError(TAG, " createReceiveSubtitlesTimer ");
        receiveSubtitlesTimer = new CircleTimer("HWMReceiveSubtitlesTimer");
        receiveSubtitlesTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                clearPendingSubtitleIds();
            }
        }, 5000, 5000);
    }

    private void stopReceiveSubtitlesTimer() {
        ErrorLogHelper.logError(TAG, " stopReceiveSubtitlesTimer ");
        if (receiveSubtitlesTimer != null) {
            receiveSubtitlesTimer.cancel();
            receiveSubtitlesTimer = null;
        }
        // Flushes pending ids even when no timer was running.
        clearPendingSubtitleIds();
    }

    private void clearPendingSubtitleIds() {
        // The ids are logged and then dropped; nothing else reads them.
        if (!pendingSubtitleIds.isEmpty()) {
            ErrorLogHelper.logError(TAG, "receiveSubtitleIds:" + Arrays.toString(pendingSubtitleIds.toArray()));
            pendingSubtitleIds.clear();
        }
    }

    /**
     * Callbacks run on the thread that calls the notify method, either the SDK event thread or the
     * caller of setSubtitleEnabledState.
     */
    public interface SubtitleListener {
        void onSubtitleRecord(TranslationResult translationResult);

        void onSubtitleEnabledChanged(boolean isOpen);

        void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle);
    }
}
