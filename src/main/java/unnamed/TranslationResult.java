/*
 * A mutable data holder for one translation item: source text, target language, duration, language
 * type, translation and an int type, each with a getter and a setter. localeTag, subtitle and
 * translatedText have setters only, so their values cannot be read back through this class.
 */
package unnamed;

import com.huawei.hwmsdk.enums.TargetLanguageType;

public class TranslationResult {
    private String text;
    private String targetLanguage;
    private long duration;
    private TargetLanguageType languageType;
    private String localeTag;
    private String translation;
    private String subtitle;
    private String translatedText;
    /**
     * Any int is accepted and returned as it was set; there is no range check.
     */
    private int type;

    public String getText() {
        return text;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public long getDuration() {
        return duration;
    }

    public TargetLanguageType getLanguageType() {
        return languageType;
    }

    public String getTranslation() {
        return translation;
    }

    public int getType() {
        return type;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public void setLocaleTag(String localeTag) {
        this.localeTag = localeTag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    /**
     * The duration is stored as a raw long with no unit or sign check.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLanguageType(TargetLanguageType languageType) {
        this.languageType = languageType;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setType(int type) {
        this.type = type;
    }
}
