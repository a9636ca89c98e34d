/*
 * Immutable pairing of an SDK language with the label shown for it.
 * InterpreterChannels.findChannel builds one for each language, using the language's description
 * as the label.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

/**
 * A simultaneous-interpretation channel and its shown name.
 */
public class InterpreterChannel {
    private final ConfSupportLanguageType language;

    private final String displayName;

    public InterpreterChannel(ConfSupportLanguageType language, String displayName) {
        this.language = language;
        this.displayName = displayName;
    }

    public ConfSupportLanguageType getLanguage() {
        return language;
    }

    public String getDisplayName() {
        return displayName;
    }
}
