/*
 * Bundles one language-channel choice: a listen channel, a speak channel, an interpreter flag and
 * two original-voice options. Each setter stores its argument unchanged and returns this, so the
 * object is built by chaining and read back through the getters.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.ExcludeOriginalVoiceSubType;
import com.huawei.hwmsdk.enums.IncludeOriginalVoiceType;

public class LanguageChannelParam {
    private ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType;
    private IncludeOriginalVoiceType includeOriginalVoice;
    /**
     * Defaults to false until setIsInterpreter is called; nothing here ties this flag to the
     * channel fields, so any combination can be set.
     */
    private boolean isInterpreter;
    /**
     * listenChannel and speakChannel are independent fields of the same enum type; setting one
     * leaves the other untouched, and both may be equal or null.
     */
    private ConfSupportLanguageType listenChannel;
    private ConfSupportLanguageType speakChannel;

    public ExcludeOriginalVoiceSubType getExcludeOriginalVoiceSubType() {
        return this.excludeOriginalVoiceSubType;
    }

    public IncludeOriginalVoiceType getIncludeOriginalVoice() {
        return this.includeOriginalVoice;
    }

    public boolean getIsInterpreter() {
        return this.isInterpreter;
    }

    public ConfSupportLanguageType getListenChannel() {
        return this.listenChannel;
    }

    public ConfSupportLanguageType getSpeakChannel() {
        return this.speakChannel;
    }

    public LanguageChannelParam setExcludeOriginalVoiceSubType(
            ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType) {
        this.excludeOriginalVoiceSubType = excludeOriginalVoiceSubType;
        return this;
    }

    public LanguageChannelParam setIncludeOriginalVoice(IncludeOriginalVoiceType includeOriginalVoice) {
        this.includeOriginalVoice = includeOriginalVoice;
        return this;
    }

    public LanguageChannelParam setIsInterpreter(boolean isInterpreter) {
        this.isInterpreter = isInterpreter;
        return this;
    }

    public LanguageChannelParam setListenChannel(ConfSupportLanguageType listenChannel) {
        this.listenChannel = listenChannel;
        return this;
    }

    public LanguageChannelParam setSpeakChannel(ConfSupportLanguageType speakChannel) {
        this.speakChannel = speakChannel;
        return this;
    }
}
