package unnamed;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

/**
 * The interpretation channels a meeting knows, found by language.
 */
public final class InterpreterChannels {
    private InterpreterChannels() {
    }

    /**
     * The original sound is no interpretation channel, so it and null give null.
     */
    public static InterpreterChannel findChannel(ConfSupportLanguageType language) {
        if (language == null || language == ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN) {
            return null;
        }
        return new InterpreterChannel(language, language.getDescription());
    }
}
