/*
 * Describes one language channel: its language code, display name, abbreviation and interpreter
 * type. Each setter stores its argument and returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.SimuInterpretationType;

public class ConfLanguageChannelInfo {
    private ConfSupportLanguageType languageCode;
    /**
     * Set separately from languageCode, so nothing keeps the name matching the code. Either one
     * may be null.
     */
    private String languageName;
    /**
     * A free string with no length or format check.
     */
    private String abbreviation;
    private SimuInterpretationType interpreterType;     // 同声传译员类型

    public String getAbbreviation() {
        return abbreviation;
    }

    public SimuInterpretationType getInterpreterType() {
        return interpreterType;
    }

    public ConfSupportLanguageType getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public ConfLanguageChannelInfo setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
        return this;
    }

    public ConfLanguageChannelInfo setInterpreterType(SimuInterpretationType interpreterType) {
        this.interpreterType = interpreterType;
        return this;
    }

    /**
     * Replaces only the code. languageName and abbreviation keep their old values.
     */
    public ConfLanguageChannelInfo setLanguageCode(ConfSupportLanguageType languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public ConfLanguageChannelInfo setLanguageName(String languageName) {
        this.languageName = languageName;
        return this;
    }
}
