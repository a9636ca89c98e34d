/*
 * Drives the conference's simultaneous-interpretation language channel through the native SDK.
 * Requests are built as LanguageChannelParam objects and sent through
 * getEvvoVexApi().setLanguageChannel, either to switch the listen and speak channel or to change
 * only the original-voice option. It also builds the popup item lists the UI shows for channels
 * and original-voice modes, and reads, writes and persists the original-audio volume settings. The
 * one shared state is listenChannel, which only the two notify callbacks keep current, and only
 * after registerCallbacks has added them to the SDK. A single instance is reached through
 * getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.ExcludeOriginalVoiceSubType;
import com.huawei.hwmsdk.enums.IncludeOriginalVoiceType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.enums.SimuInterpretationType;
import com.huawei.hwmsdk.model.param.LanguageChannelParam;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 文件 LanguageChannelManager
 *
 */
public class LanguageChannelManager extends InterpretManagerBase
{
    /**
     * 语言对应标签名称
     */
    private static final Map<ConfSupportLanguageType, Integer> LANGUAGE_NAME_MAP = new HashMap<ConfSupportLanguageType, Integer>()
    {
        {
            // Maps each language enum to its display string resource and is handed to the base
            // class through getLanguageNameMap. getLanguageChannelList drops any channel whose
            // name, looked up through getLanguageName, comes back empty.
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN, HwmconfStringIds.hwmconf_original_audio);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_CN, HwmconfStringIds.hwmconf_chinese);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN, HwmconfStringIds.hwmconf_english);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_FR, HwmconfStringIds.hwmconf_french);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_DE, HwmconfStringIds.hwmconf_german);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_RU, HwmconfStringIds.hwmconf_russian);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ES, HwmconfStringIds.hwmconf_spanish);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_PT, HwmconfStringIds.hwmconf_portuguese);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_JA, HwmconfStringIds.hwmconf_japanese);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_KO, HwmconfStringIds.hwmconf_korean);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_AR, HwmconfStringIds.hwmconf_arabic);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_IT, HwmconfStringIds.hwmconf_italian);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_TH, HwmconfStringIds.hwmconf_thai);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ID, HwmconfStringIds.hwmconf_indonesian);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_MS, HwmconfStringIds.hwmconf_malay);
            put(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_TR, HwmconfStringIds.hwmconf_turkish);
        }
    };

    /**
     * Holds the display strings for the original-voice modes. getOriginalVoiceModeItems lists only
     * the modes present here, in the enum's declared order rather than in this HashMap's order.
     */
    private static final Map<OriginalVoiceMode, Integer> ORIGINAL_VOICE_NAME_MAP = new HashMap<OriginalVoiceMode, Integer>()
    {
        {
            put(OriginalVoiceMode.EXCLUDE_ORIGINAL_VOICE, HwmconfStringIds.hwmconf_interpret_do_not_listen);
            put(OriginalVoiceMode.INCLUDE_ORIGINAL_VOICE, HwmconfStringIds.hwmconf_interpretation_receive_background_original_audio);
            put(OriginalVoiceMode.INCLUDE_ORIGINAL_BY_WORKING_STATE, HwmconfStringIds.hwmconf_interpreter_not_work);
        }
    };

    /**
     * The listen channel last reported for this user. onSelfInterpreterChanged compares a new
     * report against it to decide whether to show a toast. It falls back to ORIGIN when
     * interpretation is unavailable or the conference ends.
     */
    private ConfSupportLanguageType listenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;

    /**
     * The callbacks are kept in fields so the same objects are added to the SDK. They do nothing
     * until registerCallbacks runs.
     */
    private final ConfStateNotifyCallback stateNotifyCallback = new ConfStateNotifyCallbackImpl();

    private final ConfMgrNotifyCallback mgrNotifyCallback = new ConfMgrNotifyCallbackImpl();

    /**
     * Holder-class idiom: INSTANCE is built the first time getInstance touches Holder. JVM class
     * initialisation makes that construction happen once, even across threads.
     */
    private static class Holder
    {
        private static final LanguageChannelManager INSTANCE = new LanguageChannelManager();

        static LanguageChannelManager getInstance()
        {
            return INSTANCE;
        }
    }

    /**
     * Called on conference end, so the next conference's first interpreter report is compared
     * against ORIGIN.
     */
    private void resetListenChannel() {
        listenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
    }

    /**
     * Null or empty text shows nothing. Every caller in this class passes an offset of 0.
     */
    private void showToast(String error, int offsetY) {
        if (!TextUtils.isEmpty(error)) {
            ToastHelper.getInstance()
                    .setContext(AppContextUtils.getApplication())
                    .setText(error)
                    .setOffsetY(offsetY)
                    .show();
        }
    }

    /**
     * Maps a mode to the SDK flags. EXCLUDE_ORIGINAL_VOICE gives include NO with subtype
     * ALWAYS_LAN_CHANNEL. INCLUDE_ORIGINAL_BY_WORKING_STATE gives include NO with subtype
     * BY_WORKING_STATE. INCLUDE_ORIGINAL_VOICE gives include YES and leaves the subtype null.
     * getOriginalVoiceMode performs the reverse mapping.
     */
    private LanguageChannelParam buildOriginalVoiceParam(OriginalVoiceMode originalVoiceType)
    {
        LanguageChannelParam param = new LanguageChannelParam();
        IncludeOriginalVoiceType includeOriginalVoice = null;
        ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType = null;

        // 不听原音
        if (originalVoiceType == OriginalVoiceMode.EXCLUDE_ORIGINAL_VOICE
                || originalVoiceType == OriginalVoiceMode.INCLUDE_ORIGINAL_BY_WORKING_STATE)
        {
            includeOriginalVoice = IncludeOriginalVoiceType.INCLUDE_ORIGINAL_VOICE_NO;
        }
        // 听原音
        else if (originalVoiceType == OriginalVoiceMode.INCLUDE_ORIGINAL_VOICE)
        {
            includeOriginalVoice = IncludeOriginalVoiceType.INCLUDE_ORIGINAL_VOICE_YES;
        }
        // 传了不听原音的 SubType
        if (originalVoiceType == OriginalVoiceMode.EXCLUDE_ORIGINAL_VOICE)
        {
            excludeOriginalVoiceSubType = ExcludeOriginalVoiceSubType.EXCLUDE_ORIGINAL_ALWAYS_LAN_CHANNEL;
        }
        else if (originalVoiceType == OriginalVoiceMode.INCLUDE_ORIGINAL_BY_WORKING_STATE)
        {
            excludeOriginalVoiceSubType = ExcludeOriginalVoiceSubType.EXCLUDE_ORIGINAL_BY_WORKING_STATE;
        }
        
        // Listen and speak channels are set to INVALID here rather than to a real language. The
        // interpreter flag is true only for a confirmed interpreter.
        param.setIsInterpreter(isConfirmedInterpreter())
                .setListenChannel(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_INVALID)
                .setSpeakChannel(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_INVALID)
                .setIncludeOriginalVoice(includeOriginalVoice)
                .setExcludeOriginalVoiceSubType(excludeOriginalVoiceSubType);
        return param;
    }

    /**
     * && binds tighter than ||. The result is true when the conference has interpretation opened,
     * or when the user is in a breakout sub-conference and listenChannel is non-null.
     */
    private boolean isSimuInterpretAvailable()
    {
        return NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened()
                || BreakoutConfUiState.getInstance().getJoinStatus() == JoinStatusType.JOIN_STATUS_BREAKOUT_SUB_CONF && listenChannel != null;
    }

    /**
     * 获取 LanguageChannelManager 单例对象
     *
     * @return LanguageChannelManager 单例对象
     */
    public static LanguageChannelManager getInstance()
    {
        return Holder.getInstance();
    }

    /**
     * 获取会议中支持的语言通道
     *
     * @return 语言通道
     */
    private List<LanguageChannelInfoEx> getLanguageChannelList()
    {
        // Each non-null SDK channel whose language has a display name is copied into a
        // LanguageChannelInfoEx, with that name stored as its extra info. The list is then ordered
        // by LanguageChannelComparator.
        List<ConfLanguageChannelInfo> channelInfos = NativeSDK.getConfStateApi().getConfSimuInterpret();
        List<LanguageChannelInfoEx> language = new ArrayList<>();
        for (ConfLanguageChannelInfo info : channelInfos)
        {
            if (info == null)
            {
                continue;
            }
            String languageName = getLanguageName(info.getLanguageCode());
            if (TextUtils.isEmpty(languageName))
            {
                continue;
            }
            
            LanguageChannelInfoEx infoEx = LanguageChannelInfoEx.copyFrom(info);
            infoEx.setExtraInfo(languageName);
            language.add(infoEx);
        }
        Collections.sort(language, new LanguageChannelComparator());
        return language;
    }

    /**
     * All three must hold: self-interpreter info exists, it is marked as an interpreter, and it
     * has confirmed. An unconfirmed interpreter is sent as a non-interpreter.
     */
    private boolean isConfirmedInterpreter()
    {
        InterpreterInfo selfInterpreter = NativeSDK.getConfStateApi().getSelfInterpreter();
        return selfInterpreter != null && selfInterpreter.getIsInterpreter() && selfInterpreter.getHasConfirm();
    }

    /**
     * 设置收听和说话的语言通道
     */
    public void setLanguageChannel(ConfSupportLanguageType languageChannel)
    {
        // A null channel is logged as fatal and no SDK request is made.
        if (languageChannel == null)
        {
            ErrorLogHelper.logFatal("SimultaneousInterpretManager", " setLanguageChannel languageChannel is null ");
            return;
        }
        ErrorLogHelper.logError("SimultaneousInterpretManager", " setLanguageChannel languageChannel: "
                + languageChannel);
        // The one language is used as both speak and listen channel, and the original-voice option
        // is INVALID.
        LanguageChannelParam param = new LanguageChannelParam();
        param.setIsInterpreter(isConfirmedInterpreter()).setSpeakChannel(languageChannel).setListenChannel(
                languageChannel).setIncludeOriginalVoice(IncludeOriginalVoiceType.INCLUDE_ORIGINAL_VOICE_INVALID);
        // Success and failure only log. onRemind turns four specific SDK errors into user toasts,
        // and any other reminded error shows nothing.
        NativeSDK.getEvvoVexApi()
                .setLanguageChannel(param,
                        new SdkCallbackWrapper<>(new RemindableSdkCallback<SetLanguageChannelType>()
                        {
                            // A helper inside the anonymous callback; it runs only through
                            // onSuccess below.
                            public void onSetLanguageChannelSuccess(SetLanguageChannelType channelType) {
                                ErrorLogHelper.logError("SimultaneousInterpretManager", "setLanguageChannel onSuccess");
                            }

                            @Override
                            public void onFailed(SDKERR error) {
                                ErrorLogHelper.logError("SimultaneousInterpretManager", "setLanguageChannel onFailed");
                            }

                            @Override
                            public void onRemind(SDKERR sdkerr) {
                                // Timeout, HTTP 429 (the shared join-error toast), a channel
                                // change already in progress, and failure to join the interpreter
                                // room each get their own message.
                                if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                                    String error = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_select_listen_channel_time_out);
                                    showToast(error, 0);
                                } else if (ServerException.isHttpError429(sdkerr)) {
                                    ToastHelper.getInstance().showJoinErrorToast();
                                } else if (sdkerr == SDKERR.SDK_CONF_IN_SETTING_LANGUAGE_CHANNEL) {
                                    String error = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conf_in_setting_language_channel);
                                    showToast(error, 0);
                                } else if (sdkerr == SDKERR.SDK_CONF_JOIN_INTERPRETER_ROOM_FAILED) {
                                    String toastInfo =
                                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_select_channel_fail);
                                    showToast(toastInfo, 0);
                                }
                            }

                            @Override
                            public void onSuccess(SetLanguageChannelType setLanguageChannelType) {
                                onSetLanguageChannelSuccess(setLanguageChannelType);
                            }
                        }));
    }

    /**
     * 设置原音音量大小
     *
     * @param volume 音量值
     */
    public void setOriginAudioVolume(int volume)
    {
        // The volume goes to the SDK unchanged; no range check is done here.
        ErrorLogHelper.logError("SimultaneousInterpretManager", " setOriginAudioVolume volume: " + volume);
        NativeSDK.getDeviceMgrApi().setOriginAudioVolume(volume);
    }

    /**
     * 设置原音是否延续音量
     *
     * @param isRecover 是否延续音量
     */
    public void setOriginAudioVolumeRecover(boolean isRecover)
    {
        // Only pushes the flag to the SDK and does not persist it. saveOriginAudioVolumeRecover
        // persists the flag and then calls this.
        ErrorLogHelper.logError("SimultaneousInterpretManager", " setOriginAudioVolumeRecover isRecover: " + isRecover);
        NativeSDK.getDeviceMgrApi().setOAVRecover(isRecover);
    }

    /**
     * 设置原音选项
     *
     * @param originalVoiceType 原音选项 {@link OriginalVoiceMode}
     * @param callBack          SDK回调
     */
    public void setOriginalVoiceType(OriginalVoiceMode originalVoiceType, SdkCallback callBack)
    {
        // With a null mode the request is dropped and callBack is never called.
        if (originalVoiceType == null)
        {
            ErrorLogHelper.logFatal("SimultaneousInterpretManager", " setOriginalVoiceType error originalVoiceType is null ");
            return;
        }
        // Unlike setLanguageChannel, the caller's callback goes to the SDK as it is, so the caller
        // handles all results.
        LanguageChannelParam param = buildOriginalVoiceParam(originalVoiceType);
        NativeSDK.getEvvoVexApi().setLanguageChannel(param, callBack);
    }

    /**
     * Supplies the base class with this class's language-name table.
     */
    @Override
    protected Map<ConfSupportLanguageType, Integer> getLanguageNameMap()
    {
        return LANGUAGE_NAME_MAP;
    }

    /**
     * Supplies the base class with the original-voice name table.
     */
    @Override
    protected Map<OriginalVoiceMode, Integer> getOriginalVoiceNameMap()
    {
        return ORIGINAL_VOICE_NAME_MAP;
    }

    /**
     * 获取AI同传标记的资源文件id
     *
     * @param languageChannelInfo 语言通道信息
     * @param showChinese 是否显示中文
     * @return int
     */
    public int getChannelAiLabelRes(ConfLanguageChannelInfo languageChannelInfo, boolean showChinese)
    {
        // Returns 0, meaning no label, unless the channel's interpreter type is AI. showChinese
        // then picks the Chinese or the English drawable.
        if (languageChannelInfo == null || languageChannelInfo.getInterpreterType() != SimuInterpretationType.EVVOVEX_INTER_AI)
        {
            return 0;
        }
        return showChinese ? DrawableResources.hwmconf_ai_interpreter_cn_new
                : DrawableResources.hwmconf_ai_interpreter_en_new;
    }

    /**
     * 获取AI标记的资源文件id
     *
     * @param info        口译员信息
     * @param showChinese 是否显示中文
     * @return int
     */
    public int getInterpreterAiLabelRes(InterpreterInfo info, boolean showChinese)
    {
        // This local shadows the listenChannel field and uses the interpreter's own listen
        // channel. A null info passes null on to isAiLanguageChannel.
        ConfSupportLanguageType listenChannel = info == null ? null : info.getListenChannel();
        if (!isAiLanguageChannel(listenChannel))
        {
            return 0;
        }
        return showChinese ? DrawableResources.hwmconf_ai_interpreter_cn_new
                : DrawableResources.hwmconf_ai_interpreter_en_new;
    }

    /**
     * 获取口译员原音模式
     *
     * @param info interpreterInfo
     * @return {@link OriginalVoiceMode}
     */
    public OriginalVoiceMode getOriginalVoiceMode(InterpreterInfo info)
    {
        // A true original-voice flag wins. Otherwise subtype BY_WORKING_STATE gives that mode, and
        // any other subtype, including null, gives EXCLUDE_ORIGINAL_VOICE.
        if (info== null)
        {
            return null;
        }
        if (info.getIsListenOriginalVoice())
        {
            return OriginalVoiceMode.INCLUDE_ORIGINAL_VOICE;
        }
        if (info.getExcludeOriginalVoiceSubType() == ExcludeOriginalVoiceSubType.EXCLUDE_ORIGINAL_BY_WORKING_STATE)
        {
            return OriginalVoiceMode.INCLUDE_ORIGINAL_BY_WORKING_STATE;
        }
        return OriginalVoiceMode.EXCLUDE_ORIGINAL_VOICE;
    }

    /**
     * 获取原音音量大小
     *
     * @return 音量
     */
    public int getOriginAudioVolume()
    {
        // Read fresh from the SDK on each call and logged; nothing is cached.
        int volume = NativeSDK.getDeviceMgrApi().getOriginAudioVolume();
        ErrorLogHelper.logError("SimultaneousInterpretManager", " getOriginAudioVolume volume: " + volume);
        return volume;
    }

    /**
     * 获取原音模式名称列表
     *
     * @return 原音模式列表
     */
    public List<PopWindowItem> getOriginalVoiceModeItems()
    {
        // Each item's tag is its OriginalVoiceMode, so a selection handler can read the mode back
        // from the item.
        List<PopWindowItem> originalVoiceModeItems = new ArrayList<>();
        for (OriginalVoiceMode mode : OriginalVoiceMode.values())
        {
            Integer originalVoiceModeStrRes = ORIGINAL_VOICE_NAME_MAP.get(mode);
            if (originalVoiceModeStrRes != null)
            {
                String originalVoiceModeStr = AppContextUtils.getContext().getString(originalVoiceModeStrRes);
                PopWindowItem popWindowItem = new PopWindowItem(AppContextUtils.getApplication(), originalVoiceModeStr);
                popWindowItem.setTag(mode);
                originalVoiceModeItems.add(popWindowItem);
            }
        }
        return originalVoiceModeItems;
    }

    /**
     * 获取语言通道名称列表
     *
     * @return 语言通道名称列表
     */
    public List<PopWindowItem> getLanguageChannelItems()
    {
        List<PopWindowItem> items = new ArrayList<>();
        // Compared in lower case under Locale.ROOT. For example, "zh-CN" becomes "zh-cn", which
        // starts with "zh", so Chinese AI labels are used; "en" gives the English ones.
        String lang = LanguageUtil.getLanguage2(AppContextUtils.getApplication()).toLowerCase(Locale.ROOT);
        boolean showChinese = lang.startsWith("zh");
        List<LanguageChannelInfoEx> language = getLanguageChannelList();
        for (LanguageChannelInfoEx languageChannelInfoEx : language)
        {
            if (languageChannelInfoEx == null)
            {
                continue;
            }
            String languageStr = languageChannelInfoEx.getExtraInfo();
            if (TextUtils.isEmpty(languageStr))
            {
                continue;
            }
            // The item carries the AI label resource, or 0 for none, and is tagged with the
            // channel info for the selection handler.
            PopWindowItem item = new PopWindowItem(AppContextUtils.getApplication(), languageStr);
            item.setItemLabelRes(getChannelAiLabelRes(languageChannelInfoEx, showChinese));
            item.setTag(languageChannelInfoEx);
            items.add(item);
        }
        return items;
    }

    /**
     * 添加会议状态回调
     */
    public void registerCallbacks()
    {
        // Until this runs, listenChannel keeps its ORIGIN default, since only these two callbacks
        // change it.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mgrNotifyCallback);
    }

    /**
     * 是否恢复上次原音音量
     *
     * @return 是否恢复上次音量
     */
    public boolean isOriginAudioVolumeRecover()
    {
        // Defaults to true when nothing has been saved. The file and key must match
        // saveOriginAudioVolumeRecover.
        boolean result = PreferenceUtil.getBoolean("mjet_preferences",
                "original_voice_volume_recover", true, AppContextUtils.getApplication());
        return result;
    }

    /**
     * 存储是否恢复上次原音音量
     *
     * @param isRecover 是否恢复上次音量
     */
    public void saveOriginAudioVolumeRecover(boolean isRecover)
    {
        // The flag is saved first and then applied to the SDK, so the stored and the live values
        // agree.
        PreferenceUtil.putBoolean("mjet_preferences", "original_voice_volume_recover", isRecover, AppContextUtils.getApplication());
        setOriginAudioVolumeRecover(isRecover);
    }


    private class ConfStateNotifyCallbackImpl extends ConfStateNotifyCallback
    {
        @Override
        public void onConfIsSimuInterpretOpenedChanged(boolean isSimuInterpretOpened) {
            ErrorLogHelper.logError("SimultaneousInterpretManager", "onConfIsSimuInterpretOpenedChanged:" + isSimuInterpretOpened);
            if (isSimuInterpretOpened) {
                // When interpretation opens, the SDK's current volume is written back to it, and
                // the stored recover flag from preferences is applied.
                setOriginAudioVolume(getOriginAudioVolume());
                setOriginAudioVolumeRecover(isOriginAudioVolumeRecover());
            }
        }

        @Override
        public void onSelfInterpreterChanged(InterpreterInfo selfInterpreter) {
            // For example, with listenChannel at ORIGIN and a report of EN, a toast naming English
            // is shown and EN is stored; a repeat EN report stores EN with no toast. When
            // interpretation is unavailable or the report is null, the channel silently returns to
            // ORIGIN.
            if (isSimuInterpretAvailable() && selfInterpreter != null) {
                if (listenChannel != selfInterpreter.getListenChannel()) {
                    // getInstance() is the same object that owns this inner class.
                    String language = getInstance().getLanguageName(selfInterpreter.getListenChannel());
                    String selectedListenChannelText = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_set_listen_channel), language);
                    showToast(selectedListenChannelText, 0);
                }
                listenChannel = selfInterpreter.getListenChannel();
            } else {
                listenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
            }
        }
    }

    private class ConfMgrNotifyCallbackImpl extends ConfMgrNotifyCallback
    {
        @Override
        public void onConfEndedNotify(SDKERR error, String confId, ConfEndInfo info)
        {
            // Reset on every conference end, whatever the error value.
            resetListenChannel();
        }
    }

}
