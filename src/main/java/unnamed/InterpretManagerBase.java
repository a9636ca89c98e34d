package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.SimuInterpretationType;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shared part of the interpretation language managers: the display name of each language, and
 * the language a display name stands for.
 */
public abstract class InterpretManagerBase {
    protected abstract Map<ConfSupportLanguageType, Integer> getLanguageNameMap();

    /**
     * The name of each original-voice mode; a manager without such modes has none.
     */
    protected Map<OriginalVoiceMode, Integer> getOriginalVoiceNameMap() {
        return Collections.emptyMap();
    }

    /**
     * The name shown for a language, or "" for a language without one.
     */
    public String getLanguageName(ConfSupportLanguageType type) {
        Integer resId = type == null ? null : getLanguageNameMap().get(type);
        return resId == null ? "" : AppContextUtils.getContext().getString(resId);
    }

    /**
     * The name shown for an original-voice mode, or "" for a mode without one.
     */
    public String getOriginalVoiceModeName(OriginalVoiceMode mode) {
        Integer resId = mode == null ? null : getOriginalVoiceNameMap().get(mode);
        return resId == null ? "" : AppContextUtils.getContext().getString(resId);
    }

    /**
     * The language whose shown name is name; the original audio when none matches.
     */
    public ConfSupportLanguageType getLanguageType(String name) {
        for (Map.Entry<ConfSupportLanguageType, Integer> entry : getLanguageNameMap().entrySet()) {
            if (AppContextUtils.getContext().getString(entry.getValue()).equals(name)) {
                return entry.getKey();
            }
        }
        return ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
    }

    /**
     * Whether the meeting's channel for this language is interpreted by AI.
     */
    protected boolean isAiLanguageChannel(ConfSupportLanguageType type) {
        List<ConfLanguageChannelInfo> channels = type == null ? null : NativeSDK.getConfStateApi().getConfSimuInterpret();
        if (channels == null) {
            return false;
        }
        for (ConfLanguageChannelInfo channel : channels) {
            if (channel != null && channel.getLanguageCode() == type) {
                return channel.getInterpreterType() == SimuInterpretationType.EVVOVEX_INTER_AI;
            }
        }
        return false;
    }
}
